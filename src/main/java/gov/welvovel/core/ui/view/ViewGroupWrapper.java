/*
 * Adapts an Android ViewGroup to the IRaptorViewGroup interface by forwarding calls to the wrapped
 * group in realView. RaptorView arguments are unwrapped to Android Views on the way in, and
 * returned Views are turned back into RaptorViews on the way out. Several static helpers take the
 * ViewGroup explicitly, and the instance methods pass their own group to them, so the same
 * conversion can be used without a wrapper object. A static weak map caches one wrapper per group,
 * and the remote forms handed out are built by IRaptorViewGroup.Remote.getInstance.
 */
package gov.welvovel.core.ui.view;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import gov.welvovel.api.ui.view.IRaptorViewGroup;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import org.apache.log4j.Logger;

/**
 * Wraps an Android ViewGroup so that it can be used in the Raptor framework.
 */
public class ViewGroupWrapper<T extends ViewGroup> extends ViewWrapper<T> 
													implements IRaptorViewGroup, 
															   RaptorView.RemoteInstanceGenerator,
															   RaptorViewGroup.RemoteInstanceGenerator
{
	private static final Logger logger = Logger.getLogger(ViewGroupWrapper.class);
	
	/**
	 * One wrapper per ViewGroup, so repeated wrapping of the same group returns the same object.
	 * Keys and wrappers are weakly held and the group holds its wrapper, so an entry can be
	 * dropped once its ViewGroup is otherwise unreachable.
	 */
	private static final WeakHashMap<ViewGroup, WeakReference<ViewGroupWrapper<ViewGroup>>> wrappedViewGroups = new WeakHashMap<ViewGroup, WeakReference<ViewGroupWrapper<ViewGroup>>>();

	/**
	 * Returns null for null. A group that can produce its own remote instance supplies it
	 * directly; any other group is first wrapped, reusing a cached wrapper where one exists, and
	 * then turned into its remote form.
	 */
	public static final RaptorViewGroup getRaptorViewGroup(ViewGroup vg)
	{
		if(vg == null)
			return null;
		else if(vg instanceof RaptorViewGroup.RemoteInstanceGenerator)
			return ((RaptorViewGroup.RemoteInstanceGenerator)vg).getRaptorViewGroupInstance();
		else
			return IRaptorViewGroup.Remote.getInstance(wrapViewGroup(vg));				
	}
	
	/**
	 * A missing entry and a reference whose wrapper was already collected both yield null, so a
	 * fresh wrapper is built and stored over the stale entry. For example, wrapping the same group
	 * twice while the first wrapper is still reachable returns that same object.
	 */
	public static final ViewGroupWrapper<ViewGroup> wrapViewGroup(ViewGroup vg)
	{
		WeakReference<ViewGroupWrapper<ViewGroup>> ref = wrappedViewGroups.get(vg);
		ViewGroupWrapper<ViewGroup> wrapper = (ref == null) ? null : ref.get();
		
		if(wrapper == null)
		{
			wrapper = new ViewGroupWrapper<ViewGroup>(vg);
			wrappedViewGroups.put(vg, new WeakReference<ViewGroupWrapper<ViewGroup>>(wrapper));
		}
		return wrapper;
	}
	
	/**
	 * Reverses wrapping by checking the remote's local interface. The ViewGroup test comes first,
	 * for groups that implement IRaptorViewGroup themselves; a ViewGroupWrapper yields its held
	 * view; anything else is logged and gives null.
	 */
	public static final ViewGroup unwrapViewGroup(RaptorViewGroup vg)
	{
		if(vg == null)
			return null;
		
		IRaptorViewGroup localViewGroup = vg.getLocalInterface();
		
		if(localViewGroup instanceof ViewGroup)
		{
			return (ViewGroup)localViewGroup;
		}
		else if(localViewGroup instanceof ViewGroupWrapper)
		{
			return ((ViewGroupWrapper<?>)localViewGroup).getView();
		}
		else
		{
			logger.error("can't extract a ViewGroup from RaptorViewGroup " + vg.getClass().getName());
			return null;
		}
	}
	
	public ViewGroupWrapper(T viewGroup) {
		super(viewGroup);
	}
	
	@Override
	public boolean addStatesFromChildren()
	{
		// realView is cast back to ViewGroup in every forwarding method; the constructor accepts
		// only a ViewGroup subtype.
		return ((ViewGroup)realView).addStatesFromChildren();
	}
	
	/**
	 * When unwrapView returns null, nothing is added and no error is raised. The other static
	 * helpers that take a group and a RaptorView follow the same null check.
	 */
	public static final void addViewToGroup(ViewGroup vg, RaptorView raptorView)
	{
		View view = ViewWrapper.unwrapView(raptorView);
		if(view != null)
			vg.addView(view);
	}
	
	@Override
	public void addView(RaptorView raptorView)
	{
		addViewToGroup((ViewGroup)realView, raptorView);
	}	
	
	/**
	 * index goes straight to ViewGroup.addView, where -1 appends the child at the end.
	 */
	public static final void addViewToGroupWithIndex(ViewGroup vg, RaptorView raptorView, int index)
	{
		View view = ViewWrapper.unwrapView(raptorView);
		if(view != null)
			vg.addView(view, index);
	}
	
	@Override
	public void addView(RaptorView raptorView, int index)
	{
		addViewToGroupWithIndex((ViewGroup)realView, raptorView, index);
	}
	
	/**
	 * Takes width before height, matching ViewGroup.addView(View, int, int), which gives the child
	 * default layout params of that size.
	 */
	public static final void addViewToGroupWithHeightAndWidth(ViewGroup vg, RaptorView raptorView, int width, int height)
	{
		View view = ViewWrapper.unwrapView(raptorView);
		if(view != null)
			vg.addView(view, width, height);
	}
	
	@Override
	public void addView(RaptorView raptorView, int width, int height)
	{
		addViewToGroupWithHeightAndWidth((ViewGroup)realView, raptorView, width, height);
	}
	
	public static final void bringGroupChildToFront(ViewGroup vg, RaptorView raptorView)
	{
		View view = ViewWrapper.unwrapView(raptorView);
		if(view != null)
			vg.bringChildToFront(view);
	}
	
	@Override
	public void bringChildToFront(RaptorView raptorView)
	{
		bringGroupChildToFront((ViewGroup)realView, raptorView);
	}
	
	public static final void groupChildDrawableStateChanged(ViewGroup vg, RaptorView raptorView)
	{
		View view = ViewWrapper.unwrapView(raptorView);
		if(view != null)
			vg.childDrawableStateChanged(view);
	}
	
	@Override
	public void childDrawableStateChanged(RaptorView raptorView)
	{
		groupChildDrawableStateChanged((ViewGroup)realView, raptorView);
	}
	
	public static final void clearGroupChildFocuss(ViewGroup vg, RaptorView raptorView)
	{
		View view = ViewWrapper.unwrapView(raptorView);
		if(view != null)
			vg.clearChildFocus(view);
	}
	
	@Override
	public void clearChildFocus(RaptorView raptorView)
	{
		clearGroupChildFocuss((ViewGroup)realView, raptorView);
	}
	
	@Override
	public void clearDisappearingChildren()
	{
		((ViewGroup)realView).clearDisappearingChildren();
	}

	/**
	 * Uses the same IRaptorViewGroup.Remote call as getRaptorViewGroupInstance, so a caller asking
	 * only for a RaptorView still gets the group's remote form.
	 */
	@Override
	public RaptorView getRaptorViewInstance()
	{
		return IRaptorViewGroup.Remote.getInstance(this);
	}
	
	@Override
	public void clearFocus()
	{
		((ViewGroup)realView).clearFocus();
	}
	
	/**
	 * findFocus may return the group itself, or null when nothing inside it has focus; either
	 * result is passed to getRaptorView as is.
	 */
	public static final RaptorView findViewGroupFocusedRaptorView(ViewGroup vg)
	{
		return ViewWrapper.getRaptorView(vg.findFocus());
	}
	
	@Override
	public RaptorView findFocusedRaptorView()
	{
		return findViewGroupFocusedRaptorView((ViewGroup)realView);
	}
	
	/**
	 * Makes a round trip: the focused RaptorView is unwrapped for Android's focus search, and the
	 * View it picks is converted back.
	 */
	@Override
	public RaptorView focusSearch(RaptorView focused, int direction)
	{
		View result = ((ViewGroup)realView).focusSearch(ViewWrapper.unwrapView(focused), direction);		
		return ViewWrapper.getRaptorView(result);
	}
	
	@Override
	public int getChildCount()
	{
		return ((ViewGroup)realView).getChildCount();
	}
	
	@Override
	public RaptorView getRaptorChildAt(int index)
	{
		// getChildAt returns null for an index outside 0 to getChildCount()-1, and that null goes
		// to getRaptorView unchanged.
		return ViewWrapper.getRaptorView(((ViewGroup)realView).getChildAt(index));
	}

	@Override
	public int indexOfChild(RaptorView view)
	{
		// Gives -1 when the unwrapped view is not a direct child of this group.
		return ((ViewGroup)realView).indexOfChild(ViewWrapper.unwrapView(view));
	}
	
	@Override
	public void removeAllViews()
	{
		((ViewGroup)realView).removeAllViews();
	}
	
	@Override
	public void removeView(RaptorView view)
	{
		((ViewGroup)realView).removeView(ViewWrapper.unwrapView(view));
	}
	
	@Override
	public void removeViewAt(int index)
	{
		((ViewGroup)realView).removeViewAt(index);
	}
	
	@Override
	public void removeViews(int start, int count)
	{
		((ViewGroup)realView).removeViews(start, count);
	}
	
	@Override
	public void focusableViewAvailable(RaptorView v)
	{
		((ViewGroup)realView).focusableViewAvailable(ViewWrapper.unwrapView(v));
	}
	
	@Override
	public boolean getChildVisibleRect(RaptorView child, Rect r, Point offset)
	{
		return ((ViewGroup)realView).getChildVisibleRect(ViewWrapper.unwrapView(child), r, offset);
	}
	
	@Override
	public void invalidateChild(RaptorView child, Rect r)
	{
		((ViewGroup)realView).invalidateChild(ViewWrapper.unwrapView(child), r);
	}
	
	@Override
	public IRaptorViewParent invalidateRaptorChildInParent(int[] location, Rect r)
	{
		// Delegates to ViewParentWrapper, so the returned ancestor is converted to
		// IRaptorViewParent by the same rule used for non-group parents.
		return ViewParentWrapper.invalidateViewGroupChildInParent((ViewParent)realView, location, r);
	}
	
	@Override
	public boolean isLayoutRequested()
	{
		return ((ViewGroup)realView).isLayoutRequested();
	}
	
	@Override
	public void recomputeViewAttributes(RaptorView child)
	{
		((ViewGroup)realView).recomputeViewAttributes(ViewWrapper.unwrapView(child));
	}
	
	@Override
	public void requestChildFocus(RaptorView child, RaptorView focused)
	{
		((ViewGroup)realView).requestChildFocus(ViewWrapper.unwrapView(child), ViewWrapper.unwrapView(focused));
	}
	
	@Override
	public boolean requestChildRectangleOnScreen(RaptorView child, Rect rectangle, boolean immediate)
	{
		return ((ViewGroup)realView).requestChildRectangleOnScreen(ViewWrapper.unwrapView(child), rectangle, immediate);
	}
	
	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept)
	{
		((ViewGroup)realView).requestDisallowInterceptTouchEvent(disallowIntercept);
	}
	
	@Override
	public void requestFitSystemWindows()
	{
		((ViewGroup)realView).requestFitSystemWindows();
	}
	
	@Override
	public void requestLayout()
	{
		((ViewGroup)realView).requestLayout();
	}
	
	@Override
	public void requestTransparentRegion(RaptorView child)
	{
		((ViewGroup)realView).requestTransparentRegion(ViewWrapper.unwrapView(child));
	}
	
	@Override
	public RaptorViewGroup getRaptorViewGroupInstance()
	{
		return IRaptorViewGroup.Remote.getInstance(this);
	}
}
