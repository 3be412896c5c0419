/*
 * Draws integer data series as line plots on a black background, with axes, value labels and
 * centred titles. One finger pans the plot and two fingers pinch to zoom it. Each series' data is
 * converted into a float array for the chosen scale (plain, log or square root) when the series is
 * added, when its data changes, or when the scale changes, and onDraw plots those arrays. The
 * series list is the lock shared by drawing, series and title changes, and the listener callbacks.
 * Touch handling updates the offsets and the zoom level, and each redraw turns them into pixel
 * scales.
 */
package gov.welvovel.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;

import gov.welvovel.api.ui.widget.spectraview.ISeriesChangedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class SpectraView extends View implements ISeriesChangedListener
{
	/**
	 * Formats axis numbers with at most two decimals, e.g. 12.345 prints as 12.35 and 3.0 as 3.
	 */
	private static final DecimalFormat twoDForm = new DecimalFormat("#.##");
	
	//state machine variables for processing left mouse drag and pinch/zoom
	private static final int NONE = 0, DRAG = 1, ZOOM = 2;
	/**
	 * ACTION_DOWN sets DRAG, a second finger going down sets ZOOM, and lifting any extra finger
	 * sets NONE. Only ZOOM changes the zoom level during moves.
	 */
	private int mode = NONE;
	/**
	 * Pointer index of the second finger, whose distance from pointer 0 drives the pinch.
	 */
	private int zoomPointer2Index;
	/**
	 * Pointer indices whose x and y movements drive horizontal and vertical panning. They switch
	 * to the second finger when it lands further left or lower.
	 */
	private int leftmostPointerIndex;
	private int bottomPointerIndex;
	
	//used to keep track of mouse movement
	private float lastLeftmostX = Float.NaN;
	/**
	 * Both start as NaN, so a move that arrives before any ACTION_DOWN skips the pan step.
	 */
	private float lastBottomY = Float.NaN;
	/**
	 * Distance between the two pinch fingers at the previous event. The new distance divided by it
	 * gives the zoom step.
	 */
	private float lastZoomDiff;
	
	//used to keep track of current plot offset
	private float leftOffset = 0;
	/**
	 * Vertical pan in data units. Touch handling keeps it at zero or more, and onDraw caps it at
	 * the largest range. The plot is shifted down by rangeOffset times yScale.
	 */
	private float rangeOffset = 0;
	/**
	 * Horizontal pan is split into a whole sample index (startIndex) and a leftover pixel offset
	 * (leftOffset), which touch handling keeps in the range 0 to xScale.
	 */
	private int startIndex = 0;
	
	//used to keep track of current plot scale
	private float xScale;
	/**
	 * Pixels per data unit. onDraw recomputes both scales from the view size and zoomLevel, and a
	 * pinch multiplies them directly so that moves between redraws already use the new scale.
	 */
	private float yScale;
	/**
	 * Zoom factor, clamped to at least 1 after each pinch step. At 1 the whole domain and range
	 * fit in the view.
	 */
	private float zoomLevel = 1.0f;
	/**
	 * When set, the vertical axis runs from 0 to 1 and each series is divided by its own range.
	 */
	private boolean normalize;
	
	//used in calculating where to draw things
	private float leftLine;
	/**
	 * Pixel positions of the vertical and horizontal axes. onDraw sets them, and touch handling
	 * reads them to map touch points back to data values.
	 */
	private float bottomLine;
	private int width;
	/**
	 * Cached by onSizeChanged; both stay zero until the first layout.
	 */
	private int height;
	/**
	 * Converted from density-independent units to pixels in the constructors, e.g. with density 2
	 * smallTextSize becomes 20 pixels.
	 */
	private final float smallTextSize, graphTopPadding, titleSize;
	 
	//labels
	private String domainLabel;
	private String rangeLabel;
	private final Paint paint = new Paint();
	/**
	 * Titles are drawn stacked from the top, and changes to them are made while holding the series
	 * lock.
	 */
	private final ArrayList<Title> titles = new ArrayList<Title>();
	
	//scale
	private SpectraScale scale = SpectraScale.Normal;

	//actual spectra data
	private final SparseBooleanArray seriesVisibility = new SparseBooleanArray();
	/**
	 * Its monitor is the shared lock. onDraw, series and title changes, and the listener callbacks
	 * all synchronize on this list.
	 */
	protected final ArrayList<Series> series = new ArrayList<Series>();
	/**
	 * Float copy of each series' raw data after the current scale is applied, keyed by series ID.
	 * onDraw plots these arrays rather than the raw ints.
	 */
	private final SparseArray<float[]> scaledData = new SparseArray<float[]>();
	
	public SpectraView(Context context)
	{
		super(context);
		final DisplayMetrics dm = context.getResources().getDisplayMetrics();
		smallTextSize = 10 * dm.density;
		graphTopPadding = 25 * dm.density;
		titleSize = 20 * dm.density;
	}
	
	public SpectraView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		final DisplayMetrics dm = context.getResources().getDisplayMetrics();
		smallTextSize = 10 * dm.density;
		graphTopPadding = 25 * dm.density;
		// The title size differs between constructors: 20 dp in the plain one, 25 dp when inflated
		// with attributes.
		titleSize = 25 * dm.density;
	}
	
	/**
	 * Called when view is drawn.
	 */
	protected void onDraw(Canvas canvas)
	{
		// maxDomain starts as the longest series domain. When a series runs past the right edge it
		// is lowered to the sample index where drawing stopped, so the right-hand label shows that
		// index.
		double maxDomain;
		double maxRange;
		// Local copies of the cached size keep the whole frame consistent.
		final int height = this.height;
		final int width = this.width;
		
		paint.setTypeface(Typeface.DEFAULT);
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL);
		
		//draw background
		canvas.drawRect(0, 0, width, height, paint);
		
		// Drawing holds the series lock so the data arrays and the title list cannot change
		// mid-frame.
		synchronized (series)
		{
			maxDomain = getMaxDomain(series);
			maxRange = getMaxRange(series);
			// Caps the vertical pan so the plot cannot scroll past the tallest series.
			if(rangeOffset > maxRange)
				rangeOffset = (float)maxRange;
			final float zoomLevel = this.zoomLevel;
			// Maps the full range (or 1 when normalized) onto the height below the top padding,
			// times zoom. E.g. height 500, padding 50, maxRange 1000 and zoom 2 give 0.9 pixels
			// per unit.
			this.yScale = ((height - this.graphTopPadding) / (normalize ? 1.0f : (float)maxRange)) * zoomLevel;
			final float yScale = this.yScale;
			// maxRange becomes the top of the visible window, the visible span plus the pan, e.g.
			// 1000 / 2 + 100 = 600.
			final double range = maxRange / this.zoomLevel;
			maxRange = range + (double)rangeOffset;
			paint.setColor(Color.DKGRAY);

			//first draw axis
			String rangeString;
			String domainString;
			String percentDomainString;
			// Values that are whole numbers print without decimals, e.g. 600.0 prints as 600.
			if (normalize)
				rangeString = "1.0";
			else if (maxRange == (int) maxRange)
				rangeString = Integer.toString((int) maxRange);
			else
				rangeString = twoDForm.format(maxRange);
			
			final int rangeWidth = calculateWidthFromFontSize(rangeString, (int)smallTextSize);
			final int rangeHeight = calculateHeightFromFontSize(rangeString, (int)smallTextSize);
			// The range label is drawn rotated, so its text height, not its width, sets the gap
			// left of the vertical axis.
			leftLine = rangeHeight + 6;
			// Fits maxDomain samples into the width right of the axis at zoom 1. E.g. width 1006,
			// leftLine 6 and domain 500 give 2 pixels per sample.
			this.xScale = (zoomLevel * (width - leftLine)) / (float)maxDomain;
			final float xScale = this.xScale;
			// "yY" covers both ascender and descender, so the bottom gap fits any label.
			final int domainHeight = calculateHeightFromFontSize("yY", (int)smallTextSize);
			bottomLine = height - domainHeight - 2;

			canvas.drawLine(leftLine, 0, leftLine, bottomLine, paint);
			canvas.drawLine(leftLine, bottomLine, width, bottomLine, paint);

			//now draw interior
			paint.setColor(Color.WHITE);
			paint.setTextSize(smallTextSize);
			if (domainLabel != null)
			{
				final int domainLabelWidth = calculateWidthFromFontSize(domainLabel, (int)smallTextSize);
				canvas.drawText(domainLabel, (width / 2.0f) - (domainLabelWidth / 2.0f), height - 1, paint);
			}

			if (titles.size() > 0)
			{
				paint.setTextSize(titleSize);
				
				final int numTitles = titles.size();
				for (int i = 0; i < numTitles; i++)
				{
					final Title title = titles.get(i);
					paint.setColor(title.getColor());
					final int titleWidth = calculateWidthFromFontSize(title.getTitle(), (int)titleSize);
					
					// Each title is centred over the plot area right of the axis and drawn one
					// title height lower than the previous one.
					canvas.drawText(title.getTitle(), (width + leftLine - titleWidth)/2f, (i+1)*(titleSize+5f), paint);
				}
			}
			//clip anything out of the graph area
			canvas.save(Canvas.CLIP_SAVE_FLAG);
			// The clip keeps plot lines from spilling over the axes and labels; canvas.restore()
			// lifts it after the series loop.
			canvas.clipRect(leftLine+1, 0, width, bottomLine);
			
			
			//draw points
			final float topOffset = yScale * rangeOffset;
			for (final Series currentSeries : series)
			{
				// Hidden series and series without data are skipped. Visibility defaults to true
				// when a series is added.
				if (seriesVisibility.get(currentSeries.getID()) && currentSeries.getData() != null)
				{
					paint.setColor(currentSeries.getColor());
					final float[] specialData = scaledData.get(currentSeries.getID());
					final int size = specialData.length;
					final float currentYScale;
					// When normalized, each series is divided by its range after the same
					// transform that was applied to its data, so its top lands at 1 on the axis.
					switch (scale)
					{
						case Normal:
							currentYScale = yScale / (normalize ? currentSeries.getRange() : 1);
							break;
						case Log:
							currentYScale = yScale / (normalize ? (float)Math.log(currentSeries.getRange()) : 1);
							break;
						case Sqrt:
							currentYScale = yScale / (normalize ? (float)Math.sqrt(currentSeries.getRange()) : 1);
							break;
						default:
							currentYScale = yScale / (normalize ? currentSeries.getRange() : 1);
							break;
					}
					// Pulls the pan start back to the last sample if it has gone past it. The
					// change is kept in startIndex for later frames.
					if (startIndex + 1 > size)
						startIndex = Math.max(size - 1, 0);
					// Each step draws the segment from sample i-1 to sample i. x is measured from
					// the axis minus the sub-sample pan leftOffset, and y upward from the axis.
					for (int i = startIndex + 1; i < size; i++)
					{
						final float lastX = leftLine + ((i - startIndex - 1) * xScale) - leftOffset;
						final float lastY = bottomLine + topOffset - (specialData[i - 1] * currentYScale);
						final float currentX = leftLine + ((i - startIndex) * xScale) - leftOffset;
						final float currentY = bottomLine + topOffset - (specialData[i] * currentYScale);

						canvas.drawLine(lastX, lastY, currentX, currentY, paint);
						// Stops at the first segment that ends past the right edge and records its
						// index for the domain label.
						if (currentX > width)
						{
							maxDomain = i;
							break;
						}
					}
				}
			}
			//remove clipping
			canvas.restore();
			
			// The midpoint label is the mean of the start index and the right-hand value, e.g.
			// start 100 and end 300 give 200.
			if (maxDomain == (int) maxDomain)
			{
				domainString = Integer.toString((int) maxDomain);
				percentDomainString = Integer.toString((int) (startIndex + maxDomain) / 2);
			}
			else
			{
				domainString = Double.toString(maxDomain);
				percentDomainString = Double.toString((startIndex + maxDomain) / 2.0);
			}
			final int domainWidth = calculateWidthFromFontSize(domainString, (int)smallTextSize);
			
			paint.setColor(Color.WHITE);
			paint.setTextSize(smallTextSize);
			canvas.save();
			// Rotating -90 degrees around the axis corner makes the range labels run along the
			// vertical axis: the window top near the top, the pan offset near the bottom.
			canvas.rotate(-90, leftLine, bottomLine);
			canvas.drawText(rangeString, height - rangeWidth - domainHeight, height - leftLine - 2, paint);
			paint.setColor(Color.WHITE);
			paint.setTextSize(smallTextSize);
			canvas.drawText(twoDForm.format(rangeOffset), domainHeight, height - leftLine - 2, paint);
			canvas.restore();
			// Bottom row: the start index at the axis, the right-edge value at the far right, and
			// the midpoint centred.
			canvas.drawText(Integer.toString(startIndex), leftLine, height - 1, paint);
			canvas.drawText(domainString, width - domainWidth - 1, height - 1, paint);
			final int midPointTextPosition = (width - calculateWidthFromFontSize(percentDomainString, (int)smallTextSize)) / 2;
			canvas.drawText(percentDomainString, midPointTextPosition, height - 1, paint);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		super.onTouchEvent(event);
		float differenceX;
		// Masking strips the pointer index bits, so multi-touch down and up events match their
		// cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK)
		{
			// The first finger starts a pan and is the reference pointer for both x and y.
			case MotionEvent.ACTION_DOWN:
				lastLeftmostX = event.getX();
				lastBottomY = event.getY();
				mode = DRAG;
				leftmostPointerIndex = 0;
				bottomPointerIndex = 0;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// Only the first extra finger starts a pinch; further fingers are ignored while
				// zooming.
				if (mode != ZOOM)
				{
					zoomPointer2Index = event.getActionIndex();
					float currentZoomDiffX = Math.abs(event.getX(0) - event.getX(zoomPointer2Index));
					float currentZoomDiffY = Math.abs(event.getY(0) - event.getY(zoomPointer2Index));
					// The starting spread is the straight-line distance, e.g. fingers 30 px apart
					// in x and 40 px in y give 50.
					lastZoomDiff = (float) Math.sqrt(currentZoomDiffX * currentZoomDiffX + currentZoomDiffY * currentZoomDiffY);
					// The new finger takes over as the x reference if it is further left, and as
					// the y reference if it is lower, so panning follows it from now on.
					if (lastLeftmostX > event.getX(zoomPointer2Index))
					{
						leftmostPointerIndex = zoomPointer2Index;
						lastLeftmostX = event.getX(zoomPointer2Index);
					}
					if (event.getY(zoomPointer2Index) > lastBottomY)
					{
						bottomPointerIndex = zoomPointer2Index;
						lastBottomY = event.getY(zoomPointer2Index);
					}
					mode = ZOOM;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (mode == ZOOM)
				{
					Log.e("SpectraView", "==================================================");
					float currentZoomDiffX = Math.abs(event.getX(0) - event.getX(zoomPointer2Index));
					//the spread uses both axes, as when the zoom started
					float currentZoomDiffY = Math.abs(event.getY(0) - event.getY(zoomPointer2Index));
					float currentZoomDiff = (float) Math.sqrt(currentZoomDiffX * currentZoomDiffX + currentZoomDiffY * currentZoomDiffY);
					PointF center = new PointF((event.getX(0) + event.getX(zoomPointer2Index)) / 2,(event.getY(0) + event.getY(zoomPointer2Index)) / 2);
					// pixelHeight is the pinch centre's height above the axis. Dividing it by
					// yScale before and after the step shows how far the data value under the
					// centre shifts.
					float pixelHeight = getTop() + bottomLine - center.y;
					float originalHeight = pixelHeight / yScale;
					Log.e("SpectraView", "original range offset = " + (rangeOffset + originalHeight));
					float originalLeft = (center.x - getLeft() - leftLine) / xScale;
					// The zoom step is the ratio of the spreads, e.g. 50 px to 60 px gives 1.2. A
					// zero spread leaves it at 1.
					float zoomIncrement = (currentZoomDiff > 0 && lastZoomDiff > 0) ? currentZoomDiff/lastZoomDiff : 1;
					
					//scale zoom level
					float tempZoom = zoomLevel *= zoomIncrement;
					if(tempZoom < 1)
						tempZoom = 1;
					zoomLevel = tempZoom;
					
					//scale range
					xScale *= zoomIncrement;
					yScale *= zoomIncrement;
					float newHeight = pixelHeight / yScale;
					Log.e("SpectraView","new range offset = " + newHeight);
					
					//scale domain
					float newLeft = (center.x - getLeft() - leftLine) / xScale;
					Log.e("SpectraView","difference = " + (originalHeight - newHeight));
					// The vertical pan moves by the shift in data value under the centre, weighted
					// by how horizontal the pinch is: a purely horizontal pinch applies the whole
					// shift, a purely vertical one none of it.
					if (currentZoomDiff > 0)
						rangeOffset += (originalHeight - newHeight)*(1 - currentZoomDiffY/currentZoomDiff);
					Log.e("SpectraView","new total offset = " + (rangeOffset + newHeight));
					float newDomainOffset = (originalLeft - newLeft)*(1 - currentZoomDiffX/currentZoomDiff);
				
					
					lastZoomDiff = currentZoomDiff;
				}	
				// Panning runs for any move after a down, in drag or zoom mode, and follows the
				// reference pointers.
				if (!Float.isNaN(lastLeftmostX))
				{
					differenceX = lastLeftmostX - event.getX(leftmostPointerIndex);

					// Moving the lowest finger down by yScale pixels raises rangeOffset by one
					// unit. The result is clamped at zero.
					float tempTopOffset = rangeOffset + ((event.getY(bottomPointerIndex) - lastBottomY) / yScale);

					if (tempTopOffset < 0)
						tempTopOffset = 0;
					rangeOffset = tempTopOffset;

					float tempLeftOffset;
					int tempStartIndex;

					// Whole samples are carried into startIndex and the remainder stays in
					// leftOffset. E.g. with xScale 10 and leftOffset 4, dragging left by 27 px
					// gives 31, so startIndex grows by 3 and leftOffset becomes 1.
					if (differenceX > 0)
					{
						tempStartIndex = startIndex + (int) ((leftOffset + differenceX) / xScale);
						tempLeftOffset = (leftOffset + differenceX) % xScale;
					}
					else
					{
						// For a rightward drag, floor and a double modulo keep the remainder
						// non-negative. E.g. leftOffset 4 and differenceX -7 give -3, so
						// startIndex drops by 1 and leftOffset becomes 7.
						tempStartIndex = startIndex + (int) Math.floor((leftOffset + differenceX) / xScale);
						tempLeftOffset = ((leftOffset + differenceX) % xScale + xScale) % xScale;
					}
					// If left hand value is negative, clamp it to zero
					if (tempLeftOffset < 0)
					{
						tempLeftOffset = 0;
					}
					leftOffset = tempLeftOffset;
					// startIndex is clamped so it never goes below the first sample.
					if (tempStartIndex < 0)
					{
						tempStartIndex = 0;
					}
					startIndex = tempStartIndex;

				}
				// The references are updated after every move, so the next event measures only the
				// new motion.
				lastLeftmostX = event.getX(leftmostPointerIndex);
				lastBottomY = event.getY(bottomPointerIndex);
				break;
			// Lifting any extra finger ends the zoom. Taking positions from a finger that stays down
			// lets the pan continue without a jump.
			case MotionEvent.ACTION_POINTER_UP:
				mode = NONE;
				leftmostPointerIndex = 0;
				bottomPointerIndex = 0;
				final int remainingIndex = event.getActionIndex() == 0 ? 1 : 0;
				lastBottomY = event.getY(remainingIndex);
				lastLeftmostX = event.getX(remainingIndex);
				break;
		}
		// Every touch event requests a redraw and is reported as consumed.
		invalidate();
		return true;
	}
	
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// Caches the size that onDraw draws into.
		height = h;
		width = w;
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	private double getMaxDomain(ArrayList<Series> series)
	{
		// Largest domain among all series, hidden ones included; 0 for an empty list.
		double maxDomain = 0;
		for (final Series currentSeries : series)
		{
			final double domain = currentSeries.getDomain();
			if (domain > maxDomain)
				maxDomain = domain;
		}
		return maxDomain;
	}
	
	/**
	 * This will return the largest range (y-value) of the data, scaled
	 * according to the current scale.
	 */
	private double getMaxRange(final ArrayList<Series> series)
	{
		double maxRange = 0;
		for (final Series currentSeries : series)
		{
			// The range goes through the same transform as the plotted data so the axis matches
			// it, e.g. a range of 10000 under Sqrt gives 100.
			final int rawRange = currentSeries.getRange();
			double range;
			switch (scale)
			{
				case Log:
					range = Math.log(rawRange);
					break;
				case Sqrt:
					range = Math.sqrt(rawRange);
					break;
				default:
					range = rawRange;
					break;
			}
			if (range > maxRange)
				maxRange = range;
		}
		return maxRange;
	}
	
	private int calculateWidthFromFontSize(String testString, int currentSize)
	{
		Rect bounds = new Rect();
		// Measures the drawn text bounds with a fresh Paint at the given size; callers truncate
		// the float size to an int first.
		Paint paint = new Paint();
		paint.setTextSize(currentSize);
		paint.getTextBounds(testString, 0, testString.length(), bounds);
		return (int) Math.ceil(bounds.width());
	}
	
	private int calculateHeightFromFontSize(String testString, int currentSize)
	{
		Rect bounds = new Rect();
		Paint paint = new Paint();
		paint.setTextSize(currentSize);
		paint.getTextBounds(testString, 0, testString.length(), bounds);
		// The height comes from the actual glyph bounds, so it depends on the characters, which is
		// why onDraw measures "yY".
		return (int) Math.ceil(bounds.height());
	}
	
	public void addSeries(Series series)
	{
		// Under the lock, marks the series visible, builds its scaled copy for the current scale
		// if it has data, and then listens for its changes.
		synchronized (this.series)
		{
			this.series.add(series);
			seriesVisibility.put(series.getID(), true);
			final int[] data = series.getData();
			if (data != null)
			{
				switch (scale)
				{
					case Normal:
						copyNormalValues(series.getID(), data);
						break;
					case Log:
						calculateLogValues(series.getID(), data);
						break;
					case Sqrt:
						calculateSqrtValues(series.getID(), data);
						break;
				}
			}
			series.addSeriesChangedListener(this);
			postInvalidate();
		}
	}
	
	protected void onDetachedFromWindow()
	{
		// Unregisters from every series and disconnects remote ones when the view leaves the
		// window.
		for (final Series currentSeries : series)
		{
			currentSeries.removeSeriesChangedListener(this);
			if (currentSeries instanceof Series.RemoteSeries)
				((Series.RemoteSeries) currentSeries).disconnect();
		}
		super.onDetachedFromWindow();
	}
	
	public boolean setSeriesVisibility(int seriesId, boolean visible)
	{
		// Only IDs that have already been added are accepted; for an unknown ID nothing changes
		// and false is returned.
		if(seriesVisibility.indexOfKey(seriesId) >= 0)
		{
		seriesVisibility.put(seriesId, visible);
		postInvalidate();
		return true;
		}
		return false;
	}
	
	/**
	 * This will add a title with white text.
	 */
	public void addTitle(String title)
	{
		synchronized (series)
		{
			titles.add(new Title(title));
			postInvalidate();
		}
	}
	
	/**
	 * This will add a title with the specified color.
	 * 
	 * @param color
	 *            the color of this title in the form 0xAARRGGBB. Use
	 *            {@link Color}.
	 */
	public void addTitle(String title, int color)
	{
		synchronized (series)
		{
			titles.add(new Title(title, color));
			postInvalidate();
		}
	}
	
	/**
	 * This will remove the title corresponding to the specified index.
	 */
	public void removeTitle(int index)
	{
		synchronized (series)
		{
			// ArrayList.remove throws IndexOutOfBoundsException for an index outside the list.
			titles.remove(index);
			postInvalidate();
		}
	}
	
	public void setDomainLabel(String label)
	{
		// Takes effect on the next redraw, since no invalidate is posted here.
		this.domainLabel = label;
	}
	
	public void setRangeLabel(String label)
	{
		this.rangeLabel = label;
	}
	
	public void setScale(final SpectraScale scale)
	{
		// Rebuilds every series' scaled data for the new scale before storing the scale. Passing
		// the current scale does nothing.
		if (scale != this.scale)
		{
			synchronized (series)
			{
				switch (scale)
				{
					case Normal:
						updateNormalScale();
						break;
					case Log:
						updateLogScale();
						break;
					case Sqrt:
						updateSqrtScale();
						break;
				}
			}
			postInvalidate();
			this.scale = scale;
		}
	}
	
	public void setNormalize(boolean normalize)
	{
		synchronized (series)
		{
			// Changes only the division applied in onDraw; the scaled data arrays stay as they
			// are.
			this.normalize = normalize;
			postInvalidate();
		}
	}
	
	private void updateLogScale()
	{
		for (final Series currentSeries : series)
			if (currentSeries.getData() != null)
				calculateLogValues(currentSeries.getID(), currentSeries.getData());
	}
	
	private void calculateLogValues(int seriesID, int[] data)
	{
		final int size = data.length;
		float[] logData = scaledData.get(seriesID);
		// Reuses the existing array when its length matches and replaces it otherwise. Math.log of
		// 0 gives negative infinity.
		if (logData == null || logData.length != size)
		{
			logData = new float[size];
			scaledData.put(seriesID, logData);
		}
		for (int i = 0; i < size; i++)
			logData[i] = (float) Math.log(data[i]);
	}
	
	private void updateSqrtScale()
	{
		for (final Series currentSeries : series)
			if (currentSeries.getData() != null)
				calculateSqrtValues(currentSeries.getID(), currentSeries.getData());
	}
	
	private void calculateSqrtValues(int seriesID, int[] data)
	{
		final int size = data.length;
		float[] sqrtData = scaledData.get(seriesID);
		if (sqrtData == null || sqrtData.length != size)
		{
			sqrtData = new float[size];
			scaledData.put(seriesID, sqrtData);
		}
		for (int i = 0; i < size; i++)
			sqrtData[i] = (float) Math.sqrt(data[i]);
	}
	
	private void updateNormalScale()
	{
		for (final Series currentSeries : series)
			if (currentSeries.getData() != null)
				copyNormalValues(currentSeries.getID(), currentSeries.getData());
	}
	
	private void copyNormalValues(int seriesID, int[] data)
	{
		final int size = data.length;
		float[] floatData = scaledData.get(seriesID);
		if (floatData == null || floatData.length != size)
		{
			floatData = new float[size];
			scaledData.put(seriesID, floatData);
		}
		for (int i = 0; i < size; i++)
			floatData[i] = data[i];
	}
	
	@Override
	public void dataUpdated(int seriesID, int[] newData, double domain)
	{
		// Rebuilds the changed series' scaled copy under the lock, so onDraw never plots a
		// half-written array.
		synchronized (series)
		{
			switch (scale)
			{
				case Normal:
					copyNormalValues(seriesID, newData);
					break;
				case Log:
					calculateLogValues(seriesID, newData);
					break;
				case Sqrt:
					calculateSqrtValues(seriesID, newData);
					break;
			}
			postInvalidate();
		}
	}
	
	@Override
	public void colorChanged(int seriesID, int color)
	{
		// A redraw is enough, because onDraw reads each series' colour on every frame.
		postInvalidate();
	}
	
	@Override
	public void domainChanged(int seriesID, double domain)
	{
		// A redraw is enough, because onDraw reads each series' domain on every frame.
		postInvalidate();
	}
	
	/**
	 * This should be placed at the top center of the spectra view.
	 */
	private static final class Title
	{
		private final String title;
		private final int color;
		
		public Title(String title, int color)
		{
			this.title = title;
			this.color = color;
		}
		
		public Title(String title)
		{
			this.title = title;
			// A title without a given colour is white.
			this.color = Color.WHITE;
		}
		
			
		public final String getTitle()
		{
			return title;
		}
		
		public final int getColor()
		{
			return color;
		}
	}
}
