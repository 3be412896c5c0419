/*
 * Extends the smart track manager with a lookup of a track style definition by its Integer id.
 */
package gov.welvovel.api.tracks;

public interface IExtendedSmartTrackManager extends ISmartTrackManager
{
	ITrackStyleDefinition getTrackStyleDefinitionByID(Integer tsdId);
	
}
