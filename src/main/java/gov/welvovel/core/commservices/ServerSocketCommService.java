/*
 * Wraps one socket accepted by a server socket listener as a comm service. Opening reads the port
 * and client address from the properties, names the service "address:port", starts output on the
 * socket and keeps the input stream; reading starts only when startCommIn is called afterwards.
 * Stopping records the stop time in idleTime. An unexpected stop keeps commIn, so the listener can
 * reuse the service with a new socket through setSocket. The idle check later calls
 * shutdownIdleService to release what is left.
 */
package gov.welvovel.core.commservices;

import gov.welvovel.commons.CommServiceConstants;
import gov.welvovel.commons.constants.CommServiceType;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

import org.apache.log4j.Logger;

class ServerSocketCommService extends ACommService {
 
	private static Logger logger = Logger.getLogger(ServerSocketCommService.class); 
	
	private Socket socket;
	private ICommSocketListener socketListener = null;
	private int port;
	private InputStream commInInputStream;
	/**
	 * Zero while the service is open; after stopCommService it holds the stop time in
	 * milliseconds, which the idle check compares against its limit.
	 */
	private long idleTime = 0;
	

	public ServerSocketCommService(Socket socket, ICommSocketListener socketListener) {
		super(CommServiceType.SERVER_SOCKET);
		this.socket = socket;
		this.socketListener = socketListener;
	}
	
	@Override
	protected boolean openResources() {
		boolean result = false;
		idleTime = 0;
		
		String portString = (String) properties.get(CommServiceConstants.PORT_NAME.toString());
		if (portString != null && portString.length() > 0)
			port = Integer.parseInt(portString);
		
		String clientAddress = (String) properties.get(CommServiceConstants.PORT_ADDRESS.toString());
		this.name = clientAddress + ":" + Integer.valueOf(port).toString();
		
		if (logger.isDebugEnabled())
			logger.debug("Starting ServerSocketCommService name:  " + name);
					
		try {
			if (logger.isDebugEnabled())
				logger.debug("Server Socket Comm Service on port " + port
					+ " for " + clientAddress );	
			
			commOut = new CommOut(name);
			commOut.startCommOut(socket.getOutputStream());
			
			// commIn survives an unexpected stop, so a reused service keeps its existing reader
			// and only the input stream is replaced.
			if (commIn == null)
				commIn = new CommIn(this);
			this.commInInputStream = socket.getInputStream();
			
			if (socketListener != null) {
				socketListener.socketClientAccepted(this);
				commIn.registerCommListener(socketListener);
			}
			
			if (logger.isDebugEnabled())
				logger.debug("Success starting ServerSocketCommService name:  " + name);
			result = true; 

		} catch (IOException e) {
			ServerSocketCommService.logger.error(
					"Cannot acquire socket connection for name:  " + name);
		} catch (NullPointerException e) {
			// A null socket, which closeResources leaves when setSocket was not called before
			// reopening, ends up here and result stays false.
			ServerSocketCommService.logger.error("Server Socket Comm Service on port " + port
					+ " for " + clientAddress
					+ " lost comms unexpectedly");			
		}
		return result;
	}

	@Override
	public void commInterrupted() {
		this.stopCommService(false);
	}

	@Override
	public void stopCommService(boolean wasExpected) {
		this.isRunning = false;
		if (properties != null) {
			properties.clear();
			properties = null;
		}
		if (commIn != null) {
			commIn.stopCommIn(wasExpected);
			// Only an expected stop shuts commIn down; otherwise it stays for reuse or for
			// shutdownIdleService.
			if (wasExpected) {
				commIn.shutdownCommIn(wasExpected);
				commIn = null;
			} else {
				if (logger.isDebugEnabled())
					logger.debug("Stopped ServerSocketCommService without shutting it down");
			}
		}
		this.closeResources(wasExpected);
		
		if (commOut != null) {
			commOut.stopCommOut();
			commOut = null;
		}
		idleTime = System.currentTimeMillis();
	}
	
	protected void startCommIn() {
		if (commIn != null)
			commIn.startCommIn(commInInputStream);
	}
		
	@Override
	protected void closeResources(boolean wasExpected) {
		if(socket != null) {
			try {
				socket.close();
				if (logger.isDebugEnabled())
					logger.debug("Closed ServerSocketCommService port name: " + this.name + 
							".  wasExpected = " + wasExpected);
			} catch (IOException e) {
				logger.error("IOException", e);
			} 
			// The socket is cleared even when close fails, so a later open needs setSocket first.
			socket = null;
		} 
	}

	protected void setSocket(Socket socket) {
		this.socket = socket;
	}

	protected long getIdleTime() {
		return idleTime;
	}

	protected void shutdownIdleService() {
		if (idleTime > 0) {
			// An expected stop (Remove) has already shut commIn down and dropped it.
			if (commIn != null)
				commIn.shutdownCommIn(false);
			commIn = null;		
			socketListener = null;
		} else {
			logger.warn("Trying to shutdown an idle service which is NOT idle.");	
		}
	}
	


}
