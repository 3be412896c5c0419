/*
 * Holds the globe marker styling for one map object, copied from an ITrackStylingContext and kept
 * current by listening for its property changes. The constructor registers as a listener and reads
 * every setting. propertyChange then re-reads only the setting that changed, and cleanup must be
 * called to unregister. For each point drawn, prepareRenderingShape reuses one TrackDrawable: it
 * sets the point, sizes the marker by highlight state and computes a fade opacity, which
 * getOpacity then reports. The highlight and hide-future flags are static, so every instance
 * shares them.
 */
package gov.welvovel.core.globe.render;

import android.graphics.Bitmap;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;

import gov.welvovel.Raptor;
import gov.welvovel.api.globe.render.BasicMarkerShape;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.tracks.ITrackStylingContext;
import gov.welvovel.core.mapdata.MapPoint;
import gov.welvovel.platform.tracks.BucketMode;
import gov.welvovel.platform.tracks.TrackShape;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.apache.log4j.Logger;

public class GlobeMarkerAttributes implements PropertyChangeListener
{ 
    private static final Logger logger = Logger.getLogger(GlobeMarkerAttributes.class);
    /**
     * Full alpha on the 0–255 scale; setOpacity maps a 0.0–1.0 fraction onto it.
     */
    protected static final int OPAQUE = 255;
    /**
     * Sentinel stored in fadeOpacity meaning no per-point fade applies, so getOpacity falls back
     * to the base opacity.
     */
    protected static final int NO_FADE = -1;
    protected static final int NO_MO_ID = -1;
    /**
     * Static highlight state shared by all instances: the map object id with the secondary
     * highlight, and the single highlighted point.
     */
    protected static int highlightedMoId = NO_MO_ID;
    protected static MapPoint highlightedMapPoint = null;
    protected static boolean hideFuturePlaybackTracks = false;
    /**
     * Globe scale factor read once at construction and multiplied into the marker pixel size and
     * the glyph scale.
     */
    protected final float scaleFactor;

    protected int opacity = OPAQUE;
    /**
     * Alpha computed by calculateOpacity for the point most recently prepared; each
     * prepareRenderingShape call overwrites it.
     */
    protected int fadeOpacity = OPAQUE;
    /**
     * Marker edge in pixels after scaling, recomputed for each point by setupMarkerSize.
     */
    private int markerPixels = 5;
    /**
     * Allocated once and shared by every TrackDrawable that setShapeType creates for this
     * instance.
     */
    private final OvalShape ovalShape = new OvalShape();
    private final RectShape rectShape = new RectShape();

    /**
     * Playback fields are read only by calculateOpacity.
     */
    protected boolean playbackMode = false;
    protected long playbackStartTime = 0;
    protected long playbackCurrentTime = 0;
    protected boolean snapToSurface = false;
    protected boolean fadeOverTime = false;
    protected long timeThreshold = 0;
    protected BucketMode bucketMode = BucketMode.None;

    /**
     * Styling size unit; determineMarkerSize multiplies it by 3 before adding any highlight
     * growth.
     */
    protected int size = 5;
    protected int markerColor;
    /**
     * Drawable reused for every point; setShapeType replaces it, and it stays null until
     * setShapeType first runs.
     */
    private TrackDrawable renderingShape;
    private BasicMarkerShape shape;
    private BasicMarkerShape amShape;
    private BasicMarkerShape pmShape;
    protected Bitmap glyphResource = null;
    protected GlyphAttributes glyphAttributes = new GlyphAttributes();
    protected TrackShape trackShape = TrackShape.Sphere;
    protected RenderingContext renderingContext;
    protected final IMapObject mapObject;
    protected ITrackStylingContext stylingContext;
    
    protected long now;

    public GlobeMarkerAttributes( RenderingContext renderingContext,
                                  IMapObject mapObject, 
                                  ITrackStylingContext tsc ) 
    {
        // Both checks run before listener registration, so a rejected construction leaves no
        // listener attached to the context.
        if( mapObject == null )
        {
            throw new IllegalArgumentException( "The mapObject parameter must not be null" );
        }
        if( tsc == null )
        {
            throw new IllegalArgumentException( "The TSC must not be null" );
        }

        this.renderingContext = renderingContext;
        this.mapObject = mapObject;
        this.stylingContext = tsc;
        // The context now holds a reference to this object until cleanup removes it.
        this.stylingContext.addPropertyChangeListener( this );
        // Must be set before setMarkerPixels and initializeFromStylingContext, because both the
        // pixel size and the glyph scale multiply by it.
        this.scaleFactor = Raptor.getServiceManager().getRaptorGlobe().getScaleFactor();

        setMarkerPixels( 5 );
        initializeFromStylingContext();
        
    }
    
