/*
 * Drives one Unitrac client session over a UNITRAC comm path. connect stores the credentials and
 * opens the path; on success a framer and parser are created, a 20-second login timeout starts and
 * the login is sent. Parsed messages return through processUnitracMessage. A Response carries the
 * challenge to answer. An OK status cancels the timeout, starts a keep-alive ping and either opens
 * the connection or first runs the Get1GoLive query cycle, which Report messages then drive.
 * stopConnection is the common teardown for close, error, timeout and disconnect, and leaves no
 * framer, parser or timer behind.
 */
package gov.welvovel.core.commservices.unitrac;

import gov.welvovel.Raptor;
import gov.welvovel.api.commservices.ICommServiceManager;
import gov.welvovel.api.connection.AConnectionManager;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.core.commservices.IAsyncCommServiceListener;
import gov.welvovel.core.commservices.ICommService;
import gov.welvovel.core.commservices.IExtendedCommServiceListener;

import java.io.IOException;
import java.util.Map;
import java.util.TimerTask;

import org.apache.log4j.Logger;

public class UnitracConnectionManager extends AConnectionManager 
		implements IAsyncCommServiceListener,
		IUnitracConnectionManager, IExtendedCommServiceListener {

	public static final String CONNECTION_MANAGER_GROUP = "UnitracServices"; 
	/** System property: the "host:port" every Unitrac server name is reached at instead. */
	public static final String SERVER_ADDRESS_PROPERTY = "gov.welvovel.unitrac.address";
	
	 private static final Logger logger = Logger.getLogger(UnitracConnectionManager.class);
		
	 private final static int LOGIN_TIMEOUT_MS = 20000;
	 
	private UnitracConnectionFramer framer;
	private IUnitracConnectionManagerListener listener;
	private UnitracConnectionParser parser;
	private TimerTask pingTimerTask;
	private TimerTask loginTimerTask;
	private String username, password;
	private ICommService commService;
	/**
	 * Get1GoLive requests the query cycle after login; connected turns true only on an OK status.
	 */
	private boolean Get1GoLive, connected = false;
	/**
	 * Holds the non-empty "from" value of the last report, used to request the next batch.
	 */
	private String Get1FromVal;

	@Override
	public String getGroup() {
		return CONNECTION_MANAGER_GROUP;
	}

	@Override
	public void onLoadState(IProgressMonitor progressMonitor) {
	}

	@Override
	public void onClearState(IProgressMonitor progressMonitor) {
		disconnect();
	}

	@Override
	public void onShutdown(IProgressMonitor progressMonitor) {
		disconnect();
	}
	
	
	
	@Override
	public void onCommServiceError(ICommService service, String error) {
		if (this.listener != null) {
			this.listener.onConnectionError();
		}
		stopConnection();
	}

	@Override
	public void onCommServiceSuccess(ICommService service) {
		logger.warn("Connection successful.  Sending login");
		this.framer = new UnitracConnectionFramer(service, this.username, this.password);
		this.parser = new UnitracConnectionParser(service, this, 
				this.username, this.password);
		service.addCommPathListener(this);
		
		// set the login timeout task
		loginTimerTask = Raptor.getServiceManager().getTimerService().createTask(new TimeoutTask(), LOGIN_TIMEOUT_MS);
		// The login timeout created just above fires after LOGIN_TIMEOUT_MS unless a status
		// message cancels it first.
		framer.sendLoginMessage();
	}

	@Override
	public void commPathClosed(ICommService commPath, boolean wasExpected) {
		logger.warn("Comm Path closed");
		if (this.listener != null) {
			this.listener.onConnectionClosed();
		}
		stopConnection();
	}	
	
	@Override
	public void commPathStopped(ICommService commPath, boolean wasExpected) {
	}

	/**
	 * Bytes that arrive before success or after teardown are dropped, because parser is null then.
	 */
	@Override
	public void parseBytes(byte[] data, int length, String source) {
		if (this.parser != null)
			parser.parseBytes(data, length, source);
	}

	@Override
	public void commPathRestarted(ICommService commPath) {
	}

	public void setListener(IUnitracConnectionManagerListener listener) {
		this.listener = listener;
	}
	
	public boolean isConnected() {
		return connected;
	}
	
	/**
	 * Connects to the server at port 1000, or to the "host:port" that the system property
	 * SERVER_ADDRESS_PROPERTY names when it is set.
	 */
	public void connect(String server, String username, String password,
			boolean g1gl) throws IOException {
		ICommServiceManager manager = Raptor.getServiceManager().getCommServiceManager();

		// Set before the path opens: its connect thread sends the login with them.
		this.username = username;
		this.password = password;
		this.Get1GoLive = g1gl;
		this.commService = manager.createCommPath(CommServiceType.UNITRAC, 
				System.getProperty(SERVER_ADDRESS_PROPERTY, server + ":1000"), username+","+password, this);	
	}
	
	public void cancel() {
		// Later reports are then ignored, and onConnectionOpened is not called for the unfinished
		// cycle.
		if (this.Get1GoLive)
			this.Get1GoLive = false;				
	}
	
	public void disconnect() {
		// The logout is sent before the path is closed, while the framer still exists.
		if (framer != null)
			framer.sendLogoutMessage();
		if (commService != null)
			commService.closeCommPath();
		stopConnection();
	}


	@Override
	public void processUnitracMessage(Map<String,String> map) {
		String messageType = map.get(IUnitracConstants.MESSAGE_TYPE);
		logger.warn("ProcessUnitracMessage: "+messageType);
		if (messageType.equals(IUnitracConstants.RESPONSE)) {
			// Received challenge			
			String challenge = map.get(IUnitracConstants.CHALLENGE);					
			if (framer != null) 
				framer.sendResponseMessage(challenge);				
		} else if (messageType.equals(IUnitracConstants.STATUS)) {
			String status = map.get(IUnitracConstants.STATUS);
			if (status != null) {
				// status
				if (loginTimerTask != null) {
					loginTimerTask.cancel();
					loginTimerTask = null;
				}						
				// Any status other than OK, compared ignoring case, counts as a login failure that
				// reports an error and disconnects.
				if (status.equalsIgnoreCase(IUnitracConstants.OK)) {
					// Start Ping Task
					pingTimerTask = new PingTask();
		    		// The first ping goes out after 60 s, then every 60 s until stopConnection
		    		// cancels it.
		    		Raptor.getServiceManager().getTimerService().scheduleAtFixedRate(pingTimerTask, 60000, 60000);
					this.connected = true;
				    if (this.Get1GoLive) {
				    	// The first query passes an empty from value, and onConnectionOpened waits
				    	// until the cycle ends.
				    	framer.sendQueryMessage("");
				    } else if (this.listener != null) {
				    	listener.onConnectionOpened();	
				    }
				} else {
					if (listener != null)
						listener.onConnectionError();
					this.disconnectFromServer();
				}
			}
		} else if (messageType.equals(IUnitracConstants.REPORT)) {		
			logger.warn("In Report logic, g1gl = "+Get1GoLive);
			if (Get1GoLive) {
				String from = map.get(IUnitracConstants.FROM);
				logger.warn("From = "+from);
				// For example, a report with from "A" stores it. The next report with an empty
				// from queries again with "A" and clears it. A later empty-from report with
				// nothing stored ends the cycle and opens the connection.
				if (from != null && from.length() > 0) {
					Get1FromVal = from;
				} else {
					if (Get1FromVal != null) {
						if (logger.isDebugEnabled())
							logger.debug("Received closing query message following bundle of messages, requesting more");
						if (framer != null) {
							logger.warn("Sending query message for "+Get1FromVal);
							framer.sendQueryMessage(Get1FromVal);
						}
					} else {
						if (logger.isDebugEnabled())
							logger.debug("Received closing query message, Done!");				
						Get1GoLive = false;
						if (listener != null)
							listener.onConnectionOpened();
					}
					Get1FromVal = null;
				}
			}
		}	
	}
	
	private void disconnectFromServer() {
		if (logger.isTraceEnabled())
			logger.trace("Disconnecting Unitrac from server");
	
		if (framer != null) 
			framer.sendLogoutMessage();
		if (commService != null)
			commService.closeCommPath();
		this.stopConnection();
		
		if (logger.isTraceEnabled())
			logger.trace("Disconnected Unitrac connection");
	}

	private void stopConnection() {
		// Stop Ping Task
		if (pingTimerTask != null)
			pingTimerTask.cancel();
		
		pingTimerTask = null;
		if (loginTimerTask != null) {
			loginTimerTask.cancel();			
		}
		loginTimerTask = null;
		// Clearing framer keeps a ping that still fires from writing, and calling this method
		// again finds only nulls.
		commService = null;
		this.framer = null;			
		this.parser = null;
		this.connected = false;		
	}
	
	private class PingTask extends TimerTask {

		@Override
		public void run() {
    		if (framer != null)
    			framer.sendPingMessage();
		}		
	}

	private class TimeoutTask extends TimerTask {

		@Override
		public void run() {
			// Runs when no status arrived in time: closes the path, tears down, and reports a
			// close rather than an error.
			if (commService != null)
				commService.closeCommPath();
			stopConnection();
			if (listener != null)
				listener.onConnectionClosed();
		}
	}
		

}
