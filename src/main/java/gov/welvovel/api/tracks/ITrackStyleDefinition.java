/*
 * Defines an editable track style, where each property has a setter, a hasDefined query and a
 * clearDefined reset, plus Remote, a wrapper that carries one such object across Android process
 * boundaries. getInstance registers the wrapper in instanceCache and holds the object weakly. The
 * first writeToParcel builds six binder stubs, moves the cache entry with transitionToRemote and
 * drops that reference. Each parcel holds the host PID, an identity hash and six binders in a
 * fixed slot order. Receivers send each call to the binder of its interface and turn a
 * RemoteException into a default value, while the host stub forwards to the real object and logs
 * any Throwable.
 */
package gov.welvovel.api.tracks;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.api.plugin.IMetadata;
import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.platform.tracks.BucketMode;
import gov.welvovel.platform.tracks.Groupability;
import gov.welvovel.platform.tracks.TrackShape;
import gov.welvovel.platform.tracks.VerticalAlignment;
import gov.welvovel.remote.persist.IRemotePersistable;
import gov.welvovel.remote.plugin.IRemoteMetadata;
import gov.welvovel.remote.plugin.IRemoteRaptorObject;
import gov.welvovel.remote.tracks.IRemoteSize;
import gov.welvovel.remote.tracks.IRemoteTrackStyle;
import gov.welvovel.remote.tracks.IRemoteTrackStyleDefinition;

import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * A track style that can be edited. Each property has a setX, a hasDefinedX and a clearDefinedX.
 * The matching getters come from ITrackStyle; once parcelled, Remote fetches them through its
 * ITrackStyle binder.
 * The nested Remote lets an instance cross process boundaries.
 */
public interface ITrackStyleDefinition extends ITrackStyle, IPersistable, IRaptorObject
{	public boolean isUserDefined();
	
	/**
	 * Remote sends both of these over the remoteMe binder in slot 0. From another process a failed
	 * getDisplayName comes back as null in two ways: from the proxy's RemoteException fallback, or
	 * from the stub, which returns null when the host object throws. A caller therefore cannot
	 * tell a null name from a failed call.
	 */
	public String getDisplayName();
	public void setDisplayName(String displayName);

	/**
	 * Every set, hasDefined and clearDefined method in this interface travels over the remoteMe
	 * binder. The value getter inherited from ITrackStyle, here isFadedOverTime, travels over the
	 * separate ITrackStyle binder in slot 4. A set followed by a get from another process
	 * therefore makes two binder calls, on two different binders, that end at the same host
	 * object.
	 */
	public void setFadedOverTime(boolean fadedOverTimeFlag);
	public boolean hasDefinedFadedOverTime();
	public void clearDefinedFadedOverTime();

	/**
	 * The getter that reads this flag back through ITrackStyle is isShowingHeading, not a name
	 * built from the setter. In Remote it answers false when its binder call fails, so false read
	 * from another process may also mean the call did not get through.
	 */
	public void setShowHeading(boolean showHeading);
	public boolean hasDefinedShowHeading();
	public void clearDefinedShowHeading();
	
	/**
	 * Through Remote the threshold crosses the binder as a long, and getTimeThreshold answers -1
	 * when its binder call fails. ITrackStyle also has hasTimeThreshold, sent over the ITrackStyle
	 * binder. That query is separate from hasDefinedTimeThreshold here, which goes over slot 0,
	 * and no code in Remote ties the two answers together.
	 */
	public void setTimeThreshold(long threshold);
	public boolean hasDefinedTimeThreshold();
	public void clearDefinedTimeThreshold();
	
	/**
	 * The glyph link flags for size, opacity and heading, and the track-shape heading link below,
	 * are plain booleans on the wire. Their getters isGlyphLinkedToTrackSize,
	 * isGlyphLinkedToTrackOpacity, isGlyphLinkedToHeading and isTrackShapeLinkedToHeading each
	 * answer false after a failed binder call, the same value a real false gives.
	 */
	public void setLinkGlyphSizeToTrackSize(boolean linkGlyphSizeToTrackSize);
	public boolean hasDefinedLinkGlyphSizeToTrackSize();
	public void clearDefinedLinkGlyphSizeToTrackSize();
	
	/**
	 * Remote's getGlyphConstantSize returns -1 when the binder call fails, so a stored size of -1
	 * cannot be told apart from a failed read across processes. The setter returns nothing, and a
	 * failure on either side of the binder is only logged.
	 */
	public void setGlyphConstantSize(int constantGlyphSize);
	public boolean hasDefinedGlyphConstantSize();
	public void clearDefinedGlyphConstantSize();

	public void setLinkGlyphOpacityToTrackOpacity(boolean linkGlyphOpacityToTrackOpacity);
	public boolean hasDefinedLinkGlyphOpacityToTrackOpacity();
	public void clearDefinedLinkGlyphOpacityToTrackOpacity();

	public void setLinkGlyphToHeading(boolean linkGlyphToHeading);
	public boolean hasDefinedLinkGlyphToHeading();
	public void clearDefinedLinkGlyphToHeading();
	
	/**
	 * Read back as isSnappedToSurface on the ITrackStyle binder. As with the other boolean getters
	 * in Remote, a failed call reads as false rather than raising an error.
	 */
	public void setSnapToSurface(boolean snapToSurface);
	public boolean hasDefinedSnapToSurface();
	public void clearDefinedSnapToSurface();
	
	/**
	 * Remote passes the TrackShape to remoteMe unchanged. The matching getter getTrackShape
	 * returns null when its binder call fails, as every enum-valued getter in Remote does.
	 */
	public void setTrackShape(TrackShape trackShape);
	public boolean hasDefinedTrackShape();
	public void clearDefinedTrackShape();
	
	public void setLinkTrackShapeToHeading(boolean linkTrackShapeToHeading);
	public boolean hasDefinedLinkTrackShapeToHeading();
	public void clearDefinedLinkTrackShapeToHeading();

	/**
	 * The colour is a plain int. Remote's getTrackShapeConstantColor falls back to -1 on a failed
	 * binder call, as getTrackShapeConstantSize does, so -1 read from another process may be
	 * either a stored value or a lost call.
	 */
	public void setTrackShapeConstantColor(int constantColorValue);
	public boolean hasDefinedTrackShapeConstantColor();
	public void clearDefinedTrackShapeConstantColor();
	
	/**
	 * getTrackShapeConstantOpacity, and likewise getGlyphConstantOpacity, returns -1 as a float
	 * (-1.0f) when the binder call fails. Code that compares opacities read from another process
	 * meets that value on failure, not an exception.
	 */
	public void setTrackShapeConstantOpacity(float trackShapeConstantOpacity);
	public boolean hasDefinedTrackShapeConstantOpacity();
	public void clearDefinedTrackShapeConstantOpacity();
	
	public void setTrackShapeConstantSize(int constantShapeSize);
	public boolean hasDefinedTrackShapeConstantSize();
	public void clearDefinedTrackShapeConstantSize();
	
	
	/**
	 * The Bitmap goes into the binder call as an argument. Across processes the host therefore
	 * receives a Bitmap rebuilt from the transaction, not the caller's instance, and
	 * getGlyphResource likewise hands back a Bitmap read from the reply, or null if that call
	 * fails.
	 */
	public void setGlyphResource(Bitmap bitmap);
	public boolean hasDefinedGlyphResource();
	public void clearDefinedGlyphResource();
	
	public void setGlyphConstantOpacity(float glyphOpacity);
	public boolean hasDefinedGlyphConstantOpacity();
	public void clearDefinedGlyphConstantOpacity();

	/**
	 * Setting goes over slot 0 and reading over slot 4. getGlyphVerticalAlignment returns null
	 * when its call fails, so callers in another process need a null check before using the
	 * alignment.
	 */
	public void setGlyphVerticalAlignment(VerticalAlignment glyphVerticalAlignment);
	public boolean hasDefinedGlyphVerticalAlignment();
	public void clearDefinedGlyphVerticalAlignment();
	
	/**
	 * getGlyphVerticalOffset returns -1.0 after a failed binder call, so a real offset of -1 read
	 * from another process looks the same as a failure.
	 */
	public void setGlyphVerticalOffset(double offset);
	public boolean hasDefinedGlyphVerticalOffset();
	public void clearDefinedGlyphVerticalOffset();
	
	
	/**
	 * isVisible, the matching getter, goes through the ITrackStyle binder and reports false when
	 * that call fails. A style read as hidden from another process may therefore just be
	 * unreachable.
	 */
	public void setVisible(boolean isVisible);
	public boolean hasDefinedVisible();
	public void clearDefinedVisible();
	
	/**
	 * getElevationThreshold returns -1, read as -1.0, after a failed binder call. Like the other
	 * numeric getters, it shares that value with a real stored -1.
	 */
	public void setElevationThreshold(double elevationThreshold);
	public boolean hasDefinedElevationThreshold();
	public void clearDefinedElevationThreshold();
	
	public void setBucketMode(BucketMode bucketMode);
	public boolean hasDefinedBucketMode();
	public void clearDefinedBucketMode();
	
