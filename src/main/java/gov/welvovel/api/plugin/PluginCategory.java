/*
 * Declares the two plugin categories, with ordinals 0 and 1 in declaration order.
 */
package gov.welvovel.api.plugin;

public enum PluginCategory {
	DevicePlugin,
	Unrecognized
}
