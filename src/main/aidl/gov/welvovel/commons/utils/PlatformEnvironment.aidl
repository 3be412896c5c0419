package gov.welvovel.commons.utils;

parcelable PlatformEnvironment;
