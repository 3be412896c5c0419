package gov.welvovel.platform.tracks;

parcelable VerticalAlignment;