	/**
	 * Both setBucketMode and setGroupability pass their enum straight to remoteMe. Their getters
	 * answer null after a failed call, so callers reading them from another process need to handle
	 * null.
	 */
	public void setGroupability(Groupability groupability);
	public boolean hasDefinedGroupability();
	public void clearDefinedGroupability();
	
	/**
	 * Entries added here are read back through the IMetadata getters. Once parcelled, Remote calls
	 * those through a separate binder from this method.
	 */
	public void addMetadata(String key, String value);

	/**
	 * Remote throws a RuntimeException from all six add and remove methods, whether or not it has
	 * been parcelled. Listeners can therefore be attached only on the real object in its own
	 * process, for example the one returned by getLocalInterface when that is not the wrapper
	 * itself.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener);
	public void addPropertyChangeListener(PropertyChangeListener listener, String property);
	public void addPropertyChangeListener(PropertyChangeListener listener, List<String> properties);
	
	public void removePropertyChangeListener(PropertyChangeListener listener);
	public void removePropertyChangeListener(PropertyChangeListener listener, String property);
	public void removePropertyChangeListener(PropertyChangeListener listener, List<String> properties);
	
	
	/**
	 * A Parcelable proxy for ITrackStyleDefinition. In the hosting process it wraps the real
	 * object, calls it until the first write and publishes binders on that write. In other
	 * processes it forwards each call over one of six binders, one per interface.
	 */
	static class Remote implements Parcelable, ITrackStyleDefinition, IRemoteAPI<ITrackStyleDefinition>
	{
		/**
		 * One log4j logger serves both the host stub and the client proxy. Errors from either side
		 * carry the method signature in the message, and each proxy call also logs at debug level
		 * before it does any work.
		 */
		private static final Logger logger = Logger.getLogger(Remote.class);
		
