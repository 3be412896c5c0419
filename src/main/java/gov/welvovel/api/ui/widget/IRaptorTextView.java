package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.inputmethod.ExtractedText;
import android.widget.TextView;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.text.RaptorEditable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Cross-process text view: the same calls are served by a local implementation or by the Remote
 * proxy below, which forwards them over binder.
 */
public interface IRaptorTextView extends IRaptorView {

  /**
   * Factory that CREATOR and unmarshall use to build a Remote from a parcel; replacing it changes
   * which Remote type every later unparcel produces.
   */
  interface IRaptorTextViewUnmarshaller {
    IRaptorTextView.Remote newInstance(Parcel source);
  }

  void addTextChangedListener(IRaptorTextWatcher watcher);

  void append(CharSequence text);

  void append(CharSequence text, int start, int end);

  void beginBatchEdit();

  boolean bringPointIntoView(int offset);

  void cancelLongPress();

  boolean didTouchFocusSelect();

  void endBatchEdit();

  void findViewsWithText(List<RaptorView> outViews, CharSequence searched, int flags);

  int getAutoLinkMask();

  @Override
  int getBaseline();

  int getCompoundDrawablePadding();

  int getCompoundPaddingBottom();

  int getCompoundPaddingEnd();

  int getCompoundPaddingLeft();

  int getCompoundPaddingRight();

  int getCompoundPaddingStart();

  int getCompoundPaddingTop();

  int getCurrentHintTextColor();

  int getCurrentTextColor();

  TextUtils.TruncateAt getEllipsize();

  CharSequence getError();

  int getExtendedPaddingBottom();

  int getExtendedPaddingTop();

  void getFocusedRect(Rect rect);

  boolean getFreezesText();

  int getGravity();

  int getHighlightColor();

  CharSequence getHint();

  ColorStateList getHintTextColors();

  int getImeActionId();

  CharSequence getImeActionLabel();

  int getImeOptions();

  boolean getIncludeFontPadding();

  int getInputType();

  int getLineBounds(int line, Rect bounds);

  int getLineCount();

  int getLineHeight();

  float getLineSpacingExtra();

  float getLineSpacingMultiplier();

  ColorStateList getLinkTextColors();

  boolean getLinksClickable();

  int getMarqueeRepeatLimit();

  int getMaxEms();

  int getMaxHeight();

  int getMaxLines();

  int getMaxWidth();

  int getMinEms();

  int getMinHeight();

  int getMinLines();

  int getMinWidth();

  int getOffsetForPosition(float x, float y);

  int getPaintFlags();

  String getPrivateImeOptions();

  RaptorEditable getRaptorEditableText();

  int getSelectionEnd();

  int getSelectionStart();

  int getShadowColor();

  float getShadowDx();

  float getShadowDy();

  float getShadowRadius();

  CharSequence getText();

  ColorStateList getTextColors();

  Locale getTextLocale();

  float getTextScaleX();

  float getTextSize();

  int getTotalPaddingBottom();

  int getTotalPaddingEnd();

  int getTotalPaddingLeft();

  int getTotalPaddingRight();

  int getTotalPaddingStart();

  int getTotalPaddingTop();

  boolean hasOverlappingRendering();

  boolean hasSelection();

  boolean isCursorVisible();

  boolean isInputMethodTarget();

  boolean isSuggestionsEnabled();

  boolean isTextSelectable();

  int length();

  boolean moveCursorToVisibleOffset();

  void removeTextChangedListener(IRaptorTextWatcher watcher);

  void setAllCaps(boolean allCaps);

  void setAutoLinkMask(int mask);

  void setCompoundDrawablePadding(int pad);

