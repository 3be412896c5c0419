package gov.welvovel.api.ui.widget.adapterview;

parcelable IRaptorOnItemSelectedListener.Remote;
