package gov.welvovel.api.messages;

parcelable IPrePersistRaptorDataMessage;
