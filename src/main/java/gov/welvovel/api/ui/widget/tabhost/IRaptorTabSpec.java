/*
 * Lets a tab spec implementation be called from another process over Binder. Remote.getInstance
 * wraps a local implementation in a Remote and keeps that wrapper in a static instance cache keyed
 * by the implementation. The first time the wrapper is written to a Parcel, it builds a binder
 * stub around the implementation and sends the stub's binder along with the host pid and identity
 * hash. The receiving side rebuilds a Remote from those values, and its methods forward through
 * the AIDL interface with the host pid set in ParcelCache for the length of each call. On the
 * host, the stub runs each call on the real implementation and logs any failure instead of
 * throwing it back.
 */
package gov.welvovel.api.ui.widget.tabhost;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.widget.tabhost.IRemoteRaptorTabSpec;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Contract shared by local implementations and the Remote proxy; the setters return a tab spec so
 * that calls can be chained.
 */
public interface IRaptorTabSpec {

    public static class Remote implements Parcelable,IRaptorTabSpec,IRemoteAPI<IRaptorTabSpec>{
        private static final Logger logger=Logger.getLogger(Remote.class);

        /**
         * Static, so one cache serves every Remote of this type in the process; getInstance reads
         * and fills it, and writeToParcel moves the entry with transitionToRemote.
         */
        private static final RemoteInstanceCache<IRaptorTabSpec,Remote> instanceCache=new RemoteInstanceCache<IRaptorTabSpec,Remote>();

        private static final IRaptorTabSpecUnmarshaller defaultUnmarshaller=new IRaptorTabSpecUnmarshaller(){
            public Remote newInstance(Parcel in) { return new Remote(in);}
        };
        
        /**
         * Package-visible and replaceable through setUnmarshaller; CREATOR and unmarshall both
         * read it at call time, so a swap affects every Parcel read afterwards.
         */
        static IRaptorTabSpecUnmarshaller unmarshaller=defaultUnmarshaller;

        public static final Parcelable.Creator<Remote> CREATOR=new Parcelable.Creator<Remote>(){
            public Remote createFromParcel(Parcel in) { return unmarshaller.newInstance(in);}
            public Remote[] newArray(int size) { return new Remote[size];}
        };

        /**
         * On a local wrapper this is the current process id; on a proxy it is the pid the host
         * wrote, so in both cases it names the process that owns the implementation.
         */
        private final int hostPID;
        private final int identityHash;
        /**
         * Null on a local wrapper until its first writeToParcel; set at once on a proxy read from
         * a Parcel.
         */
        private IRemoteRaptorTabSpec remoteMe;
        /**
         * Weak, so the wrapper does not keep the implementation alive; it is nulled once the stub
         * takes over on first parceling.
         */
        private WeakReference<IRaptorTabSpec> impl;
        /**
         * Cache for getTag; getTagCacheSet tells a cached null apart from no cached value.
         */
        private String getTagResult;
        private boolean getTagCacheSet=false;

        private Remote(IRaptorTabSpec rpcInterface){
            impl=new WeakReference<IRaptorTabSpec>(rpcInterface);
            hostPID=android.os.Process.myPid();
            identityHash=System.identityHashCode(rpcInterface);
        }

        /**
         * Reads in exactly the order writeToParcel writes: pid, identity hash, then a one-element
         * binder array.
         */
        protected Remote(Parcel in){
            this.hostPID=in.readInt();
            this.identityHash=in.readInt();
            IBinder[] ibinders=in.createBinderArray();
            // AIDL's Stub.asInterface returns the local stub for a binder from this same process,
            // which isLocal and getLocalInterface then detect; otherwise it returns a proxy.
            this.remoteMe=IRemoteRaptorTabSpec.Stub.asInterface(ibinders[0]);
        }

        public final int describeContents(){ return 0;}

