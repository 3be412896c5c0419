package gov.welvovel.ui.text;

parcelable RaptorEditable;
