/*
 * Declares the spinner interface and Remote, a Binder wrapper that lets a spinner living in one
 * process be driven from another. A local spinner is wrapped through getInstance. The first
 * writeToParcel then builds six binders for it and writes them, with the host pid and identity
 * hash, into the parcel. The binders are the spinner stub plus binders from the parent,
 * abs-spinner, view, view-group and adapter-view interfaces' own createBinder. The receiving side
 * rebuilds a Remote from the parcel, and each of its interface methods records the host pid in
 * ParcelCache, calls the matching binder and returns a fixed fallback when the call fails. On the
 * host, IRemoteRaptorSpinnerStub runs getters and setOnItemClickListener on the calling thread,
 * and hands every other setter to the main looper while the calling thread waits.
 */
package gov.welvovel.api.ui.widget;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.api.ui.view.IRaptorViewGroup;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemLongClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemSelectedListener;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.view.IRemoteRaptorViewGroup;
import gov.welvovel.remote.ui.view.IRemoteRaptorViewParent;
import gov.welvovel.remote.ui.widget.IRemoteRaptorAbsSpinner;
import gov.welvovel.remote.ui.widget.IRemoteRaptorAdapterView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorSpinner;
import gov.welvovel.ui.RaptorAdapterView;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

import java.lang.ref.WeakReference;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * Adds the spinner getters and setters to IRaptorAbsSpinner. The nested Remote class implements
 * this interface together with the view, view-group and adapter-view interfaces by forwarding
 * every call over Binder, so code holding an IRaptorSpinner can use it the same way whichever
 * process the spinner lives in.
 */
public interface IRaptorSpinner extends IRaptorAbsSpinner
{   
    /**
     * Remote answers this through the spinner binder. If the binder call fails, or the host
     * implementation throws, the caller receives -1 instead of a baseline, so both failures look
     * the same from the client side.
     */
    public int getBaseline();
    
    /**
     * Forwarded over the spinner binder; -1 comes back when the call fails on the client side and
     * also when the host stub catches an exception from the implementation.
     */
    public int getDropDownHorizontalOffset();
  
    /**
     * Read across the spinner binder like the horizontal offset, with -1 returned for a failed
     * binder call or a throwing host implementation.
     */
    public int getDropDownVerticalOffset();

    /**
     * Read across the spinner binder; a failure on either side of the call reaches the caller as
     * -1.
     */
    public int getDropDownWidth();

    /**
     * Read through the spinner binder; -1 is what both the client wrapper and the host stub return
     * when the read fails.
     */
    public int getGravity();
    
    /**
     * Read through the spinner binder; null is returned when the binder call fails or the host
     * implementation throws, so a null result alone does not show that the host answered.
     */
    public CharSequence getPrompt();
    
    /**
     * The Remote wrapper maps a non-null adapter to its IRaptorSpinnerAdapter.Remote form before
     * the call; on the host the stub turns it back with getLocalInterface and applies it on the
     * main looper.
     */
    public void setAdapter(IRaptorSpinnerAdapter adapter);
    
    /**
     * On the host, a call arriving off the main thread is posted to the main looper and the
     * calling thread waits until the setter has run there.
     */
    public void setDropDownHorizontalOffset(int pixels);

    /**
     * Applied on the host's main thread: the host stub posts the call there when it arrives on
     * another thread and waits for it to finish before returning.
     */
    public void setDropDownVerticalOffset(int pixels);

    /**
     * Handled by the host stub like the offset setters: run directly when already on the main
     * thread, otherwise posted to the main looper with the caller blocked until it completes.
     */
    public void setDropDownWidth(int pixels);
    
    /**
     * Remote sends this through the spinner binder, not the view binder, so the spinner stub's
     * handling applies and the host runs it on the main looper.
     */
    public void setEnabled(boolean enabled);
    
    /**
     * The host side runs this on the main thread, posting from other threads and waiting for
     * completion; exceptions from the implementation are logged there and never returned.
     */
    public void setGravity(int gravity);
    
    /**
     * Unlike the other spinner setters, the host stub calls this directly on the thread that
     * delivers the call, after converting the received listener wrapper with getLocalInterface.
     */
    public void setOnItemClickListener(IRaptorOnItemClickListener listener);

    /**
     * Posted to the host's main looper when called off that thread; the calling thread blocks
     * until the main thread has applied the resource id.
     */
    public void setPopupBackgroundResource(int resId);

    /**
     * The CharSequence travels as a binder argument; the host applies it on the main thread and
     * then clears its reference from the pooled params object.
     */
    public void setPrompt(CharSequence prompt);
    
    /**
     * Handled on the host like the other main-thread setters; a failure there is logged by the
     * stub and not reported back to the caller.
     */
    public void setPromptId(int promptId);

    /**
     * Parcelable wrapper with two roles. Made from a local spinner by getInstance, it holds only a
     * weak reference until its first writeToParcel creates the binders. Read back from a parcel,
     * it holds binder proxies, or this process's own stubs when the parcel never left the host,
     * and every interface method turns into one call through one of six binders. Identity for
     * equals and hashCode comes from hostPID and identityHash, which travel with the parcel.
     */
    public static class Remote implements Parcelable, IRaptorSpinner, IRemoteAPI<IRaptorSpinner>, RaptorView, RaptorViewGroup, RaptorAdapterView
    {
        /**
         * Shared by all Remote instances and by the stub, whose methods and handler callback log
         * through it.
         */
        private static final Logger logger = Logger.getLogger(Remote.class);

        /**
         * Static cache shared by every spinner wrapper in the process: getInstance looks
         * implementations up here, writeToParcel reports the switch to binders, and clearLiveImpls
         * and cleanInstanceCache act on all its entries at once.
         */
        private static final RemoteInstanceCache<IRaptorSpinner, Remote> instanceCache = new RemoteInstanceCache<IRaptorSpinner, Remote>();

        /**
         * Pid of the process that created the wrapper around the real spinner. It is copied
         * through the parcel, so every copy names that host, and each proxy call passes it to
         * ParcelCache.setRemotePid.
         */
        private final int hostPID;
        /**
         * Identity hash of the implementation. It travels in the parcel, as hostPID does, and
         * equals() compares both, so copies of a wrapper in other processes compare equal to the
         * original.
         */
        private final int identityHash;

        /**
         * Spinner binder, slot 0 of the parcel's binder array. It stays null until writeToParcel
         * or the parcel constructor assigns it; the proxy methods, isLocal, getLocalInterface and
         * the death-link methods all read it.
         */
        private IRemoteRaptorSpinner remoteMe;
        /**
         * View-parent binder, slot 1; receives the parent calls such as requestLayout, focusSearch
         * and getRaptorParent.
         */
        private IRemoteRaptorViewParent remoteIRaptorViewParent;
        /**
         * Abs-spinner binder, slot 2; carries getCount, pointToPosition, both selection setters
         * and getRaptorAdapter.
         */
        private IRemoteRaptorAbsSpinner remoteIRaptorAbsSpinner;
        /**
         * View binder, slot 3; carries the large block of plain view getters and setters,
         * including the click, key, touch and focus listener setters.
         */
        private IRemoteRaptorView remoteIRaptorView;
        /**
         * View-group binder, slot 4; carries child management such as addView, removeViews and
         * getRaptorChildAt, and also clearFocus.
         */
        private IRemoteRaptorViewGroup remoteIRaptorViewGroup;
        /**
         * Adapter-view binder, slot 5; carries positions, the selected item, the empty view and
         * the item long-click and item-selected listeners.
         */
        private IRemoteRaptorAdapterView remoteIRaptorAdapterView;
        /**
         * Weak reference to the wrapped local spinner, so the wrapper alone does not keep it
         * reachable. It is set only by the private constructor and nulled by the first
         * writeToParcel; after that the spinner stub holds the implementation strongly.
         */
        private WeakReference<IRaptorSpinner> impl;

        /**
         * Used only by getInstance for an implementation that has no wrapper yet. The pid and
         * identity hash are taken once here and are final afterwards.
         */
        private Remote(IRaptorSpinner rpcInterface)
        {
            impl = new WeakReference<IRaptorSpinner>(rpcInterface);
            hostPID = android.os.Process.myPid();
            // System.identityHashCode ignores any hashCode override on the implementation, so the
            // value depends on object identity alone.
            identityHash = System.identityHashCode(rpcInterface);
        }

        /**
         * Equality is by identityHash and hostPID. A wrapper read from a parcel and the wrapper it
         * was written from carry the same values, so they compare equal.
         */
        @Override
        public boolean equals(Object object)
        {   
            // Example: a wrapper created in pid 4100 for an object with identity hash 77 equals
            // any wrapper, local or unparcelled, carrying 4100 and 77, whatever binders each one
            // holds; the cast follows the instanceof test.
            return object != null && object instanceof IRaptorSpinner.Remote && ((IRaptorSpinner.Remote) object).identityHash == identityHash && ((IRaptorSpinner.Remote) object).hostPID == hostPID;
        }

        /**
         * Consistent with equals: derived from identityHash alone.
         */
        @Override
        public int hashCode()
        {
            // Example: wrappers for pid 4100 and pid 5200 that carry the same identity hash fall
            // into the same hash bucket and are then told apart by equals.
            return identityHash;
        }

        /**
         * Wraps rpcInterface in the stub that serves incoming spinner calls; writeToParcel passes
         * itself as remote, so the stub receives the wrapper that created it.
         */
        public static final IRemoteRaptorSpinner createBinder(IRaptorSpinner rpcInterface, IRaptorSpinner.Remote remote)
        {
            return new IRemoteRaptorSpinnerStub(rpcInterface, remote);
        }

        public final boolean isLocal()
        {
            // True when remoteMe is this process's own stub: after writeToParcel on the host, or
            // after reading a parcel in the host process, where Stub.asInterface yields the local
            // stub. False for a proxy and for a wrapper never parcelled, whose remoteMe is still
            // null.
            return remoteMe instanceof IRemoteRaptorSpinnerStub;
        }

        public final IRaptorSpinner getLocalInterface()
        {
            // With a local stub, hands back the spinner the stub wraps, so callers bypass Binder
            // entirely; otherwise returns this wrapper, whose methods go through the binders. A
            // wrapper that was never parcelled also gets this, not the weakly held implementation.
            return remoteMe instanceof IRemoteRaptorSpinnerStub ? ((IRemoteRaptorSpinnerStub) remoteMe).getLocalInterface() : this;
        }

        public final int getHostPID()
        {
            // Read by every proxy method to tell ParcelCache which process the call is going to.
            return hostPID;
        }
        
        public final int getIdentityHash()
        {
            return identityHash;
        }

        /**
         * Default factory, building a Remote through the protected parcel constructor;
         * unmarshaller starts out pointing at it.
         */
        private static final IRaptorSpinnerUnmarshaller defaultUnmarshaller = new IRaptorSpinnerUnmarshaller()
        {
            public Remote newInstance(Parcel in)
            {
                return new Remote(in);
            }
        };

        // Marshalling
        static IRaptorSpinnerUnmarshaller unmarshaller = defaultUnmarshaller;

        public static final void setUnmarshaller(IRaptorSpinnerUnmarshaller unmarshaller)
        {
            // Replaces the factory for every later unmarshall and CREATOR call in the process,
            // since the field is static; because the parcel constructor is protected, a factory
            // can return a subclass of Remote.
            Remote.unmarshaller = unmarshaller;
        }

        public static final Remote unmarshall(Parcel in)
        {
            // Reads a Remote through the current unmarshaller, the same path CREATOR takes, so the
            // parcel must be positioned at data written by writeToParcel.
            return unmarshaller.newInstance(in);
        }

