package gov.welvovel.api.mapobject;

parcelable IMapObjectOwner.Remote;
