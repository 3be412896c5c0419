package gov.welvovel.api.persist;

parcelable State;