    /**
     * Reads every styling value at once; runs at construction and again when the whole style
     * definition is replaced.
     */
    private void initializeFromStylingContext()
    {
        setMarkerColor(stylingContext.getTrackShapeConstantColor());
        setOpacity(stylingContext.getTrackShapeConstantOpacity());
        this.size = stylingContext.getTrackShapeConstantSize(); 
        this.snapToSurface = stylingContext.isSnappedToSurface();
        this.fadeOverTime = stylingContext.isFadedOverTime();
        this.timeThreshold = stylingContext.getTimeThreshold(); 
        this.bucketMode = stylingContext.getBucketMode();
        // The shape is built after the color so that setShapeType paints the new drawable with the
        // current markerColor.
        setMarkerShapeFromTSD();
        setGlyphPropertiesFromTSD();
    }
    
    public ITrackStylingContext getTrackStylingContext()
    {
        return stylingContext;
    }
    
    /**
     * Dispatches on the property name and re-reads only the matching value from the styling
     * context; unrecognized names are ignored.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
    	String propName = evt.getPropertyName();

        if( propName.equals("trackStyleDefinition") )
        {
            initializeFromStylingContext();
        }
        else if(propName.equals("trackShapeOpacity"))
        {
            setOpacity(stylingContext.getTrackShapeConstantOpacity());
        }
        else if( propName.equals("trackShapeSize") )
        {
            this.size = stylingContext.getTrackShapeConstantSize();
        }
        else if( propName.equals("trackShapeColor") )
        {
            setMarkerColor( stylingContext.getTrackShapeConstantColor());
        }
        else if( propName.equals("trackShape")
              || propName.equals("showHeading"))
        {
            // The heading setting switches between the oriented and plain variants of a shape, so
            // both names rebuild the drawable.
            setMarkerShapeFromTSD();
        }
        else if( propName.equals("bucketMode") )
        {
            this.bucketMode = stylingContext.getBucketMode();
            setMarkerShapeFromTSD();
            
            // When bucketing is switched off, the constant track color is applied again to the
            // rebuilt drawable.
            if( bucketMode == BucketMode.None )
            {
                setMarkerColor( stylingContext.getTrackShapeConstantColor() );
            }
        }
        else if( propName.equals("glyphResourcePath")
              || propName.equals("glyphConstantOpacity")
              || propName.equals("glyphConstantSize")
              || propName.equals("glyphLinkedTrackHeading")
              || propName.equals("glyphLinkedTrackOpacity")
              || propName.equals("glyphLinkedTrackSize")
              || propName.equals("glyphVerticalAlignment")
              || propName.equals("glyphVerticalOffset") )
        {
            // Any glyph setting rebuilds all glyph attributes, because the scale depends on
            // several of them together.
            setGlyphPropertiesFromTSD();
        }
        else if(propName.equals("fadedOverTime"))
        {
            this.fadeOverTime = stylingContext.isFadedOverTime();
        }
        else if(propName.equals("timeThreshold"))
        {
            this.timeThreshold = stylingContext.getTimeThreshold();
        }
        else if(propName.equals("snapToSurface"))
        {
            this.snapToSurface = stylingContext.isSnappedToSurface(); 
        }
    }
    
    /**
     * Also updates the current drawable's paint, so the new color takes effect without rebuilding
     * the shape.
     */
    protected void setMarkerColor( int markerColor )
    {
        this.markerColor = markerColor;
        if( renderingShape != null )
        {
            renderingShape.getPaint().setColor(markerColor);
        }
    }
    
    /**
     * Matches either the same object or a point with an equal getRdmId value; returns false when
     * nothing is highlighted.
     */
    public boolean isHighlighted( MapPoint mapPoint )
    {
        return( highlightedMapPoint != null
             && ( highlightedMapPoint == mapPoint
               || highlightedMapPoint.getRdmId() == mapPoint.getRdmId() ) );
    }
    
    /**
     * Static, so the highlight changes for every instance; a null moId resets the secondary
     * highlight to NO_MO_ID.
     */
    public static void setHighlighted( MapPoint mapPoint, Integer moId )
    {
        highlightedMapPoint = mapPoint;
        highlightedMoId = ( moId==null?NO_MO_ID:moId );
    }
    
    public boolean isSecondaryHighlighted( int moId )
    {
        return highlightedMoId == moId;
    }
    
    public static void setSecondaryHighlight( Integer moId )
    {
        highlightedMoId = ( moId==null?NO_MO_ID:moId );
    }
    
