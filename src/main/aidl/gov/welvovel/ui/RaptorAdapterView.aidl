package gov.welvovel.ui;

parcelable RaptorAdapterView;
