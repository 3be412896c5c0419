/*
 * Exposes the platform ScrollView through the Raptor view and view-group interfaces. RaptorView
 * arguments are unwrapped with ViewWrapper.unwrapView and forwarded to the inherited platform
 * overload of the same name. Views returned by the platform are wrapped with
 * ViewWrapper.getRaptorView. Adding children, focus lookup and parent invalidation are handed to
 * static helpers in ViewGroupWrapper and ViewParentWrapper together with this scroll view.
 * Listener setters cast each interface listener to its core class, and the focus listener is
 * additionally kept in a field for its getter.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorScrollView;
import gov.welvovel.core.ui.view.ViewGroupWrapper;
import gov.welvovel.core.ui.view.ViewParentWrapper;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.core.ui.view.view.RaptorOnClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnFocusChangeListener;
import gov.welvovel.core.ui.view.view.RaptorOnKeyListener;
import gov.welvovel.core.ui.view.view.RaptorOnLongClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnTouchListener;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

public class RaptorScrollView extends ScrollView implements IRaptorScrollView, RaptorView.RemoteInstanceGenerator, RaptorViewGroup.RemoteInstanceGenerator
{
   /**
    * Remembers the focus listener in its Raptor interface type; it is null until
    * setOnFocusChangeListener(IRaptorOnFocusChangeListener) assigns it.
    */
   private IRaptorOnFocusChangeListener focusChangedListener;
   
   /**
    * The single constructor has the (Context, AttributeSet) form that the platform layout inflater
    * calls.
    */
   public RaptorScrollView(Context context, AttributeSet attrs)
   {
      super(context, attrs);
   }

   @Override
   public void addView(RaptorView child)
   {
      // The platform ScrollView holds at most one direct child, so whatever the helper adds counts
      // against that limit.
      ViewGroupWrapper.addViewToGroup(this, child);
   }

   @Override
   public void addView(RaptorView child, int index)
   {
      ViewGroupWrapper.addViewToGroupWithIndex(this, child, index);
   }
   
   @Override
   public void addView(RaptorView child, int width, int height)
   {
      ViewGroupWrapper.addViewToGroupWithHeightAndWidth(this, child, width, height);
   }
   
   @Override
   public void bringChildToFront(RaptorView child)
   {
      ViewGroupWrapper.bringGroupChildToFront(this, child);
   }
   
   @Override
   public void childDrawableStateChanged(RaptorView child)
   {
      ViewGroupWrapper.groupChildDrawableStateChanged(this, child);
   }
   
   @Override
   public void clearChildFocus(RaptorView child)
   {
      ViewGroupWrapper.clearGroupChildFocuss(this, child);  
   }
   
   @Override
   public RaptorView findFocusedRaptorView()
   {
      return ViewGroupWrapper.findViewGroupFocusedRaptorView(this);
   }
   
   @Override
   public RaptorView focusSearch(RaptorView focused, int direction)
   {
      // With the argument unwrapped to a platform View, this calls the inherited focusSearch(View,
      // int) and does not recurse.
      return ViewWrapper.getRaptorView(focusSearch(ViewWrapper.unwrapView(focused), direction));
   }
   
   @Override
   public RaptorView getRaptorChildAt(int index)
   {
      // A ScrollView holds at most one child, so any index other than 0 makes getChildAt return
      // null before wrapping.
      return ViewWrapper.getRaptorView(getChildAt(index));
   }
   
   @Override
   public int indexOfChild(RaptorView child)
   {
      // Resolves to the inherited indexOfChild(View); the result is 0 for the single child and -1
      // for any other view.
      return indexOfChild(ViewWrapper.unwrapView(child));
   }
   
   @Override
   public void removeView(RaptorView view)
   {
      removeView(ViewWrapper.unwrapView(view));
   }
   
   @Override
   public void focusableViewAvailable(RaptorView v) 
   {
      focusableViewAvailable(ViewWrapper.unwrapView(v));
   }
   
   @Override
   public boolean getChildVisibleRect(RaptorView child, Rect r, Point offset)
   {
      return getChildVisibleRect(ViewWrapper.unwrapView(child), r, offset);
   }

   @Override
   public IRaptorViewParent getRaptorParent()
   {
      return ViewWrapper.getViewRaptorParent(this);
   }

   @Override
   public void invalidateChild(RaptorView child, Rect r)
   {
      invalidateChild(ViewWrapper.unwrapView(child), r);
   }

   @Override
   public IRaptorViewParent invalidateRaptorChildInParent(int[] location,Rect r)
   {
      // Passes this scroll view, the location and the rectangle to ViewParentWrapper and returns
      // the IRaptorViewParent it gives back.
      return ViewParentWrapper.invalidateViewGroupChildInParent(this, location, r);
   }

   @Override
   public void recomputeViewAttributes(RaptorView child)
   {
      recomputeViewAttributes(ViewWrapper.unwrapView(child));
   }

   @Override
   public void requestChildFocus(RaptorView child, RaptorView focused)
   {
      // Both the child and the focused view are unwrapped before reaching the inherited overload.
      requestChildFocus(ViewWrapper.unwrapView(child),ViewWrapper.unwrapView(focused));
   }

   @Override
   public boolean requestChildRectangleOnScreen(RaptorView child,Rect rectangle, boolean immediate)
   {
      return requestChildRectangleOnScreen(ViewWrapper.unwrapView(child), rectangle, immediate);
   }

   @Override
   public void requestTransparentRegion(RaptorView child)
   {
      requestTransparentRegion(ViewWrapper.unwrapView(child));
      
   }
   
   @Override
   public RaptorView findRaptorViewById(int id)
   {
      return ViewWrapper.findViewRaptorViewById(this,id);
   }

   @Override
   public IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener()
   {
      return focusChangedListener;
   }

   @Override
   public RaptorView getRootRaptorView()
   {
      return ViewWrapper.getViewRootRaptorView(this);
   }

   @Override
   public void setOnClickListener(IRaptorOnClickListener listener)
   {
      // The argument must be a RaptorOnClickListener for the cast to succeed; another
      // implementation throws ClassCastException, and null passes through.
      super.setOnClickListener((RaptorOnClickListener)listener);
   }

   @Override
   public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l)
   {
      // Set before the cast, so a cast failure below leaves this new value stored.
      this.focusChangedListener = l;
      super.setOnFocusChangeListener((RaptorOnFocusChangeListener)l);
   }
   
   @Override
   public RaptorViewGroup getRaptorViewGroupInstance()
   {
      // The view-group and view generators both return Remote.getInstance(this).
      return IRaptorScrollView.Remote.getInstance(this);
   }

   @Override
   public RaptorView getRaptorViewInstance()
   {
      return IRaptorScrollView.Remote.getInstance(this);
   }

   @Override
   public void setOnKeyListener(IRaptorOnKeyListener l)
   {
      super.setOnKeyListener((RaptorOnKeyListener)l);
   }

   @Override
   public void setOnLongClickListener(IRaptorOnLongClickListener l)
   {
      super.setOnLongClickListener((RaptorOnLongClickListener)l);
   }

   @Override
   public void setOnTouchListener(IRaptorOnTouchListener l)
   {
      super.setOnTouchListener((RaptorOnTouchListener)l);
   }

}
