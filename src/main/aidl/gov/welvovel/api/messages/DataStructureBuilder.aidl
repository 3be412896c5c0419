package gov.welvovel.api.messages;

parcelable DataStructureBuilder;