    public static void setHideFuturePlaybackTracks( boolean hideFuture )
    {
        hideFuturePlaybackTracks = hideFuture;
    }
    
    public boolean getFuturePlaybackTrackOpacity()
    {
        return hideFuturePlaybackTracks;
    }
    
    /**
     * The fraction is multiplied by 255 and truncated, so 0.5 gives 127 and 1.0 gives 255.
     */
    protected void setOpacity( double opacity )
    {
        this.opacity = (int)(OPAQUE * opacity);
    }
    
    /**
     * The per-point fade overrides the base opacity unless calculateOpacity stored NO_FADE.
     */
    public int getOpacity()
    {
        return( fadeOpacity != NO_FADE ? fadeOpacity : opacity );
    }
    
    public boolean hasGlyph()
    {
        return ( glyphResource != null );
    }
    
    public GlyphAttributes getGlyphAttributes()
    {
        return glyphAttributes;
    }
    
    /**
     * A marker is still drawn when the shape is None, provided a bucket mode is active.
     */
    public boolean shouldRenderMarker()
    {
        return( bucketMode != BucketMode.None
             || trackShape != TrackShape.None );
    }
    
    /**
     * getOpacity must be read after this call for the same point, because the fade is stored per
     * call. The returned drawable is shared, so it is valid only until the next call.
     */
    public TrackDrawable prepareRenderingShape( MapPoint mapPoint )
    {
        renderingShape.setMapPoint( mapPoint );
        setupMarkerSize( mapPoint );
        calculateOpacity( mapPoint );
        return renderingShape;
    }
    
    public TrackDrawable getRenderingShape()
    {
        return renderingShape;
    }

    protected void setupMarkerSize( MapPoint mapPoint )
    {
        setMarkerPixels( determineMarkerSize( mapPoint ) );
        renderingShape.resize( markerPixels, markerPixels );
    }
    
    protected void setMarkerPixels( int markerPixels )
    {
        this.markerPixels = (int)(markerPixels * scaleFactor);
    }
    
    /**
     * The base edge is 3×size. A full highlight adds twice half of that (half at least 1), and a
     * secondary highlight adds half. With size 5: base 15, half 7, so 29 highlighted, 22
     * secondary, 15 otherwise, before scaling. With size 0 a highlighted point gets 2.
     */
    protected int determineMarkerSize( MapPoint mapPoint )
    {
        int size3 = size*3;
        int size1Half = Math.max( 1, size3 / 2 );

        return size3 
             + ( isHighlighted( mapPoint ) ? size1Half * 2 :
               ( isSecondaryHighlighted( mapPoint.getMoId() ) ? size1Half : 0 ) );
    }
    
    protected void setupTooltip( MapPoint mapPoint )
    {
        //  Do Nothing
    }

    /**
     * In playback, points from the start time to the current time get alpha 255 and all others get
     * alpha 102. Outside playback, a point fades only when fading is on and the point is not
     * secondary highlighted.
     */
    protected void calculateOpacity( MapPoint mapPoint )
    {
        if( playbackMode )
        {
            long time = mapPoint.getTime();

            fadeOpacity = ( time >= playbackStartTime && time <= playbackCurrentTime ? OPAQUE : 102 );
            // Overrides the dimmed value: with hiding on, future points get alpha 0, while points
            // before the start keep 102.
            if( hideFuturePlaybackTracks && time > playbackCurrentTime )
            {
                fadeOpacity = 0;
            }
        }
        else
        {   
            if( fadeOverTime && !mapPoint.isSecondaryHighlighted() )
            {
                calculateFadeOverTimeOpacity( mapPoint );
            }
            else
            {
                fadeOpacity = NO_FADE;
            }
        }
    }
    
    /**
     * With a positive threshold, the fade window is timeThreshold measured from the rendering
     * context's time base. Otherwise it spans the object's oldest to most recent communication,
     * measured from the most recent. Alpha falls linearly with the distance from startTime in
     * either direction. For a window of 100, a point 25 away gets a factor of 0.75 and alpha 191;
     * a point 100 or more away gets 0.
     */
    protected void calculateFadeOverTimeOpacity( MapPoint mapPoint )
    {
        long startTime;
        long endTime;
        long timeDelta;
        if( timeThreshold > 0 )
        {
            //fixed timeThreshold
            timeDelta = timeThreshold;
            startTime = renderingContext.getTimeBase();
        }
        else
        {
            startTime = mapObject.getMostRecentCommunicationTime();
            endTime = mapObject.getOldestCommunicationTime();
            timeDelta = startTime - endTime;
        }
        
        long time = mapPoint.getTime();

        // A zero or negative window, such as equal oldest and newest times, would divide by zero,
        // so the point stays opaque instead.
        if( timeDelta <= 0 )
        {
            fadeOpacity = OPAQUE;            
        }
        else
        {
            float factor = Math.max( 0.0f, 1.0f - ((float) Math.abs( time - startTime )
                                                  / timeDelta ) );
            fadeOpacity = (int)( OPAQUE * factor );
        }
    }

