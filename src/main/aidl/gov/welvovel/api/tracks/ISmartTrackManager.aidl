package gov.welvovel.api.tracks;

parcelable ISmartTrackManager.Remote;
