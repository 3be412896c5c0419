/*
 * Adapts any Android ViewParent to IRaptorViewParent by forwarding each call to the held parent,
 * unwrapping RaptorView arguments and converting returned Views back. Every returned parent passes
 * through unchanged when it is null or already an IRaptorViewParent; otherwise it is wrapped in a
 * new ViewParentWrapper. The static invalidation helper is also used by ViewGroupWrapper.
 */
package gov.welvovel.core.ui.view;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.ui.RaptorView;

public class ViewParentWrapper implements IRaptorViewParent
{

	/**
	 * Set once in the constructor without a null check; wrapViewParent never builds a wrapper
	 * around null.
	 */
	private final ViewParent viewParent;
	
	public ViewParentWrapper(ViewParent viewParent)
	{
		this.viewParent = viewParent;
	}
	
	/**
	 * Returns vp itself when it already implements IRaptorViewParent, so it is never wrapped
	 * twice, and null for a null vp.
	 */
	public static final IRaptorViewParent wrapViewParent(ViewParent vp)
	{
		if(vp == null || vp instanceof IRaptorViewParent)
		{
			return (IRaptorViewParent)vp;
		}
		else
		{
			// A new wrapper is made on every call, with no cache as the group wrappers have, so
			// two wrappings of the same parent are distinct objects.
			return new ViewParentWrapper(vp); 
		}
	}
	
	@Override
	public void bringChildToFront(RaptorView child)
	{
		viewParent.bringChildToFront(ViewWrapper.unwrapView(child));
	}
	
	@Override
	public void childDrawableStateChanged(RaptorView child)
	{
		viewParent.childDrawableStateChanged(ViewWrapper.unwrapView(child));
	}
	
	@Override
	public void clearChildFocus(RaptorView child)
	{
		viewParent.clearChildFocus(ViewWrapper.unwrapView(child));
	}
	
	@Override
	public RaptorView focusSearch(RaptorView v, int direction)
	{
		// The Android view chosen by the search is converted back through
		// ViewWrapper.getRaptorView.
		View result = viewParent.focusSearch(ViewWrapper.unwrapView(v), direction);
		return ViewWrapper.getRaptorView(result);		
	}
	
	@Override
	public void focusableViewAvailable(RaptorView v)
	{
		viewParent.focusableViewAvailable(ViewWrapper.unwrapView(v));
	}
	
	@Override
	public boolean getChildVisibleRect(RaptorView child, Rect r, Point offset)
	{
		return viewParent.getChildVisibleRect(ViewWrapper.unwrapView(child), r, offset);
	}
	
	/**
	 * Returns the parent of vp, not vp itself, and converts it by the same null-or-instance rule
	 * as wrapViewParent.
	 */
	public static final IRaptorViewParent getViewRaptorParent(ViewParent vp)
	{
		ViewParent parent = vp.getParent();
		
		if(parent == null || parent instanceof IRaptorViewParent)
		{
			return (IRaptorViewParent)parent;
		}
		else
		{
			return new ViewParentWrapper(parent);
		}
	}
	
	@Override
	public IRaptorViewParent getRaptorParent()
	{
		return getViewRaptorParent(viewParent);
	}
	
	@Override
	public void invalidateChild(RaptorView child, Rect r)
	{
		viewParent.invalidateChild(ViewWrapper.unwrapView(child), r);
	}
	
	public static final IRaptorViewParent invalidateViewGroupChildInParent(ViewParent vp, int[] location, Rect r)
	{
		// invalidateChildInParent returns the next ancestor to invalidate, or null to stop. That
		// null is returned as is, so callers can end their walk up the tree.
		ViewParent parent = vp.invalidateChildInParent(location, r);
		
		if(parent == null || parent instanceof IRaptorViewParent)
		{
			return (IRaptorViewParent)parent;
		}
		else
		{
			return new ViewParentWrapper(parent);
		}
	}
	
	@Override
	public IRaptorViewParent invalidateRaptorChildInParent(int[] location, Rect r)
	{
		return invalidateViewGroupChildInParent(viewParent, location, r);	
	}
	
	@Override
	public boolean isLayoutRequested()
	{
		return viewParent.isLayoutRequested();
	}
	
	@Override
	public void recomputeViewAttributes(RaptorView child)
	{
		viewParent.recomputeViewAttributes(ViewWrapper.unwrapView(child));
	}
	
	@Override
	public void requestChildFocus(RaptorView child, RaptorView focused)
	{
		viewParent.requestChildFocus(ViewWrapper.unwrapView(child), ViewWrapper.unwrapView(focused));
	}
	
	@Override
	public boolean requestChildRectangleOnScreen(RaptorView child, Rect rectangle, boolean immediate)
	{
		return viewParent.requestChildRectangleOnScreen(ViewWrapper.unwrapView(child), rectangle, immediate);
	}
	
	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept)
	{
		viewParent.requestDisallowInterceptTouchEvent(disallowIntercept);
	}
	
	@Override
	public void requestFitSystemWindows()
	{
		viewParent.requestFitSystemWindows();
	}
	
	@Override
	public void requestLayout()
	{
		viewParent.requestLayout();
	}
	
	@Override
	public void requestTransparentRegion(RaptorView child)
	{
		viewParent.requestTransparentRegion(ViewWrapper.unwrapView(child));
	}
}
