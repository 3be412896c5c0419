package gov.welvovel.platform.tracks;

parcelable TrackStyleDefinitionBuilder;
