package gov.welvovel.api.tracks;

parcelable ISmartTrackDefinitionListener.Remote;
