package gov.welvovel.remote.ui;

/** Stub: gov.welvovel.api.ui.IValidateAction. */
interface IRemoteValidateAction {
	String validateContents();
}
