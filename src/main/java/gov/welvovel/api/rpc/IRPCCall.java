package gov.welvovel.api.rpc;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.plugin.IRaptorObject;

import java.util.UUID;

import org.apache.log4j.Logger;

public interface IRPCCall extends Parcelable {
	
	static Logger logger = Logger.getLogger(IRPCCall.class);
	
	// These values are part of the parcel format, so the reader and the writer both depend on
	// them.
	static final int IMPL_RPC_CALL=0, IMPL_PENDING_CALL=1;
	
	public static final Parcelable.Creator<IRPCCall> CREATOR = new ACreator<IRPCCall>(){
		@Override
		public IRPCCall[] newArray(int size) {
			return new IRPCCall[size];
		}

		@Override
		public IRPCCall createFromParcel(Parcel source) {
			
			RPCCall rpcCall;
			// The first int of the parcel selects the implementation: 0 rebuilds an RPCCall and 1
			// a PendingRPCCall. Whatever writes the call must put this tag before the call fields.
			int impl = source.readInt();
			switch (impl) {
			case IMPL_RPC_CALL:
				rpcCall = new RPCCall(source,serviceManager);
				break;
			case IMPL_PENDING_CALL:
				rpcCall = new PendingRPCCall(source,serviceManager);
				break;
			// An unknown tag is logged and gives null instead of an exception. The rest of the
			// call data is left unread, so callers must check for null.
			default:
				logger.error("Unknown RPCCall implementation: "+impl);
				rpcCall=null;
				break;
			}
			return rpcCall;
		}
	};
	
	/**
	 * @return the call time as the milliseconds elapsed since the epoch from the call's point of origin
	 * 
	 * if this method returns a positive value, the time returned is on a different system clock than the one 
	 * used by getCallTimestamp()
	 */
	public long getReceivedTimestamp();	
	
	/**
	 * @return the call time as the milliseconds elapsed since the epoch from this system's perspective
	 * 
	 * if getReceivedTimestamp() returns a positive value, the time returned by this method has an unknown skew
	 * from the time returned by getReceivedTimestamp()
	 */
	public long getCallTimestamp();	
	
	/**
	 * @return a unique identifier for the call represented by this object
	 */
	public UUID getUUID();

	/**
	 * @return a unique identifier that identifies a particular conversation;  An RPCCall can have one or more responses
	 */
	public UUID getReferenceUUID();

	/**
	 * @return the source of this RPCCall
	 */
	public IRPCEndPoint getSource();
	
	/**
	 * @return the destination of this RPCCall
	 */
	public IRPCEndPoint getDestination();
	
	/**
	 * @return the RPC protocol of the payload of this call
	 */
	public String getProtocol();
	
	/**
	 * @return the payload of this call
	 */
	public byte[] getPayload();
	
	/**
	 * Places a reply to this call
	 * 
	 * @param raptorObject the RaptorObject this call originated from
	 * @param payload the response payload
	 * @throws UnreachableRPCDestinationException
	 */
	public void reply(IRaptorObject raptorObject, byte[] payload) throws UnreachableRPCDestinationException;
}
