package gov.welvovel.api.ui.widget;

parcelable IRaptorRadioGroup.Remote;
