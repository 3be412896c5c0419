package gov.welvovel.api.mapobject;

parcelable IMapObject.Remote;
