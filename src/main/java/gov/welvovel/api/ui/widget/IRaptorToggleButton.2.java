package gov.welvovel.api.ui.widget;

import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

/**
 * Toggle-button API. The nested Remote class forwards the view-level getters over binder to a view
 * that lives in another process.
 */
public interface IRaptorToggleButton extends IRaptorCompoundButton {

/**
 * Nested in an interface, so it is implicitly public and static. Every method follows one pattern:
 * tag ParcelCache with the host pid, make the binder call, then clear the pid in finally. A failed
 * call is logged and turned into a fixed fallback value, so callers never see a RemoteException.
 */
public class Remote implements Parcelable, IRaptorToggleButton, IRemoteAPI<IRaptorToggleButton>, 
RaptorView, RaptorCompoundButton, RaptorTextView 
{
    /**
     * Every remote method dereferences this proxy. If it is null, the call throws
     * NullPointerException, which is not caught, although finally still clears the pid.
     */
    private IRemoteRaptorView remoteIRaptorView;
    /**
     * Shared by all instances. Each forwarded call logs at debug level, so tracing remote traffic
     * only needs debug enabled for this class.
     */
    private final static Logger logger = Logger.getLogger(Remote.class);
    /**
     * Returns the listener as its local interface, or null. Null means either the remote side has
     * no listener or the call failed; the two cases look the same to the caller.
     */
    public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
        logger.debug("remote call to getRaptorOnFocusChangeListener()");
        IRaptorOnFocusChangeListener returnValue = null;
        try
        {
            // Set right before the binder call and cleared in finally, so the pid covers exactly
            // this one call and nothing after it.
            ParcelCache.setRemotePid(getHostPID());
            // The reply arrives as the Remote wrapper type and is unwrapped below rather than
            // handed out directly.
            IRaptorOnFocusChangeListener.Remote returnParcel = remoteIRaptorView.getRaptorOnFocusChangeListener();
            // A null reply stays null; getLocalInterface is only called on a non-null wrapper.
            if(returnParcel!=null)
                returnValue = returnParcel.getLocalInterface();
        }
        catch(RemoteException e)
        {
            // Only RemoteException is caught here, and the null set above becomes the result.
            logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
        }
        finally
        {
            // Runs on success, on RemoteException and on any other exception, so a later call
            // never inherits this pid. Moving this into the try block would leave the pid set
            // after a failure.
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getOverScrollMode() {
        logger.debug("remote call to getOverScrollMode()");
        // 0xffffffff is the int -1 and is the result when the call fails. It is none of the
        // overscroll modes ALWAYS (0), IF_CONTENT_SCROLLS (1) or NEVER (2), so a failure shows up
        // as an unknown mode.
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getOverScrollMode();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getOverScrollMode()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getPaddingBottom() {
        logger.debug("remote call to getPaddingBottom()");
        // Returns -1 when the call fails, the same convention every int getter in this class uses.
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getPaddingBottom();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getPaddingBottom()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getPaddingLeft() {
        logger.debug("remote call to getPaddingLeft()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getPaddingLeft();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getPaddingLeft()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getPaddingRight() {
        logger.debug("remote call to getPaddingRight()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getPaddingRight();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getPaddingRight()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getPaddingTop() {
        logger.debug("remote call to getPaddingTop()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getPaddingTop();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getPaddingTop()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * Same unwrapping as getRaptorOnFocusChangeListener. Null means either no parent or a failed
     * call.
     */
    public final IRaptorViewParent getRaptorParent() {
        logger.debug("remote call to getRaptorParent()");
        IRaptorViewParent returnValue = null;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            IRaptorViewParent.Remote returnParcel = remoteIRaptorView.getRaptorParent();
            if(returnParcel!=null)
                returnValue = returnParcel.getLocalInterface();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getRaptorParent()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final float getPivotX() {
        logger.debug("remote call to getPivotX()");
        // -1.0F is the failure value for every float getter. Unlike some of the int fallbacks, it
        // is also a legal pivot coordinate, so the value alone cannot signal failure.
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getPivotX();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getPivotX()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final float getPivotY() {
        logger.debug("remote call to getPivotY()");
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getPivotY();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getPivotY()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getRight() {
        logger.debug("remote call to getRight()");
        // -1 on failure, which is also a possible edge coordinate for a view positioned partly
        // left of its parent.
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getRight();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getRight()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * Unlike the listener and parent getters, the reply is returned as it comes back, with no
     * getLocalInterface step.
     */
    public final RaptorView getRootRaptorView() {
        logger.debug("remote call to getRootRaptorView()");
        RaptorView returnValue = null;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getRootRaptorView();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getRootRaptorView()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final float getRotation() {
        logger.debug("remote call to getRotation()");
        // A failed call returns -1.0F, which is also a real rotation of minus one degree.
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getRotation();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getRotation()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final float getRotationX() {
        logger.debug("remote call to getRotationX()");
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getRotationX();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getRotationX()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final float getRotationY() {
        logger.debug("remote call to getRotationY()");
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getRotationY();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getRotationY()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final float getScaleX() {
        logger.debug("remote call to getScaleX()");
        // A failed call returns -1.0F, which is also a valid mirrored scale factor.
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getScaleX();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getScaleX()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final float getScaleY() {
        logger.debug("remote call to getScaleY()");
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getScaleY();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getScaleY()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getScrollBarDefaultDelayBeforeFade() {
        logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getScrollBarFadeDuration() {
        logger.debug("remote call to getScrollBarFadeDuration()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getScrollBarFadeDuration();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getScrollBarFadeDuration()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getScrollBarSize() {
        logger.debug("remote call to getScrollBarSize()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getScrollBarSize();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getScrollBarSize()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getScrollBarStyle() {
        logger.debug("remote call to getScrollBarStyle()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getScrollBarStyle();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getScrollBarStyle()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getScrollX() {
        logger.debug("remote call to getScrollX()");
        // -1 on failure, which is also a reachable scroll offset, so it cannot mark failure by
        // itself.
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getScrollX();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getScrollX()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getScrollY() {
        logger.debug("remote call to getScrollY()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getScrollY();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getScrollY()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getSolidColor() {
        logger.debug("remote call to getSolidColor()");
        // 0xffffffff read as an ARGB colour is opaque white. A failed call therefore looks exactly
        // like a view whose solid colour is white.
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getSolidColor();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getSolidColor()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getTop() {
        logger.debug("remote call to getTop()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getTop();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getTop()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final float getTranslationX() {
        logger.debug("remote call to getTranslationX()");
        // -1.0F on failure, which is also a legal translation of one pixel.
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getTranslationX();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getTranslationX()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final float getTranslationY() {
        logger.debug("remote call to getTranslationY()");
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getTranslationY();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getTranslationY()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getVerticalFadingEdgeLength() {
        logger.debug("remote call to getVerticalFadingEdgeLength()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getVerticalFadingEdgeLength();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getVerticalScrollbarPosition() {
        logger.debug("remote call to getVerticalScrollbarPosition()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getVerticalScrollbarPosition();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getVerticalScrollbarWidth() {
        logger.debug("remote call to getVerticalScrollbarWidth()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getVerticalScrollbarWidth();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getVisibility() {
        logger.debug("remote call to getVisibility()");
        // -1 is none of VISIBLE (0), INVISIBLE (4) or GONE (8), so a failure does not read as any
        // real visibility state.
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getVisibility();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getVisibility()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getWidth() {
        logger.debug("remote call to getWidth()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getWidth();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getWidth()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getWindowVisibility() {
        logger.debug("remote call to getWindowVisibility()");
        // Same visibility constants as getVisibility; -1 on failure matches none of them.
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getWindowVisibility();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getWindowVisibility()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final float getX() {
        logger.debug("remote call to getX()");
        // -1.0F on failure, which is also a legal position value.
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getX();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getX()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final float getY() {
        logger.debug("remote call to getY()");
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getY();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getY()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean hasFocus() {
        logger.debug("remote call to hasFocus()");
        // Every boolean getter returns false on failure. A failed call therefore reads the same as
        // "not focused".
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.hasFocus();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for hasFocus()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean hasFocusable() {
        logger.debug("remote call to hasFocusable()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.hasFocusable();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for hasFocusable()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean hasOnClickListeners() {
        logger.debug("remote call to hasOnClickListeners()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.hasOnClickListeners();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for hasOnClickListeners()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean isActivated() {
        logger.debug("remote call to isActivated()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isActivated();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isActivated()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean isClickable() {
        logger.debug("remote call to isClickable()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isClickable();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isClickable()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean isDirty() {
        logger.debug("remote call to isDirty()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isDirty();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isDirty()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean isDrawingCacheEnabled() {
        logger.debug("remote call to isDrawingCacheEnabled()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isDrawingCacheEnabled();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isDrawingCacheEnabled()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean isDuplicateParentStateEnabled() {
        logger.debug("remote call to isDuplicateParentStateEnabled()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isDuplicateParentStateEnabled();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * The only void call in this class. A failure is logged, and the caller receives no other
     * signal.
     */
    public final void postInvalidate() {
        logger.debug("remote call to postInvalidate()");
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            remoteIRaptorView.postInvalidate();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for postInvalidate()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
    }

    public final boolean isEnabled() {
        logger.debug("remote call to isEnabled()");
        // A failed call makes the view look disabled.
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isEnabled();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isEnabled()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean isFocusable() {
        logger.debug("remote call to isFocusable()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isFocusable();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isFocusable()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean isFocusableInTouchMode() {
        logger.debug("remote call to isFocusableInTouchMode()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isFocusableInTouchMode();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isFocusableInTouchMode()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean isFocused() {
        logger.debug("remote call to isFocused()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isFocused();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isFocused()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean isHapticFeedbackEnabled() {
        logger.debug("remote call to isHapticFeedbackEnabled()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isHapticFeedbackEnabled();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * A failed call reads the same as a view that is not hardware accelerated.
     */
    public final boolean isHardwareAccelerated() {
        logger.debug("remote call to isHardwareAccelerated()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isHardwareAccelerated();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isHardwareAccelerated()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

}



}
