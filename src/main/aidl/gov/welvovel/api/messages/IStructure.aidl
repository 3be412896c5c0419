package gov.welvovel.api.messages;

parcelable IStructure;
