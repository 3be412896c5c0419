package gov.welvovel.api.ui.widget.tabhost;

parcelable IRaptorTabSpec.Remote;
