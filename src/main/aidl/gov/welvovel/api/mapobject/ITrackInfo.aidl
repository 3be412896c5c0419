package gov.welvovel.api.mapobject;

parcelable ITrackInfo.Remote;
