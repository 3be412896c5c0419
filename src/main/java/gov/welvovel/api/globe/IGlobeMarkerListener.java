/*
 * Callback told when an IHighlightable globe marker is highlighted or unhighlighted.
 */
package gov.welvovel.api.globe;

public interface IGlobeMarkerListener
{
	void globeMarkerHighlighted(IHighlightable globeMarker, boolean highlighted);
}
