/*
 * Opens a UDP socket for the host:port in the PORT_NAME property and hangs one DatagramCommIn and
 * one DatagramCommOut on that same socket. A multicast address joins its group; any other address
 * binds the socket locally with broadcast on. Failures are logged and make openResources return
 * false. closeResources only closes the socket.
 */
package gov.welvovel.core.commservices;

import gov.welvovel.commons.CommServiceConstants;
import gov.welvovel.commons.constants.CommServiceType;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.log4j.Logger;

public class DatagramCommService extends ACommService {
	private static Logger logger = Logger.getLogger(DatagramCommService.class);

	private InetAddress address;
	private int port;
	private DatagramSocket socket;
	/**
	 * Starts at -1 and is handed unchanged to DatagramCommIn.
	 */
	private int readBufferSize = -1;	

	public DatagramCommService(CommServiceType commType, int rBufferSize) {
		super(commType);
		readBufferSize = rBufferSize;
	}

	@Override
	protected boolean openResources() {
		boolean result = false;		
		name = (String)properties.get(CommServiceConstants.PORT_NAME.toString());
		// A name without exactly one colon, or with an unresolvable host, skips the assignment, so
		// on a first open port stays 0 and the method logs and returns false.
		String[] addressAndPort = name.split(":");
		if (addressAndPort != null && addressAndPort.length == 2) {
			try {                   
				address = InetAddress.getByName(addressAndPort[0]);                    
				port = Integer.parseInt(addressAndPort[1]);
			} catch (UnknownHostException e) {
				logger.error("Unable to resolve " + name);                    
			}
		}
		if (port != 0) {
			try{
				// Multicast gets a MulticastSocket on the port with address reuse and a group
				// join; otherwise the socket binds to the given address and port.
				if (address.isMulticastAddress()) {
					socket = new MulticastSocket(port);
					socket.setReuseAddress(true);
					((MulticastSocket)socket).joinGroup(address);
				}
				else {
					socket = new DatagramSocket(port, address);
					socket.setBroadcast(true);
				}
					
				// Both sides share the socket and are set only after it opens, so an exception
				// leaves commIn and commOut untouched and result false.
				DatagramCommIn myCommIn = new DatagramCommIn(this, readBufferSize);
				myCommIn.startCommIn(socket);
				commIn = myCommIn;
				DatagramCommOut myCommOut = new DatagramCommOut(port, address);
				myCommOut.startCommOut(socket);
				commOut = myCommOut;
				result = true;
			} 
			catch(SocketException e){
				logger.error("Cannot open UDP port for " + name);
			} 
			catch (UnknownHostException e) {
				logger.error("Cannot retrive localhost address");
			} 
			catch (IOException e) {
				logger.error("Error trying to create multicast socket for address: " + 
						address + " on port " + port);
			}
		}
		else {
			logger.error("Need a UDP port to bind to");
		}
		return result;
	}

	@Override
	protected void closeResources(boolean wasExpected) {
		if(socket != null){
			socket.close();
			socket = null;
		}
	}
}
