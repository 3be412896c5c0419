/*
 * Accepts TCP clients on one port in its own thread, which the constructor starts. Each socket
 * goes to a ServerSocketCommService keyed by "clientAddress:listeningPort". A repeat client either
 * reuses its stopped service with the new socket or replaces an open one. Reading starts only
 * after the service is registered with the manager and the map. A fixed-rate timer task releases
 * services that have been stopped longer than MAX_IDLE_TIME. Closing the server socket ends the
 * accept loop, terminates every tracked service and notifies the server listener.
 */
package gov.welvovel.core.commservices;

import gov.welvovel.Raptor;
import gov.welvovel.api.commservices.ICommServiceManager;
import gov.welvovel.commons.CommServiceConstants;
import gov.welvovel.commons.constants.CommServiceType;

import java.io.IOException;
import java.io.Serializable;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ServerSocketFactory;

import org.apache.log4j.Logger;

class ServerSocketListener implements Runnable, IServerSocket {
	
	/**
	 * In milliseconds; it serves both as the idle limit and as the check period.
	 */
	private static final long MAX_IDLE_TIME = 10000;
	
	private static Logger logger = Logger.getLogger(ServerSocketListener.class);
	private int port;
	private boolean closeExpected = false;
	private ICommSocketListener clientListener;
	private IServerSocketListener serverListener;
	private ICommServiceManager manager;
	private ServerSocket serverSocket;;
	private InetAddress address;	
	private String commFormat = null;
	private Map<String, ICommService> services;
	private TimerTask checkIdleTask;

	protected ServerSocketListener(int port, InetAddress address, 
			ICommSocketListener clientListener, IServerSocketListener serverListener,
			String commformat) {
		this.services = new ConcurrentHashMap<String, ICommService>();
		this.port = port;
		this.address = address;
		this.commFormat = commformat;
		if (this.commFormat == null)
			this.commFormat = "";		
		this.clientListener = clientListener;
		this.serverListener = serverListener;
		// The thread starts before setCommServiceManager can be called, yet run uses manager on
		// the first accepted client, so the manager has to be set before any client connects.
		Thread thisThread = new Thread(this);
		thisThread.setName("Server Socket Listener");
		thisThread.start();
	}
		
	@Override
	public String getName() {
		return (this.address != null) ? this.address.toString()+"/"+this.port : Integer.valueOf(this.port).toString();
	}	

	@Override
	public void stopSocketListener() {
		if (serverSocket != null) {
			try {
				// This is set before closing so that the accept loop's IOException path stops
				// services as expected.
				closeExpected = true;
				serverSocket.close();
			} catch (IOException e) {
				logger.error("IOException", e);
			}	
		}		
	}

	@Override
	public void setCommServiceManager(ICommServiceManager manager) {
		this.manager = manager;		
	}	
	
	@Override
	public void addCommPathListener(ICommServiceListener listener) {
		logger.error("Adding a clientListener not supported for ServerSocketListener");		
	}

