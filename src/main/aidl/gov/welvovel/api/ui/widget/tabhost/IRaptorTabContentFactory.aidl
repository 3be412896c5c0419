package gov.welvovel.api.ui.widget.tabhost;

parcelable IRaptorTabContentFactory.Remote;
