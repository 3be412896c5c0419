/*
 * Paints a track marker into a bitmap: the shape centered in a box, an optional glyph bitmap, and
 * a red heading line when enabled. Callers set the map point, then resize (which reads its glyph
 * attributes), then call makeBitmap. When nothing can rotate, the first bitmap is cached and
 * returned on later calls; otherwise each call renders a new one.
 */
package gov.welvovel.core.globe.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

import gov.welvovel.Raptor;
import gov.welvovel.core.mapdata.MapPoint;

public class TrackDrawable {
	
	private final Shape shape;
	private Bitmap sharableBitmap;
	private final Rect fullBounds = new Rect();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final boolean showHeading;
	private MapPoint mapPoint;
	
	public TrackDrawable(Shape shape, boolean showHeading)
	{
		this.shape = shape;
		this.showHeading = showHeading;
	}
	
	public void setMapPoint(MapPoint mapPoint)
	{
		this.mapPoint = mapPoint;
	}
	
	/**
	 * With heading shown, the box is doubled, e.g. 20x20 becomes 40x40, leaving room for the
	 * heading line; a larger scaled glyph widens it further.
	 */
	public void resize(float width, float height) {
		shape.resize(width, height); //this must happen before calculate bounds.
		
		int w = (int) width;
		int h = (int) height;
		if (showHeading)
		{
			w *= 2;
			h *= 2;
		}
		GlyphAttributes glyphAttributes = mapPoint.getGlyphAttributes();
		boolean hasGlyph = glyphAttributes.hasGlyph();
		if (hasGlyph)
		{
			w = Math.max(w, (int)glyphAttributes.getScaledWidth());
			h = Math.max(h, (int)glyphAttributes.getScaledHeight());
		}
		fullBounds.set(0, 0, w, h);
	}
	
	public Paint getPaint() {
		return paint;
	}
	
	/**
	 * True when the image can't depend on heading: no heading line and no glyph that follows
	 * heading.
	 */
	private boolean canUseSharedBitmap()
	{
		GlyphAttributes glyphAttributes = mapPoint.getGlyphAttributes();
		boolean hasGlyph = glyphAttributes.hasGlyph();
		boolean linkGlyphToHeading = glyphAttributes.isLinkGlyphToHeading();
		return !showHeading && (!hasGlyph || !linkGlyphToHeading);
	}
	
	private Bitmap getSharedBitmap()
	{
		if (sharableBitmap == null)
		{
			sharableBitmap = Bitmap.createBitmap(fullBounds.width(), fullBounds.height(),Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(sharableBitmap);
			draw(canvas);
		}
		return sharableBitmap;
	}
	
	private void draw(Canvas canvas) {
		int restoreCount = canvas.save();
		
		//draw icon
		float sizeDiff = (fullBounds.width() - shape.getWidth()) / 2.0f;
		float sizeDiffY = (fullBounds.height() - shape.getHeight()) / 2.0f;
		// The width and height differences offset the shape on each axis to center it.
		canvas.translate(sizeDiff, sizeDiffY);
		shape.draw(canvas, paint);
		canvas.restore();
		
		//draw glyph
		GlyphAttributes glyphAttributes = mapPoint.getGlyphAttributes();
		boolean hasGlyph = glyphAttributes.hasGlyph();
		boolean linkGlyphToHeading = glyphAttributes.isLinkGlyphToHeading();
		boolean hasHeading = mapPoint.hasHeading();
		// Rotation needs a heading on the map point, plus either the heading line or a glyph
		// linked to heading.
		boolean rotate = hasHeading && (showHeading || hasGlyph && linkGlyphToHeading);
		float px = fullBounds.centerX();
		float py = fullBounds.centerY();
		
		// A glyph not linked to heading is drawn before any rotation, so it stays upright.
		if (hasGlyph && !linkGlyphToHeading)
			drawGlyph(canvas, glyphAttributes);
		
		if (rotate)
			canvas.rotate(mapPoint.getHeading(), px, py);
		
		if (hasGlyph && linkGlyphToHeading)
			drawGlyph(canvas, glyphAttributes);
			
		if (showHeading && hasHeading)
		{
			// The stroke is twice the globe scale factor, never under 1; the line runs from the
			// center to the top edge, rotated with the canvas.
			float scaleFactor = Raptor.getServiceManager().getRaptorGlobe().getScaleFactor();
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.RED);
			paint.setStrokeWidth(Math.max(1.0f,2*scaleFactor));
			canvas.drawLine(px, py, px, py - (fullBounds.height() >> 1), paint);
		}
		// Restoring to the first save undoes the rotation.
		canvas.restoreToCount(restoreCount);
	}	

	/**
	 * Draws the glyph at its scaled size, centered in the full bounds.
	 */
	private void drawGlyph(Canvas canvas,GlyphAttributes glyphAttributes) 
	{
		Bitmap glyph = glyphAttributes.getGlyphResource();
		float scaledWidth = glyphAttributes.getScaledWidth();
		float scaledHeight = glyphAttributes.getScaledHeight();
		float dx = (fullBounds.width() - scaledWidth) /2f;
		float dy = (fullBounds.height() - scaledHeight) /2f;
		RectF bounds = new RectF(dx, dy, dx + scaledWidth, dy + scaledHeight);
		canvas.drawBitmap(glyph, null, bounds, null);
	}

	public Bitmap makeBitmap()
	{
		Bitmap bitmap;
		if (canUseSharedBitmap())
		{
			bitmap = getSharedBitmap();
		}
		else 
		{
			bitmap = Bitmap.createBitmap(fullBounds.width(), fullBounds.height(),Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			draw(canvas);
		}
		return bitmap;
	}
	
}
