package gov.welvovel.core.commservices;

import gov.welvovel.commons.CommServiceConstants;
import gov.welvovel.commons.constants.CommServiceType;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.log4j.Logger;

/**
 * TCP client comm service. PORT_NAME is "address:port", and the connect runs on its own thread.
 */
public class EthernetCommService extends ARetryCommService {
	private static Logger logger = Logger.getLogger(EthernetCommService.class);

	private Socket tcpIpSocket;
	private volatile boolean stopRequested;

	protected EthernetCommService(CommServiceType commType, IAsyncCommServiceListener listener) {
		super(commType);
		this.asyncCommServiceListener = listener;
	}

	/**
	 * Returns true as soon as the connection thread starts, not when connected. The outcome
	 * arrives later through the async listener.
	 */
	@Override
	protected boolean openResources() {
		boolean result;
		
		stopRequested = false;
		name = (String)properties.get(CommServiceConstants.PORT_NAME.toString()); // <address>:<port>
		final String[] addressAndPort = name.split(":");
		if (addressAndPort != null && addressAndPort.length == 2) {
			// Spawn new connection thread
			new Thread(new Runnable() {
				@Override
				public void run() {
					Thread.currentThread().setName("TCP/IP Connection Thread");
					boolean success = openEthernetConnection(addressAndPort[0], addressAndPort[1]);
					if (success) {
						if (EthernetCommService.this.asyncCommServiceListener != null) {
							EthernetCommService.this.asyncCommServiceListener.onCommServiceSuccess(EthernetCommService.this);
						}
					} else if (!stopRequested) {
						if (EthernetCommService.this.asyncCommServiceListener != null) {
							EthernetCommService.this.asyncCommServiceListener.onCommServiceError(EthernetCommService.this, "TCP/IP Connection Error.");
						}
						// inform listeners that communications path has been closed, under the
						// service's lock so a listener added meanwhile does not break the walk
						synchronized (EthernetCommService.this) {
							for (ICommServiceListener listener : EthernetCommService.this.pendingListeners) {
								// On a failed connect, pending listeners hear the path closed as
								// unexpected (false).
								listener.commPathClosed(EthernetCommService.this, false);
							}
						}
					}
				}
			}).start();

			result = true;
		} else {
			logger.error("Illegal TCP/IP port name = " + name + ".  Should be ipaddres:port.");
			result = false;
		}
		return result;
	}

	@Override
	public void stopCommService(boolean wasExpected) {
		// Marked stopped and any reconnect cancelled before the socket is closed.
		isRunning = false;
		cancelReconnect();
		synchronized (this) {
			stopRequested = true;
		}

		
		if (commIn != null) {
			commIn.stopCommIn(wasExpected);
			// On an unexpected stop, commIn is stopped but kept with its listeners.
			// openEthernetConnection creates a new one only when it is null.
			if (wasExpected) {
				commIn.shutdownCommIn(wasExpected);
				commIn = null;
			}
		} else {
			// Not connected (yet): the listeners still wait in pendingListeners, and only they
			// can hear that the path closed.
			for (ICommServiceListener listener : pendingListeners) {
				listener.commPathClosed(this, wasExpected);
			}
		}
		closeResources(wasExpected);
		if (commOut != null) {
			commOut.stopCommOut();
			commOut = null;
		}

	}

	@Override
	protected void closeResources(boolean wasExpected) {
		if (tcpIpSocket != null) {
			try {
				tcpIpSocket.close();
				if (logger.isDebugEnabled()) {
					logger.debug("Closed resources for ethernet port " + name);
				}
			} catch (IOException e) {
				logger.error("IOException: ", e);
			}
			tcpIpSocket = null;            
		}
	}

	@Override
	protected String getDisplayName() {
		return "TCP/IP " + name;
	}

	/**
	 * Relies on name having passed the "address:port" check in openResources.
	 */
	@Override
	protected boolean reopenConnection() {
		String[] addressAndPort = name.split(":");
		return openEthernetConnection(addressAndPort[0], addressAndPort[1]);		
	}

	private boolean openEthernetConnection(String address, String port) {                    
		try {
			//does ipaddress resolve?
			final InetAddress addr = InetAddress.getByName(address);
			final int portNumber = Integer.parseInt(port);

			Socket socket = new Socket(addr, portNumber);

			// commIn is reused across reconnects, while commOut is rebuilt each time for the new
			// socket's stream. commOut comes first and a new commIn takes the queued listeners and
			// parsers before it starts reading, so the first bytes reach them and what they send back
			// goes out. Under the service's lock, as setParsers and addCommPathListener take it:
			// parsers already set on the new commIn are not replaced by an empty queue.
			synchronized (this) {
				if (stopRequested) {
					socket.close();
					return false;
				}
				tcpIpSocket = socket;
				commOut = new CommOut(name);
				commOut.startCommOut(tcpIpSocket.getOutputStream());
				if (commIn == null) {
					commIn = new CommIn(this);
					for (ICommServiceListener listener : pendingListeners) {
						commIn.registerCommListener(listener);
					}
					if (!pendingParsers.isEmpty()) {
						commIn.setParsers(pendingParsers);
						pendingParsers.clear();
					}
				}
				commIn.startCommIn(tcpIpSocket.getInputStream());
			}

			if (logger.isDebugEnabled()) {
				logger.debug("Successful opening resources for ethernet port " + name);
			}

			return true;
		} catch (UnknownHostException e) {
			logger.debug("Unknown host exception for port name = " + name, e);
		} catch (IOException e) {
			logger.debug("Cannot acquire socket connection for port name = " + name, e);
		}
		return false;
	}
}
