/*
 * JPA owner record that points back to a single MapObject; mappedBy places the join column on
 * MapObject's ownerObject field. setMO sets both sides of the one-to-one, while the MapObject
 * constructor sets only this side.
 */
package gov.welvovel.dataservices.persist;

import gov.welvovel.api.mapobject.IMapObject;

import javax.persistence.Entity;
import javax.persistence.OneToOne;

import org.apache.log4j.Logger;

@Entity
public class MapObjectOwnerMapObject extends MapObjectOwner
{
	private static final Logger logger = Logger.getLogger(MapObjectOwnerMapObject.class);
	
	@OneToOne(mappedBy="ownerObject")
	private MapObject owner;
	
	public MapObjectOwnerMapObject(){}
	
	public MapObjectOwnerMapObject(MapObject owner)
	{
		this.owner = owner;
	}
	
	@Override
	public String toString()
	{
		return owner.toString();
	}
	
	public IMapObject getOwner()
	{
		return owner;
	}	
	
	public void setMO(MapObject mo)
	{
		owner = mo;
		mo.setOwnerObject(this);
	}
}
