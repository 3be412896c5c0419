package gov.welvovel.api.ui.widget.tabhost;

parcelable IRaptorOnTabChangeListener.Remote;
