package gov.welvovel.api;

parcelable ExceptionParcelable;
