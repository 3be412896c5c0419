package gov.welvovel.api.globe;

/**
 * Allows configuration of how a map object behaves on the globe and also optionally receiving feedback from user interaction.
 */
public interface IGlobeInteractable extends IHighlightable
{
	/**
	 * Whether to show the tool tip representation of this map object.
	 * 
	 * @param showToolTip
	 */
	public void setShowToolTip(boolean showToolTip);

	/**
	 * Whether to show the tool tip representation of this map object.
	 * 
	 * @return true if the tool tip is shown
	 */
	public boolean isShowToolTip();
}
