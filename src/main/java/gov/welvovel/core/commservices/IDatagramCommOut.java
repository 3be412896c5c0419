package gov.welvovel.core.commservices;

import java.net.DatagramSocket;

/**
 * DatagramCommOut extension to ICommOut 
 * allows you to attach a DatagramSocket as the output source
 */

public interface IDatagramCommOut extends ICommOut {

	/**
	 * DatagramCommOut rejects the OutputStream start, so this is its only way to attach output.
	 */
	public void startCommOut(DatagramSocket socket);
}
