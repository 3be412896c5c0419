package gov.welvovel.api.messages;

parcelable IGenericStructure;
