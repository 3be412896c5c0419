package gov.welvovel.dataservices.persist;

import gov.welvovel.api.mapobject.IMapObjectOwner;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * Base of the persistent owners of map objects. -1 marks an unsaved owner.
 */
@Entity
@Inheritance(strategy=InheritanceType.JOINED)
public abstract class MapObjectOwner implements IMapObjectOwner
{
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private int id = -1;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}
}
