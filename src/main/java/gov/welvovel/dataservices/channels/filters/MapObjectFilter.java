/*
 * Persisted channel filter tied to one map object type through a many-to-one reference. The public
 * constructor gives an empty name and description, and filtering comes from AChannelFilter because
 * passes is not overridden.
 */
package gov.welvovel.dataservices.channels.filters;

import gov.welvovel.dataservices.persist.MapObjectType;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import org.apache.log4j.Logger;

@Entity
public class MapObjectFilter extends AChannelFilter
{
	private static final Logger logger = Logger.getLogger(MapObjectFilter.class);

	@ManyToOne
	private MapObjectType mapObjectType;

	protected MapObjectFilter() { /* Hibernate use */
	}

	public MapObjectFilter(MapObjectType mapObjectType)
	{
		super("", "");
		this.mapObjectType = mapObjectType;
	}

	public MapObjectType getMapObjectType()
	{
		return mapObjectType;
	}
}