		/**
		 * Host-side receiver for calls on the remoteMe binder. Each method calls the same method
		 * on rpcInterface inside a try that catches Throwable and logs it. It then returns the
		 * starting value of its local result (null or false), or simply returns for void methods,
		 * so no exception, not even an Error, is passed back to the caller.
		 */
		private static final class IRemoteTrackStyleDefinitionStub extends IRemoteTrackStyleDefinition.Stub
		{
			/**
			 * A plain final reference, unlike the weak one in Remote, so the style object stays
			 * reachable for as long as this stub is. Once writeToParcel has cleared impl, this
			 * field is the wrapper's only route to the object in the hosting process.
			 */
			private final ITrackStyleDefinition rpcInterface;
			/**
			 * Filled from createBinder's second argument. writeToParcel passes the wrapper being
			 * written, so the stub and that wrapper point at each other. The other five
			 * createBinder calls in writeToParcel pass null for their wrapper.
			 */
			private final ITrackStyleDefinition.Remote remoteContainer;
			public IRemoteTrackStyleDefinitionStub(ITrackStyleDefinition rpcInterface, ITrackStyleDefinition.Remote remote)
			{
				super();
				this.rpcInterface = rpcInterface;
				remoteContainer = remote;
			}
			/**
			 * Used by Remote.getLocalInterface after the first write, when impl is null and
			 * remoteMe is this stub. It returns the real object without any binder call.
			 */
			public final ITrackStyleDefinition getLocalInterface()
			{
				return rpcInterface;
			}
			/**
			 * Returns null both when the host object's name is null and when getDisplayName
			 * throws. The Throwable is only logged here, so the caller in the other process sees
			 * an ordinary null reply rather than a RemoteException.
			 */
			public final String getDisplayName() throws android.os.RemoteException
			{
				java.lang.String _result = null;
				try
				{
					_result = rpcInterface.getDisplayName();
				}
				catch (final Throwable t)
				{
					logger.error("getDisplayName() failed", t);
				}
				return _result;
			}
			/**
			 * Void forwards swallow the failure completely. If setDisplayName throws, the caller
			 * gets a normal return and has no sign of the failure beyond this log line on the
			 * host.
			 */
			public final void setDisplayName(java.lang.String displayName) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setDisplayName(displayName);
				}
				catch (final Throwable t)
				{
					logger.error("setDisplayName(String) failed", t);
				}
			}
			/**
			 * Answers false when isUserDefined throws, the same as a genuine false. From another
			 * process a failed check therefore reads as not user-defined.
			 */
			public final boolean isUserDefined() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.isUserDefined();
				}
				catch (final Throwable t)
				{
					logger.error("isUserDefined() failed", t);
				}
				return _result;
			}
			public final void setFadedOverTime(boolean fadedOverTimeFlag) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setFadedOverTime(fadedOverTimeFlag);
				}
				catch (final Throwable t)
				{
					logger.error("setFadedOverTime(boolean) failed", t);
				}
			}
			public final boolean hasDefinedFadedOverTime() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedFadedOverTime();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedFadedOverTime() failed", t);
				}
				return _result;
			}
			public final void clearDefinedFadedOverTime() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedFadedOverTime();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedFadedOverTime() failed", t);
				}
			}
			public final void setShowHeading(boolean showHeading) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setShowHeading(showHeading);
				}
				catch (final Throwable t)
				{
					logger.error("setShowHeading(boolean) failed", t);
				}
			}
			public final boolean hasDefinedShowHeading() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedShowHeading();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedShowHeading() failed", t);
				}
				return _result;
			}
			public final void clearDefinedShowHeading() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedShowHeading();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedShowHeading() failed", t);
				}
			}
			/**
			 * The long argument arrives already unmarshalled by IRemoteTrackStyleDefinition.Stub.
			 * This method only forwards it, so no range check on the threshold happens at this
			 * layer.
			 */
			public final void setTimeThreshold(long threshold) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setTimeThreshold(threshold);
				}
				catch (final Throwable t)
				{
					logger.error("setTimeThreshold(long) failed", t);
				}
			}
			public final boolean hasDefinedTimeThreshold() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedTimeThreshold();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedTimeThreshold() failed", t);
				}
				return _result;
			}
			public final void clearDefinedTimeThreshold() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedTimeThreshold();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedTimeThreshold() failed", t);
				}
			}
			public final void setLinkGlyphSizeToTrackSize(boolean linkGlyphSizeToTrackSize) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setLinkGlyphSizeToTrackSize(linkGlyphSizeToTrackSize);
				}
				catch (final Throwable t)
				{
					logger.error("setLinkGlyphSizeToTrackSize(boolean) failed", t);
				}
			}
			public final boolean hasDefinedLinkGlyphSizeToTrackSize() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedLinkGlyphSizeToTrackSize();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedLinkGlyphSizeToTrackSize() failed", t);
				}
				return _result;
			}
			public final void clearDefinedLinkGlyphSizeToTrackSize() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedLinkGlyphSizeToTrackSize();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedLinkGlyphSizeToTrackSize() failed", t);
				}
			}
			public final void setGlyphConstantSize(int constantGlyphSize) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setGlyphConstantSize(constantGlyphSize);
				}
				catch (final Throwable t)
				{
					logger.error("setGlyphConstantSize(int) failed", t);
				}
			}
			public final boolean hasDefinedGlyphConstantSize() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedGlyphConstantSize();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedGlyphConstantSize() failed", t);
				}
				return _result;
			}
			public final void clearDefinedGlyphConstantSize() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedGlyphConstantSize();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedGlyphConstantSize() failed", t);
				}
			}
			public final void setLinkGlyphOpacityToTrackOpacity(boolean linkGlyphOpacityToTrackOpacity) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setLinkGlyphOpacityToTrackOpacity(linkGlyphOpacityToTrackOpacity);
				}
				catch (final Throwable t)
				{
					logger.error("setLinkGlyphOpacityToTrackOpacity(boolean) failed", t);
				}
			}
			public final boolean hasDefinedLinkGlyphOpacityToTrackOpacity() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedLinkGlyphOpacityToTrackOpacity();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedLinkGlyphOpacityToTrackOpacity() failed", t);
				}
				return _result;
			}
			public final void clearDefinedLinkGlyphOpacityToTrackOpacity() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedLinkGlyphOpacityToTrackOpacity();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedLinkGlyphOpacityToTrackOpacity() failed", t);
				}
			}
			public final void setLinkGlyphToHeading(boolean linkGlyphToHeading) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setLinkGlyphToHeading(linkGlyphToHeading);
				}
				catch (final Throwable t)
				{
					logger.error("setLinkGlyphToHeading(boolean) failed", t);
				}
			}
			public final boolean hasDefinedLinkGlyphToHeading() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedLinkGlyphToHeading();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedLinkGlyphToHeading() failed", t);
				}
				return _result;
			}
			public final void clearDefinedLinkGlyphToHeading() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedLinkGlyphToHeading();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedLinkGlyphToHeading() failed", t);
				}
			}
			public final void setSnapToSurface(boolean snapToSurface) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setSnapToSurface(snapToSurface);
				}
				catch (final Throwable t)
				{
					logger.error("setSnapToSurface(boolean) failed", t);
				}
			}
			public final boolean hasDefinedSnapToSurface() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedSnapToSurface();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedSnapToSurface() failed", t);
				}
				return _result;
			}
			public final void clearDefinedSnapToSurface() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedSnapToSurface();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedSnapToSurface() failed", t);
				}
			}
			/**
			 * TrackShape is handed over exactly as received. A failure in the host's setTrackShape
			 * is logged with the signature string below, and the caller still returns normally.
			 */
			public final void setTrackShape(TrackShape trackShape) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setTrackShape(trackShape);
				}
				catch (final Throwable t)
				{
					logger.error("setTrackShape(TrackShape) failed", t);
				}
			}
			public final boolean hasDefinedTrackShape() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedTrackShape();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedTrackShape() failed", t);
				}
				return _result;
			}
			public final void clearDefinedTrackShape() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedTrackShape();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedTrackShape() failed", t);
				}
			}
			public final void setLinkTrackShapeToHeading(boolean linkTrackShapeToHeading) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setLinkTrackShapeToHeading(linkTrackShapeToHeading);
				}
				catch (final Throwable t)
				{
					logger.error("setLinkTrackShapeToHeading(boolean) failed", t);
				}
			}
			public final boolean hasDefinedLinkTrackShapeToHeading() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedLinkTrackShapeToHeading();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedLinkTrackShapeToHeading() failed", t);
				}
				return _result;
			}
			public final void clearDefinedLinkTrackShapeToHeading() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedLinkTrackShapeToHeading();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedLinkTrackShapeToHeading() failed", t);
				}
			}
			public final void setTrackShapeConstantColor(int constantColorValue) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setTrackShapeConstantColor(constantColorValue);
				}
				catch (final Throwable t)
				{
					logger.error("setTrackShapeConstantColor(int) failed", t);
				}
			}
			public final boolean hasDefinedTrackShapeConstantColor() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedTrackShapeConstantColor();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedTrackShapeConstantColor() failed", t);
				}
				return _result;
			}
			public final void clearDefinedTrackShapeConstantColor() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedTrackShapeConstantColor();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedTrackShapeConstantColor() failed", t);
				}
			}
			public final void setTrackShapeConstantOpacity(float trackShapeConstantOpacity) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setTrackShapeConstantOpacity(trackShapeConstantOpacity);
				}
				catch (final Throwable t)
				{
					logger.error("setTrackShapeConstantOpacity(float) failed", t);
				}
			}
			public final boolean hasDefinedTrackShapeConstantOpacity() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedTrackShapeConstantOpacity();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedTrackShapeConstantOpacity() failed", t);
				}
				return _result;
			}
			public final void clearDefinedTrackShapeConstantOpacity() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedTrackShapeConstantOpacity();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedTrackShapeConstantOpacity() failed", t);
				}
			}
			public final void setTrackShapeConstantSize(int trackShapeConstantSize) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setTrackShapeConstantSize(trackShapeConstantSize);
				}
				catch (final Throwable t)
				{
					logger.error("setTrackShapeConstantSize(int) failed", t);
				}
			}
			public final boolean hasDefinedTrackShapeConstantSize() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedTrackShapeConstantSize();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedTrackShapeConstantSize() failed", t);
				}
				return _result;
			}
			public final void clearDefinedTrackShapeConstantSize() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedTrackShapeConstantSize();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedTrackShapeConstantSize() failed", t);
				}
			}
			/**
			 * In the hosting process after the first write, Remote calls this stub method directly
			 * rather than through IPC, so the caller's Bitmap instance reaches the host object
			 * unchanged. From another process the argument is the copy read out of the
			 * transaction.
			 */
			public final void setGlyphResource(Bitmap bitmap) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setGlyphResource(bitmap);
				}
				catch (final Throwable t)
				{
					logger.error("setGlyphResource(Bitmap) failed", t);
				}
			}
			public final boolean hasDefinedGlyphResource() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedGlyphResource();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedGlyphResource() failed", t);
				}
				return _result;
			}
			public final void clearDefinedGlyphResource() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedGlyphResource();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedGlyphResource() failed", t);
				}
			}
			public final void setGlyphConstantOpacity(float glyphOpacity) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setGlyphConstantOpacity(glyphOpacity);
				}
				catch (final Throwable t)
				{
					logger.error("setGlyphConstantOpacity(float) failed", t);
				}
			}
			public final boolean hasDefinedGlyphConstantOpacity() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedGlyphConstantOpacity();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedGlyphConstantOpacity() failed", t);
				}
				return _result;
			}
			public final void clearDefinedGlyphConstantOpacity() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedGlyphConstantOpacity();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedGlyphConstantOpacity() failed", t);
				}
			}
			public final void setGlyphVerticalAlignment(VerticalAlignment glyphVerticalAlignment) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setGlyphVerticalAlignment(glyphVerticalAlignment);
				}
				catch (final Throwable t)
				{
					logger.error("setGlyphVerticalAlignment(VerticalAlignment) failed", t);
				}
			}
			public final boolean hasDefinedGlyphVerticalAlignment() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedGlyphVerticalAlignment();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedGlyphVerticalAlignment() failed", t);
				}
				return _result;
			}
			public final void clearDefinedGlyphVerticalAlignment() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedGlyphVerticalAlignment();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedGlyphVerticalAlignment() failed", t);
				}
			}
			public final void setGlyphVerticalOffset(double offset) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setGlyphVerticalOffset(offset);
				}
				catch (final Throwable t)
				{
					logger.error("setGlyphVerticalOffset(double) failed", t);
				}
			}
			public final boolean hasDefinedGlyphVerticalOffset() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedGlyphVerticalOffset();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedGlyphVerticalOffset() failed", t);
				}
				return _result;
			}
			public final void clearDefinedGlyphVerticalOffset() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedGlyphVerticalOffset();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedGlyphVerticalOffset() failed", t);
				}
			}
			public final void setVisible(boolean isVisible) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setVisible(isVisible);
				}
				catch (final Throwable t)
				{
					logger.error("setVisible(boolean) failed", t);
				}
			}
			public final boolean hasDefinedVisible() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedVisible();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedVisible() failed", t);
				}
				return _result;
			}
			public final void clearDefinedVisible() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedVisible();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedVisible() failed", t);
				}
			}
			public final void setElevationThreshold(double elevationThreshold) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setElevationThreshold(elevationThreshold);
				}
				catch (final Throwable t)
				{
					logger.error("setElevationThreshold(double) failed", t);
				}
			}
			public final boolean hasDefinedElevationThreshold() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedElevationThreshold();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedElevationThreshold() failed", t);
				}
				return _result;
			}
			public final void clearDefinedElevationThreshold() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedElevationThreshold();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedElevationThreshold() failed", t);
				}
			}
			public final void setBucketMode(BucketMode bucketMode) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setBucketMode(bucketMode);
				}
				catch (final Throwable t)
				{
					logger.error("setBucketMode(BucketMode) failed", t);
				}
			}
			public final boolean hasDefinedBucketMode() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedBucketMode();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedBucketMode() failed", t);
				}
				return _result;
			}
			public final void clearDefinedBucketMode() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedBucketMode();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedBucketMode() failed", t);
				}
			}
			public final void setGroupability(Groupability groupability) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.setGroupability(groupability);
				}
				catch (final Throwable t)
				{
					logger.error("setGroupability(Groupability) failed", t);
				}
			}
			public final boolean hasDefinedGroupability() throws android.os.RemoteException
			{
				boolean _result = false;
				try
				{
					_result = rpcInterface.hasDefinedGroupability();
				}
				catch (final Throwable t)
				{
					logger.error("hasDefinedGroupability() failed", t);
				}
				return _result;
			}
			public final void clearDefinedGroupability() throws android.os.RemoteException
			{
				try
				{
					rpcInterface.clearDefinedGroupability();
				}
				catch (final Throwable t)
				{
					logger.error("clearDefinedGroupability() failed", t);
				}
			}
			/**
			 * The metadata entry is written through this binder, but getMetadataKeys and
			 * getMetadataValue read through the IMetadata binder in slot 2. A write followed by a
			 * read therefore takes two different stubs to the same host object.
			 */
			public final void addMetadata(java.lang.String key, java.lang.String value) throws android.os.RemoteException
			{
				try
				{
					rpcInterface.addMetadata(key, value);
				}
				catch (final Throwable t)
				{
					logger.error("addMetadata(String, String) failed", t);
				}
			}
		};
		/**
		 * Default factory, where each parcel becomes a new Remote through the protected Parcel
		 * constructor. Receiving the same host object twice thus gives two wrapper instances, and
		 * they still compare equal by identityHash and hostPID.
		 */
		private static final ITrackStyleDefinition.ITrackStyleDefinitionUnmarshaller defaultUnmarshaller = new ITrackStyleDefinition.ITrackStyleDefinitionUnmarshaller()
		{
			public final ITrackStyleDefinition.Remote newInstance(Parcel source)
			{
				return new ITrackStyleDefinition.Remote(source);
			}
		};
		/**
		 * Package-visible static shared by CREATOR and unmarshall. Replacing it through
		 * setUnmarshaller changes how every later parcel in this process is turned into a wrapper.
		 */
		static ITrackStyleDefinition.ITrackStyleDefinitionUnmarshaller unmarshaller = defaultUnmarshaller;
		/**
		 * PID of the process that built the wrapper around the object. The Parcel constructor
		 * copies it from the parcel instead of asking the current process, so a receiver knows
		 * where the object lives and can pass this value to ParcelCache before each binder call.
		 */
		private final int hostPID;
		/**
		 * Written to every parcel and used with hostPID as the key in equals.
		 */
		private final int identityHash;
		/**
		 * Non-null only on a host-side wrapper before its first write. Every proxy method tests it
		 * first, writeToParcel sets it to null once the binders exist, and wrappers made from a
		 * parcel never have it.
		 */
		private WeakReference<ITrackStyleDefinition> impl;
		/**
		 * Binder proxies or stubs, one per interface the style object implements. They are filled
		 * either by writeToParcel on the host or by the Parcel constructor on a receiver.
		 * ITrackStyle getters use remoteITrackStyle, getId and setId use remoteIPersistable, the
		 * metadata readers use remoteIMetadata, and the family, type and key getters use
		 * remoteIRaptorObject.
		 */
		private IRemotePersistable remoteIPersistable;
		private IRemoteRaptorObject remoteIRaptorObject;
		private IRemoteTrackStyle remoteITrackStyle;
		private IRemoteMetadata remoteIMetadata;
		private IRemoteSize remoteISize;
		/**
		 * Slot 0 binder for this interface's own methods. isLocal, getLocalInterface, linkToDeath
		 * and unlinkToDeath all read it, and on the host after the first write it is the
		 * IRemoteTrackStyleDefinitionStub itself.
		 */
		private IRemoteTrackStyleDefinition remoteMe;
		/**
		 * Static and shared by every wrapper in the process. getInstance looks host objects up in
		 * it and adds new wrappers with addLocal, and writeToParcel moves an entry with
		 * transitionToRemote. clearLiveImpls and cleanInstanceCache reach it directly.
		 */
		private final static RemoteInstanceCache<ITrackStyleDefinition, ITrackStyleDefinition.Remote> instanceCache = new RemoteInstanceCache<ITrackStyleDefinition, ITrackStyleDefinition.Remote>();
		/**
		 * Parcelable entry point used when a Remote is read from a parcel. createFromParcel defers
		 * to the current unmarshaller rather than calling the constructor, so a replacement set
		 * through setUnmarshaller also governs parcels read by the platform. newArray only sizes
		 * an empty array.
		 */
		public static final Parcelable.Creator<ITrackStyleDefinition.Remote> CREATOR = new Parcelable.Creator<ITrackStyleDefinition.Remote>()
		{
			public ITrackStyleDefinition.Remote createFromParcel(Parcel source)
			{
				return unmarshaller.newInstance(source);
			}
			public ITrackStyleDefinition.Remote[] newArray(int size)
			{
				return new ITrackStyleDefinition.Remote[size];
			}
		};
		/**
		 * Reached only through getInstance. The weak reference means this wrapper does not keep
		 * the object alive on its own. The binder fields stay null until writeToParcel runs, and
		 * until then the proxy methods call the object through impl.
		 */
		private Remote(ITrackStyleDefinition rpcInterface)
		{
			super();
			impl = new WeakReference<ITrackStyleDefinition>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			// System.identityHashCode of the wrapped object, not of the wrapper. Any wrapper made
			// for the same object in this process therefore carries the same value, and receivers
			// that get it twice compare equal.
			this.identityHash = System.identityHashCode(rpcInterface);
		}
		/**
		 * Receiver side: reads back exactly what writeToParcel wrote, in the same order, two ints
		 * followed by one binder array. impl stays null, so every call on the result goes over a
		 * binder, and isLocal depends on what asInterface returns for slot 0.
		 */
		protected Remote(Parcel source)
		{
			super();
			hostPID = source.readInt();
			identityHash = source.readInt();
			// The array must have at least six entries. Indices 0 to 5 match the slots
			// writeToParcel fills, and reordering either method without the other would bind each
			// interface to the wrong host stub.
			IBinder[] binders = source.createBinderArray();
			// Stub.asInterface, in the usual AIDL form, returns the local stub when the binder
			// belongs to this process and a proxy otherwise. isLocal tests for exactly that stub
			// type.
			this.remoteMe = IRemoteTrackStyleDefinition.Stub.asInterface(binders[0]);
			this.remoteIPersistable = IRemotePersistable.Stub.asInterface(binders[1]);
			this.remoteIMetadata = IRemoteMetadata.Stub.asInterface(binders[2]);
			this.remoteISize = IRemoteSize.Stub.asInterface(binders[3]);
			this.remoteITrackStyle = IRemoteTrackStyle.Stub.asInterface(binders[4]);
			this.remoteIRaptorObject = IRemoteRaptorObject.Stub.asInterface(binders[5]);
		}
		/**
		 * No flag bits are set, since the parcel content is two ints and a binder array without
		 * file descriptors.
		 */
		public final int describeContents()
		{
			return 0;
		}
		/**
		 * Layout is hostPID, then identityHash, then an array of six binders. The first write on a
		 * host wrapper also switches it from calling the object directly to calling through stubs.
		 * Any later write, or a write of a wrapper that came from a parcel, only resends the
		 * binders already held.
		 */
		public final void writeToParcel(Parcel dest, int flags)
		{
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			// Sized to six before the branch, and every slot is filled below. writeBinderArray
			// records the length with the array, so createBinderArray on the reader rebuilds it at
			// the same size.
			IBinder[] binders = new IBinder[6];
			// True only once per host wrapper, since the branch ends by setting impl to null. A
			// receiver-side wrapper skips straight to reusing the binders it read.
			if(this.impl != null)
			{
				// Each createBinder call reads impl.get() again, so all six stubs wrap the same
				// object. Only the slot 0 stub is given this wrapper. The interface-specific
				// binders for IPersistable, IMetadata, ISize, ITrackStyle and IRaptorObject get
				// null.
				remoteMe = ITrackStyleDefinition.Remote.createBinder(impl.get(), this);
				remoteIPersistable = IPersistable.Remote.createBinder(impl.get(), null);
				remoteIMetadata = IMetadata.Remote.createBinder(impl.get(), null);
				remoteISize = ISize.Remote.createBinder(impl.get(), null);
				remoteITrackStyle = ITrackStyle.Remote.createBinder(impl.get(), null);
				remoteIRaptorObject = IRaptorObject.Remote.createBinder(impl.get(), null);
				
				// Runs after the stubs exist and before impl is cleared, because both this call
				// and the createBinder calls need impl.get() while the reference is still held.
				instanceCache.transitionToRemote(impl.get(), this);
				// From here the wrapper no longer holds even a weak reference, and the stubs made
				// above keep the object reachable. Every later proxy call in this process goes to
				// those stubs as plain method calls, so host exceptions are now logged and
				// swallowed by the stub instead of reaching the caller.
				impl = null;
			}
			// The same stub or proxy objects are sent on every write, so one host object is
			// exposed through one set of binders however many times the wrapper is parcelled.
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIPersistable.asBinder();
			binders[2] = remoteIMetadata.asBinder();
			binders[3] = remoteISize.asBinder();
			binders[4] = remoteITrackStyle.asBinder();
			binders[5] = remoteIRaptorObject.asBinder();
			dest.writeBinderArray(binders);
		}
		/**
		 * Equality compares identityHash and hostPID. The binders play no part. Compared with
		 * a plain, non-Remote ITrackStyleDefinition, the result is always false.
		 */
		public boolean equals(Object o)
		{
			return (o instanceof ITrackStyleDefinition.Remote && ((ITrackStyleDefinition.Remote)o).identityHash == identityHash && ((ITrackStyleDefinition.Remote)o).hostPID == hostPID);
		}
		/**
		 * Consistent with equals, because wrappers that compare equal share identityHash. For
		 * example, two Remote instances unparcelled in one process from the same host object hash
		 * alike and collapse to one key in a HashMap. Wrappers from different hosts with the same
		 * hash only share a bucket and stay separate keys.
		 */
		public int hashCode()
		{
			return identityHash;
		}
		/**
		 * Static, so writeToParcel can build the slot 0 stub before the wrapper has published
		 * anything. The returned stub holds rpcInterface strongly and keeps remote as given.
		 */
		public static final IRemoteTrackStyleDefinition createBinder(ITrackStyleDefinition rpcInterface, ITrackStyleDefinition.Remote remote) 
		{
			return new ITrackStyleDefinition.Remote.IRemoteTrackStyleDefinitionStub(rpcInterface, remote);
		}
		/**
		 * True when slot 0 is the stub class itself: on the host after the first write, or on a
		 * receiver whose binder came from its own process. Before the first write remoteMe is
		 * still null and instanceof yields false, even though the object is held directly.
		 */
		public final boolean isLocal()
		{
			return (remoteMe instanceof IRemoteTrackStyleDefinitionStub);
		}
		/**
		 * Three cases, in order. A host wrapper before writing returns the object from impl. A
		 * wrapper whose slot 0 is a local stub returns the object that stub holds. Anything else
		 * returns the wrapper itself, so the caller still gets a usable ITrackStyleDefinition
		 * whose calls go over the binder.
		 */
		public final ITrackStyleDefinition getLocalInterface()
		{
			if(impl != null)
			{
				return impl.get();
			}
			return remoteMe instanceof IRemoteTrackStyleDefinitionStub ? ((IRemoteTrackStyleDefinitionStub)remoteMe).getLocalInterface() : this;
		}
		public final int getHostPID()
		{
			return hostPID;
		}
		public final int getIdentityHash()
		{
			return identityHash;
		}
		/**
		 * Replaces the static factory used by CREATOR and unmarshall for all later reads in this
		 * process. Passing null would make every later read fail with a NullPointerException.
		 */
		public static final void setUnmarshaller(ITrackStyleDefinition.ITrackStyleDefinitionUnmarshaller unmarshaller)
		{
			ITrackStyleDefinition.Remote.unmarshaller = unmarshaller;
		}
		/**
		 * Same path as CREATOR.createFromParcel, for callers reading a wrapper directly from a
		 * Parcel.
		 */
		public static final ITrackStyleDefinition.Remote unmarshall(Parcel source)
		{
			return unmarshaller.newInstance(source);
		}
		/**
		 * Null gives null, and a wrapper is returned as itself. A plain object first gets whatever
		 * wrapper instanceCache already reports for it. Only when the cache has none is a new
		 * wrapper built and registered with addLocal before it is returned.
		 */
		public static final ITrackStyleDefinition.Remote getInstance(ITrackStyleDefinition rpcInterface)
		{
			ITrackStyleDefinition.Remote r = null;
			if(rpcInterface == null)
			{
				r = null;
			}
			else if(rpcInterface instanceof ITrackStyleDefinition.Remote)
			{
				r = (ITrackStyleDefinition.Remote)rpcInterface;
			}
			else
			{
				r = instanceCache.getRemote(rpcInterface);
				if(r == null)
				{
					r = new ITrackStyleDefinition.Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, r);
				}
			}
			return r;
		}
		/**
		 * Both maintenance calls act on the static cache shared by all wrappers in the process,
		 * not on one wrapper. What each one removes is decided inside RemoteInstanceCache.
		 */
		public static final void clearLiveImpls()
		{
			instanceCache.clear();
		}
		public static final void cleanInstanceCache()
		{
			instanceCache.cleanImpls();
		}
		/**
		 * Both death hooks go through the slot 0 binder only, so they need a wrapper that has been
		 * written or read from a parcel. On a host wrapper before its first write, remoteMe is
		 * null and the call throws a NullPointerException.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException
		{
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
		{
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		/**
		 * getFamily, getType and getUniqueKey cache their first successful answer for the life of
		 * the wrapper and never fetch it again. A null answer is cached too. A failed call leaves
		 * the cache unset, so the next call tries again. Answers from the held object, before the
		 * first write, are not cached.
		 */
		private String getFamilyResult;
		private boolean getFamilyCacheSet = false;
		public final String getFamily()
		{
			// Logged on entry, even when the answer then comes from impl or the cache. The message
			// therefore does not mean a binder call happened, which holds for every proxy method
			// below.
			logger.debug("remote call to getFamily()");
			// Not yet parcelled: the binder fields are still null, so the held object is called.
			if(impl != null)
			{
				return impl.get().getFamily();
			}
			
			if(getFamilyCacheSet)
			{
				logger.debug("\tfound cached result");
				return getFamilyResult;
			}
			else
			{
				try
				{
					// The host PID is placed in ParcelCache just before the binder call and
					// cleared in the finally below. The finally runs on the normal return as well
					// as after an exception, so the PID is never left set once the method exits.
					ParcelCache.setRemotePid(getHostPID());
					getFamilyResult = remoteIRaptorObject.getFamily();
					getFamilyCacheSet = true;
					
					return getFamilyResult;
					
				}
				catch (RemoteException e)
				{
					logger.error("Remote call failed for getFamily()", e);
				}
				finally
				{
					ParcelCache.clearRemotePid();
				}
			}
			// Reached only after a RemoteException was caught. The cache flag stays false, so the
			// failure costs a retry on the next call rather than a permanent null.
			return null;
		}
		private String getTypeResult;
		private boolean getTypeCacheSet = false;
		public final String getType()
		{
			logger.debug("remote call to getType()");
			if(impl != null)
			{
				return impl.get().getType();
			}
			
			if(getTypeCacheSet)
			{
				logger.debug("\tfound cached result");
				return getTypeResult;
			}
			else
			{
				try
				{
					ParcelCache.setRemotePid(getHostPID());
					// Like getFamily and getUniqueKey, this asks the IRaptorObject binder in slot
					// 5. Each of the three keeps its own flag, so the first call to each one costs
					// a separate binder round trip.
					getTypeResult = remoteIRaptorObject.getType();
					getTypeCacheSet = true;
					
					return getTypeResult;

				}
				catch (RemoteException e)
				{
					logger.error("Remote call failed for getType()", e);
				}
				finally
				{
					ParcelCache.clearRemotePid();
				}
			}
			return null;

		}
		private String getUniqueKeyResult;
		private boolean getUniqueKeyCacheSet = false;
		public final String getUniqueKey()
		{
			logger.debug("remote call to getUniqueKey()");
			if(impl != null)
			{
				return impl.get().getUniqueKey();
			}
			
			if(getUniqueKeyCacheSet)
			{
				logger.debug("\tfound cached result");
				return getUniqueKeyResult;
			}
			else
			{
				try
				{
					ParcelCache.setRemotePid(getHostPID());
					getUniqueKeyResult = remoteIRaptorObject.getUniqueKey();
					getUniqueKeyCacheSet = true;
					
					return getUniqueKeyResult;

				}
				catch (RemoteException e)
				{
					logger.error("Remote call failed for getUniqueKey()", e);
				}
				finally
				{
					ParcelCache.clearRemotePid();
				}
			}
			return null;

		}
		/**
		 * Proxy pattern for every member below. Until the first write each call goes to the held
		 * object; after it nothing is cached, and each call crosses the binder to the host. A
		 * RemoteException is logged and turned into the fallback after the try block (null, false
		 * or -1). Any other runtime exception from the proxy passes through to the caller.
		 */
		public final java.lang.String getDisplayName()
		{
			logger.debug("remote call to getDisplayName()");
			if(impl != null)
			{
				return impl.get().getDisplayName();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					java.lang.String _result = null;
					_result = remoteMe.getDisplayName();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for getDisplayName()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		public final void setDisplayName(java.lang.String displayName)
		{
			logger.debug("remote call to setDisplayName(String)");
			if(impl != null)
			{
				impl.get().setDisplayName(displayName);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setDisplayName(displayName);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setDisplayName(String)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean isUserDefined()
		{
			logger.debug("remote call to isUserDefined()");
			if(impl != null)
			{
				return impl.get().isUserDefined();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					// Goes to the slot 0 binder. On a host wrapper after the first write this is a
					// direct call into the stub, which already turns a throwing isUserDefined into
					// false, so the catch below sees nothing from that path.
					_result = remoteMe.isUserDefined();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for isUserDefined()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void setFadedOverTime(boolean fadedOverTimeFlag)
		{
			logger.debug("remote call to setFadedOverTime(boolean)");
			if(impl != null)
			{
				impl.get().setFadedOverTime(fadedOverTimeFlag);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setFadedOverTime(fadedOverTimeFlag);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setFadedOverTime(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedFadedOverTime()
		{
			logger.debug("remote call to hasDefinedFadedOverTime()");
			if(impl != null)
			{
				return impl.get().hasDefinedFadedOverTime();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedFadedOverTime();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedFadedOverTime()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedFadedOverTime()
		{
			logger.debug("remote call to clearDefinedFadedOverTime()");
			if(impl != null)
			{
				impl.get().clearDefinedFadedOverTime();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedFadedOverTime();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedFadedOverTime()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setShowHeading(boolean showHeading)
		{
			logger.debug("remote call to setShowHeading(boolean)");
			if(impl != null)
			{
				impl.get().setShowHeading(showHeading);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setShowHeading(showHeading);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setShowHeading(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedShowHeading()
		{
			logger.debug("remote call to hasDefinedShowHeading()");
			if(impl != null)
			{
				return impl.get().hasDefinedShowHeading();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedShowHeading();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedShowHeading()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedShowHeading()
		{
			logger.debug("remote call to clearDefinedShowHeading()");
			if(impl != null)
			{
				impl.get().clearDefinedShowHeading();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedShowHeading();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedShowHeading()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setTimeThreshold(long threshold)
		{
			logger.debug("remote call to setTimeThreshold(long)");
			if(impl != null)
			{
				impl.get().setTimeThreshold(threshold);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setTimeThreshold(threshold);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setTimeThreshold(long)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedTimeThreshold()
		{
			logger.debug("remote call to hasDefinedTimeThreshold()");
			if(impl != null)
			{
				return impl.get().hasDefinedTimeThreshold();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedTimeThreshold();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedTimeThreshold()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedTimeThreshold()
		{
			logger.debug("remote call to clearDefinedTimeThreshold()");
			if(impl != null)
			{
				impl.get().clearDefinedTimeThreshold();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedTimeThreshold();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedTimeThreshold()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setLinkGlyphSizeToTrackSize(boolean linkGlyphSizeToTrackSize)
		{
			logger.debug("remote call to setLinkGlyphSizeToTrackSize(boolean)");
			if(impl != null)
			{
				impl.get().setLinkGlyphSizeToTrackSize(linkGlyphSizeToTrackSize);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setLinkGlyphSizeToTrackSize(linkGlyphSizeToTrackSize);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setLinkGlyphSizeToTrackSize(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedLinkGlyphSizeToTrackSize()
		{
			logger.debug("remote call to hasDefinedLinkGlyphSizeToTrackSize()");
			if(impl != null)
			{
				return impl.get().hasDefinedLinkGlyphSizeToTrackSize();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedLinkGlyphSizeToTrackSize();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedLinkGlyphSizeToTrackSize()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedLinkGlyphSizeToTrackSize()
		{
			logger.debug("remote call to clearDefinedLinkGlyphSizeToTrackSize()");
			if(impl != null)
			{
				impl.get().clearDefinedLinkGlyphSizeToTrackSize();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedLinkGlyphSizeToTrackSize();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedLinkGlyphSizeToTrackSize()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setGlyphConstantSize(int constantGlyphSize)
		{
			logger.debug("remote call to setGlyphConstantSize(int)");
			if(impl != null)
			{
				impl.get().setGlyphConstantSize(constantGlyphSize);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setGlyphConstantSize(constantGlyphSize);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setGlyphConstantSize(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedGlyphConstantSize()
		{
			logger.debug("remote call to hasDefinedGlyphConstantSize()");
			if(impl != null)
			{
				return impl.get().hasDefinedGlyphConstantSize();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedGlyphConstantSize();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedGlyphConstantSize()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedGlyphConstantSize()
		{
			logger.debug("remote call to clearDefinedGlyphConstantSize()");
			if(impl != null)
			{
				impl.get().clearDefinedGlyphConstantSize();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedGlyphConstantSize();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedGlyphConstantSize()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setLinkGlyphOpacityToTrackOpacity(boolean linkGlyphOpacityToTrackOpacity)
		{
			logger.debug("remote call to setLinkGlyphOpacityToTrackOpacity(boolean)");
			if(impl != null)
			{
				impl.get().setLinkGlyphOpacityToTrackOpacity(linkGlyphOpacityToTrackOpacity);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setLinkGlyphOpacityToTrackOpacity(linkGlyphOpacityToTrackOpacity);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setLinkGlyphOpacityToTrackOpacity(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedLinkGlyphOpacityToTrackOpacity()
		{
			logger.debug("remote call to hasDefinedLinkGlyphOpacityToTrackOpacity()");
			if(impl != null)
			{
				return impl.get().hasDefinedLinkGlyphOpacityToTrackOpacity();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedLinkGlyphOpacityToTrackOpacity();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedLinkGlyphOpacityToTrackOpacity()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedLinkGlyphOpacityToTrackOpacity()
		{
			logger.debug("remote call to clearDefinedLinkGlyphOpacityToTrackOpacity()");
			if(impl != null)
			{
				impl.get().clearDefinedLinkGlyphOpacityToTrackOpacity();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedLinkGlyphOpacityToTrackOpacity();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedLinkGlyphOpacityToTrackOpacity()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setLinkGlyphToHeading(boolean linkGlyphToHeading)
		{
			logger.debug("remote call to setLinkGlyphToHeading(boolean)");
			if(impl != null)
			{
				impl.get().setLinkGlyphToHeading(linkGlyphToHeading);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setLinkGlyphToHeading(linkGlyphToHeading);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setLinkGlyphToHeading(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedLinkGlyphToHeading()
		{
			logger.debug("remote call to hasDefinedLinkGlyphToHeading()");
			if(impl != null)
			{
				return impl.get().hasDefinedLinkGlyphToHeading();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedLinkGlyphToHeading();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedLinkGlyphToHeading()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedLinkGlyphToHeading()
		{
			logger.debug("remote call to clearDefinedLinkGlyphToHeading()");
			if(impl != null)
			{
				impl.get().clearDefinedLinkGlyphToHeading();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedLinkGlyphToHeading();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedLinkGlyphToHeading()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setSnapToSurface(boolean snapToSurface)
		{
			logger.debug("remote call to setSnapToSurface(boolean)");
			if(impl != null)
			{
				impl.get().setSnapToSurface(snapToSurface);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setSnapToSurface(snapToSurface);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setSnapToSurface(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedSnapToSurface()
		{
			logger.debug("remote call to hasDefinedSnapToSurface()");
			if(impl != null)
			{
				return impl.get().hasDefinedSnapToSurface();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedSnapToSurface();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedSnapToSurface()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedSnapToSurface()
		{
			logger.debug("remote call to clearDefinedSnapToSurface()");
			if(impl != null)
			{
				impl.get().clearDefinedSnapToSurface();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedSnapToSurface();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedSnapToSurface()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setTrackShape(TrackShape trackShape)
		{
			logger.debug("remote call to setTrackShape(TrackShape)");
			if(impl != null)
			{
				impl.get().setTrackShape(trackShape);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setTrackShape(trackShape);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setTrackShape(TrackShape)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedTrackShape()
		{
			logger.debug("remote call to hasDefinedTrackShape()");
			if(impl != null)
			{
				return impl.get().hasDefinedTrackShape();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedTrackShape();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedTrackShape()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedTrackShape()
		{
			logger.debug("remote call to clearDefinedTrackShape()");
			if(impl != null)
			{
				impl.get().clearDefinedTrackShape();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedTrackShape();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedTrackShape()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setLinkTrackShapeToHeading(boolean linkTrackShapeToHeading)
		{
			logger.debug("remote call to setLinkTrackShapeToHeading(boolean)");
			if(impl != null)
			{
				impl.get().setLinkTrackShapeToHeading(linkTrackShapeToHeading);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setLinkTrackShapeToHeading(linkTrackShapeToHeading);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setLinkTrackShapeToHeading(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedLinkTrackShapeToHeading()
		{
			logger.debug("remote call to hasDefinedLinkTrackShapeToHeading()");
			if(impl != null)
			{
				return impl.get().hasDefinedLinkTrackShapeToHeading();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedLinkTrackShapeToHeading();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedLinkTrackShapeToHeading()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedLinkTrackShapeToHeading()
		{
			logger.debug("remote call to clearDefinedLinkTrackShapeToHeading()");
			if(impl != null)
			{
				impl.get().clearDefinedLinkTrackShapeToHeading();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedLinkTrackShapeToHeading();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedLinkTrackShapeToHeading()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setTrackShapeConstantColor(int constantColorValue)
		{
			logger.debug("remote call to setTrackShapeConstantColor(int)");
			if(impl != null)
			{
				impl.get().setTrackShapeConstantColor(constantColorValue);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setTrackShapeConstantColor(constantColorValue);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setTrackShapeConstantColor(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedTrackShapeConstantColor()
		{
			logger.debug("remote call to hasDefinedTrackShapeConstantColor()");
			if(impl != null)
			{
				return impl.get().hasDefinedTrackShapeConstantColor();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedTrackShapeConstantColor();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedTrackShapeConstantColor()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedTrackShapeConstantColor()
		{
			logger.debug("remote call to clearDefinedTrackShapeConstantColor()");
			if(impl != null)
			{
				impl.get().clearDefinedTrackShapeConstantColor();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedTrackShapeConstantColor();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedTrackShapeConstantColor()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setTrackShapeConstantOpacity(float trackShapeConstantOpacity)
		{
			logger.debug("remote call to setTrackShapeConstantOpacity(float)");
			if(impl != null)
			{
				impl.get().setTrackShapeConstantOpacity(trackShapeConstantOpacity);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setTrackShapeConstantOpacity(trackShapeConstantOpacity);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setTrackShapeConstantOpacity(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedTrackShapeConstantOpacity()
		{
			logger.debug("remote call to hasDefinedTrackShapeConstantOpacity()");
			if(impl != null)
			{
				return impl.get().hasDefinedTrackShapeConstantOpacity();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedTrackShapeConstantOpacity();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedTrackShapeConstantOpacity()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedTrackShapeConstantOpacity()
		{
			logger.debug("remote call to clearDefinedTrackShapeConstantOpacity()");
			if(impl != null)
			{
				impl.get().clearDefinedTrackShapeConstantOpacity();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedTrackShapeConstantOpacity();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedTrackShapeConstantOpacity()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setTrackShapeConstantSize(int trackShapeConstantSize)
		{
			logger.debug("remote call to setTrackShapeConstantSize(int)");
			if(impl != null)
			{
				impl.get().setTrackShapeConstantSize(trackShapeConstantSize);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setTrackShapeConstantSize(trackShapeConstantSize);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setTrackShapeConstantSize(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedTrackShapeConstantSize()
		{
			logger.debug("remote call to hasDefinedTrackShapeConstantSize()");
			if(impl != null)
			{
				return impl.get().hasDefinedTrackShapeConstantSize();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedTrackShapeConstantSize();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedTrackShapeConstantSize()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedTrackShapeConstantSize()
		{
			logger.debug("remote call to clearDefinedTrackShapeConstantSize()");
			if(impl != null)
			{
				impl.get().clearDefinedTrackShapeConstantSize();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedTrackShapeConstantSize();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedTrackShapeConstantSize()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setGlyphResource(Bitmap glyphResource)
		{
			logger.debug("remote call to setGlyphResource(Bitmap)");
			if(impl != null)
			{
				impl.get().setGlyphResource(glyphResource);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setGlyphResource(glyphResource);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setGlyphResource(Bitmap)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedGlyphResource()
		{
			logger.debug("remote call to hasDefinedGlyphResource()");
			if(impl != null)
			{
				return impl.get().hasDefinedGlyphResource();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedGlyphResource();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedGlyphResource()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedGlyphResource()
		{
			logger.debug("remote call to clearDefinedGlyphResource()");
			if(impl != null)
			{
				impl.get().clearDefinedGlyphResource();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedGlyphResource();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedGlyphResource()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setGlyphConstantOpacity(float glyphOpacity)
		{
			logger.debug("remote call to setGlyphConstantOpacity(float)");
			if(impl != null)
			{
				impl.get().setGlyphConstantOpacity(glyphOpacity);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setGlyphConstantOpacity(glyphOpacity);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setGlyphConstantOpacity(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedGlyphConstantOpacity()
		{
			logger.debug("remote call to hasDefinedGlyphConstantOpacity()");
			if(impl != null)
			{
				return impl.get().hasDefinedGlyphConstantOpacity();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedGlyphConstantOpacity();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedGlyphConstantOpacity()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedGlyphConstantOpacity()
		{
			logger.debug("remote call to clearDefinedGlyphConstantOpacity()");
			if(impl != null)
			{
				impl.get().clearDefinedGlyphConstantOpacity();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedGlyphConstantOpacity();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedGlyphConstantOpacity()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setGlyphVerticalAlignment(VerticalAlignment glyphVerticalAlignment)
		{
			logger.debug("remote call to setGlyphVerticalAlignment(VerticalAlignment)");
			if(impl != null)
			{
				impl.get().setGlyphVerticalAlignment(glyphVerticalAlignment);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setGlyphVerticalAlignment(glyphVerticalAlignment);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setGlyphVerticalAlignment(VerticalAlignment)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedGlyphVerticalAlignment()
		{
			logger.debug("remote call to hasDefinedGlyphVerticalAlignment()");
			if(impl != null)
			{
				return impl.get().hasDefinedGlyphVerticalAlignment();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedGlyphVerticalAlignment();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedGlyphVerticalAlignment()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedGlyphVerticalAlignment()
		{
			logger.debug("remote call to clearDefinedGlyphVerticalAlignment()");
			if(impl != null)
			{
				impl.get().clearDefinedGlyphVerticalAlignment();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedGlyphVerticalAlignment();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedGlyphVerticalAlignment()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setGlyphVerticalOffset(double offset)
		{
			logger.debug("remote call to setGlyphVerticalOffset(double)");
			if(impl != null)
			{
				impl.get().setGlyphVerticalOffset(offset);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setGlyphVerticalOffset(offset);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setGlyphVerticalOffset(double)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedGlyphVerticalOffset()
		{
			logger.debug("remote call to hasDefinedGlyphVerticalOffset()");
			if(impl != null)
			{
				return impl.get().hasDefinedGlyphVerticalOffset();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedGlyphVerticalOffset();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedGlyphVerticalOffset()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedGlyphVerticalOffset()
		{
			logger.debug("remote call to clearDefinedGlyphVerticalOffset()");
			if(impl != null)
			{
				impl.get().clearDefinedGlyphVerticalOffset();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedGlyphVerticalOffset();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedGlyphVerticalOffset()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setVisible(boolean isVisible)
		{
			logger.debug("remote call to setVisible(boolean)");
			if(impl != null)
			{
				impl.get().setVisible(isVisible);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setVisible(isVisible);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setVisible(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedVisible()
		{
			logger.debug("remote call to hasDefinedVisible()");
			if(impl != null)
			{
				return impl.get().hasDefinedVisible();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedVisible();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedVisible()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedVisible()
		{
			logger.debug("remote call to clearDefinedVisible()");
			if(impl != null)
			{
				impl.get().clearDefinedVisible();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedVisible();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedVisible()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setElevationThreshold(double elevationThreshold)
		{
			logger.debug("remote call to setElevationThreshold(double)");
			if(impl != null)
			{
				impl.get().setElevationThreshold(elevationThreshold);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setElevationThreshold(elevationThreshold);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setElevationThreshold(double)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedElevationThreshold()
		{
			logger.debug("remote call to hasDefinedElevationThreshold()");
			if(impl != null)
			{
				return impl.get().hasDefinedElevationThreshold();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedElevationThreshold();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedElevationThreshold()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedElevationThreshold()
		{
			logger.debug("remote call to clearDefinedElevationThreshold()");
			if(impl != null)
			{
				impl.get().clearDefinedElevationThreshold();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedElevationThreshold();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedElevationThreshold()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setBucketMode(BucketMode bucketMode)
		{
			logger.debug("remote call to setBucketMode(BucketMode)");
			if(impl != null)
			{
				impl.get().setBucketMode(bucketMode);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setBucketMode(bucketMode);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setBucketMode(BucketMode)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedBucketMode()
		{
			logger.debug("remote call to hasDefinedBucketMode()");
			if(impl != null)
			{
				return impl.get().hasDefinedBucketMode();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedBucketMode();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedBucketMode()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedBucketMode()
		{
			logger.debug("remote call to clearDefinedBucketMode()");
			if(impl != null)
			{
				impl.get().clearDefinedBucketMode();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedBucketMode();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedBucketMode()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void setGroupability(Groupability groupability)
		{
			logger.debug("remote call to setGroupability(Groupability)");
			if(impl != null)
			{
				impl.get().setGroupability(groupability);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.setGroupability(groupability);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setGroupability(Groupability)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final boolean hasDefinedGroupability()
		{
			logger.debug("remote call to hasDefinedGroupability()");
			if(impl != null)
			{
				return impl.get().hasDefinedGroupability();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteMe.hasDefinedGroupability();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasDefinedGroupability()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final void clearDefinedGroupability()
		{
			logger.debug("remote call to clearDefinedGroupability()");
			if(impl != null)
			{
				impl.get().clearDefinedGroupability();
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.clearDefinedGroupability();
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for clearDefinedGroupability()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void addMetadata(String key, String value)
		{
			logger.debug("remote call to addMetadata(String, String)");
			if(impl != null)
			{
				impl.get().addMetadata(key, value);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					// Sent through slot 0 with both strings. Neither is checked for null here, so
					// handling of null keys or values is left to the host object's addMetadata.
					remoteMe.addMetadata(key, value);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for addMetadata(String, String)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		public final void addPropertyChangeListener(PropertyChangeListener listener,
				List<String> properties)
		{
			// Thrown unconditionally, even when impl still holds the object in this process. The
			// message says remote, but a host wrapper before its first write fails the same way.
			throw new RuntimeException("method addPropertyChangeListener isn't available to remote processes");
		}
		public final void addPropertyChangeListener(PropertyChangeListener listener,
				String property)
		{
			throw new RuntimeException("method addPropertyChangeListener isn't available to remote processes");
		}
		public final void addPropertyChangeListener(PropertyChangeListener listener)
		{
			throw new RuntimeException("method addPropertyChangeListener isn't available to remote processes");
		}
		public final void removePropertyChangeListener(PropertyChangeListener listener,
				List<String> properties)
		{
			throw new RuntimeException("method removePropertyChangeListener isn't available to remote processes");
		}
		public final void removePropertyChangeListener(PropertyChangeListener listener,
				String property)
		{
			throw new RuntimeException("method removePropertyChangeListener isn't available to remote processes");
		}
		public final void removePropertyChangeListener(PropertyChangeListener listener)
		{
			throw new RuntimeException("method removePropertyChangeListener isn't available to remote processes");
		}
		/**
		 * Uses the IPersistable binder in slot 1, not slot 0. It falls back to -1 after a failed
		 * call, which a caller cannot tell from a stored id of -1.
		 */
		public final int getId()
		{
			logger.debug("remote call to getId()");
			if(impl != null)
			{
				return impl.get().getId();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					int _result = -1;
					_result = remoteIPersistable.getId();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for getId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		public final void setId(int id)
		{
			logger.debug("remote call to setId(int)");
			if(impl != null)
			{
				impl.get().setId(id);
				return;
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					remoteIPersistable.setId(id);
					return;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for setId(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		/**
		 * Reads the IMetadata binder in slot 2. On failure the result is null rather than an empty
		 * list, so callers iterating the keys from another process must check for null first.
		 */
		public final List<String> getMetadataKeys()
		{
			logger.debug("remote call to getMetadataKeys()");
			if(impl != null)
			{
				return impl.get().getMetadataKeys();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					List<java.lang.String> _result = null;
					_result = remoteIMetadata.getMetadataKeys();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for getMetadataKeys()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		public final String getMetadataValue(String key)
		{
			logger.debug("remote call to getMetadataValue(String)");
			if(impl != null)
			{
				return impl.get().getMetadataValue(key);
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					java.lang.String _result = null;
					_result = remoteIMetadata.getMetadataValue(key);
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for getMetadataValue(String)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		/**
		 * From here to the end, each getter belongs to ITrackStyle and goes through
		 * remoteITrackStyle in slot 4. A value set through remoteMe and read here crosses two
		 * different binders to reach the same host object.
		 */
		public final boolean isFadedOverTime()
		{
			logger.debug("remote call to isFadedOverTime()");
			if(impl != null)
			{
				return impl.get().isFadedOverTime();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteITrackStyle.isFadedOverTime();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for isFadedOverTime()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final boolean isShowingHeading()
		{
			logger.debug("remote call to isShowingHeading()");
			if(impl != null)
			{
				return impl.get().isShowingHeading();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteITrackStyle.isShowingHeading();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for isShowingHeading()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final long getTimeThreshold()
		{
			logger.debug("remote call to getTimeThreshold()");
			if(impl != null)
			{
				return impl.get().getTimeThreshold();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					// The local starts at -1L but is overwritten by the reply. After a caught
					// RemoteException the trailing int -1 is returned instead, widened to the same
					// -1L.
					long _result = -1L;
					_result = remoteITrackStyle.getTimeThreshold();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for getTimeThreshold()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		/**
		 * A separate ITrackStyle query from hasDefinedTimeThreshold, which uses slot 0. A false
		 * here may come from the host or from a failed call.
		 */
		public final boolean hasTimeThreshold()
		{
			logger.debug("remote call to hasTimeThreshold()");
			if(impl != null)
			{
				return impl.get().hasTimeThreshold();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteITrackStyle.hasTimeThreshold();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for hasTimeThreshold()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final boolean isGlyphLinkedToTrackSize()
		{
			logger.debug("remote call to isGlyphLinkedToTrackSize()");
			if(impl != null)
			{
				return impl.get().isGlyphLinkedToTrackSize();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteITrackStyle.isGlyphLinkedToTrackSize();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for isGlyphLinkedToTrackSize()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final int getGlyphConstantSize()
		{
			logger.debug("remote call to getGlyphConstantSize()");
			if(impl != null)
			{
				return impl.get().getGlyphConstantSize();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					int _result = -1;
					_result = remoteITrackStyle.getGlyphConstantSize();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for getGlyphConstantSize()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		public final boolean isGlyphLinkedToTrackOpacity()
		{
			logger.debug("remote call to isGlyphLinkedToTrackOpacity()");
			if(impl != null)
			{
				return impl.get().isGlyphLinkedToTrackOpacity();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteITrackStyle.isGlyphLinkedToTrackOpacity();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for isGlyphLinkedToTrackOpacity()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final boolean isGlyphLinkedToHeading()
		{
			logger.debug("remote call to isGlyphLinkedToHeading()");
			if(impl != null)
			{
				return impl.get().isGlyphLinkedToHeading();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteITrackStyle.isGlyphLinkedToHeading();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for isGlyphLinkedToHeading()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final boolean isSnappedToSurface()
		{
			logger.debug("remote call to isSnappedToSurface()");
			if(impl != null)
			{
				return impl.get().isSnappedToSurface();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteITrackStyle.isSnappedToSurface();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for isSnappedToSurface()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final TrackShape getTrackShape()
		{
			logger.debug("remote call to getTrackShape()");
			if(impl != null)
			{
				return impl.get().getTrackShape();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					TrackShape _result = null;
					_result = remoteITrackStyle.getTrackShape();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for getTrackShape()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		public final boolean isTrackShapeLinkedToHeading()
		{
			logger.debug("remote call to isTrackShapeLinkedToHeading()");
			if(impl != null)
			{
				return impl.get().isTrackShapeLinkedToHeading();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteITrackStyle.isTrackShapeLinkedToHeading();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for isTrackShapeLinkedToHeading()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final int getTrackShapeConstantColor()
		{
			logger.debug("remote call to getTrackShapeConstantColor()");
			if(impl != null)
			{
				return impl.get().getTrackShapeConstantColor();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					int _result = -1;
					_result = remoteITrackStyle.getTrackShapeConstantColor();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for getTrackShapeConstantColor()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		public final float getTrackShapeConstantOpacity()
		{
			logger.debug("remote call to getTrackShapeConstantOpacity()");
			if(impl != null)
			{
				return impl.get().getTrackShapeConstantOpacity();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					// -1F is assigned and then overwritten by the reply. On failure only the
					// trailing return -1 is seen, where the int -1 becomes -1.0f.
					float _result = -1F;
					_result = remoteITrackStyle.getTrackShapeConstantOpacity();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for getTrackShapeConstantOpacity()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		public final int getTrackShapeConstantSize()
		{
			logger.debug("remote call to getTrackShapeConstantSize()");
			if(impl != null)
			{
				return impl.get().getTrackShapeConstantSize();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					int _result = -1;
					_result = remoteITrackStyle.getTrackShapeConstantSize();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for getTrackShapeConstantSize()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		public final Bitmap getGlyphResource()
		{
			logger.debug("remote call to getGlyphResource()");
			if(impl != null)
			{
				return impl.get().getGlyphResource();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					Bitmap _result = null;
					// Across processes, the returned Bitmap is built from the reply data, so
					// changing it does not change the host's glyph. A failed call yields null.
					_result = remoteITrackStyle.getGlyphResource();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for getGlyphResource()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		public final float getGlyphConstantOpacity()
		{
			logger.debug("remote call to getGlyphConstantOpacity()");
			if(impl != null)
			{
				return impl.get().getGlyphConstantOpacity();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					float _result = -1F;
					_result = remoteITrackStyle.getGlyphConstantOpacity();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for getGlyphConstantOpacity()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		public final VerticalAlignment getGlyphVerticalAlignment()
		{
			logger.debug("remote call to getGlyphVerticalAlignment()");
			if(impl != null)
			{
				return impl.get().getGlyphVerticalAlignment();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					VerticalAlignment _result = null;
					_result = remoteITrackStyle.getGlyphVerticalAlignment();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for getGlyphVerticalAlignment()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		public final double getGlyphVerticalOffset()
		{
			logger.debug("remote call to getGlyphVerticalOffset()");
			if(impl != null)
			{
				return impl.get().getGlyphVerticalOffset();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					// Both the starting local and the trailing return are -1, read as -1.0 for
					// this double.
					double _result = -1;
					_result = remoteITrackStyle.getGlyphVerticalOffset();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for getGlyphVerticalOffset()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		public final boolean isVisible()
		{
			logger.debug("remote call to isVisible()");
			if(impl != null)
			{
				return impl.get().isVisible();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					boolean _result = false;
					_result = remoteITrackStyle.isVisible();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for isVisible()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		public final double getElevationThreshold()
		{
			logger.debug("remote call to getElevationThreshold()");
			if(impl != null)
			{
				return impl.get().getElevationThreshold();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					double _result = -1;
					_result = remoteITrackStyle.getElevationThreshold();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for getElevationThreshold()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		/**
		 * BucketMode and Groupability both return null after a failed call, like getTrackShape and
		 * getGlyphVerticalAlignment. Every enum-valued getter in Remote therefore needs a null
		 * check by callers in another process.
		 */
		public final BucketMode getBucketMode()
		{
			logger.debug("remote call to getBucketMode()");
			if(impl != null)
			{
				return impl.get().getBucketMode();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					BucketMode _result = null;
					_result = remoteITrackStyle.getBucketMode();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for getBucketMode()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		public final Groupability getGroupability()
		{
			logger.debug("remote call to getGroupability()");
			if(impl != null)
			{
				return impl.get().getGroupability();
			}
			try
			{
				{
					ParcelCache.setRemotePid(getHostPID());
					Groupability _result = null;
					_result = remoteITrackStyle.getGroupability();
					return _result;
				}
			} catch(RemoteException e)
			{
				logger.error("Remote call failed for getGroupability()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
	}

	/**
	 * Factory hook for building Remote from a parcel. An implementation passed to setUnmarshaller
	 * must consume the parcel in the same order as the protected Parcel constructor, since
	 * writeToParcel on the host fixes that layout: two ints, then six binders.
	 */
	interface ITrackStyleDefinitionUnmarshaller
	{
		ITrackStyleDefinition.Remote newInstance(Parcel source);
	}
}
