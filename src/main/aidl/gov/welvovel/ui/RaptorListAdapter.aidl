package gov.welvovel.ui;

parcelable RaptorListAdapter;
