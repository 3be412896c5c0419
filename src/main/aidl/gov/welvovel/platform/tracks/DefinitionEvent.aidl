package gov.welvovel.platform.tracks;

parcelable DefinitionEvent;
