/*
 * Defines the map-object contract (text keys plus accessors) and a Binder bridge,
 * IMapObject.Remote, that lets one process use a map object held by another. In the hosting
 * process, getInstance wraps an implementation in a Remote that keeps only a weak reference to it.
 * The first writeToParcel then builds two binders: an IRemoteMapObjectStub that passes each call
 * to the implementation, and an IRemotePersistable for getId and setId. It writes them after the
 * host PID and identity hash. A receiving process rebuilds a Remote from those values through
 * CREATOR and the replaceable unmarshaller, and that Remote's methods send calls over the binders
 * while ParcelCache holds the host PID. Failures (any Throwable on the stub side, RemoteException
 * on the calling side) are logged and become false, null or -1, while the listener and
 * property-message methods throw instead of crossing processes.
 */
package gov.welvovel.api.mapobject;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.IRaptorPropertyMessage;
import gov.welvovel.api.persist.IMapObjectState;
import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.commons.constants.State;
import gov.welvovel.platform.tracks.BucketMode;
import gov.welvovel.remote.mapobject.IRemoteMapObject;
import gov.welvovel.remote.persist.IRemotePersistable;

import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Besides its own members, every implementation also carries IPersistable's getId and setId, which
 * IMapObject.Remote sends over its second binder rather than the one used for the methods declared
 * here.
 */
public interface IMapObject extends IPersistable
{
    /**
     * Each String constant below is a fixed text key, and code that compares keys compares these
     * values, not the constant names; for example OLDEST_COMMUNICATION_TIME carries the text
     * "OLDEST_RECENT_COMMUNICATION_TIME", so a match must use that exact text.
     */
    public final static String NAME = "Name";
	/**
	 * Worked in long arithmetic: 3 × 60 × 1000 = 180000, which is three minutes when read as
	 * milliseconds; the L suffixes keep the product a long from the first multiplication.
	 */
	public static final long DEFAULT_TRACKS_TIME_THRESHOLD = 3L * 60L * 1000L;
	public static final String KEEP_IN_VIEW = "KEEP_IN_VIEW";
	
    public final static String DESCRIPTION = "Description";
    public final static String HIGHEST_STATE = "Highest State";
    public final static String BUCKET_MODE = "Bucket Mode";
    public final static String ICON = "Icon";
    public final static String ICON_SCALE = "Icon Scale";
    public final static String INFO = "Info Text";
    public final static String VISIBILITY = "Visibility";
    public final static String LOCATION = "Location";
    public final static String DEFAULT_TRACK_COLOR = "Default Track Color";
    
    public final static String CONNECTING_LINE = "Connecting Line";
    public final static String CONNECTING_LINE_VISIBILITY = "Connecting Line Visibility";
    public final static String SNAP_ICON_TO_SURFACE = "Snap Icon to Surface";
    public final static String MOST_RECENT_COMMUNICATION_TIME = "MOST_RECENT_COMMUNICATION_TIME";
    public final static String OLDEST_COMMUNICATION_TIME = "OLDEST_RECENT_COMMUNICATION_TIME";
    public final static String TRACK_STYLE = "Track Style";
    public final static String SECURITY_FILTER_LEVEL = "Security Filter Level"; 
    public final static String ALLOW_DEVICE_CONTAINMENT = "ALLOW_DEVICE_CONTAINMENT";
    public final static String ALLOW_DRAG = "Allow Dragging of Map Obejct";
	public final static String CENTER_ON = "CENTER_ON";
    
    /**
     * IMapObject.Remote throws RuntimeException for this method and for the six listener
     * add/remove methods that follow, so a map object reached from another process can't have
     * listeners attached or detached through the bridge; they only work on the implementation
     * itself.
     */
    public String getPropertyChangeStructureName();
    public void addPropertyChangeListener(PropertyChangeListener pcl);
    public void addPropertyChangeListener(PropertyChangeListener pcl, String property);
    public void addPropertyChangeListener(PropertyChangeListener pcl, List<String> propertyNames);
    public void removePropertyChangeListener(PropertyChangeListener pcl);
    public void removePropertyChangeListener(PropertyChangeListener pcl, String property);
    public void removePropertyChangeListener(PropertyChangeListener pcl, List<String> propertyNames);

    public void setName(String name);

    public void setVisible(boolean visible);
    
    /**
     * Across processes the boolean is produced in the hosting process and carried back; when the
     * binder call fails, or the implementation throws inside the stub, the caller receives false
     * instead.
     */
    public boolean setLocation(ILocation location, long transmissionTime, boolean forceFire);
    
    /**
     * Forwarded like setLocation: the stub and the calling side both turn a failure into false,
     * and the message argument is marshalled while ParcelCache holds the host PID.
     */
    public boolean setLocationFromRemote(IRaptorDataMessage message);

    public ILocation getLocation();

    public void setDescription(String desc);

    public String getName();

    public String getDescription();

    /**
     * Bitmaps returned here travel back over the binder when the object is remote; a failure on
     * either side yields null rather than an exception.
     */
    public Bitmap getIconImage();

    public Bitmap getSizedIcon(int sizePixels);

    public void setDisplayableType(String displayableType);

    public String getDisplayableType();

    public String getInfoText();

    public void setInfoText(String infoString);

    public String getKey();

    public String getFamily();

    public String getType();

    public String getUnitID();

    public void setUnitID(String unitID);

    public void setGroupName(String groupName);

    public void setBucketMode(BucketMode bucketMode);

    public String getGroupName();

    public void setIconImage(String imageURIString,Bitmap image);

    public void setIconScale(double scale);

    public double getIconScale();

    public BucketMode getBucketMode();

    public void initializeIcons();

    public void setSnapIconToSurface(boolean snapIcon);

    public boolean isSnapIconToSurface();

    public boolean supportsSnapIconToSurface();

    /**
     * Through the bridge a failure inside the implementation is only logged in the hosting
     * process, so the caller returns normally whether or not the shutdown completed.
     */
    public void shutdown();

    public void setHighestState(State s);

    public State getHighestState();

    public void setHasHeading(boolean hasHeading);

    public void setHasElevation(boolean hasElevation);

    /**
     * Both the list and single-structure getters return null from the bridge when the call fails,
     * so callers that use a remote object should be ready for null rather than an empty list.
     */
    public List<IRaptorDataStructure> getRaptorDataStructures();

    public IRaptorDataStructure getRaptorDataStructure(String structureName);

    /**
     * IMapObject.Remote throws RuntimeException for createRaptorPropertyMessage, updateProperties
     * and getFullStatePropertyMessage; by contrast createRaptorDataMessage and
     * createLocationDataMessage are forwarded to the hosting process.
     */
    public IPrePersistRaptorPropertyMessage createRaptorPropertyMessage();

    public IPrePersistRaptorDataMessage createRaptorDataMessage(String structureName);

    public IPrePersistRaptorDataMessage createLocationDataMessage();

    public void updateProperties(IRaptorPropertyMessage rpm);

    public IPrePersistRaptorPropertyMessage getFullStatePropertyMessage();

    public void addStructure(IRaptorDataStructure structure);

    public void setCenteredOn(boolean centeron);

    public boolean isCenteredOn();

    public void setKeepInView(boolean keepInView);

    public boolean isKeepInView();

    public void setAllowDrag(boolean bDragOn);
    public boolean isAllowDrag();
    
    public boolean isAllowDeviceToBeContainer();
    public void  setAllowDeviceToBeContainer(boolean allowDeviceContainment);
    
    public List<IMapObjectProxy> getMapObjectProxies();

