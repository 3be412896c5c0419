package gov.welvovel.remote.ui.widget;

/** Stub: gov.welvovel.api.ui.widget.IRaptorBaseAdapter. */
interface IRemoteRaptorBaseAdapter {
}
