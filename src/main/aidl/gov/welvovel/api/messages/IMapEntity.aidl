package gov.welvovel.api.messages;

parcelable IMapEntity;
