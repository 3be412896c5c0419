package gov.welvovel.commons.utils;

parcelable Threshold;
