/*
 * Sends UDP packets through a socket it is handed but does not open. startCommOut supplies the
 * socket, stopCommOut drops the reference, and each write first checks that the socket is set and
 * bound. The default target is the address and port given at construction, with the local host
 * used for a null address. One write overload picks its target on each call from a host:port
 * string, and every send posts a CommunicationsEvent with the byte count on the Raptor event bus.
 */
package gov.welvovel.core.commservices;

import gov.welvovel.Raptor;
import gov.welvovel.api.ui.event.CommunicationsEvent;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.log4j.Logger;

public class DatagramCommOut implements IDatagramCommOut {
	private static Logger logger = Logger.getLogger(DatagramCommOut.class);
	
	/**
	 * Shared with the owning service, which closes it; once stopCommOut nulls it, every write only
	 * logs an error.
	 */
	private DatagramSocket socket;    
	private int port;
	private InetAddress address;
	
	/**
	 * A null address means the local host; if that lookup fails, the error is only logged and
	 * address stays null.
	 */
	protected DatagramCommOut(int port, InetAddress address) {
		this.port = port;		
		if (address != null) {
			this.address = address;
		}
		else {
			try {
				this.address = InetAddress.getLocalHost();
			} 
			catch (UnknownHostException e) {
				logger.error("Cannot retrieve localhost address");
			}
		}
	}
	
	@Override
	public void startCommOut(DatagramSocket socket) {
		this.socket = socket;
	}

	@Override
	public void startCommOut(OutputStream output) {
		// Datagram output needs a socket, so only startCommOut(DatagramSocket) can start this
		// class.
		throw new UnsupportedOperationException("Not supported for Datagram sockets");
	}

	@Override
	public void stopCommOut() {
		socket = null;
	}

	@Override
	public void write(byte[] data, int length) {
		if (socket != null && socket.isBound()) {
			// The event is posted before the send, so a send that fails with an IOException is
			// still counted with its length.
			Raptor.getEventBus().post(new CommunicationsEvent(address + ":" + port, CommunicationsEvent.CommDirection.CommOut, length));
			DatagramPacket packet = new DatagramPacket(data, length, address, port);
			if (logger.isDebugEnabled()) {
				logger.debug("Sending " + length + " bytes to " + address + ":" + port);
			}
			try {
				socket.send(packet);
			} catch (IOException e) {
				logger.error ("Error sending UDP packet out socket", e);                   
			}
		}		
		else {
			logger.error("Cannot write to UDP socket");
		}
	}

	@Override
	public void write(byte[] data, int length, String location) {
		if (socket != null && socket.isBound()) {
			// "host:9000" sends to port 9000 on host, while a bare "host" falls back to the
			// default port from construction.
			String[] addressAndPort = location.split(":");
			if (addressAndPort != null && addressAndPort.length > 0) {
				try {
					InetAddress locationAddress = InetAddress.getByName(addressAndPort[0]);
					int locationPort;
					if (addressAndPort.length == 2) {
						locationPort = Integer.parseInt(addressAndPort[1]);
					}
					else {
						locationPort = port;
					}
					Raptor.getEventBus().post(new CommunicationsEvent(locationAddress + ":" + locationPort, 
							CommunicationsEvent.CommDirection.CommOut, length));
					DatagramPacket packet = new DatagramPacket(data, length, locationAddress, locationPort);
					if (logger.isDebugEnabled()) {
						logger.debug("Sending " + length + " bytes to " + locationAddress + ":" + locationPort);
					}
					try {
						socket.send(packet);
					} catch (IOException e) {
						logger.error ("Error sending UDP packet out socket", e);                   
					}
				} catch (UnknownHostException e) {
					logger.error("Unable to find and open " + location);
				}
			}
		}
		else {
			logger.error("Cannot write to UDP socket");
		}
	}

	@Override
	public void write(String text) {
		if (socket != null && socket.isBound()) {
			// getBytes uses the platform default charset, so length counts encoded bytes, not
			// characters.
			int length = text.getBytes().length;            
	        byte[] data = new byte[length];
	        System.arraycopy(text.getBytes(), 0, data, 0, length);
	        Raptor.getEventBus().post(new CommunicationsEvent(address + ":" + port, CommunicationsEvent.CommDirection.CommOut, length));
	        DatagramPacket packet = new DatagramPacket(data, length, address, port);
	        try {
	            socket.send(packet);
	        } catch (IOException e) {
	            logger.error ("Error sending UDP packet over socket", e);                   
	        }  
		}
		else {
			logger.error("Cannot write to UDP socket");
		}
	}
}
