package gov.welvovel.remote.mapobject;

/** Stub: gov.welvovel.api.mapobject.IMapObjectOwner. */
interface IRemoteMapObjectOwner {
}
