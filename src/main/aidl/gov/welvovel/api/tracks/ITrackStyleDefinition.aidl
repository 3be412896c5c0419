package gov.welvovel.api.tracks;

parcelable ITrackStyleDefinition.Remote;
