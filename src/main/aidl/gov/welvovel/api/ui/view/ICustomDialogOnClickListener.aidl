package gov.welvovel.api.ui.view;

parcelable ICustomDialogOnClickListener.Remote;
