/*
 * Draws a map object's icon above a small pedestal tinted with the object's default track color. A
 * critical, serious or warning state adds an alarm shape behind both. All sizes are fixed at
 * construction from the globe scale factor times 1.5, and updateBounds positions the pieces inside
 * the intrinsic bounds. The alarm bitmaps are static and built on first need, so every instance
 * shares them.
 */
package gov.welvovel.core.globe.render;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.commons.constants.State;
import gov.welvovel.commons.graphics.GraphicsUtils;

import org.apache.log4j.Logger;

public class IconDrawable extends Drawable
{
	private static final Logger logger = Logger.getLogger( IconDrawable.class );
	
	private static final int ICON_SZ = 32;
	private static final int PEDESTAL_SZ = 16;
	private static final int ALARM_PAD = 16;
	public static final int GAP = 3;
	private static final int ALARM_ALPHA = 153;

	private final IMapObject mapObject;
	private Drawable moIcon;
	private final Drawable pedestal;
	private final int currentIconSize;
	private final int currentPedestalSize;
	private final int currentAlarmSize;
	private final int iconShift;
	private final int currentGap;
	private final int pedestalShift;
	private final int intrinsicWidth;
	private final int intrinsicHeight;
	private static Bitmap criticalAlarm, warningAlarm;

	public IconDrawable( IMapObject mapObject )
	{
		this.mapObject = mapObject;
		final Resources resources = Raptor.getRaptorActivity().getResources();
		moIcon = new BitmapDrawable(resources, mapObject.getIconImage() );
		pedestal = new BitmapDrawable( resources, BitmapFactory.decodeResource( resources, R.drawable.white_pedistal ) );
		// MULTIPLY keeps the white pedestal's shading while coloring it with the track color.
		ColorFilter cf = new PorterDuffColorFilter( mapObject.getDefaultTrackColor(), PorterDuff.Mode.MULTIPLY );
		pedestal.setColorFilter( cf );

		// With a globe factor of 1.0 this is 1.5: icon 48, pedestal 24, alarm 72, iconShift 12,
		// gap 4, pedestalShift 12, width 72, height max(72, 12+48+4+24) = 88.
		final float scaleFactor = 1.5f * Raptor.getServiceManager().getRaptorGlobe().getScaleFactor();
		currentIconSize = (int)(ICON_SZ*scaleFactor);
		currentPedestalSize = (int)( PEDESTAL_SZ*scaleFactor );
		currentAlarmSize = (int)(currentIconSize + ALARM_PAD*scaleFactor);
		iconShift = (currentAlarmSize-currentIconSize)/2;
		currentGap = (int)(GAP*scaleFactor);
		pedestalShift = (currentIconSize - currentPedestalSize) / 2;
		intrinsicWidth = currentAlarmSize;
		intrinsicHeight = Math.max( currentAlarmSize, iconShift + currentIconSize + currentGap + currentPedestalSize );
		updateBounds();
	}

	/**
	 * The icon is centered in the alarm square, and the pedestal is centered under it, one gap
	 * lower, reaching the bottom edge. In the 1.5 example the pedestal spans x 24–48 and y 64–88.
	 */
	private void updateBounds()
	{
		setBounds( 0, 0, intrinsicWidth, intrinsicHeight );
		moIcon.setBounds( iconShift, iconShift, iconShift+currentIconSize, iconShift+currentIconSize );
		int pedShift = iconShift + pedestalShift;
		int pedTop = iconShift + currentIconSize + currentGap;
		pedestal.setBounds( pedShift, pedTop, pedShift + currentPedestalSize, intrinsicHeight );
	}

	@Override
	public int getIntrinsicWidth()
	{
		return intrinsicWidth;
	}

	@Override
	public int getIntrinsicHeight()
	{
		return intrinsicHeight;
	}

	@Override
	public void draw( Canvas canvas )
	{
		// The alarm underlay is drawn first at alpha 153 of 255, so the icon and pedestal paint
		// over it.
		Bitmap underlay = getBitmapForState( mapObject.getHighestState() );
		if( underlay != null )
		{
			Paint paint = new Paint();
			paint.setAlpha( ALARM_ALPHA );
			canvas.drawBitmap( underlay, 0, 0, paint );
		}
		moIcon.draw( canvas );
		pedestal.draw( canvas );
	}

	/**
	 * The static cache is sized by whichever instance first needs it, and later instances reuse
	 * that bitmap. Any other state returns null, meaning no underlay.
	 */
	private Bitmap getBitmapForState( State state )
	{
		Bitmap underlay = null;
		if( state == State.Critical )
		{
			if( criticalAlarm == null )
			{

				Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );
				paint.setStyle( Paint.Style.FILL );
				paint.setColor( Color.RED );
				criticalAlarm = GraphicsUtils.makeOctagon( currentAlarmSize, paint );
			}
			underlay = criticalAlarm;
		}
		else if( state == State.Serious || state == State.Warning )
		{
			if( warningAlarm == null )
			{
				Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );
				paint.setStyle( Paint.Style.FILL );
				paint.setColor( Color.YELLOW );
				warningAlarm = GraphicsUtils.makeTriangle( currentAlarmSize, paint );
			}
			underlay = warningAlarm;
		}
		return underlay;
	}

	@Override
	public void setAlpha( int alpha )
	{
		// The alpha request is logged with a stack trace and otherwise has no effect.
		logger.warn( "Somebody called setAlpha on me", new RuntimeException( "stack" ) );
	}


	@Override
	public void setColorFilter( ColorFilter cf )
	{
		// Only the pedestal takes the filter, which replaces the track-color tint set in the
		// constructor.
		pedestal.setColorFilter( cf );
		invalidateSelf();
	}

	@Override
	public int getOpacity()
	{
		// TRANSLUCENT is reported regardless of the current contents.
		return PixelFormat.TRANSLUCENT;
	}
}