        public final void writeToParcel(Parcel out,int flags){
            out.writeInt(hostPID);
            out.writeInt(identityHash);
            IBinder[] ibinders=new IBinder[1];

            // first time this local instance is parceled: wrap it in a binder stub
            if(impl!=null){
                // From here on the stub holds a strong reference to the implementation.
                remoteMe=createBinder(impl.get(),this);
                instanceCache.transitionToRemote(impl.get(),this);
                impl=null;
            }
            // Later parcelings skip the block above and reuse the same stub, so every copy sent
            // carries the same binder.
            ibinders[0]=remoteMe.asBinder();

            out.writeBinderArray(ibinders);
        }

        /**
         * Equality rests on the host pid and identity hash, so a proxy read from a Parcel equals
         * its host's wrapper for the same implementation.
         */
        public boolean equals(Object obj){
            return (obj instanceof Remote && ((Remote)obj).identityHash==identityHash && ((Remote)obj).hostPID == hostPID);
        }

        public int hashCode(){
            // Consistent with equals, since objects that are equal must share identityHash.
            return identityHash;
        }

        public static final IRemoteRaptorTabSpec createBinder(IRaptorTabSpec rpcInterface,Remote remote){
            return new IRemoteRaptorTabSpecStub(rpcInterface,remote);
        }

        /**
         * True only when remoteMe is this class's own stub: on the host after parceling, or on a
         * Remote read back in the host process.
         */
        public final boolean isLocal(){
            return (remoteMe instanceof IRemoteRaptorTabSpecStub);
        }

        public final IRaptorTabSpec getLocalInterface(){
            // A proxy whose binder lives in another process returns itself.
            return ((remoteMe instanceof IRemoteRaptorTabSpecStub)?((IRemoteRaptorTabSpecStub)remoteMe).getLocalInterface():this);
        }

        /**
         * Host-side Binder entry point: each AIDL method runs the matching call on the wrapped
         * implementation, logs any Throwable and returns a default (null for getTag), so a failure
         * never travels back as an exception.
         */
        private static final class IRemoteRaptorTabSpecStub extends IRemoteRaptorTabSpec.Stub {
            private final IRaptorTabSpec rpcInterface;
            private final Remote remoteContainer;
            public IRemoteRaptorTabSpecStub(IRaptorTabSpec rpcInterface,Remote remote){
                this.rpcInterface=rpcInterface;
                this.remoteContainer=remote;
            }

            public final String getTag() throws RemoteException{
                String result=null;
                try{ result=rpcInterface.getTag();}catch(Throwable t){logger.error("getTag() failed",t);}            
                return result;
            }

            public final void setContent(int layoutResId) throws RemoteException{                
                try{ rpcInterface.setContent(layoutResId);}catch(Throwable t){logger.error("setContent(int) failed",t);}
            }

            public final void setContentWithFactory(IRaptorTabContentFactory.Remote factory) throws RemoteException{                
                // The factory arrives as a Remote; unwrapping it gives the implementation the real
                // factory when that lives in this process, or the proxy when it does not.
                IRaptorTabContentFactory factoryTemp=(factory==null?null:factory.getLocalInterface());
                try{ rpcInterface.setContent(factoryTemp);}catch(Throwable t){logger.error("setContentWithFactory(IRaptorTabContentFactory) failed",t);}               
            }

            public final void setIndicator(CharSequence label) throws RemoteException{                
                try{ rpcInterface.setIndicator(label);}catch(Throwable t){logger.error("setIndicator(CharSequence) failed",t);}
            }

            public final void setIndicatorWithView(RaptorView view) throws RemoteException{                
                try{ rpcInterface.setIndicator(view);}catch(Throwable t){logger.error("setIndicatorWithView(RaptorView) failed",t);}
            }

            public final void setIndicatorWithDrawable(CharSequence label, int iconResId) throws RemoteException{                
                try{ rpcInterface.setIndicator(label, iconResId);}catch(Throwable t){logger.error("setIndicatorWithDrawable(CharSequence, int) failed",t);}
            }

            public IRaptorTabSpec getLocalInterface(){ return rpcInterface; }
        }

        public final int getHostPID(){ return hostPID;}
        public final int getIdentityHash(){ return identityHash;}

        public static final void setUnmarshaller(IRaptorTabSpecUnmarshaller newUnmarshaller){ unmarshaller=newUnmarshaller; }

