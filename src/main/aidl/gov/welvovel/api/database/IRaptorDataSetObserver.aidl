package gov.welvovel.api.database;

parcelable IRaptorDataSetObserver.Remote;
