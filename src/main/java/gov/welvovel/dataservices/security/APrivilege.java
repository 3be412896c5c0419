/*
 * Base entity for privileges held by one login, user or group, stored in the privilege table;
 * subclasses such as ChannelPrivilege join their own table on this generated id.
 */
package gov.welvovel.dataservices.security;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "privilege")
public abstract class APrivilege
{

	/**
	 * Identity generation leaves this null until the row is inserted.
	 */
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Id
	private Integer id;

	/** represents a GROUP or a USER */
	@JoinColumn(name = "gu_id")
	@ManyToOne
	private ALogin login;

	public APrivilege()
	{
	}

	public Integer getId()
	{
		return id;
	}

	public ALogin getLogin()
	{
		return login;
	}

	public void setLogin(ALogin login)
	{
		this.login = login;
	}

}
