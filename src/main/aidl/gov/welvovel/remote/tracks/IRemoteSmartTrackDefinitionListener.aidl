package gov.welvovel.remote.tracks;

import gov.welvovel.platform.tracks.DefinitionEvent;

/** Stub: gov.welvovel.api.tracks.ISmartTrackDefinitionListener. */
interface IRemoteSmartTrackDefinitionListener {
	void onDefinitionRegistered(in DefinitionEvent definition);
	void onDefinitionUnregistered(in DefinitionEvent definition);
}
