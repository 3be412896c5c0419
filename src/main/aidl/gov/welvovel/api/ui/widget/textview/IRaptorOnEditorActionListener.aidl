package gov.welvovel.api.ui.widget.textview;

parcelable IRaptorOnEditorActionListener.Remote;
