/*
 * An IOException reporting a handshake that was not accepted, keeping the handshake bytes and
 * version byte as given and showing both in its message.
 */
package gov.welvovel.dataservices.protocol;

import java.io.IOException;
import java.util.Arrays;

public class UnsupportedHandshakeException extends IOException {
	private byte[] handshake;
	private byte version;
	
	UnsupportedHandshakeException(byte[] handshake, byte version) {
		super("Unsupported handshake: " + Arrays.toString(handshake) +
				":" + version);
		this.handshake = handshake;
		this.version = version;
	}
	
	public byte[] getHandshake() {
		return handshake;
	}
	
	public byte getVersion() {
		return version;
	}
}
