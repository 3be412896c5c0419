package gov.welvovel.dataservices.channels.filters;

import gov.welvovel.api.dataservices.IChannelFilter;

import java.util.UUID;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * Base of the persisted channel filters: id, name, description and UUID. The base test holds no
 * criteria of its own, so it passes every object; subclasses narrow it.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class AChannelFilter implements IChannelFilter
{
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Id
	private int id = -1;

	private String name;
	private String description;
	private UUID uuid;

	protected AChannelFilter() { /* Hibernate use */
	}

	protected AChannelFilter(String name, String description)
	{
		this.name = name;
		this.description = description;
	}

	public boolean passes(Object object)
	{
		return true;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	public UUID getUUID()
	{
		return uuid;
	}

	public void setUUID(UUID uuid)
	{
		this.uuid = uuid;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}
}
