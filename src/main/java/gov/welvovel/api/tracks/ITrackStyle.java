package gov.welvovel.api.tracks;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.platform.tracks.BucketMode;
import gov.welvovel.platform.tracks.Groupability;
import gov.welvovel.platform.tracks.TrackShape;
import gov.welvovel.platform.tracks.VerticalAlignment;
import gov.welvovel.remote.tracks.IRemoteSize;
import gov.welvovel.remote.tracks.IRemoteTrackStyle;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * The track style values shared by track style definitions and styling contexts.
 */
public interface ITrackStyle extends ISize
{
	public boolean isFadedOverTime();
	public boolean isShowingHeading();
	public long getTimeThreshold();
	public boolean hasTimeThreshold();
	public boolean isGlyphLinkedToTrackSize();
	public int getGlyphConstantSize();
	public boolean isGlyphLinkedToTrackOpacity();
	public boolean isGlyphLinkedToHeading();
	public boolean isSnappedToSurface();
	public TrackShape getTrackShape();
	public boolean isTrackShapeLinkedToHeading();
	public int getTrackShapeConstantColor();
	public float getTrackShapeConstantOpacity();
	public int getTrackShapeConstantSize();
	public Bitmap getGlyphResource();
	public float getGlyphConstantOpacity();
	public VerticalAlignment getGlyphVerticalAlignment();
	public double getGlyphVerticalOffset();
	public boolean isVisible();
	public double getElevationThreshold();
	public BucketMode getBucketMode();
	public Groupability getGroupability();

	/**
	 * Parcelable proxy for an ITrackStyle: host pid, identity hash and two binders (track style,
	 * size). Getters forward through the track style binder and return a fixed default (false,
	 * -1 or null) when the call fails.
	 */
	public static class Remote implements Parcelable, ITrackStyle, IRemoteAPI<ITrackStyle>
	{
		private static final Logger logger = Logger.getLogger(ITrackStyle.Remote.class);

		private static final RemoteInstanceCache<ITrackStyle, ITrackStyle.Remote> instanceCache = new RemoteInstanceCache<ITrackStyle, ITrackStyle.Remote>();
		private final int hostPID;
		private final int identityHash;
		private WeakReference<ITrackStyle> impl;

		private static final ITrackStyleUnmarshaller defaultUnmarshaller = new ITrackStyleUnmarshaller()
		{
			@Override
			public Remote newInstance(Parcel source)
			{
				return new ITrackStyle.Remote(source);
			}
		};
		static ITrackStyleUnmarshaller unmarshaller = defaultUnmarshaller;

		private IRemoteTrackStyle remoteMe;
		private IRemoteSize remoteISize;

		public static final Parcelable.Creator<ITrackStyle.Remote> CREATOR = new Parcelable.Creator<ITrackStyle.Remote>() {

			@Override
			public ITrackStyle.Remote createFromParcel(Parcel source)
			{
				return unmarshaller.newInstance(source);
			}

			@Override
			public ITrackStyle.Remote[] newArray(int size)
			{
				return new ITrackStyle.Remote[size];
			}
		};

		private Remote(ITrackStyle rpcInterface) {
			impl = new WeakReference<ITrackStyle>(rpcInterface);
			hostPID = Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}

		protected Remote(Parcel source) {
			hostPID = source.readInt();
			identityHash = source.readInt();
			IBinder[] binders = source.createBinderArray();

			remoteMe = IRemoteTrackStyle.Stub.asInterface(binders[0]);
			remoteISize = IRemoteSize.Stub.asInterface(binders[1]);
		}

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags)
		{
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] binders = new IBinder[2];
			// The first write builds the binders; later writes reuse them.
			if (impl != null)
			{
				remoteMe = createBinder(impl.get(), this);
				remoteISize = ISize.Remote.createBinder(impl.get(), null);

				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}

			binders[0] = remoteMe.asBinder();
			binders[1] = remoteISize.asBinder();

