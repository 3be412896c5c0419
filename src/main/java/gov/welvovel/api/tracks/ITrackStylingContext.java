/*
 * Wraps a track styling context so it can be passed between Android processes as a Parcelable,
 * while callers in the owning process keep using the real object. Remote.getInstance registers a
 * local implementation and holds it only weakly until the wrapper is first written to a parcel.
 * That first write builds three binder stubs and switches the shared instance cache entry to
 * remote. The receiving process rebuilds the wrapper from the parcel and forwards each getter over
 * those binders, setting the host process id in ParcelCache around each call and returning a fixed
 * fallback value when the call fails.
 */
package gov.welvovel.api.tracks;

import android.graphics.Bitmap;
import android.os.IBinder;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.platform.tracks.BucketMode;
import gov.welvovel.platform.tracks.Groupability;
import gov.welvovel.platform.tracks.TrackShape;
import gov.welvovel.platform.tracks.VerticalAlignment;
import gov.welvovel.remote.tracks.IRemoteSize;
import gov.welvovel.remote.tracks.IRemoteTrackStyle;
import gov.welvovel.remote.tracks.IRemoteTrackStylingContext;

import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Adds a parent link and a style definition to the track style getters, plus bean-style property
 * change listeners in three forms: all properties, one property name, or a list of names.
 */
public interface ITrackStylingContext extends ITrackStyle {
	public static final String TRACK_STYLE_DEFINITION = "trackStyleDefinition";
	
	/**
	 * May return null; the remote stub passes null through unchanged.
	 */
	public ITrackStylingContext getParent();
	
	public ITrackStyleDefinition getTrackStyleDefinition();
	
	//PropertyChangeSupportMethods
	public void addPropertyChangeListener(PropertyChangeListener listener);
	public void addPropertyChangeListener(PropertyChangeListener listener, String propertyName);
	public void addPropertyChangeListener(PropertyChangeListener listener, List<String> propertyNames);
	
	public void removePropertyChangeListener(java.beans.PropertyChangeListener listener);
	public void removePropertyChangeListener(java.beans.PropertyChangeListener listener, String propertyName);
	public void removePropertyChangeListener(java.beans.PropertyChangeListener listener, List<String> propertyNames);
        
    /**
     * One class plays two roles. In the owning process it holds the implementation and exports
     * binders when parceled. In another process it holds binder proxies and forwards calls. Which
     * role applies depends on whether impl is still set and whether remoteMe is this file's stub
     * class.
     */
    public class Remote implements android.os.Parcelable, ITrackStylingContext, IRemoteAPI<ITrackStylingContext> {
        
        private static final Logger logger = Logger.getLogger(Remote.class);
        
        /**
         * Shared by every Remote in this process; it maps implementations to wrappers so
         * getInstance reuses one wrapper per implementation, and writeToParcel marks entries as
         * exported.
         */
        private static final RemoteInstanceCache<ITrackStylingContext, Remote> instanceCache = new RemoteInstanceCache<ITrackStylingContext, Remote>();
        /**
         * The default factory just calls the protected Parcel constructor.
         */
        private static final ITrackStylingContextUnmarshaller defaultUnmarshaller = new ITrackStylingContextUnmarshaller() {public Remote newInstance(android.os.Parcel source) {return new Remote(source);}};
        
        /**
         * Replaceable through setUnmarshaller; CREATOR and unmarshall read it on every call, so a
         * replacement affects every later parcel read in this process, for example to return a
         * subclass built through the protected constructor.
         */
        static ITrackStylingContextUnmarshaller unmarshaller = defaultUnmarshaller;
        
        /**
         * Parcel uses this to rebuild Remote objects; it delegates to the unmarshaller instead of
         * calling the constructor, so the factory can be replaced.
         */
        public static final android.os.Parcelable.Creator<Remote> CREATOR = new android.os.Parcelable.Creator<Remote>()  {
            @Override
            public Remote createFromParcel(android.os.Parcel source)  {
                return unmarshaller.newInstance(source);
            }
    
            @Override
            public Remote[] newArray(int size)  {
                return new Remote[size];
            }
        };
        
