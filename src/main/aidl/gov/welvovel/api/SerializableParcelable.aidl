package gov.welvovel.api;

parcelable SerializableParcelable;
