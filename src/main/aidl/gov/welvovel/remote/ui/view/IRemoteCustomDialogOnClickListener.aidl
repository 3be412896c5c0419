package gov.welvovel.remote.ui.view;

/** Stub: gov.welvovel.api.ui.view.ICustomDialogOnClickListener. */
interface IRemoteCustomDialogOnClickListener {
	String getPositiveButtonText();
	String getNegativeButtonText();
	void onClick(int which);
}
