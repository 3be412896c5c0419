package gov.welvovel.api.rpc;

import android.os.Parcel;

import gov.welvovel.Raptor;
import gov.welvovel.api.IServiceManager;
import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.commons.utils.ParcelHelper;
import gov.welvovel.commons.utils.UUIDUtils;

import java.util.UUID;

/**
 * Base RPC message carrying protocol, payload, end points and timestamps.
 */
public class RPCCall implements IRPCCall {

	/*
	 * Member Fields
	 */
	protected long callTimestamp = -1;
	/**
	 * -1 means not set.
	 */
	private long receivedTimestamp = -1;
	private UUID callUUID;
	private UUID referenceUUID = null; // the call that this is responding to IF any
	private String protocol;
	private byte[] payload;
	protected IRPCEndPoint sourceEndPoint = null;
	protected IRPCEndPoint destinationEndPoint = null;

	protected final IServiceManager serviceManager;
	
	/**
	 * Reads the fields after the implementation tag, which IRPCCall.CREATOR has consumed. The
	 * UUIDs and end points may be null.
	 */
	public RPCCall(Parcel source, IServiceManager serviceManager) {
		this.serviceManager = serviceManager;
		ParcelHelper p = new ParcelHelper(source);
		sourceEndPoint = (IRPCEndPoint)p.readParcelable(IRPCEndPoint.class.getClassLoader());
		protocol  = p.readString();
		payload = p.createByteArray();
		callUUID = (UUID)p.readSerializable();
		referenceUUID = (UUID)p.readSerializable();
		destinationEndPoint = (IRPCEndPoint)p.readParcelable(IRPCEndPoint.class.getClassLoader());
		callTimestamp = p.readLong();
		receivedTimestamp = p.readLong();
	}
	
	public RPCCall(String protocol, byte[] payload) {
		// A call made in Raptor's process uses Raptor's service manager; a parcelled call gets its
		// receiving side's (IRPCCall.CREATOR passes ACreator's).
		this.serviceManager = Raptor.getServiceManager();
		// Each new call gets a fresh time-based (type 1) UUID.
		callUUID = UUIDUtils.generateType1UUID();
		this.protocol = protocol;
		this.payload = payload;
	}

	public RPCCall(IRaptorObject source, String protocol, byte[] payload) {
		this(protocol, payload);
		if ( source == null ) {
			this.sourceEndPoint = new RPCEndPoint();
		} else {
			this.sourceEndPoint = new RPCEndPoint(source);
		}
	}
	
	public RPCCall(String protocol, byte[] payload, long callTs, long recTs, UUID referenceUUID, IRPCEndPoint source, IRPCEndPoint destination) {
		// A new UUID is still generated here; only the other fields are taken from the arguments.
		this(protocol, payload);
		this.callTimestamp = callTs;
		this.receivedTimestamp = recTs;
		this.referenceUUID = referenceUUID;
		this.sourceEndPoint = source;
		this.destinationEndPoint = destination;
	}

	/*
	 * Parcelable Implementation
	 */
	public int describeContents() { return 0; }
	public void writeToParcel(Parcel dest, int flags) {
		ParcelHelper p = new ParcelHelper(dest);
		// The implementation tag comes first for IRPCCall.CREATOR. Then the order must match the
		// Parcel constructor: source, protocol, payload, UUID, reference UUID, destination,
		// call and received timestamps.
		p.writeInt(this instanceof PendingRPCCall ? IMPL_PENDING_CALL : IMPL_RPC_CALL);
		p.writeParcelable(sourceEndPoint, flags);
		p.writeString(protocol);
		p.writeByteArray(payload);
		p.writeSerializable(callUUID);
		p.writeSerializable(referenceUUID);
		p.writeParcelable(destinationEndPoint, flags);
		p.writeLong(callTimestamp);
		p.writeLong(receivedTimestamp);
	}

	/*
	 * IRPCCall Implementation
	 */
	public long getCallTimestamp() { return callTimestamp; }
	public UUID getUUID() { return callUUID; }
	public long getReceivedTimestamp() { return receivedTimestamp; }
	public UUID getReferenceUUID() { return referenceUUID; }
	
	public String getProtocol() { return protocol; }
	public byte[] getPayload() { return payload; }
	
	public IRPCEndPoint getSource() { return sourceEndPoint; }
	public IRPCEndPoint getDestination() { return destinationEndPoint; }

	/**
	 * Sends a new call back to this call's source with the same protocol, referring to this
	 * call's conversation. Null or anonymous sources and multicast destinations are rejected.
	 */
	public void reply(IRaptorObject source, byte[] payload) throws UnreachableRPCDestinationException {
		if ( sourceEndPoint == null ) throw new UnreachableRPCDestinationException("Source end ponit is null");
		if ( sourceEndPoint.isAnonymous() ) throw new UnreachableRPCDestinationException("Source end point was anonymous");
		if ( ( destinationEndPoint != null ) && ( destinationEndPoint.getMulticastAddress() != null ) ) throw new UnreachableRPCDestinationException("Destination was a multicast address.  Create a new RPC call to respond to a multicast");
		IRPCManager manager = this.serviceManager.getRPCPlatformManager();
		// Assumes the manager returns a PendingRPCCall.
		PendingRPCCall pendingCall = (PendingRPCCall)manager.createNewRPCCall(source, this.protocol, payload);
		pendingCall.setDestination(this.sourceEndPoint);
		((RPCCall) pendingCall).referenceUUID = referenceUUID != null ? referenceUUID : callUUID;
		pendingCall.call();
	}

}
