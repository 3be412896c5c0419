package gov.welvovel.remote.tracks;

/** Stub: gov.welvovel.api.tracks.ISize. */
interface IRemoteSize {
}
