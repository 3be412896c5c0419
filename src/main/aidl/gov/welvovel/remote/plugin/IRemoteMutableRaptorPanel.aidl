package gov.welvovel.remote.plugin;

/** Stub: gov.welvovel.api.plugin.IMutableRaptorPanel. */
interface IRemoteMutableRaptorPanel {
	void applyAction();
}