        /**
         * hostPID and identityHash are set when the wrapper is created and copied through the
         * parcel, so they always name the process and object that own the implementation, not the
         * process holding this copy.
         */
        private final int hostPID;
        private final int identityHash;
        /**
         * The three binder fields stay null for a local wrapper until its first writeToParcel; a
         * wrapper rebuilt from a parcel sets them in its constructor.
         */
        private IRemoteTrackStylingContext remoteMe;
        private IRemoteSize remoteISize;
        private IRemoteTrackStyle remoteITrackStyle;
        
        
        /**
         * Weak, so the cached wrapper doesn't keep the implementation alive by itself; set to null
         * once the wrapper has been exported.
         */
        private WeakReference<ITrackStylingContext> impl;
        
        
        /**
         * Only getInstance calls this, after a cache miss, so the cache remains the single source
         * of wrappers for local implementations.
         */
        private Remote(ITrackStylingContext rpcInterface) {
            this.impl = new WeakReference<ITrackStylingContext>(rpcInterface);
            this.hostPID = android.os.Process.myPid();
            this.identityHash = System.identityHashCode(rpcInterface);
        }
        
        /**
         * Must read in the exact order writeToParcel writes: pid, identity hash, then a
         * three-element binder array indexed 0 context, 1 size, 2 track style. When the parcel is
         * read in the owning process, Stub.asInterface returns the local stub object itself, so
         * isLocal reports true there.
         */
        protected Remote(android.os.Parcel source) {
        	this.hostPID = source.readInt();
            this.identityHash = source.readInt();
            IBinder[] binders = source.createBinderArray();

            this.remoteMe = IRemoteTrackStylingContext.Stub.asInterface(binders[0]);
            this.remoteISize = IRemoteSize.Stub.asInterface(binders[1]);
            this.remoteITrackStyle = IRemoteTrackStyle.Stub.asInterface(binders[2]);
        }
        
        @Override
        public final int describeContents() {
            return 0;
        }
        
        @Override
        public final void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeInt(this.hostPID);
            dest.writeInt(this.identityHash);
            IBinder[] binders = new IBinder[3];
            // Only the first write exports. It builds the context stub with a back link to this
            // wrapper and builds size and style stubs from the same implementation. It then tells
            // the cache the implementation is now remote and drops impl. Later writes skip this
            // block and reuse the stored binders, so every parcel of one wrapper carries the same
            // three binders.
            if(this.impl != null) {
                this.remoteMe = createBinder(this.impl.get(), this);
                this.remoteISize = ISize.Remote.createBinder(this.impl.get(), null);
                this.remoteITrackStyle = ITrackStyle.Remote.createBinder(this.impl.get(), null);
                // Has to run before impl is set to null, because it needs impl.get().
                instanceCache.transitionToRemote(this.impl.get(), this);
                this.impl = null;
            }
            // The array always holds exactly three entries, and the Parcel constructor reads
            // indexes 0 to 2 in this order.
            binders[0] = this.remoteMe.asBinder();
            binders[1] = this.remoteISize.asBinder();
            binders[2] = this.remoteITrackStyle.asBinder();
            dest.writeBinderArray(binders);
        }

