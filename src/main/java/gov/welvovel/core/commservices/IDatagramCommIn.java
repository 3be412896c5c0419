package gov.welvovel.core.commservices;

import java.net.DatagramSocket;

/**
 * IDatagramCommIn extension to ICommIn
 * Treats DatagramSocket read input
 */
public interface IDatagramCommIn extends ICommIn {

	/**
	 * Reads from a datagram socket in place of an InputStream.
	 */
	public void startCommIn(DatagramSocket socket);

}