    public void addMapObjectProxy(IMapObjectProxy mop);

    public IMapEntity getMapentity();

    public boolean isVisible();

    /**
     * Across processes -1 is the value delivered when the call fails, on the stub side and on the
     * calling side alike.
     */
    public int getDefaultTrackColor();

    public void setDefaultTrackColor(int defaultTrackColor);

    /**
     * Both communication-time getters report -1 through the bridge when the call fails on either
     * side.
     */
    public long getMostRecentCommunicationTime();

    public long getOldestCommunicationTime();
    
    public boolean hasHeading();

    public boolean hasElevation();

    public IMapObjectProxy getCurrentMOP();

    public boolean inPlaybackMode();

    public void setPlaybackMode(boolean playback);

    public List<IGenericStructure> getAllDataStructures();
    
    public String getOwnerID();
    public void setOwnerID(String ownerID);
    /**
     * Through the bridge this goes over the map-object binder, while the getId and setId it
     * presumably relates to go over the separate persistable binder.
     */
    public void resetId();
    
    /**
     * Owner, state and track info don't cross processes as the plain interfaces: the stub hands
     * out IMapObjectOwner.Remote, IMapObjectState.Remote and ITrackInfo.Remote wrappers, and the
     * calling side unwraps them with getLocalInterface before returning.
     */
    public IMapObjectOwner getOwnerObject();
    public IMapObjectOwner getOwner();
    public void setOwner(IMapObjectOwner owner);
    
    public boolean supportsPublish();

	public IMapObjectState getState();
		
	/**
	 * When called on IMapObject.Remote the argument is wrapped with IMapObject.Remote.getInstance
	 * before being sent, and the stub unwraps it again with getLocalInterface.
	 */
	public void addOwnedMapObject(IMapObject mo);
	public ITrackInfo getTrackInfo();

	public void setDefaultPreferencesTab(String title);
    public String getDefaultPreferencesTab();
    
    /**
     * Factory turning an incoming Parcel into an IMapObject.Remote; CREATOR and unmarshall both
     * call whichever instance setUnmarshaller installed last, or defaultUnmarshaller if none was
     * set.
     */
    static interface IMapObjectUnmarshaller {
    	IMapObject.Remote newInstance(Parcel source);
    }
    
    /**
     * One Remote stands for one implementation object, identified by hostPID plus identityHash. In
     * the hosting process it starts with impl set and no binders; after its first writeToParcel it
     * holds remoteMe and remoteIPersistable and impl is null. In other processes it is built from
     * a Parcel and only ever holds the binders, forwarding each supported call through them.
     */
    static class Remote implements Parcelable, IMapObject, IRemoteAPI<IMapObject> {
    	
    	/**
    	 * Server half of the bridge, living in the hosting process: each incoming binder call is
    	 * passed to rpcInterface, and any Throwable is caught and logged so nothing from the
    	 * implementation is thrown back across the binder. The caller instead receives false, null
    	 * or -1 depending on the return type, the same defaults the calling side uses for a
    	 * RemoteException.
    	 */
    	private final static class IRemoteMapObjectStub extends IRemoteMapObject.Stub {

    		/**
    		 * Held strongly, so the implementation stays reachable for as long as this stub is,
    		 * unlike Remote.impl, which is a WeakReference.
    		 */
    		private final IMapObject rpcInterface;
    		/**
    		 * The Remote that was being parceled when writeToParcel built this stub through
    		 * createBinder.
    		 */
    		private final IMapObject.Remote remoteContainer;

    		public IRemoteMapObjectStub(final IMapObject rpcInterface, final IMapObject.Remote remote) {
    			this.rpcInterface = rpcInterface;
    			this.remoteContainer = remote;
    		}

    		@Override
    		public final void resetId() throws RemoteException {
    			try {
					// Any Throwable, including Errors, is swallowed here after logging, so the
					// remote caller's void call returns normally even if the implementation
					// failed.
					rpcInterface.resetId();
				} catch (final Throwable e) {
					logger.error("resetId() failed", e);
				}
    		}

    		@Override
    		public final void setVisible(final boolean visible) throws RemoteException {
    			try {
					rpcInterface.setVisible(visible);
				} catch (final Throwable e) {
					logger.error("setVisible(boolean) failed", e);
				}
    		}

    		@Override
    		public final boolean setLocation(final ILocation location, final long transmissionTime, final boolean forceFire) throws RemoteException {
    			// retval starts at false, so a Throwable from the implementation sends back false,
    			// the same value as a false result from the implementation itself.
    			boolean retval = false;
    			try {
					retval = rpcInterface.setLocation(location, transmissionTime, forceFire);
				} catch (final Throwable e) {
					logger.error("setLocation(ILocation, long, boolean) failed", e);
				}
				return retval;
    		}

    		@Override
    		public final boolean setLocationFromRemote(final IRaptorDataMessage message) throws RemoteException {
    			boolean retval = false;
    			try {
					retval = rpcInterface.setLocationFromRemote(message);
				} catch (final Throwable e) {
					logger.error("setLocationFromRemote(IRaptorDataMessage) failed", e);
				}
				return retval;
    		}

