/*
 * Makes the platform RelativeLayout usable through the Raptor view and view-group interfaces.
 * RaptorView arguments are unwrapped to platform Views by ViewWrapper.unwrapView and passed to the
 * inherited overloads of the same name. Platform views that are returned get wrapped again by
 * ViewWrapper.getRaptorView. Adding children, bringing them to front and focus queries go through
 * ViewGroupWrapper, and parent invalidation goes through ViewParentWrapper, with this layout
 * passed as the group. Each listener setter casts its interface argument to the core listener
 * class, and the focus listener alone is also remembered locally.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorRelativeLayout;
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

public class RaptorRelativeLayout extends RelativeLayout implements IRaptorRelativeLayout, RaptorView.RemoteInstanceGenerator, RaptorViewGroup.RemoteInstanceGenerator
{
   /**
    * Keeps the focus listener in its Raptor interface type for getRaptorOnFocusChangeListener; it
    * is null until setOnFocusChangeListener(IRaptorOnFocusChangeListener) is called.
    */
   private IRaptorOnFocusChangeListener focusChangedListener;
   
   /**
    * Only the (Context, AttributeSet) constructor exists, the form the layout inflater uses, so
    * instances are built from XML or by callers that supply attributes.
    */
   public RaptorRelativeLayout(Context context, AttributeSet attrs)
   {
      super(context, attrs);
   }

   @Override
   public void addView(RaptorView child)
   {
      ViewGroupWrapper.addViewToGroup(this, child);
   }

   @Override
   public void addView(RaptorView child, int index)
   {
      // The index follows platform ViewGroup ordering; the helper receives it unchanged together
      // with this layout.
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
      // Because the argument is unwrapped to a platform View, overload resolution picks the
      // inherited focusSearch(View, int), not this method.
      return ViewWrapper.getRaptorView(focusSearch(ViewWrapper.unwrapView(focused), direction));
   }
   
   @Override
   public RaptorView getRaptorChildAt(int index)
   {
      // getChildAt gives null when the index is out of range, and getRaptorView receives that
      // null.
      return ViewWrapper.getRaptorView(getChildAt(index));
   }
   
   @Override
   public int indexOfChild(RaptorView child)
   {
      // Calls the inherited indexOfChild(View); a view that is not a direct child yields -1.
      return indexOfChild(ViewWrapper.unwrapView(child));
   }
   
   @Override
   public void removeView(RaptorView view)
   {
      // The platform removeView(View) is reached because the unwrapped argument is typed as View.
      removeView(ViewWrapper.unwrapView(view));
   }

   @Override
   public RaptorView findRaptorViewById(int id)
   {
      return ViewWrapper.findViewRaptorViewById(this,id);
   }

   @Override
   public IRaptorViewParent getRaptorParent()
   {
      return ViewWrapper.getViewRaptorParent(this);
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
      // Only a RaptorOnClickListener survives this cast; other implementations of the interface
      // raise ClassCastException, and null is passed through.
      super.setOnClickListener((RaptorOnClickListener)listener);
   }

   @Override
   public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l)
   {
      // Assigned before the cast, so a failed cast below still leaves the new listener stored
      // here.
      this.focusChangedListener = l;
      super.setOnFocusChangeListener((RaptorOnFocusChangeListener)l);
   }

   @Override
   public RaptorViewGroup getRaptorViewGroupInstance()
   {
      // Both generator methods return the result of the same Remote.getInstance(this) call for
      // this layout.
      return IRaptorRelativeLayout.Remote.getInstance(this);
   }
   
   @Override
   public RaptorView getRaptorViewInstance()
   {
      return IRaptorRelativeLayout.Remote.getInstance(this);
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
   public void invalidateChild(RaptorView child, Rect r)
   {
      invalidateChild(ViewWrapper.unwrapView(child), r);
   }

   @Override
   public IRaptorViewParent invalidateRaptorChildInParent(int[] location,Rect r)
   {
      // Delegates to ViewParentWrapper with this layout, the location and the dirty rectangle, and
      // returns whatever parent it reports.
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
      // Both arguments are unwrapped, so the inherited requestChildFocus(View, View) handles the
      // request.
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
