package gov.welvovel.api.ui.event;

/**
 * Posted when the rendering model's points or styling changed, so the view is regenerated.
 */
public class RenderingModelChangedEvent {

	private final String reason;

	/**
	 * @param reason why the model changed, passed on to the view regeneration
	 */
	public RenderingModelChangedEvent(String reason) {
		this.reason = reason;
	}

	public String getReason() {
		return reason;
	}
}