    		@Override
    		public final ILocation getLocation() throws RemoteException {
    			// Null is the fallback when the implementation throws, and also what the
    			// implementation itself may return, so the caller sees one value for both.
    			ILocation retval = null;
    			try {
					retval = rpcInterface.getLocation();
				} catch (final Throwable e) {
					logger.error("getLocation() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final void setDescription(final String desc) throws RemoteException {
    			try {
					rpcInterface.setDescription(desc);
				} catch (final Throwable e) {
					logger.error("setDescription(String) failed", e);
				}
    		}

    		@Override
    		public final void setName(final String name) throws RemoteException {
    			try {
					rpcInterface.setName(name);
				} catch (final Throwable e) {
					logger.error("setName(String) failed", e);
				}
    		}

    		@Override
    		public final String getName() throws RemoteException {
    			String retval = null;
    			try {
					retval = rpcInterface.getName();
				} catch (final Throwable e) {
					logger.error("getName() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final String getDescription() throws RemoteException {
    			String retval = null;
    			try {
					retval = rpcInterface.getDescription();
				} catch (final Throwable e) {
					logger.error("getDescription() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final Bitmap getIconImage() throws RemoteException {
    			Bitmap retval = null;
    			try {
					// The Bitmap returned by the implementation is written into the binder reply;
					// when the implementation throws, null is sent instead.
					retval = rpcInterface.getIconImage();
				} catch (final Throwable e) {
					logger.error("getIconImage() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final Bitmap getSizedIcon(final int sizePixels) throws RemoteException {
    			Bitmap retval = null;
    			try {
					retval = rpcInterface.getSizedIcon(sizePixels);
				} catch (final Throwable e) {
					logger.error("getSizedIcon(int) failed", e);
				}
				return retval;
    		}

    		@Override
    		public final void setDisplayableType(final String displayableType) throws RemoteException {
    			try {
					rpcInterface.setDisplayableType(displayableType);
				} catch (final Throwable e) {
					logger.error("setDisplayableType(String) failed", e);
				}
    		}

    		@Override
    		public final String getDisplayableType() throws RemoteException {
    			String retval = null;
    			try {
					retval = rpcInterface.getDisplayableType();
				} catch (final Throwable e) {
					logger.error("getDisplayableType() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final String getInfoText() throws RemoteException {
    			String retval = null;
    			try {
					retval = rpcInterface.getInfoText();
				} catch (final Throwable e) {
					logger.error("getInfoText() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final void setInfoText(final String infoString) throws RemoteException {
    			try {
					rpcInterface.setInfoText(infoString);
				} catch (final Throwable e) {
					logger.error("setInfoText(String) failed", e);
				}
    		}

    		@Override
    		public final String getKey() throws RemoteException {
    			String retval = null;
    			try {
					retval = rpcInterface.getKey();
				} catch (final Throwable e) {
					logger.error("getKey() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final String getFamily() throws RemoteException {
    			String retval = null;
    			try {
					retval = rpcInterface.getFamily();
				} catch (final Throwable e) {
					logger.error("getFamily() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final String getType() throws RemoteException {
    			String retval = null;
    			try {
					retval = rpcInterface.getType();
				} catch (final Throwable e) {
					logger.error("getType() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final String getUnitID() throws RemoteException {
    			String retval = null;
    			try {
					retval = rpcInterface.getUnitID();
				} catch (final Throwable e) {
					logger.error("getUnitID() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final void setUnitID(final String unitID) throws RemoteException {
    			try {
					rpcInterface.setUnitID(unitID);
				} catch (final Throwable e) {
					logger.error("setUnitID(String) failed", e);
				}
    		}

    		@Override
    		public final void setGroupName(final String groupName) throws RemoteException {
    			try {
					rpcInterface.setGroupName(groupName);
				} catch (final Throwable e) {
					logger.error("setGroupName(String) failed", e);
				}
    		}

    		@Override
    		public final void setBucketMode(final BucketMode bucketMode) throws RemoteException {
    			try {
					rpcInterface.setBucketMode(bucketMode);
				} catch (final Throwable e) {
					logger.error("setBucketMode(BucketMode) failed", e);
				}
    		}

    		@Override
    		public final String getGroupName() throws RemoteException {
    			String retval = null;
    			try {
					retval = rpcInterface.getGroupName();
				} catch (final Throwable e) {
					logger.error("getGroupName() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final void setIconImage(final String imageURIString, final Bitmap image) throws RemoteException {
    			try {
					rpcInterface.setIconImage(imageURIString, image);
				} catch (final Throwable e) {
					logger.error("setIconImage(String, Bitmap) failed", e);
				}
    		}

    		@Override
    		public final void setIconScale(final double scale) throws RemoteException {
    			try {
					rpcInterface.setIconScale(scale);
				} catch (final Throwable e) {
					logger.error("setIconScale(double) failed", e);
				}
    		}

    		@Override
    		public final double getIconScale() throws RemoteException {
    			// -1 is the value sent back when the implementation throws; the calling side's
    			// getIconScale also falls back to -1 on a RemoteException, so both failure paths
    			// look the same to the caller.
    			double retval = -1;
    			try {
					retval = rpcInterface.getIconScale();
				} catch (final Throwable e) {
					logger.error("getIconScale() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final BucketMode getBucketMode() throws RemoteException {
    			BucketMode retval = null;
    			try {
					// A Throwable from the implementation results in a null BucketMode rather than
					// any enum constant.
					retval = rpcInterface.getBucketMode();
				} catch (final Throwable e) {
					logger.error("getBucketMode() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final void initializeIcons() throws RemoteException {
    			try {
					rpcInterface.initializeIcons();
				} catch (final Throwable e) {
					logger.error("initializeIcons() failed", e);
				}
    		}

    		@Override
    		public final void setSnapIconToSurface(final boolean snapIcon) throws RemoteException {
    			try {
					rpcInterface.setSnapIconToSurface(snapIcon);
				} catch (final Throwable e) {
					logger.error("setSnapIconToSurface(boolean) failed", e);
				}
    		}

    		@Override
    		public final boolean isSnapIconToSurface() throws RemoteException {
    			boolean retval = false;
    			try {
					retval = rpcInterface.isSnapIconToSurface();
				} catch (final Throwable e) {
					logger.error("isSnapIconToSurface() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final boolean supportsSnapIconToSurface() throws RemoteException {
    			boolean retval = false;
    			try {
					retval = rpcInterface.supportsSnapIconToSurface();
				} catch (final Throwable e) {
					logger.error("supportsSnapIconToSurface() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final void shutdown() throws RemoteException {
    			try {
					// Even a failed shutdown of the implementation returns normally to the remote
					// caller; the only trace is the error logged in the hosting process.
					rpcInterface.shutdown();
				} catch (final Throwable e) {
					logger.error("shutdown() failed", e);
				}
    		}

    		@Override
    		public final void setHighestState(final State s) throws RemoteException {
    			try {
					rpcInterface.setHighestState(s);
				} catch (final Throwable e) {
					logger.error("setHighestState(State) failed", e);
				}
    		}

    		@Override
    		public final State getHighestState() throws RemoteException {
    			State retval = null;
    			try {
					retval = rpcInterface.getHighestState();
				} catch (final Throwable e) {
					logger.error("getHighestState() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final void setHasHeading(final boolean hasHeading) throws RemoteException {
    			try {
					rpcInterface.setHasHeading(hasHeading);
				} catch (final Throwable e) {
					logger.error("setHasHeading(boolean) failed", e);
				}
    		}

    		@Override
    		public final void setHasElevation(final boolean hasElevation) throws RemoteException {
    			try {
					rpcInterface.setHasElevation(hasElevation);
				} catch (final Throwable e) {
					logger.error("setHasElevation(boolean) failed", e);
				}
    		}

    		@Override
    		public final List<IRaptorDataStructure> getRaptorDataStructures() throws RemoteException {
    			List<IRaptorDataStructure> retval = null;
    			try {
					// The list is returned exactly as the implementation gives it, and null goes
					// back when the implementation throws.
					retval = rpcInterface.getRaptorDataStructures();
				} catch (final Throwable e) {
					logger.error("getRaptorDataStructures() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final IRaptorDataStructure getRaptorDataStructure(final String structureName) throws RemoteException {
    			IRaptorDataStructure retval = null;
    			try {
					retval = rpcInterface.getRaptorDataStructure(structureName);
				} catch (final Throwable e) {
					logger.error("getRaptorDataStructure(String) failed", e);
				}
				return retval;
    		}

    		@Override
    		public final IPrePersistRaptorDataMessage createRaptorDataMessage(final String structureName) throws RemoteException {
    			IPrePersistRaptorDataMessage retval = null;
    			try {
					retval = rpcInterface.createRaptorDataMessage(structureName);
				} catch (final Throwable e) {
					logger.error("createRaptorDataMessage(String) failed", e);
				}
				return retval;
    		}

    		@Override
    		public final IPrePersistRaptorDataMessage createLocationDataMessage() throws RemoteException {
    			IPrePersistRaptorDataMessage retval = null;
    			try {
					retval = rpcInterface.createLocationDataMessage();
				} catch (final Throwable e) {
					logger.error("createLocationDataMessage() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final void addStructure(final IRaptorDataStructure structure) throws RemoteException {
    			try {
					rpcInterface.addStructure(structure);
				} catch (final Throwable e) {
					logger.error("addStructure(IRaptorDataStructure) failed", e);
				}
    		}

    		@Override
    		public final List<IMapObjectProxy> getMapObjectProxies() throws RemoteException {
    			List<IMapObjectProxy> retval = null;
    			try {
					retval = rpcInterface.getMapObjectProxies();
				} catch (final Throwable e) {
					logger.error("getMapObjectProxies() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final int getDefaultTrackColor() throws RemoteException {
    			// -1 marks failure here and on the calling side; an implementation returning -1 as
    			// a real colour produces the same reply.
    			int retval = -1;
    			try {
					retval = rpcInterface.getDefaultTrackColor();
				} catch (final Throwable e) {
					logger.error("getDefaultTrackColor() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final void setDefaultTrackColor(final int defaultTrackColor) throws RemoteException {
    			try {
					rpcInterface.setDefaultTrackColor(defaultTrackColor);
				} catch (final Throwable e) {
					logger.error("setDefaultTrackColor(int) failed", e);
				}
    		}

    		@Override
    		public final long getMostRecentCommunicationTime() throws RemoteException {
    			// Uses -1 as the failure value, as do getOldestCommunicationTime and the calling
    			// side's versions of both.
    			long retval = -1;
    			try {
					retval = rpcInterface.getMostRecentCommunicationTime();
				} catch (final Throwable e) {
					logger.error("getMostRecentCommunicationTime() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final boolean hasHeading() throws RemoteException {
    			boolean retval = false;
    			try {
					retval = rpcInterface.hasHeading();
				} catch (final Throwable e) {
					logger.error("hasHeading() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final boolean isVisible() throws RemoteException {
    			boolean retval = false;
    			try {
					retval = rpcInterface.isVisible();
				} catch (final Throwable e) {
					logger.error("isVisible() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final boolean isCenteredOn() throws RemoteException {
    			boolean retval = false;
    			try {
					retval = rpcInterface.isCenteredOn();
				} catch (final Throwable e) {
					logger.error("isCenteredOn() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final void setCenteredOn(final boolean centeron) throws RemoteException {
    			try {
					rpcInterface.setCenteredOn(centeron);
				} catch (final Throwable e) {
					logger.error("setCenteredOn(boolean) failed", e);
				}
    		}

    		@Override
    		public final boolean isKeepInView() throws RemoteException {
    			boolean retval = false;
    			try {
					retval = rpcInterface.isKeepInView();
				} catch (final Throwable e) {
					logger.error("isKeepInView() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final void setKeepInView(final boolean keepInView) throws RemoteException {
    			try {
					rpcInterface.setKeepInView(keepInView);
				} catch (final Throwable e) {
					logger.error("setKeepInView(boolean) failed", e);
				}
    		}

    		@Override
    		public final boolean isAllowDrag() throws RemoteException {
    			boolean retval = false;
    			try {
					retval = rpcInterface.isAllowDrag();
				} catch (final Throwable e) {
					logger.error("isAllowDrag() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final void setAllowDrag(final boolean bDragOn) throws RemoteException {
    			try {
					rpcInterface.setAllowDrag(bDragOn);
				} catch (final Throwable e) {
					logger.error("setAllowDrag(boolean) failed", e);
				}
    		}

    		@Override
    		public final boolean isAllowDeviceToBeContainer() throws RemoteException {
    			boolean retval = false;
    			try {
					retval = rpcInterface.isAllowDeviceToBeContainer();
				} catch (final Throwable e) {
					logger.error("isAllowDeviceToBeContainer() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final void setAllowDeviceToBeContainer(final boolean allowDeviceContainment) throws RemoteException {
    			try {
					rpcInterface.setAllowDeviceToBeContainer(allowDeviceContainment);
				} catch (final Throwable e) {
					logger.error("setAllowDeviceToBeContainer(boolean) failed", e);
				}
    		}

    		@Override
    		public final boolean hasElevation() throws RemoteException {
    			boolean retval = false;
    			try {
					retval = rpcInterface.hasElevation();
				} catch (final Throwable e) {
					logger.error("hasElevation() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final long getOldestCommunicationTime() throws RemoteException {
    			long retval = -1;
    			try {
					// Failure here yields -1, matching getMostRecentCommunicationTime.
					retval = rpcInterface.getOldestCommunicationTime();
				} catch (final Throwable e) {
					logger.error("getOldestCommunicationTime() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final List<IGenericStructure> getAllDataStructures() throws RemoteException {
    			List<IGenericStructure> retval = null;
    			try {
					retval = rpcInterface.getAllDataStructures();
				} catch (final Throwable e) {
					logger.error("getAllDataStructures() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final String getOwnerID() throws RemoteException {
    			String retval = null;
    			try {
					retval = rpcInterface.getOwnerID();
				} catch (final Throwable e) {
					logger.error("getOwnerID() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final void setOwnerID(final String ownerID) throws RemoteException {
    			try {
					rpcInterface.setOwnerID(ownerID);
				} catch (final Throwable e) {
					logger.error("setOwnerID(String) failed", e);
				}
    		}

    		@Override
    		public final void addMapObjectProxy(final IMapObjectProxy mop) throws RemoteException {
    			try {
					rpcInterface.addMapObjectProxy(mop);
				} catch (final Throwable e) {
					logger.error("addMapObjectProxy(IMapObjectProxy) failed", e);
				}
    		}

    		@Override
    		public final IMapEntity getMapentity() throws RemoteException {
    			IMapEntity retval = null;
    			try {
					retval = rpcInterface.getMapentity();
				} catch (final Throwable e) {
					logger.error("getMapentity() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final IMapObjectProxy getCurrentMOP() throws RemoteException {
    			IMapObjectProxy retval = null;
    			try {
					retval = rpcInterface.getCurrentMOP();
				} catch (final Throwable e) {
					logger.error("getCurrentMOP() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final boolean inPlaybackMode() throws RemoteException {
    			boolean retval = false;
    			try {
					retval = rpcInterface.inPlaybackMode();
				} catch (final Throwable e) {
					logger.error("inPlaybackMode() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final void setPlaybackMode(final boolean playback) throws RemoteException {
    			try {
					rpcInterface.setPlaybackMode(playback);
				} catch (final Throwable e) {
					logger.error("setPlaybackMode(boolean) failed", e);
				}
    		}

    		@Override
    		public final IMapObjectOwner.Remote getOwnerObject() throws RemoteException {
    			try {
					// The owner is wrapped with IMapObjectOwner.Remote.getInstance so the reply
					// matches the binder method's IMapObjectOwner.Remote return type; a null owner
					// stays null instead of being wrapped.
					final IMapObjectOwner result = rpcInterface.getOwnerObject();
					return result != null ? IMapObjectOwner.Remote.getInstance(result) : null;
    			} catch (final Throwable e) {
					logger.error("getOwnerObject() failed", e);
				}
				// Reached only when the implementation call or the wrapping threw, since the
				// successful path returns inside the try.
				return null;
    		}

    		@Override
    		public final IMapObjectOwner.Remote getOwner() throws RemoteException {
    			try {
					final IMapObjectOwner result = rpcInterface.getOwner();
					// Same wrapping as getOwnerObject, applied to the result of getOwner.
					return result != null ? IMapObjectOwner.Remote.getInstance(result) : null;
    			} catch (final Throwable e) {
					logger.error("getOwner() failed", e);
				}
				return null;
    		}

    		@Override
    		public final void setOwner(final IMapObjectOwner.Remote _owner) throws RemoteException {
    			// The incoming Remote is turned back into an IMapObjectOwner before the try block,
    			// so a Throwable from getLocalInterface here isn't caught by the catch below and
    			// would reach the binder layer.
    			final IMapObjectOwner owner = _owner == null ? null : _owner.getLocalInterface();
    			try {
					rpcInterface.setOwner(owner);
				} catch (final Throwable e) {
					logger.error("setOwner(IMapObjectOwner) failed", e);
				}
    		}

    		@Override
    		public final boolean supportsPublish() throws RemoteException {
    			boolean retval = false;
    			try {
					retval = rpcInterface.supportsPublish();
				} catch (final Throwable e) {
					logger.error("supportsPublish() failed", e);
				}
				return retval;
    		}

    		@Override
    		public final IMapObjectState.Remote getState() throws RemoteException {
    			try {
					final IMapObjectState result = rpcInterface.getState();
					// The state is wrapped with IMapObjectState.Remote.getInstance for the reply;
					// null stays null.
					return result != null ? IMapObjectState.Remote.getInstance(result) : null;
    			} catch (final Throwable e) {
					logger.error("getState() failed", e);
				}
				return null;
    		}

    		@Override
    		public final void addOwnedMapObject(final IMapObject.Remote _mo) throws RemoteException {
    			// getLocalInterface returns the real implementation when the argument's binder is
    			// a stub from this process and the Remote itself otherwise, so rpcInterface may
    			// receive a proxy for a map object hosted in yet another process.
    			final IMapObject mo = _mo == null ? null : _mo.getLocalInterface();
    			try {
					rpcInterface.addOwnedMapObject(mo);
				} catch (final Throwable e) {
					logger.error("addOwnedMapObject(IMapObject) failed", e);
				}
    		}

    		@Override
    		public final ITrackInfo.Remote getTrackInfo() throws RemoteException {
    			try {
					final ITrackInfo result = rpcInterface.getTrackInfo();
					// The track info is wrapped with ITrackInfo.Remote.getInstance for the reply;
					// null stays null.
					return result != null ? ITrackInfo.Remote.getInstance(result) : null;
    			} catch (final Throwable e) {
					logger.error("getTrackInfo() failed", e);
				}
				return null;
    		}

    		@Override
    		public final void setDefaultPreferencesTab(final String title) throws RemoteException {
    			try {
					rpcInterface.setDefaultPreferencesTab(title);
				} catch (final Throwable e) {
					logger.error("setDefaultPreferencesTab(String) failed", e);
				}
    		}

    		@Override
    		public final String getDefaultPreferencesTab() throws RemoteException {
    			String retval = null;
    			try {
					// Null is sent back both when no tab title is set and when the implementation
					// throws.
					retval = rpcInterface.getDefaultPreferencesTab();
				} catch (final Throwable e) {
					logger.error("getDefaultPreferencesTab() failed", e);
				}
				return retval;
    		}
    		
    		/**
    		 * Lets Remote.getLocalInterface reach the implementation directly when remoteMe is
    		 * this stub, skipping the binder.
    		 */
    		public IMapObject getLocalInterface() {
    			return rpcInterface;
    		}
    	}
    	
    	/**
    	 * Static in Remote and used by both Remote and IRemoteMapObjectStub, so all bridge logging
    	 * for map objects goes to one category.
    	 */
    	private static final Logger logger = Logger.getLogger(IMapObject.Remote.class);
    	/**
    	 * Static table linking implementations and their Remotes: getInstance looks entries up
    	 * with getRemote and adds them with addLocal, writeToParcel calls transitionToRemote once
    	 * the binders exist, and clearLiveImpls and cleanInstanceCache pass straight through to
    	 * clear and cleanImpls.
    	 */
    	private static final RemoteInstanceCache<IMapObject, IMapObject.Remote> instanceCache = new RemoteInstanceCache<IMapObject, IMapObject.Remote>();
    	/**
    	 * Default factory; it calls the protected Parcel constructor, so it always builds a plain
    	 * IMapObject.Remote.
    	 */
    	private static final IMapObject.IMapObjectUnmarshaller defaultUnmarshaller = new IMapObject.IMapObjectUnmarshaller() {
			@Override
			public IMapObject.Remote newInstance(final Parcel source) {
				return new IMapObject.Remote(source);
			}
    	};
    	/**
    	 * Package-visible and not final, so setUnmarshaller or code in this package can swap the
    	 * factory; together with the protected Parcel constructor this lets a subclass of Remote
    	 * be produced when parcels are read.
    	 */
    	static IMapObject.IMapObjectUnmarshaller unmarshaller = defaultUnmarshaller;

    	/**
    	 * Android's Parcel code uses this when reading a parcelable of this type; createFromParcel
    	 * defers to the current unmarshaller on every call, so a replaced factory applies to all
    	 * later reads.
    	 */
    	public static final Parcelable.Creator<IMapObject.Remote> CREATOR =
    			new Parcelable.Creator<IMapObject.Remote>() {
    	    			public IMapObject.Remote createFromParcel(final Parcel source) {
    			        	return unmarshaller.newInstance(source);
    			        }
    			        public IMapObject.Remote[] newArray(final int size) {
    	            		return new IMapObject.Remote[size];
    	            	}
    	    };
    	
        /**
         * PID of the process holding the implementation, set from android.os.Process.myPid() at
         * creation, written into every parcel and read back on the other side, so it stays the
         * host's PID wherever the Remote travels.
         */
        private final int hostPID;
        /**
         * System.identityHashCode of the implementation, taken in the hosting process. equals
         * compares it together with hostPID.
         */
        private final int identityHash;
        
        /**
         * Binder interface for the IMapObject calls: null in a Remote made by getInstance until
         * its first writeToParcel; otherwise either the IRemoteMapObjectStub built here or what
         * Stub.asInterface returned for a received binder.
         */
        private IRemoteMapObject remoteMe;
        /**
         * Binder interface for IPersistable's getId and setId, built and transported alongside
         * remoteMe as the second entry of the binder array.
         */
        private IRemotePersistable remoteIPersistable;

        /**
         * A weak reference, so this Remote doesn't keep the implementation reachable; it is
         * non-null only from creation by getInstance until the first writeToParcel.
         */
        private WeakReference<IMapObject> impl;
        
        /**
         * Called only from getInstance, after the cache lookup has found no existing Remote for
         * this implementation.
         */
        private Remote(final IMapObject rpcInterface) {
            this.impl = new WeakReference<IMapObject>(rpcInterface);
        	this.hostPID = android.os.Process.myPid();
        	// System.identityHashCode ignores any hashCode override in the implementation, so the
        	// value depends only on which object this is, not on its state.
        	this.identityHash = System.identityHashCode(rpcInterface);
        }
        
        /**
         * Reads in exactly the order writeToParcel writes: two ints, then a binder array whose
         * index 0 is the map-object binder and index 1 the persistable binder. impl is never
         * assigned here and stays null, so a Remote built this way skips the first-parcel branch
         * of writeToParcel and only forwards the binders it received.
         */
        protected Remote(final Parcel source) {
        	this.hostPID = source.readInt();
        	this.identityHash = source.readInt();
        	final IBinder[] binders = source.createBinderArray();
            remoteMe = IRemoteMapObject.Stub.asInterface(binders[0]);
            remoteIPersistable = IRemotePersistable.Stub.asInterface(binders[1]);
        }

		@Override
		public final int describeContents() {
			// 0 means the parcel content carries no file descriptors that need special handling.
			return 0;
		}

		@Override
		public final void writeToParcel(final Parcel dest, final int flags) {
			// The two header ints come first, matching the read order in the Parcel constructor;
			// changing one side without the other would shift every later field.
			dest.writeInt(this.hostPID);
			dest.writeInt(this.identityHash);
			final IBinder[] binders = new IBinder[2];
			// The first time a local instance is parceled, its binders are created and it moves to the remote cache
			if(this.impl != null) {
				// Both binders are built from the same implementation before impl is cleared, and
				// the map-object stub is given this Remote as its container.
				remoteMe = createBinder(impl.get(), this);
				remoteIPersistable = IPersistable.Remote.createBinder(impl.get(), null);
				instanceCache.transitionToRemote(impl.get(), this);
				// Clearing impl makes later writeToParcel calls skip this block and reuse the
				// existing binders, so parceling the same Remote again hands out the same binder
				// objects.
				this.impl = null;
			}
			// For a Remote read from a Parcel these are the binders it received, so passing it on
			// to a third process hands over the original host's binders rather than new ones.
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIPersistable.asBinder();
			dest.writeBinderArray(binders);
		}
		
		/**
		 * Equality uses identityHash and hostPID. Remotes for the same
		 * implementation therefore compare equal whichever process unmarshalled them.
		 */
		@Override
		public boolean equals(Object o) {
			// Example: a Remote with hostPID 1200 and identityHash 77 read in another process
			// equals the Remote with those values in the hosting process, even though one holds a
			// proxy and the other the stub.
			return o instanceof IMapObject.Remote && (((IMapObject.Remote)o).identityHash == this.identityHash)
					&& (((IMapObject.Remote)o).hostPID == this.hostPID);
		}

		@Override
		public int hashCode() {
			// Uses the same two fields as equals, so equal Remotes hash alike; for hostPID 1200
			// and identityHash 77 it gives 31 × 1200 + 77 = 37277, and large values wrap silently
			// in int arithmetic.
			return 31 * this.hostPID + this.identityHash;
		}
		
		/**
		 * Public so other code can build a stub for an implementation directly; writeToParcel
		 * calls it with the Remote being written as the second argument.
		 */
		public static final IRemoteMapObject createBinder(final IMapObject rpcInterface, final IMapObject.Remote remote) {
			return new IRemoteMapObjectStub(rpcInterface, remote);
		}

		@Override
		public final boolean isLocal() {
			// True only when remoteMe is an IRemoteMapObjectStub, meaning calls could reach the
			// implementation without a binder hop; a Remote made by getInstance but not yet
			// parceled still has a null remoteMe and reports false.
			return this.remoteMe instanceof IRemoteMapObjectStub;
		}
		
		@Override
		public final IMapObject getLocalInterface() {
			// Gives the real implementation when remoteMe is this process's stub and this Remote
			// otherwise, so the caller always gets a usable IMapObject; an unparceled local Remote
			// also returns itself because remoteMe is still null.
			return (this.remoteMe instanceof IRemoteMapObjectStub) ?
					((IRemoteMapObjectStub)this.remoteMe).getLocalInterface() : this;
		}

		@Override
		public final int getHostPID() {
			return this.hostPID;
		}
		
		@Override
		public final int getIdentityHash() {
			return this.identityHash;
		}
		
        public static final void setUnmarshaller(final IMapObject.IMapObjectUnmarshaller unmarshaller) {
        	// Affects every later CREATOR.createFromParcel and unmarshall call in this process;
        	// Remotes that were already built are left as they are.
        	IMapObject.Remote.unmarshaller = unmarshaller;
        }
        public static final IMapObject.Remote unmarshall(final Parcel source) {
        	// Same path as CREATOR.createFromParcel, for code that reads a Remote out of a Parcel
        	// by hand.
        	return unmarshaller.newInstance(source);
        }
        /**
         * Maps an IMapObject to the Remote used to send it across processes, reusing an existing
         * one where possible. Null gives null. An object that already is a Remote is returned
         * unchanged, so wrapping never nests. Otherwise instanceCache is asked first, and only
         * when it has nothing is a new Remote built and registered with addLocal, so a later call
         * for the same implementation can receive that Remote from getRemote instead of a fresh
         * one.
         */
        public static final Remote getInstance(final IMapObject rpcInterface) {
        	Remote remote;
        	if(rpcInterface == null) {
        		remote = null;
        	} else {
        		if(rpcInterface instanceof Remote) {
        			remote = (Remote)rpcInterface;
        		} else {
            		// The lookup comes before construction so one implementation keeps a single
            		// Remote and, once parceled, a single pair of binders.
            		remote = instanceCache.getRemote(rpcInterface);
            		if(remote == null) {
            			remote = new Remote(rpcInterface);
            			instanceCache.addLocal(rpcInterface, remote);
            		}
        		}
        	}
        	return remote;
        }
        public static final void clearLiveImpls() {
        	// Passes straight to instanceCache.clear; Remotes already handed out keep whatever
        	// fields they hold.
        	instanceCache.clear();
        }
        public static final void cleanInstanceCache() {
        	// Passes straight to instanceCache.cleanImpls.
        	instanceCache.cleanImpls();
        }
        	
		@Override
		public final void linkToDeath(final IBinder.DeathRecipient recipient, final int flags) throws RemoteException {
			// Registers on the map-object binder only, so it needs remoteMe to be set: a Remote
			// read from a Parcel, or a local one that has already been parceled.
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		@Override
		public final void unlinkToDeath(final IBinder.DeathRecipient recipient, final int flags) {
			// Removes a recipient from the same map-object binder that linkToDeath used.
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		@Override
		public final void resetId() {
    		// Pattern shared by the forwarding methods below: log at debug, store the host PID in
    		// ParcelCache, make the binder call, and clear the PID in finally so it is reset
    		// whether the call returns, throws RemoteException or throws something else. Only
    		// RemoteException is caught and logged; other runtime exceptions still propagate after
    		// the finally has run.
    		logger.debug("remote call to resetId()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.resetId();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for resetId()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}
		
		@Override
		public final void addPropertyChangeListener(final PropertyChangeListener pcl, final List<String> propertyNames) {
			// The stub has no counterpart for the listener methods; each of these six throws
			// RuntimeException at once, before anything is sent or any ParcelCache state is
			// touched.
			throw new RuntimeException("method addPropertyChangeListener isn't available to remote processes");
		}
		@Override
		public final void addPropertyChangeListener(final PropertyChangeListener pcl, final String property) {
			throw new RuntimeException("method addPropertyChangeListener isn't available to remote processes");
		}
		@Override
		public final void addPropertyChangeListener(final PropertyChangeListener pcl) {
			throw new RuntimeException("method addPropertyChangeListener isn't available to remote processes");
		}
		@Override
		public final void removePropertyChangeListener(final PropertyChangeListener pcl, final List<String> propertyNames) {
			throw new RuntimeException("method removePropertyChangeListener isn't available to remote processes");
		}
		@Override
		public final void removePropertyChangeListener(final PropertyChangeListener pcl, final String property) {
			throw new RuntimeException("method removePropertyChangeListener isn't available to remote processes");
		}
		@Override
		public final void removePropertyChangeListener(final PropertyChangeListener pcl) {
			throw new RuntimeException("method removePropertyChangeListener isn't available to remote processes");
		}
		
		@Override
		public final void setVisible(final boolean visible) {
    		logger.debug("remote call to setVisible(boolean)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setVisible(visible);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setVisible(boolean)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final boolean setLocation(final ILocation location, final long transmissionTime, final boolean forceFire) {
    		logger.debug("remote call to setLocation(ILocation, long, boolean)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The return value, including any result unmarshalling inside the binder call, is
				// produced before the finally clears the PID, so it all happens while ParcelCache
				// holds hostPID.
				return this.remoteMe.setLocation(location, transmissionTime, forceFire);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setLocation(ILocation, long, boolean)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			// Reached only after a RemoteException; false is the failure value, the same one the
			// stub sends when the implementation throws.
			return false;
		}

		@Override
		public final boolean setLocationFromRemote(final IRaptorDataMessage message) {
    		logger.debug("remote call to setLocationFromRemote(IRaptorDataMessage)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.setLocationFromRemote(message);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setLocationFromRemote(IRaptorDataMessage)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return false;
		}

		@Override
		public final ILocation getLocation() {
    		logger.debug("remote call to getLocation()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getLocation();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getLocation()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			// Null after a RemoteException, the same value the stub sends when the implementation
			// throws.
			return null;
		}

		@Override
		public final void setDescription(final String desc) {
    		logger.debug("remote call to setDescription(String)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setDescription(desc);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setDescription(String)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final void setName(final String name) {
    		logger.debug("remote call to setName(String)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setName(name);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setName(String)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final String getName() {
    		logger.debug("remote call to getName()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getName();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getName()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final String getDescription() {
    		logger.debug("remote call to getDescription()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getDescription();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getDescription()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final Bitmap getIconImage() {
    		logger.debug("remote call to getIconImage()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getIconImage();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getIconImage()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final Bitmap getSizedIcon(final int sizePixels) {
    		logger.debug("remote call to getSizedIcon(int)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getSizedIcon(sizePixels);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getSizedIcon(int)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final void setDisplayableType(final String displayableType) {
    		logger.debug("remote call to setDisplayableType(String)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setDisplayableType(displayableType);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setDisplayableType(String)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final String getDisplayableType() {
    		logger.debug("remote call to getDisplayableType()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getDisplayableType();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getDisplayableType()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final String getInfoText() {
    		logger.debug("remote call to getInfoText()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getInfoText();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getInfoText()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final void setInfoText(final String infoString) {
    		logger.debug("remote call to setInfoText(String)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setInfoText(infoString);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setInfoText(String)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final String getKey() {
    		logger.debug("remote call to getKey()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getKey();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getKey()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final String getFamily() {
    		logger.debug("remote call to getFamily()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getFamily();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getFamily()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final String getType() {
    		logger.debug("remote call to getType()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getType();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getType()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final String getUnitID() {
    		logger.debug("remote call to getUnitID()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getUnitID();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getUnitID()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final void setUnitID(final String unitID) {
    		logger.debug("remote call to setUnitID(String)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setUnitID(unitID);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setUnitID(String)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final void setGroupName(final String groupName) {
    		logger.debug("remote call to setGroupName(String)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setGroupName(groupName);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setGroupName(String)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final void setBucketMode(final BucketMode bucketMode) {
    		logger.debug("remote call to setBucketMode(BucketMode)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setBucketMode(bucketMode);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setBucketMode(BucketMode)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final String getGroupName() {
    		logger.debug("remote call to getGroupName()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getGroupName();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getGroupName()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final void setIconImage(final String imageURIString, final Bitmap image) {
    		logger.debug("remote call to setIconImage(String, Bitmap)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setIconImage(imageURIString, image);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setIconImage(String, Bitmap)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final void setIconScale(final double scale) {
    		logger.debug("remote call to setIconScale(double)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setIconScale(scale);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setIconScale(double)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final double getIconScale() {
    		logger.debug("remote call to getIconScale()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getIconScale();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getIconScale()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			// -1 after a RemoteException, matching the stub's fallback for getIconScale.
			return -1;
		}

		@Override
		public final BucketMode getBucketMode() {
    		logger.debug("remote call to getBucketMode()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getBucketMode();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getBucketMode()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final void initializeIcons() {
    		logger.debug("remote call to initializeIcons()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.initializeIcons();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for initializeIcons()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final void setSnapIconToSurface(final boolean snapIcon) {
    		logger.debug("remote call to setSnapIconToSurface(boolean)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setSnapIconToSurface(snapIcon);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setSnapIconToSurface(boolean)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final boolean isSnapIconToSurface() {
    		logger.debug("remote call to isSnapIconToSurface()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.isSnapIconToSurface();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for isSnapIconToSurface()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return false;
		}

		@Override
		public final boolean supportsSnapIconToSurface() {
    		logger.debug("remote call to supportsSnapIconToSurface()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.supportsSnapIconToSurface();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for supportsSnapIconToSurface()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return false;
		}

		@Override
		public final void shutdown() {
    		logger.debug("remote call to shutdown()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.shutdown();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for shutdown()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final void setHighestState(final State s) {
    		logger.debug("remote call to setHighestState(State)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setHighestState(s);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setHighestState(State)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final State getHighestState() {
    		logger.debug("remote call to getHighestState()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getHighestState();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getHighestState()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final void setHasHeading(final boolean hasHeading) {
    		logger.debug("remote call to setHasHeading(boolean)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setHasHeading(hasHeading);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setHasHeading(boolean)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final void setHasElevation(final boolean hasElevation) {
    		logger.debug("remote call to setHasElevation(boolean)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setHasElevation(hasElevation);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setHasElevation(boolean)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final List<IRaptorDataStructure> getRaptorDataStructures() {
    		logger.debug("remote call to getRaptorDataStructures()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getRaptorDataStructures();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getRaptorDataStructures()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final IRaptorDataStructure getRaptorDataStructure(final String structureName) {
    		logger.debug("remote call to getRaptorDataStructure(String)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getRaptorDataStructure(structureName);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getRaptorDataStructure(String)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final IPrePersistRaptorPropertyMessage createRaptorPropertyMessage() {
			// Not forwarded: it throws RuntimeException in the caller's process without contacting
			// the host.
			throw new RuntimeException("method createRaptorPropertyMessage isn't available to remote processes");
		}

		@Override
		public final String getPropertyChangeStructureName() {
			// Not forwarded: like the listener methods, it throws RuntimeException immediately.
			throw new RuntimeException("method getPropertyChangeStructureName isn't available to remote processes");
		}

		@Override
		public final IPrePersistRaptorDataMessage createRaptorDataMessage(final String structureName) {
    		logger.debug("remote call to createRaptorDataMessage(String)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Unlike createRaptorPropertyMessage, this one is forwarded, and the message the
				// host creates comes back through the binder reply.
				return this.remoteMe.createRaptorDataMessage(structureName);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for createRaptorDataMessage(String)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final IPrePersistRaptorDataMessage createLocationDataMessage() {
    		logger.debug("remote call to createLocationDataMessage()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.createLocationDataMessage();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for createLocationDataMessage()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final void updateProperties(final IRaptorPropertyMessage rpm) {
			// Not forwarded: property updates can only be applied to the implementation in its own
			// process.
			throw new RuntimeException("method updateProperties isn't available to remote processes");
		}

		@Override
		public final IPrePersistRaptorPropertyMessage getFullStatePropertyMessage() {
			// Not forwarded: it throws RuntimeException in the caller's process.
			throw new RuntimeException("method getFullStatePropertyMessage isn't available to remote processes");
		}

		@Override
		public final void addStructure(final IRaptorDataStructure structure) {
    		logger.debug("remote call to addStructure(IRaptorDataStructure)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.addStructure(structure);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for addStructure(IRaptorDataStructure)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final List<IMapObjectProxy> getMapObjectProxies() {
    		logger.debug("remote call to getMapObjectProxies()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getMapObjectProxies();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getMapObjectProxies()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final int getDefaultTrackColor() {
    		logger.debug("remote call to getDefaultTrackColor()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getDefaultTrackColor();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getDefaultTrackColor()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			// -1 after a RemoteException, matching the stub's fallback.
			return -1;
		}

		@Override
		public final void setDefaultTrackColor(final int defaultTrackColor) {
    		logger.debug("remote call to setDefaultTrackColor(int)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setDefaultTrackColor(defaultTrackColor);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setDefaultTrackColor(int)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final long getMostRecentCommunicationTime() {
    		logger.debug("remote call to getMostRecentCommunicationTime()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getMostRecentCommunicationTime();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getMostRecentCommunicationTime()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			// -1 after a RemoteException, as for getOldestCommunicationTime.
			return -1;
		}

		@Override
		public final boolean hasHeading() {
    		logger.debug("remote call to hasHeading()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.hasHeading();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for hasHeading()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return false;
		}

		@Override
		public final boolean isVisible() {
    		logger.debug("remote call to isVisible()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.isVisible();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for isVisible()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return false;
		}

		@Override
		public final boolean isCenteredOn() {
    		logger.debug("remote call to isCenteredOn()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.isCenteredOn();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for isCenteredOn()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return false;
		}

		@Override
		public final void setCenteredOn(final boolean centeron) {
    		logger.debug("remote call to setCenteredOn(boolean)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setCenteredOn(centeron);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setCenteredOn(boolean)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final boolean isKeepInView() {
    		logger.debug("remote call to isKeepInView()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.isKeepInView();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for isKeepInView()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return false;
		}

		@Override
		public final void setKeepInView(final boolean keepInView) {
    		logger.debug("remote call to setKeepInView(boolean)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setKeepInView(keepInView);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setKeepInView(boolean)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final boolean isAllowDrag() {
    		logger.debug("remote call to isAllowDrag()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.isAllowDrag();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for isAllowDrag()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return false;
		}

		@Override
		public final void setAllowDrag(final boolean bDragOn) {
    		logger.debug("remote call to setAllowDrag(boolean)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setAllowDrag(bDragOn);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setAllowDrag(boolean)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final boolean isAllowDeviceToBeContainer() {
    		logger.debug("remote call to isAllowDeviceToBeContainer()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.isAllowDeviceToBeContainer();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for isAllowDeviceToBeContainer()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return false;
		}

		@Override
		public final void setAllowDeviceToBeContainer(final boolean allowDeviceContainment) {
    		logger.debug("remote call to setAllowDeviceToBeContainer(boolean)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setAllowDeviceToBeContainer(allowDeviceContainment);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setAllowDeviceToBeContainer(boolean)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final boolean hasElevation() {
    		logger.debug("remote call to hasElevation()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.hasElevation();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for hasElevation()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return false;
		}

		@Override
		public final long getOldestCommunicationTime() {
    		logger.debug("remote call to getOldestCommunicationTime()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getOldestCommunicationTime();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getOldestCommunicationTime()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return -1;
		}

		@Override
		public final List<IGenericStructure> getAllDataStructures() {
    		logger.debug("remote call to getAllDataStructures()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getAllDataStructures();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getAllDataStructures()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final String getOwnerID() {
    		logger.debug("remote call to getOwnerID()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getOwnerID();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getOwnerID()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final void setOwnerID(final String ownerID) {
    		logger.debug("remote call to setOwnerID(String)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setOwnerID(ownerID);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setOwnerID(String)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final void addMapObjectProxy(final IMapObjectProxy mop) {
    		logger.debug("remote call to addMapObjectProxy(IMapObjectProxy)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.addMapObjectProxy(mop);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for addMapObjectProxy(IMapObjectProxy)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final IMapEntity getMapentity() {
    		logger.debug("remote call to getMapentity()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getMapentity();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getMapentity()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final IMapObjectProxy getCurrentMOP() {
    		logger.debug("remote call to getCurrentMOP()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getCurrentMOP();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getCurrentMOP()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final boolean inPlaybackMode() {
    		logger.debug("remote call to inPlaybackMode()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.inPlaybackMode();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for inPlaybackMode()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return false;
		}

		@Override
		public final void setPlaybackMode(final boolean playback) {
    		logger.debug("remote call to setPlaybackMode(boolean)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setPlaybackMode(playback);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setPlaybackMode(boolean)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final IMapObjectOwner getOwnerObject() {
    		logger.debug("remote call to getOwnerObject()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The reply arrives as IMapObjectOwner.Remote and is converted with its
				// getLocalInterface, undoing the wrapping the stub applied; a null reply stays
				// null.
				final IMapObjectOwner.Remote result = this.remoteMe.getOwnerObject();
				return result != null ? result.getLocalInterface(): null;
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getOwnerObject()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final IMapObjectOwner getOwner() {
    		logger.debug("remote call to getOwner()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				final IMapObjectOwner.Remote result = this.remoteMe.getOwner();
				return result != null ? result.getLocalInterface() : null;
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getOwner()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final void setOwner(final IMapObjectOwner owner) {
    		logger.debug("remote call to setOwner(IMapObjectOwner)");
    		try {
				// The owner is wrapped with IMapObjectOwner.Remote.getInstance to match the binder
				// method's parameter type before setRemotePid, and null is passed as null; the
				// wrapping is inside the try, so the finally still clears the PID if the call
				// fails.
				final IMapObjectOwner.Remote remote = owner == null ? null : IMapObjectOwner.Remote.getInstance(owner);
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setOwner(remote);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setOwner(IMapObjectOwner)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final boolean supportsPublish() {
    		logger.debug("remote call to supportsPublish()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.supportsPublish();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for supportsPublish()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return false;
		}

		@Override
		public final IMapObjectState getState() {
    		logger.debug("remote call to getState()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				final IMapObjectState.Remote result = this.remoteMe.getState();
				// The returned IMapObjectState.Remote is unwrapped with getLocalInterface; null
				// stays null.
				return result != null ? result.getLocalInterface() : null;
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getState()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final void addOwnedMapObject(final IMapObject mo) {
    		logger.debug("remote call to addOwnedMapObject(IMapObject)");
    		try {
				// Uses this class's own getInstance: a local map object gets, or reuses, a Remote,
				// and writing it into the call's parcel runs writeToParcel, which on first use
				// builds its binders and calls instanceCache.transitionToRemote.
				final IMapObject.Remote remote = mo == null ? null : IMapObject.Remote.getInstance(mo);
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.addOwnedMapObject(remote);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for addOwnedMapObject(IMapObject)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final ITrackInfo getTrackInfo() {
    		logger.debug("remote call to getTrackInfo()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				final ITrackInfo.Remote result = this.remoteMe.getTrackInfo();
				// The returned ITrackInfo.Remote is unwrapped with getLocalInterface; null stays
				// null.
				return result != null ? result.getLocalInterface() : null;
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getTrackInfo()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}

		@Override
		public final void setDefaultPreferencesTab(final String title) {
    		logger.debug("remote call to setDefaultPreferencesTab(String)");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setDefaultPreferencesTab(title);
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for setDefaultPreferencesTab(String)", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
		}

		@Override
		public final String getDefaultPreferencesTab() {
    		logger.debug("remote call to getDefaultPreferencesTab()");
    		try {
				ParcelCache.setRemotePid(this.getHostPID());
				return this.remoteMe.getDefaultPreferencesTab();
    		} catch(final RemoteException e) {
    			logger.error("Remote call failed for getDefaultPreferencesTab()", e);
    		} finally {
				ParcelCache.clearRemotePid();
    		}
			return null;
		}
		@Override
		public final int getId() {
			logger.debug("remote call to getId()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// getId and setId use remoteIPersistable, the second binder from the parcel, not
				// remoteMe; on a RemoteException getId gives -1.
				return this.remoteIPersistable.getId();
			} catch(final RemoteException e) {
				logger.error("Remote call failed for getId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final void setId(final int id) {
			logger.debug("remote call to setId(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Sent through the persistable binder like getId; a RemoteException is logged and
				// the new id may not have been applied in the hosting process.
				this.remoteIPersistable.setId(id);
			} catch(RemoteException e) {
				logger.error("Remote call failed for setId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
    }
}
