/*
 * Lets an image button be driven from another process through the nested Remote class, which
 * implements the button interface itself. A Remote made by getInstance wraps a local
 * implementation through a weak reference. The first writeToParcel on it creates three binder
 * stubs (button, image view and view), moves its cache entry to the remote state and drops the
 * weak reference. In the receiving process the parcel constructor rebuilds a Remote that holds
 * proxies for those binders, plus the sender's pid and identity hash, which equals and hashCode
 * compare. Every forwarded method sets the host pid in ParcelCache, calls one of the two secondary
 * binders and clears the pid in finally; on RemoteException it logs and, for getters, returns a
 * fixed default.
 */
package gov.welvovel.api.ui.widget;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.widget.ImageView;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorImageButton;
import gov.welvovel.remote.ui.widget.IRemoteRaptorImageView;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Declares no members beyond those of IRaptorImageView; what it adds is the nested unmarshaller
 * hook and the Remote wrapper, which carry it across processes.
 */
public interface IRaptorImageButton extends IRaptorImageView {

    /**
     * Hook that turns a parcel into a Remote. CREATOR and unmarshall both read it at call time, so
     * setUnmarshaller changes how every parcel read afterwards is rebuilt.
     */
    static interface IRaptorImageButtonUnmarshaller {
        public Remote newInstance(Parcel source);
    }

    /**
     * Plays both roles. In the owning process it wraps the implementation until it is first
     * marshalled. Elsewhere it holds binder proxies and forwards each interface call through them,
     * so callers can use it wherever the real button is expected.
     */
    static class Remote implements Parcelable, IRaptorImageButton, IRemoteAPI<IRaptorImageButton>, RaptorView {

        /**
         * Shared by all instances: each forwarded method logs at debug before the binder call and
         * at error, with the exception, when the call fails.
         */
        private static final Logger logger = Logger.getLogger(Remote.class);

        /**
         * Binder for the button slot. It is null on a wrapper from getInstance until the first
         * writeToParcel, then it holds the local stub. In a parcel-built Remote it is a proxy, or
         * the stub itself when read back in the host process. isLocal and getLocalInterface decide
         * by its class.
         */
        private IRemoteRaptorImageButton remoteMe;
        /**
         * Weak, so holding the wrapper alone does not keep the implementation alive. It is
         * non-null only on a wrapper that has not been marshalled yet; writeToParcel nulls it, and
         * that null is how later calls know the binders already exist.
         */
        private WeakReference<IRaptorImageButton> impl;
        /**
         * Identity of the implementation across processes: the pid of the process that built the
         * wrapper and System.identityHashCode of the implementation. Both are written into every
         * parcel, so each copy in each process carries the same pair.
         */
        private final int hostPID, identityHash;

        /**
         * Static and shared by every Remote of this type. getInstance looks up and registers local
         * wrappers here, and writeToParcel reports the switch to the remote state here.
         */
        private static final RemoteInstanceCache<IRaptorImageButton, IRaptorImageButton.Remote> instanceCache =
                new RemoteInstanceCache<IRaptorImageButton, IRaptorImageButton.Remote>();

        /**
         * Reached only through getInstance. It tags the wrapper with the current process as host.
         * The binder fields stay null until writeToParcel fills them.
         */
        private Remote(IRaptorImageButton rpcInterface) {
            this.impl = new WeakReference<IRaptorImageButton>(rpcInterface);
            this.hostPID = android.os.Process.myPid();
            this.identityHash = System.identityHashCode(rpcInterface);
        }

        /**
         * Target of the image-view methods, such as clearColorFilter, setScaleType and
         * setImageBitmap. It is binder slot 1 in the parcel and is set together with remoteMe.
         */
        private IRemoteRaptorImageView remoteIRaptorImageView;

        /**
         * Target of the general view methods, such as geometry, focus, scrolling, invalidation and
         * listeners. It is binder slot 2 in the parcel and is set together with remoteMe.
         */
        private IRemoteRaptorView remoteIRaptorView;

        /**
         * Must read in exactly the order writeToParcel writes: one leading int, host pid, identity
         * hash, then a three-element binder array holding the button, image view and view binders
         * at indexes 0, 1 and 2. impl stays null here, so writeToParcel on this copy only re-sends
         * the binders it already holds. A Remote built this way keeps the sender's pid, not the
         * pid of the reading process.
         */
        protected Remote(Parcel source) {
            // The leading int is read only to move past it. Its value is not checked.
            source.readInt();
            hostPID = source.readInt();
            identityHash = source.readInt();
            final IBinder[] binders = source.createBinderArray();
            // asInterface returns the local stub object when the binder belongs to this process,
            // and otherwise a proxy. A parcel read back in its host process therefore reports
            // isLocal as true.
            remoteMe = IRemoteRaptorImageButton.Stub.asInterface(binders[0]);
            remoteIRaptorImageView = IRemoteRaptorImageView.Stub.asInterface(binders[1]);
            remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[2]);
        }

