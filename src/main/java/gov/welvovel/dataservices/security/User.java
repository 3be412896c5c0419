package gov.welvovel.dataservices.security;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * A User derives from the ALogin class; its type_id is ALogin.USERTYPE.
 */
@DiscriminatorValue("1")
@Entity
@PrimaryKeyJoinColumn(name = "gu_id")
@Table(name = "uuser")
public class User extends ALogin
{
    @Column(name = "gu_name", unique = true)
    private String name;

    public User()
    {
        this.setType_id(USERTYPE.byteValue());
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