        @Override
        public final int describeContents()
        {
            // No flags: the content holds no file descriptors, and binder objects do not count for
            // describeContents.
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags)
        {
            // Fixed leading int. The parcel constructor reads and discards it, so writer and
            // reader must stay in step; adding or dropping it on one side only would shift every
            // later field.
            out.writeInt(25);
            // hostPID and identityHash follow in this order and become the identity of every copy
            // read from this parcel.
            out.writeInt(hostPID);
            out.writeInt(identityHash);
            // Six slots in a fixed order: 0 spinner, 1 view parent, 2 abs spinner, 3 view, 4 view
            // group, 5 adapter view. The parcel constructor decodes each slot with the matching
            // Stub.asInterface.
            IBinder[] binders = new IBinder[6];

            // Non-null only for a wrapper created by getInstance and not yet written. The binders
            // are built once, on this first write; later writes, and any write of a wrapper read
            // from a parcel, reuse the fields already set.
            if (impl != null)
            {
                // This wrapper is passed to the spinner stub as its container; the other five
                // binders are built from the same implementation with a null container.
                remoteMe = createBinder(impl.get(), this);
                remoteIRaptorViewParent = IRaptorViewParent.Remote.createBinder(impl.get(), null);
                remoteIRaptorAbsSpinner = IRaptorAbsSpinner.Remote.createBinder(impl.get(), null);
                remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(), null);
                remoteIRaptorViewGroup = IRaptorViewGroup.Remote.createBinder(impl.get(), null);
                remoteIRaptorAdapterView = IRaptorAdapterView.Remote.createBinder(impl.get(), null);
                // Called before the next line drops impl, while impl.get() can still be handed to
                // the cache together with this wrapper.
                instanceCache.transitionToRemote(impl.get(), this);
                // With impl null, later writes skip the block above; the spinner stub now holds
                // the implementation in place of the weak reference.
                impl = null;
            }

            // These reads work for both kinds of wrapper: binders built just above, or proxies
            // taken from an earlier parcel, which lets a received wrapper be passed on to a third
            // process with the same binders.
            binders[0] = remoteMe.asBinder();
            binders[1] = remoteIRaptorViewParent.asBinder();
            binders[2] = remoteIRaptorAbsSpinner.asBinder();
            binders[3] = remoteIRaptorView.asBinder();
            binders[4] = remoteIRaptorViewGroup.asBinder();
            binders[5] = remoteIRaptorAdapterView.asBinder();
            // Written after the three ints; createBinderArray in the parcel constructor reads it
            // back as an array of the same six entries.
            out.writeBinderArray(binders);
        }

