package gov.welvovel.api.messages;

parcelable IMapObjectProxy;