        @Override
        public boolean equals(Object o) {
            // Equality rests on the host pid and identity hash. Because both travel in the parcel,
            // wrappers for the same implementation compare equal even across processes.
            return ((o instanceof Remote) && ((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID);
        }

        /**
         * Consistent with equals, because equal wrappers share identityHash. Two wrappers from
         * different processes can still share a hash and be unequal.
         */
        @Override
        public int hashCode() {
            return this.identityHash;
        }
        
        /**
         * Server-side entry point; the returned stub runs incoming calls on rpcInterface in this
         * process and returns results as Remote wrappers.
         */
        public static final IRemoteTrackStylingContext createBinder(ITrackStylingContext rpcInterface, Remote remote) {
            return new IRemoteTrackStylingContextStub(rpcInterface, remote);
        }

        /**
         * True when remoteMe is this file's stub class, meaning the implementation lives in this
         * process. A wrapper not yet written to a parcel has remoteMe null and reports false.
         */
        @Override
        public final boolean isLocal() {
            return this.remoteMe instanceof IRemoteTrackStylingContextStub;
        }
        
        /**
         * For a local wrapper this unwraps to the real implementation held by the stub, so callers
         * skip binder; otherwise it returns this proxy. getParent and getTrackStyleDefinition
         * apply it to their results, so an object that lives in the caller's own process comes
         * back as the real object.
         */
        @Override
        public final ITrackStylingContext getLocalInterface() {
            return this.remoteMe instanceof IRemoteTrackStylingContextStub ?
                   ((IRemoteTrackStylingContextStub)this.remoteMe).getLocalInterface() : this;
        }
        
        @Override
        public final int getHostPID() {
        	return this.hostPID;
        }
        
        @Override
        public final int getIdentityHash() {
        	return this.identityHash;
        }
        
        /**
         * Changes the factory for CREATOR and unmarshall together, for the whole process, since
         * the field is static.
         */
        public static final void setUnmarshaller(ITrackStylingContextUnmarshaller unmarshaller) {
            Remote.unmarshaller = unmarshaller;
        }
        
        public static final Remote unmarshall(android.os.Parcel source) {
            return unmarshaller.newInstance(source);
        }

        /**
         * Repeated calls with one implementation return the same wrapper while the cache holds it.
         * An object that is already a Remote is returned as is rather than wrapped again, and null
         * maps to null.
         */
        public static final Remote getInstance(ITrackStylingContext impl) {
            if(impl == null) {
                return null;
            } else if(impl instanceof Remote) {
                return (Remote)impl;
            } else {
                Remote rc = instanceCache.getRemote(impl);
                if(rc == null) {
                    rc = new Remote(impl);
                    instanceCache.addLocal(impl, rc);
                }
                return rc;
            }
        }
        
        public static final void clearLiveImpls() {
            instanceCache.clear();
        }
        
        public static final void cleanInstanceCache() {
            instanceCache.cleanImpls();
        }
        
        /**
         * Uses remoteMe, so it works only after the wrapper has been parceled or was rebuilt from
         * a parcel.
         */
        @Override
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
        	throws android.os.RemoteException {
        	this.remoteMe.asBinder().linkToDeath(recipient, flags);
        }
        
        @Override
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
            this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }
        
        /**
         * The host pid is set in ParcelCache before the binder call and cleared in finally, so it
         * applies only for the duration of this call, including when the call throws. On
         * RemoteException the result is null, the same as for a context with no parent.
         */
        @Override
        public final ITrackStylingContext getParent() {
        	logger.debug("remote call to getParent()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		Remote rc = this.remoteMe.getParent();
        		return rc != null ? rc.getLocalInterface() : null;
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for getParent()",re);
        		return null;
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        }
        
        @Override
        public final ITrackStyleDefinition getTrackStyleDefinition() {
        	logger.debug("remote call to getTrackStyleDefinition()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		ITrackStyleDefinition.Remote rc = this.remoteMe.getTrackStyleDefinition();
        		return rc != null ? rc.getLocalInterface() : null;
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for getTrackStyleDefinition()",re);
        		return null;
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The proxy side doesn't forward listeners; every add and remove overload here throws a
         * RuntimeException, so registration works only on the real implementation in its own
         * process.
         */
        @Override
        public final void addPropertyChangeListener(PropertyChangeListener listener, List<String> propertyNames) {
        	throw new RuntimeException("method addPropertyChangeListener isn't available to remote processes");
        }
        
        @Override
        public final void addPropertyChangeListener(PropertyChangeListener listener, String propertyName) {
        	throw new RuntimeException("method addPropertyChangeListener isn't available to remote processes");
        }
        
        @Override
        public final void addPropertyChangeListener(PropertyChangeListener listener) {
        	throw new RuntimeException("method addPropertyChangeListener isn't available to remote processes");
        }
        
        @Override
        public final void removePropertyChangeListener(PropertyChangeListener listener, List<String> propertyNames) {
        	throw new RuntimeException("method removePropertyChangeListener isn't available to remote processes");
        }
        
        @Override
        public final void removePropertyChangeListener(PropertyChangeListener listener, String propertyName) {
        	throw new RuntimeException("method removePropertyChangeListener isn't available to remote processes");
        }
        
        @Override
        public final void removePropertyChangeListener(PropertyChangeListener listener) {
        	throw new RuntimeException("method removePropertyChangeListener isn't available to remote processes");
        }
        
        /**
         * ITrackStyle getters go through remoteITrackStyle, not remoteMe. On RemoteException each
         * getter logs the error and returns a fixed fallback: false for flags, -1 for ints and
         * longs, -1.0 for floats and doubles, null for objects. A caller can't tell a failed call
         * from a remote value that equals the fallback.
         */
        @Override
        public final boolean isFadedOverTime() {
        	logger.debug("remote call to isFadedOverTime()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.isFadedOverTime();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for isFadedOverTime()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return false;
        }

        @Override
        public final boolean isShowingHeading() {
        	logger.debug("remote call to isShowingHeading()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.isShowingHeading();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for isShowingHeading()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return false;
        }

        @Override
        public final long getTimeThreshold() {
        	logger.debug("remote call to getTimeThreshold()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.getTimeThreshold();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for getTimeThreshold()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	// For example, if the host process has died, the binder call throws a RemoteException,
        	// the error is logged, and this method returns -1L.
        	return -1L;
        }

        @Override
        public final boolean hasTimeThreshold() {
        	logger.debug("remote call to hasTimeThreshold()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.hasTimeThreshold();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for hasTimeThreshold()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return false;
        }

        @Override
        public final boolean isGlyphLinkedToTrackSize() {
        	logger.debug("remote call to isGlyphLinkedToTrackSize()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.isGlyphLinkedToTrackSize();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for isGlyphLinkedToTrackSize()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return false;
        }

        @Override
        public final int getGlyphConstantSize() {
        	logger.debug("remote call to getGlyphConstantSize()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.getGlyphConstantSize();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for getGlyphConstantSize()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return -1;
        }

        @Override
        public final boolean isGlyphLinkedToTrackOpacity() {
        	logger.debug("remote call to isGlyphLinkedToTrackOpacity()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.isGlyphLinkedToTrackOpacity();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for isGlyphLinkedToTrackOpacity()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return false;
        }

        @Override
        public final boolean isGlyphLinkedToHeading() {
        	logger.debug("remote call to isGlyphLinkedToHeading()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.isGlyphLinkedToHeading();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for isGlyphLinkedToHeading()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return false;
        }

        @Override
        public final boolean isSnappedToSurface() {
        	logger.debug("remote call to isSnappedToSurface()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.isSnappedToSurface();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for isSnappedToSurface()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return false;
        }

        @Override
        public final TrackShape getTrackShape() {
        	logger.debug("remote call to getTrackShape()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.getTrackShape();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for getTrackShape()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return null;
        }

        @Override
        public final boolean isTrackShapeLinkedToHeading() {
        	logger.debug("remote call to isTrackShapeLinkedToHeading()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.isTrackShapeLinkedToHeading();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for isTrackShapeLinkedToHeading()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return false;
        }

        @Override
        public final int getTrackShapeConstantColor() {
        	logger.debug("remote call to getTrackShapeConstantColor()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.getTrackShapeConstantColor();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for getTrackShapeConstantColor()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	// As a packed int color, -1 has every bit set, so this fallback looks the same as a
        	// real color with all channels at maximum.
        	return -1;
        }

        @Override
        public final float getTrackShapeConstantOpacity() {
        	logger.debug("remote call to getTrackShapeConstantOpacity()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.getTrackShapeConstantOpacity();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for getTrackShapeConstantOpacity()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return -1.0f;
        }

        @Override
        public final int getTrackShapeConstantSize() {
        	logger.debug("remote call to getTrackShapeConstantSize()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.getTrackShapeConstantSize();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for getTrackShapeConstantSize()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return -1;
        }

        /**
         * Returns null both when the remote has no bitmap and when the call fails.
         */
        @Override
        public final Bitmap getGlyphResource() {
        	logger.debug("remote call to getGlyphResource()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.getGlyphResource();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for getGlyphResource()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return null;
        }

        @Override
        public final float getGlyphConstantOpacity() {
        	logger.debug("remote call to getGlyphConstantOpacity()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.getGlyphConstantOpacity();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for getGlyphConstantOpacity()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return -1.0f;
        }

        @Override
        public final VerticalAlignment getGlyphVerticalAlignment() {
        	logger.debug("remote call to getGlyphVerticalAlignment()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.getGlyphVerticalAlignment();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for getGlyphVerticalAlignment()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return null;
        }

        @Override
        public final double getGlyphVerticalOffset() {
        	logger.debug("remote call to getGlyphVerticalOffset()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.getGlyphVerticalOffset();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for getGlyphVerticalOffset()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return -1.0;
        }

        @Override
        public final boolean isVisible() {
        	logger.debug("remote call to isVisible()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.isVisible();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for isVisible()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return false;
        }

        @Override
        public final double getElevationThreshold() {
        	logger.debug("remote call to getElevationThreshold()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.getElevationThreshold();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for getElevationThreshold()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return -1.0;
        }

        @Override
        public final BucketMode getBucketMode() {
        	logger.debug("remote call to getBucketMode()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.getBucketMode();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for getBucketMode()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return null;
        }

        @Override
        public final Groupability getGroupability() {
        	logger.debug("remote call to getGroupability()");
        	try {
        		ParcelCache.setRemotePid(getHostPID());
        		return this.remoteITrackStyle.getGroupability();
        	} catch(android.os.RemoteException re) {
        		logger.error("Remote call failed for getGroupability()",re);
        	} finally {
        		ParcelCache.clearRemotePid();
        	}
        	return null;
        }
        
        /**
         * Runs in the owning process on binder threads when another process calls through
         * remoteMe. It holds a strong reference to rpcInterface, so once exported the
         * implementation stays reachable for as long as the stub is, even though the wrapper's
         * weak reference has been dropped.
         */
        private static final class IRemoteTrackStylingContextStub extends IRemoteTrackStylingContext.Stub {
            
            private final ITrackStylingContext rpcInterface;
            /**
             * The wrapper passed to createBinder when this stub was built.
             */
            private final Remote remoteContainer;
            
            
            
            public IRemoteTrackStylingContextStub(ITrackStylingContext rpcInterface, Remote remote) {
                this.rpcInterface = rpcInterface;
                
                this.remoteContainer = remote;
            }
            
            /**
             * Any Throwable from the implementation or from wrapping is logged and turned into a
             * null result, so failures here never reach the caller as exceptions. The parent is
             * wrapped through getInstance so it can be parceled back, reusing the cached wrapper.
             */
            public final Remote getParent()
                    throws android.os.RemoteException {
                try {
                    ITrackStylingContext rc = this.rpcInterface.getParent();
                    
                    return rc != null ? Remote.getInstance(rc) : null;
                } catch(Throwable t) {
                    logger.error("getParent() failed",t);
                }
                return null;
            }

            /**
             * Same pattern as getParent, wrapping through ITrackStyleDefinition.Remote so the
             * caller receives a proxy or, in the owning process, the real definition via
             * getLocalInterface.
             */
            public final ITrackStyleDefinition.Remote getTrackStyleDefinition()
                    throws android.os.RemoteException {
                try {
                    ITrackStyleDefinition rc = this.rpcInterface.getTrackStyleDefinition();
                    
                    return rc != null ? ITrackStyleDefinition.Remote.getInstance(rc) : null;
                } catch(Throwable t) {
                    logger.error("getTrackStyleDefinition() failed",t);
                }
                return null;
            }
            
            /**
             * Lets Remote.getLocalInterface reach the real object once the binder has turned out
             * to be local.
             */
            public ITrackStylingContext getLocalInterface() {
                return this.rpcInterface;
            }
        }
    }
    
    /**
     * Factory read by CREATOR and unmarshall; replacing it through setUnmarshaller changes which
     * Remote instances parcels are turned into.
     */
    static interface ITrackStylingContextUnmarshaller {
        public Remote newInstance(android.os.Parcel source);
    }
}
