/*
 * Adapts the platform RadioGroup to the Raptor view interfaces, so code holding RaptorView and
 * IRaptorViewParent handles can drive it. Each call that takes a RaptorView unwraps it to a
 * platform View with ViewWrapper.unwrapView and forwards it to the matching inherited overload.
 * Platform results come back as RaptorView through ViewWrapper.getRaptorView. Child insertion,
 * focus lookup and parent invalidation go through static helpers in ViewGroupWrapper and
 * ViewParentWrapper, which receive this group. Listener setters cast the interface listener to its
 * core class before handing it to the platform, and only the focus-change listener is also kept in
 * a field.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorRadioGroup;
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

public class RaptorRadioGroup extends RadioGroup implements IRaptorRadioGroup, RaptorView.RemoteInstanceGenerator, RaptorViewGroup.RemoteInstanceGenerator
{
   /**
    * Holds the listener last passed to setOnFocusChangeListener(IRaptorOnFocusChangeListener), in
    * its interface type, so the getter can return it without asking the platform view; it stays
    * null until that setter runs.
    */
   private IRaptorOnFocusChangeListener focusChangedListener;
   
   /**
    * The only constructor takes an AttributeSet, which is the signature the platform layout
    * inflater calls when it builds this view from XML.
    */
   public RaptorRadioGroup(Context context, AttributeSet attrs)
   {
      super(context, attrs);
   }

   @Override
   public void addView(RaptorView child)
   {
      // Insertion goes through the shared helper rather than the inherited addView, so a
      // RaptorView becomes a platform child the same way as in the other Raptor groups.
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
      // unwrapView yields a platform View, so this call resolves to the inherited
      // focusSearch(View, int) rather than recursing; the platform result is then wrapped back
      // into a RaptorView.
      return ViewWrapper.getRaptorView(focusSearch(ViewWrapper.unwrapView(focused), direction));
   }
   
   @Override
   public RaptorView getRaptorChildAt(int index)
   {
      // The platform getChildAt returns null for an index outside 0 to getChildCount()-1, and that
      // null is what reaches getRaptorView.
      return ViewWrapper.getRaptorView(getChildAt(index));
   }
   
   @Override
   public int indexOfChild(RaptorView child)
   {
      // Resolves to the inherited indexOfChild(View), which returns -1 when the unwrapped view is
      // not a direct child of this group.
      return indexOfChild(ViewWrapper.unwrapView(child));
   }
   
   @Override
   public void removeView(RaptorView view)
   {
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
      // The cast requires a RaptorOnClickListener; any other IRaptorOnClickListener implementation
      // throws ClassCastException here, while null passes the cast.
      super.setOnClickListener((RaptorOnClickListener)listener);
   }

   @Override
   public RaptorViewGroup getRaptorViewGroupInstance()
   {
      // Both remote-instance generators answer with the same Remote.getInstance(this) call, so the
      // group role and the view role come from one source.
      return IRaptorRadioGroup.Remote.getInstance(this);
   }
   
   @Override
   public RaptorView getRaptorViewInstance()
   {
      return IRaptorRadioGroup.Remote.getInstance(this);
   }
   
   @Override
   public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l)
   {
      // The field is assigned before the cast below runs, so if that cast throws, the new value
      // still stays in the field.
      this.focusChangedListener = l;
      super.setOnFocusChangeListener((RaptorOnFocusChangeListener)l);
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
      // This callback delegates to ViewParentWrapper with this group, the location array and the
      // rectangle, and returns that helper's IRaptorViewParent as it is.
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
      // Both the child and the focused descendant are unwrapped, so the inherited overload
      // receives two platform Views.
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
