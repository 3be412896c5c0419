package gov.welvovel.api.ui.widget.compoundbutton;

parcelable IRaptorOnCheckedChangeListener.Remote;
