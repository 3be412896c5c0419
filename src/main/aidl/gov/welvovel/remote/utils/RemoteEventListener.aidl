package gov.welvovel.remote.utils;

/** Stub: gov.welvovel.api.utils.EventListener. */
interface RemoteEventListener {
}
