package gov.welvovel.api.plugin;

/**
 * Each value equals its constant's name, so changing a value breaks any code matching on the old
 * string.
 */
public interface PluginConstants {
	//Plugin library version
	public final static String PLUGIN_VERSION = "PLUGIN_VERSION";
	//Plugin type (e.g. device)
	public final static String PLUGIN_TYPE = "PLUGIN_TYPE";
	//Plugin unit identifier
	public final static String PLUGIN_UNITID = "PLUGIN_UNITID";
	//Plugin exception object
	public final static String PLUGIN_EXCEPTION = "PLUGIN_EXCEPTION";
	//Short identifier indicating beginning of plugin call
	public final static String BEGIN_PLUGIN_CALL = "BEGIN_PLUGIN_CALL";
	//Short identifier indicating end of plugin call
	public final static String RETURN_PLUGIN_CALL = "RETURN_PLUGIN_CALL";
}
