package gov.welvovel.api.persist;

parcelable IMapObjectState.Remote;