			dest.writeBinderArray(binders);
		}

		@Override
		public boolean equals(Object o)
		{
			if (o instanceof ITrackStyle.Remote)
			{
				return ((ITrackStyle.Remote) o).identityHash == identityHash && ((ITrackStyle.Remote) o).hostPID == hostPID;
			}

			return false;
		}

		@Override
		public int hashCode()
		{
			return identityHash;
		}

		/**
		 * Serves binder calls in the host process by delegating to the implementation; a failing
		 * call is logged and answered with the default value.
		 */
		private static final class IRemoteTrackStyleStub extends IRemoteTrackStyle.Stub
		{
			private final ITrackStyle rpcInterface;
			private final ITrackStyle.Remote remoteContainer;

			public IRemoteTrackStyleStub(ITrackStyle rpcInterface, ITrackStyle.Remote remote)
			{
				this.rpcInterface = rpcInterface;
				remoteContainer = remote;
			}

			public final ITrackStyle getLocalInterface()
			{
				return rpcInterface;
			}

			public final boolean isFadedOverTime() throws RemoteException
			{
				try { return rpcInterface.isFadedOverTime(); }
				catch (final Throwable t) { logger.error("isFadedOverTime() failed", t); }
				return false;
			}

			public final boolean isShowingHeading() throws RemoteException
			{
				try { return rpcInterface.isShowingHeading(); }
				catch (final Throwable t) { logger.error("isShowingHeading() failed", t); }
				return false;
			}

			public final long getTimeThreshold() throws RemoteException
			{
				try { return rpcInterface.getTimeThreshold(); }
				catch (final Throwable t) { logger.error("getTimeThreshold() failed", t); }
				return -1L;
			}

			public final boolean hasTimeThreshold() throws RemoteException
			{
				try { return rpcInterface.hasTimeThreshold(); }
				catch (final Throwable t) { logger.error("hasTimeThreshold() failed", t); }
				return false;
			}

			public final boolean isGlyphLinkedToTrackSize() throws RemoteException
			{
				try { return rpcInterface.isGlyphLinkedToTrackSize(); }
				catch (final Throwable t) { logger.error("isGlyphLinkedToTrackSize() failed", t); }
				return false;
			}

			public final int getGlyphConstantSize() throws RemoteException
			{
				try { return rpcInterface.getGlyphConstantSize(); }
				catch (final Throwable t) { logger.error("getGlyphConstantSize() failed", t); }
				return -1;
			}

			public final boolean isGlyphLinkedToTrackOpacity() throws RemoteException
			{
				try { return rpcInterface.isGlyphLinkedToTrackOpacity(); }
				catch (final Throwable t) { logger.error("isGlyphLinkedToTrackOpacity() failed", t); }
				return false;
			}

			public final boolean isGlyphLinkedToHeading() throws RemoteException
			{
				try { return rpcInterface.isGlyphLinkedToHeading(); }
				catch (final Throwable t) { logger.error("isGlyphLinkedToHeading() failed", t); }
				return false;
			}

			public final boolean isSnappedToSurface() throws RemoteException
			{
				try { return rpcInterface.isSnappedToSurface(); }
				catch (final Throwable t) { logger.error("isSnappedToSurface() failed", t); }
				return false;
			}

			public final TrackShape getTrackShape() throws RemoteException
			{
				try { return rpcInterface.getTrackShape(); }
				catch (final Throwable t) { logger.error("getTrackShape() failed", t); }
				return null;
			}

			public final boolean isTrackShapeLinkedToHeading() throws RemoteException
			{
				try { return rpcInterface.isTrackShapeLinkedToHeading(); }
				catch (final Throwable t) { logger.error("isTrackShapeLinkedToHeading() failed", t); }
				return false;
			}

			public final int getTrackShapeConstantColor() throws RemoteException
			{
				try { return rpcInterface.getTrackShapeConstantColor(); }
				catch (final Throwable t) { logger.error("getTrackShapeConstantColor() failed", t); }
				return -1;
			}

			public final float getTrackShapeConstantOpacity() throws RemoteException
			{
				try { return rpcInterface.getTrackShapeConstantOpacity(); }
				catch (final Throwable t) { logger.error("getTrackShapeConstantOpacity() failed", t); }
				return -1.0f;
			}

			public final int getTrackShapeConstantSize() throws RemoteException
			{
				try { return rpcInterface.getTrackShapeConstantSize(); }
				catch (final Throwable t) { logger.error("getTrackShapeConstantSize() failed", t); }
				return -1;
			}

			public final Bitmap getGlyphResource() throws RemoteException
			{
				try { return rpcInterface.getGlyphResource(); }
				catch (final Throwable t) { logger.error("getGlyphResource() failed", t); }
				return null;
			}

			public final float getGlyphConstantOpacity() throws RemoteException
			{
				try { return rpcInterface.getGlyphConstantOpacity(); }
				catch (final Throwable t) { logger.error("getGlyphConstantOpacity() failed", t); }
				return -1.0f;
			}

			public final VerticalAlignment getGlyphVerticalAlignment() throws RemoteException
			{
				try { return rpcInterface.getGlyphVerticalAlignment(); }
				catch (final Throwable t) { logger.error("getGlyphVerticalAlignment() failed", t); }
				return null;
			}

			public final double getGlyphVerticalOffset() throws RemoteException
			{
				try { return rpcInterface.getGlyphVerticalOffset(); }
				catch (final Throwable t) { logger.error("getGlyphVerticalOffset() failed", t); }
				return -1.0;
			}

			public final boolean isVisible() throws RemoteException
			{
				try { return rpcInterface.isVisible(); }
				catch (final Throwable t) { logger.error("isVisible() failed", t); }
				return false;
			}

			public final double getElevationThreshold() throws RemoteException
			{
				try { return rpcInterface.getElevationThreshold(); }
				catch (final Throwable t) { logger.error("getElevationThreshold() failed", t); }
				return -1.0;
			}

			public final BucketMode getBucketMode() throws RemoteException
			{
				try { return rpcInterface.getBucketMode(); }
				catch (final Throwable t) { logger.error("getBucketMode() failed", t); }
				return null;
			}

			public final Groupability getGroupability() throws RemoteException
			{
				try { return rpcInterface.getGroupability(); }
				catch (final Throwable t) { logger.error("getGroupability() failed", t); }
				return null;
			}

		}

		public static final IRemoteTrackStyle createBinder(ITrackStyle rpcInterface, ITrackStyle.Remote remote)
		{
			return new IRemoteTrackStyleStub(rpcInterface, remote);
		}

		@Override
		public final boolean isLocal()
		{
			return remoteMe instanceof IRemoteTrackStyleStub;
		}

		@Override
		public final ITrackStyle getLocalInterface()
		{
			return remoteMe instanceof IRemoteTrackStyleStub ? ((IRemoteTrackStyleStub) remoteMe).getLocalInterface() : this;
		}

		@Override
		public final int getHostPID()
		{
			return hostPID;
		}

		@Override
		public final int getIdentityHash()
		{
			return identityHash;
		}

		public static final void setUnmarshaller(ITrackStyleUnmarshaller newUnmarshaller)
		{
			unmarshaller = newUnmarshaller;
		}

		public static final ITrackStyle.Remote unmarshall(Parcel source)
		{
			return unmarshaller.newInstance(source);
		}

		/**
		 * Null gives null and a Remote is returned as is; otherwise one cached Remote per
		 * implementation.
		 */
		public static final ITrackStyle.Remote getInstance(ITrackStyle who)
		{
			if (who == null) return null;
			if (who instanceof ITrackStyle.Remote) return (ITrackStyle.Remote) who;
			ITrackStyle.Remote remote = instanceCache.getRemote(who);
			if (remote == null)
			{
				remote = new ITrackStyle.Remote(who);
				instanceCache.addLocal(who, remote);
			}
			return remote;
		}

		public static final void clearLiveImpls()
		{
			instanceCache.clear();
		}

		public static final void cleanInstanceCache()
		{
			instanceCache.cleanImpls();
		}

		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException
		{
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
		{
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		@Override
		public final boolean isFadedOverTime()
		{
			logger.debug("remote call to isFadedOverTime()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.isFadedOverTime(); }
			catch (RemoteException e) { logger.error("Remote call failed for isFadedOverTime()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return false;
		}

		@Override
		public final boolean isShowingHeading()
		{
			logger.debug("remote call to isShowingHeading()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.isShowingHeading(); }
			catch (RemoteException e) { logger.error("Remote call failed for isShowingHeading()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return false;
		}

		@Override
		public final long getTimeThreshold()
		{
			logger.debug("remote call to getTimeThreshold()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.getTimeThreshold(); }
			catch (RemoteException e) { logger.error("Remote call failed for getTimeThreshold()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return -1L;
		}

		@Override
		public final boolean hasTimeThreshold()
		{
			logger.debug("remote call to hasTimeThreshold()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.hasTimeThreshold(); }
			catch (RemoteException e) { logger.error("Remote call failed for hasTimeThreshold()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return false;
		}

		@Override
		public final boolean isGlyphLinkedToTrackSize()
		{
			logger.debug("remote call to isGlyphLinkedToTrackSize()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.isGlyphLinkedToTrackSize(); }
			catch (RemoteException e) { logger.error("Remote call failed for isGlyphLinkedToTrackSize()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return false;
		}

		@Override
		public final int getGlyphConstantSize()
		{
			logger.debug("remote call to getGlyphConstantSize()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.getGlyphConstantSize(); }
			catch (RemoteException e) { logger.error("Remote call failed for getGlyphConstantSize()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return -1;
		}

		@Override
		public final boolean isGlyphLinkedToTrackOpacity()
		{
			logger.debug("remote call to isGlyphLinkedToTrackOpacity()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.isGlyphLinkedToTrackOpacity(); }
			catch (RemoteException e) { logger.error("Remote call failed for isGlyphLinkedToTrackOpacity()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return false;
		}

		@Override
		public final boolean isGlyphLinkedToHeading()
		{
			logger.debug("remote call to isGlyphLinkedToHeading()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.isGlyphLinkedToHeading(); }
			catch (RemoteException e) { logger.error("Remote call failed for isGlyphLinkedToHeading()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return false;
		}

		@Override
		public final boolean isSnappedToSurface()
		{
			logger.debug("remote call to isSnappedToSurface()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.isSnappedToSurface(); }
			catch (RemoteException e) { logger.error("Remote call failed for isSnappedToSurface()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return false;
		}

		@Override
		public final TrackShape getTrackShape()
		{
			logger.debug("remote call to getTrackShape()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.getTrackShape(); }
			catch (RemoteException e) { logger.error("Remote call failed for getTrackShape()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return null;
		}

		@Override
		public final boolean isTrackShapeLinkedToHeading()
		{
			logger.debug("remote call to isTrackShapeLinkedToHeading()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.isTrackShapeLinkedToHeading(); }
			catch (RemoteException e) { logger.error("Remote call failed for isTrackShapeLinkedToHeading()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return false;
		}

		@Override
		public final int getTrackShapeConstantColor()
		{
			logger.debug("remote call to getTrackShapeConstantColor()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.getTrackShapeConstantColor(); }
			catch (RemoteException e) { logger.error("Remote call failed for getTrackShapeConstantColor()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return -1;
		}

		@Override
		public final float getTrackShapeConstantOpacity()
		{
			logger.debug("remote call to getTrackShapeConstantOpacity()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.getTrackShapeConstantOpacity(); }
			catch (RemoteException e) { logger.error("Remote call failed for getTrackShapeConstantOpacity()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return -1.0f;
		}

		@Override
		public final int getTrackShapeConstantSize()
		{
			logger.debug("remote call to getTrackShapeConstantSize()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.getTrackShapeConstantSize(); }
			catch (RemoteException e) { logger.error("Remote call failed for getTrackShapeConstantSize()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return -1;
		}

		@Override
		public final Bitmap getGlyphResource()
		{
			logger.debug("remote call to getGlyphResource()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.getGlyphResource(); }
			catch (RemoteException e) { logger.error("Remote call failed for getGlyphResource()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return null;
		}

		@Override
		public final float getGlyphConstantOpacity()
		{
			logger.debug("remote call to getGlyphConstantOpacity()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.getGlyphConstantOpacity(); }
			catch (RemoteException e) { logger.error("Remote call failed for getGlyphConstantOpacity()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return -1.0f;
		}

		@Override
		public final VerticalAlignment getGlyphVerticalAlignment()
		{
			logger.debug("remote call to getGlyphVerticalAlignment()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.getGlyphVerticalAlignment(); }
			catch (RemoteException e) { logger.error("Remote call failed for getGlyphVerticalAlignment()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return null;
		}

		@Override
		public final double getGlyphVerticalOffset()
		{
			logger.debug("remote call to getGlyphVerticalOffset()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.getGlyphVerticalOffset(); }
			catch (RemoteException e) { logger.error("Remote call failed for getGlyphVerticalOffset()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return -1.0;
		}

		@Override
		public final boolean isVisible()
		{
			logger.debug("remote call to isVisible()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.isVisible(); }
			catch (RemoteException e) { logger.error("Remote call failed for isVisible()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return false;
		}

		@Override
		public final double getElevationThreshold()
		{
			logger.debug("remote call to getElevationThreshold()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.getElevationThreshold(); }
			catch (RemoteException e) { logger.error("Remote call failed for getElevationThreshold()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return -1.0;
		}

		@Override
		public final BucketMode getBucketMode()
		{
			logger.debug("remote call to getBucketMode()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.getBucketMode(); }
			catch (RemoteException e) { logger.error("Remote call failed for getBucketMode()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return null;
		}

		@Override
		public final Groupability getGroupability()
		{
			logger.debug("remote call to getGroupability()");
			try { ParcelCache.setRemotePid(getHostPID()); return remoteMe.getGroupability(); }
			catch (RemoteException e) { logger.error("Remote call failed for getGroupability()", e); }
			finally { ParcelCache.clearRemotePid(); }
			return null;
		}

	}

	interface ITrackStyleUnmarshaller
	{
		public Remote newInstance(Parcel source);
	}
}
