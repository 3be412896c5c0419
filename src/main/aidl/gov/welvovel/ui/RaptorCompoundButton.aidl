package gov.welvovel.ui;

parcelable RaptorCompoundButton;
