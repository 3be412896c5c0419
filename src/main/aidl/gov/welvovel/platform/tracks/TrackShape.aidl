package gov.welvovel.platform.tracks;

parcelable TrackShape;
