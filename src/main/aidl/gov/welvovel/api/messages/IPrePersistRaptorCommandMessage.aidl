package gov.welvovel.api.messages;

parcelable IPrePersistRaptorCommandMessage;
