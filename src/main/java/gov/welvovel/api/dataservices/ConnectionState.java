package gov.welvovel.api.dataservices;

/**
 * Represents the state of a data service connection
 */
public enum ConnectionState
{
	/**
	 * Socket connection has not been made.
	 */
	DISCONNECTED, 
	/**
	 * Socket connection is in process.
	 */
	CONNECTING,
	/**
	 * Socket connection made, waiting for server to process login credentials.
	 */
	LOGIN,		  
	/**
	 * Declared after LOGIN and before CONNECTED, which fixes its ordinal position.
	 */
	SYNC,
	CONNECTED;
}
