package gov.welvovel.remote.persist;

import gov.welvovel.api.persist.State;

/** Stub: gov.welvovel.api.persist.IMapObjectState. */
interface IRemoteMapObjectState {
	State getState();
	boolean setState(in State state);
}
