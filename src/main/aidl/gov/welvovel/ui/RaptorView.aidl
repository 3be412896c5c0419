package gov.welvovel.ui;

parcelable RaptorView;
