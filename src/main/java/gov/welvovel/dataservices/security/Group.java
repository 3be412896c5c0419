/*
 * Models a named group that holds users and other groups as members and keeps membership free of
 * cycles. addALogin checks for a cycle, adds the login to members, then adds this group to the
 * login's groups, keeping both in-memory sides of the membership table in step. A group also
 * carries an owner user, a description and a lifecycle state.
 */
package gov.welvovel.dataservices.security;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * A Group derives from the ALogin class. Some of the member definitions for the tables
 * reside in ALogin.
 */
@DiscriminatorValue("2")
@Entity
@PrimaryKeyJoinColumn(name = "gu_id")
@Table(name = "ugroup")
public class Group extends ALogin
{
    private String description;

    @JoinColumn(name = "owner_user_id")
    @ManyToOne
    private User owner;

    /**
     * An ordinal mapping stores the UserState position, so reordering that enum changes what
     * stored rows mean.
     */
    @Column(name = "state_id")
    @Enumerated
    private UserState state;

    /**
     * This is the owning side of membership: each row links parent_group_id to a member's gu_id,
     * and ALogin.groups mirrors it.
     */
    @JoinTable(inverseJoinColumns =
               { @JoinColumn(name = "gu_id") }
    , joinColumns =
      { @JoinColumn(name = "parent_group_id") }
      , name = "membership")
    @ManyToMany(cascade =
                { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH })
                private Set<ALogin> members = new HashSet<ALogin> ();

    @Column(name = "gu_name", unique = true)
    private String name;

    public Group()
    {
        // Sets code 2 to match the discriminator value and ALogin.GROUPTYPE.
        this.setType_id(new Byte("2"));
    }

    public Group(String name)
    {
        this.name = name;
        this.setType_id(new Byte("2"));
    }

    public void addUser(User u)
    {
        addALogin(u);
    }

    @Override
    public void addGroup(Group u)
    {
        addALogin(u);
    }

    public void addALogin(ALogin u)
    {
        // The check runs before either set changes, so a rejected add leaves both sides untouched.
        checkCyclical(u);
        this.members.add(u);
        u.getGroups().add(this);
    }

    public void checkCyclical(ALogin u)
    {
        // Rejects u when it is already one of this group's ancestors; e.g. if B is in A, then
        // B.addALogin(A) finds A among B's ancestors and throws.
        if (getAllGroups().contains(u))
        {
            throw new CyclicalGroupException(getName(), u.getName());
        }
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public User getOwner()
    {
        return owner;
    }

    public void setOwner(User owner)
    {
        this.owner = owner;
    }

    public Set<ALogin> getMembers()
    {
        return members;
    }

    public void setMembers(Set<ALogin> members)
    {
        this.members = members;
    }

    public UserState getState()
    {
        return state;
    }

    public void setState(UserState state)
    {
        this.state = state;
    }

    @Override
    public String toString()
    {
        return "name:" + getName() + ", description:" + description + ", owner:" + owner + ", status:" + state;
    }

    public String toString(String delim)
    {
        return getName() + delim + description + delim + state;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setName(String name)
    {
        this.name = name;
    }
}
