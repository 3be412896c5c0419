package gov.welvovel.api.rpc;

import android.os.Parcelable;

import java.util.UUID;

/**
 * Parcelable address of a call's source or destination. Per the docs here, isAnonymous() means the
 * endpoint has no UUID.
 */
public interface IRPCEndPoint extends Parcelable {
	
	/**
	 * @return a human readable unique identifier for the RPCDestination, applicable to this host
	 */
	public String getUniqueKey();
	
	/**
	 * @return the type of the RPCDestination
	 */
	public String getType();
	
	/**
	 * @return the family of the RPCDestination
	 */
	public String getFamily();
	
	/**
	 * @return the UUID of this destination
	 */
	public UUID getUUID();
	
	/**
	 * @return a multicast address, if applicable
	 */
	public String getMulticastAddress();
	
	/**
	 * @return true if this destination supports replies
	 */
	public boolean acceptsReply();
	
	/**
	 * @return true if the this endpoint does not have a uuid present
	 */
	public boolean isAnonymous();
}
