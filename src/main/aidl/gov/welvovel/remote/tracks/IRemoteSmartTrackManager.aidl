package gov.welvovel.remote.tracks;

import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.tracks.ISmartTrackDefinitionListener;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.api.tracks.ITrackStylingContext;

/** Stub: gov.welvovel.api.tracks.ISmartTrackManager. */
interface IRemoteSmartTrackManager {
	ITrackStyleDefinition.Remote registerTrackStyle(in ITrackStyleDefinition.Remote trackStyleDefinition);
	ITrackStyleDefinition.Remote unregisterTrackStyle(in ITrackStyleDefinition.Remote trackStyleDefinition);
	boolean isTrackStyleAssigned(in ITrackStyleDefinition.Remote trackStyleDefinition);
	ITrackStyleDefinition.Remote getTrackStyleDefinition(in String styleUUID);
	void addDefinitionListener(in ISmartTrackDefinitionListener.Remote listener);
	void removeDefinitionListener(in ISmartTrackDefinitionListener.Remote listener);
	ITrackStyleDefinition.Remote getGlobalTrackStyleDefinition();
	ITrackStylingContext.Remote getTrackStylingContext(in IMapObject.Remote mapObject);
	ITrackStylingContext.Remote getTrackStylingContextById(int mapObjectId);
}
