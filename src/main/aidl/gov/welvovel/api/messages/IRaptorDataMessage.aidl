package gov.welvovel.api.messages;

parcelable IRaptorDataMessage;