        public static final Remote unmarshall(Parcel in){ return unmarshaller.newInstance(in);}

        /**
         * Null maps to null and an existing Remote to itself. For a plain implementation the cache
         * is checked first, so repeated calls with one object reuse the same wrapper, and a new
         * one is added only on a miss.
         */
        public static final Remote getInstance(IRaptorTabSpec rpcInterface){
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
         * Needs remoteMe to be set, which is true on a proxy or on a local wrapper that has
         * already been parceled.
         */
        public final void linkToDeath(IBinder.DeathRecipient deathRecip,int remoteAPIId) throws RemoteException{ remoteMe.asBinder().linkToDeath(deathRecip,remoteAPIId);}
        public final void unlinkToDeath(IBinder.DeathRecipient deathRecip,int remoteAPIId){ remoteMe.asBinder().unlinkToDeath(deathRecip,remoteAPIId);}

        // the tag is fetched once from the remote side and cached afterwards
        public final String getTag(){
            logger.debug("remote call to getTag()");
            String result=null;
            if(getTagCacheSet){
                logger.debug("\tfound cached result");
                result=getTagResult;
            }else{
                try{
                    // The host pid is recorded in ParcelCache for the duration of the call and
                    // cleared in finally, even when the call fails.
                    ParcelCache.setRemotePid(getHostPID());
                    getTagResult=result=remoteMe.getTag();
                    // The flag is set only after the call returns: a failed call yields null and
                    // is retried next time, while a returned null is cached like any other value.
                    getTagCacheSet=true;
                }catch(RemoteException e){
                    logger.error("Remote call failed for getTag()",e);
                }finally{
                    ParcelCache.clearRemotePid();
                }
            }
            return result;
        }

        public final IRaptorTabSpec setContent(int layoutResId){
            logger.debug("remote call to setContent(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setContent(layoutResId);
            }catch(RemoteException e){
                logger.error("Remote call failed for setContent(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            // Returns this proxy, not the host object, because the AIDL setters return nothing;
            // chaining continues on the proxy.
            return this;
        }

        public final IRaptorTabSpec setContent(IRaptorTabContentFactory factory){
            logger.debug("remote call to setContentWithFactory(IRaptorTabContentFactory)");
            try{
                // A local factory is wrapped through getInstance so it can be passed as a Remote;
                // null is passed through unchanged.
                IRaptorTabContentFactory.Remote factoryTemp=(factory==null?null:IRaptorTabContentFactory.Remote.getInstance(factory));
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setContentWithFactory(factoryTemp);
            }catch(RemoteException e){
                logger.error("Remote call failed for setContentWithFactory(IRaptorTabContentFactory)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return this;
        }

        public final IRaptorTabSpec setIndicator(CharSequence label){
            logger.debug("remote call to setIndicator(CharSequence)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setIndicator(label);
            }catch(RemoteException e){
                logger.error("Remote call failed for setIndicator(CharSequence)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return this;
        }

        public final IRaptorTabSpec setIndicator(RaptorView view){
            logger.debug("remote call to setIndicatorWithView(RaptorView)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setIndicatorWithView(view);
            }catch(RemoteException e){
                logger.error("Remote call failed for setIndicatorWithView(RaptorView)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return this;
        }

        public final IRaptorTabSpec setIndicator(CharSequence label, int iconResId){
            logger.debug("remote call to setIndicatorWithDrawable(CharSequence, int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setIndicatorWithDrawable(label, iconResId);
            }catch(RemoteException e){
                logger.error("Remote call failed for setIndicatorWithDrawable(CharSequence, int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return this;
        }

    }

    public static interface IRaptorTabSpecUnmarshaller{
        public Remote newInstance(Parcel in);
    }

    public String getTag();

    public IRaptorTabSpec setContent(int layoutResId);

    public IRaptorTabSpec setContent(IRaptorTabContentFactory factory);

    public IRaptorTabSpec setIndicator(CharSequence label);

    public IRaptorTabSpec setIndicator(RaptorView view);

    public IRaptorTabSpec setIndicator(CharSequence label, int iconResId);

}
