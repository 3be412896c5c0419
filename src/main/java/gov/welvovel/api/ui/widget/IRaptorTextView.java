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
import gov.welvovel.api.SerializableParcelable;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import java.util.Stack;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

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
     * compares it with hostPID.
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
      // Host PID and identity hash are compared; both travel in the parcel, so copies of one
      // proxy are equal even if they are in different processes.
      return o instanceof Remote ? ((Remote) o).identityHash == identityHash && ((Remote) o).hostPID == hostPID
          : false;
    }

    @Override
    public int hashCode() {
      return identityHash;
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

		/**
		 * On failure the int getters return -1, the float getters -1f, the boolean getters false
		 * and the object getters null. On success the remote value is returned unchanged.
		 */
		@Override public final int getExtendedPaddingBottom() {
			logger.debug("remote call to getExtendedPaddingBottom()");
			try {
				// The id is set inside the try rather than before it. That way the finally block
				// also clears it if setting it or the forwarded call throws.
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getExtendedPaddingBottom();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getExtendedPaddingBottom()", e);
			} finally {
				// The finally block runs before the value from the return in the try reaches the
				// caller. So the next call through ParcelCache starts with no remote id set, even
				// after a failure.
				ParcelCache.clearRemotePid();
			}
			// Reached only after a RemoteException was caught, because the try returns in every
			// other case.
			return -1;
		}

		@Override public final int getExtendedPaddingTop() {
			logger.debug("remote call to getExtendedPaddingTop()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getExtendedPaddingTop();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getExtendedPaddingTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * r is an output argument filled on the remote side. On RemoteException this method writes
		 * nothing to it, so as far as this code goes the caller sees whatever r held before.
		 */
		@Override public final void getFocusedRect(Rect r){
			logger.debug("remote call to getFocusedRect(Rect)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteMe.getFocusedRect(r);
			} catch(RemoteException e) {
				logger.error("Remote call failed for getFocusedRect(Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override public final boolean getFreezesText() {
			logger.debug("remote call to getFreezesText()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getFreezesText();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getFreezesText()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override public final int getGravity() {
			logger.debug("remote call to getGravity()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getGravity();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getGravity()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The -1 fallback is also a valid ARGB color: as an int it is 0xFFFFFFFF, opaque white. A
		 * failed call therefore returns the same value as a white highlight, and getShadowColor
		 * below behaves the same way.
		 */
		@Override public final int getHighlightColor() {
			logger.debug("remote call to getHighlightColor()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getHighlightColor();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getHighlightColor()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * A null result covers both a failed call and a view that reports no hint. The same holds
		 * for the other getters that return CharSequence, ColorStateList or String.
		 */
		@Override public final CharSequence getHint() {
			logger.debug("remote call to getHint()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getHint();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getHint()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override public final ColorStateList getHintTextColors() {
			logger.debug("remote call to getHintTextColors()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getHintTextColors();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getHintTextColors()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override public final int getImeActionId() {
			logger.debug("remote call to getImeActionId()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getImeActionId();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getImeActionId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final CharSequence getImeActionLabel() {
			logger.debug("remote call to getImeActionLabel()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getImeActionLabel();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getImeActionLabel()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override public final int getImeOptions() {
			logger.debug("remote call to getImeOptions()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getImeOptions();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getImeOptions()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final boolean getIncludeFontPadding() {
			logger.debug("remote call to getIncludeFontPadding()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getIncludeFontPadding();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getIncludeFontPadding()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override public final int getInputType() {
			logger.debug("remote call to getInputType()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getInputType();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getInputType()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * bounds is an output argument, as r is in getFocusedRect. On failure -1 is returned and
		 * this method does not write to bounds.
		 */
		@Override public final int getLineBounds(int line, Rect bounds) {
			logger.debug("remote call to getLineBounds(int, Rect)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getLineBounds(line, bounds);
			} catch(RemoteException e) {
				logger.error("Remote call failed for getLineBounds(int, Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * A real line count is never negative, so for this getter -1 identifies a failed call
		 * without ambiguity. The same holds for the min and max line getters below only if the
		 * remote view never reports -1 itself.
		 */
		@Override public final int getLineCount() {
			logger.debug("remote call to getLineCount()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getLineCount();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getLineCount()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getLineHeight() {
			logger.debug("remote call to getLineHeight()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getLineHeight();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getLineHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The float fallback is -1.0f. For example, a failed getTextScaleX or getTextSize reads as
		 * -1.0, so a caller that scales or sizes text with the result gets a negative factor
		 * unless it checks first.
		 */
		@Override public final float getLineSpacingExtra() {
			logger.debug("remote call to getLineSpacingExtra()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getLineSpacingExtra();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getLineSpacingExtra()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final float getLineSpacingMultiplier() {
			logger.debug("remote call to getLineSpacingMultiplier()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getLineSpacingMultiplier();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getLineSpacingMultiplier()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final ColorStateList getLinkTextColors() {
			logger.debug("remote call to getLinkTextColors()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getLinkTextColors();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getLinkTextColors()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override public final boolean getLinksClickable() {
			logger.debug("remote call to getLinksClickable()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getLinksClickable();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getLinksClickable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override public final int getMarqueeRepeatLimit() {
			logger.debug("remote call to getMarqueeRepeatLimit()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getMarqueeRepeatLimit();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getMarqueeRepeatLimit()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getMaxEms() {
			logger.debug("remote call to getMaxEms()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getMaxEms();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getMaxEms()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getMaxHeight() {
			logger.debug("remote call to getMaxHeight()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getMaxHeight();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getMaxHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getMaxLines() {
			logger.debug("remote call to getMaxLines()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getMaxLines();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getMaxLines()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getMaxWidth() {
			logger.debug("remote call to getMaxWidth()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getMaxWidth();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getMaxWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getMinEms() {
			logger.debug("remote call to getMinEms()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getMinEms();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getMinEms()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getMinHeight() {
			logger.debug("remote call to getMinHeight()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getMinHeight();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getMinHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getMinLines() {
			logger.debug("remote call to getMinLines()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getMinLines();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getMinLines()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getMinWidth() {
			logger.debug("remote call to getMinWidth()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getMinWidth();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getMinWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The result is a character offset. A failed call gives -1, and only the log shows whether
		 * the -1 came from a failure or from the remote view.
		 */
		@Override public final int getOffsetForPosition(float x, float y) {
			logger.debug("remote call to getOffsetForPosition(float, float)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getOffsetForPosition(x, y);
			} catch(RemoteException e) {
				logger.error("Remote call failed for getOffsetForPosition(float, float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getPaintFlags() {
			logger.debug("remote call to getPaintFlags()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getPaintFlags();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getPaintFlags()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final String getPrivateImeOptions() {
			logger.debug("remote call to getPrivateImeOptions()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getPrivateImeOptions();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getPrivateImeOptions()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * In Android's TextView, -1 from the selection getters means there is no selection. A
		 * failed call here looks the same as a view with nothing selected, and getSelectionStart
		 * below follows the same rule.
		 */
		@Override public final int getSelectionEnd() {
			logger.debug("remote call to getSelectionEnd()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getSelectionEnd();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getSelectionEnd()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getSelectionStart() {
			logger.debug("remote call to getSelectionStart()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getSelectionStart();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getSelectionStart()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getShadowColor() {
			logger.debug("remote call to getShadowColor()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getShadowColor();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getShadowColor()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final float getShadowDx() {
			logger.debug("remote call to getShadowDx()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getShadowDx();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getShadowDx()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final float getShadowDy() {
			logger.debug("remote call to getShadowDy()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getShadowDy();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getShadowDy()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final float getShadowRadius() {
			logger.debug("remote call to getShadowRadius()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getShadowRadius();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getShadowRadius()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * A null return may be a failure or empty remote state, so callers that use the text
		 * directly need a null check here.
		 */
		@Override public final CharSequence getText() {
			logger.debug("remote call to getText()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getText();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getText()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override public final ColorStateList getTextColors() {
			logger.debug("remote call to getTextColors()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getTextColors();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTextColors()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Locale is Serializable but not Parcelable, so it crosses the process boundary wrapped in
		 * a SerializableParcelable and is unwrapped here.
		 */
		@Override public final Locale getTextLocale() {
			logger.debug("remote call to getTextLocale()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				SerializableParcelable wrapper = remoteMe.getTextLocale();
				// A null wrapper maps to null. The cast assumes the wrapped object is a Locale; a
				// ClassCastException is not caught here, but the finally block still clears the
				// id.
				return wrapper == null ? null : (Locale)wrapper.getSerializable();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTextLocale()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override public final float getTextScaleX() {
			logger.debug("remote call to getTextScaleX()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getTextScaleX();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTextScaleX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final float getTextSize() {
			logger.debug("remote call to getTextSize()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getTextSize();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTextSize()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getTotalPaddingBottom() {
			logger.debug("remote call to getTotalPaddingBottom()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getTotalPaddingBottom();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingBottom()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getTotalPaddingEnd() {
			logger.debug("remote call to getTotalPaddingEnd()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getTotalPaddingEnd();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingEnd()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getTotalPaddingLeft() {
			logger.debug("remote call to getTotalPaddingLeft()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getTotalPaddingLeft();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingLeft()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getTotalPaddingRight() {
			logger.debug("remote call to getTotalPaddingRight()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getTotalPaddingRight();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingRight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getTotalPaddingStart() {
			logger.debug("remote call to getTotalPaddingStart()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getTotalPaddingStart();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingStart()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getTotalPaddingTop() {
			logger.debug("remote call to getTotalPaddingTop()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getTotalPaddingTop();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final boolean hasOverlappingRendering() {
			logger.debug("remote call to hasOverlappingRendering()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.hasOverlappingRendering();
			} catch(RemoteException e) {
				logger.error("Remote call failed for hasOverlappingRendering()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override public final boolean hasSelection() {
			logger.debug("remote call to hasSelection()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.hasSelection();
			} catch(RemoteException e) {
				logger.error("Remote call failed for hasSelection()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override public final boolean isCursorVisible() {
			logger.debug("remote call to isCursorVisible()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.isCursorVisible();
			} catch(RemoteException e) {
				logger.error("Remote call failed for isCursorVisible()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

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

		@Override
		public final void setPrivateImeOptions(String type) {
			logger.debug( "remote call to setPrivateImeOptions(String)");
			try {
				// The pid is set right before the remote call and cleared in finally. That resets
				// it on success, on a logged RemoteException and on any unchecked exception that
				// escapes. Every method below keeps this set, call, clear order.
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setPrivateImeOptions(type);
			} catch (RemoteException e) {
				// Only RemoteException is caught. The setter then returns normally with nothing
				// applied, and the caller gets no sign of the failure.
				logger.error( "Remote call failed for setPrivateImeOptions(String)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRawInputType(int type) {
			logger.debug( "remote call to setRawInputType(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setRawInputType(type);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setRawInputType(int)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSelectAllOnFocus(boolean selectAllOnFocus) {
			logger.debug( "remote call to setSelectAllOnFocus(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setSelectAllOnFocus(selectAllOnFocus);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setSelectAllOnFocus(boolean)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSelected(boolean selected) {
			logger.debug( "remote call to setSelected(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setSelected(selected);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setSelected(boolean)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setShadowLayer(float radius, float dx, float dy, int color) {
			logger.debug( "remote call to setShadowLayer(float, float, float, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setShadowLayer(radius, dx, dy, color);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setShadowLayer(float, float, float, int)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSingleLine() {
			logger.debug( "remote call to setSingleLine()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setSingleLine();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setSingleLine()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The remote interface gives each overload its own name, so this overload calls
		 * setSingleLineWithBoolean. The log text uses the remote name.
		 */
		@Override
		public final void setSingleLine(boolean singleLine) {
			logger.debug( "remote call to setSingleLineWithBoolean(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setSingleLineWithBoolean(singleLine);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setSingleLineWithBoolean(boolean)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Each setText overload maps to its own remote name: setTextById, setTextAtPosition,
		 * setTextByResourceWithBufferType, setTextWithBufferType. Only setText(CharSequence) keeps
		 * the plain name.
		 */
		@Override
		public final void setText(int resid) {
			logger.debug( "remote call to setTextById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextById(resid);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextById(int)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setText(char[] text, int start, int len) {
			logger.debug( "remote call to setTextAtPosition(char[], int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextAtPosition(text, start, len);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextAtPosition(char[], int, int)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setText(int resid, TextView.BufferType type) {
			logger.debug( "remote call to setTextByResourceWithBufferType(int, TextView.BufferType)");
			try {
				// The enum is sent as its name() string. A null type stays null rather than
				// failing on name().
				String serializableBufferType = type == null ? null : type.name();
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextByResourceWithBufferType(resid, serializableBufferType);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextByResourceWithBufferType(int, TextView.BufferType)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setText(CharSequence text) {
			logger.debug( "remote call to setText(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setText(text);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setText(CharSequence)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setText(CharSequence text, TextView.BufferType type) {
			logger.debug( "remote call to setTextWithBufferType(CharSequence, TextView.BufferType)");
			try {
				// Same conversion as above: BufferType is sent by name, and null is sent as null.
				String serializableBufferType = type == null ? null : type.name();
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextWithBufferType(text, serializableBufferType);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextWithBufferType(CharSequence, TextView.BufferType)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextColor(ColorStateList colors) {
			logger.debug( "remote call to setTextColor(ColorStateList)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextColor(colors);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextColor(ColorStateList)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * This overload calls setTextColorById with the int unchanged. The ColorStateList overload
		 * calls setTextColor.
		 */
		@Override
		public final void setTextColor(int color) {
			logger.debug( "remote call to setTextColorById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextColorById(color);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextColorById(int)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextIsSelectable(boolean selectable) {
			logger.debug( "remote call to setTextIsSelectable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextIsSelectable(selectable);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextIsSelectable(boolean)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextKeepState(CharSequence text) {
			logger.debug( "remote call to setTextKeepState(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextKeepState(text);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextKeepState(CharSequence)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * This overload calls setTextKeepStateWithBufferType, apart from the single-argument
		 * setTextKeepState.
		 */
		@Override
		public final void setTextKeepState(CharSequence text, TextView.BufferType type) {
			logger.debug( "remote call to setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)");
			try {
				// BufferType is sent by name here too, with null kept as null.
				String serializableBufferType = type == null ? null : type.name();
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextKeepStateWithBufferType(text, serializableBufferType);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextLocale(Locale locale) {
			logger.debug( "remote call to setTextLocale(Locale)");
			try {
				// Locale is wrapped in SerializableParcelable so it can be sent to the remote
				// side. A null locale is sent as null, not wrapped.
				SerializableParcelable serializableLocale = locale == null ? null : new SerializableParcelable(locale);
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextLocale(serializableLocale);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextLocale(Locale)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextScaleX(float size) {
			logger.debug( "remote call to setTextScaleX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextScaleX(size);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextScaleX(float)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextSize(float size) {
			logger.debug( "remote call to setTextSize(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextSize(size);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextSize(float)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextSize(int unit, float size) {
			// This overload calls setTextSizeWithUnits with unit and size unchanged. The
			// one-argument setTextSize calls the remote setTextSize.
			logger.debug( "remote call to setTextSizeWithUnits(int, float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextSizeWithUnits(unit, size);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextSizeWithUnits(int, float)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setWidth(int pixels) {
			logger.debug( "remote call to setWidth(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setWidth(pixels);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setWidth(int)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final RaptorView findRaptorViewById(int id) {
			logger.debug( "remote call to findRaptorViewById(int)");
			// On failure null is returned, so callers must handle null.
			RaptorView raptorView = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				raptorView = remoteIRaptorView.findRaptorViewById(id);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for findRaptorViewById(int)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return raptorView;
		}

		@Override
		public final float getAlpha() {
			logger.debug( "remote call to getAlpha()");
			// On failure -1f is returned, which is outside alpha's 0 to 1 range.
			float alpha = -1f;
			try {
				ParcelCache.setRemotePid(getHostPID());
				alpha = remoteIRaptorView.getAlpha();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getAlpha()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return alpha;
		}

		@Override
		public final int getBottom() {
			logger.debug( "remote call to getBottom()");
			// On failure -1 is returned, and the position getters share the same limit: a real
			// coordinate can also be -1.
			int bottom = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				bottom = remoteIRaptorView.getBottom();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getBottom()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return bottom;
		}

		@Override
		public final float getCameraDistance() {
			logger.debug( "remote call to getCameraDistance()");
			// On failure -1f is returned in place of a camera distance.
			float cameraDistance = -1f;
			try {
				ParcelCache.setRemotePid(getHostPID());
				cameraDistance = remoteIRaptorView.getCameraDistance();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getCameraDistance()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return cameraDistance;
		}

		@Override
		public final CharSequence getContentDescription() {
			logger.debug( "remote call to getContentDescription()");
			// On failure null is returned, the same value as a view with no description.
			CharSequence cs = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				cs = remoteIRaptorView.getContentDescription();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getContentDescription()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return cs;
		}

		@Override
		public final void getDrawingRect(Rect outRect) {
			logger.debug( "remote call to getDrawingRect(Rect)");
			// On failure this code never writes to outRect, so the caller sees whatever it held
			// before the call.
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.getDrawingRect(outRect);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getDrawingRect(Rect)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getHeight() {
			logger.debug( "remote call to getHeight()");
			// On failure -1 is returned in place of a height, and the measured getters below use
			// the same value.
			int height = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				height = remoteIRaptorView.getHeight();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getHeight()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return height;
		}

		@Override
		public final int getHorizontalFadingEdgeLength() {
			logger.debug( "remote call to getHorizontalFadingEdgeLength()");
			int length = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				length = remoteIRaptorView.getHorizontalFadingEdgeLength();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getHorizontalFadingEdgeLength()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return length;
		}

		@Override
		public final int getId() {
			logger.debug( "remote call to getId()");
			// On failure -1 is returned, which is also View.NO_ID. From the value alone a caller
			// cannot tell a failed call from a view with no id.
			int id = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				id = remoteIRaptorView.getId();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getId()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return id;
		}

		@Override
		public final boolean getKeepScreenOn() {
			logger.debug( "remote call to getKeepScreenOn()");
			// On failure false is returned, the same as a real false.
			boolean keepScreenOn = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				keepScreenOn = remoteIRaptorView.getKeepScreenOn();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getKeepScreenOn()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return keepScreenOn;
		}

		@Override
		public final int getLeft() {
			logger.debug( "remote call to getLeft()");
			// On failure -1 is returned. A view's left edge can also be -1, so the value alone
			// does not show that the call failed.
			int left = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				left = remoteIRaptorView.getLeft();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getLeft()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return left;
		}

		@Override
		public final int getMeasuredHeight() {
			logger.debug( "remote call to getMeasuredHeight()");
			int height = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				height = remoteIRaptorView.getMeasuredHeight();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getMeasuredHeight()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return height;
		}

		@Override
		public final int getMeasuredHeightAndState() {
			logger.debug( "remote call to getMeasuredHeightAndState()");
			// On failure -1 is returned, with every bit set. Masked with MEASURED_SIZE_MASK it
			// reads as 0x00FFFFFF, and the MEASURED_STATE_TOO_SMALL bit is set as well.
			int height = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				height = remoteIRaptorView.getMeasuredHeightAndState();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getMeasuredHeightAndState()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return height;
		}

		@Override
		public final int getMeasuredState() {
			logger.debug( "remote call to getMeasuredState()");
			// On failure -1 is returned, which sets every state bit, so it can look like real
			// state flags.
			int state = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				state = remoteIRaptorView.getMeasuredState();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getMeasuredState()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return state;
		}

		@Override
		public final int getMeasuredWidth() {
			logger.debug( "remote call to getMeasuredWidth()");
			int width = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				width = remoteIRaptorView.getMeasuredWidth();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getMeasuredWidth()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return width;
		}

		@Override
		public final int getMeasuredWidthAndState() {
			logger.debug( "remote call to getMeasuredWidthAndState()");
			// On failure -1 is returned, with the same bit pattern as in
			// getMeasuredHeightAndState: size 0x00FFFFFF with the state bits set.
			int width = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				width = remoteIRaptorView.getMeasuredWidthAndState();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getMeasuredWidthAndState()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return width;
		}

		@Override
		public final int getMinimumHeight() {
			logger.debug( "remote call to getMinimumHeight()");
			int minimum = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				minimum = remoteIRaptorView.getMinimumHeight();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getMinimumHeight()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return minimum;
		}

		@Override
		public final int getNextFocusDownId() {
			logger.debug( "remote call to getNextFocusDownId()");
			// On failure the next-focus getters return -1, the same as View.NO_ID. A caller cannot
			// tell a failed call from a view with no explicit focus target.
			int nextFocusDownId = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				nextFocusDownId = remoteIRaptorView.getNextFocusDownId();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getNextFocusDownId()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return nextFocusDownId;
		}

		@Override
		public final int getNextFocusForwardId() {
			logger.debug( "remote call to getNextFocusForwardId()");
			int nextFocusForwardId = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				nextFocusForwardId = remoteIRaptorView.getNextFocusForwardId();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getNextFocusForwardId()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return nextFocusForwardId;
		}

		@Override
		public final int getNextFocusLeftId() {
			logger.debug( "remote call to getNextFocusLeftId()");
			int nextFocusLeftId = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				nextFocusLeftId = remoteIRaptorView.getNextFocusLeftId();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getNextFocusLeftId()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return nextFocusLeftId;
		}

		@Override
		public final int getNextFocusRightId() {
			logger.debug( "remote call to getNextFocusRightId()");
			int nextFocusRightId = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				nextFocusRightId = remoteIRaptorView.getNextFocusRightId();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getNextFocusRightId()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return nextFocusRightId;
		}

		@Override
		public final int getNextFocusUpId() {
			logger.debug( "remote call to getNextFocusUpId()");
			int nextFocusUpId = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				nextFocusUpId = remoteIRaptorView.getNextFocusUpId();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getNextFocusUpId()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return nextFocusUpId;
		}

		@Override
		public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
			logger.debug( "remote call to getRaptorOnFocusChangeListener()");
			IRaptorOnFocusChangeListener raptorOnFocusChangeListener = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The remote side returns a Remote wrapper, which is unwrapped to its local
				// interface. A null wrapper leaves the result null, and so does a failed call.
				IRaptorOnFocusChangeListener.Remote remoteRaptorOnFocusChangeListener = remoteIRaptorView.getRaptorOnFocusChangeListener();
				raptorOnFocusChangeListener = remoteRaptorOnFocusChangeListener != null ? remoteRaptorOnFocusChangeListener.getLocalInterface() : raptorOnFocusChangeListener;
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getRaptorOnFocusChangeListener()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return raptorOnFocusChangeListener;
		}

		@Override
		public final int getOverScrollMode() {
			logger.debug( "remote call to getOverScrollMode()");
			// On failure -1 is returned, which matches none of the OVER_SCROLL_ modes.
			int overScrollMode = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				overScrollMode = remoteIRaptorView.getOverScrollMode();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getOverScrollMode()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return overScrollMode;
		}

		@Override
		public final int getPaddingBottom() {
			logger.debug( "remote call to getPaddingBottom()");
			// On failure the padding getters return -1 in place of a pixel count.
			int paddingBottom = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				paddingBottom = remoteIRaptorView.getPaddingBottom();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getPaddingBottom()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return paddingBottom;
		}

		@Override
		public final int getPaddingLeft() {
			logger.debug( "remote call to getPaddingLeft()");
			int paddingLeft = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				paddingLeft = remoteIRaptorView.getPaddingLeft();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getPaddingLeft()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return paddingLeft;
		}

		/**
		 * All methods here share one shape: start from a default, tag the pid, make the remote
		 * call, log and swallow RemoteException, then clear the pid. The methods are final, so
		 * subclasses cannot skip the tagging.
		 */
		@Override
		public final int getPaddingRight() {
			logger.debug("remote call to getPaddingRight()");
			// On failure the caller gets this -1. Some getters below can also return -1 as a real
			// value, so -1 alone does not prove the call failed.
			int ret = -1;
			try {
				// The pid is set inside the try so that the finally block clears it even if
				// setting it, or reading the host pid, fails. Set it before the remote call, since
				// the call is what gets tagged.
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getPaddingRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingRight()", e);
			}
			finally {
				// Clearing in finally means the pid never outlives this call, whether the remote
				// call returns, throws RemoteException or throws anything else. Every method below
				// relies on the same pairing, so keep set and clear together when adding one.
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getPaddingTop() {
			logger.debug("remote call to getPaddingTop()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getPaddingTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingTop()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * Unlike the plain getters, this one receives a remote wrapper and hands back its local
		 * interface. A null result means either that the remote side reported no parent or that
		 * the call failed.
		 */
		@Override
		public final IRaptorViewParent getRaptorParent() {
			logger.debug("remote call to getRaptorParent()");
			IRaptorViewParent ret = null;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				IRaptorViewParent.Remote remoteResult = remoteIRaptorView.getRaptorParent();
				// The remote side may return null, so only a non-null wrapper is unwrapped.
				// Without this check a parentless view would throw here instead of returning null.
				if (remoteResult != null)
					ret = remoteResult.getLocalInterface();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorParent()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final float getPivotX() {
			logger.debug("remote call to getPivotX()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getPivotX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPivotX()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final float getPivotY() {
			logger.debug("remote call to getPivotY()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getPivotY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPivotY()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getRight() {
			logger.debug("remote call to getRight()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRight()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * The result is returned as received, with no unwrapping step as in getRaptorParent. Null
		 * means either no root or a failed call.
		 */
		@Override
		public final RaptorView getRootRaptorView() {
			logger.debug("remote call to getRootRaptorView()");
			RaptorView ret = null;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getRootRaptorView();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRootRaptorView()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * A rotation of -1.0 degrees is a valid value, so the failure default cannot be told apart
		 * from it.
		 */
		@Override
		public final float getRotation() {
			logger.debug("remote call to getRotation()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getRotation();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotation()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final float getRotationX() {
			logger.debug("remote call to getRotationX()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getRotationX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotationX()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final float getRotationY() {
			logger.debug("remote call to getRotationY()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getRotationY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotationY()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * A scale of -1.0 is a valid mirrored scale, so the failure default looks like a flipped
		 * view.
		 */
		@Override
		public final float getScaleX() {
			logger.debug("remote call to getScaleX()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getScaleX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScaleX()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final float getScaleY() {
			logger.debug("remote call to getScaleY()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getScaleY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScaleY()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getScrollBarDefaultDelayBeforeFade() {
			logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getScrollBarFadeDuration() {
			logger.debug("remote call to getScrollBarFadeDuration()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getScrollBarFadeDuration();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarFadeDuration()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getScrollBarSize() {
			logger.debug("remote call to getScrollBarSize()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getScrollBarSize();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarSize()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getScrollBarStyle() {
			logger.debug("remote call to getScrollBarStyle()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getScrollBarStyle();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarStyle()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * Scroll offsets can be negative, so a real offset of -1 looks the same as a failed call.
		 */
		@Override
		public final int getScrollX() {
			logger.debug("remote call to getScrollX()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getScrollX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollX()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getScrollY() {
			logger.debug("remote call to getScrollY()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getScrollY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollY()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * As an ARGB color int, -1 is 0xFFFFFFFF, opaque white. A failed call therefore reads as a
		 * white solid color.
		 */
		@Override
		public final int getSolidColor() {
			logger.debug("remote call to getSolidColor()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getSolidColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getSolidColor()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getTop() {
			logger.debug("remote call to getTop()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTop()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * Translations can be negative, so -1.0 here may be a real offset as well as the failure
		 * default.
		 */
		@Override
		public final float getTranslationX() {
			logger.debug("remote call to getTranslationX()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getTranslationX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTranslationX()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final float getTranslationY() {
			logger.debug("remote call to getTranslationY()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getTranslationY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTranslationY()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getVerticalFadingEdgeLength() {
			logger.debug("remote call to getVerticalFadingEdgeLength()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getVerticalFadingEdgeLength();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * -1 is outside the scrollbar position constants (default 0, left 1, right 2), so a failed
		 * call yields a value no caller should expect.
		 */
		@Override
		public final int getVerticalScrollbarPosition() {
			logger.debug("remote call to getVerticalScrollbarPosition()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getVerticalScrollbarPosition();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getVerticalScrollbarWidth() {
			logger.debug("remote call to getVerticalScrollbarWidth()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getVerticalScrollbarWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * -1 matches none of View.VISIBLE (0), View.INVISIBLE (4) or View.GONE (8). A caller
		 * comparing against those constants sees no match when the call fails.
		 */
		@Override
		public final int getVisibility() {
			logger.debug("remote call to getVisibility()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getVisibility();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVisibility()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * A width below zero is what a failed call yields here, so callers sizing from this value
		 * should check for it.
		 */
		@Override
		public final int getWidth() {
			logger.debug("remote call to getWidth()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getWidth()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * As with getVisibility, -1 matches no View visibility constant, so comparisons against
		 * them fail on error.
		 */
		@Override
		public final int getWindowVisibility() {
			logger.debug("remote call to getWindowVisibility()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getWindowVisibility();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getWindowVisibility()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * The visual position can be negative when the view sits left of its parent, so -1.0 is
		 * not a reliable failure marker.
		 */
		@Override
		public final float getX() {
			logger.debug("remote call to getX()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getX()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final float getY() {
			logger.debug("remote call to getY()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getY()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * Boolean getters default to false. A failed call reads as "no focus", the same as a real
		 * false answer.
		 */
		@Override
		public final boolean hasFocus() {
			logger.debug("remote call to hasFocus()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.hasFocus();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasFocus()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean hasFocusable() {
			logger.debug("remote call to hasFocusable()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.hasFocusable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasFocusable()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * A failed call reports that no click listeners exist, which is indistinguishable from a
		 * view that has none.
		 */
		@Override
		public final boolean hasOnClickListeners() {
			logger.debug("remote call to hasOnClickListeners()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.hasOnClickListeners();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasOnClickListeners()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isActivated() {
			logger.debug("remote call to isActivated()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isActivated();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isActivated()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isClickable() {
			logger.debug("remote call to isClickable()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isClickable()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isDirty() {
			logger.debug("remote call to isDirty()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isDirty();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDirty()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isDrawingCacheEnabled() {
			logger.debug("remote call to isDrawingCacheEnabled()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isDrawingCacheEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDrawingCacheEnabled()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isDuplicateParentStateEnabled() {
			logger.debug("remote call to isDuplicateParentStateEnabled()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isDuplicateParentStateEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * Nothing is returned, so a failed remote call is visible only in the error log. The
		 * caller cannot tell that the invalidate was not posted.
		 */
		@Override
		public final void postInvalidate() {
			logger.debug("remote call to postInvalidate()");
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.postInvalidate();
			} catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidate()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
		}

		/**
		 * On failure the view reads as disabled, because false is the default.
		 */
		@Override
		public final boolean isEnabled() {
			logger.debug("remote call to isEnabled()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isEnabled()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isFocusable() {
			logger.debug("remote call to isFocusable()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isFocusable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocusable()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isFocusableInTouchMode() {
			logger.debug("remote call to isFocusableInTouchMode()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isFocusableInTouchMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocusableInTouchMode()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isFocused() {
			logger.debug("remote call to isFocused()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isFocused();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocused()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isHapticFeedbackEnabled() {
			logger.debug("remote call to isHapticFeedbackEnabled()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isHapticFeedbackEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isHardwareAccelerated() {
			logger.debug("remote call to isHardwareAccelerated()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isHardwareAccelerated();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHardwareAccelerated()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isHorizontalFadingEdgeEnabled() {
			logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isHorizontalScrollBarEnabled() {
			logger.debug("remote call to isHorizontalScrollBarEnabled()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isHorizontalScrollBarEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isHovered() {
			logger.debug("remote call to isHovered()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isHovered();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHovered()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isInEditMode() {
			logger.debug("remote call to isInEditMode()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isInEditMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isInEditMode()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isInTouchMode() {
			logger.debug("remote call to isInTouchMode()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isInTouchMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isInTouchMode()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isLayoutRequested() {
			logger.debug("remote call to isLayoutRequested()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isLayoutRequested();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isLayoutRequested()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isLongClickable()
			{
			// Logged before the PID is set, so the debug line appears even when the call then
			// fails.
			logger.debug("remote call to isLongClickable()");
			try
				{
				// The PID must be in place before the remote call starts and must stay set only
				// while it runs. Later calls must not inherit it, hence the clear in finally.
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isLongClickable();
				}
			catch (RemoteException e)
				{
				// Swallowed here; control falls through to the default return below.
				logger.error("Remote call failed for isLongClickable()", e);
				}
			finally
				{
				// Runs after the return value has been computed, whether the call succeeded, threw
				// RemoteException or threw anything else. This keeps the PID from outliving the
				// call.
				ParcelCache.clearRemotePid();
				}
			// Failure default. The host can also answer false legitimately, so this value alone
			// does not signal an error.
			return false;
			}
			
		@Override
		public final boolean isOpaque()
			{
			logger.debug("remote call to isOpaque()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isOpaque();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isOpaque()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isPaddingRelative()
			{
			logger.debug("remote call to isPaddingRelative()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPaddingRelative();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isPaddingRelative()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isPressed()
			{
			logger.debug("remote call to isPressed()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPressed();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isPressed()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isSaveEnabled()
			{
			logger.debug("remote call to isSaveEnabled()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveEnabled();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isSaveEnabled()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isSaveFromParentEnabled()
			{
			logger.debug("remote call to isSaveFromParentEnabled()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveFromParentEnabled();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isSaveFromParentEnabled()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isScrollContainer()
			{
			logger.debug("remote call to isScrollContainer()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollContainer();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isScrollContainer()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isScrollbarFadingEnabled()
			{
			logger.debug("remote call to isScrollbarFadingEnabled()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollbarFadingEnabled();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isSelected()
			{
			logger.debug("remote call to isSelected()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSelected();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isSelected()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isShown()
			{
			logger.debug("remote call to isShown()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isShown();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isShown()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isSoundEffectsEnabled()
			{
			logger.debug("remote call to isSoundEffectsEnabled()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSoundEffectsEnabled();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isSoundEffectsEnabled()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isVerticalFadingEdgeEnabled()
			{
			logger.debug("remote call to isVerticalFadingEdgeEnabled()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalFadingEdgeEnabled();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isVerticalScrollBarEnabled()
			{
			logger.debug("remote call to isVerticalScrollBarEnabled()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalScrollBarEnabled();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		/**
		 * The remote interface gives each overload its own name, so this bounded variant goes to
		 * postInvalidateWithBounds. The log text names the remote method, not this one.
		 */
		@Override
		public final void postInvalidate(int left, int top, int right, int bottom)
			{
			logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				// Bounds are passed through as given; nothing on this side checks their order,
				// such as left <= right.
				remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		/**
		 * Delayed, bounded variant that maps to postInvalidateDelayedWithBounds. The delay is
		 * forwarded unchanged, including zero or negative values.
		 */
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom)
			{
			logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		/**
		 * Unlike the bounded overload above, this single-argument form keeps the plain remote
		 * name.
		 */
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds)
			{
			logger.debug("remote call to postInvalidateDelayed(long)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for postInvalidateDelayed(long)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		/**
		 * The three requestFocus overloads map to three distinct remote names:
		 * requestFocusWithRect, requestFocusWithDirection and requestFocus. Keep the mapping
		 * aligned if an overload is added.
		 */
		@Override
		public final boolean requestFocus(int direction, Rect previouslyFocusedRect)
			{
			logger.debug("remote call to requestFocusWithRect(int, Rect)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				// previouslyFocusedRect is forwarded without a null check; the remote side decides
				// what it accepts.
				return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			// false here means either the host declined focus or the call failed.
			return false;
			}
			
		@Override
		public final boolean requestFocus(int direction)
			{
			logger.debug("remote call to requestFocusWithDirection(int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusWithDirection(direction);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for requestFocusWithDirection(int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			// Same ambiguity as above: a refused focus request and a failed call both end here.
			return false;
			}
			
		@Override
		public final boolean requestFocus()
			{
			logger.debug("remote call to requestFocus()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocus();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for requestFocus()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean requestFocusFromTouch()
			{
			logger.debug("remote call to requestFocusFromTouch()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusFromTouch();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for requestFocusFromTouch()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		/**
		 * A failed void call leaves no trace for the caller beyond the error log; the layout
		 * request is simply lost.
		 */
		@Override
		public final void requestLayout()
			{
			logger.debug("remote call to requestLayout()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.requestLayout();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for requestLayout()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		/**
		 * The one-argument form goes to requestRectangleOnScreen. The two-argument form below goes
		 * to requestImmediateRectangleOnScreen instead, so the remote names do not mirror the
		 * local overloads.
		 */
		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle)
			{
			logger.debug("remote call to requestRectangleOnScreen(Rect)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestRectangleOnScreen(rectangle);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate)
			{
			logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				// The immediate flag travels as a plain argument; the renamed remote method
				// receives both values unchanged.
				return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final void scrollBy(int x, int y)
			{
			logger.debug("remote call to scrollBy(int, int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollBy(x, y);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for scrollBy(int, int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void scrollTo(int x, int y)
			{
			logger.debug("remote call to scrollTo(int, int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollTo(x, y);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for scrollTo(int, int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setActivated(boolean activated)
			{
			logger.debug("remote call to setActivated(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setActivated(activated);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setActivated(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setAlpha(float alpha)
			{
			logger.debug("remote call to setAlpha(float)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				// Forwarded unclamped; any range rule for alpha is left to the host.
				remoteIRaptorView.setAlpha(alpha);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setAlpha(float)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setBackgroundColor(int color)
			{
			logger.debug("remote call to setBackgroundColor(int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundColor(color);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setBackgroundColor(int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setBackgroundResource(int resid)
			{
			logger.debug("remote call to setBackgroundResource(int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundResource(resid);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setBackgroundResource(int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setBottom(int bottom)
			{
			logger.debug("remote call to setBottom(int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBottom(bottom);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setBottom(int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setCameraDistance(float distance)
			{
			logger.debug("remote call to setCameraDistance(float)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				// distance is forwarded as given; no sign or range check happens on this side.
				remoteIRaptorView.setCameraDistance(distance);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setCameraDistance(float)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setClickable(boolean clickable)
			{
			logger.debug("remote call to setClickable(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setClickable(clickable);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setClickable(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setContentDescription(CharSequence contentDescription)
			{
			logger.debug("remote call to setContentDescription(CharSequence)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				// The CharSequence is handed straight to the remote call, with no local null check
				// or conversion.
				remoteIRaptorView.setContentDescription(contentDescription);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setContentDescription(CharSequence)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setDrawingCacheBackgroundColor(int color)
			{
			logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheBackgroundColor(color);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setDrawingCacheEnabled(boolean enabled)
			{
			logger.debug("remote call to setDrawingCacheEnabled(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheEnabled(enabled);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setDrawingCacheQuality(int quality)
			{
			logger.debug("remote call to setDrawingCacheQuality(int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheQuality(quality);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setDuplicateParentStateEnabled(boolean enabled)
			{
			logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setFadingEdgeLength(int length)
			{
			logger.debug("remote call to setFadingEdgeLength(int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFadingEdgeLength(length);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setFadingEdgeLength(int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setFilterTouchesWhenObscured(boolean enabled)
			{
			logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setFocusable(boolean focusable)
			{
			logger.debug("remote call to setFocusable(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusable(focusable);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setFocusable(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setFocusableInTouchMode(boolean focusableInTouchMode)
			{
			logger.debug("remote call to setFocusableInTouchMode(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled)
			{
			logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setHasTransientState(boolean hasTransientState)
			{
			logger.debug("remote call to setHasTransientState(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHasTransientState(hasTransientState);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setHasTransientState(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled)
			{
			logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled)
			{
			logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setHovered(boolean hovered)
			{
			logger.debug("remote call to setHovered(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHovered(hovered);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setHovered(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setId(int id)
			{
			logger.debug("remote call to setId(int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setId(id);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setId(int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}

		/**
		 * Setters are final, so a subclass cannot override one and skip the PID bracket around the
		 * remote call.
		 */
		@Override
		public final void setKeepScreenOn(boolean keepScreenOn) {
			// The debug entry is written before the PID is set, so it appears even when the remote
			// call later fails. A failure adds a second, error-level entry with the same method
			// signature.
			logger.debug("remote call to setKeepScreenOn(boolean)");
			// getHostPID is called inside the try, so an exception from it still reaches the
			// finally block.
			try {
				// The PID is set just before the remote call, so it is in place for the whole time
				// that call runs.
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setKeepScreenOn(keepScreenOn);
			} catch (RemoteException e) {
				// RemoteException is logged and swallowed, so when the host call fails the setter
				// returns normally and has no effect. Callers cannot tell from the return that the
				// value was not applied. This holds for every setter here.
				logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
			} finally {
				// Clearing in finally keeps the host PID from staying set in ParcelCache after
				// this call. It runs on success, on a caught RemoteException, and on any unchecked
				// exception from getHostPID, from the listener wrapping, or from the call itself.
				// Every setter in this class repeats this bracket, and a new setter has to keep
				// the same finally.
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLabelFor(int id) {
			logger.debug("remote call to setLabelFor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLabelFor(id);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLabelFor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLayoutDirection(int layoutDirection) {
			logger.debug("remote call to setLayoutDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLayoutDirection(layoutDirection);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLayoutDirection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLeft(int left) {
			logger.debug("remote call to setLeft(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLeft(left);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLeft(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLongClickable(boolean longClickable) {
			logger.debug("remote call to setLongClickable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLongClickable(longClickable);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLongClickable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMinimumHeight(int minHeight) {
			logger.debug("remote call to setMinimumHeight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumHeight(minHeight);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setMinimumHeight(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMinimumWidth(int minWidth) {
			logger.debug("remote call to setMinimumWidth(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumWidth(minWidth);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setMinimumWidth(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusDownId(int nextFocusDownId) {
			logger.debug("remote call to setNextFocusDownId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusDownId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusForwardId(int nextFocusForwardId) {
			logger.debug("remote call to setNextFocusForwardId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusForwardId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusLeftId(int nextFocusLeftId) {
			logger.debug("remote call to setNextFocusLeftId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusLeftId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusRightId(int nextFocusRightId) {
			logger.debug("remote call to setNextFocusRightId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusRightId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusUpId(int nextFocusUpId) {
			logger.debug("remote call to setNextFocusUpId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusUpId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Listener setters follow the same bracket, with one extra step: the local listener is
		 * converted to its Remote wrapper before the call.
		 */
		@Override
		public final void setOnClickListener(IRaptorOnClickListener listener) {
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
			try {
				// A null listener is sent as null, not wrapped, so the host receives null. A
				// non-null listener is wrapped with getInstance before the PID is set, so the PID
				// is set only around the binder call. If getInstance throws an unchecked
				// exception, nothing is sent and the finally block still clears the PID.
				final IRaptorOnClickListener.Remote remote = listener == null ? null : IRaptorOnClickListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnClickListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
			try {
				// Same null rule as setOnClickListener: null is forwarded unwrapped and non-null
				// is wrapped before the PID is set.
				final IRaptorOnFocusChangeListener.Remote remote = l == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnFocusChangeListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnKeyListener(IRaptorOnKeyListener l) {
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
			try {
				// Same null rule as setOnClickListener: null is forwarded unwrapped and non-null
				// is wrapped before the PID is set.
				final IRaptorOnKeyListener.Remote remote = l == null ? null : IRaptorOnKeyListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnKeyListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnLongClickListener(IRaptorOnLongClickListener l) {
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
			try {
				// Same null rule as setOnClickListener: null is forwarded unwrapped and non-null
				// is wrapped before the PID is set.
				final IRaptorOnLongClickListener.Remote remote = l == null ? null : IRaptorOnLongClickListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnLongClickListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnTouchListener(IRaptorOnTouchListener l) {
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
			try {
				// Same null rule as setOnClickListener: null is forwarded unwrapped and non-null
				// is wrapped before the PID is set.
				final IRaptorOnTouchListener.Remote remote = l == null ? null : IRaptorOnTouchListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnTouchListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOverScrollMode(int overScrollMode) {
			logger.debug("remote call to setOverScrollMode(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOverScrollMode(overScrollMode);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOverScrollMode(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Floats are forwarded as given, including NaN and infinities; nothing here clamps them.
		 */
		@Override
		public final void setPivotX(float pivotX) {
			logger.debug("remote call to setPivotX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotX(pivotX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPivotX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPivotY(float pivotY) {
			logger.debug("remote call to setPivotY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotY(pivotY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPivotY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPressed(boolean pressed) {
			logger.debug("remote call to setPressed(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPressed(pressed);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPressed(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRight(int right) {
			logger.debug("remote call to setRight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRight(right);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRight(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRotation(float rotation) {
			logger.debug("remote call to setRotation(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotation(rotation);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotation(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRotationX(float rotationX) {
			logger.debug("remote call to setRotationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationX(rotationX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotationX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRotationY(float rotationY) {
			logger.debug("remote call to setRotationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationY(rotationY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotationY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSaveEnabled(boolean enabled) {
			logger.debug("remote call to setSaveEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSaveEnabled(enabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSaveEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScaleX(float scaleX) {
			logger.debug("remote call to setScaleX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleX(scaleX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScaleX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScaleY(float scaleY) {
			logger.debug("remote call to setScaleY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleY(scaleY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScaleY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The value is forwarded unchanged and not range-checked here. Negative or out-of-range
		 * values go to the host as given, as with the other int and float setters.
		 */
		@Override
		public final void setScrollBarDefaultDelayBeforeFade(
				int scrollBarDefaultDelayBeforeFade) {
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarFadeDuration(int scrollBarFadeDuration) {
			logger.debug("remote call to setScrollBarFadeDuration(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarSize(int scrollBarSize) {
			logger.debug("remote call to setScrollBarSize(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarSize(scrollBarSize);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarSize(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarStyle(int style) {
			logger.debug("remote call to setScrollBarStyle(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarStyle(style);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarStyle(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollContainer(boolean isScrollContainer) {
			logger.debug("remote call to setScrollContainer(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollContainer(isScrollContainer);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollContainer(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollX(int value) {
			logger.debug("remote call to setScrollX(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollX(value);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollX(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollY(int value) {
			logger.debug("remote call to setScrollY(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollY(value);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollY(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollbarFadingEnabled(boolean fadeScrollbars) {
			logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
			logger.debug("remote call to setSoundEffectsEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The int is forwarded unchanged. Flag bits are neither combined nor masked here, so the
		 * caller passes the complete value.
		 */
		@Override
		public final void setSystemUiVisibility(int visibility) {
			logger.debug("remote call to setSystemUiVisibility(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSystemUiVisibility(visibility);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSystemUiVisibility(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextAlignment(int textAlignment) {
			logger.debug("remote call to setTextAlignment(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextAlignment(textAlignment);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTextAlignment(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextDirection(int textDirection) {
			logger.debug("remote call to setTextDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextDirection(textDirection);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTextDirection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTop(int top) {
			logger.debug("remote call to setTop(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTop(top);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTop(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTranslationX(float translationX) {
			logger.debug("remote call to setTranslationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationX(translationX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTranslationX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTranslationY(float translationY) {
			logger.debug("remote call to setTranslationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationY(translationY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTranslationY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) {
			logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

        /**
         * Setters return nothing, so a failed call has no effect the caller can observe. It shows
         * up only as an error in the log.
         */
        @Override
        public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled)
        {
            logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
            try
            {
                // The pid is set inside the try, so the finally block clears it even when fetching
                // the pid or the remote call throws. Parcelling of arguments and results during
                // this call can then use the host pid, and it never carries over to the next call.
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
            }
            finally
            {
                // This must run on every exit path. The pid set for this call would otherwise stay
                // in place for whatever ParcelCache work follows.
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setVerticalScrollbarPosition(int position)
        {
            logger.debug("remote call to setVerticalScrollbarPosition(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalScrollbarPosition(position);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setVisibility(int visibility)
        {
            logger.debug("remote call to setVisibility(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVisibility(visibility);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for setVisibility(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setWillNotCacheDrawing(boolean willNotCacheDrawing)
        {
            logger.debug("remote call to setWillNotCacheDrawing(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setWillNotDraw(boolean willNotDraw)
        {
            logger.debug("remote call to setWillNotDraw(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setWillNotDraw(willNotDraw);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for setWillNotDraw(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setX(float x)
        {
            logger.debug("remote call to setX(float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setX(x);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for setX(float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setY(float y)
        {
            logger.debug("remote call to setY(float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setY(y);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for setY(float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Returns the host's answer. It also returns false when the call fails, so a caller cannot
         * tell "not shown" from "not delivered".
         */
        @Override
        public final boolean showContextMenu()
        {
            logger.debug("remote call to showContextMenu()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                // The finally block clears the pid after this value has been computed but before
                // the method returns it.
                return remoteIRaptorView.showContextMenu();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for showContextMenu()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            // Reached only when the RemoteException branch was taken. It gives the same fallback
            // value that willNotCacheDrawing and willNotDraw use.
            return false;
        }

        @Override
        public final boolean willNotCacheDrawing()
        {
            logger.debug("remote call to willNotCacheDrawing()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.willNotCacheDrawing();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for willNotCacheDrawing()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean willNotDraw()
        {
            logger.debug("remote call to willNotDraw()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.willNotDraw();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for willNotDraw()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Binder-side receiver for text view calls. Each operation has a small holder class and a
         * static pool of holders. The holder pairs the call's arguments with the target interface,
         * so that a call can be captured and run later against that interface.
         */
        private static final class IRemoteRaptorTextViewStub extends IRemoteRaptorTextView.Stub
        {
            /**
             * Each holder has one public field per argument plus rpcInterface, the view the call
             * applies to. A holder's fields stay set until they are overwritten, so a reused
             * holder has to have every field assigned again.
             */
            private static final class SetMinLinesParams
            {
                public int minlines;
                public IRaptorTextView rpcInterface;
            }

            /**
             * The pools are static, so every stub instance draws from the same Stack.
             * java.util.Stack synchronizes each individual push and pop.
             */
            private static final Stack<SetMinLinesParams> setMinLinesParamsPool = new Stack<SetMinLinesParams>();

            private static final class SetMinHeightParams
            {
                public int minHeight;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetMinHeightParams> setMinHeightParamsPool = new Stack<SetMinHeightParams>();

            private static final class SetMinEmsParams
            {
                public int minems;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetMinEmsParams> setMinEmsParamsPool = new Stack<SetMinEmsParams>();

            private static final class SetMaxWidthParams
            {
                public int maxpixels;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetMaxWidthParams> setMaxWidthParamsPool = new Stack<SetMaxWidthParams>();

            private static final class SetMaxLinesParams
            {
                public int maxlines;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetMaxLinesParams> setMaxLinesParamsPool = new Stack<SetMaxLinesParams>();

            private static final class SetMaxHeightParams
            {
                public int maxHeight;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetMaxHeightParams> setMaxHeightParamsPool = new Stack<SetMaxHeightParams>();

            private static final class SetMaxEmsParams
            {
                public int maxems;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetMaxEmsParams> setMaxEmsParamsPool = new Stack<SetMaxEmsParams>();

            private static final class SetMarqueeRepeatLimitParams
            {
                public int marqueeLimit;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetMarqueeRepeatLimitParams> setMarqueeRepeatLimitParamsPool = new Stack<SetMarqueeRepeatLimitParams>();

            private static final class SetLinksClickableParams
            {
                public IRaptorTextView rpcInterface;
                public boolean whether;
            }

            private static final Stack<SetLinksClickableParams> setLinksClickableParamsPool = new Stack<SetLinksClickableParams>();

            private static final class SetLinkTextColorByIdParams
            {
                public int color;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetLinkTextColorByIdParams> setLinkTextColorByIdParamsPool = new Stack<SetLinkTextColorByIdParams>();

            private static final class SetLinkTextColorParams
            {
                public ColorStateList colors;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetLinkTextColorParams> setLinkTextColorParamsPool = new Stack<SetLinkTextColorParams>();

            private static final class SetLinesParams
            {
                public int lines;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetLinesParams> setLinesParamsPool = new Stack<SetLinesParams>();

            /**
             * add and mult are kept as separate floats, matching the two arguments of
             * TextView.setLineSpacing.
             */
            private static final class SetLineSpacingParams
            {
                public float add;
                public float mult;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetLineSpacingParams> setLineSpacingParamsPool = new Stack<SetLineSpacingParams>();

            private static final class SetInputTypeParams
            {
                public IRaptorTextView rpcInterface;
                public int type;
            }

            private static final Stack<SetInputTypeParams> setInputTypeParamsPool = new Stack<SetInputTypeParams>();

            private static final class SetIncludeFontPaddingParams
            {
                public boolean includepad;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetIncludeFontPaddingParams> setIncludeFontPaddingParamsPool = new Stack<SetIncludeFontPaddingParams>();

            private static final class SetImeOptionsParams
            {
                public int imeOptions;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetImeOptionsParams> setImeOptionsParamsPool = new Stack<SetImeOptionsParams>();

            private static final class SetHorizontallyScrollingParams
            {
                public IRaptorTextView rpcInterface;
                public boolean whether;
            }

            private static final Stack<SetHorizontallyScrollingParams> setHorizontallyScrollingParamsPool = new Stack<SetHorizontallyScrollingParams>();

            private static final class SetHintTextColorByIdParams
            {
                public int color;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetHintTextColorByIdParams> setHintTextColorByIdParamsPool = new Stack<SetHintTextColorByIdParams>();

            private static final class SetHintTextColorParams
            {
                public ColorStateList colors;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetHintTextColorParams> setHintTextColorParamsPool = new Stack<SetHintTextColorParams>();

            private static final class SetHintByIdParams
            {
                public int resid;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetHintByIdParams> setHintByIdParamsPool = new Stack<SetHintByIdParams>();

            private static final class SetHintParams
            {
                public CharSequence hint;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetHintParams> setHintParamsPool = new Stack<SetHintParams>();

            private static final class SetHighlightColorParams
            {
                public int color;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetHighlightColorParams> setHighlightColorParamsPool = new Stack<SetHighlightColorParams>();

            private static final class SetHeightParams
            {
                public int pixels;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetHeightParams> setHeightParamsPool = new Stack<SetHeightParams>();

            private static final class SetGravityParams
            {
                public int gravity;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetGravityParams> setGravityParamsPool = new Stack<SetGravityParams>();

            private static final class SetFreezesTextParams
            {
                public boolean freezesText;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetFreezesTextParams> setFreezesTextParamsPool = new Stack<SetFreezesTextParams>();

            private static final class SetExtractedTextParams
            {
                public IRaptorTextView rpcInterface;
                public ExtractedText text;
            }

            private static final Stack<SetExtractedTextParams> setExtractedTextParamsPool = new Stack<SetExtractedTextParams>();

            private static final class SetErrorParams
            {
                public CharSequence error;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetErrorParams> setErrorParamsPool = new Stack<SetErrorParams>();

            private static final class SetEnabledParams
            {
                public boolean enabled;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetEnabledParams> setEnabledParamsPool = new Stack<SetEnabledParams>();

            private static final class SetEmsParams
            {
                public int ems;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetEmsParams> setEmsParamsPool = new Stack<SetEmsParams>();

            private static final class SetEllipsizeParams
            {
                public IRaptorTextView rpcInterface;
                public TextUtils.TruncateAt where;
            }

            private static final Stack<SetEllipsizeParams> setEllipsizeParamsPool = new Stack<SetEllipsizeParams>();

            private static final class SetCursorVisibleParams
            {
                public IRaptorTextView rpcInterface;
                public boolean visible;
            }

            private static final Stack<SetCursorVisibleParams> setCursorVisibleParamsPool = new Stack<SetCursorVisibleParams>();

            /**
             * The fields are declared alphabetically, not in left, top, right, bottom order. Copy
             * them by name when building the call, not by position.
             */
            private static final class SetCompoundDrawablesWithIntrinsicBoundsParams
            {
                public int bottom;
                public int left;
                public int right;
                public IRaptorTextView rpcInterface;
                public int top;
            }

            private static final Stack<SetCompoundDrawablesWithIntrinsicBoundsParams> setCompoundDrawablesWithIntrinsicBoundsParamsPool = new Stack<SetCompoundDrawablesWithIntrinsicBoundsParams>();

            /**
             * These fields are also alphabetical. The relative variant uses start and end in place
             * of left and right.
             */
            private static final class SetCompoundDrawablesRelativeWithIntrinsicBoundsParams
            {
                public int bottom;
                public int end;
                public IRaptorTextView rpcInterface;
                public int start;
                public int top;
            }

            private static final Stack<SetCompoundDrawablesRelativeWithIntrinsicBoundsParams> setCompoundDrawablesRelativeWithIntrinsicBoundsParamsPool = new Stack<SetCompoundDrawablesRelativeWithIntrinsicBoundsParams>();

            private static final class SetCompoundDrawablePaddingParams
            {
                public int pad;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetCompoundDrawablePaddingParams> setCompoundDrawablePaddingParamsPool = new Stack<SetCompoundDrawablePaddingParams>();

            private static final class SetAutoLinkMaskParams
            {
                public int mask;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetAutoLinkMaskParams> setAutoLinkMaskParamsPool = new Stack<SetAutoLinkMaskParams>();

            private static final class SetAllCapsParams
            {
                public boolean allCaps;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetAllCapsParams> setAllCapsParamsPool = new Stack<SetAllCapsParams>();

            /**
             * This holder carries no argument. Its result field holds the boolean the call
             * returns, so the answer can be handed back through the same holder.
             */
            private static final class MoveCursorToVisibleOffsetParams
            {
                public boolean result;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<MoveCursorToVisibleOffsetParams> moveCursorToVisibleOffsetParamsPool = new Stack<MoveCursorToVisibleOffsetParams>();

            /**
             * This holder carries the text along with start and end offsets into it. Its name
             * differs from AppendParams, which holds the text alone.
             */
            private static final class AppendAtPointParams
            {
                public int end;
                public IRaptorTextView rpcInterface;
                public int start;
                public CharSequence text;
            }

            private static final Stack<AppendAtPointParams> appendAtPointParamsPool = new Stack<AppendAtPointParams>();

            private static final class AppendParams
            {
                public IRaptorTextView rpcInterface;
                public CharSequence text;
            }

            private static final Stack<AppendParams> appendParamsPool = new Stack<AppendParams>();

            /**
             * These pools follow the same one-holder-type-per-operation pattern as the ones above.
             * Each holder type has its own pool, so holders of different types never mix.
             */
            private static final Stack<SetMinWidthParams> setMinWidthParamsPool = new Stack<SetMinWidthParams>();

            private static final Stack<SetOnEditorActionListenerParams> setOnEditorActionListenerParamsPool = new Stack<SetOnEditorActionListenerParams>();

            private static final Stack<SetPaddingParams> setPaddingParamsPool = new Stack<SetPaddingParams>();

            private static final Stack<SetPaddingRelativeParams> setPaddingRelativeParamsPool = new Stack<SetPaddingRelativeParams>();

            private static final Stack<SetPaintFlagsParams> setPaintFlagsParamsPool = new Stack<SetPaintFlagsParams>();

            private static final Stack<SetPrivateImeOptionsParams> setPrivateImeOptionsParamsPool = new Stack<SetPrivateImeOptionsParams>();

            private static final Stack<SetRawInputTypeParams> setRawInputTypeParamsPool = new Stack<SetRawInputTypeParams>();

            private static final Stack<SetSelectAllOnFocusParams> setSelectAllOnFocusParamsPool = new Stack<SetSelectAllOnFocusParams>();

            private static final Stack<SetSelectedParams> setSelectedParamsPool = new Stack<SetSelectedParams>();

            private static final Stack<SetShadowLayerParams> setShadowLayerParamsPool = new Stack<SetShadowLayerParams>();

            private static final Stack<SetSingleLineParams> setSingleLineParamsPool = new Stack<SetSingleLineParams>();

            private static final Stack<SetSingleLineWithBooleanParams> setSingleLineWithBooleanParamsPool = new Stack<SetSingleLineWithBooleanParams>();

            private static final Stack<SetTextByIdParams> setTextByIdParamsPool = new Stack<SetTextByIdParams>();

            private static final Stack<SetTextAtPositionParams> setTextAtPositionParamsPool = new Stack<SetTextAtPositionParams>();

            private static final Stack<SetTextByResourceWithBufferTypeParams> setTextByResourceWithBufferTypeParamsPool = new Stack<SetTextByResourceWithBufferTypeParams>();

            private static final Stack<SetTextParams> setTextParamsPool = new Stack<SetTextParams>();

            private static final Stack<SetTextWithBufferTypeParams> setTextWithBufferTypeParamsPool = new Stack<SetTextWithBufferTypeParams>();

            private static final Stack<SetTextColorParams> setTextColorParamsPool = new Stack<SetTextColorParams>();

            private static final Stack<SetTextColorByIdParams> setTextColorByIdParamsPool = new Stack<SetTextColorByIdParams>();

            private static final Stack<SetTextIsSelectableParams> setTextIsSelectableParamsPool = new Stack<SetTextIsSelectableParams>();

            private static final Stack<SetTextKeepStateParams> setTextKeepStateParamsPool = new Stack<SetTextKeepStateParams>();

            private static final Stack<SetTextKeepStateWithBufferTypeParams> setTextKeepStateWithBufferTypeParamsPool = new Stack<SetTextKeepStateWithBufferTypeParams>();

            private static final Stack<SetTextLocaleParams> setTextLocaleParamsPool = new Stack<SetTextLocaleParams>();

            private static final Stack<SetTextScaleXParams> setTextScaleXParamsPool = new Stack<SetTextScaleXParams>();

            private static final Stack<SetTextSizeParams> setTextSizeParamsPool = new Stack<SetTextSizeParams>();

            private static final Stack<SetTextSizeWithUnitsParams> setTextSizeWithUnitsParamsPool = new Stack<SetTextSizeWithUnitsParams>();

            private static final Stack<SetWidthParams> setWidthParamsPool = new Stack<SetWidthParams>();

            /**
             * One code per operation. Together the codes cover 0 through 65, each used exactly
             * once, so a new operation should take 66. Reusing a number would send two different
             * operations down the same path.
             */
            private static final int WHAT_APPEND = 0;

            private static final int WHAT_APPENDATPOINT = 1;

            private static final int WHAT_MOVECURSORTOVISIBLEOFFSET = 2;

            private static final int WHAT_SETALLCAPS = 3;

            private static final int WHAT_SETAUTOLINKMASK = 4;

            private static final int WHAT_SETCOMPOUNDDRAWABLEPADDING = 5;

            private static final int WHAT_SETCOMPOUNDDRAWABLESRELATIVEWITHINTRINSICBOUNDS = 6;

            private static final int WHAT_SETCOMPOUNDDRAWABLESWITHINTRINSICBOUNDS = 7;

            private static final int WHAT_SETCURSORVISIBLE = 8;

            private static final int WHAT_SETELLIPSIZE = 9;

            private static final int WHAT_SETEMS = 10;

            private static final int WHAT_SETENABLED = 11;

            private static final int WHAT_SETERROR = 12;

            private static final int WHAT_SETEXTRACTEDTEXT = 13;

            private static final int WHAT_SETFREEZESTEXT = 14;

            private static final int WHAT_SETGRAVITY = 15;

            private static final int WHAT_SETHEIGHT = 16;

            private static final int WHAT_SETHIGHLIGHTCOLOR = 17;

            private static final int WHAT_SETHINT = 18;

            private static final int WHAT_SETHINTBYID = 19;

            private static final int WHAT_SETHINTTEXTCOLOR = 20;

            private static final int WHAT_SETHINTTEXTCOLORBYID = 21;

            private static final int WHAT_SETHORIZONTALLYSCROLLING = 22;

            private static final int WHAT_SETIMEOPTIONS = 23;

            private static final int WHAT_SETINCLUDEFONTPADDING = 24;

            private static final int WHAT_SETINPUTTYPE = 25;

            /**
             * The numbers do not follow declaration order here. SETLINESPACING is 26 and SETLINES
             * is 27, so the name order and the numeric order differ.
             */
            private static final int WHAT_SETLINES = 27;

            private static final int WHAT_SETLINESPACING = 26;

            /**
             * SETLINKSCLICKABLE is 30, after the two link text color codes at 28 and 29, even
             * though it is declared before them.
             */
            private static final int WHAT_SETLINKSCLICKABLE = 30;

            private static final int WHAT_SETLINKTEXTCOLOR = 28;

            private static final int WHAT_SETLINKTEXTCOLORBYID = 29;

            private static final int WHAT_SETMARQUEEREPEATLIMIT = 31;

            private static final int WHAT_SETMAXEMS = 32;

            private static final int WHAT_SETMAXHEIGHT = 33;

            private static final int WHAT_SETMAXLINES = 34;

            private static final int WHAT_SETMAXWIDTH = 35;

            private static final int WHAT_SETMINEMS = 36;

            private static final int WHAT_SETMINHEIGHT = 37;

            private static final int WHAT_SETMINLINES = 38;

            private static final int WHAT_SETMINWIDTH = 39;

            private static final int WHAT_SETONEDITORACTIONLISTENER = 40;

            private static final int WHAT_SETPADDING = 41;

            private static final int WHAT_SETPADDINGRELATIVE = 42;

            private static final int WHAT_SETPAINTFLAGS = 43;

            private static final int WHAT_SETPRIVATEIMEOPTIONS = 44;

            private static final int WHAT_SETRAWINPUTTYPE = 45;

            private static final int WHAT_SETSELECTALLONFOCUS = 46;

            private static final int WHAT_SETSELECTED = 47;

            private static final int WHAT_SETSHADOWLAYER = 48;

            private static final int WHAT_SETSINGLELINE = 49;

            private static final int WHAT_SETSINGLELINEWITHBOOLEAN = 50;

            /**
             * SETTEXT is 54. The codes from 51 to 55 are assigned out of declaration order:
             * SETTEXTBYID 51, SETTEXTATPOSITION 52, SETTEXTBYRESOURCEWITHBUFFERTYPE 53, SETTEXT
             * 54, SETTEXTWITHBUFFERTYPE 55.
             */
            private static final int WHAT_SETTEXT = 54;

            private static final int WHAT_SETTEXTATPOSITION = 52;

            private static final int WHAT_SETTEXTBYID = 51;

            private static final int WHAT_SETTEXTBYRESOURCEWITHBUFFERTYPE = 53;

            private static final int WHAT_SETTEXTCOLOR = 56;

            private static final int WHAT_SETTEXTCOLORBYID = 57;

            private static final int WHAT_SETTEXTISSELECTABLE = 58;

            private static final int WHAT_SETTEXTKEEPSTATE = 59;

            private static final int WHAT_SETTEXTKEEPSTATEWITHBUFFERTYPE = 60;

            private static final int WHAT_SETTEXTLOCALE = 61;

            private static final int WHAT_SETTEXTSCALEX = 62;

            private static final int WHAT_SETTEXTSIZE = 63;

            private static final int WHAT_SETTEXTSIZEWITHUNITS = 64;

            /**
             * 55 sits between SETTEXT at 54 and SETTEXTCOLOR at 56, even though it is declared
             * last among the text codes.
             */
            private static final int WHAT_SETTEXTWITHBUFFERTYPE = 55;

            /**
             * Highest code in use.
             */
            private static final int WHAT_SETWIDTH = 65;
            /**
             * Each params class holds one call's arguments plus rpcInterface, the view the call is
             * applied to. The same object is both the monitor the caller waits on and the one the
             * handler notifies. It should not be reused for another call until its notify has
             * fired, because its fields are plain and non-final.
             */
            private static final class SetWidthParams {
                public int pixels;
                public IRaptorTextView rpcInterface;
            }
            /**
             * unit is passed first and size second, matching setTextSize(int, float) in case 64.
             * Their differing types stop a swap from compiling.
             */
            private static final class SetTextSizeWithUnitsParams {
                public int unit;
                public float size;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetTextSizeParams {
                public float size;
                public IRaptorTextView rpcInterface;
            }
            /**
             * size is passed to setTextScaleX in case 62, so here it carries the horizontal scale
             * factor, not a text size.
             */
            private static final class SetTextScaleXParams {
                public float size;
                public IRaptorTextView rpcInterface;
            }
            /**
             * locale is handed to setTextLocale in case 61 unchanged, and nothing on this path
             * checks it for null.
             */
            private static final class SetTextLocaleParams {
                public Locale locale;
                public IRaptorTextView rpcInterface;
            }
            /**
             * The type field selects the two-argument setTextKeepState overload in case 60. Case
             * 59 uses the one-argument form through SetTextKeepStateParams.
             */
            private static final class SetTextKeepStateWithBufferTypeParams {
                public CharSequence text;
                public TextView.BufferType type;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetTextKeepStateParams {
                public CharSequence text;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetTextIsSelectableParams {
                public boolean selectable;
                public IRaptorTextView rpcInterface;
            }
            /**
             * color is an int, which selects the setTextColor(int) overload in case 57.
             * SetTextColorParams carries a ColorStateList for case 56 instead.
             */
            private static final class SetTextColorByIdParams {
                public int color;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetTextColorParams {
                public ColorStateList colors;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetTextWithBufferTypeParams {
                public CharSequence text;
                public TextView.BufferType type;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetTextParams {
                public CharSequence text;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetTextByResourceWithBufferTypeParams {
                public int resid;
                public TextView.BufferType type;
                public IRaptorTextView rpcInterface;
            }
            /**
             * text is a char array, not a CharSequence, so case 52 reaches the setText(char[],
             * int, int) overload with start and len passed unchanged. Nothing here copies the
             * array, so the caller should leave it untouched until notified.
             */
            private static final class SetTextAtPositionParams {
                public char[] text;
                public int start;
                public int len;
                public IRaptorTextView rpcInterface;
            }
            /**
             * resid is an int, so case 51 calls setText(int). A CharSequence field would instead
             * route to the same overload as case 54.
             */
            private static final class SetTextByIdParams {
                public int resid;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetSingleLineWithBooleanParams {
                public boolean singleLine;
                public IRaptorTextView rpcInterface;
            }
            /**
             * There are no arguments, but a distinct object is still needed as the monitor for the
             * wait and notify pair around the no-argument setSingleLine call in case 49.
             */
            private static final class SetSingleLineParams {
                public IRaptorTextView rpcInterface;
            }
            /**
             * Case 48 passes these as radius, dx, dy, color. dx and dy share the float type with
             * radius, so a reordering would still compile and silently move the shadow.
             */
            private static final class SetShadowLayerParams {
                public float radius;
                public float dx;
                public float dy;
                public int color;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetSelectedParams {
                public boolean selected;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetSelectAllOnFocusParams {
                public boolean selectAllOnFocus;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetRawInputTypeParams {
                public int type;
                public IRaptorTextView rpcInterface;
            }
            /**
             * The field named type is a String and goes to setPrivateImeOptions in case 44. It has
             * nothing to do with the int type in SetRawInputTypeParams.
             */
            private static final class SetPrivateImeOptionsParams {
                public String type;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetPaintFlagsParams {
                public int flags;
                public IRaptorTextView rpcInterface;
            }
            /**
             * start and end, unlike left and right in SetPaddingParams, go to setPaddingRelative
             * in case 42 in the order start, top, end, bottom.
             */
            private static final class SetPaddingRelativeParams {
                public int start;
                public int top;
                public int end;
                public int bottom;
                public IRaptorTextView rpcInterface;
            }
            /**
             * Case 41 passes left, top, right, bottom. All four are int, so a wrong order still
             * compiles.
             */
            private static final class SetPaddingParams {
                public int left;
                public int top;
                public int right;
                public int bottom;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetOnEditorActionListenerParams {
                public IRaptorOnEditorActionListener l;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetMinWidthParams {
                public int minpixels;
                public IRaptorTextView rpcInterface;
            }

            // Runs each queued call on the main thread, then wakes the caller waiting on its params object.
            private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                // The handler is static, so one instance serves every stub, and the target view
                // travels with each message in rpcInterface. It is bound to Looper.getMainLooper()
                // at class init, so it runs on the main thread whichever thread first loads the
                // class.
                @Override
                public boolean handleMessage(Message msg) {
                    // msg.what selects the call and must agree with the class of msg.obj. If it
                    // does not, the cast in that case throws ClassCastException out of
                    // handleMessage on the main thread. A what value outside 0 to 65 matches no
                    // case and reaches return true without any call.
                    switch(msg.what) {
                    // Each what value from 0 to 65 maps to exactly one params class and one
                    // delegated call. The sender must use the number that matches the params
                    // object it posts.
                    case WHAT_APPEND: {
                        AppendParams appendParams = (AppendParams)msg.obj;
                        // The call runs before the monitor is taken, so the params object is
                        // locked only for the notify, not for the length of the view call.
                        try {
                            appendParams.rpcInterface.append(appendParams.text);
                        } catch (Throwable e) {
                            logger.error("append(CharSequence) failed", e);
                        }
                        // notify must be called while holding the object's monitor, or it throws
                        // IllegalMonitorStateException, hence the synchronized block. A throw from
                        // the call above is logged there, so this block is always reached.
                        synchronized(appendParams) {
                            // notify wakes at most one thread waiting on this object, so each
                            // params instance serves a single caller.
                            appendParams.notify();
                        }
                        break;
                    }
                    case WHAT_APPENDATPOINT: {
                        AppendAtPointParams appendAtPointParams = (AppendAtPointParams)msg.obj;
                        // text, start and end are passed to the three-argument append unchanged,
                        // and no range check happens on this path.
                        try {
                            appendAtPointParams.rpcInterface.append(appendAtPointParams.text, appendAtPointParams.start, appendAtPointParams.end);
                        } catch (Throwable e) {
                            logger.error("appendAtPoint(CharSequence, int, int) failed", e);
                        }
                        synchronized(appendAtPointParams) {
                            appendAtPointParams.notify();
                        }
                        break;
                    }
                    case WHAT_MOVECURSORTOVISIBLEOFFSET: {
                        MoveCursorToVisibleOffsetParams moveCursorToVisibleOffsetParams = (MoveCursorToVisibleOffsetParams)msg.obj;
                        // The result is stored before the synchronized block. Releasing the
                        // monitor after notify publishes it to the caller, which reacquires the
                        // same monitor when it wakes and then reads the field.
                        try {
                            moveCursorToVisibleOffsetParams.result = moveCursorToVisibleOffsetParams.rpcInterface.moveCursorToVisibleOffset();
                        } catch (Throwable e) {
                            logger.error("moveCursorToVisibleOffset() failed", e);
                            moveCursorToVisibleOffsetParams.result = false;
                        }
                        synchronized(moveCursorToVisibleOffsetParams) {
                            moveCursorToVisibleOffsetParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETALLCAPS: {
                        SetAllCapsParams setAllCapsParams = (SetAllCapsParams)msg.obj;
                        try {
                            setAllCapsParams.rpcInterface.setAllCaps(setAllCapsParams.allCaps);
                        } catch (Throwable e) {
                            logger.error("setAllCaps(boolean) failed", e);
                        }
                        synchronized(setAllCapsParams) {
                            setAllCapsParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETAUTOLINKMASK: {
                        SetAutoLinkMaskParams setAutoLinkMaskParams = (SetAutoLinkMaskParams)msg.obj;
                        try {
                            setAutoLinkMaskParams.rpcInterface.setAutoLinkMask(setAutoLinkMaskParams.mask);
                        } catch (Throwable e) {
                            logger.error("setAutoLinkMask(int) failed", e);
                        }
                        synchronized(setAutoLinkMaskParams) {
                            setAutoLinkMaskParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETCOMPOUNDDRAWABLEPADDING: {
                        SetCompoundDrawablePaddingParams setCompoundDrawablePaddingParams = (SetCompoundDrawablePaddingParams)msg.obj;
                        try {
                            setCompoundDrawablePaddingParams.rpcInterface.setCompoundDrawablePadding(setCompoundDrawablePaddingParams.pad);
                        } catch (Throwable e) {
                            logger.error("setCompoundDrawablePadding(int) failed", e);
                        }
                        synchronized(setCompoundDrawablePaddingParams) {
                            setCompoundDrawablePaddingParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETCOMPOUNDDRAWABLESRELATIVEWITHINTRINSICBOUNDS: {
                        SetCompoundDrawablesRelativeWithIntrinsicBoundsParams setCompoundDrawablesRelativeWithIntrinsicBoundsParams = (SetCompoundDrawablesRelativeWithIntrinsicBoundsParams)msg.obj;
                        // The relative form takes start and end drawables in place of left and
                        // right, in contrast to case 7. Arguments are passed as start, top, end,
                        // bottom.
                        try {
                            setCompoundDrawablesRelativeWithIntrinsicBoundsParams.rpcInterface.setCompoundDrawablesRelativeWithIntrinsicBounds(setCompoundDrawablesRelativeWithIntrinsicBoundsParams.start, setCompoundDrawablesRelativeWithIntrinsicBoundsParams.top, setCompoundDrawablesRelativeWithIntrinsicBoundsParams.end, setCompoundDrawablesRelativeWithIntrinsicBoundsParams.bottom);
                        } catch (Throwable e) {
                            logger.error("setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int) failed", e);
                        }
                        synchronized(setCompoundDrawablesRelativeWithIntrinsicBoundsParams) {
                            setCompoundDrawablesRelativeWithIntrinsicBoundsParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETCOMPOUNDDRAWABLESWITHINTRINSICBOUNDS: {
                        SetCompoundDrawablesWithIntrinsicBoundsParams setCompoundDrawablesWithIntrinsicBoundsParams = (SetCompoundDrawablesWithIntrinsicBoundsParams)msg.obj;
                        try {
                            setCompoundDrawablesWithIntrinsicBoundsParams.rpcInterface.setCompoundDrawablesWithIntrinsicBounds(setCompoundDrawablesWithIntrinsicBoundsParams.left, setCompoundDrawablesWithIntrinsicBoundsParams.top, setCompoundDrawablesWithIntrinsicBoundsParams.right, setCompoundDrawablesWithIntrinsicBoundsParams.bottom);
                        } catch (Throwable e) {
                            logger.error("setCompoundDrawablesWithIntrinsicBounds(int, int, int, int) failed", e);
                        }
                        synchronized(setCompoundDrawablesWithIntrinsicBoundsParams) {
                            setCompoundDrawablesWithIntrinsicBoundsParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETCURSORVISIBLE: {
                        SetCursorVisibleParams setCursorVisibleParams = (SetCursorVisibleParams)msg.obj;
                        try {
                            setCursorVisibleParams.rpcInterface.setCursorVisible(setCursorVisibleParams.visible);
                        } catch (Throwable e) {
                            logger.error("setCursorVisible(boolean) failed", e);
                        }
                        synchronized(setCursorVisibleParams) {
                            setCursorVisibleParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETELLIPSIZE: {
                        SetEllipsizeParams setEllipsizeParams = (SetEllipsizeParams)msg.obj;
                        try {
                            setEllipsizeParams.rpcInterface.setEllipsize(setEllipsizeParams.where);
                        } catch (Throwable e) {
                            logger.error("setEllipsize(TextUtils.TruncateAt) failed", e);
                        }
                        synchronized(setEllipsizeParams) {
                            setEllipsizeParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETEMS: {
                        SetEmsParams setEmsParams = (SetEmsParams)msg.obj;
                        try {
                            setEmsParams.rpcInterface.setEms(setEmsParams.ems);
                        } catch (Throwable e) {
                            logger.error("setEms(int) failed", e);
                        }
                        synchronized(setEmsParams) {
                            setEmsParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETENABLED: {
                        SetEnabledParams setEnabledParams = (SetEnabledParams)msg.obj;
                        try {
                            setEnabledParams.rpcInterface.setEnabled(setEnabledParams.enabled);
                        } catch (Throwable e) {
                            logger.error("setEnabled(boolean) failed", e);
                        }
                        synchronized(setEnabledParams) {
                            setEnabledParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETERROR: {
                        SetErrorParams setErrorParams = (SetErrorParams)msg.obj;
                        try {
                            setErrorParams.rpcInterface.setError(setErrorParams.error);
                        } catch (Throwable e) {
                            logger.error("setError(CharSequence) failed", e);
                        }
                        synchronized(setErrorParams) {
                            setErrorParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETEXTRACTEDTEXT: {
                        SetExtractedTextParams setExtractedTextParams = (SetExtractedTextParams)msg.obj;
                        try {
                            setExtractedTextParams.rpcInterface.setExtractedText(setExtractedTextParams.text);
                        } catch (Throwable e) {
                            logger.error("setExtractedText(ExtractedText) failed", e);
                        }
                        synchronized(setExtractedTextParams) {
                            setExtractedTextParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETFREEZESTEXT: {
                        SetFreezesTextParams setFreezesTextParams = (SetFreezesTextParams)msg.obj;
                        try {
                            setFreezesTextParams.rpcInterface.setFreezesText(setFreezesTextParams.freezesText);
                        } catch (Throwable e) {
                            logger.error("setFreezesText(boolean) failed", e);
                        }
                        synchronized(setFreezesTextParams) {
                            setFreezesTextParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETGRAVITY: {
                        SetGravityParams setGravityParams = (SetGravityParams)msg.obj;
                        try {
                            setGravityParams.rpcInterface.setGravity(setGravityParams.gravity);
                        } catch (Throwable e) {
                            logger.error("setGravity(int) failed", e);
                        }
                        synchronized(setGravityParams) {
                            setGravityParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETHEIGHT: {
                        SetHeightParams setHeightParams = (SetHeightParams)msg.obj;
                        try {
                            setHeightParams.rpcInterface.setHeight(setHeightParams.pixels);
                        } catch (Throwable e) {
                            logger.error("setHeight(int) failed", e);
                        }
                        synchronized(setHeightParams) {
                            setHeightParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETHIGHLIGHTCOLOR: {
                        SetHighlightColorParams setHighlightColorParams = (SetHighlightColorParams)msg.obj;
                        try {
                            setHighlightColorParams.rpcInterface.setHighlightColor(setHighlightColorParams.color);
                        } catch (Throwable e) {
                            logger.error("setHighlightColor(int) failed", e);
                        }
                        synchronized(setHighlightColorParams) {
                            setHighlightColorParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETHINT: {
                        SetHintParams setHintParams = (SetHintParams)msg.obj;
                        try {
                            setHintParams.rpcInterface.setHint(setHintParams.hint);
                        } catch (Throwable e) {
                            logger.error("setHint(CharSequence) failed", e);
                        }
                        synchronized(setHintParams) {
                            setHintParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETHINTBYID: {
                        SetHintByIdParams setHintByIdParams = (SetHintByIdParams)msg.obj;
                        // Cases 18 and 19 both call setHint through different params classes. The
                        // declared field type of each decides which overload runs; here the int
                        // resid picks setHint(int).
                        try {
                            setHintByIdParams.rpcInterface.setHint(setHintByIdParams.resid);
                        } catch (Throwable e) {
                            logger.error("setHintById(int) failed", e);
                        }
                        synchronized(setHintByIdParams) {
                            setHintByIdParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETHINTTEXTCOLOR: {
                        SetHintTextColorParams setHintTextColorParams = (SetHintTextColorParams)msg.obj;
                        try {
                            setHintTextColorParams.rpcInterface.setHintTextColor(setHintTextColorParams.colors);
                        } catch (Throwable e) {
                            logger.error("setHintTextColor(ColorStateList) failed", e);
                        }
                        synchronized(setHintTextColorParams) {
                            setHintTextColorParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETHINTTEXTCOLORBYID: {
                        SetHintTextColorByIdParams setHintTextColorByIdParams = (SetHintTextColorByIdParams)msg.obj;
                        // The int color field picks this setHintTextColor overload. Case 20 passes
                        // the colors field to the other one.
                        try {
                            setHintTextColorByIdParams.rpcInterface.setHintTextColor(setHintTextColorByIdParams.color);
                        } catch (Throwable e) {
                            logger.error("setHintTextColorById(int) failed", e);
                        }
                        synchronized(setHintTextColorByIdParams) {
                            setHintTextColorByIdParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETHORIZONTALLYSCROLLING: {
                        SetHorizontallyScrollingParams setHorizontallyScrollingParams = (SetHorizontallyScrollingParams)msg.obj;
                        try {
                            setHorizontallyScrollingParams.rpcInterface.setHorizontallyScrolling(setHorizontallyScrollingParams.whether);
                        } catch (Throwable e) {
                            logger.error("setHorizontallyScrolling(boolean) failed", e);
                        }
                        synchronized(setHorizontallyScrollingParams) {
                            setHorizontallyScrollingParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETIMEOPTIONS: {
                        SetImeOptionsParams setImeOptionsParams = (SetImeOptionsParams)msg.obj;
                        try {
                            setImeOptionsParams.rpcInterface.setImeOptions(setImeOptionsParams.imeOptions);
                        } catch (Throwable e) {
                            logger.error("setImeOptions(int) failed", e);
                        }
                        synchronized(setImeOptionsParams) {
                            setImeOptionsParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETINCLUDEFONTPADDING: {
                        SetIncludeFontPaddingParams setIncludeFontPaddingParams = (SetIncludeFontPaddingParams)msg.obj;
                        try {
                            setIncludeFontPaddingParams.rpcInterface.setIncludeFontPadding(setIncludeFontPaddingParams.includepad);
                        } catch (Throwable e) {
                            logger.error("setIncludeFontPadding(boolean) failed", e);
                        }
                        synchronized(setIncludeFontPaddingParams) {
                            setIncludeFontPaddingParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETINPUTTYPE: {
                        SetInputTypeParams setInputTypeParams = (SetInputTypeParams)msg.obj;
                        try {
                            setInputTypeParams.rpcInterface.setInputType(setInputTypeParams.type);
                        } catch (Throwable e) {
                            logger.error("setInputType(int) failed", e);
                        }
                        synchronized(setInputTypeParams) {
                            setInputTypeParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETLINESPACING: {
                        SetLineSpacingParams setLineSpacingParams = (SetLineSpacingParams)msg.obj;
                        try {
                            setLineSpacingParams.rpcInterface.setLineSpacing(setLineSpacingParams.add, setLineSpacingParams.mult);
                        } catch (Throwable e) {
                            logger.error("setLineSpacing(float, float) failed", e);
                        }
                        synchronized(setLineSpacingParams) {
                            setLineSpacingParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETLINES: {
                        SetLinesParams setLinesParams = (SetLinesParams)msg.obj;
                        try {
                            setLinesParams.rpcInterface.setLines(setLinesParams.lines);
                        } catch (Throwable e) {
                            logger.error("setLines(int) failed", e);
                        }
                        synchronized(setLinesParams) {
                            setLinesParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETLINKTEXTCOLOR: {
                        SetLinkTextColorParams setLinkTextColorParams = (SetLinkTextColorParams)msg.obj;
                        try {
                            setLinkTextColorParams.rpcInterface.setLinkTextColor(setLinkTextColorParams.colors);
                        } catch (Throwable e) {
                            logger.error("setLinkTextColor(ColorStateList) failed", e);
                        }
                        synchronized(setLinkTextColorParams) {
                            setLinkTextColorParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETLINKTEXTCOLORBYID: {
                        SetLinkTextColorByIdParams setLinkTextColorByIdParams = (SetLinkTextColorByIdParams)msg.obj;
                        try {
                            setLinkTextColorByIdParams.rpcInterface.setLinkTextColor(setLinkTextColorByIdParams.color);
                        } catch (Throwable e) {
                            logger.error("setLinkTextColorById(int) failed", e);
                        }
                        synchronized(setLinkTextColorByIdParams) {
                            setLinkTextColorByIdParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETLINKSCLICKABLE: {
                        SetLinksClickableParams setLinksClickableParams = (SetLinksClickableParams)msg.obj;
                        try {
                            setLinksClickableParams.rpcInterface.setLinksClickable(setLinksClickableParams.whether);
                        } catch (Throwable e) {
                            logger.error("setLinksClickable(boolean) failed", e);
                        }
                        synchronized(setLinksClickableParams) {
                            setLinksClickableParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETMARQUEEREPEATLIMIT: {
                        SetMarqueeRepeatLimitParams setMarqueeRepeatLimitParams = (SetMarqueeRepeatLimitParams)msg.obj;
                        try {
                            setMarqueeRepeatLimitParams.rpcInterface.setMarqueeRepeatLimit(setMarqueeRepeatLimitParams.marqueeLimit);
                        } catch (Throwable e) {
                            logger.error("setMarqueeRepeatLimit(int) failed", e);
                        }
                        synchronized(setMarqueeRepeatLimitParams) {
                            setMarqueeRepeatLimitParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETMAXEMS: {
                        SetMaxEmsParams setMaxEmsParams = (SetMaxEmsParams)msg.obj;
                        try {
                            setMaxEmsParams.rpcInterface.setMaxEms(setMaxEmsParams.maxems);
                        } catch (Throwable e) {
                            logger.error("setMaxEms(int) failed", e);
                        }
                        synchronized(setMaxEmsParams) {
                            setMaxEmsParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETMAXHEIGHT: {
                        SetMaxHeightParams setMaxHeightParams = (SetMaxHeightParams)msg.obj;
                        try {
                            setMaxHeightParams.rpcInterface.setMaxHeight(setMaxHeightParams.maxHeight);
                        } catch (Throwable e) {
                            logger.error("setMaxHeight(int) failed", e);
                        }
                        synchronized(setMaxHeightParams) {
                            setMaxHeightParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETMAXLINES: {
                        SetMaxLinesParams setMaxLinesParams = (SetMaxLinesParams)msg.obj;
                        try {
                            setMaxLinesParams.rpcInterface.setMaxLines(setMaxLinesParams.maxlines);
                        } catch (Throwable e) {
                            logger.error("setMaxLines(int) failed", e);
                        }
                        synchronized(setMaxLinesParams) {
                            setMaxLinesParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETMAXWIDTH: {
                        SetMaxWidthParams setMaxWidthParams = (SetMaxWidthParams)msg.obj;
                        try {
                            setMaxWidthParams.rpcInterface.setMaxWidth(setMaxWidthParams.maxpixels);
                        } catch (Throwable e) {
                            logger.error("setMaxWidth(int) failed", e);
                        }
                        synchronized(setMaxWidthParams) {
                            setMaxWidthParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETMINEMS: {
                        SetMinEmsParams setMinEmsParams = (SetMinEmsParams)msg.obj;
                        try {
                            setMinEmsParams.rpcInterface.setMinEms(setMinEmsParams.minems);
                        } catch (Throwable e) {
                            logger.error("setMinEms(int) failed", e);
                        }
                        synchronized(setMinEmsParams) {
                            setMinEmsParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETMINHEIGHT: {
                        SetMinHeightParams setMinHeightParams = (SetMinHeightParams)msg.obj;
                        try {
                            setMinHeightParams.rpcInterface.setMinHeight(setMinHeightParams.minHeight);
                        } catch (Throwable e) {
                            logger.error("setMinHeight(int) failed", e);
                        }
                        synchronized(setMinHeightParams) {
                            setMinHeightParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETMINLINES: {
                        SetMinLinesParams setMinLinesParams = (SetMinLinesParams)msg.obj;
                        try {
                            setMinLinesParams.rpcInterface.setMinLines(setMinLinesParams.minlines);
                        } catch (Throwable e) {
                            logger.error("setMinLines(int) failed", e);
                        }
                        synchronized(setMinLinesParams) {
                            setMinLinesParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETMINWIDTH: {
                        SetMinWidthParams setMinWidthParams = (SetMinWidthParams)msg.obj;
                        try {
                            setMinWidthParams.rpcInterface.setMinWidth(setMinWidthParams.minpixels);
                        } catch (Throwable e) {
                            logger.error("setMinWidth(int) failed", e);
                        }
                        synchronized(setMinWidthParams) {
                            setMinWidthParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETONEDITORACTIONLISTENER: {
                        SetOnEditorActionListenerParams setOnEditorActionListenerParams = (SetOnEditorActionListenerParams)msg.obj;
                        try {
                            setOnEditorActionListenerParams.rpcInterface.setOnEditorActionListener(setOnEditorActionListenerParams.l);
                        } catch (Throwable e) {
                            logger.error("setOnEditorActionListener(IRaptorOnEditorActionListener) failed", e);
                        }
                        synchronized(setOnEditorActionListenerParams) {
                            setOnEditorActionListenerParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETPADDING: {
                        SetPaddingParams setPaddingParams = (SetPaddingParams)msg.obj;
                        try {
                            setPaddingParams.rpcInterface.setPadding(setPaddingParams.left, setPaddingParams.top, setPaddingParams.right, setPaddingParams.bottom);
                        } catch (Throwable e) {
                            logger.error("setPadding(int, int, int, int) failed", e);
                        }
                        synchronized(setPaddingParams) {
                            setPaddingParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETPADDINGRELATIVE: {
                        SetPaddingRelativeParams setPaddingRelativeParams = (SetPaddingRelativeParams)msg.obj;
                        try {
                            setPaddingRelativeParams.rpcInterface.setPaddingRelative(setPaddingRelativeParams.start, setPaddingRelativeParams.top, setPaddingRelativeParams.end, setPaddingRelativeParams.bottom);
                        } catch (Throwable e) {
                            logger.error("setPaddingRelative(int, int, int, int) failed", e);
                        }
                        synchronized(setPaddingRelativeParams) {
                            setPaddingRelativeParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETPAINTFLAGS: {
                        SetPaintFlagsParams setPaintFlagsParams = (SetPaintFlagsParams)msg.obj;
                        try {
                            setPaintFlagsParams.rpcInterface.setPaintFlags(setPaintFlagsParams.flags);
                        } catch (Throwable e) {
                            logger.error("setPaintFlags(int) failed", e);
                        }
                        synchronized(setPaintFlagsParams) {
                            setPaintFlagsParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETPRIVATEIMEOPTIONS: {
                        SetPrivateImeOptionsParams setPrivateImeOptionsParams = (SetPrivateImeOptionsParams)msg.obj;
                        try {
                            setPrivateImeOptionsParams.rpcInterface.setPrivateImeOptions(setPrivateImeOptionsParams.type);
                        } catch (Throwable e) {
                            logger.error("setPrivateImeOptions(String) failed", e);
                        }
                        synchronized(setPrivateImeOptionsParams) {
                            setPrivateImeOptionsParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETRAWINPUTTYPE: {
                        SetRawInputTypeParams setRawInputTypeParams = (SetRawInputTypeParams)msg.obj;
                        try {
                            setRawInputTypeParams.rpcInterface.setRawInputType(setRawInputTypeParams.type);
                        } catch (Throwable e) {
                            logger.error("setRawInputType(int) failed", e);
                        }
                        synchronized(setRawInputTypeParams) {
                            setRawInputTypeParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETSELECTALLONFOCUS: {
                        SetSelectAllOnFocusParams setSelectAllOnFocusParams = (SetSelectAllOnFocusParams)msg.obj;
                        try {
                            setSelectAllOnFocusParams.rpcInterface.setSelectAllOnFocus(setSelectAllOnFocusParams.selectAllOnFocus);
                        } catch (Throwable e) {
                            logger.error("setSelectAllOnFocus(boolean) failed", e);
                        }
                        synchronized(setSelectAllOnFocusParams) {
                            setSelectAllOnFocusParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETSELECTED: {
                        SetSelectedParams setSelectedParams = (SetSelectedParams)msg.obj;
                        try {
                            setSelectedParams.rpcInterface.setSelected(setSelectedParams.selected);
                        } catch (Throwable e) {
                            logger.error("setSelected(boolean) failed", e);
                        }
                        synchronized(setSelectedParams) {
                            setSelectedParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETSHADOWLAYER: {
                        SetShadowLayerParams setShadowLayerParams = (SetShadowLayerParams)msg.obj;
                        try {
                            setShadowLayerParams.rpcInterface.setShadowLayer(setShadowLayerParams.radius, setShadowLayerParams.dx, setShadowLayerParams.dy, setShadowLayerParams.color);
                        } catch (Throwable e) {
                            logger.error("setShadowLayer(float, float, float, int) failed", e);
                        }
                        synchronized(setShadowLayerParams) {
                            setShadowLayerParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETSINGLELINE: {
                        SetSingleLineParams setSingleLineParams = (SetSingleLineParams)msg.obj;
                        // This calls the no-argument setSingleLine. Case 50 passes an explicit
                        // boolean through SetSingleLineWithBooleanParams.
                        try {
                            setSingleLineParams.rpcInterface.setSingleLine();
                        } catch (Throwable e) {
                            logger.error("setSingleLine() failed", e);
                        }
                        synchronized(setSingleLineParams) {
                            setSingleLineParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETSINGLELINEWITHBOOLEAN: {
                        SetSingleLineWithBooleanParams setSingleLineWithBooleanParams = (SetSingleLineWithBooleanParams)msg.obj;
                        try {
                            setSingleLineWithBooleanParams.rpcInterface.setSingleLine(setSingleLineWithBooleanParams.singleLine);
                        } catch (Throwable e) {
                            logger.error("setSingleLineWithBoolean(boolean) failed", e);
                        }
                        synchronized(setSingleLineWithBooleanParams) {
                            setSingleLineWithBooleanParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETTEXTBYID: {
                        SetTextByIdParams setTextByIdParams = (SetTextByIdParams)msg.obj;
                        // The setText overloads span cases 51 through 55, each picked by the field
                        // types of its params class. Changing a field's type can silently move a
                        // call to a different overload.
                        try {
                            setTextByIdParams.rpcInterface.setText(setTextByIdParams.resid);
                        } catch (Throwable e) {
                            logger.error("setTextById(int) failed", e);
                        }
                        synchronized(setTextByIdParams) {
                            setTextByIdParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETTEXTATPOSITION: {
                        SetTextAtPositionParams setTextAtPositionParams = (SetTextAtPositionParams)msg.obj;
                        try {
                            setTextAtPositionParams.rpcInterface.setText(setTextAtPositionParams.text, setTextAtPositionParams.start, setTextAtPositionParams.len);
                        } catch (Throwable e) {
                            logger.error("setTextAtPosition(char[], int, int) failed", e);
                        }
                        synchronized(setTextAtPositionParams) {
                            setTextAtPositionParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETTEXTBYRESOURCEWITHBUFFERTYPE: {
                        SetTextByResourceWithBufferTypeParams setTextByResourceWithBufferTypeParams = (SetTextByResourceWithBufferTypeParams)msg.obj;
                        try {
                            setTextByResourceWithBufferTypeParams.rpcInterface.setText(setTextByResourceWithBufferTypeParams.resid, setTextByResourceWithBufferTypeParams.type);
                        } catch (Throwable e) {
                            logger.error("setTextByResourceWithBufferType(int, TextView.BufferType) failed", e);
                        }
                        synchronized(setTextByResourceWithBufferTypeParams) {
                            setTextByResourceWithBufferTypeParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETTEXT: {
                        SetTextParams setTextParams = (SetTextParams)msg.obj;
                        try {
                            setTextParams.rpcInterface.setText(setTextParams.text);
                        } catch (Throwable e) {
                            logger.error("setText(CharSequence) failed", e);
                        }
                        synchronized(setTextParams) {
                            setTextParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETTEXTWITHBUFFERTYPE: {
                        SetTextWithBufferTypeParams setTextWithBufferTypeParams = (SetTextWithBufferTypeParams)msg.obj;
                        // type is passed along with text, selecting the two-argument setText. Case
                        // 54 passes the text alone.
                        try {
                            setTextWithBufferTypeParams.rpcInterface.setText(setTextWithBufferTypeParams.text, setTextWithBufferTypeParams.type);
                        } catch (Throwable e) {
                            logger.error("setTextWithBufferType(CharSequence, TextView.BufferType) failed", e);
                        }
                        synchronized(setTextWithBufferTypeParams) {
                            setTextWithBufferTypeParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETTEXTCOLOR: {
                        SetTextColorParams setTextColorParams = (SetTextColorParams)msg.obj;
                        try {
                            setTextColorParams.rpcInterface.setTextColor(setTextColorParams.colors);
                        } catch (Throwable e) {
                            logger.error("setTextColor(ColorStateList) failed", e);
                        }
                        synchronized(setTextColorParams) {
                            setTextColorParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETTEXTCOLORBYID: {
                        SetTextColorByIdParams setTextColorByIdParams = (SetTextColorByIdParams)msg.obj;
                        try {
                            setTextColorByIdParams.rpcInterface.setTextColor(setTextColorByIdParams.color);
                        } catch (Throwable e) {
                            logger.error("setTextColorById(int) failed", e);
                        }
                        synchronized(setTextColorByIdParams) {
                            setTextColorByIdParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETTEXTISSELECTABLE: {
                        SetTextIsSelectableParams setTextIsSelectableParams = (SetTextIsSelectableParams)msg.obj;
                        try {
                            setTextIsSelectableParams.rpcInterface.setTextIsSelectable(setTextIsSelectableParams.selectable);
                        } catch (Throwable e) {
                            logger.error("setTextIsSelectable(boolean) failed", e);
                        }
                        synchronized(setTextIsSelectableParams) {
                            setTextIsSelectableParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETTEXTKEEPSTATE: {
                        SetTextKeepStateParams setTextKeepStateParams = (SetTextKeepStateParams)msg.obj;
                        try {
                            setTextKeepStateParams.rpcInterface.setTextKeepState(setTextKeepStateParams.text);
                        } catch (Throwable e) {
                            logger.error("setTextKeepState(CharSequence) failed", e);
                        }
                        synchronized(setTextKeepStateParams) {
                            setTextKeepStateParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETTEXTKEEPSTATEWITHBUFFERTYPE: {
                        SetTextKeepStateWithBufferTypeParams setTextKeepStateWithBufferTypeParams = (SetTextKeepStateWithBufferTypeParams)msg.obj;
                        try {
                            setTextKeepStateWithBufferTypeParams.rpcInterface.setTextKeepState(setTextKeepStateWithBufferTypeParams.text, setTextKeepStateWithBufferTypeParams.type);
                        } catch (Throwable e) {
                            logger.error("setTextKeepStateWithBufferType(CharSequence, TextView.BufferType) failed", e);
                        }
                        synchronized(setTextKeepStateWithBufferTypeParams) {
                            setTextKeepStateWithBufferTypeParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETTEXTLOCALE: {
                        SetTextLocaleParams setTextLocaleParams = (SetTextLocaleParams)msg.obj;
                        try {
                            setTextLocaleParams.rpcInterface.setTextLocale(setTextLocaleParams.locale);
                        } catch (Throwable e) {
                            logger.error("setTextLocale(Locale) failed", e);
                        }
                        synchronized(setTextLocaleParams) {
                            setTextLocaleParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETTEXTSCALEX: {
                        SetTextScaleXParams setTextScaleXParams = (SetTextScaleXParams)msg.obj;
                        // The field is named size, but here it is the scale factor for
                        // setTextScaleX.
                        try {
                            setTextScaleXParams.rpcInterface.setTextScaleX(setTextScaleXParams.size);
                        } catch (Throwable e) {
                            logger.error("setTextScaleX(float) failed", e);
                        }
                        synchronized(setTextScaleXParams) {
                            setTextScaleXParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETTEXTSIZE: {
                        SetTextSizeParams setTextSizeParams = (SetTextSizeParams)msg.obj;
                        try {
                            setTextSizeParams.rpcInterface.setTextSize(setTextSizeParams.size);
                        } catch (Throwable e) {
                            logger.error("setTextSize(float) failed", e);
                        }
                        synchronized(setTextSizeParams) {
                            setTextSizeParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETTEXTSIZEWITHUNITS: {
                        SetTextSizeWithUnitsParams setTextSizeWithUnitsParams = (SetTextSizeWithUnitsParams)msg.obj;
                        // unit goes first, as setTextSize(int, float) expects. Case 63 carries
                        // only a size and uses the one-argument overload.
                        try {
                            setTextSizeWithUnitsParams.rpcInterface.setTextSize(setTextSizeWithUnitsParams.unit, setTextSizeWithUnitsParams.size);
                        } catch (Throwable e) {
                            logger.error("setTextSizeWithUnits(int, float) failed", e);
                        }
                        synchronized(setTextSizeWithUnitsParams) {
                            setTextSizeWithUnitsParams.notify();
                        }
                        break;
                    }
                    case WHAT_SETWIDTH: {
                        SetWidthParams setWidthParams = (SetWidthParams)msg.obj;
                        try {
                            setWidthParams.rpcInterface.setWidth(setWidthParams.pixels);
                        } catch (Throwable e) {
                            logger.error("setWidth(int) failed", e);
                        }
                        synchronized(setWidthParams) {
                            setWidthParams.notify();
                        }
                        break;
                    }
                    }
                    // Returning true marks every message as handled, so the Handler's own
                    // handleMessage is never consulted, including for what values no case matched.
                    return true;
                }
            });
			
			private final IRaptorTextView rpcInterface;
			private final Remote remoteContainer;
			// Id of the UI thread; calls arriving on other threads are posted to the handler
			private final long mainThread = handler.getLooper().getThread().getId();
			
			public IRemoteRaptorTextViewStub(IRaptorTextView rpcInterface, Remote remote)
			{
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}

			/**
			 * @see gov.welvovel.api.ui.widget.IRaptorTextView#getFreezesText()
			 */
			@Override
			public final boolean getFreezesText() throws RemoteException 
			{
				// Boolean getters fall back to false on failure, which matches the unset state, so
				// a failure cannot be told apart from a real false.
				boolean result = false;
				
				try
				{
					result = rpcInterface.getFreezesText();
				} 
				catch (Throwable e) 
				{
					logger.error("getFreezesText() failed", e);
				}
				
				return result;
			}

			/**
			 * @see gov.welvovel.api.ui.widget.IRaptorTextView#didTouchFocusSelect()
			 */
			@Override
			public final boolean didTouchFocusSelect() throws RemoteException 
			{
				boolean result = false;
				
				try
				{
					result = rpcInterface.didTouchFocusSelect();
				} 
				catch (Throwable e) 
				{
					logger.error("didTouchFocusSelect() failed", e);
				}
				
				return result;
			}

			/**
			 * @see gov.welvovel.api.ui.widget.IRaptorTextView#addTextChangedListener(gov.welvovel.api.ui.text.IRaptorTextWatcher)
			 */
			@Override
			public final void addTextChangedListener(IRaptorTextWatcher.Remote watcher) throws RemoteException 
			{
				IRaptorTextWatcher watcherTemp;
				
				// A null watcher passes through as null. Otherwise the remote wrapper is replaced
				// by its local interface before the view sees it.
				if(watcher == null)
				{
					watcherTemp = null;
				}
				else
				{
					watcherTemp = watcher.getLocalInterface();
				}
				
				try
				{
					rpcInterface.addTextChangedListener(watcherTemp);
				} 
				catch (Throwable e) 
				{
					logger.error("addTextChangedListener(IRaptorTextWatcher) failed", e);
				}	
			}

			
			/**
			 * @see gov.welvovel.api.ui.widget.IRaptorTextView#append(java.lang.CharSequence)
			 */
			@Override
			public final void append(CharSequence text) throws RemoteException 
			{
				try
				{		
					// On the handler's own thread the call runs directly. Posting and then waiting
					// here would block the only thread that could process the message.
					if(Thread.currentThread().getId() == this.mainThread)
					{
						rpcInterface.append(text);
					}
					else
					{
						AppendParams params;
						
						synchronized(appendParamsPool)
						{
							if(appendParamsPool.isEmpty())
							{
								params = new AppendParams();
							}
							else
							{
								params = appendParamsPool.pop();
							}
						}
						
						// After the pop, this params object belongs to this call alone until it is
						// pushed back. That is why it can be filled outside the pool lock.
						params.rpcInterface = this.rpcInterface;
						params.text = text;
						
						// The message is sent while this thread holds the params monitor. A notify
						// on params issued by the receiver under the same monitor cannot run until
						// wait() releases that monitor, so the wake-up cannot arrive before this
						// thread is waiting.
						synchronized(params)
						{
							// A what of 0 marks an AppendParams payload. The receiver reads
							// rpcInterface and text from it while this thread waits.
							handler.sendMessage(handler.obtainMessage(WHAT_APPEND, params));
							// The caller blocks until woken, so append keeps its synchronous
							// contract across threads. If wait is interrupted, the catch below
							// logs it and this params object is never pushed back to the pool.
							params.wait();
						}
						
						// References are cleared before pooling so an idle pooled object does not
						// keep the view or the text reachable.
						params.rpcInterface = null;
						params.text = null;
						
						appendParamsPool.push(params);
					}
				} 
				catch (Throwable e) 
				{
					logger.error("append(CharSequence) failed", e);
				}
			}

			/**
			 * @see gov.welvovel.api.ui.widget.IRaptorTextView#append(java.lang.CharSequence, int, int)
			 */
			@Override
			public final void appendAtPoint(CharSequence text, int start, int end) throws RemoteException 
			{
				try
				{
					if(Thread.currentThread().getId() == this.mainThread)
					{
						rpcInterface.append(text, start, end);
					}
					else
					{
						AppendAtPointParams params;
						
						synchronized(appendAtPointParamsPool)
						{
							if(appendAtPointParamsPool.isEmpty())
							{
								params = new AppendAtPointParams();
							}
							else
							{
								params = appendAtPointParamsPool.pop();
							}
						}
						
						params.rpcInterface = this.rpcInterface;
						params.text = text;
						params.start = start;
						params.end = end;

						synchronized(params)
						{
							// A what of 1 marks an AppendAtPointParams payload, keeping it apart
							// from the plain append message.
							handler.sendMessage(handler.obtainMessage(WHAT_APPENDATPOINT, params));
							params.wait();
						}
						
						// Only references are cleared. start and end are plain ints that the next
						// user overwrites.
						params.rpcInterface = null;
						params.text = null;

						appendAtPointParamsPool.push(params);
					}
				} 
				catch (Throwable e) 
				{
					logger.error("appendAtPoint(CharSequence, int, int) failed", e);
				}
			}

			@Override
			public final void beginBatchEdit() throws RemoteException 
			{
				// Unlike append, this and the remaining methods call rpcInterface on whichever
				// thread the call arrives on.
				try
				{
					rpcInterface.beginBatchEdit();
				}
				catch(Throwable e)
				{
					logger.error("beginBatchEdit() failed", e);
				}
			}

			@Override
			public final boolean bringPointIntoView(int offset) throws RemoteException 
			{
				boolean result = false;

				try
				{
					result = rpcInterface.bringPointIntoView(offset);
				}
				catch(Throwable e)
				{
					logger.error("bringPointIntoView(int) failed", e);
				}
				
				return result;
			}

			@Override
			public final void cancelLongPress() throws RemoteException 
			{
				try
				{
					rpcInterface.cancelLongPress();
				}
				catch(Throwable e)
				{
					logger.error("cancelLongPress() failed", e);
				}
			}

			@Override
			public final void endBatchEdit() throws RemoteException 
			{
				try
				{
					rpcInterface.endBatchEdit();
				}
				catch(Throwable e)
				{
					logger.error("endBatchEdit() failed", e);
				}
			}

			@Override
			public final void findViewsWithText(List<RaptorView> outViews, CharSequence searched, int flags) throws RemoteException 
			{
				try
				{
					// outViews is filled in place by rpcInterface. If that call throws, the list
					// may hold only part of the results.
					rpcInterface.findViewsWithText(outViews, searched, flags);
				}
				catch(Throwable e)
				{
					logger.error("findViewsWithText(List<RaptorView>, CharSequence, int) failed", e);
				}
			}

			@Override
			public final int getAutoLinkMask() throws RemoteException 
			{
				// -1 is the failure value for the int getters. For colour getters it cannot be
				// told apart from a real colour: -1 as ARGB is 0xFFFFFFFF, opaque white.
				int result = -1;

				try
				{
					result = rpcInterface.getAutoLinkMask();					
				}
				catch (Throwable e) 
				{
					logger.error("getAutoLinkMask() failed", e);

				}
				
				return result;
			}

			@Override
			public final int getBaseline() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getBaseline();
				}
				catch (Throwable e)
				{
					logger.error("getBaseline() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getCompoundDrawablePadding() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getCompoundDrawablePadding();
				}
				catch (Throwable e)
				{
					logger.error("getCompoundDrawablePadding() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getCompoundPaddingBottom() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getCompoundPaddingBottom();
				}
				catch(Throwable e)
				{
					logger.error("getCompoundPaddingBottom() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getCompoundPaddingEnd() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getCompoundPaddingEnd();
				}
				catch(Throwable e)
				{
					logger.error("getCompoundPaddingEnd() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getCompoundPaddingLeft() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getCompoundPaddingLeft();
				}
				catch(Throwable e)
				{
					logger.error("getCompoundPaddingLeft() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getCompoundPaddingRight() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getCompoundPaddingRight();
				}
				catch(Throwable e)
				{
					logger.error("getCompoundPaddingRight() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getCompoundPaddingStart() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getCompoundPaddingStart();
				}
				catch(Throwable e)
				{
					logger.error("getCompoundPaddingStart() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getCompoundPaddingTop() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getCompoundPaddingTop();
				}
				catch(Throwable e)
				{
					logger.error("getCompoundPaddingTop() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getCurrentHintTextColor() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getCurrentHintTextColor();
				}
				catch(Throwable e)
				{
					logger.error("getCurrentHintTextColor() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getCurrentTextColor() throws RemoteException 
			{
				// On failure this returns -1, the same int as opaque white text.
				int result = -1;

				try
				{
					result = rpcInterface.getCurrentTextColor();
				}
				catch(Throwable e)
				{
					logger.error("getCurrentTextColor() failed", e);
				}
				
				return result;
			}

			@Override
			public final RaptorEditable getRaptorEditableText() throws RemoteException 
			{
				// Object getters return null on failure, the same result as a view that has no
				// value set.
				RaptorEditable result = null;

				try
				{
					result = rpcInterface.getRaptorEditableText();

				}
				catch(Throwable e)
				{
					logger.error("getRaptorEditableText() failed", e);
				}
				
				return result;
			}

			@Override
			public final String getEllipsize() throws RemoteException 
			{
				String result = null;
				
				try
				{
					// The enum crosses the interface as its constant name, for example
					// TruncateAt.END becomes "END". A null ellipsize mode stays null.
					TextUtils.TruncateAt temp = rpcInterface.getEllipsize();
					
					if(temp != null)
					{
						result = temp.name();
					}

				}
				catch(Throwable e)
				{
					logger.error("getEllipsize() failed", e);
				}
				
				return result;
			}

			@Override
			public final CharSequence getError() throws RemoteException 
			{
				CharSequence result = null;

				try
				{
					result = rpcInterface.getError();

				}
				catch(Throwable e)
				{
					logger.error("getError() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getExtendedPaddingBottom() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getExtendedPaddingBottom();
				}
				catch(Throwable e)
				{
					logger.error("getExtendedPaddingBottom() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getExtendedPaddingTop() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getExtendedPaddingTop();
				}
				catch(Throwable e)
				{
					logger.error("getExtendedPaddingTop() failed", e);
				}
				
				return result;
			}

			@Override
			public final void getFocusedRect(Rect r) throws RemoteException 
			{
				try
				{
					rpcInterface.getFocusedRect(r);
				}
				catch(Throwable e)
				{
					logger.error("getFocusedRect(Rect) failed", e);
				}
			}

			@Override
			public final int getGravity() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getGravity();
				}
				catch(Throwable e)
				{
					logger.error("getGravity() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getHighlightColor() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getHighlightColor();
				}
				catch(Throwable e)
				{
					logger.error("getHighlightColor() failed", e);
				}
				
				return result;
			}

			@Override
			public final CharSequence getHint() throws RemoteException 
			{
				CharSequence result = null;

				try
				{
					result = rpcInterface.getHint();

				}
				catch(Throwable e)
				{
					logger.error("getHint() failed", e);
				}
				
				return result;
			}

			@Override
			public final ColorStateList getHintTextColors() throws RemoteException 
			{
				ColorStateList result = null;

				try
				{
					result = rpcInterface.getHintTextColors();

				}
				catch(Throwable e)
				{
					logger.error("getHintTextColors() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getImeActionId() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getImeActionId();
				}
				catch(Throwable e)
				{
					logger.error("getImeActionId() failed", e);
				}
				
				return result;
			}

			@Override
			public final CharSequence getImeActionLabel() throws RemoteException 
			{
				CharSequence result = null;

				try
				{
					result = rpcInterface.getImeActionLabel();

				}
				catch(Throwable e)
				{
					logger.error("getImeActionLabel() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getImeOptions() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getImeOptions();
				}
				catch(Throwable e)
				{
					logger.error("getImeOptions() failed", e);
				}
				
				return result;
			}

			@Override
			public final boolean getIncludeFontPadding() throws RemoteException 
			{
				boolean result = false;

				try
				{
					result = rpcInterface.getIncludeFontPadding();
				}
				catch(Throwable e)
				{
					logger.error("getIncludeFontPadding() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getInputType() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getInputType();
				}
				catch(Throwable e)
				{
					logger.error("getInputType() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getLineBounds(int line, Rect bounds) throws RemoteException 
			{
				int result = -1;
	
				try
				{
					// bounds is filled by rpcInterface. When the call fails, -1 is returned and
					// bounds may be left unchanged.
					result = rpcInterface.getLineBounds(line, bounds);
				}
				catch(Throwable e)
				{
					logger.error("getLineBounds(int, Rect) failed", e);
				}
				
				return result;
			}

			@Override
			public final int getLineCount() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getLineCount();
				}
				catch(Throwable e)
				{
					logger.error("getLineCount() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getLineHeight() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getLineHeight();
				}
				catch(Throwable e)
				{
					logger.error("getLineHeight() failed", e);
				}
				
				return result;
			}

			@Override
			public final float getLineSpacingExtra() throws RemoteException 
			{
				// Float getters also fall back to -1 on failure. A line spacing multiplier of -1.0
				// does not occur as a normal setting.
				float result = -1;

				try
				{
					result = rpcInterface.getLineSpacingExtra();
				}
				catch(Throwable e)
				{
					logger.error("getLineSpacingExtra() failed", e);
				}
				
				return result;
			}

			@Override
			public final float getLineSpacingMultiplier() throws RemoteException 
			{
				float result = -1;

				try
				{
					result = rpcInterface.getLineSpacingMultiplier();
				}
				catch(Throwable e)
				{
					logger.error("getLineSpacingMultiplier() failed", e);
				}
				
				return result;
			}

			@Override
			public final ColorStateList getLinkTextColors() throws RemoteException 
			{
				ColorStateList result = null;

				try
				{
					result = rpcInterface.getLinkTextColors();

				}
				catch(Throwable e)
				{
					logger.error("getLinkTextColors() failed", e);
				}
				
				return result;
			}

			@Override
			public final boolean getLinksClickable() throws RemoteException 
			{
				boolean result = false;

				try
				{
					result = rpcInterface.getLinksClickable();
				}
				catch(Throwable e)
				{
					logger.error("getLinksClickable() failed", e);
				}
				
				return result;
			}

			/**
			 * getMarqueeRepeatLimit is marked deprecated on the called interface. The warning is
			 * suppressed here because the stub must still forward it.
			 */
			@SuppressWarnings("deprecation")
			@Override
			public final int getMarqueeRepeatLimit() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getMarqueeRepeatLimit();
				}
				catch(Throwable e)
				{
					logger.error("getMarqueeRepeatLimit() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getMaxEms() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getMaxEms();
				}
				catch(Throwable e)
				{
					logger.error("getMaxEms() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getMaxHeight() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getMaxHeight();
				}
				catch(Throwable e)
				{
					logger.error("getMaxHeight() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getMaxLines() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getMaxLines();
				}
				catch(Throwable e)
				{
					logger.error("getMaxLines() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getMaxWidth() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getMaxWidth();
				}
				catch(Throwable e)
				{
					logger.error("getMaxWidth() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getMinEms() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getMinEms();
				}
				catch(Throwable e)
				{
					logger.error("getMinEms() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getMinHeight() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getMinHeight();
				}
				catch(Throwable e)
				{
					logger.error("getMinHeight() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getMinLines() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getMinLines();
				}
				catch(Throwable e)
				{
					logger.error("getMinLines() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getMinWidth() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getMinWidth();
				}
				catch(Throwable e)
				{
					logger.error("getMinWidth() failed", e);
				}
				
				return result;
			}	
			
			@Override
			public final int getOffsetForPosition(float x, float y) throws RemoteException {
				// Getters call the view directly on the calling thread without going through the
				// handler. Any Throwable, Errors included, is logged and turned into a default
				// (-1, null or false), so no exception reaches the remote caller.
				try {
					return rpcInterface.getOffsetForPosition(x, y);
				} catch (Throwable e) {
					logger.error("getOffsetForPosition(float, float) failed", e);
					return -1;
				}
			}
			
			@Override
			public final int getPaintFlags() throws RemoteException {
				try {
					return rpcInterface.getPaintFlags();
				} catch (Throwable e) {
					logger.error("getPaintFlags() failed", e);
					return -1;
				}
			}
			
			@Override
			public final String getPrivateImeOptions() throws RemoteException {
				try {
					return rpcInterface.getPrivateImeOptions();
				} catch (Throwable e) {
					logger.error("getPrivateImeOptions() failed", e);
					return null;
				}
			}
			
			@Override
			public final int getSelectionEnd() throws RemoteException {
				try {
					return rpcInterface.getSelectionEnd();
				} catch (Throwable e) {
					logger.error("getSelectionEnd() failed", e);
					return -1;
				}
			}
			
			@Override
			public final int getSelectionStart() throws RemoteException {
				try {
					return rpcInterface.getSelectionStart();
				} catch (Throwable e) {
					logger.error("getSelectionStart() failed", e);
					return -1;
				}
			}
			
			@Override
			public final int getShadowColor() throws RemoteException {
				try {
					return rpcInterface.getShadowColor();
				} catch (Throwable e) {
					logger.error("getShadowColor() failed", e);
					return -1;
				}
			}
			
			@Override
			public final float getShadowDx() throws RemoteException {
				try {
					return rpcInterface.getShadowDx();
				} catch (Throwable e) {
					logger.error("getShadowDx() failed", e);
					return -1;
				}
			}
			
			@Override
			public final float getShadowDy() throws RemoteException {
				try {
					return rpcInterface.getShadowDy();
				} catch (Throwable e) {
					logger.error("getShadowDy() failed", e);
					return -1;
				}
			}
			
			@Override
			public final float getShadowRadius() throws RemoteException {
				try {
					return rpcInterface.getShadowRadius();
				} catch (Throwable e) {
					logger.error("getShadowRadius() failed", e);
					return -1;
				}
			}
			
			@Override
			public final CharSequence getText() throws RemoteException {
				try {
					return rpcInterface.getText();
				} catch (Throwable e) {
					logger.error("getText() failed", e);
					return null;
				}
			}
			
			@Override
			public final ColorStateList getTextColors() throws RemoteException {
				try {
					return rpcInterface.getTextColors();
				} catch (Throwable e) {
					logger.error("getTextColors() failed", e);
					return null;
				}
			}
			
			@Override
			public final SerializableParcelable getTextLocale() throws RemoteException {
				try {
					final Locale result = rpcInterface.getTextLocale();
					// The Locale is wrapped so it can cross the binder. A null locale and a
					// failure both come back as null, so the caller cannot tell them apart.
					return (result != null ? new SerializableParcelable(result) : null);
				} catch (Throwable e) {
					logger.error("getTextLocale() failed", e);
				}
				return null;
			}
			
			@Override
			public final float getTextScaleX() throws RemoteException {
				try {
					return rpcInterface.getTextScaleX();
				} catch (Throwable e) {
					logger.error("getTextScaleX() failed", e);
					return -1;
				}
			}
			
			@Override
			public final float getTextSize() throws RemoteException {
				try {
					return rpcInterface.getTextSize();
				} catch (Throwable e) {
					logger.error("getTextSize() failed", e);
					return -1;
				}
			}
			
			@Override
			public final int getTotalPaddingBottom() throws RemoteException {
				try {
					return rpcInterface.getTotalPaddingBottom();
				} catch (Throwable e) {
					logger.error("getTotalPaddingBottom() failed", e);
					return -1;
				}
			}
			
			@Override
			public final int getTotalPaddingEnd() throws RemoteException {
				try {
					return rpcInterface.getTotalPaddingEnd();
				} catch (Throwable e) {
					logger.error("getTotalPaddingEnd() failed", e);
					return -1;
				}
			}
			
			@Override
			public final int getTotalPaddingLeft() throws RemoteException {
				try {
					return rpcInterface.getTotalPaddingLeft();
				} catch (Throwable e) {
					logger.error("getTotalPaddingLeft() failed", e);
					return -1;
				}
			}
			
			@Override
			public final int getTotalPaddingRight() throws RemoteException {
				try {
					return rpcInterface.getTotalPaddingRight();
				} catch (Throwable e) {
					logger.error("getTotalPaddingRight() failed", e);
					return -1;
				}
			}
			
			@Override
			public final int getTotalPaddingStart() throws RemoteException {
				try {
					return rpcInterface.getTotalPaddingStart();
				} catch (Throwable e) {
					logger.error("getTotalPaddingStart() failed", e);
					return -1;
				}
			}
			
			@Override
			public final int getTotalPaddingTop() throws RemoteException {
				try {
					return rpcInterface.getTotalPaddingTop();
				} catch (Throwable e) {
					logger.error("getTotalPaddingTop() failed", e);
					return -1;
				}
			}
			
			@Override
			public final boolean hasOverlappingRendering() throws RemoteException {
				try {
					return rpcInterface.hasOverlappingRendering();
				} catch (Throwable e) {
					logger.error("hasOverlappingRendering() failed", e);
					return false;
				}
			}
			
			@Override
			public final boolean hasSelection() throws RemoteException {
				try {
					return rpcInterface.hasSelection();
				} catch (Throwable e) {
					logger.error("hasSelection() failed", e);
					return false;
				}
			}
			
			@Override
			public final boolean isCursorVisible() throws RemoteException {
				try {
					return rpcInterface.isCursorVisible();
				} catch (Throwable e) {
					logger.error("isCursorVisible() failed", e);
					return false;
				}
			}
			
			@Override
			public final boolean isInputMethodTarget() throws RemoteException {
				try {
					return rpcInterface.isInputMethodTarget();
				} catch (Throwable e) {
					logger.error("isInputMethodTarget() failed", e);
					return false;
				}
			}
			
			@Override
			public final boolean isSuggestionsEnabled() throws RemoteException {
				try {
					return rpcInterface.isSuggestionsEnabled();
				} catch (Throwable e) {
					logger.error("isSuggestionsEnabled() failed", e);
					return false;
				}
			}
			
			@Override
			public final boolean isTextSelectable() throws RemoteException {
				try {
					return rpcInterface.isTextSelectable();
				} catch (Throwable e) {
					logger.error("isTextSelectable() failed", e);
					return false;
				}
			}
			
			@Override
			public final int length() throws RemoteException {
				try {
					return rpcInterface.length();
				} catch (Throwable e) {
					logger.error("length() failed", e);
					return -1;
				}
			}
			
			@Override
			public final boolean moveCursorToVisibleOffset() throws RemoteException {
				try {
					// Already on the handler thread, so call straight through (see mainThread).
					if(Thread.currentThread().getId() == mainThread) {
						return rpcInterface.moveCursorToVisibleOffset();
					} else {
						MoveCursorToVisibleOffsetParams params;
						
						// Reuse a pooled holder if one exists, otherwise allocate one. Each call
						// in flight owns its holder until it pushes it back.
						synchronized(moveCursorToVisibleOffsetParamsPool) {
							if(moveCursorToVisibleOffsetParamsPool.isEmpty()) {
								params = new MoveCursorToVisibleOffsetParams();
							} else {
								params = moveCursorToVisibleOffsetParamsPool.pop();
							}
						}
						
						params.rpcInterface = rpcInterface;
						
						// wait() requires this monitor. Sending while holding it means a notify
						// taken under the same monitor cannot run before wait() releases it, so
						// the wakeup is not lost.
						synchronized(params) {
							// Message code 2 selects this call on the handler side and must match
							// its dispatch. Each handed-off call uses its own code, 3 to 8 below.
							handler.sendMessage(handler.obtainMessage(WHAT_MOVECURSORTOVISIBLEOFFSET, params));
							// If this wait is interrupted, the catch returns false and the holder
							// is never put back in the pool.
							params.wait();
						}
						
						// Copy the result out before the holder returns to the pool, where another
						// call could overwrite it.
						final boolean result = params.result;
						
						// Clear the reference so a pooled holder does not keep the view reachable.
						params.rpcInterface = null;
						moveCursorToVisibleOffsetParamsPool.push(params);
						
						return result;
					}
				} catch (Throwable e) {
					logger.error("moveCursorToVisibleOffset() failed", e);
					return false;
				}
			}
			
			@Override
			public final void removeTextChangedListener(IRaptorTextWatcher.Remote watcher) throws RemoteException {
				// The watcher is unwrapped before the try, so an exception from getLocalInterface
				// reaches the remote caller instead of being logged here. A null watcher is passed
				// on as null.
				final IRaptorTextWatcher watcherTemp = (watcher == null ? null : watcher.getLocalInterface());
				try {
					rpcInterface.removeTextChangedListener(watcherTemp);
				} catch (Throwable e) {
					logger.error("removeTextChangedListener(IRaptorTextWatcher) failed", e);
				}
			}
			
			@Override
			public final void setAllCaps(boolean allCaps) throws RemoteException {
				// Same handoff as moveCursorToVisibleOffset, using code 3 and returning no result.
				// The caller returns only after the handler thread has woken it.
				try {
					if(Thread.currentThread().getId() == mainThread) {
						rpcInterface.setAllCaps(allCaps);
					} else {
						SetAllCapsParams params;
						
						synchronized(setAllCapsParamsPool) {
							if(setAllCapsParamsPool.isEmpty()) {
								params = new SetAllCapsParams();
							} else {
								params = setAllCapsParamsPool.pop();
							}
						}
						
						params.rpcInterface = rpcInterface;
						// Arguments must be stored before sending, because the handler thread
						// reads them from the holder.
						params.allCaps = allCaps;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETALLCAPS, params));
							params.wait();
						}
						
						// Cleared for the same reason as in moveCursorToVisibleOffset.
						params.rpcInterface = null;						
						setAllCapsParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setAllCaps(boolean) failed", e);
				}
			}
			
			@Override
			public final void setAutoLinkMask(int mask) throws RemoteException {
				// Same handoff, using code 4. The mask is passed through unchanged.
				try {
					if(Thread.currentThread().getId() == mainThread) {
						rpcInterface.setAutoLinkMask(mask);
					} else {
						SetAutoLinkMaskParams params;
						
						synchronized(setAutoLinkMaskParamsPool) {
							if(setAutoLinkMaskParamsPool.isEmpty()) {
								params = new SetAutoLinkMaskParams();
							} else {
								params = setAutoLinkMaskParamsPool.pop();
							}
						}
						
						params.rpcInterface = rpcInterface;
						params.mask = mask;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETAUTOLINKMASK, params));
							params.wait();
						}
						
						params.rpcInterface = null;						
						setAutoLinkMaskParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setAutoLinkMask(int) failed", e);
				}
			}
			
			@Override
			public final void setCompoundDrawablePadding(int pad) throws RemoteException {
				// Same handoff, using code 5.
				try {
					if(Thread.currentThread().getId() == mainThread) {
						rpcInterface.setCompoundDrawablePadding(pad);
					} else {
						SetCompoundDrawablePaddingParams params;
						
						synchronized(setCompoundDrawablePaddingParamsPool) {
							if(setCompoundDrawablePaddingParamsPool.isEmpty()) {
								params = new SetCompoundDrawablePaddingParams();
							} else {
								params = setCompoundDrawablePaddingParamsPool.pop();
							}
						}
						
						params.rpcInterface = rpcInterface;
						params.pad = pad;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETCOMPOUNDDRAWABLEPADDING, params));
							params.wait();
						}
						
						params.rpcInterface = null;						
						setCompoundDrawablePaddingParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setCompoundDrawablePadding(int) failed", e);
				}
			}
			
			@Override
			public final void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) throws RemoteException {
				// Same handoff, using code 6. All four values are stored before the message is
				// sent.
				try {
					if(Thread.currentThread().getId() == mainThread) {
						rpcInterface.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
					} else {
						SetCompoundDrawablesRelativeWithIntrinsicBoundsParams params;
						
						synchronized(setCompoundDrawablesRelativeWithIntrinsicBoundsParamsPool) {
							if(setCompoundDrawablesRelativeWithIntrinsicBoundsParamsPool.isEmpty()) {
								params = new SetCompoundDrawablesRelativeWithIntrinsicBoundsParams();
							} else {
								params = setCompoundDrawablesRelativeWithIntrinsicBoundsParamsPool.pop();
							}
						}
						
						params.rpcInterface = rpcInterface;
						params.start = start;
						params.top = top;
						params.end = end;
						params.bottom = bottom;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETCOMPOUNDDRAWABLESRELATIVEWITHINTRINSICBOUNDS, params));
							params.wait();
						}
						
						params.rpcInterface = null;						
						setCompoundDrawablesRelativeWithIntrinsicBoundsParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int) failed", e);
				}
			}
			
			@Override
			public final void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) throws RemoteException {
				// Same handoff, using code 7. All four values are stored before the message is
				// sent.
				try {
					if(Thread.currentThread().getId() == mainThread) {
						rpcInterface.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
					} else {
						SetCompoundDrawablesWithIntrinsicBoundsParams params;
						
						synchronized(setCompoundDrawablesWithIntrinsicBoundsParamsPool) {
							if(setCompoundDrawablesWithIntrinsicBoundsParamsPool.isEmpty()) {
								params = new SetCompoundDrawablesWithIntrinsicBoundsParams();
							} else {
								params = setCompoundDrawablesWithIntrinsicBoundsParamsPool.pop();
							}
						}
						
						params.rpcInterface = rpcInterface;
						params.left = left;
						params.top = top;
						params.right = right;
						params.bottom = bottom;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETCOMPOUNDDRAWABLESWITHINTRINSICBOUNDS, params));
							params.wait();
						}
						
						params.rpcInterface = null;					
						setCompoundDrawablesWithIntrinsicBoundsParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setCompoundDrawablesWithIntrinsicBounds(int, int, int, int) failed", e);
				}
			}
			
			@Override
			public final void setCursorVisible(boolean visible) throws RemoteException {
				// Same handoff, using code 8.
				try {
					if(Thread.currentThread().getId() == mainThread) {
						rpcInterface.setCursorVisible(visible);
					} else {
						SetCursorVisibleParams params;
						
						synchronized(setCursorVisibleParamsPool) {
							if(setCursorVisibleParamsPool.isEmpty()) {
								params = new SetCursorVisibleParams();
							} else {
								params = setCursorVisibleParamsPool.pop();
							}
						}
						
						params.rpcInterface = rpcInterface;
						params.visible = visible;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETCURSORVISIBLE, params));
							params.wait();
						}
						
						params.rpcInterface = null;						
						setCursorVisibleParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setCursorVisible(boolean) failed", e);
				}
			}

			@Override
			public final void setEllipsize(String where) throws RemoteException {
				// Converts the enum name sent over the binder into a TruncateAt; null passes
				// through as null. This runs outside the try, so a name that matches no constant
				// makes valueOf throw IllegalArgumentException to the caller instead of being
				// logged.
				TextUtils.TruncateAt whereTemp = null;
				if (where != null) {
					whereTemp = TextUtils.TruncateAt.valueOf(where);
				}
				try {
					// Runs the call directly on the handler's own thread. Posting from that thread
					// and then waiting would block the very thread that has to run the message, so
					// the call would never return.
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setEllipsize(whereTemp);
					} else {
						final SetEllipsizeParams params;
						synchronized (setEllipsizeParamsPool) {
							// Stack is thread-safe per call, but isEmpty followed by pop must be
							// one step under the pool lock. Otherwise two threads could both see
							// one element, and the second pop would throw EmptyStackException.
							if (setEllipsizeParamsPool.isEmpty()) {
								params = new SetEllipsizeParams();
							} else {
								params = setEllipsizeParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.where = whereTemp;
						// Holding the params monitor across sendMessage and wait means the handler
						// can take this lock, and so can notify, only after wait has released it.
						// A notify cannot arrive before the wait has begun and be lost.
						synchronized (params) {
							// Code 9 travels with SetEllipsizeParams. Each setter in this stub
							// sends its own code, 9 through 26, so a code and its params type must
							// stay paired.
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETELLIPSIZE, params));
							params.wait();
						}
						// Reached only after the wait has returned. Clearing the references keeps
						// a pooled object from holding the view or the string alive. Primitive
						// fields are left as they are and are overwritten on reuse. If wait
						// throws, this object is not pushed back, and the pool makes a new one
						// when it next runs empty.
						params.rpcInterface = null;
						params.where = null;
						setEllipsizeParamsPool.push(params);
					}
				} catch (Throwable e) {
					// Every failure inside the try, including an interrupted wait, is only logged.
					// The caller gets no exception, and RemoteException is never thrown from this
					// body.
					logger.error("setEllipsize(TextUtils.TruncateAt) failed",
							e);
				}
			}

			/**
			 * Same pattern as setEllipsize, sent with code 10; the int is passed unchanged.
			 */
			@Override
			public final void setEms(int ems) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setEms(ems);
					} else {
						final SetEmsParams params;
						synchronized (setEmsParamsPool) {
							if (setEmsParamsPool.isEmpty()) {
								params = new SetEmsParams();
							} else {
								params = setEmsParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.ems = ems;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETEMS, params));
							params.wait();
						}
						params.rpcInterface = null;
						setEmsParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setEms(int) failed", e);
				}
			}

			/**
			 * Same pattern, code 11.
			 */
			@Override
			public final void setEnabled(boolean enabled)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setEnabled(enabled);
					} else {
						final SetEnabledParams params;
						synchronized (setEnabledParamsPool) {
							if (setEnabledParamsPool.isEmpty()) {
								params = new SetEnabledParams();
							} else {
								params = setEnabledParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.enabled = enabled;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETENABLED, params));
							params.wait();
						}
						params.rpcInterface = null;
						setEnabledParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setEnabled(boolean) failed", e);
				}
			}

			/**
			 * Same pattern, code 12. The error text is cleared after the call, so the pool holds
			 * no reference to it.
			 */
			@Override
			public final void setError(CharSequence error)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setError(error);
					} else {
						final SetErrorParams params;
						synchronized (setErrorParamsPool) {
							if (setErrorParamsPool.isEmpty()) {
								params = new SetErrorParams();
							} else {
								params = setErrorParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.error = error;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETERROR, params));
							params.wait();
						}
						params.rpcInterface = null;
						params.error = null;
						setErrorParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setError(CharSequence) failed", e);
				}
			}

			/**
			 * Same pattern, code 13. Only rpcInterface is cleared, so the pooled object keeps the
			 * last ExtractedText until it is reused.
			 */
			@Override
			public final void setExtractedText(ExtractedText text)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setExtractedText(text);
					} else {
						final SetExtractedTextParams params;
						synchronized (setExtractedTextParamsPool) {
							if (setExtractedTextParamsPool.isEmpty()) {
								params = new SetExtractedTextParams();
							} else {
								params = setExtractedTextParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.text = text;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETEXTRACTEDTEXT, params));
							params.wait();
						}
						params.rpcInterface = null;
						setExtractedTextParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setExtractedText(ExtractedText) failed", e);
				}
			}

			/**
			 * Same pattern, code 14.
			 */
			@Override
			public final void setFreezesText(boolean freezesText)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setFreezesText(freezesText);
					} else {
						final SetFreezesTextParams params;
						synchronized (setFreezesTextParamsPool) {
							if (setFreezesTextParamsPool.isEmpty()) {
								params = new SetFreezesTextParams();
							} else {
								params = setFreezesTextParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.freezesText = freezesText;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETFREEZESTEXT, params));
							params.wait();
						}
						params.rpcInterface = null;
						setFreezesTextParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setFreezesText(boolean) failed", e);
				}
			}

			/**
			 * Same pattern, code 15; the gravity flags pass unchanged.
			 */
			@Override
			public final void setGravity(int gravity) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setGravity(gravity);
					} else {
						final SetGravityParams params;
						synchronized (setGravityParamsPool) {
							if (setGravityParamsPool.isEmpty()) {
								params = new SetGravityParams();
							} else {
								params = setGravityParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.gravity = gravity;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETGRAVITY, params));
							params.wait();
						}
						params.rpcInterface = null;
						setGravityParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setGravity(int) failed", e);
				}
			}

			/**
			 * Same pattern, code 16.
			 */
			@Override
			public final void setHeight(int pixels) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHeight(pixels);
					} else {
						final SetHeightParams params;
						synchronized (setHeightParamsPool) {
							if (setHeightParamsPool.isEmpty()) {
								params = new SetHeightParams();
							} else {
								params = setHeightParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.pixels = pixels;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETHEIGHT, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHeightParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setHeight(int) failed", e);
				}
			}

			/**
			 * Same pattern, code 17.
			 */
			@Override
			public final void setHighlightColor(int color)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHighlightColor(color);
					} else {
						final SetHighlightColorParams params;
						synchronized (setHighlightColorParamsPool) {
							if (setHighlightColorParamsPool.isEmpty()) {
								params = new SetHighlightColorParams();
							} else {
								params = setHighlightColorParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.color = color;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETHIGHLIGHTCOLOR, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHighlightColorParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setHighlightColor(int) failed", e);
				}
			}

			/**
			 * Same pattern, code 18. The hint is cleared after the call, so the pool holds no
			 * reference to it.
			 */
			@Override
			public final void setHint(CharSequence hint) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHint(hint);
					} else {
						final SetHintParams params;
						synchronized (setHintParamsPool) {
							if (setHintParamsPool.isEmpty()) {
								params = new SetHintParams();
							} else {
								params = setHintParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.hint = hint;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETHINT, params));
							params.wait();
						}
						params.rpcInterface = null;
						params.hint = null;
						setHintParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setHint(CharSequence) failed", e);
				}
			}

			/**
			 * Forwards to the int overload of setHint, sent with code 19.
			 */
			@Override
			public final void setHintById(int resid) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHint(resid);
					} else {
						final SetHintByIdParams params;
						synchronized (setHintByIdParamsPool) {
							if (setHintByIdParamsPool.isEmpty()) {
								params = new SetHintByIdParams();
							} else {
								params = setHintByIdParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.resid = resid;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETHINTBYID, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHintByIdParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setHintById(int) failed", e);
				}
			}

			/**
			 * Same pattern, code 20. Only rpcInterface is cleared, so the pooled object keeps the
			 * last ColorStateList until it is reused.
			 */
			@Override
			public final void setHintTextColor(ColorStateList colors)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHintTextColor(colors);
					} else {
						final SetHintTextColorParams params;
						synchronized (setHintTextColorParamsPool) {
							if (setHintTextColorParamsPool.isEmpty()) {
								params = new SetHintTextColorParams();
							} else {
								params = setHintTextColorParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.colors = colors;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETHINTTEXTCOLOR, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHintTextColorParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error(
							"setHintTextColor(ColorStateList) failed", e);
				}
			}

			/**
			 * Forwards to the int overload of setHintTextColor, sent with code 21.
			 */
			@Override
			public final void setHintTextColorById(int color)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHintTextColor(color);
					} else {
						final SetHintTextColorByIdParams params;
						synchronized (setHintTextColorByIdParamsPool) {
							if (setHintTextColorByIdParamsPool.isEmpty()) {
								params = new SetHintTextColorByIdParams();
							} else {
								params = setHintTextColorByIdParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.color = color;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETHINTTEXTCOLORBYID, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHintTextColorByIdParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setHintTextColorById(int) failed", e);
				}
			}

			/**
			 * Same pattern, code 22.
			 */
			@Override
			public final void setHorizontallyScrolling(boolean whether)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHorizontallyScrolling(whether);
					} else {
						final SetHorizontallyScrollingParams params;
						synchronized (setHorizontallyScrollingParamsPool) {
							if (setHorizontallyScrollingParamsPool.isEmpty()) {
								params = new SetHorizontallyScrollingParams();
							} else {
								params = setHorizontallyScrollingParamsPool
										.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.whether = whether;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETHORIZONTALLYSCROLLING, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHorizontallyScrollingParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setHorizontallyScrolling(boolean) failed", e);
				}
			}

			/**
			 * Same pattern, code 23; the option flags pass unchanged.
			 */
			@Override
			public final void setImeOptions(int imeOptions)
					throws RemoteException { 
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setImeOptions(imeOptions);
					} else {
						final SetImeOptionsParams params;
						synchronized (setImeOptionsParamsPool) {
							if (setImeOptionsParamsPool.isEmpty()) {
								params = new SetImeOptionsParams();
							} else {
								params = setImeOptionsParamsPool
										.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.imeOptions = imeOptions;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETIMEOPTIONS, params));
							params.wait();
						}
						params.rpcInterface = null;
						setImeOptionsParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setImeOptions(int) failed", e);
				}
			}

			/**
			 * Same pattern, code 24.
			 */
			@Override
			public final void setIncludeFontPadding(boolean includepad)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setIncludeFontPadding(includepad);
					} else {
						final SetIncludeFontPaddingParams params;
						synchronized (setIncludeFontPaddingParamsPool) {
							if (setIncludeFontPaddingParamsPool.isEmpty()) {
								params = new SetIncludeFontPaddingParams();
							} else {
								params = setIncludeFontPaddingParamsPool
										.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.includepad = includepad;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETINCLUDEFONTPADDING, params));
							params.wait();
						}
						params.rpcInterface = null;
						setIncludeFontPaddingParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setIncludeFontPadding(boolean) failed", e);
				}
			}

			/**
			 * Same pattern, code 25; the type flags pass unchanged.
			 */
			@Override
			public final void setInputType(int type) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setInputType(type);
					} else {
						final SetInputTypeParams params;
						synchronized (setInputTypeParamsPool) {
							if (setInputTypeParamsPool.isEmpty()) {
								params = new SetInputTypeParams();
							} else {
								params = setInputTypeParamsPool
										.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.type = type;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETINPUTTYPE, params));
							params.wait();
						}
						params.rpcInterface = null;
						setInputTypeParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setInputType(int) failed", e);
				}
			}

			/**
			 * Same pattern, code 26. Both floats are copied into the params and passed unchanged,
			 * in the order add, then mult.
			 */
			@Override
			public final void setLineSpacing(float add, float mult)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setLineSpacing(add, mult);
					} else {
						final SetLineSpacingParams params;
						synchronized (setLineSpacingParamsPool) {
							if (setLineSpacingParamsPool.isEmpty()) {
								params = new SetLineSpacingParams();
							} else {
								params = setLineSpacingParamsPool
										.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.add = add;
						params.mult = mult;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETLINESPACING, params));
							params.wait();
						}
						params.rpcInterface = null;
						setLineSpacingParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setLineSpacing(float, float) failed", e);
				}
			}
			
			@Override
			public final void setLines(int lines) throws RemoteException {
				try {
					// Posting from the handler's own thread and then waiting would block the only
					// thread that can process the message, so that case calls straight through.
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setLines(lines);
					} else {
						final SetLinesParams params;
						// isEmpty() and pop() must run under one lock. Otherwise another caller
						// could take the last object between the two calls, and pop() would throw
						// EmptyStackException. Stack's own methods are synchronized, so the later
						// push is a single locked call.
						synchronized (setLinesParamsPool) {
							if (setLinesParamsPool.isEmpty()) {
								params = new SetLinesParams();
							} else {
								params = setLinesParamsPool.pop();
							}
						}
						// Once popped, the object belongs to this caller alone, so filling it
						// needs no pool lock.
						params.rpcInterface = rpcInterface;
						params.lines = lines;
						
						// The message is sent while this thread holds the monitor of params, so
						// the handler thread cannot lock params to call notify until wait() has
						// released it. A wake-up therefore cannot arrive before the caller has
						// started waiting.
						synchronized (params) {
							// The params object travels as the message's untyped obj. Every setter
							// in this stub uses a different code, 27 through 43, to tell the types
							// apart.
							handler.sendMessage(handler.obtainMessage(WHAT_SETLINES, params));
							params.wait();
						}
						
						// The pool outlives this call, so the view reference is dropped before the
						// object goes back. The int field is simply overwritten on next use.
						params.rpcInterface = null;
						setLinesParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setLines(int) failed", e);
				}
			}
					
			@Override
			public final void setLinkTextColor(ColorStateList colors) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setLinkTextColor(colors);
					} else {
						final SetLinkTextColorParams params;
						synchronized (setLinkTextColorParamsPool) {
							if (setLinkTextColorParamsPool.isEmpty()) {
								params = new SetLinkTextColorParams();
							} else {
								params = setLinkTextColorParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.colors = colors;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETLINKTEXTCOLOR, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setLinkTextColorParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setLinkTextColor(ColorStateList) failed", e);
				}
			}
					
			/**
			 * AIDL does not allow overloaded method names, so the int variant is exposed under its
			 * own name and forwards to setLinkTextColor(int).
			 */
			@Override
			public final void setLinkTextColorById(int color) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setLinkTextColor(color);
					} else {
						final SetLinkTextColorByIdParams params;
						synchronized (setLinkTextColorByIdParamsPool) {
							if (setLinkTextColorByIdParamsPool.isEmpty()) {
								params = new SetLinkTextColorByIdParams();
							} else {
								params = setLinkTextColorByIdParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.color = color;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETLINKTEXTCOLORBYID, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setLinkTextColorByIdParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setLinkTextColorById(int) failed", e);
				}
			}
					
			@Override
			public final void setLinksClickable(boolean whether) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setLinksClickable(whether);
					} else {
						final SetLinksClickableParams params;
						synchronized (setLinksClickableParamsPool) {
							if (setLinksClickableParamsPool.isEmpty()) {
								params = new SetLinksClickableParams();
							} else {
								params = setLinksClickableParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.whether = whether;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETLINKSCLICKABLE, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setLinksClickableParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setLinksClickable(boolean) failed", e);
				}
			}
					
			@Override
			public final void setMarqueeRepeatLimit(int marqueeLimit) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMarqueeRepeatLimit(marqueeLimit);
					} else {
						final SetMarqueeRepeatLimitParams params;
						synchronized (setMarqueeRepeatLimitParamsPool) {
							if (setMarqueeRepeatLimitParamsPool.isEmpty()) {
								params = new SetMarqueeRepeatLimitParams();
							} else {
								params = setMarqueeRepeatLimitParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.marqueeLimit = marqueeLimit;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETMARQUEEREPEATLIMIT, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setMarqueeRepeatLimitParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setMarqueeRepeatLimit(int) failed", e);
				}
			}
					
			@Override
			public final void setMaxEms(int maxems) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMaxEms(maxems);
					} else {
						final SetMaxEmsParams params;
						synchronized (setMaxEmsParamsPool) {
							if (setMaxEmsParamsPool.isEmpty()) {
								params = new SetMaxEmsParams();
							} else {
								params = setMaxEmsParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.maxems = maxems;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETMAXEMS, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setMaxEmsParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setMaxEms(int) failed", e);
				}
			}
					
			@Override
			public final void setMaxHeight(int maxHeight) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMaxHeight(maxHeight);
					} else {
						final SetMaxHeightParams params;
						synchronized (setMaxHeightParamsPool) {
							if (setMaxHeightParamsPool.isEmpty()) {
								params = new SetMaxHeightParams();
							} else {
								params = setMaxHeightParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.maxHeight = maxHeight;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETMAXHEIGHT, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setMaxHeightParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setMaxHeight(int) failed", e);
				}
			}
					
			@Override
			public final void setMaxLines(int maxlines) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMaxLines(maxlines);
					} else {
						final SetMaxLinesParams params;
						synchronized (setMaxLinesParamsPool) {
							if (setMaxLinesParamsPool.isEmpty()) {
								params = new SetMaxLinesParams();
							} else {
								params = setMaxLinesParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.maxlines = maxlines;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETMAXLINES, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setMaxLinesParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setMaxLines(int) failed", e);
				}
			}
							
			@Override
			public final void setMaxWidth(int maxpixels) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMaxWidth(maxpixels);
					} else {
						final SetMaxWidthParams params;
						synchronized (setMaxWidthParamsPool) {
							if (setMaxWidthParamsPool.isEmpty()) {
								params = new SetMaxWidthParams();
							} else {
								params = setMaxWidthParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.maxpixels = maxpixels;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETMAXWIDTH, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setMaxWidthParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setMaxWidth(int) failed", e);
				}
			}
							
			@Override
			public final void setMinEms(int minems) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMinEms(minems);
					} else {
						final SetMinEmsParams params;
						synchronized (setMinEmsParamsPool) {
							if (setMinEmsParamsPool.isEmpty()) {
								params = new SetMinEmsParams();
							} else {
								params = setMinEmsParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.minems = minems;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETMINEMS, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setMinEmsParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setMinEms(int) failed", e);
				}
			}
							
			@Override
			public final void setMinHeight(int minHeight) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMinHeight(minHeight);
					} else {
						final SetMinHeightParams params;
						synchronized (setMinHeightParamsPool) {
							if (setMinHeightParamsPool.isEmpty()) {
								params = new SetMinHeightParams();
							} else {
								params = setMinHeightParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.minHeight = minHeight;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETMINHEIGHT, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setMinHeightParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setMinHeight(int) failed", e);
				}
			}
							
			@Override
			public final void setMinLines(int minlines) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMinLines(minlines);
					} else {
						final SetMinLinesParams params;
						synchronized (setMinLinesParamsPool) {
							if (setMinLinesParamsPool.isEmpty()) {
								params = new SetMinLinesParams();
							} else {
								params = setMinLinesParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.minlines = minlines;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETMINLINES, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setMinLinesParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setMinLines(int) failed", e);
				}
			}
							
			@Override
			public final void setMinWidth(int minpixels) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMinWidth(minpixels);
					} else {
						final SetMinWidthParams params;
						synchronized (setMinWidthParamsPool) {
							if (setMinWidthParamsPool.isEmpty()) {
								params = new SetMinWidthParams();
							} else {
								params = setMinWidthParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.minpixels = minpixels;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETMINWIDTH, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setMinWidthParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setMinWidth(int) failed", e);
				}
			}
							
			@Override
			public final void setOnEditorActionListener(IRaptorOnEditorActionListener.Remote l) throws RemoteException {
				// The remote wrapper is unwrapped to its local interface before either path uses
				// it. A null listener stays null and is forwarded as null.
				IRaptorOnEditorActionListener lTemp = null;
				if (l != null) {
					lTemp = l.getLocalInterface();
				}
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setOnEditorActionListener(lTemp);
					} else {
						final SetOnEditorActionListenerParams params;
						synchronized (setOnEditorActionListenerParamsPool) {
							if (setOnEditorActionListenerParamsPool.isEmpty()) {
								params = new SetOnEditorActionListenerParams();
							} else {
								params = setOnEditorActionListenerParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.l = lTemp;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETONEDITORACTIONLISTENER, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						// Unlike the setters that carry only numbers, this params object also
						// holds a listener reference. It is dropped along with the view reference
						// so the pool keeps neither alive.
						params.l = null;
						setOnEditorActionListenerParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setOnEditorActionListener(IRaptorOnEditorActionListener) failed", e);
				}
			}
									
			@Override
			public final void setPadding(int left, int top, int right, int bottom) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setPadding(left, top, right, bottom);
					} else {
						final SetPaddingParams params;
						synchronized (setPaddingParamsPool) {
							if (setPaddingParamsPool.isEmpty()) {
								params = new SetPaddingParams();
							} else {
								params = setPaddingParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.left = left;
						params.top = top;
						params.right = right;
						params.bottom = bottom;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETPADDING, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setPaddingParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setPadding(int, int, int, int) failed", e);
				}
			}
									
			@Override
			public final void setPaddingRelative(int start, int top, int end, int bottom) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setPaddingRelative(start, top, end, bottom);
					} else {
						final SetPaddingRelativeParams params;
						synchronized (setPaddingRelativeParamsPool) {
							if (setPaddingRelativeParamsPool.isEmpty()) {
								params = new SetPaddingRelativeParams();
							} else {
								params = setPaddingRelativeParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.start = start;
						params.top = top;
						params.end = end;
						params.bottom = bottom;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETPADDINGRELATIVE, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setPaddingRelativeParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setPaddingRelative(int, int, int, int) failed", e);
				}
			}
									
			@Override
			public final void setPaintFlags(int flags) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setPaintFlags(flags);
					} else {
						final SetPaintFlagsParams params;
						synchronized (setPaintFlagsParamsPool) {
							if (setPaintFlagsParamsPool.isEmpty()) {
								params = new SetPaintFlagsParams();
							} else {
								params = setPaintFlagsParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.flags = flags;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETPAINTFLAGS, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setPaintFlagsParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setPaintFlags(int) failed", e);
				}
			}

            @Override
            public final void setPrivateImeOptions(String type) throws RemoteException
            {
                try
                {
                    // On the handler's own thread the call is made directly. Posting a message and
                    // then waiting would block that thread before it could ever handle the
                    // message.
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setPrivateImeOptions(type);
                    }
                    else
                    {
                        SetPrivateImeOptionsParams params;
                        // Only the pop is done under the pool's lock. Two callers can never take
                        // the same params object, because the stack hands each one out once.
                        synchronized(setPrivateImeOptionsParamsPool)
                        {
                            if (setPrivateImeOptionsParamsPool.isEmpty())
                            {
                                params = new SetPrivateImeOptionsParams();
                            }
                            else
                            {
                                params = setPrivateImeOptionsParamsPool.pop();
                            }
                        }
                        // The params object is filled only after it has left the pool, so no other
                        // caller can see these fields while they are being set.
                        params.rpcInterface = rpcInterface;
                        params.type = type;
                        // The message is sent while this thread holds the params monitor. The
                        // handler cannot take that monitor to notify until wait() releases it, so
                        // a notify done under the same monitor cannot happen before the wait.
                        synchronized(params)
                        {
                            // Each method sends its own message code, 44 through 59 in declaration
                            // order. The code and the params class it carries go together, so they
                            // must change together.
                            handler.sendMessage(handler.obtainMessage(WHAT_SETPRIVATEIMEOPTIONS, params));
                            // wait() throws InterruptedException if the caller is interrupted. The
                            // catch below then logs it, and this params object is never reset or
                            // pushed back.
                            params.wait();
                        }
                        // References are cleared before the object goes back to the pool, so a
                        // pooled object does not keep the view or the string alive.
                        params.rpcInterface = null;
                        params.type = null;
                        setPrivateImeOptionsParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    // Any Throwable is swallowed here, including an interrupted wait. The caller
                    // returns normally and never sees a RemoteException for it.
                    logger.error("setPrivateImeOptions(String) failed", e);
                }
            }

            /**
             * This method has the same direct-or-post pattern as setPrivateImeOptions. Only
             * rpcInterface needs clearing afterwards, because type is a primitive.
             */
            @Override
            public final void setRawInputType(int type) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setRawInputType(type);
                    }
                    else
                    {
                        SetRawInputTypeParams params;
                        synchronized(setRawInputTypeParamsPool)
                        {
                            if (setRawInputTypeParamsPool.isEmpty())
                            {
                                params = new SetRawInputTypeParams();
                            }
                            else
                            {
                                params = setRawInputTypeParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.type = type;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETRAWINPUTTYPE, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setRawInputTypeParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setRawInputType(int) failed", e);
                }
            }

            /**
             * This is the same pattern, with a boolean argument and message code 46.
             */
            @Override
            public final void setSelectAllOnFocus(boolean selectAllOnFocus) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setSelectAllOnFocus(selectAllOnFocus);
                    }
                    else
                    {
                        SetSelectAllOnFocusParams params;
                        synchronized(setSelectAllOnFocusParamsPool)
                        {
                            if (setSelectAllOnFocusParamsPool.isEmpty())
                            {
                                params = new SetSelectAllOnFocusParams();
                            }
                            else
                            {
                                params = setSelectAllOnFocusParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.selectAllOnFocus = selectAllOnFocus;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETSELECTALLONFOCUS, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setSelectAllOnFocusParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setSelectAllOnFocus(boolean) failed", e);
                }
            }

            /**
             * This is the same pattern, with message code 47.
             */
            @Override
            public final void setSelected(boolean selected) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setSelected(selected);
                    }
                    else
                    {
                        SetSelectedParams params;
                        synchronized(setSelectedParamsPool)
                        {
                            if (setSelectedParamsPool.isEmpty())
                            {
                                params = new SetSelectedParams();
                            }
                            else
                            {
                                params = setSelectedParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.selected = selected;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETSELECTED, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setSelectedParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setSelected(boolean) failed", e);
                }
            }

            /**
             * All four shadow values travel in one params object, so the handler applies them in a
             * single call, with message code 48.
             */
            @Override
            public final void setShadowLayer(float radius, float dx, float dy, int color) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setShadowLayer(radius, dx, dy, color);
                    }
                    else
                    {
                        SetShadowLayerParams params;
                        synchronized(setShadowLayerParamsPool)
                        {
                            if (setShadowLayerParamsPool.isEmpty())
                            {
                                params = new SetShadowLayerParams();
                            }
                            else
                            {
                                params = setShadowLayerParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        // The primitive fields are left as they are when the object is pooled. The
                        // next caller overwrites all of them before sending.
                        params.radius = radius;
                        params.dx = dx;
                        params.dy = dy;
                        params.color = color;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETSHADOWLAYER, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setShadowLayerParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setShadowLayer(float, float, float, int) failed", e);
                }
            }

            /**
             * There are no arguments to carry. The params object holds only the target, and it
             * still gives the handler something to notify, with message code 49.
             */
            @Override
            public final void setSingleLine() throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setSingleLine();
                    }
                    else
                    {
                        SetSingleLineParams params;
                        synchronized(setSingleLineParamsPool)
                        {
                            if (setSingleLineParamsPool.isEmpty())
                            {
                                params = new SetSingleLineParams();
                            }
                            else
                            {
                                params = setSingleLineParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETSINGLELINE, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setSingleLineParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setSingleLine() failed", e);
                }
            }

            /**
             * The remote name differs from the call it makes: this ends up in
             * setSingleLine(boolean), not in the no-argument setSingleLine().
             */
            @Override
            public final void setSingleLineWithBoolean(boolean singleLine) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setSingleLine(singleLine);
                    }
                    else
                    {
                        SetSingleLineWithBooleanParams params;
                        synchronized(setSingleLineWithBooleanParamsPool)
                        {
                            if (setSingleLineWithBooleanParamsPool.isEmpty())
                            {
                                params = new SetSingleLineWithBooleanParams();
                            }
                            else
                            {
                                params = setSingleLineWithBooleanParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.singleLine = singleLine;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETSINGLELINEWITHBOOLEAN, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setSingleLineWithBooleanParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setSingleLineWithBoolean(boolean) failed", e);
                }
            }

            /**
             * The remote name setTextById maps to setText(int). resid is passed unchanged, with
             * message code 51.
             */
            @Override
            public final void setTextById(int resid) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setText(resid);
                    }
                    else
                    {
                        SetTextByIdParams params;
                        synchronized(setTextByIdParamsPool)
                        {
                            if (setTextByIdParamsPool.isEmpty())
                            {
                                params = new SetTextByIdParams();
                            }
                            else
                            {
                                params = setTextByIdParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.resid = resid;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETTEXTBYID, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setTextByIdParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setTextById(int) failed", e);
                }
            }

            /**
             * This maps to setText(char[], int, int). The array reference is handed to the handler
             * as is. The caller is blocked until the call has run, so the caller itself cannot
             * change the array meanwhile.
             */
            @Override
            public final void setTextAtPosition(char[] text, int start, int len) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setText(text, start, len);
                    }
                    else
                    {
                        SetTextAtPositionParams params;
                        synchronized(setTextAtPositionParamsPool)
                        {
                            if (setTextAtPositionParamsPool.isEmpty())
                            {
                                params = new SetTextAtPositionParams();
                            }
                            else
                            {
                                params = setTextAtPositionParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        // Only rpcInterface is cleared afterwards, so a pooled object of this type
                        // still refers to the last array it carried.
                        params.text = text;
                        params.start = start;
                        params.len = len;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETTEXTATPOSITION, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setTextAtPositionParamsPool.push(params);
                    }
                }
                catch (Throwable e)
                {
                    logger.error("setTextAtPosition(char[], int, int) failed", e);
                }
            }

            /**
             * The buffer type arrives as a String and is turned into TextView.BufferType before
             * any thread check. A null name gives a null BufferType.
             */
            @Override
            public final void setTextByResourceWithBufferType(int resid, String type) throws RemoteException
            {
                TextView.BufferType typeTemp = null;
                if (type != null)
                {
                    // valueOf needs the exact enum constant name. An unknown name throws
                    // IllegalArgumentException here, outside the try, so it reaches the caller
                    // instead of being logged.
                    typeTemp = TextView.BufferType.valueOf(type);
                }
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        // The converted enum is used on both paths, so the name is parsed once, on
                        // the calling thread.
                        rpcInterface.setText(resid, typeTemp);
                    }
                    else
                    {
                        SetTextByResourceWithBufferTypeParams params;
                        synchronized(setTextByResourceWithBufferTypeParamsPool)
                        {
                            if (setTextByResourceWithBufferTypeParamsPool.isEmpty())
                            {
                                params = new SetTextByResourceWithBufferTypeParams();
                            }
                            else
                            {
                                params = setTextByResourceWithBufferTypeParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.resid = resid;
                        params.type = typeTemp;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETTEXTBYRESOURCEWITHBUFFERTYPE, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        params.type = null;
                        setTextByResourceWithBufferTypeParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setTextByResourceWithBufferType(int, TextView.BufferType) failed", e);
                }
            }

            /**
             * This is the plain setText(CharSequence) call, with message code 54. The text
             * reference is cleared before pooling.
             */
            @Override
            public final void setText(CharSequence text) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setText(text);
                    }
                    else
                    {
                        SetTextParams params;
                        synchronized(setTextParamsPool)
                        {
                            if (setTextParamsPool.isEmpty())
                            {
                                params = new SetTextParams();
                            }
                            else
                            {
                                params = setTextParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.text = text;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETTEXT, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        params.text = null;
                        setTextParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setText(CharSequence) failed", e);
                }
            }

            /**
             * This follows the same conversion rules as setTextByResourceWithBufferType: a null
             * name gives null, and an unknown name throws before the try. It maps to
             * setText(CharSequence, BufferType) with message code 55.
             */
            @Override
            public final void setTextWithBufferType(CharSequence text, String type) throws RemoteException
            {
                TextView.BufferType typeTemp = null;
                if (type != null)
                {
                    typeTemp = TextView.BufferType.valueOf(type);
                }
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setText(text, typeTemp);
                    }
                    else
                    {
                        SetTextWithBufferTypeParams params;
                        synchronized(setTextWithBufferTypeParamsPool)
                        {
                            if (setTextWithBufferTypeParamsPool.isEmpty())
                            {
                                params = new SetTextWithBufferTypeParams();
                            }
                            else
                            {
                                params = setTextWithBufferTypeParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.text = text;
                        params.type = typeTemp;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETTEXTWITHBUFFERTYPE, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        params.text = null;
                        params.type = null;
                        setTextWithBufferTypeParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setTextWithBufferType(CharSequence, TextView.BufferType) failed", e);
                }
            }

            /**
             * This is the same pattern, with message code 56. Only rpcInterface is cleared
             * afterwards, so a pooled object keeps the last ColorStateList it carried.
             */
            @Override
            public final void setTextColor(ColorStateList colors) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setTextColor(colors);
                    }
                    else
                    {
                        SetTextColorParams params;
                        synchronized(setTextColorParamsPool)
                        {
                            if (setTextColorParamsPool.isEmpty())
                            {
                                params = new SetTextColorParams();
                            }
                            else
                            {
                                params = setTextColorParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.colors = colors;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETTEXTCOLOR, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setTextColorParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setTextColor(ColorStateList) failed", e);
                }
            }

            /**
             * The remote name setTextColorById maps to setTextColor(int). The int is passed
             * unchanged, with message code 57.
             */
            @Override
            public final void setTextColorById(int color) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setTextColor(color);
                    }
                    else
                    {
                        SetTextColorByIdParams params;
                        synchronized(setTextColorByIdParamsPool)
                        {
                            if (setTextColorByIdParamsPool.isEmpty())
                            {
                                params = new SetTextColorByIdParams();
                            }
                            else
                            {
                                params = setTextColorByIdParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.color = color;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETTEXTCOLORBYID, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setTextColorByIdParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setTextColorById(int) failed", e);
                }
            }

            /**
             * This is the same pattern, with message code 58.
             */
            @Override
            public final void setTextIsSelectable(boolean selectable) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setTextIsSelectable(selectable);
                    }
                    else
                    {
                        SetTextIsSelectableParams params;
                        synchronized(setTextIsSelectableParamsPool)
                        {
                            if (setTextIsSelectableParamsPool.isEmpty())
                            {
                                params = new SetTextIsSelectableParams();
                            }
                            else
                            {
                                params = setTextIsSelectableParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.selectable = selectable;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETTEXTISSELECTABLE, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setTextIsSelectableParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setTextIsSelectable(boolean) failed", e);
                }
            }

            /**
             * This maps to setTextKeepState(CharSequence), with message code 59. The text
             * reference is cleared before pooling.
             */
            @Override
            public final void setTextKeepState(CharSequence text) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setTextKeepState(text);
                    }
                    else
                    {
                        SetTextKeepStateParams params;
                        synchronized(setTextKeepStateParamsPool)
                        {
                            if (setTextKeepStateParamsPool.isEmpty())
                            {
                                params = new SetTextKeepStateParams();
                            }
                            else
                            {
                                params = setTextKeepStateParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.text = text;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETTEXTKEEPSTATE, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        params.text = null;
                        setTextKeepStateParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setTextKeepState(CharSequence) failed", e);
                }
            }
			
			public final void setTextKeepStateWithBufferType(CharSequence text, String type) throws RemoteException
			{
				TextView.BufferType typeTemp = null;
				{
					// A null type name stays null. A name that matches no BufferType constant
					// throws IllegalArgumentException here, before the try, so it reaches the
					// binder caller instead of being logged.
					if (type != null) typeTemp = TextView.BufferType.valueOf(type);
				}
				
				try
				{
					// Calls arriving on the handler's own thread run directly. Posting and then
					// waiting there would block the only thread that could handle the message, so
					// the call would never finish.
					if (Thread.currentThread().getId() == mainThread)
					{
						rpcInterface.setTextKeepState(text, typeTemp);
					}
					else
					{
						SetTextKeepStateWithBufferTypeParams p;
						// Pops and allocations are guarded by the pool's monitor because binder
						// calls can arrive on several threads at once. An empty pool simply yields
						// a fresh holder.
						synchronized (setTextKeepStateWithBufferTypeParamsPool)
						{
							if (setTextKeepStateWithBufferTypeParamsPool.isEmpty())
							{
								p = new SetTextKeepStateWithBufferTypeParams();
							}
							else
							{
								p = setTextKeepStateWithBufferTypeParamsPool.pop();
							}
						}
						p.rpcInterface = rpcInterface;
						p.text = text;
						p.type = typeTemp;
						
						// The message is sent while p's monitor is held. Code that handles it can
						// only notify on p once wait() has released that monitor, so the notify
						// cannot come before the wait starts.
						synchronized(p)
						{
							// The 'what' code 60 tells the handler which call to make with p. Each
							// method has its own code (61 to 65 below), and the code must match
							// the holder type it carries.
							handler.sendMessage(handler.obtainMessage(WHAT_SETTEXTKEEPSTATEWITHBUFFERTYPE, p));
							// The caller blocks here until p is notified. That makes the remote
							// call synchronous even though the work runs on the handler thread.
							p.wait();
						}
																
						// Reference fields are cleared before p goes back to the pool. This stops
						// a pooled holder from keeping the view or text alive, and a reused holder
						// never carries an earlier caller's values.
						p.rpcInterface = null;
						p.text = null;
						p.type = null;
						
						// The holder goes back to the pool only on the normal path. If anything
						// before this throws, the holder is dropped and a later call allocates a
						// new one.
						setTextKeepStateWithBufferTypeParamsPool.push(p);
					}
				}
				catch (Throwable t)
				{
					logger.error("setTextKeepStateWithBufferType(CharSequence, TextView.BufferType) failed", t);
				}
			}
			
			public final void setTextLocale(SerializableParcelable params) throws RemoteException
			{
				java.util.Locale paramsTemp = null;
				{
					// A null params leaves the locale null. The cast sits outside the try, so a
					// payload that is not a Locale throws ClassCastException straight to the
					// caller.
					if (params != null) paramsTemp = (java.util.Locale) params.getSerializable();
				}
				
				try
				{
					if (Thread.currentThread().getId() == mainThread)
					{
						rpcInterface.setTextLocale(paramsTemp);
					}
					else
					{
						SetTextLocaleParams p;
						synchronized (setTextLocaleParamsPool)
						{
							if (setTextLocaleParamsPool.isEmpty())
							{
								p = new SetTextLocaleParams();
							}
							else
							{
								p = setTextLocaleParamsPool.pop();
							}
						}
						p.rpcInterface = rpcInterface;
						p.locale = paramsTemp;
						
						synchronized(p)
						{
							handler.sendMessage(handler.obtainMessage(WHAT_SETTEXTLOCALE, p));
							p.wait();
						}
																
						p.rpcInterface = null;
						p.locale = null;
						
						setTextLocaleParamsPool.push(p);
					}
				}
				catch (Throwable t)
				{
					logger.error("setTextLocale(Locale) failed", t);
				}
			}
			
			public final void setTextScaleX(float size) throws RemoteException
			{
				try
				{
					if (Thread.currentThread().getId() == mainThread)
					{
						rpcInterface.setTextScaleX(size);
					}
					else
					{
						SetTextScaleXParams p;
						synchronized (setTextScaleXParamsPool)
						{
							if (setTextScaleXParamsPool.isEmpty())
							{
								p = new SetTextScaleXParams();
							}
							else
							{
								p = setTextScaleXParamsPool.pop();
							}
						}
						p.rpcInterface = rpcInterface;
						p.size = size;
						
						synchronized(p)
						{
							handler.sendMessage(handler.obtainMessage(WHAT_SETTEXTSCALEX, p));
							p.wait();
						}
																
						// Only the reference is cleared. The float size is a primitive and is
						// overwritten by the next caller that reuses this holder.
						p.rpcInterface = null;
						
						setTextScaleXParamsPool.push(p);
					}
				}
				catch (Throwable t)
				{
					logger.error("setTextScaleX(float) failed", t);
				}
			}
			
			public final void setTextSize(float size) throws RemoteException
			{
				try
				{
					if (Thread.currentThread().getId() == mainThread)
					{
						rpcInterface.setTextSize(size);
					}
					else
					{
						SetTextSizeParams p;
						synchronized (setTextSizeParamsPool)
						{
							if (setTextSizeParamsPool.isEmpty())
							{
								p = new SetTextSizeParams();
							}
							else
							{
								p = setTextSizeParamsPool.pop();
							}
						}
						p.rpcInterface = rpcInterface;
						p.size = size;
						
						synchronized(p)
						{
							handler.sendMessage(handler.obtainMessage(WHAT_SETTEXTSIZE, p));
							p.wait();
						}
																
						p.rpcInterface = null;
						
						setTextSizeParamsPool.push(p);
					}
				}
				catch (Throwable t)
				{
					logger.error("setTextSize(float) failed", t);
				}
			}
			
			public final void setTextSizeWithUnits(int unit, float size) throws RemoteException
			{
				try
				{
					if (Thread.currentThread().getId() == mainThread)
					{
						// The unit is passed through unchanged along with the size to the
						// two-argument setTextSize.
						rpcInterface.setTextSize(unit, size);
					}
					else
					{
						SetTextSizeWithUnitsParams p;
						synchronized (setTextSizeWithUnitsParamsPool)
						{
							if (setTextSizeWithUnitsParamsPool.isEmpty())
							{
								p = new SetTextSizeWithUnitsParams();
							}
							else
							{
								p = setTextSizeWithUnitsParamsPool.pop();
							}
						}
						p.rpcInterface = rpcInterface;
						p.unit = unit;
						p.size = size;
						
						synchronized(p)
						{
							handler.sendMessage(handler.obtainMessage(WHAT_SETTEXTSIZEWITHUNITS, p));
							p.wait();
						}
																
						// Only the reference is cleared. The primitives unit and size are
						// overwritten on the next reuse.
						p.rpcInterface = null;
						
						setTextSizeWithUnitsParamsPool.push(p);
					}
				}
				catch (Throwable t)
				{
					logger.error("setTextSizeWithUnits(int, float) failed", t);
				}
			}
			
			public final void setWidth(int pixels) throws RemoteException
			{
				try
				{
					if (Thread.currentThread().getId() == mainThread)
					{
						rpcInterface.setWidth(pixels);
					}
					else
					{
						SetWidthParams p;
						synchronized (setWidthParamsPool)
						{
							if (setWidthParamsPool.isEmpty())
							{
								p = new SetWidthParams();
							}
							else
							{
								p = setWidthParamsPool.pop();
							}
						}
						p.rpcInterface = rpcInterface;
						p.pixels = pixels;
						
						synchronized(p)
						{
							handler.sendMessage(handler.obtainMessage(WHAT_SETWIDTH, p));
							p.wait();
						}
																
						p.rpcInterface = null;
						
						setWidthParamsPool.push(p);
					}
				}
				catch (Throwable t)
				{
					logger.error("setWidth(int) failed", t);
				}
			}
			
			/**
			 * This returns the wrapped view itself, so in-process callers can skip the binder
			 * path.
			 */
			public IRaptorTextView getLocalInterface()
			{
				return rpcInterface;
			}
        }
}
}
