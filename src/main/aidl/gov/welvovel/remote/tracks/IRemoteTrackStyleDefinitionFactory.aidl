package gov.welvovel.remote.tracks;

import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.platform.tracks.TrackStyleDefinitionBuilder;

/** Stub: gov.welvovel.api.tracks.ITrackStyleDefinitionFactory. */
interface IRemoteTrackStyleDefinitionFactory {
	ITrackStyleDefinition.Remote build(in TrackStyleDefinitionBuilder builder);
}
