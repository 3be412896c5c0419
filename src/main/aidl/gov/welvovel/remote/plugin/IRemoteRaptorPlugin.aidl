package gov.welvovel.remote.plugin;

/** Stub: gov.welvovel.api.plugin.IRaptorPlugin. */
interface IRemoteRaptorPlugin {
}
