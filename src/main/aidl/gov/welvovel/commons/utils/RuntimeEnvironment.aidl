package gov.welvovel.commons.utils;

parcelable RuntimeEnvironment;
