package gov.welvovel.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * A view that draws real-time values as a waterfall of horizontal bars, with
 * the newest value at the top.
 * 
 */
public class WaterfallView extends View {
	private float waterfallStart, waterfallStop;
	private float height, width;
	private float smallTextSize, numberBorder, bottomTextSize;
	private float countTextSize;
	private float countTextHeight;
	private float alarmTextSize;
	private float alarmTextStop;
	private final Paint paint = new Paint();
	private final Rect bounds = new Rect();
	private String dataName;
	private String dataUnits;
	private final LinkedList<Double> values = new LinkedList<Double>();
	private double currentBackgroundCount = 0;
	private double alarmThreshold = 0;
	private int currentAlarmLevel = 0;
	private boolean enableGrayscale = false;
	private int maxDataPoints = DEFAULT_WATERFALL_MAX_SIZE;
	private ColorMatrixColorFilter filter = null;
	/**
	 * ANDed with an opaque color, each mask keeps its RGB and sets the alpha to the mask's top
	 * byte: 0xd0, 0x9f or 0x2f.
	 */
	private static final int TRANSPARENT_MASK = 0xd0ffffff;
	private static final int MID_TRANSPARENT_MASK = 0x9fffffff;
	private static final int VERY_TRANSPARENT_MASK = 0x2fffffff;
	public static int DEFAULT_WATERFALL_MAX_SIZE = 90;
	private static final DecimalFormat twoDForm = new DecimalFormat("#.##");

	public WaterfallView(Context context) {
		super(context);
		this.initialize(context);
	}

	public WaterfallView(Context context, AttributeSet attributeset) {
		super(context, attributeset);

		// Read the custom XML attributes
		this.dataName = attributeset.getAttributeValue(
				"http://gov.welvovel.api/schema", "dataName");
		this.dataUnits = attributeset.getAttributeValue(
				"http://gov.welvovel.api/schema", "dataUnits");

		String strThrshld = attributeset.getAttributeValue(
				"http://gov.welvovel.api/schema", "alarmThreshold");
		if (strThrshld != null) {
			// A non-numeric value makes Float.valueOf throw NumberFormatException out of the
			// constructor.
			this.alarmThreshold = Float.valueOf(strThrshld).floatValue();
		}

		boolean grayscale = attributeset.getAttributeBooleanValue(
				"http://gov.welvovel.api/schema", "grayScale", false);
		if (grayscale)
			this.setGrayScaleEnabled(true);

		this.initialize(context);

	}

