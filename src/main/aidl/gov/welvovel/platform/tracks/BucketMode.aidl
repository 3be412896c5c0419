package gov.welvovel.platform.tracks;

parcelable BucketMode;
