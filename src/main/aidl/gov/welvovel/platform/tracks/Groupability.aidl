package gov.welvovel.platform.tracks;

parcelable Groupability;
