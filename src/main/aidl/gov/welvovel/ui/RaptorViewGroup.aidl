package gov.welvovel.ui;

parcelable RaptorViewGroup;
