/*
 * Unchecked exception whose message includes the given map-object key.
 */
package gov.welvovel.core.connection.dataservices;

public class MapEntityNotFoundException extends RuntimeException
{
	public MapEntityNotFoundException(String mapObjectKey) 
	{
		super("MapEntity not found, MapObject key = " + mapObjectKey);
	}
}