	@Override
	public void removeCommPathListener(ICommServiceListener listener) {
		logger.error("Removing a clientListener not supported for ServerSocketListener");		
	}

	
	@Override
	public void run() {
		try {												
			ServerSocketFactory socketFactory = ServerSocketFactory.getDefault();

			// Start Idle Service Task
			startIdleTask();
			
			if (address != null) {
				// A backlog of 0 lets the socket use its default queue length.
				serverSocket = socketFactory.createServerSocket(port, 0, address);
			} else {
				serverSocket = socketFactory.createServerSocket(port);
			}
			logger.info("Starting server socket clientListener on port " + port);
			
			// The loop has no exit of its own: it ends only when setup or accept throws, including
			// when stopSocketListener closes the socket.
			while (true) {
				if (logger.isDebugEnabled())
					logger.debug("Waiting for connections...");
				
				Socket socket = serverSocket.accept();
				InetAddress clientAddress = socket.getInetAddress();
				String addressString;
				if (clientAddress.getHostAddress().startsWith("/"))
					addressString = clientAddress.getHostAddress().substring(1);
				else
					addressString = clientAddress.getHostAddress();

				if (logger.isDebugEnabled())
					logger.debug("Accepting connection from " + addressString);
				
				String sourceName = addressString + ":" + port;
				Map<String, Serializable> props = new HashMap<String, Serializable>();
				props.put(CommServiceConstants.RUNNING.toString(), true);				
				props.put(CommServiceConstants.PORT_TYPE.toString(), CommServiceType.SERVER_SOCKET.toString());
				props.put(CommServiceConstants.PORT_NAME.toString(), Integer.toString(port));
				props.put(CommServiceConstants.PORT_FORMAT.toString(), commFormat);
				props.put(CommServiceConstants.PORT_ADDRESS.toString(), addressString);
				
				ICommService existingService = services.get(sourceName);
				if (existingService != null) {				
					services.remove(sourceName);
					if (logger.isDebugEnabled())
						logger.debug("Existing comm service:  " + sourceName);
				}
								
				boolean newServerSocket = false;
				ServerSocketCommService serverSocketService = (ServerSocketCommService) 
							manager.getExistingCommPath(CommServiceType.SERVER_SOCKET, sourceName);
				if (serverSocketService == null) {
					if (logger.isDebugEnabled())
						logger.debug("Creating new ServerSocketCommService");
					serverSocketService = new ServerSocketCommService(socket, clientListener);
					newServerSocket = true;
				} else if (serverSocketService.isCommOpen()) {
					// An open service is stopped as expected, which shuts its reader down, and a
					// fresh service takes its place.
					serverSocketService.stopCommService(true);
					serverSocketService = new ServerSocketCommService(socket, clientListener);
					newServerSocket = true;
				} else {
					// A stopped service keeps its reader and is already known to the manager, so
					// only the socket is swapped.
					serverSocketService.setSocket(socket);
					if (logger.isDebugEnabled())
						logger.debug("Using OLD ServerSocketCommService");
				}
				boolean isRunning = serverSocketService.startCommService(props);
				if (manager != null && newServerSocket)
					manager.addCommService(serverSocketService);
				services.put(sourceName, serverSocketService);
				// Reading starts last, after the manager and the map hold the service, so incoming
				// data reaches a registered service.
				if (isRunning)
					serverSocketService.startCommIn();
			}		
		} catch (BindException be) {
			logger.error(be);
			logger.error("Error binding server to port " + port);			
		} catch (IOException e) {
			logger.info(e);
			if (logger.isDebugEnabled())
				logger.debug("ServerSocketListener on port " + port + " closed unexpectedly.");
		}
		
		// Cleanup services table
		if (services != null) {
			// Services are terminated only when a manager is set; closeExpected tells whether
			// stopSocketListener caused the exit.
			ICommService[] commServices = services.values().toArray(
					new ICommService[services.values().size()]);
			for (ICommService service : commServices) {
				// shutdown comm
				if (this.manager != null) {
					this.manager.terminateCommService(service, closeExpected);
					service.stopCommService(closeExpected);
				}
			}
			services.clear();
			services = null;
		}	
		
		if (serverListener != null)
			serverListener.serverSocketStopped(this);
		
		stopIdleTask();
		
		this.clientListener = null;
	}
	
	private class CheckIdleTask extends TimerTask {
		
		@Override
		public void run() {
			List<String> sourceNamesToRemove = new ArrayList<String>();
			ICommService[] commServices = services.values().toArray(
					new ICommService[services.values().size()]);
			for (ICommService service : commServices) {
				// shutdown comm
				ServerSocketCommService sscService = (ServerSocketCommService) service;
				long idleTime = sscService.getIdleTime();
				// For example, a service stopped at t=1000 is released by the first check after
				// t=11000. Open services have idleTime 0 and are skipped.
				if (idleTime > 0 && System.currentTimeMillis()-idleTime > MAX_IDLE_TIME) {
					// shutdown comm service
					sscService.shutdownIdleService();
					manager.terminateCommService(sscService, false);
					// Removal uses the service name, which must equal the map key; openResources
					// builds it as the same "address:port" text.
					sourceNamesToRemove.add(sscService.getName());
				}
			}
			for (String name : sourceNamesToRemove) {
				services.remove(name);
			}
		}
	}	
			
	private void startIdleTask() {
		this.checkIdleTask = new CheckIdleTask();
		// The task runs once immediately and then every MAX_IDLE_TIME milliseconds on the project
		// session's timer service.
		Raptor.getProjectSession().getTimerService().scheduleAtFixedRate(this.checkIdleTask, 0, MAX_IDLE_TIME);
	}

	private void stopIdleTask() {
		if (this.checkIdleTask != null)
			this.checkIdleTask.cancel();
		this.checkIdleTask = null;
	}

}
