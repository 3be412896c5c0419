package gov.welvovel.api.ui.widget;

parcelable IRaptorSpinnerAdapter.Remote;
