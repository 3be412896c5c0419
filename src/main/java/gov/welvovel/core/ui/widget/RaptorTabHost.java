/*
 * Adapts an Android TabHost to the IRaptorTabHost interface. RaptorView arguments are unwrapped to
 * Android Views before the matching TabHost or ViewGroup method runs, and returned Views are
 * wrapped back into RaptorViews. Tabs are built through TabSpecWrapper, which holds an Android
 * TabSpec: newRaptorTabSpec creates one, its setters forward to the spec and return the wrapper
 * for chaining, and addTab unwraps the spec again. Tab-change listeners and content factories are
 * adapted into anonymous Android callbacks.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorFrameLayout;
import gov.welvovel.api.ui.widget.IRaptorTabHost;
import gov.welvovel.api.ui.widget.tabhost.IRaptorOnTabChangeListener;
import gov.welvovel.api.ui.widget.tabhost.IRaptorTabContentFactory;
import gov.welvovel.api.ui.widget.tabhost.IRaptorTabSpec;
import gov.welvovel.core.ui.view.ViewParentWrapper;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.core.ui.view.view.RaptorOnClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnFocusChangeListener;
import gov.welvovel.core.ui.view.view.RaptorOnKeyListener;
import gov.welvovel.core.ui.view.view.RaptorOnLongClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnTouchListener;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

public class RaptorTabHost extends TabHost implements IRaptorTabHost,
		RaptorView.RemoteInstanceGenerator,
		RaptorViewGroup.RemoteInstanceGenerator {

	/**
	 * Taken from the constructing context and used by TabSpecWrapper to turn an icon resource id
	 * into a drawable.
	 */
	private final Resources contextResources;
	private IRaptorOnFocusChangeListener focusChangedListener;
	
	public RaptorTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		contextResources = context.getResources();
	}
	
	/**
	 * Unwrapped so the call resolves to the TabHost overload that takes an Android View.
	 */
	@Override
	public void addView(RaptorView child) {
		addView(ViewWrapper.unwrapView(child));
	}
	@Override
	public void addView(RaptorView child, int index) {
		addView(ViewWrapper.unwrapView(child), index);
	}
	@Override
	public void addView(RaptorView child, int width, int height) {
		addView(ViewWrapper.unwrapView(child), width, height);
	}
	@Override
	public void bringChildToFront(RaptorView child) {
		bringChildToFront(ViewWrapper.unwrapView(child));
	}
	@Override
	public void childDrawableStateChanged(RaptorView child) {
		childDrawableStateChanged(ViewWrapper.unwrapView(child));
	}
	@Override
	public void clearChildFocus(RaptorView child) {
		clearChildFocus(ViewWrapper.unwrapView(child));
	}
	/**
	 * Finds the focused Android view with findFocus and wraps it for the caller.
	 */
	@Override
	public RaptorView findFocusedRaptorView() {
		return ViewWrapper.getRaptorView(findFocus());
	}
	@Override
	public RaptorView focusSearch(RaptorView focused, int direction) {
		return ViewWrapper.getRaptorView(focusSearch(ViewWrapper.unwrapView(focused), direction));
	}
	@Override
	public RaptorView getRaptorChildAt(int index) {
		return ViewWrapper.getRaptorView(getChildAt(index));
	}
	@Override
	public int indexOfChild(RaptorView child) {
		return indexOfChild(ViewWrapper.unwrapView(child));
	}
	@Override
	public void removeView(RaptorView view) {
		removeView(ViewWrapper.unwrapView(view));
	}
	@Override
	public void focusableViewAvailable(RaptorView v) {
		focusableViewAvailable(ViewWrapper.unwrapView(v));
	}
	@Override
	public boolean getChildVisibleRect(RaptorView child, Rect r, Point offset) {
		return getChildVisibleRect(ViewWrapper.unwrapView(child), r, offset);
	}
	@Override
	public IRaptorViewParent getRaptorParent() {
		return ViewWrapper.getViewRaptorParent(this);
	}
	@Override
	public void invalidateChild(RaptorView child, Rect r) {
		invalidateChild(ViewWrapper.unwrapView(child), r);
	}
	/**
	 * Hands the whole step to ViewParentWrapper with this host, rather than calling
	 * invalidateChildInParent here.
	 */
	@Override
	public IRaptorViewParent invalidateRaptorChildInParent(int[] location,
			Rect r) {
		return ViewParentWrapper.invalidateViewGroupChildInParent(this, location, r);
	}
	@Override
	public void recomputeViewAttributes(RaptorView child) {
		recomputeViewAttributes(ViewWrapper.unwrapView(child));
	}
	@Override
	public void requestChildFocus(RaptorView child, RaptorView focused) {
		requestChildFocus(ViewWrapper.unwrapView(child), ViewWrapper.unwrapView(focused));
	}
	@Override
	public boolean requestChildRectangleOnScreen(RaptorView child, Rect rectangle,
			boolean immediate) {
		return requestChildRectangleOnScreen(ViewWrapper.unwrapView(child), rectangle, immediate);
	}
	@Override
	public void requestTransparentRegion(RaptorView child) {
		requestTransparentRegion(ViewWrapper.unwrapView(child));
	}
	@Override
	public RaptorView findRaptorViewById(int id) {
		return ViewWrapper.findViewRaptorViewById(this, id);
	}
	@Override
	public IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
		return focusChangedListener;
	}
	@Override
	public RaptorView getRootRaptorView() {
		return ViewWrapper.getViewRootRaptorView(this);
	}
	/**
	 * The listener must be a RaptorOnClickListener or null, or the cast throws ClassCastException.
	 * The focus, key, long-click and touch setters follow the same rule.
	 */
	@Override
	public void setOnClickListener(IRaptorOnClickListener listener) {
		super.setOnClickListener((RaptorOnClickListener)listener);
	}
	/**
	 * Recorded for getRaptorOnFocusChangeListener, while Android receives the cast listener.
	 */
	@Override
	public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
		focusChangedListener = l;
		
		super.setOnFocusChangeListener((RaptorOnFocusChangeListener)l);
	}

	/**
	 * Only a TabSpecWrapper made by newRaptorTabSpec passes the cast, and the Android TabSpec
	 * inside it is what gets added.
	 */
	@Override
	public void addTab(IRaptorTabSpec tabSpec) {
		addTab(((TabSpecWrapper)tabSpec).getTabSpec());
	}

	@Override
	public RaptorView getCurrentTabRaptorView() {
		return ViewWrapper.getRaptorView(getCurrentTabView());
	}

	@Override
	public RaptorView getCurrentRaptorView() {
		return ViewWrapper.getRaptorView(getCurrentView());
	}
	
	@Override
	public IRaptorTabSpec newRaptorTabSpec(String tag) {
		return new TabSpecWrapper(newTabSpec(tag));
	}
	
	/**
	 * Wraps the interface listener in an Android OnTabChangeListener that forwards the tab id. A
	 * null argument passes null on, clearing Android's listener.
	 */
	@Override
	public void setOnTabChangedListener(final IRaptorOnTabChangeListener l) {
		OnTabChangeListener tabChangeListener = null;
		
		if (l != null) {
			tabChangeListener = new OnTabChangeListener() {
				@Override
				public void onTabChanged(String tabId) {
					l.onTabChanged(tabId);
				}
			};
		}
		setOnTabChangedListener(tabChangeListener);
	}
	
	@Override
	public void setOnKeyListener(IRaptorOnKeyListener l) {
		super.setOnKeyListener((RaptorOnKeyListener)l);
	}
	@Override
	public void setOnLongClickListener(IRaptorOnLongClickListener l) {
		super.setOnLongClickListener((RaptorOnLongClickListener)l);
	}
	@Override
	public void setOnTouchListener(IRaptorOnTouchListener l) {
		super.setOnTouchListener((RaptorOnTouchListener)l);
	}

	/**
	 * Both generator methods return IRaptorTabHost.Remote.getInstance(this).
	 */
	@Override
	public RaptorViewGroup getRaptorViewGroupInstance() {
		return IRaptorTabHost.Remote.getInstance(this);
	}

	@Override
	public RaptorView getRaptorViewInstance() {
		return IRaptorTabHost.Remote.getInstance(this);
	}

	/**
	 * Casts Android's tab content view, so that view must be a class implementing
	 * IRaptorFrameLayout or the cast throws.
	 */
	@Override
	public IRaptorFrameLayout getTabContentRaptorView() {
		return (IRaptorFrameLayout)getTabContentView();
	}
	
	/**
	 * Non-static so the icon form of setIndicator can reach the host's contextResources; each
	 * setter changes the held spec and returns this for chaining.
	 */
	private final class TabSpecWrapper implements IRaptorTabSpec {
		
		private final TabSpec spec;
		
		public TabSpecWrapper(TabSpec spec) {
			this.spec = spec;
		}
		
		public TabSpec getTabSpec() {
			return spec;
		}

		@Override
		public String getTag() {
			return spec.getTag();
		}

		@Override
		public IRaptorTabSpec setContent(int viewId) {
			this.spec.setContent(viewId);
			
			return this;
		}

		@Override
		public IRaptorTabSpec setContent(final IRaptorTabContentFactory contentFactory) {
			// Adapts the factory so Android receives the unwrapped View built for a tag, and a
			// null factory reaches the spec as null.
			TabContentFactory factory = null;
			
			if (contentFactory != null) {
				factory = new TabContentFactory() {
					@Override
					public View createTabContent(String tag) {
						return ViewWrapper.unwrapView(contentFactory.createTabContent(tag));
					}
				};
			}
			
			this.spec.setContent(factory);
			
			return this;
		}

		@Override
		public IRaptorTabSpec setIndicator(CharSequence label) {
			this.spec.setIndicator(label);
			
			return this;
		}

		@Override
		public IRaptorTabSpec setIndicator(RaptorView view) {
			this.spec.setIndicator(ViewWrapper.unwrapView(view));
			
			return this;
		}

		@Override
		public IRaptorTabSpec setIndicator(CharSequence label, int icon) {
			// Looks up the icon in the host's resources; an unknown id makes getDrawable throw
			// Resources.NotFoundException.
			this.spec.setIndicator(label, contextResources.getDrawable(icon));
			
			return this;
		}
	}
}
