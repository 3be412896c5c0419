package gov.welvovel.api.ui.text;

parcelable IRaptorTextWatcher.Remote;
