package gov.welvovel.commons.utils;

parcelable PlatformVersion;
