package gov.welvovel.api.messages;

parcelable IPrePersistRaptorDataStructure;
