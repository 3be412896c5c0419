package gov.welvovel.remote.tracks;

import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.tracks.ITrackStyleDefinition;

/** Stub: gov.welvovel.api.tracks.ISmartTrackAssignmentManager. */
interface IRemoteSmartTrackAssignmentManager {
	ITrackStyleDefinition.Remote getActiveTSDforRDM(int dataMessageId);
	ITrackStyleDefinition.Remote getTrackStyleDefinitionById(int definitionId);
	void assignTSDtoRDM(int tsdId, in ITrackStyleDefinition.Remote tsd, in IRaptorDataMessage rdm);
	void assignOverrideTSDtoRDM(int tsdId, in ITrackStyleDefinition.Remote tsd, in IRaptorDataMessage rdm);
}