        @Override
        public final int describeContents() {
        	return 0;
        }       

        /**
         * Default hook, which builds a Remote directly with the parcel constructor.
         */
        private static final IRaptorImageButtonUnmarshaller defaultUnmarshaller =
                new IRaptorImageButtonUnmarshaller() {
            public Remote newInstance(Parcel source) {
                return new Remote(source);
            }
        };

        /**
         * Package-visible and mutable. It is read on each unmarshal rather than captured, so a
         * replacement set through setUnmarshaller applies to parcels read after that point.
         */
        static IRaptorImageButtonUnmarshaller unmarshaller = defaultUnmarshaller;
        
        /**
         * Android looks up this field by name when it reads a Remote from a parcel. It delegates
         * to the current unmarshaller instead of calling the constructor.
         */
        public static final Creator<Remote> CREATOR = new Creator<Remote>() {
            public Remote createFromParcel(Parcel source) {
                return unmarshaller.newInstance(source);
            }
            public Remote[] newArray(int size) {
                return new Remote[size];
            } 
        };
        
        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // The parcel constructor reads this back and drops it.
            dest.writeInt(18);
            dest.writeInt(hostPID);
            dest.writeInt(identityHash);
            final IBinder[] binders = new IBinder[3];
            
            // The first time a local instance is marshalled, its binders are created and it becomes remote
            if(impl != null) {
                // Only the button stub is given this wrapper as its container; the two secondary
                // stubs get null. All three wrap the same implementation, so calls arriving on any
                // slot reach one object.
                remoteMe = createBinder(impl.get(), this);
                remoteIRaptorImageView = IRaptorImageView.Remote.createBinder(impl.get(), null);
                remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(), null);
                // Runs after the three binders exist, so the cache learns of the remote state only
                // once this wrapper can actually be sent.
                instanceCache.transitionToRemote(impl.get(), this);
                // Makes the branch above run once per wrapper. From here on the stubs hold the
                // implementation with strong references, so the weak reference is no longer the
                // way to reach it.
                impl = null;
            }
            // All three binder fields must be non-null here. They are set either by the branch
            // above or by the parcel constructor.
            binders[0] = remoteMe.asBinder();
            binders[1] = remoteIRaptorImageView.asBinder();
            binders[2] = remoteIRaptorView.asBinder();
            dest.writeBinderArray(binders);
        }
        
        @Override
        public boolean equals(final Object o) {
        	// Equality rests on the host pid and identity hash, both parcelled. Wrappers and
        	// proxies for the same implementation therefore compare equal in any process.
        	return o instanceof Remote
        			&& ((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID;
        }

        @Override
        public int hashCode() {
        	return identityHash;
        }
        
        /**
         * Each call makes a new stub around the implementation. writeToParcel uses this for slot
         * 0, and the matching factories on the image view and view Remotes for slots 1 and 2.
         */
        public static final IRemoteRaptorImageButton createBinder(IRaptorImageButton rpcInterface, IRaptorImageButton.Remote remote) {
            return new IRemoteRaptorImageButtonStub(rpcInterface, remote);
        }
        
        @Override
        public final boolean isLocal() {
            return remoteMe instanceof IRemoteRaptorImageButtonStub;
        }
        
        @Override
        public final IRaptorImageButton getLocalInterface() {
            return remoteMe instanceof IRemoteRaptorImageButtonStub ? 
                    ((IRemoteRaptorImageButtonStub)(remoteMe)).getLocalInterface() : this;
        }
        
        @Override
        public final int getHostPID() {
            return hostPID;
        }

        @Override
        public final int getIdentityHash() {
            return identityHash;
        }
        
        /**
         * A plain static write with no synchronization. It affects every later CREATOR and
         * unmarshall call in the process for this type.
         */
        public static final void setUnmarshaller(IRaptorImageButtonUnmarshaller unmarshaller) {
            Remote.unmarshaller = unmarshaller;
        }

        /**
         * Same path as CREATOR.createFromParcel, for code that reads a Remote from a Parcel
         * directly.
         */
        public static final Remote unmarshall(Parcel source) {
            return unmarshaller.newInstance(source);
        }

        /**
         * Gives at most one wrapper per implementation while the cache keeps it, so repeated calls
         * with the same object return the same Remote and the same identity. A Remote passed in
         * comes back unchanged, so wrapping twice adds no layer; null gives null.
         */
        public static final Remote getInstance(IRaptorImageButton rpcInterface) {
            if(rpcInterface == null) {
                return null;
            } else if(rpcInterface instanceof Remote) {
                return (Remote)rpcInterface;
            }
            // On a miss a new wrapper is created and registered, so the next call with this
            // implementation finds it.
            Remote ret = instanceCache.getRemote(rpcInterface);
            if(ret == null) {
                ret = new Remote(rpcInterface);
                instanceCache.addLocal(rpcInterface, ret);
            }
            return ret;
        }
        
        /**
         * Calls the cache's clear. The cache is shared by every Remote of this type, so this
         * reaches all of them at once.
         */
        public static final void clearLiveImpls() {
            instanceCache.clear();
        }
        
        /**
         * Calls cleanImpls on the cache shared by every Remote of this type.
         */
        public static final void cleanInstanceCache() {
            instanceCache.cleanImpls();
        }
        
        @Override
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
            remoteMe.asBinder().linkToDeath(recipient, flags);
        }
        
        @Override
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
            remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }
        
        /**
         * Server side of the button binder. Its final field holds the implementation strongly,
         * which keeps it reachable after writeToParcel drops the weak reference.
         */
        private static final class IRemoteRaptorImageButtonStub extends IRemoteRaptorImageButton.Stub {

            private final IRaptorImageButton rpcInterface;
            private final Remote remoteContainer;

            /**
             * remote is the wrapper that created this stub. writeToParcel passes this wrapper for
             * slot 0.
             */
            public IRemoteRaptorImageButtonStub(final IRaptorImageButton rpcInterface, 
                    final IRaptorImageButton.Remote remote) {
                this.rpcInterface = rpcInterface;
                this.remoteContainer = remote;
            }

            /**
             * Remote.getLocalInterface calls this to unwrap a binder that lives in this process.
             */
            public final IRaptorImageButton getLocalInterface() {
                return rpcInterface;
            }
        }

        /* Begin forwarded methods */

        			@Override
			public final void clearColorFilter() {
				// Pattern shared by every forwarded method below. The host pid is set just before
				// the binder call and cleared in finally, so it does not outlive the call, even on
				// a runtime exception. A RemoteException is logged and swallowed, so callers see
				// no failure. This method uses the image-view binder.
				logger.debug("remote call to clearColorFilter()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorImageView.clearColorFilter();
				} catch (RemoteException e) {
					logger.error("Remote call failed for clearColorFilter()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			/**
			 * On failure this returns false, which the caller cannot tell apart from a remote
			 * answer of false.
			 */
			@Override
			public final boolean getAdjustViewBounds() {
				logger.debug("remote call to getAdjustViewBounds()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorImageView.getAdjustViewBounds();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getAdjustViewBounds()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			/**
			 * Failure yields -1. ImageView itself reports -1 when no baseline is set, so a failed
			 * call and an unset baseline look the same.
			 */
			@Override
			public final int getBaseline() {
				logger.debug("remote call to getBaseline()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorImageView.getBaseline();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getBaseline()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			/**
			 * A failed call reports false, the same as bottom alignment being off.
			 */
			@Override
			public final boolean getBaselineAlignBottom() {
				logger.debug("remote call to getBaselineAlignBottom()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorImageView.getBaselineAlignBottom();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getBaselineAlignBottom()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			/**
			 * A failed call reports false, the same as cropping being off.
			 */
			@Override
			public final boolean getCropToPadding() {
				logger.debug("remote call to getCropToPadding()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorImageView.getCropToPadding();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getCropToPadding()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			/**
			 * Image alpha is a 0 to 255 value, so the failure default of -1 falls outside the
			 * range. A caller can check for it, for example ret < 0 meaning the call failed.
			 */
			@Override
			public final int getImageAlpha() {
				logger.debug("remote call to getImageAlpha()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorImageView.getImageAlpha();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getImageAlpha()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			/**
			 * Failure gives -1, a value that is not a real pixel limit for a view.
			 */
			@Override
			public final int getMaxHeight() {
				logger.debug("remote call to getMaxHeight()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorImageView.getMaxHeight();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getMaxHeight()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			/**
			 * Same failure default of -1 as getMaxHeight. It goes through the image-view binder.
			 */
			@Override
			public final int getMaxWidth() {
				logger.debug("remote call to getMaxWidth()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorImageView.getMaxWidth();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getMaxWidth()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final ImageView.ScaleType getScaleType() {
				logger.debug("remote call to getScaleType()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					final String ret = remoteIRaptorImageView.getScaleType();
					// valueOf needs an exact constant name, for example "FIT_CENTER". An unknown
					// name throws IllegalArgumentException. That exception is not caught here; it
					// reaches the caller after finally has cleared the pid.
					return ret == null ? null : ImageView.ScaleType.valueOf(ret);
				} catch (RemoteException e) {
					logger.error("Remote call failed for getScaleType()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return null;
			}
			
			@Override
			public final boolean hasOverlappingRendering() {
				logger.debug("remote call to hasOverlappingRendering()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorImageView.hasOverlappingRendering();
				} catch (RemoteException e) {
					logger.error("Remote call failed for hasOverlappingRendering()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final void setAdjustViewBounds(boolean adjustViewBounds) {
				logger.debug("remote call to setAdjustViewBounds(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorImageView.setAdjustViewBounds(adjustViewBounds);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setAdjustViewBounds(boolean)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setBaseline(int baseline) {
				logger.debug("remote call to setBaseline(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorImageView.setBaseline(baseline);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setBaseline(int)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setBaselineAlignBottom(boolean aligned) {
				logger.debug("remote call to setBaselineAlignBottom(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorImageView.setBaselineAlignBottom(aligned);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setBaselineAlignBottom(boolean)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setColorFilter(int color) {
				logger.debug("remote call to setColorFilter(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorImageView.setColorFilter(color);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setColorFilter(int)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setColorFilter(int color, PorterDuff.Mode mode) {
				logger.debug("remote call to setColorFilterWithMode(int, PorterDuff.Mode)");
				try {
					// The mode is converted before the pid is set, so the conversion stays outside
					// the pid window. A null mode is sent as null, and PorterDuff.Mode.SRC_ATOP,
					// for example, is sent as "SRC_ATOP".
					final String mode_s = mode == null ? null : mode.name();
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorImageView.setColorFilterWithMode(color, mode_s);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setColorFilterWithMode(int, PorterDuff.Mode)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setCropToPadding(boolean cropToPadding) {
				logger.debug("remote call to setCropToPadding(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorImageView.setCropToPadding(cropToPadding);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setCropToPadding(boolean)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setImageAlpha(int alpha) {
				logger.debug("remote call to setImageAlpha(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorImageView.setImageAlpha(alpha);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setImageAlpha(int)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setImageBitmap(Bitmap bm) {
				logger.debug("remote call to setImageBitmap(Bitmap)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorImageView.setImageBitmap(bm);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setImageBitmap(Bitmap)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setImageLevel(int level) {
				logger.debug("remote call to setImageLevel(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorImageView.setImageLevel(level);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setImageLevel(int)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setImageResource(int resId) {
				logger.debug("remote call to setImageResource(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorImageView.setImageResource(resId);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setImageResource(int)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setImageState(int[] state, boolean merge) {
				logger.debug("remote call to setImageState(int[], boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorImageView.setImageState(state, merge);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setImageState(int[], boolean)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setImageURI(Uri uri) {
				logger.debug("remote call to setImageURI(Uri)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorImageView.setImageURI(uri);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setImageURI(Uri)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setMaxHeight(int maxHeight) {
				logger.debug("remote call to setMaxHeight(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorImageView.setMaxHeight(maxHeight);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setMaxHeight(int)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setMaxWidth(int maxWidth) {
				logger.debug("remote call to setMaxWidth(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorImageView.setMaxWidth(maxWidth);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setMaxWidth(int)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setScaleType(ImageView.ScaleType scaleType) {
				logger.debug("remote call to setScaleType(ImageView.ScaleType)");
				try {
					final String scaleType_s = scaleType == null ? null : scaleType.name();
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorImageView.setScaleType(scaleType_s);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setScaleType(ImageView.ScaleType)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setSelected(boolean selected) {
				logger.debug("remote call to setSelected(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorImageView.setSelected(selected);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setSelected(boolean)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setVisibility(int visibility) {
				logger.debug("remote call to setVisibility(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorImageView.setVisibility(visibility);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setVisibility(int)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final RaptorView findRaptorViewById(int id) {
				logger.debug("remote call to findRaptorViewById(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.findRaptorViewById(id);
				} catch (RemoteException e) {
					logger.error("Remote call failed for findRaptorViewById(int)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return null;
			}
			
			@Override
			public final float getAlpha() {
				logger.debug("remote call to getAlpha()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getAlpha();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getAlpha()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getBottom() {
				logger.debug("remote call to getBottom()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getBottom();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getBottom()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final float getCameraDistance() {
				logger.debug("remote call to getCameraDistance()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getCameraDistance();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getCameraDistance()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final CharSequence getContentDescription() {
				logger.debug("remote call to getContentDescription()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getContentDescription();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getContentDescription()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return null;
			}
			
			@Override
			public final void getDrawingRect(Rect outRect) {
				logger.debug("remote call to getDrawingRect(Rect)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.getDrawingRect(outRect);
				} catch (RemoteException e) {
					logger.error("Remote call failed for getDrawingRect(Rect)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final int getHeight() {
				logger.debug("remote call to getHeight()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getHeight();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getHeight()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getHorizontalFadingEdgeLength() {
				logger.debug("remote call to getHorizontalFadingEdgeLength()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getHorizontalFadingEdgeLength();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getId() {
				logger.debug("remote call to getId()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getId();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getId()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final boolean getKeepScreenOn() {
				logger.debug("remote call to getKeepScreenOn()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getKeepScreenOn();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getKeepScreenOn()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final int getLeft() {
				logger.debug("remote call to getLeft()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getLeft();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getLeft()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getMeasuredHeight() {
				logger.debug("remote call to getMeasuredHeight()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getMeasuredHeight();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getMeasuredHeight()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getMeasuredHeightAndState() {
				logger.debug("remote call to getMeasuredHeightAndState()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getMeasuredHeightAndState();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getMeasuredHeightAndState()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getMeasuredState() {
				logger.debug("remote call to getMeasuredState()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getMeasuredState();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getMeasuredState()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getMeasuredWidth() {
				logger.debug("remote call to getMeasuredWidth()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getMeasuredWidth();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getMeasuredWidth()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getMeasuredWidthAndState() {
				logger.debug("remote call to getMeasuredWidthAndState()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getMeasuredWidthAndState();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getMeasuredWidthAndState()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getMinimumHeight() {
				logger.debug("remote call to getMinimumHeight()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getMinimumHeight();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getMinimumHeight()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getNextFocusDownId() {
				logger.debug("remote call to getNextFocusDownId()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getNextFocusDownId();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getNextFocusDownId()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getNextFocusForwardId() {
				logger.debug("remote call to getNextFocusForwardId()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getNextFocusForwardId();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getNextFocusForwardId()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getNextFocusLeftId() {
				logger.debug("remote call to getNextFocusLeftId()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getNextFocusLeftId();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getNextFocusLeftId()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getNextFocusRightId() {
				logger.debug("remote call to getNextFocusRightId()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getNextFocusRightId();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getNextFocusRightId()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getNextFocusUpId() {
				logger.debug("remote call to getNextFocusUpId()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getNextFocusUpId();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getNextFocusUpId()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
				logger.debug("remote call to getRaptorOnFocusChangeListener()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					final IRaptorOnFocusChangeListener.Remote ret = remoteIRaptorView.getRaptorOnFocusChangeListener();
					// A null wrapper maps to null, so "no listener" and a failed call both give
					// null.
					return ret == null ? null : ret.getLocalInterface();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return null;
			}
			
			@Override
			public final int getOverScrollMode() {
				logger.debug("remote call to getOverScrollMode()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getOverScrollMode();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getOverScrollMode()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getPaddingBottom() {
				logger.debug("remote call to getPaddingBottom()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getPaddingBottom();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getPaddingBottom()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getPaddingLeft() {
				logger.debug("remote call to getPaddingLeft()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getPaddingLeft();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getPaddingLeft()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getPaddingRight() {
				logger.debug("remote call to getPaddingRight()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getPaddingRight();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getPaddingRight()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getPaddingTop() {
				logger.debug("remote call to getPaddingTop()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getPaddingTop();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getPaddingTop()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
	
			@Override
			public final IRaptorViewParent getRaptorParent() {
				logger.debug("remote call to getRaptorParent()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					final IRaptorViewParent.Remote ret = remoteIRaptorView.getRaptorParent();
					return ret == null ? null : ret.getLocalInterface();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getRaptorParent()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return null;
			}
		
			@Override
			public final float getPivotX() {
				logger.debug("remote call to getPivotX()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getPivotX();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getPivotX()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
		
			@Override
			public final float getPivotY() {
				logger.debug("remote call to getPivotY()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getPivotY();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getPivotY()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getRight() {
				logger.debug("remote call to getRight()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getRight();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getRight()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final RaptorView getRootRaptorView() {
				logger.debug("remote call to getRootRaptorView()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getRootRaptorView();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getRootRaptorView()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				return null;
			}
			
			@Override
			public final float getRotation() {
				logger.debug("remote call to getRotation()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getRotation();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getRotation()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final float getRotationX() {
				logger.debug("remote call to getRotationX()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getRotationX();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getRotationX()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final float getRotationY() {
				logger.debug("remote call to getRotationY()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getRotationY();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getRotationY()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final float getScaleX() {
				logger.debug("remote call to getScaleX()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getScaleX();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getScaleX()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final float getScaleY() {
				logger.debug("remote call to getScaleY()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getScaleY();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getScaleY()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getScrollBarDefaultDelayBeforeFade() {
				logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getScrollBarFadeDuration() {
				logger.debug("remote call to getScrollBarFadeDuration()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getScrollBarFadeDuration();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getScrollBarFadeDuration()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getScrollBarSize() {
				logger.debug("remote call to getScrollBarSize()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getScrollBarSize();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getScrollBarSize()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getScrollBarStyle() {
				logger.debug("remote call to getScrollBarStyle()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getScrollBarStyle();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getScrollBarStyle()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getScrollX() {
				logger.debug("remote call to getScrollX()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getScrollX();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getScrollX()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getScrollY() {
				logger.debug("remote call to getScrollY()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getScrollY();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getScrollY()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getSolidColor() {
				logger.debug("remote call to getSolidColor()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getSolidColor();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getSolidColor()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getTop() {
				logger.debug("remote call to getTop()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getTop();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getTop()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final float getTranslationX() {
				logger.debug("remote call to getTranslationX()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getTranslationX();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getTranslationX()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final float getTranslationY() {
				logger.debug("remote call to getTranslationY()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getTranslationY();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getTranslationY()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getVerticalFadingEdgeLength() {
				logger.debug("remote call to getVerticalFadingEdgeLength()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getVerticalFadingEdgeLength();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getVerticalScrollbarPosition() {
				logger.debug("remote call to getVerticalScrollbarPosition()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getVerticalScrollbarPosition();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getVerticalScrollbarWidth() {
				logger.debug("remote call to getVerticalScrollbarWidth()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getVerticalScrollbarWidth();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getVisibility() {
				logger.debug("remote call to getVisibility()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getVisibility();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getVisibility()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getWidth() {
				logger.debug("remote call to getWidth()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getWidth();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getWidth()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final int getWindowVisibility() {
				logger.debug("remote call to getWindowVisibility()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getWindowVisibility();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getWindowVisibility()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final float getX() {
				logger.debug("remote call to getX()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getX();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getX()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final float getY() {
				logger.debug("remote call to getY()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.getY();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getY()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return -1;
			}
			
			@Override
			public final boolean hasFocus() {
				logger.debug("remote call to hasFocus()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.hasFocus();
				} catch (RemoteException e) {
					logger.error("Remote call failed for hasFocus()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean hasFocusable() {
				logger.debug("remote call to hasFocusable()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.hasFocusable();
				} catch (RemoteException e) {
					logger.error("Remote call failed for hasFocusable()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean hasOnClickListeners() {
				logger.debug("remote call to hasOnClickListeners()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.hasOnClickListeners();
				} catch (RemoteException e) {
					logger.error("Remote call failed for hasOnClickListeners()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isActivated() {
				logger.debug("remote call to isActivated()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isActivated();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isActivated()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isClickable() {
				logger.debug("remote call to isClickable()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isClickable();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isClickable()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isDirty() {
				logger.debug("remote call to isDirty()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isDirty();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isDirty()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isDrawingCacheEnabled() {
				logger.debug("remote call to isDrawingCacheEnabled()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isDrawingCacheEnabled();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isDrawingCacheEnabled()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isDuplicateParentStateEnabled() {
				logger.debug("remote call to isDuplicateParentStateEnabled()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isDuplicateParentStateEnabled();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final void postInvalidate() {
				logger.debug("remote call to postInvalidate()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.postInvalidate();
				} catch (RemoteException e) {
					logger.error("Remote call failed for postInvalidate()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final boolean isEnabled() {
				logger.debug("remote call to isEnabled()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isEnabled();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isEnabled()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isFocusable() {
				logger.debug("remote call to isFocusable()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isFocusable();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isFocusable()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isFocusableInTouchMode() {
				logger.debug("remote call to isFocusableInTouchMode()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isFocusableInTouchMode();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isFocusableInTouchMode()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isFocused() {
				logger.debug("remote call to isFocused()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isFocused();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isFocused()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isHapticFeedbackEnabled() {
				logger.debug("remote call to isHapticFeedbackEnabled()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isHapticFeedbackEnabled();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isHardwareAccelerated() {
				logger.debug("remote call to isHardwareAccelerated()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isHardwareAccelerated();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isHardwareAccelerated()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isHorizontalFadingEdgeEnabled() {
				logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isHorizontalScrollBarEnabled() {
				logger.debug("remote call to isHorizontalScrollBarEnabled()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isHorizontalScrollBarEnabled();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isHovered() {
				logger.debug("remote call to isHovered()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isHovered();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isHovered()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isInEditMode() {
				logger.debug("remote call to isInEditMode()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isInEditMode();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isInEditMode()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isInTouchMode() {
				logger.debug("remote call to isInTouchMode()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isInTouchMode();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isInTouchMode()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isLayoutRequested() {
				logger.debug("remote call to isLayoutRequested()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isLayoutRequested();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isLayoutRequested()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isLongClickable() {
				logger.debug("remote call to isLongClickable()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isLongClickable();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isLongClickable()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isOpaque() {
				logger.debug("remote call to isOpaque()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isOpaque();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isOpaque()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isPaddingRelative() {
				logger.debug("remote call to isPaddingRelative()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isPaddingRelative();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isPaddingRelative()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isPressed() {
				logger.debug("remote call to isPressed()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isPressed();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isPressed()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isSaveEnabled() {
				logger.debug("remote call to isSaveEnabled()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isSaveEnabled();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isSaveEnabled()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isSaveFromParentEnabled() {
				logger.debug("remote call to isSaveFromParentEnabled()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isSaveFromParentEnabled();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isSaveFromParentEnabled()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isScrollContainer() {
				logger.debug("remote call to isScrollContainer()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isScrollContainer();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isScrollContainer()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isScrollbarFadingEnabled() {
				logger.debug("remote call to isScrollbarFadingEnabled()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isScrollbarFadingEnabled();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isSelected() {
				logger.debug("remote call to isSelected()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isSelected();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isSelected()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isShown() {
				logger.debug("remote call to isShown()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isShown();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isShown()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isSoundEffectsEnabled() {
				logger.debug("remote call to isSoundEffectsEnabled()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isSoundEffectsEnabled();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isSoundEffectsEnabled()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isVerticalFadingEdgeEnabled() {
				logger.debug("remote call to isVerticalFadingEdgeEnabled()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isVerticalFadingEdgeEnabled();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean isVerticalScrollBarEnabled() {
				logger.debug("remote call to isVerticalScrollBarEnabled()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.isVerticalScrollBarEnabled();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final void postInvalidate(int left, int top, int right, int bottom) {
				logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
				} catch (RemoteException e) {
					logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom) {
				logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
				} catch (RemoteException e) {
					logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void postInvalidateDelayed(long delayMilliseconds) {
				logger.debug("remote call to postInvalidateDelayed(long)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
				} catch (RemoteException e) {
					logger.error("Remote call failed for postInvalidateDelayed(long)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
				logger.debug("remote call to requestFocusWithRect(int, Rect)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
				} catch (RemoteException e) {
					logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean requestFocus(int direction) {
				logger.debug("remote call to requestFocusWithDirection(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.requestFocusWithDirection(direction);
				} catch (RemoteException e) {
					logger.error("Remote call failed for requestFocusWithDirection(int)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean requestFocus() {
				logger.debug("remote call to requestFocus()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.requestFocus();
				} catch (RemoteException e) {
					logger.error("Remote call failed for requestFocus()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final boolean requestFocusFromTouch() {
				logger.debug("remote call to requestFocusFromTouch()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.requestFocusFromTouch();
				} catch (RemoteException e) {
					logger.error("Remote call failed for requestFocusFromTouch()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
			
			@Override
			public final void requestLayout() {
				logger.debug("remote call to requestLayout()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.requestLayout();
				} catch (RemoteException e) {
					logger.error("Remote call failed for requestLayout()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final boolean requestRectangleOnScreen(Rect rectangle) {
				logger.debug("remote call to requestRectangleOnScreen(Rect)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.requestRectangleOnScreen(rectangle);
				} catch (RemoteException e) {
					logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
				
			@Override
			public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
				logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
				} catch (RemoteException e) {
					logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
	
			@Override
			public final void scrollBy(int x, int y) {
				logger.debug("remote call to scrollBy(int, int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.scrollBy(x, y);
				} catch (RemoteException e) {
					logger.error("Remote call failed for scrollBy(int, int)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void scrollTo(int x, int y) {
				logger.debug("remote call to scrollTo(int, int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.scrollTo(x, y);
				} catch (RemoteException e) {
					logger.error("Remote call failed for scrollTo(int, int)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setActivated(boolean activated) {
				logger.debug("remote call to setActivated(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setActivated(activated);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setActivated(boolean)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setAlpha(float alpha) {
				logger.debug("remote call to setAlpha(float)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setAlpha(alpha);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setAlpha(float)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setBackgroundColor(int color) {
				logger.debug("remote call to setBackgroundColor(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setBackgroundColor(color);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setBackgroundColor(int)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setBackgroundResource(int resid) {
				logger.debug("remote call to setBackgroundResource(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setBackgroundResource(resid);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setBackgroundResource(int)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setBottom(int bottom) {
				logger.debug("remote call to setBottom(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setBottom(bottom);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setBottom(int)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setCameraDistance(float distance) {
				logger.debug("remote call to setCameraDistance(float)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setCameraDistance(distance);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setCameraDistance(float)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setClickable(boolean clickable) {
				logger.debug("remote call to setClickable(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setClickable(clickable);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setClickable(boolean)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setContentDescription(CharSequence contentDescription) {
				logger.debug("remote call to setContentDescription(CharSequence)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setContentDescription(contentDescription);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setContentDescription(CharSequence)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setDrawingCacheBackgroundColor(int color) {
				logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setDrawingCacheBackgroundColor(color);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setDrawingCacheEnabled(boolean enabled) {
				logger.debug("remote call to setDrawingCacheEnabled(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setDrawingCacheEnabled(enabled);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setDrawingCacheQuality(int quality) {
				logger.debug("remote call to setDrawingCacheQuality(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setDrawingCacheQuality(quality);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setDuplicateParentStateEnabled(boolean enabled) {
				logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setEnabled(boolean enabled) {
				logger.debug("remote call to setEnabled(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setEnabled(enabled);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setEnabled(boolean)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setFadingEdgeLength(int length) {
				logger.debug("remote call to setFadingEdgeLength(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setFadingEdgeLength(length);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setFadingEdgeLength(int)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setFilterTouchesWhenObscured(boolean enabled) {
				logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setFocusable(boolean focusable) {
				logger.debug("remote call to setFocusable(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setFocusable(focusable);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setFocusable(boolean)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setFocusableInTouchMode(boolean focusableInTouchMode) {
				logger.debug("remote call to setFocusableInTouchMode(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) {
				logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setHasTransientState(boolean hasTransientState) {
				logger.debug("remote call to setHasTransientState(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setHasTransientState(hasTransientState);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setHasTransientState(boolean)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
				logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
				logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setHovered(boolean hovered) {
				logger.debug("remote call to setHovered(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setHovered(hovered);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setHovered(boolean)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setId(int id) {
				logger.debug("remote call to setId(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setId(id);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setId(int)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setKeepScreenOn(boolean keepScreenOn) {
				logger.debug("remote call to setKeepScreenOn(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setKeepScreenOn(keepScreenOn);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setOnClickListener(IRaptorOnClickListener listener) {
				logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
				try {
					final IRaptorOnClickListener.Remote remote = 
							listener == null ? null : IRaptorOnClickListener.Remote.getInstance(listener);
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setOnClickListener(remote);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener listener) {
				logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
				try {
					final IRaptorOnFocusChangeListener.Remote remote = 
							listener == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(listener);
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setOnFocusChangeListener(remote);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setOnKeyListener(IRaptorOnKeyListener listener) {
				logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
				try {
					final IRaptorOnKeyListener.Remote remote = 
							listener == null ? null : IRaptorOnKeyListener.Remote.getInstance(listener);
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setOnKeyListener(remote);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setOnLongClickListener(IRaptorOnLongClickListener listener) {
				logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
				try {
					final IRaptorOnLongClickListener.Remote remote = 
							listener == null ? null : IRaptorOnLongClickListener.Remote.getInstance(listener);
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setOnLongClickListener(remote);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setOnTouchListener(IRaptorOnTouchListener listener) {
				logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
				try {
					final IRaptorOnTouchListener.Remote remote = 
							listener == null ? null : IRaptorOnTouchListener.Remote.getInstance(listener);
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setOnTouchListener(remote);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
				}
				finally {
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
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setPadding(int left, int top, int right, int bottom) {
				logger.debug("remote call to setPadding(int, int, int, int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setPadding(left, top, right, bottom);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setPadding(int, int, int, int)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setPaddingRelative(int start, int top, int end, int bottom) {
				logger.debug("remote call to setPaddingRelative(int, int, int, int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setPivotX(float pivotX) {
				logger.debug("remote call to setPivotX(float)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setPivotX(pivotX);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setPivotX(float)", e);
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade) {
				logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setSystemUiVisibility(int visibility) {
				logger.debug("remote call to setSystemUiVisibility(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setSystemUiVisibility(visibility);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setSystemUiVisibility(int)", e);
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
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
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
				logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setVerticalScrollbarPosition(int position) {
				logger.debug("remote call to setVerticalScrollbarPosition(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setVerticalScrollbarPosition(position);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setWillNotCacheDrawing(boolean willNotCacheDrawing) {
				logger.debug("remote call to setWillNotCacheDrawing(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setWillNotDraw(boolean willNotDraw) {
				logger.debug("remote call to setWillNotDraw(boolean)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setWillNotDraw(willNotDraw);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setWillNotDraw(boolean)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setX(float x) {
				logger.debug("remote call to setX(float)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setX(x);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setX(float)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final void setY(float y) {
				logger.debug("remote call to setY(float)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteIRaptorView.setY(y);
				} catch (RemoteException e) {
					logger.error("Remote call failed for setY(float)", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			@Override
			public final boolean showContextMenu() {
				logger.debug("remote call to showContextMenu()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.showContextMenu();
				} catch (RemoteException e) {
					logger.error("Remote call failed for showContextMenu()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
	
			@Override
			public final boolean willNotCacheDrawing() {
				logger.debug("remote call to willNotCacheDrawing()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.willNotCacheDrawing();
				} catch (RemoteException e) {
					logger.error("Remote call failed for willNotCacheDrawing()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}
	
			@Override
			public final boolean willNotDraw() {
				logger.debug("remote call to willNotDraw()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteIRaptorView.willNotDraw();
				} catch (RemoteException e) {
					logger.error("Remote call failed for willNotDraw()", e);
				}
				finally {
					ParcelCache.clearRemotePid();
				}
				return false;
			}

        /* End forwarded methods */
    }
}
