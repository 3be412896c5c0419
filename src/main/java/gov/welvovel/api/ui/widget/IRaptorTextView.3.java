package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.inputmethod.ExtractedText;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

/*
 * The nested Remote class forwards text view calls to the remote side, wrapping each call
 * with the host PID and logging failures.
 */
public interface IRaptorTextView extends IRaptorView {

  /**
   * Every method here follows one order: convert any arguments, set the host PID, make the remote
   * call, and clear the PID in finally. RemoteException is logged and swallowed, so callers never
   * see it. Any other exception still propagates, and the PID is cleared first.
   */
  public static class Remote implements Parcelable, IRaptorTextView, IRemoteAPI<IRaptorTextView>, RaptorView,
      RaptorTextView {

    /**
     * Each forwarded call writes one debug line here, and each failed call writes one error line
     * with the exception.
     */
    private static final Logger logger = Logger.getLogger(IRaptorTextView.Remote.class);
    /**
     * Every method forwards through this reference, so it must be set before any of them is
     * called.
     */
    private IRemoteRaptorTextView remoteMe;

    @Override
    public final boolean isInputMethodTarget() {
      logger.debug("remote call to isInputMethodTarget()");
      try {
        // The PID is set as the last step before the remote call, so ParcelCache holds it only for
        // the call itself.
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.isInputMethodTarget();
      } catch (RemoteException e) {
        logger.error("Remote call failed for isInputMethodTarget()", e);
      } finally {
        // This runs on every exit path, including the return from inside the try, so the host PID
        // never stays set after this call ends.
        ParcelCache.clearRemotePid();
      }
      // A failed call returns false, which callers cannot tell apart from a real false answer. The
      // failure shows up only in the error log.
      return false;
    }

    @Override
    public final boolean isSuggestionsEnabled() {
      logger.debug("remote call to isSuggestionsEnabled()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.isSuggestionsEnabled();
      } catch (RemoteException e) {
        logger.error("Remote call failed for isSuggestionsEnabled()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      // False on failure is indistinguishable from "suggestions disabled".
      return false;
    }

    @Override
    public final boolean isTextSelectable() {
      logger.debug("remote call to isTextSelectable()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.isTextSelectable();
      } catch (RemoteException e) {
        logger.error("Remote call failed for isTextSelectable()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      // False on failure is indistinguishable from "text not selectable".
      return false;
    }

    @Override
    public final int length() {
      logger.debug("remote call to length()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.length();
      } catch (RemoteException e) {
        logger.error("Remote call failed for length()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      // -1 is reached only when the remote call throws RemoteException. Callers can tell a failed
      // call from empty text, which reports 0.
      return -1;
    }

    @Override
    public final boolean moveCursorToVisibleOffset() {
      logger.debug("remote call to moveCursorToVisibleOffset()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.moveCursorToVisibleOffset();
      } catch (RemoteException e) {
        logger.error("Remote call failed for moveCursorToVisibleOffset()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      // False on failure also reads as "cursor not moved", so callers cannot tell whether the call
      // reached the view.
      return false;
    }

    @Override
    public final void removeTextChangedListener(IRaptorTextWatcher watcher) {
      logger.debug("remote call to removeTextChangedListener(IRaptorTextWatcher)");
      try {
        IRaptorTextWatcher.Remote watcherParam = null;
        if (watcher != null) {
          // The watcher is wrapped before the PID is set. If wrapping throws, the finally block
          // still clears the PID even though this method never set it. A null watcher is forwarded
          // as null without wrapping.
          watcherParam = IRaptorTextWatcher.Remote.getInstance(watcher);
        }
        ParcelCache.setRemotePid(getHostPID());
        // The wrapped watcher, or null, is what the remote side receives, never the caller's
        // object itself.
        remoteMe.removeTextChangedListener(watcherParam);
      } catch (RemoteException e) {
        logger.error("Remote call failed for removeTextChangedListener(IRaptorTextWatcher)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
      logger.debug("remote call to setAllCaps(boolean)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setAllCaps(allCaps);
      } catch (RemoteException e) {
        // Setters return nothing, so a failed call leaves the caller with no sign the value was
        // not applied. The same holds for every void method below.
        logger.error("Remote call failed for setAllCaps(boolean)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setAutoLinkMask(int mask) {
      logger.debug("remote call to setAutoLinkMask(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setAutoLinkMask(mask);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setAutoLinkMask(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setCompoundDrawablePadding(int pad) {
      logger.debug("remote call to setCompoundDrawablePadding(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setCompoundDrawablePadding(pad);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setCompoundDrawablePadding(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) {
      logger.debug("remote call to setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        // The relative variant passes start and end, while the next method passes left and right.
        // The two are forwarded to different remote methods and are not mapped onto each other
        // here.
        remoteMe.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
      logger.debug("remote call to setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setCursorVisible(boolean visible) {
      logger.debug("remote call to setCursorVisible(boolean)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setCursorVisible(visible);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setCursorVisible(boolean)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setEllipsize(TextUtils.TruncateAt where) {
      logger.debug("remote call to setEllipsize(TextUtils.TruncateAt)");
      try {
        // This stays null unless a value was given, so the remote side receives either a constant
        // name or null.
        String whereParam = null;
        if (where != null) {
          // The enum crosses as its constant name string, so TruncateAt.END is sent as "END". The
          // receiving side must accept the same constant names. A null value is sent as null, not
          // as a name.
          whereParam = where.name();
        }
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setEllipsize(whereParam);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setEllipsize(TextUtils.TruncateAt)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setEms(int ems) {
      logger.debug("remote call to setEms(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setEms(ems);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setEms(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setEnabled(boolean enabled) {
      logger.debug("remote call to setEnabled(boolean)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setEnabled(enabled);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setEnabled(boolean)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setError(CharSequence error) {
      logger.debug("remote call to setError(CharSequence)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        // The error text is handed to the remote call as given; a null value is forwarded
        // unchanged.
        remoteMe.setError(error);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setError(CharSequence)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setExtractedText(ExtractedText text) {
      logger.debug("remote call to setExtractedText(ExtractedText)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        // The ExtractedText is handed to the remote call as given, with no conversion here.
        remoteMe.setExtractedText(text);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setExtractedText(ExtractedText)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setFreezesText(boolean freezesText) {
      logger.debug("remote call to setFreezesText(boolean)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setFreezesText(freezesText);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setFreezesText(boolean)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setGravity(int gravity) {
      logger.debug("remote call to setGravity(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setGravity(gravity);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setGravity(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setHeight(int pixels) {
      logger.debug("remote call to setHeight(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setHeight(pixels);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setHeight(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setHighlightColor(int color) {
      logger.debug("remote call to setHighlightColor(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setHighlightColor(color);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setHighlightColor(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setHint(CharSequence hint) {
      logger.debug("remote call to setHint(CharSequence)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setHint(hint);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setHint(CharSequence)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setHint(int resid) {
      logger.debug("remote call to setHintById(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        // This int overload maps to setHintById on the remote interface, which uses distinct names
        // for the two overloads. The debug and error messages use the remote name, not the local
        // one.
        remoteMe.setHintById(resid);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setHintById(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setHintTextColor(ColorStateList colors) {
      logger.debug("remote call to setHintTextColor(ColorStateList)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        // The ColorStateList goes through as is, unlike the int overload below, which uses a
        // separately named remote method.
        remoteMe.setHintTextColor(colors);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setHintTextColor(ColorStateList)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setHintTextColor(int color) {
      logger.debug("remote call to setHintTextColorById(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        // The int overload goes to setHintTextColorById, while the ColorStateList overload above
        // keeps the plain name. Logs use the remote name.
        remoteMe.setHintTextColorById(color);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setHintTextColorById(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setHorizontallyScrolling(boolean whether) {
      logger.debug("remote call to setHorizontallyScrolling(boolean)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setHorizontallyScrolling(whether);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setHorizontallyScrolling(boolean)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setImeOptions(int imeOptions) {
      logger.debug("remote call to setImeOptions(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setImeOptions(imeOptions);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setImeOptions(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setIncludeFontPadding(boolean includepad) {
      logger.debug("remote call to setIncludeFontPadding(boolean)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setIncludeFontPadding(includepad);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setIncludeFontPadding(boolean)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setInputType(int type) {
      logger.debug("remote call to setInputType(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setInputType(type);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setInputType(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setLineSpacing(float add, float mult) {
      logger.debug("remote call to setLineSpacing(float, float)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        // Both values are forwarded in the same order they were received: add first, then mult.
        remoteMe.setLineSpacing(add, mult);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setLineSpacing(float, float)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setLines(int lines) {
      logger.debug("remote call to setLines(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setLines(lines);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setLines(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setLinkTextColor(ColorStateList colors) {
      logger.debug("remote call to setLinkTextColor(ColorStateList)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setLinkTextColor(colors);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setLinkTextColor(ColorStateList)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setLinkTextColor(int color) {
      logger.debug("remote call to setLinkTextColorById(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        // As with the hint color, the int overload goes to the separately named
        // setLinkTextColorById. The ColorStateList overload above keeps the plain name.
        remoteMe.setLinkTextColorById(color);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setLinkTextColorById(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setLinksClickable(boolean whether) {
      logger.debug("remote call to setLinksClickable(boolean)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setLinksClickable(whether);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setLinksClickable(boolean)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setMarqueeRepeatLimit(int marqueeLimit) {
      logger.debug("remote call to setMarqueeRepeatLimit(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setMarqueeRepeatLimit(marqueeLimit);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setMarqueeRepeatLimit(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setMaxEms(int maxems) {
      logger.debug("remote call to setMaxEms(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setMaxEms(maxems);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setMaxEms(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setMaxHeight(int maxHeight) {
      logger.debug("remote call to setMaxHeight(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setMaxHeight(maxHeight);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setMaxHeight(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setMaxLines(int maxlines) {
      logger.debug("remote call to setMaxLines(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setMaxLines(maxlines);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setMaxLines(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setMaxWidth(int maxpixels) {
      logger.debug("remote call to setMaxWidth(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setMaxWidth(maxpixels);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setMaxWidth(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setMinEms(int minems) {
      logger.debug("remote call to setMinEms(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setMinEms(minems);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setMinEms(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setMinHeight(int minHeight) {
      logger.debug("remote call to setMinHeight(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setMinHeight(minHeight);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setMinHeight(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setMinLines(int minlines) {
      logger.debug("remote call to setMinLines(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setMinLines(minlines);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setMinLines(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setMinWidth(int minpixels) {
      logger.debug("remote call to setMinWidth(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setMinWidth(minpixels);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setMinWidth(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setOnEditorActionListener(IRaptorOnEditorActionListener l) {
      logger.debug("remote call to setOnEditorActionListener(IRaptorOnEditorActionListener)");
      try {
        IRaptorOnEditorActionListener.Remote lParam = null;
        if (l != null) {
          // As with the text watcher, the listener is wrapped before the PID is set, and null is
          // forwarded as null. A failure while wrapping still clears the PID in finally.
          lParam = IRaptorOnEditorActionListener.Remote.getInstance(l);
        }
        ParcelCache.setRemotePid(getHostPID());
        // The wrapped listener, or null, is what the remote side receives, never the caller's
        // object itself.
        remoteMe.setOnEditorActionListener(lParam);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setOnEditorActionListener(IRaptorOnEditorActionListener)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
      logger.debug("remote call to setPadding(int, int, int, int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        // The four values are forwarded in left, top, right, bottom order, matching the
        // parameters.
        remoteMe.setPadding(left, top, right, bottom);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setPadding(int, int, int, int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setPaddingRelative(int start, int top, int end, int bottom) {
      logger.debug("remote call to setPaddingRelative(int, int, int, int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        // Start and end are forwarded as given; nothing here resolves them to left and right.
        remoteMe.setPaddingRelative(start, top, end, bottom);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setPaintFlags(int flags) {
      logger.debug("remote call to setPaintFlags(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.setPaintFlags(flags);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setPaintFlags(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

  }

}
