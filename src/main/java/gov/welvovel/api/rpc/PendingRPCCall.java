/*
 * Represents an outgoing RPC call being built. It is created with a source object or anonymously,
 * given exactly one destination, optionally a listener and reply flag, then sent by call(). call()
 * stamps the time and passes the call to the service manager's RPC platform manager. Parcelling
 * appends two flags and an optional listener proxy to RPCCall's format, so the listener stays
 * reachable from another process.
 */
package gov.welvovel.api.rpc;

import android.os.Parcel;

import gov.welvovel.api.IServiceManager;
import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.commons.utils.ParcelHelper;

import java.util.UUID;

public class PendingRPCCall extends RPCCall implements IIdentifiableRPCCall {

	/**
	 * Null until setListener, or after unparcelling a call written without one.
	 */
	private IRPCListener listener = null;
	private boolean acceptsReply = false;
	private boolean anonymous = false;
	
	public PendingRPCCall(Parcel source, IServiceManager serviceManager) {
		super(source, serviceManager);
		ParcelHelper p = new ParcelHelper(source);
		acceptsReply = p.readBoolean();
		anonymous = p.readBoolean();
		IRPCListener.Remote remote = (IRPCListener.Remote)p.readParcelable(IRPCListener.class.getClassLoader());
		// The unparcelled Remote resolves to the real listener when its binder stayed in this
		// process, otherwise to the proxy itself.
		listener = remote == null ? null : remote.getLocalInterface();
	}

	public PendingRPCCall(IRaptorObject source, String protocol, byte[] payload) {
		super(source, protocol, payload);
	}
	
	public PendingRPCCall(String protocol, byte[] payload) {
		// With a null source RPCCall builds an anonymous source end point, so reply() on the
		// receiving side refuses to answer.
		super(null, protocol, payload);
		anonymous = true;
	}

	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelHelper p = new ParcelHelper(dest);
		// Order must match the Parcel constructor: base fields, acceptsReply, anonymous, then the
		// listener (null, or its Remote, so replies reach it across processes).
		p.writeBoolean(acceptsReply);
		p.writeBoolean(anonymous);
		p.writeParcelable(IRPCListener.Remote.getInstance(listener), flags);
	}

	public IRPCListener getListener() { return listener; }

	/**
	 * Argument checks run before the set-once check in every overload. This one copies through
	 * RPCEndPoint(IRPCEndPoint), which rejects anonymous or multicast ends and throws
	 * UnreachableRPCDestinationException without a UUID or unique key.
	 */
	public void setDestination(IRPCEndPoint endPoint) throws UnreachableRPCDestinationException {
		if ( endPoint == null ) throw new IllegalArgumentException("Destination end point must not be null");
		if ( destinationEndPoint != null ) throw new IllegalStateException("Destination can only be set once on an IPendingRPCCall");
		destinationEndPoint = new RPCEndPoint(endPoint);
	}
	/**
	 * Addresses by UUID alone; family, type and key stay null.
	 */
	public IRPCEndPoint setDestination(UUID uuid) {
		if ( uuid == null ) throw new IllegalArgumentException("Destination UUID must not be null");
		if ( destinationEndPoint != null ) throw new IllegalStateException("Destination can only be set once on an IPendingRPCCall");
		destinationEndPoint = new RPCEndPoint(uuid);
		return destinationEndPoint;
	}
	public IRPCEndPoint setDestination(UUID uuid, String key) {
		if ( uuid == null ) throw new IllegalArgumentException("Destination UUID must not be null");
		if ( key == null ) throw new IllegalArgumentException("Destination key must not be null");
		if ( destinationEndPoint != null ) throw new IllegalStateException("Destination can only be set once on an IPendingRPCCall");
		destinationEndPoint = new RPCEndPoint(uuid, key);
		return destinationEndPoint;
	}
	public IRPCEndPoint setDestination(UUID uuid, String family, String type) {
		if ( uuid == null ) throw new IllegalArgumentException("Destination UUID must not be null");
		if ( family == null ) throw new IllegalArgumentException("Destination family must not be null");
		if ( type == null ) throw new IllegalArgumentException("Destination type must not be null");
		if ( destinationEndPoint != null ) throw new IllegalStateException("Destination can only be set once on an IPendingRPCCall");
		destinationEndPoint = new RPCEndPoint(uuid, family, type);
		return destinationEndPoint;
	}
	public IRPCEndPoint setDestination(String key) {
		if ( key == null ) throw new IllegalArgumentException("Destination key must not be null");
		if ( destinationEndPoint != null ) throw new IllegalStateException("Destination can only be set once on an IPendingRPCCall");
		// False makes RPCEndPoint treat the string as a unique key rather than a multicast group.
		destinationEndPoint = new RPCEndPoint(key, false);
		return destinationEndPoint;
	}
	public IRPCEndPoint setDestination(String family, String type) {
		if ( family == null ) throw new IllegalArgumentException("Destination family must not be null");
		if ( type == null ) throw new IllegalArgumentException("Destination type must not be null");
		if ( destinationEndPoint != null ) throw new IllegalStateException("Destination can only be set once on an IPendingRPCCall");
		destinationEndPoint = new RPCEndPoint(family, type);
		return destinationEndPoint;
	}
	/**
	 * Once a multicast destination is set, setListener always fails, and replies to such calls are
	 * refused.
	 */
	public IRPCEndPoint setMulticastDestination(String multicastGroup) {
		if ( multicastGroup == null ) throw new IllegalArgumentException("Destination multicast group address must not be null");
		if ( destinationEndPoint != null ) throw new IllegalStateException("Destination can only be set once on an IPendingRPCCall");
		destinationEndPoint = new RPCEndPoint(multicastGroup, true);
		return destinationEndPoint;
	}

	/**
	 * Order matters: a destination must be set first, and it must not be multicast.
	 */
	public void setListener(IRPCListener listener) {
		if ( listener == null ) throw new IllegalArgumentException("Listener must not be null");
		if ( destinationEndPoint == null ) throw new IllegalStateException("Listener can only be set once a destination has been defined");
		if ( destinationEndPoint.getMulticastAddress() != null ) throw new IllegalStateException("There is no call specific listener support for multicast");
		this.listener = listener;
	}
	/**
	 * The flag is kept both here and on the source end point, so it travels with the source when
	 * parcelled.
	 */
	public void setAcceptResponse(boolean flag) {
		if ( destinationEndPoint == null ) throw new IllegalStateException("Accept Response flag can only be set once a destination has been defined");
		this.acceptsReply = flag;
		(((RPCEndPoint)sourceEndPoint)).setAcceptsReply(flag);
	}

	public boolean acceptResponse() { return this.acceptsReply; }
	public boolean isAnonymous() { return anonymous; }
	public void call() throws UnreachableRPCDestinationException {
		// Each call() overwrites the timestamp just before hand-off; an unreachable destination
		// propagates from the manager.
		this.callTimestamp = System.currentTimeMillis();
		this.serviceManager.getRPCPlatformManager().call(this);
	}
	
}
