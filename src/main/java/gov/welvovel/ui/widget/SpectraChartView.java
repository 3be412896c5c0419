/*
 * Builds a spectrum chart widget: a SpectraView fills the top, and a bottom strip holds a column
 * of chart controls, a divider and a scrolling legend. Adding a series registers it with the chart
 * and creates a legend item whose checkbox and colour swatch mirror that series. Legend items are
 * held in a queue until the first layout pass, then packed into wrapping rows. Checkbox listeners
 * carry visibility, normalize and category toggles into the chart, and the public setters mostly
 * drive those same checkboxes, so the controls and the chart stay in step. A spinner adapter maps
 * SpectraScale values to chart scales.
 */
package gov.welvovel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import gov.welvovel.api.ui.widget.spectraview.ISeriesChangedListener;

import java.util.ArrayList;
import java.util.HashMap;

public class SpectraChartView extends RelativeLayout implements ISeriesChangedListener {

	private SpectraView spectra;
	
	private DisplayMetrics dm;
	
	private RelativeLayout.LayoutParams spectraParams;	
	private LinearLayout.LayoutParams scrollerLayoutParams;
	

	/**
	 * Stays -1 until the first onLayout; a negative value tells addSeries that legend items must
	 * wait in preInflateRows.
	 */
	private int width = -1;
	private int rowColorWidth;
	private int rowColorHeight;
	private int rowColorPadding;
	private int rowMargin;

	
	/**
	 * Keyed by series ID; each value is a legend item whose child 0 is the checkbox and child 1 is
	 * the colour swatch.
	 */
	private final SparseArray<LinearLayout> legendRows = new SparseArray<LinearLayout>();
	private final ArrayList<LinearLayout> preInflateRows = new ArrayList<LinearLayout>();
	/**
	 * Maps a category name to the legend checkboxes of its series, so one category toggle can set
	 * them all.
	 */
	private final HashMap<String, ArrayList<CheckBox>> categories = new HashMap<String, ArrayList<CheckBox>>();

	private LinearLayout legend;
	private LinearLayout chartControls;
	private CheckBox normalizeToggle;
	private Spinner scaleSpinner;
	
	private ScrollView legendScroller;

	
	public SpectraChartView(Context context) {
		super(context);
		initialize(context);
	}
	
