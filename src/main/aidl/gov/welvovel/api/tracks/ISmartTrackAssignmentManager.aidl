package gov.welvovel.api.tracks;

parcelable ISmartTrackAssignmentManager.Remote;
