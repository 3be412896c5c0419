package gov.welvovel.api.ui.view;

import android.graphics.Rect;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRaptorView
{
	/**
	 * Unmarshaller interface used to create a proper subclass for the interface being unmarshalled.
	 * 
	 * By default IRaptorView.Remote will marshall and unmarshall subclasses, so if the interface is extended, the marshalling will work properly.
	 */
	public interface IRaptorViewUnmarshaller
	{
		/**
		 * This method should unmarshall the interface from the Parcel
		 */
		public Remote newInstance(Parcel source);
	}
	
	

	public float getAlpha();
	public void setAlpha(float alpha);
	public int getBaseline();
	public int getBottom();
	public void setBottom(int bottom);
	public float getCameraDistance();
	public void setCameraDistance(float distance);
	public CharSequence getContentDescription();
	public void setContentDescription(
			CharSequence contentDescription);
	public void getDrawingRect(Rect outRect);
	public int getHeight();
	public int getHorizontalFadingEdgeLength();
	public int getId();
	public void setId(int id);
	public boolean getKeepScreenOn();
	public void setKeepScreenOn(boolean keepScreenOn);
	public int getLeft();
	public void setLeft(int left);
	public int getRight();
	public void setRight(int right);
	public int getMeasuredHeight();
	public int getMeasuredHeightAndState();
	public int getMeasuredState();
	public int getMeasuredWidth();
	public int getMeasuredWidthAndState();
	public int getMinimumHeight();
	public void setMinimumHeight(int minHeight);
	public void setMinimumWidth(int minWidth);
	public int getNextFocusDownId();
	public void setNextFocusDownId(int nextFocusDownId);
	public int getNextFocusForwardId();
	public void setNextFocusForwardId(int nextFocusForwardId);
	public int getNextFocusLeftId();
	public void setNextFocusLeftId(int nextFocusLeftId);
	public int getNextFocusRightId();
	public void setNextFocusRightId(int nextFocusRightId);
	public int getNextFocusUpId();
	public void setNextFocusUpId(int nextFocusUpId);
	public int getOverScrollMode();
	public void setOverScrollMode(int overScrollMode);
	public IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener();
	public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l);
	
	
	public IRaptorViewParent getRaptorParent();
	public int getSolidColor();
	public void setTextAlignment(int textAlignment);
	public void setTextDirection(int textDirection);
	public int getTop();
	public void setTop(int top);
	public float getTranslationX();
	public void setTranslationX(float translationX);
	public float getTranslationY();
	public void setTranslationY(float translationY);
	public int getVerticalFadingEdgeLength();
	public int getVerticalScrollbarPosition();
	public void setVerticalScrollbarPosition(int position);
	public int getVerticalScrollbarWidth();
	public int getVisibility();
	public void setVisibility(int visibility);
	public int getScrollBarDefaultDelayBeforeFade();
	public void setScrollBarDefaultDelayBeforeFade(
			int scrollBarDefaultDelayBeforeFade);
	public int getScrollBarFadeDuration();
	public void setScrollBarFadeDuration(int scrollBarFadeDuration);
	public int getScrollBarSize();
	public void setScrollBarSize(int scrollBarSize);
	public int getScrollBarStyle();
	public void setScrollBarStyle(int style);
	public int getScrollX();
	public void setScrollX(int value);
	public int getScrollY();
	public void setScrollY(int value);
	public int getWidth();
	public int getWindowVisibility();

	public void setDuplicateParentStateEnabled(boolean enabled);
	public float getPivotX();
	public void setPivotX(float pivotX);
	public float getPivotY();
	public void setPivotY(float pivotY);
	public float getRotation();
	public void setRotation(float rotation);
	public float getRotationX();
	public void setRotationX(float rotationX);
	public float getRotationY();
	public void setRotationY(float rotationY);
	public float getScaleX();
	public void setScaleX(float scaleX);
	public float getScaleY();
	public void setScaleY(float scaleY);
	public float getX();
	public void setX(float x);
	public float getY();
	public void setY(float y);

	public void setHasTransientState(boolean hasTransientState);
	public void postInvalidate();
	public void postInvalidate(int left, int top, int right, int bottom);
	public void postInvalidateDelayed(long delayMilliseconds);
	public void postInvalidateDelayed(long delayMilliseconds, int left,
			int top, int right, int bottom);

	public void requestLayout();

	public void setBackgroundResource(int resid);

	public void setBackgroundColor(int color);

	public void setWillNotDraw(boolean willNotDraw);

	public boolean willNotDraw();

	public void setWillNotCacheDrawing(boolean willNotCacheDrawing);

	public boolean willNotCacheDrawing();

	public void setDrawingCacheEnabled(boolean enabled);

	public boolean isDrawingCacheEnabled();

	public void setDrawingCacheQuality(int quality);

	public void setDrawingCacheBackgroundColor(int color);

	public boolean isHardwareAccelerated();

	public void setClickable(boolean clickable);

	public boolean isClickable();

	public void setLongClickable(boolean longClickable);

	public boolean isLongClickable();

	public void setPressed(boolean pressed);

	public boolean isPressed();

	public void setSaveEnabled(boolean enabled);

	public boolean isSaveEnabled();

	public boolean isSaveFromParentEnabled();

	public void setFilterTouchesWhenObscured(boolean enabled);

	public boolean showContextMenu();

	public void setPadding(int left, int top, int right, int bottom);

	public int getPaddingTop();

	public int getPaddingBottom();

	public int getPaddingLeft();

	public int getPaddingRight();

	public boolean isPaddingRelative();

	public void setPaddingRelative(int start, int top, int end, int bottom);

	public RaptorView findRaptorViewById(int id);

	public boolean hasOnClickListeners();

	public void setOnTouchListener(IRaptorOnTouchListener l);

	public void setOnKeyListener(IRaptorOnKeyListener l);

	public void setOnClickListener(IRaptorOnClickListener l);

	public void setOnLongClickListener(IRaptorOnLongClickListener l);

	public boolean requestFocus();

	public boolean requestFocus(int direction);

	public boolean requestFocus(int direction,
			Rect previouslyFocusedRect);

	public boolean requestFocusFromTouch();

	public boolean hasFocus();

	public boolean hasFocusable();

	public void setFocusable(boolean focusable);

	public void setFocusableInTouchMode(boolean focusableInTouchMode);

	public void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled);

	public void setScrollContainer(boolean isScrollContainer);

	public boolean isScrollContainer();

	public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled);

	public boolean isVerticalScrollBarEnabled();

	public void setHorizontalScrollBarEnabled(
			boolean horizontalScrollBarEnabled);

	public boolean isHorizontalScrollBarEnabled();

	public void setScrollbarFadingEnabled(boolean fadeScrollbars);

	public boolean isScrollbarFadingEnabled();

	public void setLayoutDirection(int layoutDirection);

	public void setLabelFor(int id);

	public void setSystemUiVisibility(int visibility);

	public boolean requestRectangleOnScreen(Rect rectangle);

	public boolean requestRectangleOnScreen(Rect rectangle,
			boolean immediate);

	public boolean isInEditMode();

	public boolean isShown();

	public void setHorizontalFadingEdgeEnabled(
			boolean horizontalFadingEdgeEnabled);

	public void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled);

	public void scrollTo(int x, int y);

	public void scrollBy(int x, int y);

	public boolean isOpaque();

	public void setFadingEdgeLength(int length);

	public boolean isInTouchMode();

	public RaptorView getRootRaptorView();

	public boolean isFocused();

	public void setSelected(boolean selected);

	public boolean isSelected();

	public void setActivated(boolean activated);

	public boolean isActivated();

	public void setHovered(boolean hovered);

	public boolean isHovered();

	public void setSoundEffectsEnabled(boolean soundEffectsEnabled);

	public boolean isSoundEffectsEnabled();

	public boolean isHapticFeedbackEnabled();

	public boolean isLayoutRequested();

	public void setEnabled(boolean enabled);

	public boolean isEnabled();

	public boolean isFocusable();

	public boolean isFocusableInTouchMode();

	public boolean isDuplicateParentStateEnabled();

    public boolean isHorizontalFadingEdgeEnabled();

    public boolean isVerticalFadingEdgeEnabled();
    
    public boolean isDirty();
    
    
	
	/**
	 * Parcelable proxy for an IRaptorView. In the host process it wraps the local implementation.
	 * After unmarshalling it forwards every call through the IRemoteRaptorView binder. One
	 * instance exists per local implementation (see getInstance), so identityHash and hostPID stay
	 * stable across processes.
	 */
	public static class Remote implements Parcelable, IRaptorView, IRemoteAPI<IRaptorView>, RaptorView
	{
		private final static Logger logger = Logger.getLogger(Remote.class);

		private final static RemoteInstanceCache<IRaptorView,Remote> instanceCache = new RemoteInstanceCache<IRaptorView,Remote>();

		/**
		 * Builds a plain Remote. setUnmarshaller can replace it so that extended interfaces come
		 * back as the right subclass.
		 */
		private final static IRaptorViewUnmarshaller defaultUnmarshaller = new IRaptorViewUnmarshaller()
		{
			@Override
			public Remote newInstance(Parcel source)
			{
				return new Remote(source);
			}
		};
		
		static IRaptorViewUnmarshaller unmarshaller = defaultUnmarshaller;

		/**
		 * Held weakly, so a Remote that was never marshalled does not keep the implementation
		 * alive. It is nulled on the first writeToParcel, and after that remoteMe carries the
		 * link.
		 */
		private WeakReference<IRaptorView> impl;
		/**
		 * Set only by writeToParcel or the parcel constructor. Until one of them runs it is null,
		 * and every forwarding method, linkToDeath and unlinkToDeath will fail on it.
		 */
		private IRemoteRaptorView remoteMe;
		/**
		 * PID of the process that owns the implementation. It travels with the parcel, so it names
		 * the original host in every copy.
		 */
		private final int hostPID;
		private final int identityHash;

		/**
		 * Local side: record the implementation and capture this process's PID and the
		 * implementation's identity hash before it can be marshalled.
		 */
		private Remote(IRaptorView rpcInterface)
		{
			impl = new WeakReference<IRaptorView>(rpcInterface);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Reads exactly what writeToParcel writes, in the same order: version int, host PID,
		 * identity hash, then a one-element binder array. Changing either side alone breaks
		 * unmarshalling. This constructor is protected so unmarshaller subclasses can call it.
		 */
		protected Remote(Parcel source)
		{
			// parcel format version, not checked
			source.readInt();
			hostPID = source.readInt();
			identityHash = source.readInt();

			// Only element 0 is read, matching the single binder written.
			remoteMe = IRemoteRaptorView.Stub.asInterface(source.createBinderArray()[0]);
		}

		public final static Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>()
		{
			@Override
			public Remote createFromParcel(Parcel source)
			{
				// Delegates to the current unmarshaller rather than constructing Remote directly,
				// so a replaced unmarshaller also applies to framework-driven unparceling.
				return unmarshaller.newInstance(source);
			}

			@Override
			public Remote[] newArray(int size)
			{
				return new Remote[size];
			}
		};

		@Override
		final public int describeContents()
		{
			// The parcel holds no file descriptors, only ints and a binder.
			return 0;
		}

		@Override
		final public void writeToParcel(Parcel dest, int flags)
		{
			IBinder[] binders = new IBinder[1];

			// Format version. The reader consumes this int but never compares it.
			dest.writeInt(23);
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);

			// The first marshal turns the local wrapper into a binder stub and moves the cache
			// entry to its remote state. Nulling impl makes later marshals reuse the same stub
			// instead of creating a new binder each time.
			if (impl != null)
			{
				remoteMe = createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			binders[0] = remoteMe.asBinder();
			dest.writeBinderArray(binders);
		}

		@Override
		public boolean equals(Object o)
		{
			// Equality rests only on identityHash. Any two Remotes for the same implementation
			// compare equal, even ones unmarshalled in different processes.
			if ((o instanceof Remote) && ((Remote) o).identityHash == identityHash)
			{
				return true;
			}
			return false;
		}

		final public static IRemoteRaptorView createBinder(IRaptorView rpcInterface, Remote remote)
		{
			return new IRemoteRaptorViewStub(rpcInterface,remote);
		}

		@Override
		final public boolean isLocal()
		{
			// True only when remoteMe is the stub made by createBinder, that is, this instance was
			// marshalled from the implementation's own process. It is false before the first
			// marshal, since remoteMe is still null then.
			return remoteMe instanceof IRemoteRaptorViewStub;
		}

		@Override
		final public IRaptorView getLocalInterface()
		{
			// Returns the real implementation when the stub is local. Otherwise it returns this
			// proxy, which is also the result before the first marshal.
			return (remoteMe instanceof IRemoteRaptorViewStub) ? ((IRemoteRaptorViewStub) remoteMe).getLocalInterface() : this;
		}

		@Override
		final public int getHostPID()
		{
			return hostPID;
		}

		@Override
		final public int getIdentityHash()
		{
			return identityHash;
		}

		/**
		 * Replaces the unmarshaller used by CREATOR and unmarshall for all later reads. It affects
		 * every Remote, not just one instance.
		 */
		final public static void setUnmarshaller(IRaptorViewUnmarshaller unmarshaller)
		{
			Remote.unmarshaller = unmarshaller;
		}

		final public static Remote unmarshall(Parcel source)
		{
			return unmarshaller.newInstance(source);
		}

		/**
		 * null maps to null, and an existing Remote is returned unchanged. A plain implementation
		 * is looked up in the cache and only wrapped and registered when absent, so repeated calls
		 * for one implementation yield the same Remote.
		 */
		final public static Remote getInstance(IRaptorView rpcInterface)
		{
			Remote remote;

			if (rpcInterface == null)
			{
				remote = null;
			}
			else if (rpcInterface instanceof Remote)
			{
				remote = (Remote) rpcInterface;
			}
			else
			{
				remote = instanceCache.getRemote(rpcInterface);
				if (remote == null)
				{
					remote = new Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, remote);
				}
			}
			return remote;
		}

		final public static void clearLiveImpls()
		{
			instanceCache.clear();
		}

		final public static void cleanInstanceCache()
		{
			instanceCache.cleanImpls();
		}

		/**
		 * Forwards to the underlying binder. This lets callers learn when the host process dies.
		 * The binder reports an already-dead host by throwing RemoteException.
		 */
		@Override
		final public void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException
		{
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		@Override
		final public void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
		{
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		/**
		 * All forwarding methods follow one pattern. They set the host PID in ParcelCache for the
		 * duration of the call, invoke remoteMe, log any RemoteException, and clear the PID in
		 * finally so it is reset even on failure.
		 */
		@Override
		final public RaptorView findRaptorViewById(int id)
		{
			logger.debug("remote call to findRaptorViewById(int)");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.findRaptorViewById(id);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for findRaptorViewById(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			// A failed call yields null, just as a missing view would.
			return null;
		}

		@Override
		final public float getAlpha()
		{
			logger.debug("remote call to getAlpha()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getAlpha();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getAlpha()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			// A failed call returns -1.0f instead of throwing. Callers cannot tell this apart from
			// a real value of -1.0f.
			return -1.0f;
		}


		@Override
		final public int getBaseline()
		{
			logger.debug("remote call to getBaseline()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getBaseline();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getBaseline()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			// Int getters return -1 on a failed call. This is also a legitimate result for
			// coordinates such as getLeft or getTop, so a failure is indistinguishable from a real
			// answer.
			return -1;
		}

		@Override
		final public int getBottom()
		{
			logger.debug("remote call to getBottom()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getBottom();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getBottom()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		final public float getCameraDistance()
		{
			logger.debug("remote call to getCameraDistance()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getCameraDistance();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getCameraDistance()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}


		@Override
		final public CharSequence getContentDescription()
		{
			logger.debug("remote call to getContentDescription()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getContentDescription();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getContentDescription()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}


		@Override
		final public void getDrawingRect(Rect outRect)
		{
			logger.debug("remote call to getDrawingRect(Rect)");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// outRect is passed straight to the binder. If the call fails, the rectangle keeps
				// whatever values it held before.
				remoteMe.getDrawingRect(outRect);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getDrawingRect(Rect)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		final public int getHeight()
		{
			logger.debug("remote call to getHeight()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getHeight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getHeight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		final public int getHorizontalFadingEdgeLength()
		{
			logger.debug("remote call to getHorizontalFadingEdgeLength()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getHorizontalFadingEdgeLength();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		final public int getId()
		{
			logger.debug("remote call to getId()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}


		@Override
		final public boolean getKeepScreenOn()
		{
			logger.debug("remote call to getKeepScreenOn()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getKeepScreenOn();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getKeepScreenOn()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			// A failed call reports false.
			return false;
		}


		@Override
		final public int getLeft()
		{
			logger.debug("remote call to getLeft()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getLeft();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getLeft()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		final public int getMeasuredHeight()
		{
			logger.debug("remote call to getMeasuredHeight()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getMeasuredHeight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredHeight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		final public int getMeasuredHeightAndState()
		{
			logger.debug("remote call to getMeasuredHeightAndState()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getMeasuredHeightAndState();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredHeightAndState()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		final public int getMeasuredState()
		{
			logger.debug("remote call to getMeasuredState()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getMeasuredState();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredState()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		final public int getMeasuredWidth()
		{
			logger.debug("remote call to getMeasuredWidth()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getMeasuredWidth();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredWidth()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		final public int getMeasuredWidthAndState()
		{
			logger.debug("remote call to getMeasuredWidthAndState()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getMeasuredWidthAndState();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredWidthAndState()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		final public int getMinimumHeight()
		{
			logger.debug("remote call to getMinimumHeight()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getMinimumHeight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMinimumHeight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}


		@Override
		final public int getNextFocusDownId()
		{
			logger.debug("remote call to getNextFocusDownId()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getNextFocusDownId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusDownId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return -1;
		}

		@Override
		final public int getNextFocusForwardId()
		{
			logger.debug("remote call to getNextFocusForwardId()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getNextFocusForwardId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusForwardId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return -1;
		}

		@Override
		final public int getNextFocusLeftId()
		{
			logger.debug("remote call to getNextFocusLeftId()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getNextFocusLeftId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusLeftId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return -1;
		}

		@Override
		final public int getNextFocusRightId()
		{
			logger.debug("remote call to getNextFocusRightId()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getNextFocusRightId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusRightId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return -1;
		}

		@Override
		final public int getNextFocusUpId()
		{
			logger.debug("remote call to getNextFocusUpId()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getNextFocusUpId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusUpId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return -1;
		}


		@Override
		final public IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener()
		{
			IRaptorOnFocusChangeListener ret = null;
			logger.debug("remote call to getRaptorOnFocusChangeListener()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The binder returns the listener as a Remote, and it is unwrapped here. A
				// listener living in this process comes back as the local object; otherwise the
				// proxy itself is returned. null stays null.
				IRaptorOnFocusChangeListener.Remote result = remoteMe.getRaptorOnFocusChangeListener();
				if(result!=null)
					ret = result.getLocalInterface();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return ret;
		}

		@Override
		final public int getOverScrollMode()
		{
			logger.debug("remote call to getOverScrollMode()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getOverScrollMode();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getOverScrollMode()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return -1;
		}



	}
	
}
