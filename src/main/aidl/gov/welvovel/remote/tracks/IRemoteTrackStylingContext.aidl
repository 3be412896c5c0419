package gov.welvovel.remote.tracks;

import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.api.tracks.ITrackStylingContext;

/** Stub: gov.welvovel.api.tracks.ITrackStylingContext. */
interface IRemoteTrackStylingContext {
	ITrackStylingContext.Remote getParent();
	ITrackStyleDefinition.Remote getTrackStyleDefinition();
}
