/*
 * Carries an editor-action listener across processes over Binder. Remote.getInstance wraps a local
 * listener and caches the wrapper. Writing the wrapper to a Parcel swaps the weakly held listener
 * for a binder stub and sends that stub with the host pid and identity hash. Reading the Parcel on
 * the other side yields a Remote that forwards onEditorAction through the AIDL interface. The stub
 * runs the real listener and turns any failure into a logged false.
 */
package gov.welvovel.api.ui.widget.textview;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.KeyEvent;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.widget.textview.IRemoteRaptorOnEditorActionListener;
import gov.welvovel.ui.RaptorTextView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Callback contract; the boolean result passes back unchanged through the stub and proxy, and
 * false stands in whenever a call fails.
 */
public interface IRaptorOnEditorActionListener {

    public static class Remote implements Parcelable,IRaptorOnEditorActionListener,IRemoteAPI<IRaptorOnEditorActionListener>{
        private static final Logger logger=Logger.getLogger(Remote.class);

        /**
         * One static cache per process for this type, filled by getInstance and updated on first
         * parceling.
         */
        private static final RemoteInstanceCache<IRaptorOnEditorActionListener,Remote> instanceCache=new RemoteInstanceCache<IRaptorOnEditorActionListener,Remote>();

        private static final IRaptorOnEditorActionListenerUnmarshaller defaultUnmarshaller=new IRaptorOnEditorActionListenerUnmarshaller(){
            public Remote newInstance(Parcel in) { return new Remote(in);}
        };
        
        /**
         * Replaceable through setUnmarshaller, and read at each CREATOR or unmarshall call.
         */
        static IRaptorOnEditorActionListenerUnmarshaller unmarshaller=defaultUnmarshaller;

        public static final Parcelable.Creator<Remote> CREATOR=new Parcelable.Creator<Remote>(){
            public Remote createFromParcel(Parcel in) { return unmarshaller.newInstance(in);}
            public Remote[] newArray(int size) { return new Remote[size];}
        };

        private final int hostPID;
        private final int identityHash;
        /**
         * Null while a local wrapper has never been parceled; onEditorAction then calls the
         * listener directly.
         */
        private IRemoteRaptorOnEditorActionListener remoteMe;
        /**
         * Weak reference: if the listener is collected before the first parceling, a direct call
         * just returns false.
         */
        private WeakReference<IRaptorOnEditorActionListener> impl;

        private Remote(IRaptorOnEditorActionListener rpcInterface){
            impl=new WeakReference<IRaptorOnEditorActionListener>(rpcInterface);
            hostPID=android.os.Process.myPid();
            identityHash=System.identityHashCode(rpcInterface);
        }

        /**
         * The field order must mirror writeToParcel: pid, hash, binder array.
         */
        protected Remote(Parcel in){
            this.hostPID=in.readInt();
            this.identityHash=in.readInt();
            IBinder[] ibinders=in.createBinderArray();
            this.remoteMe=IRemoteRaptorOnEditorActionListener.Stub.asInterface(ibinders[0]);
        }

        public final int describeContents(){ return 0;}

        public final void writeToParcel(Parcel out,int flags){
            out.writeInt(hostPID);
            out.writeInt(identityHash);
            IBinder[] ibinders=new IBinder[1];

            // first time this local instance is parceled: wrap it in a binder stub
            if(impl!=null){
                remoteMe=createBinder(impl.get(),this);
                instanceCache.transitionToRemote(impl.get(),this);
                // Dropping the weak reference here leaves the stub as the only route to the
                // listener.
                impl=null;
            }
            ibinders[0]=remoteMe.asBinder();

            out.writeBinderArray(ibinders);
        }

        /**
         * The host pid and identity hash are compared, so a proxy equals its host's wrapper for the
         * same listener.
         */
        public boolean equals(Object obj){
            return (obj instanceof Remote && ((Remote)obj).identityHash==identityHash && ((Remote)obj).hostPID == hostPID);
        }

        public int hashCode(){
            return identityHash;
        }

        public static final IRemoteRaptorOnEditorActionListener createBinder(IRaptorOnEditorActionListener rpcInterface,Remote remote){
            return new IRemoteRaptorOnEditorActionListenerStub(rpcInterface,remote);
        }

