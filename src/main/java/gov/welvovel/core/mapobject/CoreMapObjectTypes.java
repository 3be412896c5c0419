/*
 * A fixed set of core map object kinds, each with a readable label returned by getDisplayName.
 */
package gov.welvovel.core.mapobject;

public enum CoreMapObjectTypes {
	NOTE("Note"),
	URL("URL");
	
	private final String displayName;

	CoreMapObjectTypes(String displayName) {
		this.displayName = displayName;	
	}
	
	public String getDisplayName() {
		return displayName;
	}
}
