package gov.welvovel.api.database;

parcelable IRaptorCursor.Remote;