        public final boolean isLocal(){
            // True on the host after parceling, and on a Remote read back in the host process,
            // where AIDL's asInterface returns the local stub.
            return (remoteMe instanceof IRemoteRaptorOnEditorActionListenerStub);
        }

        public final IRaptorOnEditorActionListener getLocalInterface(){
            return ((remoteMe instanceof IRemoteRaptorOnEditorActionListenerStub)?((IRemoteRaptorOnEditorActionListenerStub)remoteMe).getLocalInterface():this);
        }

        private static final class IRemoteRaptorOnEditorActionListenerStub extends IRemoteRaptorOnEditorActionListener.Stub {
            private final IRaptorOnEditorActionListener rpcInterface;
            private final Remote remoteContainer;
            public IRemoteRaptorOnEditorActionListenerStub(IRaptorOnEditorActionListener rpcInterface,Remote remote){
                this.rpcInterface=rpcInterface;
                this.remoteContainer=remote;
            }

            /**
             * Throwable is caught so that an exception in the listener reaches the caller as a
             * logged false rather than as a failed transaction.
             */
            public final boolean onEditorAction(RaptorTextView view, int eventId, KeyEvent keyEvent) throws RemoteException{
                boolean result=false;
                try{ result=rpcInterface.onEditorAction(view, eventId, keyEvent);}catch(Throwable t){logger.error("onEditorAction(RaptorTextView, int, KeyEvent) failed",t);}
                return result;
            }

            public IRaptorOnEditorActionListener getLocalInterface(){ return rpcInterface; }
        }

        public final int getHostPID(){ return hostPID;}
        public final int getIdentityHash(){ return identityHash;}

        public static final void setUnmarshaller(IRaptorOnEditorActionListenerUnmarshaller newUnmarshaller){ unmarshaller=newUnmarshaller; }

        public static final Remote unmarshall(Parcel in){ return unmarshaller.newInstance(in);}

        /**
         * Null gives null, a Remote is returned as is, and a plain listener gets its cached
         * wrapper or a new one added to the cache, so one listener object maps to one wrapper
         * while the cache holds it.
         */
        public static final Remote getInstance(IRaptorOnEditorActionListener rpcInterface){
            Remote remote;
            if(rpcInterface==null){
                remote=null;
            }else if(rpcInterface instanceof Remote){
                remote=(Remote)rpcInterface;
            }else{
                remote=instanceCache.getRemote(rpcInterface);
                if(remote==null) instanceCache.addLocal(rpcInterface,(remote=new Remote(rpcInterface)));
            }
            return remote;
        }

        public static final void clearLiveImpls(){ instanceCache.clear();}
        public static final void cleanInstanceCache(){ instanceCache.cleanImpls();}

        /**
         * Requires remoteMe, so call it only on a proxy or after the wrapper has been parceled.
         */
        public final void linkToDeath(IBinder.DeathRecipient deathRecip,int remoteAPIId) throws RemoteException{ remoteMe.asBinder().linkToDeath(deathRecip,remoteAPIId);}
        public final void unlinkToDeath(IBinder.DeathRecipient deathRecip,int remoteAPIId){ remoteMe.asBinder().unlinkToDeath(deathRecip,remoteAPIId);}

        public final boolean onEditorAction(RaptorTextView view, int eventId, KeyEvent keyEvent){
            logger.debug("remote call to onEditorAction(RaptorTextView, int, KeyEvent)");
            boolean result=false;
            try{
                // The pid is set even on the in-process path, and it is cleared in finally either
                // way.
                ParcelCache.setRemotePid(getHostPID());
                // Local wrapper that was never parceled: the listener is called in-process. Unlike
                // on the remote path, exceptions from it are not caught here, though finally still
                // clears the pid.
                if(remoteMe==null){
                    IRaptorOnEditorActionListener local=(impl!=null?impl.get():null);
                    if(local!=null) result=local.onEditorAction(view, eventId, keyEvent);
                }else result=remoteMe.onEditorAction(view, eventId, keyEvent);
            }catch(RemoteException e){
                logger.error("Remote call failed for onEditorAction(RaptorTextView, int, KeyEvent)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return result;
        }

    }

    public static interface IRaptorOnEditorActionListenerUnmarshaller{
        public Remote newInstance(Parcel in);
    }

    public boolean onEditorAction(RaptorTextView view, int eventId, KeyEvent keyEvent);

}
