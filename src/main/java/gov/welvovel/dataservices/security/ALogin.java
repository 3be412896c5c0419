/*
 * Persists users and groups as one account hierarchy and walks group membership upward. Subclasses
 * share the gu table and its id, and type_id tells them apart. A Group's members set owns the
 * membership link table, and groups here mirrors it, so membership is added through
 * Group.addALogin, which updates both sides. getAllGroups expands the direct groups into every
 * ancestor group by recursing through addGroupsToList.
 */
package gov.welvovel.dataservices.security;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "type_id")
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "gu")
public abstract class ALogin
{
    /**
     * These are the type_id discriminator values; Group writes 2 in its constructors and declares
     * discriminator value "2".
     */
    public static Integer USERTYPE = 1;
    public static Integer GROUPTYPE = 2;

    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Id
    private Integer id;
    /**
     * Only the protected setter assigns this, so each subclass fixes its own type code.
     */
    private Byte type_id;

    @JoinTable(inverseJoinColumns =
               { @JoinColumn(name = "parent_group_id") }
    , joinColumns =
      { @JoinColumn(name = "gu_id") }
      , name = "membership")
    @ManyToMany(cascade =
                { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH }
                , mappedBy = "members")
    private Set<Group> groups = new HashSet<Group> ();

    public Integer getId()
    {
        return id;
    }

    public Byte getType_id()
    {
        return type_id;
    }

    protected void setType_id(Byte type_id)
    {
        this.type_id = type_id;
    }

    public void addGroup(Group g)
    {
        // Makes this login a member of g by delegating to Group.addALogin, which runs the cycle
        // check and updates both sets.
        g.addALogin(this);
    }

    public Set<Group> getGroups()
    {
        return groups;
    }

    public Set<Group> getAllGroups()
    {
        // Copies first so the result can grow without changing the live groups field; e.g. direct
        // groups {A}, with A inside B, yield {A, B}.
        Set<Group> all_groups = new HashSet<Group> (groups);
        for (Group g : groups)
        {
            g.addGroupsToList(all_groups);
        }
        return all_groups;
    }

    public void setGroups(Set<Group> groups)
    {
        this.groups = groups;
    }

    public void addGroupsToList(Set<Group> gList)
    {
        // Adds each direct group and then, depth first, that group's own groups, so gList collects
        // every ancestor, each only once because it is a set.
        for (Group g : this.getGroups())
        {
            gList.add(g);
            g.addGroupsToList(gList);
        }
    }

    public Set<Group> getHighestGroups()
    {
        Set<Group> gList = new HashSet<Group> ();
        for (Group group : this.getGroups())
        {
        }
        return gList;
    }

    /**
     * override this with any getter or setter
     */
    public abstract String getName();
    /**
     * override this with any getter or setter
     */
    public abstract void setName(String name);
}
