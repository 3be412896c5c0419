package gov.welvovel.api.dataservices.channels;

/**
 * Specifies the type and version of a Structure produced by a given
 * DataDefinition.
 * 
 * 
 */
public interface IStructureDefinition {

	/**
	 * Returns the type used to in IStructure.getMessageType().
	 * 
	 * @return the Structure type.
	 */
	String getMessageType();

	/**
	 * Returns the version used to in IStructure.getVersion().
	 * 
	 * @return the Structure version.
	 */
	String getVersion();

}