        /**
         * Reads the layout written by writeToParcel. impl is never assigned on this path, so
         * writing this wrapper again reuses the received binders.
         */
        protected Remote(Parcel in)
        {
            // Discards the fixed leading int that writeToParcel put first.
            in.readInt();

            hostPID = in.readInt();
            identityHash = in.readInt();

            // Slot indices below must match the order used when writing.
            IBinder[] binders = in.createBinderArray();
            // Stub.asInterface returns the local stub when the binder belongs to this process and
            // a proxy otherwise; isLocal and getLocalInterface rely on that difference.
            remoteMe = IRemoteRaptorSpinner.Stub.asInterface(binders[0]);
            remoteIRaptorViewParent = IRemoteRaptorViewParent.Stub.asInterface(binders[1]);
            remoteIRaptorAbsSpinner = IRemoteRaptorAbsSpinner.Stub.asInterface(binders[2]);
            remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[3]);
            remoteIRaptorViewGroup = IRemoteRaptorViewGroup.Stub.asInterface(binders[4]);
            remoteIRaptorAdapterView = IRemoteRaptorAdapterView.Stub.asInterface(binders[5]);
        }

        /**
         * Framework entry point for reading a Remote, for example through readParcelable; it goes
         * through unmarshaller so a replaced factory applies here too.
         */
        public static final Parcelable.Creator<IRaptorSpinner.Remote> CREATOR = new Parcelable.Creator<IRaptorSpinner.Remote>()
        {
            public Remote createFromParcel(Parcel in)
            {
                return unmarshaller.newInstance(in);
            }

            public Remote[] newArray(int size)
            {
                // Empty array of the requested length, as Parcelable.Creator requires for typed
                // array reads.
                return new Remote[size];
            }
        };

        /**
         * Maps an implementation to its wrapper. Example: passing local spinner S the first time
         * finds nothing in instanceCache, so a new Remote for S is created and registered; a later
         * call for S returns the wrapper that getRemote then finds.
         */
        public static final IRaptorSpinner.Remote getInstance(IRaptorSpinner impl)
        {
            IRaptorSpinner.Remote remoteImpl;

            if (impl == null)
            {
                // null maps to null, so a caller can pass an unset spinner straight through.
                remoteImpl = null;
            } else if (impl instanceof IRaptorSpinner.Remote)
            {
                // An argument that is already a wrapper is returned as it is, so a wrapper is
                // never wrapped a second time.
                remoteImpl = (IRaptorSpinner.Remote) impl;
            } else
            {

                // Looks for a wrapper registered earlier for this implementation; only a null
                // result leads to a new one.
                remoteImpl = instanceCache.getRemote(impl);
                if (remoteImpl == null)
                {
                    // A new wrapper takes this process's pid and impl's identity hash, then is
                    // registered so the next lookup for impl finds it.
                    remoteImpl = new IRaptorSpinner.Remote(impl);
                    instanceCache.addLocal(impl, remoteImpl);
                }
            }

            return remoteImpl;
        }

        public final static void clearLiveImpls()
        {
            // Acts on the static cache, so every spinner wrapper in this process is affected at
            // once, not only wrappers of one spinner.
            instanceCache.clear();
        }

        public final static void cleanInstanceCache()
        {
            // Runs cleanImpls on the same static cache that every spinner wrapper shares.
            instanceCache.cleanImpls();
        }

        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException
        {
            // Watches only the spinner binder in slot 0. For a proxy whose host has already died,
            // IBinder.linkToDeath throws RemoteException instead of registering the recipient.
            remoteMe.asBinder().linkToDeath(recipient, flags);
        }

        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
        {
            // Needs the same recipient passed to linkToDeath; the boolean result of
            // IBinder.unlinkToDeath is not passed back to the caller.
            remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }

        /**
         * Every proxy method below has this shape: log, record the host pid in ParcelCache, make
         * one binder call, and clear the pid in finally. Only RemoteException is caught; a
         * DeadObjectException after the host dies is one of those and yields -1 here, while other
         * runtime exceptions reach the caller.
         */
        @Override
        public final int getBaseline()
        {
            logger.debug("remote call to getBaseline()");
            try
            {
                // Set just before the binder call so it spans only this call; the finally block
                // clears it on return, on RemoteException and on any other exception.
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.getBaseline();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getBaseline()", e);
                // Returned when the host cannot be reached; the host stub also sends -1 when
                // getBaseline throws there.
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Reads the host's horizontal drop-down offset over the spinner binder in slot 0; a
         * RemoteException is logged and turned into -1.
         */
        @Override
        public final int getDropDownHorizontalOffset()
        {
            logger.debug("remote call to getDropDownHorizontalOffset()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.getDropDownHorizontalOffset();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getDropDownHorizontalOffset()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Same path as the horizontal offset, through slot 0; -1 on RemoteException, with the pid
         * recorded before the call and cleared afterwards.
         */
        @Override
        public final int getDropDownVerticalOffset()
        {
            logger.debug("remote call to getDropDownVerticalOffset()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.getDropDownVerticalOffset();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getDropDownVerticalOffset()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Drop-down width from the host over slot 0; the host stub answers on the delivering
         * thread, and a failure on either side arrives here as -1.
         */
        @Override
        public final int getDropDownWidth()
        {
            logger.debug("remote call to getDropDownWidth()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.getDropDownWidth();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getDropDownWidth()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Gravity read across slot 0; -1 when the binder call fails, the same value the host stub
         * sends when getGravity throws.
         */
        @Override
        public final int getGravity()
        {
            logger.debug("remote call to getGravity()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.getGravity();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getGravity()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Prompt text across slot 0; null on RemoteException, the same value the host stub returns
         * when getPrompt throws there.
         */
        @Override
        public final CharSequence getPrompt()
        {
            logger.debug("remote call to getPrompt()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.getPrompt();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getPrompt()", e);
                return null;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * A non-null adapter is first mapped to its IRaptorSpinnerAdapter.Remote wrapper through
         * getInstance, and null is sent as null; the host stub then turns the wrapper back into an
         * interface. The wrapping happens before the pid is recorded.
         */
        @Override
        public final void setAdapter(IRaptorSpinnerAdapter adapter)
        {
            logger.debug("remote call to setAdapter(IRaptorSpinnerAdapter)");
            try
            {
                IRaptorSpinnerAdapter.Remote adapterRemote = adapter == null ? null : IRaptorSpinnerAdapter.Remote.getInstance(adapter);
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setAdapter(adapterRemote);
            } catch (RemoteException e)
            {
                // A failed call is only logged; setters give the caller no sign that the value was
                // not applied.
                logger.error("Remote call failed for setAdapter(IRaptorSpinnerAdapter)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent over slot 0; on the host the value is applied on the main thread, and the host stub
         * waits for that before its method returns.
         */
        @Override
        public final void setDropDownHorizontalOffset(int pixels)
        {
            logger.debug("remote call to setDropDownHorizontalOffset(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setDropDownHorizontalOffset(pixels);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setDropDownHorizontalOffset(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Vertical offset through slot 0; errors are only logged, and the host stub runs the
         * setter on its main looper.
         */
        @Override
        public final void setDropDownVerticalOffset(int pixels)
        {
            logger.debug("remote call to setDropDownVerticalOffset(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setDropDownVerticalOffset(pixels);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setDropDownVerticalOffset(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Width through slot 0; a RemoteException is logged and dropped, so the caller cannot tell
         * whether the width changed.
         */
        @Override
        public final void setDropDownWidth(int pixels)
        {
            logger.debug("remote call to setDropDownWidth(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setDropDownWidth(pixels);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setDropDownWidth(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the spinner binder in slot 0 rather than the view binder, so the spinner
         * stub's main-thread posting applies to it.
         */
        @Override
        public final void setEnabled(boolean enabled)
        {
            logger.debug("remote call to setEnabled(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setEnabled(enabled);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setEnabled(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Gravity int through slot 0, passed unchanged; failures are logged and dropped.
         */
        @Override
        public final void setGravity(int gravity)
        {
            logger.debug("remote call to setGravity(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setGravity(gravity);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setGravity(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent over slot 0, the spinner binder, whereas the long-click and item-selected listeners
         * use the adapter-view binder. A non-null listener is mapped through
         * IRaptorOnItemClickListener.Remote.getInstance first; null is sent as null.
         */
        @Override
        public final void setOnItemClickListener(IRaptorOnItemClickListener listener)
        {
            logger.debug("remote call to setOnItemClickListener(IRaptorOnItemClickListener)");
            try
            {
                IRaptorOnItemClickListener.Remote listenerRemote = listener == null ? null : IRaptorOnItemClickListener.Remote.getInstance(listener);
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setOnItemClickListener(listenerRemote);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setOnItemClickListener(IRaptorOnItemClickListener)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Resource id sent as an int over slot 0 and passed unchanged to the host implementation
         * on its main thread.
         */
        @Override
        public final void setPopupBackgroundResource(int resId)
        {
            logger.debug("remote call to setPopupBackgroundResource(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setPopupBackgroundResource(resId);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setPopupBackgroundResource(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Prompt text crosses slot 0 as a binder argument; failures are logged only.
         */
        @Override
        public final void setPrompt(CharSequence prompt)
        {
            logger.debug("remote call to setPrompt(CharSequence)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setPrompt(prompt);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setPrompt(CharSequence)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Prompt by resource id over slot 0; the int reaches the host's setPromptId unchanged.
         */
        @Override
        public final void setPromptId(int promptId)
        {
            logger.debug("remote call to setPromptId(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setPromptId(promptId);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setPromptId(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * First of the view-parent methods, all routed through slot 1. child is handed to the
         * binder call as it is, without the getInstance mapping used for listeners and adapters.
         */
        @Override
        public final void bringChildToFront(RaptorView child)
        {
            logger.debug("remote call to bringChildToFront(RaptorView)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.bringChildToFront(child);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for bringChildToFront(RaptorView)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 1; child passed as it is, a RemoteException logged and dropped.
         */
        @Override
        public final void childDrawableStateChanged(RaptorView child)
        {
            logger.debug("remote call to childDrawableStateChanged(RaptorView)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.childDrawableStateChanged(child);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for childDrawableStateChanged(RaptorView)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 1; nothing is returned, so a failure shows only in the log.
         */
        @Override
        public final void clearChildFocus(RaptorView child)
        {
            logger.debug("remote call to clearChildFocus(RaptorView)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.clearChildFocus(child);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for clearChildFocus(RaptorView)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Asks the host parent over slot 1; the RaptorView result is returned as received, without
         * the getLocalInterface step that getRaptorParent applies. null on RemoteException.
         */
        @Override
        public final RaptorView focusSearch(RaptorView v, int direction)
        {
            logger.debug("remote call to focusSearch(RaptorView, int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorViewParent.focusSearch(v, direction);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for focusSearch(RaptorView, int)", e);
                return null;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 1; v is passed without conversion and errors are logged only.
         */
        @Override
        public final void focusableViewAvailable(RaptorView v)
        {
            logger.debug("remote call to focusableViewAvailable(RaptorView)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.focusableViewAvailable(v);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for focusableViewAvailable(RaptorView)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 1; r and offset are handed to the binder call as given, and false is
         * returned on RemoteException.
         */
        @Override
        public final boolean getChildVisibleRect(RaptorView child, Rect r, Point offset)
        {
            logger.debug("remote call to getChildVisibleRect(RaptorView, Rect, Point)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorViewParent.getChildVisibleRect(child, r, offset);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getChildVisibleRect(RaptorView, Rect, Point)", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 1. A non-null result is passed through its getLocalInterface before being
         * returned; null from the host and a RemoteException both give null.
         */
        @Override
        public final IRaptorViewParent getRaptorParent()
        {
            // Starts as null, which is the result for both an absent parent and a failed call.
            IRaptorViewParent parent = null;
            logger.debug("remote call to getRaptorParent()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                IRaptorViewParent.Remote result = remoteIRaptorViewParent.getRaptorParent();
                if (result != null)
                {
                    parent = result.getLocalInterface();
                }
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getRaptorParent()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return parent;
        }

        /**
         * Through slot 1; child and r are passed as given, errors logged.
         */
        @Override
        public final void invalidateChild(RaptorView child, Rect r)
        {
            logger.debug("remote call to invalidateChild(RaptorView, Rect)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.invalidateChild(child, r);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for invalidateChild(RaptorView, Rect)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 1; like getRaptorParent, a non-null wrapper goes through getLocalInterface,
         * and null covers both no result and a failed call.
         */
        @Override
        public final IRaptorViewParent invalidateRaptorChildInParent(int[] location, Rect r)
        {
            IRaptorViewParent parent = null;
            logger.debug("remote call to invalidateRaptorChildInParent(int[], Rect)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                IRaptorViewParent.Remote result = remoteIRaptorViewParent.invalidateRaptorChildInParent(location, r);
                if (result != null)
                {
                    parent = result.getLocalInterface();
                }
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for invalidateRaptorChildInParent(int[], Rect)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return parent;
        }

        /**
         * Through slot 1; false on RemoteException, so a false result alone does not show that the
         * host answered.
         */
        @Override
        public final boolean isLayoutRequested()
        {
            logger.debug("remote call to isLayoutRequested()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorViewParent.isLayoutRequested();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isLayoutRequested()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 1; child is passed as given and errors are logged.
         */
        @Override
        public final void recomputeViewAttributes(RaptorView child)
        {
            logger.debug("remote call to recomputeViewAttributes(RaptorView)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.recomputeViewAttributes(child);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for recomputeViewAttributes(RaptorView)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 1; both views go to the binder call in this order, errors logged.
         */
        @Override
        public final void requestChildFocus(RaptorView child, RaptorView focused)
        {
            logger.debug("remote call to requestChildFocus(RaptorView, RaptorView)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.requestChildFocus(child, focused);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for requestChildFocus(RaptorView, RaptorView)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 1; child, rectangle and flag passed as given, false on RemoteException.
         */
        @Override
        public final boolean requestChildRectangleOnScreen(RaptorView child, Rect rectangle, boolean immediate)
        {
            logger.debug("remote call to requestChildRectangleOnScreen(RaptorView, Rect, boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorViewParent.requestChildRectangleOnScreen(child, rectangle, immediate);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for requestChildRectangleOnScreen(RaptorView, Rect, boolean)", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 1; the flag is passed unchanged, errors logged only.
         */
        @Override
        public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept)
        {
            logger.debug("remote call to requestDisallowInterceptTouchEvent(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.requestDisallowInterceptTouchEvent(disallowIntercept);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for requestDisallowInterceptTouchEvent(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * No arguments; routed through slot 1, errors logged only.
         */
        @Override
        public final void requestFitSystemWindows()
        {
            logger.debug("remote call to requestFitSystemWindows()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.requestFitSystemWindows();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for requestFitSystemWindows()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 1, the parent binder, rather than the view binder; errors are logged only.
         */
        @Override
        public final void requestLayout()
        {
            logger.debug("remote call to requestLayout()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.requestLayout();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for requestLayout()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 1; child passed as given, errors logged.
         */
        @Override
        public final void requestTransparentRegion(RaptorView child)
        {
            logger.debug("remote call to requestTransparentRegion(RaptorView)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.requestTransparentRegion(child);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for requestTransparentRegion(RaptorView)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 2, the abs-spinner binder. A non-null adapter wrapper is passed through its
         * getLocalInterface; null from the host and a failed call both give null.
         */
        @Override
        public final IRaptorSpinnerAdapter getRaptorAdapter()
        {
            IRaptorSpinnerAdapter adapter = null;
            logger.debug("remote call to getRaptorAdapter()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                IRaptorSpinnerAdapter.Remote result = remoteIRaptorAbsSpinner.getRaptorAdapter();
                if (result != null)
                {
                    adapter = result.getLocalInterface();
                }
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getRaptorAdapter()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return adapter;
        }

        /**
         * Item count through slot 2; -1 on RemoteException.
         */
        @Override
        public final int getCount()
        {
            logger.debug("remote call to getCount()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorAbsSpinner.getCount();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getCount()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 2; the view comes back as received, with no unwrapping, and null on
         * RemoteException.
         */
        @Override
        public final RaptorView getSelectedRaptorView()
        {
            logger.debug("remote call to getSelectedRaptorView()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorAbsSpinner.getSelectedRaptorView();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getSelectedRaptorView()", e);
                return null;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 2; both coordinates passed unchanged, -1 on RemoteException.
         */
        @Override
        public final int pointToPosition(int x, int y)
        {
            logger.debug("remote call to pointToPosition(int, int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorAbsSpinner.pointToPosition(x, y);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for pointToPosition(int, int)", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The two-argument overload is sent as setSelectionAnimated, since the binder interface
         * gives each overload its own name; the log messages use that name as well.
         */
        @Override
        public final void setSelection(int position, boolean animate)
        {
            logger.debug("remote call to setSelectionAnimated(int, boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorAbsSpinner.setSelectionAnimated(position, animate);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setSelectionAnimated(int, boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Single-argument overload, sent as setSelection over slot 2; errors logged only.
         */
        @Override
        public final void setSelection(int position)
        {
            logger.debug("remote call to setSelection(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorAbsSpinner.setSelection(position);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setSelection(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * First of the view methods, all routed through slot 3. The found view is returned as
         * received; null on RemoteException.
         */
        @Override
        public final RaptorView findRaptorViewById(int id)
        {
            logger.debug("remote call to findRaptorViewById(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.findRaptorViewById(id);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for findRaptorViewById(int)", e);
                return null;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; the float fallback is -1.0F on RemoteException.
         */
        @Override
        public final float getAlpha()
        {
            logger.debug("remote call to getAlpha()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getAlpha();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getAlpha()", e);
                return -1.0F;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Bottom edge through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getBottom()
        {
            logger.debug("remote call to getBottom()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getBottom();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getBottom()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Camera distance through slot 3; -1.0F on RemoteException.
         */
        @Override
        public final float getCameraDistance()
        {
            logger.debug("remote call to getCameraDistance()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getCameraDistance();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getCameraDistance()", e);
                return -1.0F;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Description text through slot 3; null on RemoteException.
         */
        @Override
        public final CharSequence getContentDescription()
        {
            logger.debug("remote call to getContentDescription()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getContentDescription();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getContentDescription()", e);
                return null;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; outRect is handed to the binder call, and a failed call leaves the
         * method with nothing to report beyond the log entry.
         */
        @Override
        public final void getDrawingRect(Rect outRect)
        {
            logger.debug("remote call to getDrawingRect(Rect)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.getDrawingRect(outRect);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getDrawingRect(Rect)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Height through slot 3; -1 on RemoteException. Each such getter is one binder
         * transaction, so reading several properties costs one round trip each.
         */
        @Override
        public final int getHeight()
        {
            logger.debug("remote call to getHeight()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getHeight();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getHeight()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getHorizontalFadingEdgeLength()
        {
            logger.debug("remote call to getHorizontalFadingEdgeLength()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getHorizontalFadingEdgeLength();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * View id through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getId()
        {
            logger.debug("remote call to getId()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getId();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getId()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean getKeepScreenOn()
        {
            logger.debug("remote call to getKeepScreenOn()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getKeepScreenOn();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getKeepScreenOn()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Left edge through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getLeft()
        {
            logger.debug("remote call to getLeft()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getLeft();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getLeft()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getMeasuredHeight()
        {
            logger.debug("remote call to getMeasuredHeight()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getMeasuredHeight();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getMeasuredHeight()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Combined height and state through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getMeasuredHeightAndState()
        {
            logger.debug("remote call to getMeasuredHeightAndState()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getMeasuredHeightAndState();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getMeasuredHeightAndState()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getMeasuredState()
        {
            logger.debug("remote call to getMeasuredState()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getMeasuredState();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getMeasuredState()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Measured width through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getMeasuredWidth()
        {
            logger.debug("remote call to getMeasuredWidth()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getMeasuredWidth();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getMeasuredWidth()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Combined width and state through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getMeasuredWidthAndState()
        {
            logger.debug("remote call to getMeasuredWidthAndState()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getMeasuredWidthAndState();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getMeasuredWidthAndState()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getMinimumHeight()
        {
            logger.debug("remote call to getMinimumHeight()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getMinimumHeight();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getMinimumHeight()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Focus id through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getNextFocusDownId()
        {
            logger.debug("remote call to getNextFocusDownId()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getNextFocusDownId();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getNextFocusDownId()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Forward focus id through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getNextFocusForwardId()
        {
            logger.debug("remote call to getNextFocusForwardId()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getNextFocusForwardId();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getNextFocusForwardId()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Left focus id through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getNextFocusLeftId()
        {
            logger.debug("remote call to getNextFocusLeftId()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getNextFocusLeftId();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getNextFocusLeftId()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Right focus id through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getNextFocusRightId()
        {
            logger.debug("remote call to getNextFocusRightId()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getNextFocusRightId();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getNextFocusRightId()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Up focus id through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getNextFocusUpId()
        {
            logger.debug("remote call to getNextFocusUpId()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getNextFocusUpId();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getNextFocusUpId()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3. A non-null listener wrapper is passed through its getLocalInterface;
         * null from the host and a RemoteException both give null.
         */
        @Override
        public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener()
        {
            IRaptorOnFocusChangeListener listener = null;
            logger.debug("remote call to getRaptorOnFocusChangeListener()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                IRaptorOnFocusChangeListener.Remote result = remoteIRaptorView.getRaptorOnFocusChangeListener();
                if (result != null)
                {
                    listener = result.getLocalInterface();
                }
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return listener;
        }

        /**
         * Through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getOverScrollMode()
        {
            logger.debug("remote call to getOverScrollMode()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getOverScrollMode();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getOverScrollMode()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Bottom padding through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getPaddingBottom()
        {
            logger.debug("remote call to getPaddingBottom()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPaddingBottom();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getPaddingBottom()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Left padding through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getPaddingLeft()
        {
            logger.debug("remote call to getPaddingLeft()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPaddingLeft();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getPaddingLeft()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Right padding through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getPaddingRight()
        {
            logger.debug("remote call to getPaddingRight()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPaddingRight();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getPaddingRight()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Top padding through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getPaddingTop()
        {
            logger.debug("remote call to getPaddingTop()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPaddingTop();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getPaddingTop()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pivot X through slot 3; -1.0F on RemoteException.
         */
        @Override
        public final float getPivotX()
        {
            logger.debug("remote call to getPivotX()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPivotX();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getPivotX()", e);
                return -1.0F;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pivot Y through slot 3; -1.0F on RemoteException.
         */
        @Override
        public final float getPivotY()
        {
            logger.debug("remote call to getPivotY()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPivotY();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getPivotY()", e);
                return -1.0F;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Right edge through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getRight()
        {
            logger.debug("remote call to getRight()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRight();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getRight()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; the root view is returned as received, null on RemoteException.
         */
        @Override
        public final RaptorView getRootRaptorView()
        {
            logger.debug("remote call to getRootRaptorView()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRootRaptorView();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getRootRaptorView()", e);
                return null;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Rotation through slot 3; -1.0F on RemoteException.
         */
        @Override
        public final float getRotation()
        {
            logger.debug("remote call to getRotation()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRotation();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getRotation()", e);
                return -1.0F;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * X rotation through slot 3; -1.0F on RemoteException.
         */
        @Override
        public final float getRotationX()
        {
            logger.debug("remote call to getRotationX()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRotationX();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getRotationX()", e);
                return -1.0F;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Y rotation through slot 3; -1.0F on RemoteException.
         */
        @Override
        public final float getRotationY()
        {
            logger.debug("remote call to getRotationY()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRotationY();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getRotationY()", e);
                return -1.0F;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Horizontal scale through slot 3; -1.0F on RemoteException.
         */
        @Override
        public final float getScaleX()
        {
            logger.debug("remote call to getScaleX()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScaleX();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getScaleX()", e);
                return -1.0F;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Vertical scale through slot 3; -1.0F on RemoteException.
         */
        @Override
        public final float getScaleY()
        {
            logger.debug("remote call to getScaleY()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScaleY();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getScaleY()", e);
                return -1.0F;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getScrollBarDefaultDelayBeforeFade()
        {
            logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getScrollBarFadeDuration()
        {
            logger.debug("remote call to getScrollBarFadeDuration()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarFadeDuration();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getScrollBarFadeDuration()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Scroll bar size through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getScrollBarSize()
        {
            logger.debug("remote call to getScrollBarSize()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarSize();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getScrollBarSize()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Scroll bar style through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getScrollBarStyle()
        {
            logger.debug("remote call to getScrollBarStyle()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarStyle();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getScrollBarStyle()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Horizontal scroll offset through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getScrollX()
        {
            logger.debug("remote call to getScrollX()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollX();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getScrollX()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Vertical scroll offset through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getScrollY()
        {
            logger.debug("remote call to getScrollY()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollY();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getScrollY()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getSolidColor()
        {
            logger.debug("remote call to getSolidColor()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getSolidColor();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getSolidColor()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Top edge through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getTop()
        {
            logger.debug("remote call to getTop()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getTop();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getTop()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Horizontal translation through slot 3; -1.0F on RemoteException.
         */
        @Override
        public final float getTranslationX()
        {
            logger.debug("remote call to getTranslationX()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getTranslationX();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getTranslationX()", e);
                return -1.0F;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Vertical translation through slot 3; -1.0F on RemoteException.
         */
        @Override
        public final float getTranslationY()
        {
            logger.debug("remote call to getTranslationY()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getTranslationY();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getTranslationY()", e);
                return -1.0F;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getVerticalFadingEdgeLength()
        {
            logger.debug("remote call to getVerticalFadingEdgeLength()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVerticalFadingEdgeLength();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getVerticalScrollbarPosition()
        {
            logger.debug("remote call to getVerticalScrollbarPosition()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVerticalScrollbarPosition();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getVerticalScrollbarWidth()
        {
            logger.debug("remote call to getVerticalScrollbarWidth()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVerticalScrollbarWidth();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Visibility through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getVisibility()
        {
            logger.debug("remote call to getVisibility()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVisibility();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getVisibility()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Width through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getWidth()
        {
            logger.debug("remote call to getWidth()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getWidth();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getWidth()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Window visibility through slot 3; -1 on RemoteException.
         */
        @Override
        public final int getWindowVisibility()
        {
            logger.debug("remote call to getWindowVisibility()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getWindowVisibility();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getWindowVisibility()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * X position through slot 3; -1.0F on RemoteException.
         */
        @Override
        public final float getX()
        {
            logger.debug("remote call to getX()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getX();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getX()", e);
                return -1.0F;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Y position through slot 3; -1.0F on RemoteException.
         */
        @Override
        public final float getY()
        {
            logger.debug("remote call to getY()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getY();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getY()", e);
                return -1.0F;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException, the same as a host reporting no focus.
         */
        @Override
        public final boolean hasFocus()
        {
            logger.debug("remote call to hasFocus()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.hasFocus();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for hasFocus()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean hasFocusable()
        {
            logger.debug("remote call to hasFocusable()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.hasFocusable();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for hasFocusable()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean hasOnClickListeners()
        {
            logger.debug("remote call to hasOnClickListeners()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.hasOnClickListeners();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for hasOnClickListeners()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isActivated()
        {
            logger.debug("remote call to isActivated()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isActivated();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isActivated()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isClickable()
        {
            logger.debug("remote call to isClickable()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isClickable();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isClickable()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isDirty()
        {
            logger.debug("remote call to isDirty()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isDirty();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isDirty()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isDrawingCacheEnabled()
        {
            logger.debug("remote call to isDrawingCacheEnabled()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isDrawingCacheEnabled();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isDrawingCacheEnabled()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isDuplicateParentStateEnabled()
        {
            logger.debug("remote call to isDuplicateParentStateEnabled()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isDuplicateParentStateEnabled();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * No-argument overload, sent under its own name through slot 3; errors logged only.
         */
        @Override
        public final void postInvalidate()
        {
            logger.debug("remote call to postInvalidate()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidate();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for postInvalidate()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Read through the view binder in slot 3, while setEnabled goes through the spinner binder
         * in slot 0; false on RemoteException.
         */
        @Override
        public final boolean isEnabled()
        {
            logger.debug("remote call to isEnabled()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isEnabled();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isEnabled()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isFocusable()
        {
            logger.debug("remote call to isFocusable()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isFocusable();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isFocusable()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isFocusableInTouchMode()
        {
            logger.debug("remote call to isFocusableInTouchMode()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isFocusableInTouchMode();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isFocusableInTouchMode()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isFocused()
        {
            logger.debug("remote call to isFocused()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isFocused();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isFocused()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isHapticFeedbackEnabled()
        {
            logger.debug("remote call to isHapticFeedbackEnabled()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHapticFeedbackEnabled();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; the answer describes the host's view, and false is returned on
         * RemoteException.
         */
        @Override
        public final boolean isHardwareAccelerated()
        {
            logger.debug("remote call to isHardwareAccelerated()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHardwareAccelerated();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isHardwareAccelerated()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isHorizontalFadingEdgeEnabled()
        {
            logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isHorizontalScrollBarEnabled()
        {
            logger.debug("remote call to isHorizontalScrollBarEnabled()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHorizontalScrollBarEnabled();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isHovered()
        {
            logger.debug("remote call to isHovered()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHovered();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isHovered()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isInEditMode()
        {
            logger.debug("remote call to isInEditMode()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isInEditMode();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isInEditMode()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isInTouchMode()
        {
            logger.debug("remote call to isInTouchMode()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isInTouchMode();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isInTouchMode()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isLongClickable()
        {
            logger.debug("remote call to isLongClickable()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isLongClickable();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isLongClickable()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isOpaque()
        {
            logger.debug("remote call to isOpaque()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isOpaque();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isOpaque()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isPaddingRelative()
        {
            logger.debug("remote call to isPaddingRelative()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isPaddingRelative();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isPaddingRelative()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isPressed()
        {
            logger.debug("remote call to isPressed()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isPressed();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isPressed()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isSaveEnabled()
        {
            logger.debug("remote call to isSaveEnabled()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSaveEnabled();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isSaveEnabled()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isSaveFromParentEnabled()
        {
            logger.debug("remote call to isSaveFromParentEnabled()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSaveFromParentEnabled();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isSaveFromParentEnabled()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isScrollContainer()
        {
            logger.debug("remote call to isScrollContainer()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isScrollContainer();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isScrollContainer()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isScrollbarFadingEnabled()
        {
            logger.debug("remote call to isScrollbarFadingEnabled()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isScrollbarFadingEnabled();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isSelected()
        {
            logger.debug("remote call to isSelected()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSelected();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isSelected()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isShown()
        {
            logger.debug("remote call to isShown()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isShown();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isShown()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isSoundEffectsEnabled()
        {
            logger.debug("remote call to isSoundEffectsEnabled()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSoundEffectsEnabled();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isSoundEffectsEnabled()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isVerticalFadingEdgeEnabled()
        {
            logger.debug("remote call to isVerticalFadingEdgeEnabled()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isVerticalFadingEdgeEnabled();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean isVerticalScrollBarEnabled()
        {
            logger.debug("remote call to isVerticalScrollBarEnabled()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isVerticalScrollBarEnabled();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The bounded overload is sent as postInvalidateWithBounds, because the binder interface
         * names each overload separately; the four ints keep their order.
         */
        @Override
        public final void postInvalidate(int left, int top, int right, int bottom)
        {
            logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as postInvalidateDelayedWithBounds through slot 3, the delay first and then the
         * four bounds in order.
         */
        @Override
        public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom)
        {
            logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Delay-only overload, sent under its own name through slot 3; errors logged only.
         */
        @Override
        public final void postInvalidateDelayed(long delayMilliseconds)
        {
            logger.debug("remote call to postInvalidateDelayed(long)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for postInvalidateDelayed(long)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as requestFocusWithRect through slot 3, with direction and rectangle in order;
         * false on RemoteException.
         */
        @Override
        public final boolean requestFocus(int direction, Rect previouslyFocusedRect)
        {
            logger.debug("remote call to requestFocusWithRect(int, Rect)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as requestFocusWithDirection through slot 3; false on RemoteException.
         */
        @Override
        public final boolean requestFocus(int direction)
        {
            logger.debug("remote call to requestFocusWithDirection(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocusWithDirection(direction);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for requestFocusWithDirection(int)", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * No-argument overload, sent as requestFocus through slot 3; false on RemoteException.
         */
        @Override
        public final boolean requestFocus()
        {
            logger.debug("remote call to requestFocus()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocus();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for requestFocus()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean requestFocusFromTouch()
        {
            logger.debug("remote call to requestFocusFromTouch()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocusFromTouch();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for requestFocusFromTouch()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * One-argument overload, sent under its own name through slot 3; false on RemoteException.
         */
        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle)
        {
            logger.debug("remote call to requestRectangleOnScreen(Rect)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestRectangleOnScreen(rectangle);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as requestImmediateRectangleOnScreen through slot 3, with the flag passed
         * unchanged; false on RemoteException.
         */
        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate)
        {
            logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Relative scroll through slot 3; both deltas passed unchanged, errors logged.
         */
        @Override
        public final void scrollBy(int x, int y)
        {
            logger.debug("remote call to scrollBy(int, int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.scrollBy(x, y);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for scrollBy(int, int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Absolute scroll through slot 3; both coordinates passed unchanged, errors logged.
         */
        @Override
        public final void scrollTo(int x, int y)
        {
            logger.debug("remote call to scrollTo(int, int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.scrollTo(x, y);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for scrollTo(int, int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3, not the spinner binder, so IRemoteRaptorSpinnerStub's main-looper
         * posting does not apply to it; errors logged.
         */
        @Override
        public final void setActivated(boolean activated)
        {
            logger.debug("remote call to setActivated(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setActivated(activated);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setActivated(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Alpha through slot 3; the float is passed unchanged, errors logged.
         */
        @Override
        public final void setAlpha(float alpha)
        {
            logger.debug("remote call to setAlpha(float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setAlpha(alpha);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setAlpha(float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Color int through slot 3, passed unchanged; errors logged.
         */
        @Override
        public final void setBackgroundColor(int color)
        {
            logger.debug("remote call to setBackgroundColor(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setBackgroundColor(color);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setBackgroundColor(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Resource id through slot 3, used by the host as given; errors logged.
         */
        @Override
        public final void setBackgroundResource(int resid)
        {
            logger.debug("remote call to setBackgroundResource(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setBackgroundResource(resid);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setBackgroundResource(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setBottom(int bottom)
        {
            logger.debug("remote call to setBottom(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setBottom(bottom);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setBottom(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; the float is passed unchanged, errors logged.
         */
        @Override
        public final void setCameraDistance(float distance)
        {
            logger.debug("remote call to setCameraDistance(float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setCameraDistance(distance);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setCameraDistance(float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setClickable(boolean clickable)
        {
            logger.debug("remote call to setClickable(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setClickable(clickable);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setClickable(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Description text through slot 3; errors logged only.
         */
        @Override
        public final void setContentDescription(CharSequence contentDescription)
        {
            logger.debug("remote call to setContentDescription(CharSequence)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setContentDescription(contentDescription);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setContentDescription(CharSequence)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Color int through slot 3; errors logged only.
         */
        @Override
        public final void setDrawingCacheBackgroundColor(int color)
        {
            logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDrawingCacheBackgroundColor(color);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setDrawingCacheEnabled(boolean enabled)
        {
            logger.debug("remote call to setDrawingCacheEnabled(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDrawingCacheEnabled(enabled);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Quality int through slot 3, passed unchanged; errors logged.
         */
        @Override
        public final void setDrawingCacheQuality(int quality)
        {
            logger.debug("remote call to setDrawingCacheQuality(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDrawingCacheQuality(quality);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setDuplicateParentStateEnabled(boolean enabled)
        {
            logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Length through slot 3; errors logged only.
         */
        @Override
        public final void setFadingEdgeLength(int length)
        {
            logger.debug("remote call to setFadingEdgeLength(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setFadingEdgeLength(length);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setFadingEdgeLength(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setFilterTouchesWhenObscured(boolean enabled)
        {
            logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setFocusable(boolean focusable)
        {
            logger.debug("remote call to setFocusable(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setFocusable(focusable);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setFocusable(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setFocusableInTouchMode(boolean focusableInTouchMode)
        {
            logger.debug("remote call to setFocusableInTouchMode(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled)
        {
            logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setHasTransientState(boolean hasTransientState)
        {
            logger.debug("remote call to setHasTransientState(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHasTransientState(hasTransientState);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setHasTransientState(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled)
        {
            logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled)
        {
            logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setHovered(boolean hovered)
        {
            logger.debug("remote call to setHovered(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHovered(hovered);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setHovered(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; the id is passed unchanged, errors logged.
         */
        @Override
        public final void setId(int id)
        {
            logger.debug("remote call to setId(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setId(id);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setId(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setKeepScreenOn(boolean keepScreenOn)
        {
            logger.debug("remote call to setKeepScreenOn(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setKeepScreenOn(keepScreenOn);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; the id is passed unchanged, errors logged.
         */
        @Override
        public final void setLabelFor(int id)
        {
            logger.debug("remote call to setLabelFor(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLabelFor(id);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setLabelFor(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; the direction int is passed unchanged, errors logged.
         */
        @Override
        public final void setLayoutDirection(int layoutDirection)
        {
            logger.debug("remote call to setLayoutDirection(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLayoutDirection(layoutDirection);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setLayoutDirection(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setLeft(int left)
        {
            logger.debug("remote call to setLeft(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLeft(left);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setLeft(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setLongClickable(boolean longClickable)
        {
            logger.debug("remote call to setLongClickable(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLongClickable(longClickable);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setLongClickable(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setMinimumHeight(int minHeight)
        {
            logger.debug("remote call to setMinimumHeight(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setMinimumHeight(minHeight);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setMinimumHeight(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setMinimumWidth(int minWidth)
        {
            logger.debug("remote call to setMinimumWidth(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setMinimumWidth(minWidth);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setMinimumWidth(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setNextFocusDownId(int nextFocusDownId)
        {
            logger.debug("remote call to setNextFocusDownId(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setNextFocusDownId(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setNextFocusForwardId(int nextFocusForwardId)
        {
            logger.debug("remote call to setNextFocusForwardId(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setNextFocusForwardId(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setNextFocusLeftId(int nextFocusLeftId)
        {
            logger.debug("remote call to setNextFocusLeftId(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setNextFocusLeftId(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setNextFocusRightId(int nextFocusRightId)
        {
            logger.debug("remote call to setNextFocusRightId(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setNextFocusRightId(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setNextFocusUpId(int nextFocusUpId)
        {
            logger.debug("remote call to setNextFocusUpId(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setNextFocusUpId(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * A non-null listener is first mapped to its IRaptorOnClickListener.Remote wrapper with
         * getInstance; null goes out as null. Sent through slot 3.
         */
        @Override
        public final void setOnClickListener(IRaptorOnClickListener listener)
        {
            logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
            try
            {
                IRaptorOnClickListener.Remote listenerRemote = listener == null ? null : IRaptorOnClickListener.Remote.getInstance(listener);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnClickListener(listenerRemote);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Listener mapped through IRaptorOnFocusChangeListener.Remote.getInstance unless null,
         * then sent through slot 3; the matching getter unwraps it again with getLocalInterface.
         */
        @Override
        public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener listener)
        {
            logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
            try
            {
                IRaptorOnFocusChangeListener.Remote listenerRemote = listener == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(listener);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnFocusChangeListener(listenerRemote);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Listener mapped through IRaptorOnKeyListener.Remote.getInstance unless null, then sent
         * through slot 3.
         */
        @Override
        public final void setOnKeyListener(IRaptorOnKeyListener listener)
        {
            logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
            try
            {
                IRaptorOnKeyListener.Remote listenerRemote = listener == null ? null : IRaptorOnKeyListener.Remote.getInstance(listener);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnKeyListener(listenerRemote);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Listener mapped through IRaptorOnLongClickListener.Remote.getInstance unless null, then
         * sent through slot 3.
         */
        @Override
        public final void setOnLongClickListener(IRaptorOnLongClickListener listener)
        {
            logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
            try
            {
                IRaptorOnLongClickListener.Remote listenerRemote = listener == null ? null : IRaptorOnLongClickListener.Remote.getInstance(listener);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnLongClickListener(listenerRemote);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Listener mapped through IRaptorOnTouchListener.Remote.getInstance unless null, then sent
         * through slot 3.
         */
        @Override
        public final void setOnTouchListener(IRaptorOnTouchListener listener)
        {
            logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
            try
            {
                IRaptorOnTouchListener.Remote listenerRemote = listener == null ? null : IRaptorOnTouchListener.Remote.getInstance(listener);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnTouchListener(listenerRemote);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Mode int through slot 3, passed unchanged; errors logged.
         */
        @Override
        public final void setOverScrollMode(int overScrollMode)
        {
            logger.debug("remote call to setOverScrollMode(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOverScrollMode(overScrollMode);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setOverScrollMode(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Four paddings through slot 3 in left, top, right, bottom order; errors logged.
         */
        @Override
        public final void setPadding(int left, int top, int right, int bottom)
        {
            logger.debug("remote call to setPadding(int, int, int, int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPadding(left, top, right, bottom);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setPadding(int, int, int, int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Four paddings through slot 3 in start, top, end, bottom order; errors logged.
         */
        @Override
        public final void setPaddingRelative(int start, int top, int end, int bottom)
        {
            logger.debug("remote call to setPaddingRelative(int, int, int, int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setPivotX(float pivotX)
        {
            logger.debug("remote call to setPivotX(float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPivotX(pivotX);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setPivotX(float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setPivotY(float pivotY)
        {
            logger.debug("remote call to setPivotY(float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPivotY(pivotY);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setPivotY(float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setPressed(boolean pressed)
        {
            logger.debug("remote call to setPressed(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPressed(pressed);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setPressed(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setRight(int right)
        {
            logger.debug("remote call to setRight(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setRight(right);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setRight(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setRotation(float rotation)
        {
            logger.debug("remote call to setRotation(float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setRotation(rotation);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setRotation(float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setRotationX(float rotationX)
        {
            logger.debug("remote call to setRotationX(float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setRotationX(rotationX);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setRotationX(float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setRotationY(float rotationY)
        {
            logger.debug("remote call to setRotationY(float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setRotationY(rotationY);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setRotationY(float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setSaveEnabled(boolean enabled)
        {
            logger.debug("remote call to setSaveEnabled(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setSaveEnabled(enabled);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setSaveEnabled(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setScaleX(float scaleX)
        {
            logger.debug("remote call to setScaleX(float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScaleX(scaleX);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setScaleX(float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setScaleY(float scaleY)
        {
            logger.debug("remote call to setScaleY(float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScaleY(scaleY);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setScaleY(float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade)
        {
            logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setScrollBarFadeDuration(int scrollBarFadeDuration)
        {
            logger.debug("remote call to setScrollBarFadeDuration(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setScrollBarSize(int scrollBarSize)
        {
            logger.debug("remote call to setScrollBarSize(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollBarSize(scrollBarSize);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setScrollBarSize(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Style int through slot 3, passed unchanged; errors logged.
         */
        @Override
        public final void setScrollBarStyle(int style)
        {
            logger.debug("remote call to setScrollBarStyle(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollBarStyle(style);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setScrollBarStyle(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setScrollContainer(boolean isScrollContainer)
        {
            logger.debug("remote call to setScrollContainer(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollContainer(isScrollContainer);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setScrollContainer(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setScrollX(int value)
        {
            logger.debug("remote call to setScrollX(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollX(value);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setScrollX(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setScrollY(int value)
        {
            logger.debug("remote call to setScrollY(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollY(value);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setScrollY(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setScrollbarFadingEnabled(boolean fadeScrollbars)
        {
            logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setSelected(boolean selected)
        {
            logger.debug("remote call to setSelected(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setSelected(selected);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setSelected(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setSoundEffectsEnabled(boolean soundEffectsEnabled)
        {
            logger.debug("remote call to setSoundEffectsEnabled(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Flags int through slot 3, passed unchanged; errors logged.
         */
        @Override
        public final void setSystemUiVisibility(int visibility)
        {
            logger.debug("remote call to setSystemUiVisibility(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setSystemUiVisibility(visibility);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setSystemUiVisibility(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setTextAlignment(int textAlignment)
        {
            logger.debug("remote call to setTextAlignment(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTextAlignment(textAlignment);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setTextAlignment(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setTextDirection(int textDirection)
        {
            logger.debug("remote call to setTextDirection(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTextDirection(textDirection);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setTextDirection(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setTop(int top)
        {
            logger.debug("remote call to setTop(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTop(top);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setTop(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setTranslationX(float translationX)
        {
            logger.debug("remote call to setTranslationX(float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTranslationX(translationX);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setTranslationX(float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setTranslationY(float translationY)
        {
            logger.debug("remote call to setTranslationY(float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTranslationY(translationY);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setTranslationY(float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled)
        {
            logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled)
        {
            logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setVerticalScrollbarPosition(int position)
        {
            logger.debug("remote call to setVerticalScrollbarPosition(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalScrollbarPosition(position);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Visibility int through slot 3, passed unchanged; errors logged.
         */
        @Override
        public final void setVisibility(int visibility)
        {
            logger.debug("remote call to setVisibility(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVisibility(visibility);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setVisibility(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setWillNotCacheDrawing(boolean willNotCacheDrawing)
        {
            logger.debug("remote call to setWillNotCacheDrawing(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setWillNotDraw(boolean willNotDraw)
        {
            logger.debug("remote call to setWillNotDraw(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setWillNotDraw(willNotDraw);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setWillNotDraw(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setX(float x)
        {
            logger.debug("remote call to setX(float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setX(x);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setX(float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; errors logged only.
         */
        @Override
        public final void setY(float y)
        {
            logger.debug("remote call to setY(float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setY(y);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setY(float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean showContextMenu()
        {
            logger.debug("remote call to showContextMenu()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.showContextMenu();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for showContextMenu()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 3; false on RemoteException.
         */
        @Override
        public final boolean willNotCacheDrawing()
        {
            logger.debug("remote call to willNotCacheDrawing()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.willNotCacheDrawing();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for willNotCacheDrawing()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Last of the view methods through slot 3; false on RemoteException.
         */
        @Override
        public final boolean willNotDraw()
        {
            logger.debug("remote call to willNotDraw()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.willNotDraw();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for willNotDraw()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * First of the view-group methods, routed through slot 4; false on RemoteException.
         */
        @Override
        public final boolean addStatesFromChildren()
        {
            logger.debug("remote call to addStatesFromChildren()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorViewGroup.addStatesFromChildren();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for addStatesFromChildren()", e);
                return false;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Single-argument overload, sent as addView through slot 4; child passed as given.
         */
        @Override
        public final void addView(RaptorView child)
        {
            logger.debug("remote call to addView(RaptorView)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewGroup.addView(child);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for addView(RaptorView)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as addViewWithIndex through slot 4, since the binder interface names each overload
         * separately; child and index keep their order.
         */
        @Override
        public final void addView(RaptorView child, int index)
        {
            logger.debug("remote call to addViewWithIndex(RaptorView, int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewGroup.addViewWithIndex(child, index);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for addViewWithIndex(RaptorView, int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as addViewWithHeightAndWidth through slot 4; the arguments go in child, width,
         * height order, matching this method rather than the binder method's name.
         */
        @Override
        public final void addView(RaptorView child, int width, int height)
        {
            logger.debug("remote call to addViewWithHeightAndWidth(RaptorView, int, int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewGroup.addViewWithHeightAndWidth(child, width, height);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for addViewWithHeightAndWidth(RaptorView, int, int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 4; errors logged only.
         */
        @Override
        public final void clearDisappearingChildren()
        {
            logger.debug("remote call to clearDisappearingChildren()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewGroup.clearDisappearingChildren();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for clearDisappearingChildren()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Routed through the view-group binder in slot 4, not the view binder that carries
         * requestFocus; errors logged only.
         */
        @Override
        public final void clearFocus()
        {
            logger.debug("remote call to clearFocus()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewGroup.clearFocus();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for clearFocus()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 4; the view is returned as received, null on RemoteException.
         */
        @Override
        public final RaptorView findFocusedRaptorView()
        {
            logger.debug("remote call to findFocusedRaptorView()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorViewGroup.findFocusedRaptorView();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for findFocusedRaptorView()", e);
                return null;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 4; index passed unchanged, null on RemoteException.
         */
        @Override
        public final RaptorView getRaptorChildAt(int index)
        {
            logger.debug("remote call to getRaptorChildAt(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorViewGroup.getRaptorChildAt(index);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getRaptorChildAt(int)", e);
                return null;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 4; -1 on RemoteException.
         */
        @Override
        public final int getChildCount()
        {
            logger.debug("remote call to getChildCount()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorViewGroup.getChildCount();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getChildCount()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 4; child passed as given, -1 on RemoteException.
         */
        @Override
        public final int indexOfChild(RaptorView child)
        {
            logger.debug("remote call to indexOfChild(RaptorView)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorViewGroup.indexOfChild(child);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for indexOfChild(RaptorView)", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 4; errors logged only.
         */
        @Override
        public final void removeAllViews()
        {
            logger.debug("remote call to removeAllViews()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewGroup.removeAllViews();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for removeAllViews()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 4; view passed as given, errors logged.
         */
        @Override
        public final void removeView(RaptorView view)
        {
            logger.debug("remote call to removeView(RaptorView)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewGroup.removeView(view);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for removeView(RaptorView)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 4; index passed unchanged, errors logged.
         */
        @Override
        public final void removeViewAt(int index)
        {
            logger.debug("remote call to removeViewAt(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewGroup.removeViewAt(index);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for removeViewAt(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 4; start and count passed unchanged, errors logged.
         */
        @Override
        public final void removeViews(int start, int count)
        {
            logger.debug("remote call to removeViews(int, int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewGroup.removeViews(start, count);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for removeViews(int, int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * First of the adapter-view methods, all routed through slot 5; view returned as received,
         * null on RemoteException.
         */
        @Override
        public final RaptorView getEmptyRaptorView()
        {
            logger.debug("remote call to getEmptyRaptorView()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorAdapterView.getEmptyRaptorView();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getEmptyRaptorView()", e);
                return null;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 5; -1 on RemoteException.
         */
        @Override
        public final int getFirstVisiblePosition()
        {
            logger.debug("remote call to getFirstVisiblePosition()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorAdapterView.getFirstVisiblePosition();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getFirstVisiblePosition()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 5; the long fallback is -1L on RemoteException.
         */
        @Override
        public final long getItemIdAtPosition(int position)
        {
            logger.debug("remote call to getItemIdAtPosition(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorAdapterView.getItemIdAtPosition(position);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getItemIdAtPosition(int)", e);
                return -1L;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 5; -1 on RemoteException.
         */
        @Override
        public final int getLastVisiblePosition()
        {
            logger.debug("remote call to getLastVisiblePosition()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorAdapterView.getLastVisiblePosition();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getLastVisiblePosition()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Read through slot 5, although the matching setter goes through the spinner binder in
         * slot 0. A non-null wrapper is passed through its getLocalInterface; null covers both no
         * listener and a failed call.
         */
        @Override
        public final IRaptorOnItemClickListener getRaptorOnItemClickListener()
        {
            IRaptorOnItemClickListener listener = null;
            logger.debug("remote call to getRaptorOnItemClickListener()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                IRaptorOnItemClickListener.Remote result = remoteIRaptorAdapterView.getRaptorOnItemClickListener();
                if (result != null)
                {
                    listener = result.getLocalInterface();
                }
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getRaptorOnItemClickListener()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return listener;
        }

        /**
         * Through slot 5; a non-null wrapper goes through getLocalInterface, and null covers both
         * no listener and a failed call.
         */
        @Override
        public final IRaptorOnItemLongClickListener getRaptorOnItemLongClickListener()
        {
            IRaptorOnItemLongClickListener listener = null;
            logger.debug("remote call to getRaptorOnItemLongClickListener()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                IRaptorOnItemLongClickListener.Remote result = remoteIRaptorAdapterView.getRaptorOnItemLongClickListener();
                if (result != null)
                {
                    listener = result.getLocalInterface();
                }
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getRaptorOnItemLongClickListener()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return listener;
        }

        /**
         * Through slot 5; a non-null wrapper goes through getLocalInterface, and null covers both
         * no listener and a failed call.
         */
        @Override
        public final IRaptorOnItemSelectedListener getRaptorOnItemSelectedListener()
        {
            IRaptorOnItemSelectedListener listener = null;
            logger.debug("remote call to getRaptorOnItemSelectedListener()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                IRaptorOnItemSelectedListener.Remote result = remoteIRaptorAdapterView.getRaptorOnItemSelectedListener();
                if (result != null)
                {
                    listener = result.getLocalInterface();
                }
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getRaptorOnItemSelectedListener()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return listener;
        }

        /**
         * Through slot 5; view passed as given, -1 on RemoteException.
         */
        @Override
        public final int getPositionForView(RaptorView view)
        {
            logger.debug("remote call to getPositionForView(RaptorView)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorAdapterView.getPositionForView(view);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getPositionForView(RaptorView)", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 5; -1L on RemoteException.
         */
        @Override
        public final long getSelectedItemId()
        {
            logger.debug("remote call to getSelectedItemId()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorAdapterView.getSelectedItemId();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getSelectedItemId()", e);
                return -1L;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 5; -1 on RemoteException.
         */
        @Override
        public final int getSelectedItemPosition()
        {
            logger.debug("remote call to getSelectedItemPosition()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorAdapterView.getSelectedItemPosition();
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for getSelectedItemPosition()", e);
                return -1;
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Through slot 5; the view is passed as given, with no getInstance mapping.
         */
        @Override
        public final void setEmptyView(RaptorView emptyView)
        {
            logger.debug("remote call to setEmptyView(RaptorView)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorAdapterView.setEmptyView(emptyView);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setEmptyView(RaptorView)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Listener mapped through IRaptorOnItemLongClickListener.Remote.getInstance unless null,
         * then sent through slot 5.
         */
        @Override
        public final void setOnItemLongClickListener(IRaptorOnItemLongClickListener listener)
        {
            logger.debug("remote call to setOnItemLongClickListener(IRaptorOnItemLongClickListener)");
            try
            {
                IRaptorOnItemLongClickListener.Remote listenerRemote = listener == null ? null : IRaptorOnItemLongClickListener.Remote.getInstance(listener);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorAdapterView.setOnItemLongClickListener(listenerRemote);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setOnItemLongClickListener(IRaptorOnItemLongClickListener)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Listener mapped through IRaptorOnItemSelectedListener.Remote.getInstance unless null,
         * then sent through slot 5.
         */
        @Override
        public final void setOnItemSelectedListener(IRaptorOnItemSelectedListener listener)
        {
            logger.debug("remote call to setOnItemSelectedListener(IRaptorOnItemSelectedListener)");
            try
            {
                IRaptorOnItemSelectedListener.Remote listenerRemote = listener == null ? null : IRaptorOnItemSelectedListener.Remote.getInstance(listener);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorAdapterView.setOnItemSelectedListener(listenerRemote);
            } catch (RemoteException e)
            {
                logger.error("Remote call failed for setOnItemSelectedListener(IRaptorOnItemSelectedListener)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Server side of the spinner binder. It receives calls made through Binder and forwards
         * them to rpcInterface. Getters and setOnItemClickListener run on the calling binder
         * thread. The other setters are moved onto the main looper.
         */
        private final static class IRemoteRaptorSpinnerStub extends IRemoteRaptorSpinner.Stub
        {
            /**
             * The spinner that every incoming call acts on, held strongly for as long as the stub
             * lives.
             */
            private final IRaptorSpinner rpcInterface;
            private final IRaptorSpinner.Remote remoteContainer;
            /**
             * Id of the main looper's thread, taken once at construction; each main-thread setter
             * compares the current thread id with it to choose between a direct call and a posted
             * message.
             */
            private final long mainThread;

            /**
             * Message codes for the handler below. Each code picks both the switch case and the
             * params class that msg.obj is cast to, so a setter must send the code that matches
             * its params type; the codes 0 to 8 must stay distinct.
             */
            private static final int WHAT_SETDROPDOWNHORIZONTALOFFSET = 0;
            private static final int WHAT_SETDROPDOWNVERTICALOFFSET = 1;
            private static final int WHAT_SETDROPDOWNWIDTH = 2;
            private static final int WHAT_SETENABLED = 3;
            private static final int WHAT_SETGRAVITY = 4;
            private static final int WHAT_SETPOPUPBACKGROUNDRESOURCE = 5;
            private static final int WHAT_SETPROMPT = 6;
            private static final int WHAT_SETPROMPTID = 7;
            private static final int WHAT_SETADAPTER = 8;
            
            /**
             * Carrier for one posted horizontal-offset call. It holds the target spinner along
             * with the value because the handler is static and has no stub instance of its own.
             */
            private final static class SetDropDownHorizontalOffsetParams
            {
                public IRaptorSpinner rpcInterface;

                public int pixels;

            }
            /**
             * Pool of carriers for this setter, static and so shared by all stubs. A call that
             * finds it empty creates a carrier and pushes it back afterwards, so the pool grows to
             * the largest number of concurrent calls.
             */
            private static final Stack<SetDropDownHorizontalOffsetParams> setDropDownHorizontalOffsetParamsPool = new Stack<SetDropDownHorizontalOffsetParams>();
            /**
             * Carrier for one posted vertical-offset call: target spinner plus value.
             */
            private final static class SetDropDownVerticalOffsetParams
            {
                public IRaptorSpinner rpcInterface;

                public int pixels;

            }
            /**
             * Shared pool for vertical-offset carriers, filled the same way as the horizontal one.
             */
            private static final Stack<SetDropDownVerticalOffsetParams> setDropDownVerticalOffsetParamsPool = new Stack<SetDropDownVerticalOffsetParams>();
            /**
             * Carrier for one posted drop-down width call.
             */
            private final static class SetDropDownWidthParams
            {
                public IRaptorSpinner rpcInterface;

                public int pixels;

            }
            /**
             * Shared pool for width carriers.
             */
            private static final Stack<SetDropDownWidthParams> setDropDownWidthParamsPool = new Stack<SetDropDownWidthParams>();
            /**
             * Carrier for one posted setEnabled call.
             */
            private final static class SetEnabledParams
            {
                public IRaptorSpinner rpcInterface;

                public boolean enabled;

            }
            /**
             * Shared pool for setEnabled carriers.
             */
            private static final Stack<SetEnabledParams> setEnabledParamsPool = new Stack<SetEnabledParams>();
            /**
             * Carrier for one posted setGravity call.
             */
            private final static class SetGravityParams
            {
                public IRaptorSpinner rpcInterface;

                public int gravity;

            }
            /**
             * Shared pool for gravity carriers.
             */
            private static final Stack<SetGravityParams> setGravityParamsPool = new Stack<SetGravityParams>();
            /**
             * Carrier for one posted popup-background call.
             */
            private final static class SetPopupBackgroundResourceParams
            {
                public IRaptorSpinner rpcInterface;

                public int resId;

            }
            /**
             * Shared pool for popup-background carriers.
             */
            private static final Stack<SetPopupBackgroundResourceParams> setPopupBackgroundResourceParamsPool = new Stack<SetPopupBackgroundResourceParams>();
            /**
             * Carrier for one posted setPrompt call; its prompt reference is cleared before reuse.
             */
            private final static class SetPromptParams
            {
                public IRaptorSpinner rpcInterface;

                public CharSequence prompt;

            }
            /**
             * Shared pool for prompt carriers.
             */
            private static final Stack<SetPromptParams> setPromptParamsPool = new Stack<SetPromptParams>();
            /**
             * Carrier for one posted setPromptId call.
             */
            private final static class SetPromptIdParams
            {
                public IRaptorSpinner rpcInterface;

                public int promptId;

            }
            /**
             * Shared pool for prompt-id carriers.
             */
            private static final Stack<SetPromptIdParams> setPromptIdParamsPool = new Stack<SetPromptIdParams>();
            /**
             * Carrier for one posted setAdapter call; its adapter reference is cleared before
             * reuse.
             */
            private final static class SetAdapterParams
            {
                public IRaptorSpinner rpcInterface;

                public IRaptorSpinnerAdapter adapter;

            }
            /**
             * Shared pool for adapter carriers.
             */
            private static final Stack<SetAdapterParams> setAdapterParamsPool = new Stack<SetAdapterParams>();
            /**
             * Static handler bound to the main looper, so every message it gets runs on the main
             * thread, one at a time and in arrival order. It is built when the stub class
             * initializes; each case runs one setter and then notifies the thread waiting on that
             * call's params object.
             */
            private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback()
            {
                public boolean handleMessage(Message msg)
                {
                    // Codes outside 0 to 8 match no case and are still reported as handled by the
                    // true return below.
                    switch (msg.what)
                    {
                        case WHAT_SETDROPDOWNHORIZONTALOFFSET:
                        {
                            // Cast matches the carrier that setDropDownHorizontalOffset sends with
                            // this code.
                            IRemoteRaptorSpinnerStub.SetDropDownHorizontalOffsetParams params = (IRemoteRaptorSpinnerStub.SetDropDownHorizontalOffsetParams) msg.obj;
                            try
                            {
                                params.rpcInterface.setDropDownHorizontalOffset(params.pixels);
                            }
                            catch (Throwable e)
                            {
                                // Throwable is caught so the notify below always runs; without it
                                // a throwing setter would leave the calling thread waiting
                                // forever.
                                logger.error("setDropDownHorizontalOffset(int) failed", e);
                            }
                            synchronized (params)
                            {
                                // The caller held this monitor from before sendMessage until wait
                                // released it, so this block cannot run before the caller waits
                                // and the notify cannot be lost.
                                params.notify();
                            }
                            break;
                        }
                        case WHAT_SETDROPDOWNVERTICALOFFSET:
                        {
                            // Cast matches the carrier sent with the vertical-offset code.
                            IRemoteRaptorSpinnerStub.SetDropDownVerticalOffsetParams params = (IRemoteRaptorSpinnerStub.SetDropDownVerticalOffsetParams) msg.obj;
                            try
                            {
                                params.rpcInterface.setDropDownVerticalOffset(params.pixels);
                            }
                            catch (Throwable e)
                            {
                                // Logged and swallowed so the waiting caller is still released
                                // below.
                                logger.error("setDropDownVerticalOffset(int) failed", e);
                            }
                            synchronized (params)
                            {
                                // Wakes the one thread waiting on this carrier; each carrier is in
                                // use by one call at a time.
                                params.notify();
                            }
                            break;
                        }
                        case WHAT_SETDROPDOWNWIDTH:
                        {
                            // Cast matches the carrier sent with the width code.
                            IRemoteRaptorSpinnerStub.SetDropDownWidthParams params = (IRemoteRaptorSpinnerStub.SetDropDownWidthParams) msg.obj;
                            try
                            {
                                params.rpcInterface.setDropDownWidth(params.pixels);
                            }
                            catch (Throwable e)
                            {
                                // Logged and swallowed; the caller learns nothing of the failure.
                                logger.error("setDropDownWidth(int) failed", e);
                            }
                            synchronized (params)
                            {
                                // Releases the caller waiting on this carrier.
                                params.notify();
                            }
                            break;
                        }
                        case WHAT_SETENABLED:
                        {
                            // Cast matches the carrier sent with the setEnabled code.
                            IRemoteRaptorSpinnerStub.SetEnabledParams params = (IRemoteRaptorSpinnerStub.SetEnabledParams) msg.obj;
                            try
                            {
                                params.rpcInterface.setEnabled(params.enabled);
                            }
                            catch (Throwable e)
                            {
                                // Logged and swallowed so the notify still happens.
                                logger.error("setEnabled(boolean) failed", e);
                            }
                            synchronized (params)
                            {
                                // Releases the caller waiting on this carrier.
                                params.notify();
                            }
                            break;
                        }
                        case WHAT_SETGRAVITY:
                        {
                            // Cast matches the carrier sent with the gravity code.
                            IRemoteRaptorSpinnerStub.SetGravityParams params = (IRemoteRaptorSpinnerStub.SetGravityParams) msg.obj;
                            try
                            {
                                params.rpcInterface.setGravity(params.gravity);
                            }
                            catch (Throwable e)
                            {
                                // Logged and swallowed so the notify still happens.
                                logger.error("setGravity(int) failed", e);
                            }
                            synchronized (params)
                            {
                                // Releases the caller waiting on this carrier.
                                params.notify();
                            }
                            break;
                        }
                        case WHAT_SETPOPUPBACKGROUNDRESOURCE:
                        {
                            // Cast matches the carrier sent with the popup-background code.
                            IRemoteRaptorSpinnerStub.SetPopupBackgroundResourceParams params = (IRemoteRaptorSpinnerStub.SetPopupBackgroundResourceParams) msg.obj;
                            try
                            {
                                params.rpcInterface.setPopupBackgroundResource(params.resId);
                            }
                            catch (Throwable e)
                            {
                                // Logged and swallowed so the notify still happens.
                                logger.error("setPopupBackgroundResource(int) failed", e);
                            }
                            synchronized (params)
                            {
                                // Releases the caller waiting on this carrier.
                                params.notify();
                            }
                            break;
                        }
                        case WHAT_SETPROMPT:
                        {
                            // Cast matches the carrier sent with the prompt code.
                            IRemoteRaptorSpinnerStub.SetPromptParams params = (IRemoteRaptorSpinnerStub.SetPromptParams) msg.obj;
                            try
                            {
                                params.rpcInterface.setPrompt(params.prompt);
                            }
                            catch (Throwable e)
                            {
                                // Logged and swallowed so the notify still happens.
                                logger.error("setPrompt(CharSequence) failed", e);
                            }
                            synchronized (params)
                            {
                                // Releases the caller waiting on this carrier.
                                params.notify();
                            }
                            break;
                        }
                        case WHAT_SETPROMPTID:
                        {
                            // Cast matches the carrier sent with the prompt-id code.
                            IRemoteRaptorSpinnerStub.SetPromptIdParams params = (IRemoteRaptorSpinnerStub.SetPromptIdParams) msg.obj;
                            try
                            {
                                params.rpcInterface.setPromptId(params.promptId);
                            }
                            catch (Throwable e)
                            {
                                // Logged and swallowed so the notify still happens.
                                logger.error("setPromptId(int) failed", e);
                            }
                            synchronized (params)
                            {
                                // Releases the caller waiting on this carrier.
                                params.notify();
                            }
                            break;
                        }
                        case WHAT_SETADAPTER:
                        {
                            // Cast matches the carrier sent with the adapter code; the adapter was
                            // converted with getLocalInterface before posting.
                            IRemoteRaptorSpinnerStub.SetAdapterParams params = (IRemoteRaptorSpinnerStub.SetAdapterParams) msg.obj;
                            try
                            {
                                params.rpcInterface.setAdapter(params.adapter);
                            }
                            catch (Throwable e)
                            {
                                // Logged and swallowed so the notify still happens.
                                logger.error("setAdapter(IRaptorSpinnerAdapter) failed", e);
                            }
                            synchronized (params)
                            {
                                // Releases the caller waiting on this carrier.
                                params.notify();
                            }
                            break;
                        }
                    }
                    // true tells Handler the message was handled, so Handler.handleMessage is not
                    // called for it.
                    return true;
                }
            });

            public IRemoteRaptorSpinnerStub(IRaptorSpinner rpcInterface, IRaptorSpinner.Remote remote)
            {
                super();
                this.rpcInterface = rpcInterface;
                remoteContainer = remote;
                // The handler's looper is the main looper, so this is the main thread's id
                // whichever thread builds the stub.
                mainThread = handler.getLooper().getThread().getId();
            }

            /**
             * Runs on the thread delivering the call, normally a binder thread, without moving to
             * the main looper, unlike most setters. Any Throwable from the implementation is
             * logged and turned into -1, so the client never sees the exception.
             */
            @Override
            public final int getBaseline() throws RemoteException
            {
                int result;

                try
                {
                    result = rpcInterface.getBaseline();
                } catch (Throwable t)
                {
                    logger.error("getBaseline() failed", t);
                    result = -1;
                }
                return result;
            }

            /**
             * Read on the delivering thread; a Throwable becomes -1 after logging.
             */
            @Override
            public final int getDropDownHorizontalOffset() throws RemoteException
            {
                int result;

                try
                {
                    result = rpcInterface.getDropDownHorizontalOffset();
                } catch (Throwable t)
                {
                    logger.error("getDropDownHorizontalOffset() failed", t);
                    result = -1;
                }
                return result;
            }

            /**
             * Read on the delivering thread; a Throwable becomes -1 after logging.
             */
            @Override
            public final int getDropDownVerticalOffset() throws RemoteException
            {
                int result;

                try
                {
                    result = rpcInterface.getDropDownVerticalOffset();
                } catch (Throwable t)
                {
                    logger.error("getDropDownVerticalOffset() failed", t);
                    result = -1;
                }
                return result;
            }

            /**
             * Read on the delivering thread; a Throwable becomes -1 after logging.
             */
            @Override
            public final int getDropDownWidth() throws RemoteException
            {
                int result;

                try
                {
                    result = rpcInterface.getDropDownWidth();
                } catch (Throwable t)
                {
                    logger.error("getDropDownWidth() failed", t);
                    result = -1;
                }
                return result;
            }

            /**
             * Read on the delivering thread; a Throwable becomes -1 after logging.
             */
            @Override
            public final int getGravity() throws RemoteException
            {
                int result;

                try
                {
                    result = rpcInterface.getGravity();
                } catch (Throwable t)
                {
                    logger.error("getGravity() failed", t);
                    result = -1;
                }
                return result;
            }

            /**
             * Read on the delivering thread; a Throwable becomes null after logging, matching the
             * client wrapper's own fallback.
             */
            @Override
            public final CharSequence getPrompt() throws RemoteException
            {
                CharSequence result;

                try
                {
                    result = rpcInterface.getPrompt();
                } catch (Throwable t)
                {
                    logger.error("getPrompt() failed", t);
                    result = null;
                }
                return result;
            }

            /**
             * The adapter wrapper is unwrapped first, so an adapter from this process arrives as
             * its original object rather than a proxy. It is then set on the main looper, as the
             * other setters are.
             */
            @Override
            public final void setAdapter(IRaptorSpinnerAdapter.Remote adapter) throws RemoteException
            {
                // Converted before the try, so the direct path and the posted path both receive
                // the same object, or null.
                IRaptorSpinnerAdapter adapterTemp = adapter == null ? null : adapter.getLocalInterface();
                try
                {
                    // On the main thread the setter is called directly; posting and waiting there
                    // would block the only thread that can handle the message.
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setAdapter(adapterTemp);
                    } else
                    {
                        IRemoteRaptorSpinnerStub.SetAdapterParams params;
                        // Stack methods are synchronized one by one, but isEmpty followed by pop
                        // must happen as one step, so the pool is locked for the pair; otherwise
                        // two threads could both see one carrier and one pop would throw.
                        synchronized (setAdapterParamsPool)
                        {
                            if (setAdapterParamsPool.isEmpty())
                            {
                                params = new IRemoteRaptorSpinnerStub.SetAdapterParams();
                            } else
                            {
                                params = setAdapterParamsPool.pop();
                            }
                        }

                        // The target travels in the carrier because the static handler has no stub
                        // reference.
                        params.rpcInterface = rpcInterface;
                        
                        params.adapter = adapterTemp;
                        
                        // The monitor is taken before sendMessage, so the handler cannot notify
                        // before wait is reached; wait then gives up the monitor while the main
                        // thread runs the setter.
                        synchronized (params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETADAPTER, params));
                            params.wait();
                        }
                        // References are cleared before the carrier goes back to the pool, so
                        // pooled carriers keep neither the spinner nor the adapter reachable.
                        params.rpcInterface = null;
                        params.adapter = null;
                        
                        // push takes no pool lock here because Stack.push is itself synchronized.
                        setAdapterParamsPool.push(params);
                    }
                } catch (Throwable t)
                {
                    // Catches an interruption of wait as well as a failure of the direct
                    // main-thread call; nothing is reported to the client.
                    logger.error("setAdapter(IRaptorSpinnerAdapter) failed", t);
                }
            }

            /**
             * Direct call on the main thread; from any other thread, a pooled carrier is filled,
             * posted with its code, and the caller waits on it until the handler has run the
             * setter and notified.
             */
            @Override
            public final void setDropDownHorizontalOffset(int pixels) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setDropDownHorizontalOffset(pixels);
                    } else
                    {
                        IRemoteRaptorSpinnerStub.SetDropDownHorizontalOffsetParams params;
                        // Locked so that the empty check and the pop act as one step.
                        synchronized (setDropDownHorizontalOffsetParamsPool)
                        {
                            if (setDropDownHorizontalOffsetParamsPool.isEmpty())
                            {
                                params = new IRemoteRaptorSpinnerStub.SetDropDownHorizontalOffsetParams();
                            } else
                            {
                                params = setDropDownHorizontalOffsetParamsPool.pop();
                            }
                        }

                        params.rpcInterface = rpcInterface;
                        
                        params.pixels = pixels;
                        
                        // Monitor taken before sending so the handler's notify cannot come before
                        // the wait.
                        synchronized (params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETDROPDOWNHORIZONTALOFFSET, params));
                            params.wait();
                        }
                        // Only the reference field is cleared; the int is overwritten by the next
                        // use of this carrier.
                        params.rpcInterface = null;
                        
                        setDropDownHorizontalOffsetParamsPool.push(params);
                    }
                } catch (Throwable t)
                {
                    // Covers an interrupted wait and a failing direct call; both are only logged.
                    logger.error("setDropDownHorizontalOffset(int) failed", t);
                }
            }

            /**
             * Same flow as the horizontal offset, using the vertical-offset pool and code.
             */
            @Override
            public final void setDropDownVerticalOffset(int pixels) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setDropDownVerticalOffset(pixels);
                    } else
                    {
                        IRemoteRaptorSpinnerStub.SetDropDownVerticalOffsetParams params;
                        // Locked so that the empty check and the pop act as one step.
                        synchronized (setDropDownVerticalOffsetParamsPool)
                        {
                            if (setDropDownVerticalOffsetParamsPool.isEmpty())
                            {
                                params = new IRemoteRaptorSpinnerStub.SetDropDownVerticalOffsetParams();
                            } else
                            {
                                params = setDropDownVerticalOffsetParamsPool.pop();
                            }
                        }

                        params.rpcInterface = rpcInterface;
                        
                        params.pixels = pixels;
                        
                        // Monitor taken before sending so the notify cannot come first.
                        synchronized (params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETDROPDOWNVERTICALOFFSET, params));
                            params.wait();
                        }
                        // The spinner reference is dropped before the carrier is pooled again.
                        params.rpcInterface = null;
                        
                        setDropDownVerticalOffsetParamsPool.push(params);
                    }
                } catch (Throwable t)
                {
                    logger.error("setDropDownVerticalOffset(int) failed", t);
                }
            }

            /**
             * Same flow as the offsets, using the width pool and code.
             */
            @Override
            public final void setDropDownWidth(int pixels) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setDropDownWidth(pixels);
                    } else
                    {
                        IRemoteRaptorSpinnerStub.SetDropDownWidthParams params;
                        // Locked so that the empty check and the pop act as one step.
                        synchronized (setDropDownWidthParamsPool)
                        {
                            if (setDropDownWidthParamsPool.isEmpty())
                            {
                                params = new IRemoteRaptorSpinnerStub.SetDropDownWidthParams();
                            } else
                            {
                                params = setDropDownWidthParamsPool.pop();
                            }
                        }

                        params.rpcInterface = rpcInterface;
                        
                        params.pixels = pixels;
                        
                        // Monitor taken before sending so the notify cannot come first.
                        synchronized (params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETDROPDOWNWIDTH, params));
                            params.wait();
                        }
                        // The spinner reference is dropped before the carrier is pooled again.
                        params.rpcInterface = null;
                        
                        setDropDownWidthParamsPool.push(params);
                    }
                } catch (Throwable t)
                {
                    logger.error("setDropDownWidth(int) failed", t);
                }
            }

            /**
             * Same flow as the other posted setters, using the setEnabled pool and code; the
             * boolean needs no clearing afterwards.
             */
            @Override
            public final void setEnabled(boolean enabled) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setEnabled(enabled);
                    } else
                    {
                        IRemoteRaptorSpinnerStub.SetEnabledParams params;
                        // Locked so that the empty check and the pop act as one step.
                        synchronized (setEnabledParamsPool)
                        {
                            if (setEnabledParamsPool.isEmpty())
                            {
                                params = new IRemoteRaptorSpinnerStub.SetEnabledParams();
                            } else
                            {
                                params = setEnabledParamsPool.pop();
                            }
                        }

                        params.rpcInterface = rpcInterface;
                        
                        params.enabled = enabled;
                        
                        // Monitor taken before sending so the notify cannot come first.
                        synchronized (params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETENABLED, params));
                            params.wait();
                        }
                        // The spinner reference is dropped before the carrier is pooled again.
                        params.rpcInterface = null;
                        
                        setEnabledParamsPool.push(params);
                    }
                } catch (Throwable t)
                {
                    logger.error("setEnabled(boolean) failed", t);
                }
            }

            /**
             * Same flow as the other posted setters, using the gravity pool and code.
             */
            @Override
            public final void setGravity(int gravity) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setGravity(gravity);
                    } else
                    {
                        IRemoteRaptorSpinnerStub.SetGravityParams params;
                        // Locked so that the empty check and the pop act as one step.
                        synchronized (setGravityParamsPool)
                        {
                            if (setGravityParamsPool.isEmpty())
                            {
                                params = new IRemoteRaptorSpinnerStub.SetGravityParams();
                            } else
                            {
                                params = setGravityParamsPool.pop();
                            }
                        }

                        params.rpcInterface = rpcInterface;
                        
                        params.gravity = gravity;
                        
                        // Monitor taken before sending so the notify cannot come first.
                        synchronized (params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETGRAVITY, params));
                            params.wait();
                        }
                        // The spinner reference is dropped before the carrier is pooled again.
                        params.rpcInterface = null;
                        
                        setGravityParamsPool.push(params);
                    }
                } catch (Throwable t)
                {
                    logger.error("setGravity(int) failed", t);
                }
            }

            @Override
            public final void setOnItemClickListener(IRaptorOnItemClickListener.Remote listener) throws RemoteException
            {
                // Runs on the delivering thread, unlike the other setters here; the wrapper is
                // converted with getLocalInterface first, and null passes as null.
                IRaptorOnItemClickListener listenerTemp = listener == null ? null : listener.getLocalInterface();
                try
                {
                    rpcInterface.setOnItemClickListener(listenerTemp);
                } catch (Throwable t)
                {
                    logger.error("setOnItemClickListener(IRaptorOnItemClickListener) failed", t);
                }
            }

            /**
             * Same flow as the other posted setters, using the popup-background pool and code.
             */
            @Override
            public final void setPopupBackgroundResource(int resId) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setPopupBackgroundResource(resId);
                    } else
                    {
                        IRemoteRaptorSpinnerStub.SetPopupBackgroundResourceParams params;
                        // Locked so that the empty check and the pop act as one step.
                        synchronized (setPopupBackgroundResourceParamsPool)
                        {
                            if (setPopupBackgroundResourceParamsPool.isEmpty())
                            {
                                params = new IRemoteRaptorSpinnerStub.SetPopupBackgroundResourceParams();
                            } else
                            {
                                params = setPopupBackgroundResourceParamsPool.pop();
                            }
                        }

                        params.rpcInterface = rpcInterface;
                        
                        params.resId = resId;
                        
                        // Monitor taken before sending so the notify cannot come first.
                        synchronized (params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETPOPUPBACKGROUNDRESOURCE, params));
                            params.wait();
                        }
                        // The spinner reference is dropped before the carrier is pooled again.
                        params.rpcInterface = null;
                        
                        setPopupBackgroundResourceParamsPool.push(params);
                    }
                } catch (Throwable t)
                {
                    logger.error("setPopupBackgroundResource(int) failed", t);
                }
            }

            /**
             * Same flow as the other posted setters, using the prompt pool and code; both
             * references are cleared afterwards.
             */
            @Override
            public final void setPrompt(CharSequence prompt) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setPrompt(prompt);
                    } else
                    {
                        IRemoteRaptorSpinnerStub.SetPromptParams params;
                        // Locked so that the empty check and the pop act as one step.
                        synchronized (setPromptParamsPool)
                        {
                            if (setPromptParamsPool.isEmpty())
                            {
                                params = new IRemoteRaptorSpinnerStub.SetPromptParams();
                            } else
                            {
                                params = setPromptParamsPool.pop();
                            }
                        }

                        params.rpcInterface = rpcInterface;
                        
                        params.prompt = prompt;
                        
                        // Monitor taken before sending so the notify cannot come first.
                        synchronized (params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETPROMPT, params));
                            params.wait();
                        }
                        // Both the spinner and the prompt text are released before the carrier is
                        // pooled again.
                        params.rpcInterface = null;
                        params.prompt = null;
                        
                        setPromptParamsPool.push(params);
                    }
                } catch (Throwable t)
                {
                    logger.error("setPrompt(CharSequence) failed", t);
                }
            }

            /**
             * Same flow as the other posted setters, using the prompt-id pool and code.
             */
            @Override
            public final void setPromptId(int promptId) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setPromptId(promptId);
                    } else
                    {
                        IRemoteRaptorSpinnerStub.SetPromptIdParams params;
                        // Locked so that the empty check and the pop act as one step.
                        synchronized (setPromptIdParamsPool)
                        {
                            if (setPromptIdParamsPool.isEmpty())
                            {
                                params = new IRemoteRaptorSpinnerStub.SetPromptIdParams();
                            } else
                            {
                                params = setPromptIdParamsPool.pop();
                            }
                        }

                        params.rpcInterface = rpcInterface;
                        
                        params.promptId = promptId;
                        
                        // Monitor taken before sending so the notify cannot come first.
                        synchronized (params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETPROMPTID, params));
                            params.wait();
                        }
                        // The spinner reference is dropped before the carrier is pooled again.
                        params.rpcInterface = null;
                        
                        setPromptIdParamsPool.push(params);
                    }
                } catch (Throwable t)
                {
                    logger.error("setPromptId(int) failed", t);
                }
            }

            /**
             * Returned by Remote.getLocalInterface when this stub is the wrapper's spinner binder,
             * giving in-process callers the implementation itself.
             */
            public IRaptorSpinner getLocalInterface()
            {
                return rpcInterface;
            }
        }
    }

    /**
     * Factory that turns a parcel into a Remote; Remote.setUnmarshaller installs one for the whole
     * process, and CREATOR and unmarshall both go through it.
     */
    interface IRaptorSpinnerUnmarshaller
    {
        /**
         * Must read exactly the layout writeToParcel produces; the default builds through the
         * protected Remote(Parcel) constructor.
         */
        Remote newInstance(Parcel in);
    }
}
