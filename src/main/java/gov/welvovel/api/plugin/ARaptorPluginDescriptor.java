package gov.welvovel.api.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the plugin descriptors: family and type (ARaptorObject) and metadata (ARaptorMetadata)
 * are set by the subclasses.
 */
public abstract class ARaptorPluginDescriptor extends ARaptorObject implements IPluginDescriptor
{
	/**
	 * A plugin depends on no other family unless a subclass says so.
	 */
	@Override
	public List<String> getFamilyDependencies()
	{
		return new ArrayList<String>();
	}
}