  void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom);

  void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom);

  void setCursorVisible(boolean visible);

  void setEllipsize(TextUtils.TruncateAt where);

  void setEms(int ems);

  @Override
  void setEnabled(boolean enabled);

  void setError(CharSequence error);

  void setExtractedText(ExtractedText text);

  void setFreezesText(boolean freezesText);

  void setGravity(int gravity);

  void setHeight(int pixels);

  void setHighlightColor(int color);

  void setHint(int resid);

  void setHint(CharSequence hint);

  void setHintTextColor(int color);

  void setHintTextColor(ColorStateList colors);

  void setHorizontallyScrolling(boolean whether);

  void setImeOptions(int imeOptions);

  void setIncludeFontPadding(boolean includePad);

  void setInputType(int type);

  void setLineSpacing(float add, float mult);

  void setLines(int lines);

  void setLinkTextColor(int color);

  void setLinkTextColor(ColorStateList colors);

  void setLinksClickable(boolean whether);

  void setMarqueeRepeatLimit(int marqueeLimit);

  void setMaxEms(int maxEms);

  void setMaxHeight(int maxHeight);

  void setMaxLines(int maxLines);

  void setMaxWidth(int maxPixels);

  void setMinEms(int minEms);

  void setMinHeight(int minHeight);

  void setMinLines(int minLines);

  void setMinWidth(int minPixels);

  void setOnEditorActionListener(IRaptorOnEditorActionListener listener);

  @Override
  void setPadding(int left, int top, int right, int bottom);

  @Override
  void setPaddingRelative(int start, int top, int end, int bottom);

  void setPaintFlags(int flags);

  void setPrivateImeOptions(String type);

  void setRawInputType(int type);

  void setSelectAllOnFocus(boolean selectAllOnFocus);

  @Override
  void setSelected(boolean selected);

  void setShadowLayer(float radius, float dx, float dy, int color);

  void setSingleLine();

  void setSingleLine(boolean singleLine);

  void setText(int resid);

  void setText(int resid, TextView.BufferType type);

  void setText(CharSequence text);

  void setText(CharSequence text, TextView.BufferType type);

  void setText(char[] text, int start, int len);

  void setTextColor(int color);

  void setTextColor(ColorStateList colors);

  void setTextIsSelectable(boolean selectable);

  void setTextKeepState(CharSequence text);

  void setTextKeepState(CharSequence text, TextView.BufferType type);

  void setTextLocale(Locale locale);

  void setTextScaleX(float size);

  void setTextSize(float size);

  void setTextSize(int unit, float size);

  void setWidth(int pixels);

  /**
   * Parcelable proxy for a text view. The side that creates it holds the real object weakly; the
   * side that unparcels it holds two binders, one for the text view calls and one for the base
   * view calls.
   */
  class Remote implements Parcelable, IRaptorTextView, IRemoteAPI<IRaptorTextView>,
      RaptorView, RaptorTextView {

    private static final Logger logger = Logger
                                           .getLogger(Remote.class);

    /**
     * Keyed by implementation, so getInstance hands out one proxy per wrapped object.
     */
    private static final RemoteInstanceCache<IRaptorTextView, Remote> instanceCache = new RemoteInstanceCache<IRaptorTextView, Remote>();

    private static final IRaptorTextViewUnmarshaller defaultUnmarshaller = new IRaptorTextViewUnmarshaller() {

      @Override
      public Remote newInstance(Parcel source) {
        return new Remote(source);
      };

    };

    /**
     * Not final so setUnmarshaller can swap it; CREATOR reads it on each unparcel, not once.
     */
    static IRaptorTextViewUnmarshaller unmarshaller = defaultUnmarshaller;

    public static final Creator<Remote> CREATOR = new Creator<Remote>() {

      @Override
      public Remote createFromParcel(Parcel source) {
        return unmarshaller.newInstance(source);
      }

      @Override
      public Remote[] newArray(int size) {
        return new Remote[size];
      }
    };

    /**
     * PID of the process that built the proxy around the real object; it travels through the
     * parcel unchanged.
     */
    private final int hostPID;

    /**
     * System.identityHashCode of the wrapped object, fixed when the proxy is built; equals
     * compares only this value.
     */
    private final int identityHash;

    private IRemoteRaptorTextView remoteMe;

    private IRemoteRaptorView remoteIRaptorView;

    /**
     * Weak, so the proxy does not keep the view alive. Set to null once binders exist, so later
     * writes reuse the same stubs instead of creating new ones.
     */
    private WeakReference<IRaptorTextView> impl;

    private Remote(IRaptorTextView rpcInterface) {
      this.impl = new WeakReference<IRaptorTextView>(rpcInterface);
      this.hostPID = android.os.Process.myPid();
      this.identityHash = System.identityHashCode(rpcInterface);
    }

    /**
     * Must read fields in the order writeToParcel writes them: version, PID, identity hash, then a
     * two-entry binder array.
     */
    protected Remote(Parcel source) {
      // parcel format version
      source.readInt();
      this.hostPID = source.readInt();
      this.identityHash = source.readInt();

      IBinder[] binders = source.createBinderArray();
      // Index 0 carries the text view binder and index 1 the base view binder, matching
      // writeToParcel.
      this.remoteMe = IRemoteRaptorTextView.Stub.asInterface(binders[0]);

      this.remoteIRaptorView = IRemoteRaptorView.Stub
          .asInterface(binders[1]);
    }

    @Override
    public final int describeContents() {
      return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
      // Format version. The reader skips it, but it must still be written first to keep the field
      // order.
      dest.writeInt(4);
      dest.writeInt(this.hostPID);
      dest.writeInt(this.identityHash);

      IBinder[] binders = new IBinder[2];
      // Only the creating side, on its first write, has impl set. Later writes and unparcelled
      // proxies go straight to the binders they already hold.
      if (impl != null) {
        this.remoteMe = createBinder(impl.get(), this);
        this.remoteIRaptorView = IRaptorView.Remote
            .createBinder(impl.get(), null);

        // The cache entry is moved to remote at the same point impl is dropped, so the cache takes
        // over reaching the object.
        instanceCache.transitionToRemote(impl.get(), this);
        this.impl = null;
      }
      binders[0] = this.remoteMe.asBinder();
      binders[1] = this.remoteIRaptorView.asBinder();
      dest.writeBinderArray(binders);
    }

    @Override
    public boolean equals(Object o) {
      // Host PID is not compared, so two proxies with the same identity hash are equal even if
      // they came from different processes.
      return o instanceof Remote ? ((Remote) o).identityHash == identityHash
          : false;
    }
    
    public static final IRemoteRaptorTextView createBinder(IRaptorTextView rpcInterface,
        Remote remote) {
      return new IRemoteRaptorTextViewStub(rpcInterface, remote);
    }

    /**
     * Stub.asInterface returns the in-process stub when the binder lives in this process, so a
     * proxy unparcelled in its own host process also counts as local.
     */
    @Override
    public final boolean isLocal() {
      return remoteMe instanceof IRemoteRaptorTextViewStub;
    }

    /**
     * Returns the real object when it is reachable in-process; otherwise returns this proxy, so
     * callers always get something they can call.
     */
    @Override
    public final IRaptorTextView getLocalInterface() {
      return (remoteMe instanceof IRemoteRaptorTextViewStub) ? ((IRemoteRaptorTextViewStub) remoteMe)
          .getLocalInterface() : this;
    }

    @Override
    public final int getHostPID() {
      return hostPID;
    }

    @Override
    public final int getIdentityHash() {
      return identityHash;
    }

    public static final void setUnmarshaller(
        IRaptorTextViewUnmarshaller unmarshaller) {
      Remote.unmarshaller = unmarshaller;
    }

    public static final Remote unmarshall(Parcel source) {
      return unmarshaller.newInstance(source);
    }

    /**
     * A null argument gives null and an existing Remote is returned as is, so it is never wrapped
     * twice. Any other object reuses its cached proxy, or gets a new one that is registered.
     */
    public static final Remote getInstance(IRaptorTextView rpcInterface) {
      Remote THIS;
      if (rpcInterface == null) {
        THIS = null;
      } else if (rpcInterface instanceof Remote) {
        THIS = (Remote) rpcInterface;
      } else {
        THIS = instanceCache.getRemote(rpcInterface);
        if (THIS == null) {
          THIS = new Remote(rpcInterface);
          instanceCache.addLocal(rpcInterface, THIS);
        }
      }
      return THIS;
    }

    public static final void clearLiveImpls() {
      instanceCache.clear();
    }

    public static final void cleanInstanceCache() {
      instanceCache.cleanImpls();
    }

    @Override
    public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
        throws RemoteException {
      // Death is tracked on the text view binder only, not on the base view binder.
      this.remoteMe.asBinder().linkToDeath(recipient, flags);
    }

    @Override
    public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
      this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
    }

    /**
     * Every forwarding method below sets the host PID before the binder call and clears it in
     * finally, so it is cleared even when the call throws. A RemoteException is only logged, and
     * the caller gets a fallback value: nothing, false, -1 or null.
     */
    @Override
    public final void addTextChangedListener(IRaptorTextWatcher watcher) {
      logger.debug("remote call to addTextChangedListener(IRaptorTextWatcher)");
      try {
        // The watcher is wrapped in its own Remote proxy so it can cross the binder. A null
        // watcher is passed on as null.
        IRaptorTextWatcher.Remote watcherRemote = (watcher == null) ? null
            : IRaptorTextWatcher.Remote.getInstance(watcher);
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.addTextChangedListener(watcherRemote);
      } catch (RemoteException e) {
        logger.error("Remote call failed for addTextChangedListener(IRaptorTextWatcher)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void append(CharSequence text) {
      logger.debug("remote call to append(CharSequence)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.append(text);
      } catch (RemoteException e) {
        logger.error("Remote call failed for append(CharSequence)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void append(CharSequence text, int start, int end) {
      // AIDL does not allow overloaded method names, so this overload is forwarded as
      // appendAtPoint.
      logger.debug("remote call to appendAtPoint(CharSequence, int, int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.appendAtPoint(text, start, end);
      } catch (RemoteException e) {
        logger.error("Remote call failed for appendAtPoint(CharSequence, int, int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    /**
     * Begin and end are two separate binder calls. A failure in either one is only logged, so the
     * caller cannot see whether the remote side still has a batch open.
     */
    @Override
    public final void beginBatchEdit() {
      logger.debug("remote call to beginBatchEdit()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.beginBatchEdit();
      } catch (RemoteException e) {
        logger.error("Remote call failed for beginBatchEdit()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final boolean bringPointIntoView(int offset) {
      logger.debug("remote call to bringPointIntoView(int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.bringPointIntoView(offset);
      } catch (RemoteException e) {
        logger.error("Remote call failed for bringPointIntoView(int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return false;
    }

    @Override
    public final void cancelLongPress() {
      logger.debug("remote call to cancelLongPress()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.cancelLongPress();
      } catch (RemoteException e) {
        logger.error("Remote call failed for cancelLongPress()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final boolean didTouchFocusSelect() {
      logger.debug("remote call to didTouchFocusSelect()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.didTouchFocusSelect();
      } catch (RemoteException e) {
        logger.error("Remote call failed for didTouchFocusSelect()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return false;
    }

    @Override
    public final void endBatchEdit() {
      logger.debug("remote call to endBatchEdit()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.endBatchEdit();
      } catch (RemoteException e) {
        logger.error("Remote call failed for endBatchEdit()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void findViewsWithText(List<RaptorView> outViews, CharSequence searched,
        int flags) {
      logger.debug("remote call to findViewsWithText(List<RaptorView>, CharSequence, int)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        remoteMe.findViewsWithText(outViews, searched, flags);
      } catch (RemoteException e) {
        logger.error("Remote call failed for findViewsWithText(List<RaptorView>, CharSequence, int)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final int getAutoLinkMask() {
      logger.debug("remote call to getAutoLinkMask()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.getAutoLinkMask();
      } catch (RemoteException e) {
        logger.error("Remote call failed for getAutoLinkMask()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      // -1 is the fallback after a failed call. It can also be a real mask value, so the return
      // alone does not show that the call failed.
      return -1;
    }

    @Override
    public final int getBaseline() {
      logger.debug("remote call to getBaseline()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.getBaseline();
      } catch (RemoteException e) {
        logger.error("Remote call failed for getBaseline()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return -1;
    }

    @Override
    public final int getCompoundDrawablePadding() {
      logger.debug("remote call to getCompoundDrawablePadding()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.getCompoundDrawablePadding();
      } catch (RemoteException e) {
        logger.error("Remote call failed for getCompoundDrawablePadding()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return -1;
    }

    @Override
    public final int getCompoundPaddingBottom() {
      logger.debug("remote call to getCompoundPaddingBottom()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.getCompoundPaddingBottom();
      } catch (RemoteException e) {
        logger.error("Remote call failed for getCompoundPaddingBottom()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return -1;
    }

    @Override
    public final int getCompoundPaddingEnd() {
      logger.debug("remote call to getCompoundPaddingEnd()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.getCompoundPaddingEnd();
      } catch (RemoteException e) {
        logger.error("Remote call failed for getCompoundPaddingEnd()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return -1;
    }

    @Override
    public final int getCompoundPaddingLeft() {
      logger.debug("remote call to getCompoundPaddingLeft()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.getCompoundPaddingLeft();
      } catch (RemoteException e) {
        logger.error("Remote call failed for getCompoundPaddingLeft()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return -1;
    }

    @Override
    public final int getCompoundPaddingRight() {
      logger.debug("remote call to getCompoundPaddingRight()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.getCompoundPaddingRight();
      } catch (RemoteException e) {
        logger.error("Remote call failed for getCompoundPaddingRight()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return -1;
    }

    @Override
    public final int getCompoundPaddingStart() {
      logger.debug("remote call to getCompoundPaddingStart()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.getCompoundPaddingStart();
      } catch (RemoteException e) {
        logger.error("Remote call failed for getCompoundPaddingStart()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return -1;
    }

    @Override
    public final int getCompoundPaddingTop() {
      logger.debug("remote call to getCompoundPaddingTop()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.getCompoundPaddingTop();
      } catch (RemoteException e) {
        logger.error("Remote call failed for getCompoundPaddingTop()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return -1;
    }

    @Override
    public final int getCurrentHintTextColor() {
      logger.debug("remote call to getCurrentHintTextColor()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.getCurrentHintTextColor();
      } catch (RemoteException e) {
        logger.error("Remote call failed for getCurrentHintTextColor()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return -1;
    }

    /**
     * On failure this returns -1, which as an ARGB int is 0xFFFFFFFF, opaque white.
     */
    @Override
    public final int getCurrentTextColor() {
      logger.debug("remote call to getCurrentTextColor()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.getCurrentTextColor();
      } catch (RemoteException e) {
        logger.error("Remote call failed for getCurrentTextColor()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return -1;
    }

    @Override
    public final RaptorEditable getRaptorEditableText() {
      logger.debug("remote call to getRaptorEditableText()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.getRaptorEditableText();
      } catch (RemoteException e) {
        logger.error("Remote call failed for getRaptorEditableText()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return null;
    }

    @Override
    public final TextUtils.TruncateAt getEllipsize() {
      // Starts as null, so a failed call returns null, the same value as no ellipsize.
      TextUtils.TruncateAt result = null;
      logger.debug("remote call to getEllipsize()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        // The enum crosses the binder as its constant name.
        String remoteValue = remoteMe.getEllipsize();
        // A name that matches no TruncateAt constant makes valueOf throw IllegalArgumentException.
        // That exception is not caught here, and the finally block still clears the PID.
        result = remoteValue != null ? TextUtils.TruncateAt.valueOf(remoteValue) : null;
      } catch (RemoteException e) {
        logger.error("Remote call failed for getEllipsize()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return result;
    }

    @Override
    public final CharSequence getError() {
      logger.debug("remote call to getError()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return remoteMe.getError();
      } catch (RemoteException e) {
        logger.error("Remote call failed for getError()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return null;
    }
}
}
