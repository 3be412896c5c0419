package gov.welvovel.api.tracks;

parcelable ITrackStylingContext.Remote;
