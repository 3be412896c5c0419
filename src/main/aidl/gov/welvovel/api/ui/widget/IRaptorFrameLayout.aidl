package gov.welvovel.api.ui.widget;

parcelable IRaptorFrameLayout.Remote;