	private void initialize(Context context) {
		// base parameters off of dp scale of device screen
		float dp = context.getResources().getDisplayMetrics().density;
		// For example, density 2 gives 20 px small text and 40 px bottom and count text.
		this.smallTextSize = 10 * dp;
		this.bottomTextSize = 20 * dp;
		// The left column is wide enough for two-digit time labels, which covers the default limit
		// of 90 rows.
		this.numberBorder = this
				.minimumWidthOfFontForString("00", (int) this.smallTextSize) + 5;
		this.countTextSize = 20 * dp;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float st = this.smallTextSize;
		float bts = this.bottomTextSize;
		float nb = this.numberBorder;
		float hgt = this.height;
		float wdt = this.width;
		float aTH = this.alarmTextSize;
		float wfStop = this.waterfallStop;
		float wfStart = this.waterfallStart;
		float aTS = this.alarmTextStop;

		paint.setTypeface(Typeface.DEFAULT);
		// Draw background (black)
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(0, 0, wdt, hgt, paint);
		paint.setColor(Color.DKGRAY); // Gray
		paint.setTextAlign(Paint.Align.LEFT);

		// Draw outlines
		canvas.drawLine(wdt, 0, wdt, hgt, paint); // Right
		canvas.drawLine(0, wfStart, wdt, wfStart, paint); // Top
		canvas.drawLine(0, wfStop, wdt, wfStop, paint); // Bottom
		canvas.drawLine(0, hgt, wdt, hgt, paint); // Bottom

		// Draw vertical border between waterfall and number region
		canvas.drawLine(nb, wfStart, nb, wfStop, paint); // Vertical

		// Draw waterfall
		int numDataPts = 0;
		double currentReading = 0;
		double dataMax = 0;
		synchronized (this.values) {
			numDataPts = this.values.size();
			if (numDataPts > 0)
				currentReading = this.values.getFirst();

			dataMax = this.getMax(this.values);
		}
		if (numDataPts > 0) {

			// Draw the data name label
			paint.setColor(Color.DKGRAY); // Gray
			paint.setTextSize((3 * bts) / 4);
			paint.setTextAlign(Paint.Align.CENTER);
			if (this.dataName != null)
				canvas.drawText(this.dataName, wdt / 2, (hgt - 2), paint);

			// Give data graph a ceiling of 5% above the current max, but not
			// below four times the background count or 1.1 times the alarm
			// threshold
			dataMax = Math.max(dataMax * 1.05, this.currentBackgroundCount * 4);
			// Example: a peak of 100, background 20 and threshold 120 give max(105, 80) = 105,
			// then max(105, 132) = 132. So 132 spans the full bar width.
			dataMax = Math.max(dataMax, this.alarmThreshold * 1.1);
			if (dataMax < this.currentBackgroundCount * 4)
				dataMax = this.currentBackgroundCount * 4;
			if (dataMax < this.alarmThreshold)
				dataMax = this.alarmThreshold;

			// Scale by this much
			float scaleFactor = (float) ((wdt - nb) / (dataMax > alarmThreshold ? dataMax
					: alarmThreshold));

			// Draw the current sample readout above the graph count values
			String currentReadingString = this.dataName + " - "
					+ this.twoDForm.format(currentReading);
			int currentReadingWidth = minimumWidthOfFontForString(
					currentReadingString, (int) this.countTextSize);
			int currentReadingStart = (int) ((wdt / 2) - (currentReadingWidth / 2));

			float startAlarm = nb;

			// Print the current sample readout
			paint.setTextSize(this.countTextSize);
			if (startAlarm > wdt / 2) // Data bar starts on right side
			{
				paint.setTextAlign(Paint.Align.RIGHT);
			} else {
				paint.setTextAlign(Paint.Align.LEFT);
			}
			paint.setColor(Color.WHITE);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			canvas.drawText(currentReadingString, currentReadingStart,
					wfStart - 5, paint);

			// Write y-axis labels (scale of the bars) vertically
			canvas.save();
			// Rotating -90 degrees about the text anchor makes the max label read bottom-to-top
			// along the right edge. save/restore keeps the rotation from reaching the bars.
			canvas.rotate(-90, wdt - st / 2, wfStop - 5);
			paint.setColor(Color.WHITE);
			paint.setTextSize(st);
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setTypeface(Typeface.DEFAULT);
			String textToWrite = this.twoDForm.format(dataMax);

			if (this.dataUnits != null)
				textToWrite = textToWrite + this.dataUnits;

			// Place the alarm threshold label below the rotated max label
			int labelWidth = minimumWidthOfFontForString(textToWrite,
					(int) st);
			// The rotated max label runs upward from wfStop - 5 for labelWidth pixels, so the
			// threshold label baseline goes 15 px above its top to keep the two apart.
			float thresholdTextStop = wfStop - labelWidth - 15;

			canvas.drawText(textToWrite, wdt - st / 2, wfStop - 5, paint);
			canvas.restore();

			// Draw bars
			paint.setTextSize(st);
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Paint.Align.LEFT);
			// Rows split the graph height among the values held now, so rows grow when there are
			// fewer values. For example, 300 px and 90 values gives about 3.33 px per row.
			float rowHeight = (wfStop - wfStart) / numDataPts;
			synchronized (this.values) {
				Iterator<Double> iter = this.values.iterator();
				int i = 0;
				while (iter.hasNext()) {
					// Row i (0 = newest) runs down from the top. Its bar starts at the number
					// border and is value * scaleFactor long.
					canvas.drawRect(nb, (i * rowHeight) + wfStart, (float) (nb
							+ (iter.next() * scaleFactor)), ((i + 1) * rowHeight)
							+ wfStart, paint);
					i++;
				}
			}

			// Draw y axis time label values, in seconds
			paint.setColor(Color.LTGRAY);
			paint.setTextSize(st);
			paint.setTextAlign(Paint.Align.LEFT);
			// Every 10th row is labelled at its lower edge, with each row counted as one second.
			// Row 30 is drawn in white.
			for (int i = 1; i <= numDataPts; i++) {
				if (i % 10 == 0) {
					if (i == 30)
						paint.setColor(Color.WHITE);

					else
						paint.setColor(Color.LTGRAY);

					canvas.drawText(Integer.toString(i), 2,
							(i * rowHeight) + wfStart, paint);
				}
			}
			// Draw measurement label
			paint.setColor(Color.LTGRAY);
			canvas.drawText("(s)", 4, hgt - 5, paint);

			// Draw background count line
			if (this.currentBackgroundCount >= 0) {
				paint.setColor(Color.GREEN & TRANSPARENT_MASK);
				paint.setStrokeWidth(3);
				float bgCounterStart = (float) (nb + (this.currentBackgroundCount * scaleFactor));
				canvas.drawLine(bgCounterStart, wfStart - 0, bgCounterStart, wfStop,
						paint);
				paint.setStrokeWidth(0);

				// Write background counts.
				paint.setTextAlign(Paint.Align.LEFT);
				paint.setTextSize(this.countTextSize);
				paint.setColor(Color.BLACK & MID_TRANSPARENT_MASK);
				String bgReading = "";
				// Whole numbers print without a fraction, so 12.0 shows as "12" and 12.5 as
				// "12.5".
				if (this.currentBackgroundCount == (int) this.currentBackgroundCount)
					bgReading = Integer
							.toString((int) this.currentBackgroundCount);

				else
					bgReading = Double.toString(this.currentBackgroundCount);

				this.paint.getTextBounds(bgReading, 0, bgReading.length(),
						this.bounds);
				// Past the middle of the view the backing box sits left of the line, otherwise
				// right of it, so it stays on screen.
				if (bgCounterStart > wdt / 2) {
					paint.setTextAlign(Paint.Align.RIGHT);
					bounds.offsetTo((int) bgCounterStart - bounds.width(),
							(int) ((wfStop - 1) - this.countTextHeight));

				} else
					bounds.offsetTo((int) bgCounterStart + 2,
							(int) ((wfStop - 1) - this.countTextHeight));

				canvas.drawRect(bounds, paint);
				paint.setColor((Color.GREEN & MID_TRANSPARENT_MASK));
				paint.setTextSize((int) (this.countTextSize * .9));

				canvas.drawText(bgReading, 2 + bgCounterStart, wfStop - 2, paint);

			}

			// Draw background count alarm level line
			if (this.alarmThreshold >= 0) {
				float alarmCounterStart = (float) (nb + (this.alarmThreshold * scaleFactor));
				paint.setColor(Color.RED & TRANSPARENT_MASK);
				paint.setStrokeWidth(1);

				// The threshold line is skipped when it would fall past the right edge. Its label
				// is still drawn.
				if (alarmCounterStart < wdt)
					canvas.drawLine(alarmCounterStart, wfStart,
							alarmCounterStart, wfStop, paint);
				paint.setStrokeWidth(0);

				// Write background count alarm levels.
				paint.setTextAlign(Paint.Align.LEFT);
				paint.setTextSize(this.countTextSize);
				paint.setColor(Color.BLACK & MID_TRANSPARENT_MASK);
				String alarmReading = "";
				if (this.alarmThreshold == (int) this.alarmThreshold)
					alarmReading = Integer.toString((int) this.alarmThreshold);

				else
					alarmReading = Double.toString(this.alarmThreshold);

				// Draw rectangle behind threshold text
				this.paint.getTextBounds(alarmReading, 0, alarmReading
						.length(), this.bounds);
				if (alarmCounterStart > wdt / 2) {
					this.paint.setTextAlign(Paint.Align.RIGHT);
					this.bounds.offsetTo((int) alarmCounterStart
							- bounds.width(), (int) (thresholdTextStop - this.countTextHeight));

				} else
					bounds.offsetTo((int) alarmCounterStart + 2,
							(int) (thresholdTextStop - this.countTextHeight));

				canvas.drawRect(this.bounds, this.paint);
				paint.setColor(Color.RED & MID_TRANSPARENT_MASK);
				paint.setTextSize((int) (this.countTextSize * .9));

				canvas.drawText(alarmReading, 2 + alarmCounterStart, thresholdTextStop - 1, paint);
			}

			// Draw alarm level readout, if any
			if (this.currentAlarmLevel > 0) {
				// Draw the whole thing...
				paint.setTextSize(aTH);
				// Level 3 or more is red, 2 is yellow and 1 is faint green.
				if (this.currentAlarmLevel >= 3) {
					paint.setColor(Color.RED & TRANSPARENT_MASK);
					paint.setTextAlign(Paint.Align.CENTER);

					canvas.drawText(Integer.toString(currentAlarmLevel),
							wdt / 2, aTS, paint);
				} else if (this.currentAlarmLevel > 1) {

					paint.setColor(Color.YELLOW & TRANSPARENT_MASK);
					paint.setTextAlign(Paint.Align.CENTER);

					canvas.drawText(Integer.toString(currentAlarmLevel),
							wdt / 2, aTS, paint);

				} else if (this.currentAlarmLevel > 0) {

					paint.setColor(Color.GREEN & VERY_TRANSPARENT_MASK);
					paint.setTextAlign(Paint.Align.CENTER);

					canvas.drawText(Integer.toString(currentAlarmLevel),
							wdt / 2, aTS, paint);

					paint.setColor(Color.WHITE);

				} else {
					paint.setColor(Color.GREEN & VERY_TRANSPARENT_MASK);
					paint.setTextAlign(Paint.Align.CENTER);

					canvas.drawText(Integer.toString(currentAlarmLevel),
							wdt / 2, aTS, paint);

					paint.setColor(Color.WHITE);
				}
			}
		} // number of data points

	} // end of method

	/**
	 * The text is measured at size 1000 and the size is scaled linearly. For example, 600 px wide
	 * at 1000 with a width of 60 gives 100. An empty string gives a zero-width bound, and the int
	 * division then throws ArithmeticException.
	 */
	private int minimumFontSizeToFitWidthForString(String string, int width) {
		Rect bounds = new Rect();
		Paint paint = new Paint();

		paint.setTextSize(1000);
		paint.getTextBounds(string, 0, string.length(), bounds);
		// Compute the new text size.
		return (int) Math.floor(1000 * width / bounds.width());
	}

	/**
	 * Same linear scaling as the width version, using bound height. The same division by zero
	 * applies to an empty string.
	 */
	private int minimumFontSizeToFitHeightForString(String string, int height) {
		Rect bounds = new Rect();
		Paint paint = new Paint();

		paint.setTextSize(1000);
		paint.getTextBounds(string, 0, string.length(), bounds);
		// Compute the new text size.
		return (int) Math.floor(1000 * height / bounds.height());
	}

	private int minimumWidthOfFontForString(String string, int size) {
		Rect bounds = new Rect();
		Paint paint = new Paint();

		paint.setTextSize(size);
		paint.getTextBounds(string, 0, string.length(), bounds);
		// Compute the text width.
		return (int) Math.ceil(bounds.width());
	}

	private int minimumHeightOfFontForString(String string, int size) {
		Rect bounds = new Rect();
		Paint paint = new Paint();

		paint.setTextSize(size);
		paint.getTextBounds(string, 0, string.length(), bounds);
		// Compute the text height.
		return (int) Math.ceil(bounds.height());
	}

	/**
	 * On an empty list this returns Integer.MIN_VALUE. onDraw only uses the result when at least
	 * one value is present.
	 */
	private double getMax(LinkedList<Double> vals) {
		double max = Integer.MIN_VALUE;
		Iterator<Double> i = vals.iterator();
		while (i.hasNext()) {
			double val = i.next();
			if (val > max)
				max = val;
		}
		if (max == 0)
			max = 0;

		return max;
	}

	@Override
	protected void onSizeChanged(int width, int height, int prevWidth,
			int prevHeight) {
		// Pixels run from 0 to size - 1, so the right and bottom outlines drawn at these values
		// fall inside the view.
		this.height = height - 1;
		this.width = width - 1;
		// In landscape, the alarm text size is set further down, once alarmTextStop and
		// waterfallStart are known.
		// In portrait, countTextSize keeps the dp-based value from initialize.
		if (this.height < this.width) // Landscape
		{
			// Determine text and pattern fill sizes.
			this.countTextSize = minimumFontSizeToFitHeightForString("00000",
					height / 7);

		} else
			// Portrait
			this.alarmTextSize = minimumFontSizeToFitWidthForString("0", width
					- (int) this.smallTextSize)
					* .75f;

		// Bottom of the graphing area, leaving room for the name label
		this.waterfallStop = this.height
				- minimumHeightOfFontForString("GOLF",
						((int) this.bottomTextSize + 1));

		// Top of the graphing area
		this.waterfallStart = this.minimumHeightOfFontForString("00000",
				((int) this.countTextSize)) * 1.3f;

		// This is used to lift the background and threshold label boxes above their text
		// baselines.
		this.countTextHeight = this.minimumHeightOfFontForString("00000",
				(int) this.countTextSize);

		// Baseline of the alarm level readout
		this.alarmTextStop = this.waterfallStop - this.countTextHeight * 2.5f;

		if (this.height < this.width) // Landscape
		{
			// Some factor for text size
			this.alarmTextSize = minimumFontSizeToFitHeightForString("0",
					(int) this.alarmTextStop - (int) this.waterfallStart - 5);
		}

		super.onSizeChanged(width, height, prevWidth, prevHeight);
	}

	// Public method for external classes to update waterfall with a single
	// value
	public void
			update(
					double newValue,
					double currentBackgroundCount,
					double alarmThreshold,
					int currentAlarmLevel)
	{

		// Only keep the latest background count and alarm values
		this.currentAlarmLevel = currentAlarmLevel;
		this.alarmThreshold = alarmThreshold;
		this.currentBackgroundCount = currentBackgroundCount;

		// Add the value to the list of values to be displayed
		synchronized (this.values) {
			// The newest value goes to the head, so getFirst in onDraw is the current reading and
			// removeLast drops the oldest.
			this.values.addFirst(newValue);

			// Drop the oldest value beyond the maximum number of data points
			if (this.values.size() > this.maxDataPoints)
			{
				this.values.removeLast();
			}
		}
		// postInvalidate lets this be called off the UI thread. The list is guarded by the same
		// lock onDraw takes.
		this.postInvalidate();

	}

	// Public method for external classes to update waterfall with multiple
	// values
	public
			void
			update(
					double[] newValue,
					double currentBackgroundCount,
					double alarmThreshold,
					int currentAlarmLevel)
	{
		this.currentBackgroundCount = currentBackgroundCount;

		// Only keep one alarm level lines
		this.alarmThreshold = alarmThreshold;
		this.currentAlarmLevel = currentAlarmLevel;

		// Add the value to the list of values to be displayed
		synchronized (this.values) {
			for (double val : newValue)
				this.values.addFirst(val);

			// Remove values beyond the maximum number of data points
			int excess = this.values.size() - this.maxDataPoints;
			for (int i = 0; i < excess; i++) {
				this.values.removeLast();
			}
		}

		this.postInvalidate();

	}

	/**
	 * Clears the data and background count and redraws the view
	 */
	public void clear() {
		synchronized (this.values) {
			this.values.clear();
		}
		this.currentBackgroundCount = 0;
		this.postInvalidate();
	}

	/**
	 * The new limit is applied on the next update call. A single-value update removes at most one
	 * entry, so lowering the limit shrinks the list by one per call.
	 */
	public void setMaxDataPoints(int num) {
		this.maxDataPoints = num;
	}

	/**
	 * Allows colors to be displayed in grayscale
	 * 
	 * @param enable
	 *            whether to draw in grayscale
	 */
	public void setGrayScaleEnabled(boolean enable) {
		if (enable) {
			if (!this.enableGrayscale) {
				if (this.filter == null) {

					ColorMatrix matrix = new ColorMatrix();
					// Saturation 0 turns every color drawn with the shared paint into gray.
					matrix.setSaturation(0);
					ColorMatrixColorFilter filter = new ColorMatrixColorFilter(
							matrix);

					paint.setColorFilter(filter);
				}
				this.enableGrayscale = true;
			}

		} else {
			// This clears any color filter on the paint, whichever way it was set.
			paint.setColorFilter(null);
			this.enableGrayscale = false;
		}
	}

	public void setDataName(String name) {
		this.dataName = name;
	}

	public void setDataUnits(String units) {
		// Units are stored wrapped, so "Hz" becomes " (Hz)" and is appended straight after the max
		// label.
		this.dataUnits = " (" + units + ")";
	}

}
