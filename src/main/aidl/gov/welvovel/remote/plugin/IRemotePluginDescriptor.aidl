package gov.welvovel.remote.plugin;

/** Stub: gov.welvovel.api.plugin.IPluginDescriptor. */
interface IRemotePluginDescriptor {
	String getCopyrightNotice();
	String getDescription();
	List<String> getFamilyDependencies();
	String getLongDescription();
	String getName();
	String getVendor();
}
