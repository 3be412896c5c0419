/*
 * Base plugin that stores family, type and version from its constructor and derives its name and
 * descriptions from the type, so a type "Foo" gives the name "Foo Plugin". Supported platforms
 * come from one fixed list, whatever environment is passed.
 */
package gov.welvovel.api.plugin;

import gov.welvovel.commons.utils.PlatformEnvironment;
import gov.welvovel.commons.utils.RuntimeEnvironment;

import java.util.List;

public abstract class ARaptorPlugin extends ARaptorPluginDescriptor implements IRaptorPlugin
{
	protected String version;
	
	protected ARaptorPlugin(String family, String type, String version)
	{
		this.family = family;
		this.type = type;
		this.version = version;
	}
	
	@Override
	public String getVersion()
	{
		return version;
	}

	@Override
	public List<PlatformEnvironment> getSupportedPlatforms(RuntimeEnvironment environment)
	{
		return PlatformEnvironment.WelvoVel__Version_1_0;
	}

	@Override
	public String getName()
	{
		return type+" Plugin";
	}
	
	@Override
	public String getDescription()
	{
		return "RaptorX "+type+" plugin.";
	}

	@Override
	public String getLongDescription()
	{
		return "RaptorX plugin of type "+type;
	}

}
