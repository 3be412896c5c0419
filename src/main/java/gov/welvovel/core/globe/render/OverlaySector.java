/*
 * Pairs a sector with the paint that outlines it: an antialiased 4-pixel stroke in the given
 * color.
 */
package gov.welvovel.core.globe.render;

import android.graphics.Paint;

import gov.welvovel.ww.Sector;

public class OverlaySector 
{
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Sector sector;
	
	OverlaySector(Sector s, int color)
	{
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setColor(color);
		// Applied after setColor, so it replaces the color's own alpha with 200 of 255.
		this.paint.setAlpha(200);
		this.paint.setStrokeWidth(4);
		this.sector = s;
	}
	
	public Sector getSector() {
		return sector;
	}

	public Paint getPaint() {
		return paint;
	}
	 

}