	public SpectraChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}
	
	/**
	 * Converts the fixed dp sizes to whole pixels once. At density 2 that gives a 70x4 px swatch,
	 * 10 px padding and 20 px margins, truncated by the int cast.
	 */
	private void initialize(Context context) {
		dm = context.getResources().getDisplayMetrics();
		rowColorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
		rowColorWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, dm);
		rowColorPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
		rowMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
		
		initializeLayout(context);
	}
	
	
	@SuppressWarnings("deprecation")
	private void initializeLayout(Context context) {
		LinearLayout bottomStuff = new LinearLayout(context);
		// The id lets the chart be placed ABOVE this strip; without it the chart would overlap the
		// controls and legend.
		bottomStuff.setId(1);
		
		LayoutParams bottomParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		bottomParams.addRule(ALIGN_PARENT_BOTTOM);

		addView(bottomStuff, bottomParams);
		
		
		legendScroller = new ScrollView(context);
		
		chartControls = new LinearLayout(context);
		chartControls.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams controlsParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		controlsParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
		
		// The strip keeps LinearLayout's default horizontal orientation, so controls, divider and
		// legend scroller sit side by side in the order they are added.
		bottomStuff.addView(chartControls, controlsParams);
		
		scaleSpinner = new Spinner(context);
		
		normalizeToggle = new CheckBox(context);
		normalizeToggle.setText("Normalize");
		normalizeToggle.setChecked(false);
		// The listener reads the spectra field when it fires, so it works although the chart is
		// created further down.
		normalizeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				spectra.setNormalize(isChecked);
			}
		});
		
		chartControls.addView(scaleSpinner);
		chartControls.addView(normalizeToggle);
		
		View legendDivider = new View(context);
		legendDivider.setBackgroundResource(android.R.color.background_light);
		
		bottomStuff.addView(legendDivider, new LinearLayout.LayoutParams(1, LayoutParams.MATCH_PARENT));
		
		scrollerLayoutParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
	
		bottomStuff.addView(legendScroller, scrollerLayoutParams);
		
		spectra = new SpectraView(context);
		spectraParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		spectraParams.addRule(ALIGN_PARENT_TOP);
		spectraParams.addRule(ALIGN_PARENT_RIGHT);
		spectraParams.addRule(ABOVE, bottomStuff.getId());
		
		addView(spectra, spectraParams);
		
		// The adapter both lists the scales and reacts to a selection, so the spinner's positions
		// match SpectraScale ordinals.
		ScaleAdapter adapter = new ScaleAdapter(spectra);
		scaleSpinner.setAdapter(adapter);
		scaleSpinner.setOnItemSelectedListener(adapter);
		

		legend = new LinearLayout(context);
		legend.setOrientation(LinearLayout.VERTICAL);
		
		legendScroller.addView(legend, new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		
	}
	
	
	
	/**
	 * Item views are built at once, but placing one needs the legend's measured width, so before
	 * the first layout it goes into preInflateRows. A category toggle is created the first time
	 * its category appears, starting checked like the item checkboxes.
	 */
	public void addSeries(Series series) {

		spectra.addSeries(series);
		
		LinearLayout legendItem = initializeItemLayout();
		legendItem.getChildAt(1).setBackgroundColor(series.getColor());
		
		CheckBox check = (CheckBox) legendItem.getChildAt(0);
		check.setTag(series);
		check.setText(series.getLabel());
		
		check.setOnCheckedChangeListener(legendVisibilityListener);
		
		legendRows.put(series.getID(), legendItem);
		if(width >= 0)
			addLegendItem(legendItem, series.getID());
		else
			preInflateRows.add(legendItem);
		
		ArrayList<CheckBox> category = categories.get(series.getCategory());
		
		if(category == null) {
			category = new ArrayList<CheckBox>();
			categories.put(series.getCategory(), category);
			
			CheckBox categoryToggle = new CheckBox(chartControls.getContext());
			categoryToggle.setText(series.getCategory());
			categoryToggle.setChecked(true);
			categoryToggle.setOnCheckedChangeListener(categoryVisibilityListener);
			chartControls.addView(categoryToggle);
		}
		
		category.add(check);
	}
	
	private final CompoundButton.OnCheckedChangeListener legendVisibilityListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			spectra.setSeriesVisibility(
					((Series) buttonView.getTag()).getID(),
					isChecked);
		}
	};
	
	/**
	 * Setting each member checkbox fires legendVisibilityListener, which hides or shows that
	 * series in the chart.
	 */
	private final CompoundButton.OnCheckedChangeListener categoryVisibilityListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			ArrayList<CheckBox> category = categories.get(buttonView.getText());
			
			for(CheckBox check : category)
				check.setChecked(isChecked);
		}
	};
	
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		width = r - l;
		
		for(LinearLayout row : preInflateRows) {
			addLegendItem(row,
					((Series) row.getChildAt(0).getTag()).getID());
		}
		
		preInflateRows.clear();
	}
	
	/**
	 * measure(0, 0) asks for the natural size with no limits. A new row starts when the space left
	 * is not larger than the item: with a 600 px legend, a 450 px row and a 160 px item, 150 <=
	 * 160 opens a new row. With no rows yet, getChildAt(-1) gives null, which also opens one.
	 */
	private void addLegendItem(LinearLayout legendItem, int seriesID) {
		
		legendItem.measure(0, 0);
		LinearLayout currentRow = (LinearLayout) legend.getChildAt(legend.getChildCount() - 1);
		
		if(currentRow == null ||
				(legend.getMeasuredWidth() - currentRow.getMeasuredWidth()) <= legendItem.getMeasuredWidth()) {
			currentRow = new LinearLayout(getContext());
			legend.addView(currentRow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		
		currentRow.addView(legendItem);
		currentRow.measure(0, 0);
		
		// When the third row appears, the scroller's height is fixed to the taller of the controls
		// and the legend. Later rows do not change it, so they must be scrolled into view.
		if(legend.getChildCount() == 3) {
			legend.measure(MeasureSpec.makeMeasureSpec(legend.getMeasuredWidth(), MeasureSpec.EXACTLY), 0);
			chartControls.measure(0, 0);

			if(chartControls.getMeasuredHeight() > legend.getMeasuredHeight())
				scrollerLayoutParams.height = chartControls.getMeasuredHeight();
			else
				scrollerLayoutParams.height = legend.getMeasuredHeight();
			
			legendScroller.setLayoutParams(scrollerLayoutParams);	
		}
		
		legendRows.put(seriesID, legendItem);
	}
	
	/**
	 * Callers rely on the child order: checkbox at index 0, swatch at index 1.
	 */
	public LinearLayout initializeItemLayout() {
		Context context = getContext();
		LinearLayout legendRow = new LinearLayout(context);
		legendRow.setOrientation(LinearLayout.HORIZONTAL);
		legendRow.setGravity(Gravity.CENTER_VERTICAL);
		
		CheckBox check = new CheckBox(context);
		check.setChecked(true);
		check.setPadding(0, 0, rowColorPadding, 0);
		ViewGroup.LayoutParams checkParams = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		
		legendRow.addView(check, checkParams);
		
		
		View seriesColor = new View(context);
		LayoutParams colorParams = new RelativeLayout.LayoutParams(rowColorWidth, rowColorHeight);
		
		legendRow.addView(seriesColor, colorParams);
	
		LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		rowLayoutParams.setMargins(rowMargin, 0, rowMargin, 0);
		legendRow.setLayoutParams(rowLayoutParams);
		
		return legendRow;
	}
	
	
	/**
	 * The checkbox is updated only when the chart accepts the change. setChecked then fires
	 * legendVisibilityListener if the state really changed, and that forwards the same visibility
	 * to the chart again.
	 */
	public boolean setSeriesVisibility(int seriesID, boolean visible) {
		
		if(spectra.setSeriesVisibility(seriesID, visible)) {
			LinearLayout row = legendRows.get(seriesID);
			CheckBox check = (CheckBox) row.getChildAt(0);
			check.setChecked(visible);
			return true;
		}
		
		return false;
	}
	
	
	public void setDomainLabel(String label) {
		spectra.setDomainLabel(label);
	}
	
	public void setRangeLabel(String label) {
		spectra.setRangeLabel(label);
	}

	public void addTitle(String title) {
		spectra.addTitle(title);
	}

	public void addTitle(String title, int color) {
		spectra.addTitle(title, color);
	}

	public void removeTitle(int index) {
		spectra.removeTitle(index);
	}

	public void setScale(final SpectraScale scale) {
		// Remote callers arrive on a binder thread, so the spinner is moved on the UI thread; its
		// listener then sets the same scale again, which the chart ignores.
		scaleSpinner.post(new Runnable() {
			@Override
			public void run() {
				scaleSpinner.setSelection(scale.ordinal());
			}
		});
		spectra.setScale(scale);
	}
	
	/**
	 * Goes through the checkbox so its listener updates the chart and the control shows the new
	 * state.
	 */
	public void setNormalize(boolean normalize) {
		normalizeToggle.setChecked(normalize);
	}
	
	public void showLegend(boolean visible) {
		
		if(visible)
			legendScroller.setVisibility(VISIBLE);
		else
			legendScroller.setVisibility(GONE);
	}
	
	/**
	 * Units are matched without regard to case, and unknown units leave the height unchanged. For
	 * example, 100 "dp" at density 2 sets a 200 px scroller.
	 */
	public void setLegendHeight(int height, String units) {
		int unit = -1;
		
		if(units.equalsIgnoreCase("px"))
			unit = TypedValue.COMPLEX_UNIT_PX;
		else if(units.equalsIgnoreCase("sp"))
			unit = TypedValue.COMPLEX_UNIT_SP;
		else if(units.equalsIgnoreCase("dp") || units.equalsIgnoreCase("dip"))
			unit = TypedValue.COMPLEX_UNIT_DIP;
		
		if(unit >= 0) {
			float pixels = TypedValue.applyDimension(unit, height, dm);
			scrollerLayoutParams.height = (int) pixels;
			legendScroller.setLayoutParams(scrollerLayoutParams);
		}
		
	}
	
	@Override
	public void dataUpdated(int seriesID, int[] newData, double domain) {	}
	
	@Override
	public void colorChanged(int seriesID, int color) {
		// Recolours the swatch so the legend matches the chart line.
		legendRows.get(seriesID).getChildAt(1).setBackgroundColor(color);
	}
	
	@Override
	public void domainChanged(int seriesID, double domain) { }
	
	
	
	
	
	/**
	 * Positions index straight into SpectraScale.values(), so a position equals the scale's
	 * ordinal, which setScale relies on when it selects by ordinal.
	 */
	private static final class ScaleAdapter extends BaseAdapter implements AdapterView.OnItemSelectedListener {
		
		private final SpectraScale[] scaleValues = SpectraScale.values();
		private final float dropDownTextSize;
		
		private final SpectraView spectra;
		
		public ScaleAdapter(SpectraView spectra) {
			this.spectra = spectra;
			
			DisplayMetrics dm = spectra.getResources().getDisplayMetrics();
			// Scales 10 by screen density, e.g. 20 at density 2, before it is passed to
			// setTextSize.
			dropDownTextSize = 10 * dm.density;
		}

		@Override
		public int getCount() {
			return scaleValues.length;
		}

		@Override
		public Object getItem(int position) {
			return scaleValues[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView == null)
				convertView = new TextView(parent.getContext());
			
			((TextView) convertView).setText(scaleValues[position].name());
			return convertView;
		}
		
		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			// BaseAdapter builds drop-down views through getView, so this is always the TextView
			// created there.
			TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
			tv.setTextSize(dropDownTextSize);
			return tv;
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			spectra.setScale(scaleValues[position]);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			// With no selection the chart falls back to the Normal scale.
			spectra.setScale(SpectraScale.Normal);
		}
	}
}
