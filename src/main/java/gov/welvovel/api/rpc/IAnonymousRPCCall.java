package gov.welvovel.api.rpc;

import java.util.UUID;

/**
 * An RPC call that is addressed and then placed with call(). Each setDestination overload builds
 * the destination from whichever of uuid, type, family and key it is given, and returns it. Per the
 * docs here, a multicast destination makes the call anonymous, accepts no replies, and reaches
 * every listener of the type.
 */
public interface IAnonymousRPCCall extends IRPCCall {
	/**
	 * Places the call
	 * @throws UnreachableRPCDestinationException
	 */
	public void call() throws UnreachableRPCDestinationException;

	/**
	 * @param uuid
	 * @return an IRPCDestination
	 */
	public IRPCEndPoint setDestination(UUID uuid);
	
	/**
	 * @param family
	 * @param type
	 * @return an IRPCDestination
	 * 
	 * Destination RPCListeners will be matched against the parameters specified
	 */
	public IRPCEndPoint setDestination(String family, String type);
	
	/**
	 * @param key
	 * @return an IRPCDestination
	 * 
	 * Destination RPCListeners will be matched against the parameters specified
	 */
	public IRPCEndPoint setDestination(String key);
	
	/**
	 * @param uuid
	 * @param family
	 * @param type
	 * @return an IRPCDestination
	 * 
	 * Destination RPCListeners will be matched against the parameters specified
	 */
	public IRPCEndPoint setDestination(UUID uuid, String family, String type);
	
	/**
	 * @param uuid
	 * @param key
	 * @return an IRPCDestination
	 * 
	 * Destination RPCListeners will be matched against the parameters specified
	 */
	public IRPCEndPoint setDestination(UUID uuid, String key);	
	
	/**
	 * @param multicastAddress
	 * @return an IRPCDestination
	 * 
	 * Calling with a multicast address sets this call to anonymous with acceptsReply()=false 
	 * and causes the RPCCall to be sent to all RPC listeners of the specified type
	 */
	public IRPCEndPoint setMulticastDestination(String multicastAddress);
	
	/**
	 * @return true if this object uses a "fire and forget" mechanism
	 */
	public boolean isAnonymous();
	
	/**
	 * @return whether this call should accept a response
	 */
	public boolean acceptResponse();
	
	/**
	 * @return the listener that gets the response (if one exists)
	 */
	public IRPCListener getListener();
}
