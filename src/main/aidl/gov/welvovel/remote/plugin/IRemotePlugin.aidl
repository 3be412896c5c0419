package gov.welvovel.remote.plugin;

import gov.welvovel.commons.utils.PlatformEnvironment;
import gov.welvovel.commons.utils.RuntimeEnvironment;

/** Stub: gov.welvovel.api.plugin.IPlugin. */
interface IRemotePlugin {
	List<PlatformEnvironment> getSupportedPlatforms(in RuntimeEnvironment rte);
	String getVersion();
}