    /**
     * Removes the listener added in the constructor; call this when the instance is discarded.
     */
    public void cleanup()
    {
        stylingContext.removePropertyChangeListener( this );
    }
    
    protected  void setAttributesForBucketMode( MapPoint mapPoint )
    {
       //do nothing
    }
    
    /**
     * Maps the context's TrackShape to a BasicMarkerShape, taking the oriented variant when
     * heading display is on. None keeps the previous drawable, and an unrecognized value is logged
     * and treated as Sphere.
     */
    protected void setMarkerShapeFromTSD()
    {
        boolean readHeading = stylingContext.isShowingHeading();
        amShape = readHeading ? BasicMarkerShape.ORIENTED_SPHERE
                              : BasicMarkerShape.SPHERE;
        pmShape = readHeading ? BasicMarkerShape.ORIENTED_CUBE
                              : BasicMarkerShape.CUBE;
        
        trackShape = stylingContext.getTrackShape();
        
        switch( trackShape )
        {
            case Sphere:
                setShapeType( readHeading ? BasicMarkerShape.ORIENTED_SPHERE
                                 : BasicMarkerShape.SPHERE );
                break;
            case Cone:
                setShapeType( readHeading ? BasicMarkerShape.ORIENTED_CONE
                                 : BasicMarkerShape.CONE );
                break;
            case Cylinder:
                setShapeType( readHeading ? BasicMarkerShape.ORIENTED_CYLINDER
                                 : BasicMarkerShape.CYLINDER );
                break;
            case Cube:
                setShapeType( readHeading ? BasicMarkerShape.ORIENTED_CUBE
                                 : BasicMarkerShape.CUBE );
                break;
            case None:
                break;
            default:
                logger.error( "Unknown track shape: " + stylingContext.getTrackShape() );
                trackShape = TrackShape.Sphere;
                setShapeType( readHeading ? BasicMarkerShape.ORIENTED_SPHERE
                                 : BasicMarkerShape.SPHERE );
        }        
    }
    
    /**
     * Cubes are drawn with the rectangle and every other shape with the oval; the boolean flags
     * the oriented variants. A new drawable is created on each call and given the current marker
     * color.
     */
    public void setShapeType( BasicMarkerShape shapeType )
    {
        this.shape = shapeType;
        switch( shapeType )
        {
            case CUBE:
                renderingShape = new TrackDrawable( rectShape, false );
                break;
            case ORIENTED_CUBE:
                renderingShape = new TrackDrawable( rectShape, true );
                break;
            case ORIENTED_CONE:
            case ORIENTED_SPHERE:
            case ORIENTED_CYLINDER:
                renderingShape = new TrackDrawable( ovalShape, true );
                break;
            case CYLINDER:
            case CONE:
            case SPHERE:
            default:
                renderingShape = new TrackDrawable( ovalShape, false );
        }

        renderingShape.getPaint().setColor( markerColor );
    }
    
    /**
     * The scale is 0.2 × base size × scaleFactor, where the base is the track size when the glyph
     * is linked to it and the glyph's own size otherwise; size 10 with factor 1.0 gives 2.0. The
     * other attributes are updated only when a glyph bitmap exists.
     */
    protected void setGlyphPropertiesFromTSD()
    {
        glyphResource = stylingContext.getGlyphResource();
        glyphAttributes.setGlyphResource( glyphResource );
        if( glyphResource != null )
        {
            glyphAttributes.setGlyphVerticalAlignment( stylingContext.getGlyphVerticalAlignment() );
            glyphAttributes.setGlyphVerticalOffset( stylingContext.getGlyphVerticalOffset() );
            glyphAttributes.setLinkGlyphToHeading( stylingContext.isGlyphLinkedToHeading() );
            stylingContext.isGlyphLinkedToTrackOpacity();
            int scaleBase;
            if( stylingContext.isGlyphLinkedToTrackSize() )
            {
                scaleBase = stylingContext.getTrackShapeConstantSize();
            }
            else
            {
                scaleBase = stylingContext.getGlyphConstantSize();
            }
            
            glyphAttributes.setScale( scaleBase * 0.2f * scaleFactor );
        }
    }
}
