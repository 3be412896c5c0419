package gov.welvovel.remote.plugin;

import gov.welvovel.commons.utils.PlatformVersion;

/** Stub: gov.welvovel.api.plugin.IPluginDelegate. */
interface IRemotePluginDelegate {
	String getUserPreference(in String key, in String defaultValue);
	PlatformVersion getRaptorVersion();
}
