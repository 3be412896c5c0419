/*
 * Marker attributes for grouped map points. A point counts as highlighted only when it is the
 * exact highlighted object, and markers get 3 extra size units before scaleFactor is applied.
 * Bucket handling rebuilds the shape, and the tooltip reports how many track points the group
 * holds.
 */
package gov.welvovel.core.globe.render;

import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.tracks.ITrackStylingContext;
import gov.welvovel.core.mapdata.MapPoint;
import gov.welvovel.core.mapdata.MapPointGroup;

public class GlobeMarkerGroupAttributes extends GlobeMarkerAttributes {

	public GlobeMarkerGroupAttributes(RenderingContext renderingContext, IMapObject mapObject, ITrackStylingContext tsc) {
		super(renderingContext, mapObject, tsc);
	}
	
	@Override
	public boolean isHighlighted(MapPoint mapPoint) {
		return( highlightedMapPoint != null && highlightedMapPoint == mapPoint );
	}
	
	@Override
	protected void setAttributesForBucketMode(MapPoint mapPoint) {
		setMarkerShapeFromTSD();
	}
	
	@Override
	protected int determineMarkerSize( MapPoint mapPoint )
    {
        return super.determineMarkerSize( mapPoint ) + 3;
    }
	
	@Override
	protected void setupTooltip( MapPoint mapPoint )
	{
		// The cast means only MapPointGroup instances are accepted; any other MapPoint throws
		// ClassCastException.
		MapPointGroup mpg = (MapPointGroup) mapPoint;
        mpg.setTooltipText( "Contains " + mpg.getCount() + " track points" );
	}
}
