package gov.welvovel.api.ui.event;

/**
 * Posted when the globe's scene is stale and must be redrawn.
 */
public class GlobeDirtyEvent {

	private final String reason;

	/**
	 * @param reason why the scene is stale, for logging
	 */
	public GlobeDirtyEvent(String reason) {
		this.reason = reason;
	}

	public String getReason() {
		return reason;
	}
}
