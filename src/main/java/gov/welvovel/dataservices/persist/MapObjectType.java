/*
 * Persists a triple of family, type and optional unit ID, and compares triples field by field.
 * Every comparison treats two null fields as equal and a null against a non-null as different. The
 * Object forms cast their argument to MapObjectType, while the String forms take three values
 * directly; each comes in case-sensitive and case-insensitive variants. parseKey builds a triple
 * from a slash-separated key.
 */
package gov.welvovel.dataservices.persist;

import gov.welvovel.api.persist.IMapObjectType;
import gov.welvovel.api.persist.IPersistable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import org.apache.log4j.Logger;

@Entity
public class MapObjectType implements IMapObjectType, IPersistable
{
    private static final Logger logger = Logger.getLogger(MapObjectType.class);	
    
    @Id @GeneratedValue(strategy=GenerationType.IDENTITY)
    private int id;	
	
	private String family;
	private String type;
	private String unitid;
	
	public MapObjectType(){}
	
	public MapObjectType(String family, String type, String unitid)
	{
		this.family = family;
		this.type = type;
		this.unitid = unitid;
	}
	
	/**
	 * Leaves unitid null; toString then omits it, and the equals methods match it only against a
	 * null unit ID.
	 */
	public MapObjectType(String family, String type)
	{
		this.family = family;
		this.type = type;
	}	
	
	/**
	 * Copies the three key fields but not id, which stays at the int default of 0.
	 */
	public MapObjectType(MapObjectType copy)
	{
		this.family = copy.family;
		this.type = copy.type;
		this.unitid = copy.unitid;
	}
	
	@Override
	public String getFamily()
	{
		return family;
	}
	@Override
	public void setFamily(String family)
	{
		this.family = family;
	}
	@Override
	public String getType()
	{
		return type;
	}
	@Override
	public void setType(String type)
	{
		this.type = type;
	}
	@Override
	public String getUnitid()
	{
		return unitid;
	}
	@Override
	public void setUnitid(String unitid)
	{
		this.unitid = unitid;
	}
	
	@Override
	public boolean equals(Object obj) 
	{
		boolean result = false;
		if (obj != null)
		{
			// Any non-null argument is cast here, so passing something other than a MapObjectType
			// throws ClassCastException instead of returning false.
			MapObjectType other = (MapObjectType)obj;
			if ((family == null && other.family == null || family != null && family.equals(other.family)) &&
				(type == null && other.type == null || type != null && type.equals(other.type)) &&
				(unitid == null && other.unitid == null || unitid != null && unitid.equals(other.unitid)))
			{
				result = true;
			}
		}
		return result;
	}
	
	@Override
    public boolean equals(String pfamily, String ptype, String punitid)
    {
        // Applies the same test as equals(Object) without needing an instance; for example,
        // ("F","T",null) matches a type built with the two-argument constructor.
        return 
               (family == null && pfamily == null || family != null && family.equals(pfamily)) &&
               (type == null && ptype == null || type != null && type.equals(ptype)) &&
               (unitid == null && punitid == null || unitid != null && unitid.equals(punitid));    	
    }
	
	@Override
    public boolean equalsIgnoreCase(Object obj)
    {
        boolean result = false;
        if (obj != null)
        {
            MapObjectType other = (MapObjectType)obj;
            // For example, family "Air" matches "AIR", but null still matches only null.
            if ((family == null && other.family == null || family != null && family.equalsIgnoreCase(other.family)) &&
                (type == null && other.type == null || type != null && type.equalsIgnoreCase(other.type)) &&
                (unitid == null && other.unitid == null || unitid != null && unitid.equalsIgnoreCase(other.unitid)))
            {
                result = true;
            }
        }
        return result;
    }	
	
	@Override
    public boolean equalsIgnoreCase(String pfamily, String ptype, String punitid)
    {
        return 
               (family == null && pfamily == null || family != null && family.equalsIgnoreCase(pfamily)) &&
               (type == null && ptype == null || type != null && type.equalsIgnoreCase(ptype)) &&
               (unitid == null && punitid == null || unitid != null && unitid.equalsIgnoreCase(punitid));       
    }	

	@Override
	public String toString()
	{
		// For example, this gives "F:T:7", or "F:T" when unitid is null.
		return family + ":" + type + (unitid != null ? ":" + unitid : "");
	}

	@Override
	public int getId()
	{
		return id;
	}

	@Override
	public void setId(int id)
	{
		this.id = id;
	}
	
	public static MapObjectType parseKey(String key)
	{
		// Splits on "/" and uses the first three parts, so "F/T/7" gives family F, type T and
		// unitid 7. Extra parts are ignored, and a key with fewer than three parts throws
		// ArrayIndexOutOfBoundsException.
		String[] parts = key.split("/");
		return new MapObjectType(parts[0], parts[1], parts[2]);
	}
}
