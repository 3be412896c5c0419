/*
 * Value holder for a track glyph: its bitmap, vertical alignment and offset, heading linkage and
 * scale, filled in by GlobeMarkerAttributes from the styling context. hasGlyph reports whether a
 * bitmap is set. The scaled size methods multiply the bitmap's dimensions by scale, so they need a
 * bitmap to be present.
 */
package gov.welvovel.core.globe.render;

import android.graphics.Bitmap;

import gov.welvovel.platform.tracks.VerticalAlignment;

public class GlyphAttributes
{
    protected Bitmap glyphResource = null;
    protected VerticalAlignment glyphVerticalAlignment = VerticalAlignment.DEFAULT;
    protected boolean linkGlyphToHeading = false;
    protected double glyphVerticalOffset = 0.0;
    protected float scale = 1.0f;
    
    public boolean hasGlyph()
    {
        return ( glyphResource != null );
    }

    public Bitmap getGlyphResource()
    {
        return glyphResource;
    }

    public void setGlyphResource( Bitmap glyphResource )
    {
        this.glyphResource = glyphResource;
    }

    public VerticalAlignment getGlyphVerticalAlignment()
    {
        return glyphVerticalAlignment;
    }

    public void setGlyphVerticalAlignment( VerticalAlignment glyphVertialAlignment )
    {
        this.glyphVerticalAlignment = glyphVertialAlignment;
    }

    public boolean isLinkGlyphToHeading()
    {
        return linkGlyphToHeading;
    }

    public void setLinkGlyphToHeading( boolean linkGlyphToHeading )
    {
        this.linkGlyphToHeading = linkGlyphToHeading;
    }

    public double getGlyphVerticalOffset()
    {
        return glyphVerticalOffset;
    }

    public void setGlyphVerticalOffset( double glyphVerticalOffset )
    {
        this.glyphVerticalOffset = glyphVerticalOffset;
    }
    
    public float getScale()
    {
        return scale;
    }

    public void setScale( float scale )
    {
        this.scale = scale;
    }
    
    /**
     * For example, a bitmap 32 pixels wide at scale 1.5 gives a width of 48.
     */
    public float getScaledWidth()
	{
		return scale*glyphResource.getWidth();
	}
	public float getScaledHeight()
	{
		return scale*glyphResource.getHeight();
	}
}
