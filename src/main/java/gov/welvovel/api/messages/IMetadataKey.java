package gov.welvovel.api.messages;

/**
 * Descriptor for keys used with IMetadata creation
 *
 */
public interface IMetadataKey
{
	/**
	 * Key to use in creating a new IMetadata entry
	 * for IMetadata assigned at the MapObject mapping level.
	 */
	public static final String KEY_DESCRIPTION = "gov.raptor.Description";
	
	/**
	 * Key to use in creating a new IMetadata entry.
	 * for IMetadata assigned at the MapObject mapping level.
	 */
	public static final String KEY_UOM = "gov.raptor.UnitsOfMeausre";
	
}
