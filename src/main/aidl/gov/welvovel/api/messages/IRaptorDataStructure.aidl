package gov.welvovel.api.messages;

parcelable IRaptorDataStructure;
