package gov.welvovel.commons.constants;

parcelable State;
