package gov.welvovel.commons.constants;

parcelable CommServiceType;
