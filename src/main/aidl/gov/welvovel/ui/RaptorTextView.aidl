package gov.welvovel.ui;

parcelable RaptorTextView;
