/*
 * Lists the command kinds. Each constant's ordinal is its identifier on the wire, and
 * getCommandType turns a received byte back into a constant.
 */
package gov.welvovel.dataservices.protocol;

public enum CommandType {
	// <------------------------------ Values ------------------------------>
	// Commands are identified by their ordinal values; new commands must only be added at the end.
	OK,					// 0
	MESSAGE_OK,			// 1
	MESSAGE_ERROR, 		// 2
	BATCH_MESSAGE_RESPONSE, // 3
	OK_WITH_RETURN,		// 4
	LOGIN,				// 5
	LOGOUT,				// 6
	CHANNELS,			// 7
	SELECT,				// 8
	SYNC,				// 9
	CHANNEL,			// 10
	REDIRECT, 			// 11
	DEFINITION,			// 12
	DEFINITION_RESPONSE,// 13
	STRUCTURE,			// 14
	BACKFILL,			// 15
	DATA_MESSAGE,		// 16
	BATCH_DATA_MESSAGE,	// 17
	PRIORITY,			// 18
	PROPERTY_MESSAGE,  	// 19
	KEEP_ALIVE,			// 20
	ERROR,				// 21
	PEER_ADDRESSED,		// 22
	CUSTOM,				// 23
	PEER_NOTIFICATION, 	// 24
	BLOCK,				// 25
	STARTUP_COMPLETE,	// 26
	PING,				// 27
	FILE,				// 28
	ME_STATE,			// 29
	MO_STATE,			// 30
	ME_STATE_REQUEST,	// 31
	MO_STATE_REQUEST,	// 32
	PROTOCOL_KEY_MANIFEST_REQUEST,	// 33
	PROTOCOL_KEY_MANIFEST,		// 34
	RPC,				// 35
	NETWORK_INFO,		// 36
	DELETE_MO;      // 37



	// <----------------------------- Static Methods ----------------------------->

	public static CommandType getCommandType(byte type) throws UnsupportedCommandTypeException {
		try {
			// Any byte outside 0 to 37, including negative values such as -1, fails the array
			// lookup and becomes an UnsupportedCommandTypeException. values() returns a new array
			// on each call, so every lookup allocates one.
			return values()[type];
		} catch(IndexOutOfBoundsException e) {
			throw new UnsupportedCommandTypeException(type);
		}
	}

}
