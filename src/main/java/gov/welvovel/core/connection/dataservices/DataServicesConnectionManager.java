/*
 * Keeps a registry of data-services connections, keyed by resolved host address, port and
 * username. It reuses an existing connection when asked to create a duplicate, and drops entries
 * when a connection is reported lost or state is cleared. It routes pre-persist data messages to a
 * device gateway controller or a data portal controller, or drops or discards them according to a
 * policy read from preferences in onLoadState. Channel events fan out to listeners through
 * copy-on-write lists. Registrars are called back only when a brand-new connection is stored.
 */
package gov.welvovel.core.connection.dataservices;

import android.content.SharedPreferences;

import gov.welvovel.Raptor;
import gov.welvovel.api.connection.AConnectionManager;
import gov.welvovel.api.dataportal.IRaptorDataPortalController;
import gov.welvovel.api.dataservices.ChannelDescriptor;
import gov.welvovel.api.dataservices.DataServicesSyncOption;
import gov.welvovel.api.dataservices.IChannelDefinition;
import gov.welvovel.api.dataservices.IDataServiceListener;
import gov.welvovel.api.dataservices.IDataServicesChannelConnection;
import gov.welvovel.api.dataservices.IDataServicesChannelDefinitionListener;
import gov.welvovel.api.dataservices.IDataServicesConnection;
import gov.welvovel.api.dataservices.IDataServicesConnectionManager;
import gov.welvovel.api.dataservices.IDataServicesCustomCommandRegistrar;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.plugin.gateway.IGatewayController;
import gov.welvovel.api.rpc.IRPCManager;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.commons.PreferenceUtils;
import gov.welvovel.platform.KeyUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

public class DataServicesConnectionManager extends AConnectionManager
                                           implements IDataServicesConnectionManager
{
    private static final Logger                                logger                  = Logger.getLogger(DataServicesConnectionManager.class);
    /**
     * Policy for messages whose device type has no plugin: Persist forwards to the data portal
     * controller, Discard flags the message as discarded, Drop does nothing with it.
     */
    private enum MissingPluginHandling { Persist, Discard, Drop };
    
    /**
     * Sub-key combined with TRDS_PREFERENCES_KEY via PreferenceUtils.makeKey to locate the policy
     * setting in shared preferences.
     */
    private static final String                                MISSING_PLUGIN_HANDLING_KEY   = "MessageHandlingOnMissingPlugin";
    private static final String AUTO_RECONNECT = "AutoReconnect";
    //parameters
    public static final String                                 CONNECTION_MANAGER_GROUP = "DataServices";
    public static final String                                 TRDS_PREFERENCES_KEY     = "TRDS";
    
    //defaults section
    private MissingPluginHandling                              messageHandling         = MissingPluginHandling.Persist;
    
    private Map<String, DataServicesConnection >               connections_            = new ConcurrentHashMap<String, DataServicesConnection >();
    /**
     * Copy-on-write lists mean each fire loop walks a snapshot, so adding or removing a listener
     * during notification does not disturb the loop in progress.
     */
    private List<IDataServiceListener>                         listeners               = new CopyOnWriteArrayList<IDataServiceListener>();
    private List<IDataServicesChannelDefinitionListener>		channelDefinitionListeners = new CopyOnWriteArrayList<IDataServicesChannelDefinitionListener>();
    private List<IDataServicesCustomCommandRegistrar>          registrars              = new CopyOnWriteArrayList<IDataServicesCustomCommandRegistrar>();
    

    @Override
    public IRPCManager getRPCManager() {
        return (Raptor.getProjectSession().getRPCPlatformManager());
    }
    
    /***************************************************************************
	 * ######################## Create New Dataservices Connection ############
	 **************************************************************************/
    
    

    @Override
    public String getType() {
        // Uses the runtime class name, so a subclass reports its own name as the type.
        return (getClass().getName());
    }

    @Override
    public String getGroup() {
        return (CONNECTION_MANAGER_GROUP);
    }

    @Override
    public List<? extends IDataServicesConnection> getConnections() {
        // Returns a fresh list, so callers may modify it or hold it without affecting or seeing
        // later registry changes.
        return new ArrayList(connections_.values());
    }

    @Override
    public IDataServicesConnection createConnection(final String serverName, final String address,
    											final int defaultPort, final String username,
												final char[] password,final String computerName) 
	throws NumberFormatException, UnknownHostException 
	{
        if (address == null) throw new IllegalArgumentException("Parameter address may not be null");
        if (username == null) throw new IllegalArgumentException("Parameter username may not be null");
        if (password == null) throw new IllegalArgumentException("Parameter password may not be null");
        
        // Splits at the last colon: "gw.local:9000" gives host "gw.local" and port 9000, while
        // "gw.local" alone uses defaultPort; a non-numeric suffix throws NumberFormatException and
        // an unresolvable host throws UnknownHostException from getByName.
        int colon = address.lastIndexOf(':');
        String host = null;
        int port = -1;
        if (colon != -1) {
            host = address.substring(0, colon);
            port = Integer.parseInt(address.substring(colon + 1));
        } else {
            host = address;
            port = defaultPort;
        }
        
        return (createConnection(serverName,InetAddress.getByName(host), port, username, password, computerName));
    }

    @Override
    public IDataServicesConnection createConnection(final String serverName, final InetAddress address,
    											final int port, final String username,
    											final char[] password, final String computerName) 
    {
    	if (address == null) throw new IllegalArgumentException("Parameter address may not be null");
        if (username == null) throw new IllegalArgumentException("Parameter username may not be null");
        if (password == null) throw new IllegalArgumentException("Parameter password may not be null");
        
        // Built from the numeric host address, so a host name and its IP literal resolving to the
        // same address share one entry; lostConnection must rebuild exactly this format to remove
        // it.
        String hashkey = address.getHostAddress() + ":" + port + ":" + username;
        
        DataServicesConnection connection = connections_.get(hashkey);
        
        if (connection != null) {
            // For an existing entry only the password is refreshed; serverName and computerName
            // from this call are ignored.
            connection.setPassword(password);
        } else {
            connection = new DataServicesConnection(this, serverName, address, port, username, password,computerName);
            // After the new connection is built and stored, the caller's password array is
            // overwritten with '0' characters, so callers must not reuse its contents.
            connections_.put(hashkey, connection);
            //zero out password in memory
            Arrays.fill(password, '0');
            
            // Runs after the connection is in the map; any exception from a registrar propagates
            // to the caller even though the connection is already registered.
            notifyRegistrars(connection);
        }
        
        return (connection);
    }
    
    @Override
	public void lostConnection(IDataServicesConnection connection) {
		
    	// Accepts only DataServicesConnection instances; any other implementation throws
    	// ClassCastException here.
    	DataServicesConnection connectionServer = (DataServicesConnection)connection;
    	String hashkey = connectionServer.getAccessPointAddress().getHostAddress() +
						 ":" + connectionServer.getAccessPointPort() + ":" + connectionServer.getUsername();
        connections_.remove(hashkey);

	}
    /***************************************************************************
	 * ######################## END Create New Dataservices Connection ########
	 **************************************************************************/
    
    @Override
    public void onLoadState(IProgressMonitor progressMonitor) {
        SharedPreferences prefs = Raptor.getPreferences();
        String key = PreferenceUtils.makeKey(TRDS_PREFERENCES_KEY, MISSING_PLUGIN_HANDLING_KEY);
        
        //get settings for missing plugin handling
        String setting = prefs.getString(key, "drop");

        // Matching ignores case, so "PERSIST" selects Persist; an absent preference reads as
        // "drop", and any unrecognised value is logged and also becomes Drop.
        if (setting.equalsIgnoreCase("persist")) {
            messageHandling = MissingPluginHandling.Persist;
        } else if (setting.equalsIgnoreCase("discard")) {
            messageHandling = MissingPluginHandling.Discard;
        }
        else if (setting.equalsIgnoreCase("drop")) {
            messageHandling = MissingPluginHandling.Drop;
        }
        else {
            logger.error("Invalid setting for '" + MISSING_PLUGIN_HANDLING_KEY + "' of '" + setting 
                            + "' - defaulting to 'Drop' handling");
            messageHandling = MissingPluginHandling.Drop;
        }
        
        if (logger.isDebugEnabled())
            logger.debug("Missing plugin message handling set to: " + messageHandling);
    }

    @Override
    public void onClearState(IProgressMonitor progressMonitor) {
    	// Only forgets the registry entries; nothing is called on the connections themselves.
    	connections_.clear();
    }

    @Override
    public void onShutdown(IProgressMonitor progressMonitor) {
        // Shutdown does exactly what clearing state does.
        onClearState(progressMonitor);
    }

    @Override
    public void addListener(IDataServiceListener listener) {
        if (listener == null) throw new IllegalArgumentException("Parameter listener may not be null");
        
        // The listener is added before the replay below, so a channel event fired concurrently may
        // reach it as well as the replay.
        listeners.add(listener);
        
        // Notify about channels that are already known
        for (DataServicesConnection conn : connections_.values()) {
            // Replays each already-subscribed channel as an add followed by a state change; unlike
            // the fire methods, exceptions thrown by the listener here propagate to the caller.
            for (IDataServicesChannelConnection channel : conn.listSubscribedChannels()) {
                listener.onChannelAdded(channel);
                listener.onChannelStateChanged(channel);
            }
        }
    }

    @Override
    public void removeListener(IDataServiceListener listener) {
        if (listener == null) throw new IllegalArgumentException("Parameter listener may not be null");
        listeners.remove(listener);
    }
    
    @Override
    public void addChannelDefinitionListener(final IDataServicesChannelDefinitionListener listener)
    {
    	if (listener == null) throw new IllegalArgumentException("Parameter listener may not be null");
        this.channelDefinitionListeners.add(listener);
    }
    
    @Override
    public void removeChannelDefinitionListener(final IDataServicesChannelDefinitionListener listener)
    {
    	if (listener == null) throw new IllegalArgumentException("Parameter listener may not be null");
        this.channelDefinitionListeners.remove(listener);
    }

	@Override
	public void addRegistrar(IDataServicesCustomCommandRegistrar registrar) {
		if (registrar == null) throw new IllegalArgumentException("Registrar must not be null");
		
		registrars.add(registrar);
	}

	@Override
	public void removeRegistrar(IDataServicesCustomCommandRegistrar registrar) {
		// No null check here; removing null or an unknown registrar simply leaves the list
		// unchanged.
		registrars.remove(registrar);
	}
	
	@Override
    public int getUnsentMessageCount() {
      int messageCount = 0;

      // Sums outbound, backfill and control queue sizes over every subscribed channel of every
      // connection; e.g. one channel with 3, 1 and 2 queued messages contributes 6.
      for (IDataServicesConnection connection : getConnections()) {
          for (IDataServicesChannelConnection channel : connection.listSubscribedChannels()) {
              messageCount += channel.getOutboundQueueSize();
              messageCount += channel.getOutboundBackfillQueueSize();
              messageCount += channel.getControlQueueSize();
          }
      }

      return messageCount;
    }
	
	 protected boolean isAlreadyConnectedToChannel(InetAddress accessPointAddress, ChannelDescriptor channelDescriptor) {
		 
	        // Only the access point address and channel name are compared; port and username are
	        // ignored, so any user's connection to that address counts.
	        boolean alreadyConnected = false;
	        String channelName = channelDescriptor.getName();
	        
	        if (logger.isDebugEnabled()) {
	            // Output goes to standard output rather than the logger, though it is gated by the
	            // logger's debug level.
	            System.out.println("In isAlreadyConnectedToChannel: accessPointAddress = " + accessPointAddress + 
	                               "  \tchannel Name = " + channelName);
	        }
	        
	          for (DataServicesConnection connection: connections_.values()) {
	              // InetAddress.toString yields "hostname/literal", so both the host name part and
	              // the address must match for a connection to count.
	              if (connection.getAccessPointAddress().toString().equals(accessPointAddress.toString()))
	              {
	                  for (IDataServicesChannelConnection channel: connection.listSubscribedChannels()) {
	                      // Channels with no definition yet are skipped and never count as a
	                      // match.
	                      if ((channel != null) && (channel.getChannelDefinition() != null)) {
	                          if (channel.getChannelDefinition().getName().equals(channelName))
	                          {
	                              alreadyConnected = true;
	                              
	                              if (logger.isDebugEnabled()) logger.debug("Already Connected to " +
	                                                                        "channel: " + channelName + " on accessPointAddress: " +
	                                                                        accessPointAddress.toString());
	                              break;
	                          }
	                          
	                      } // if we have a channel Description
	                      
	                    // The flag is rechecked after each channel and again after each connection
	                    // so the match exits both nested loops.
	                    if (alreadyConnected) break;
	                      
	                  } //for each channel
	                  
	              }  // if we are dealing with the correct access point
	              
	            if (alreadyConnected) break;
	              
	          } // for each DataServicesConnection
	          
	    return alreadyConnected;
	 }
	 
	 /**
	  * Routes a property message to the data portal controller found by the proxy's map object
	  * key; if no controller exists yet, meaning no data message created one, the property message
	  * is logged and dropped.
	  */
	 void sendRaptorPropertyMessage(IPrePersistRaptorPropertyMessage rdm) {
    	 
    	 IRaptorDataPortalController dpc = Raptor.getProjectSession().getRaptorDataPortal().getController(rdm.getMapObjectProxy().getMapObjectKey());  
    	 
    	 if (dpc != null) {
    		 dpc.sendPropertyMessage(rdm);
    	 }
    	 else {
    		 logger.warn("Got an RPM before an RDM, message " + rdm);
    	 }
     }

	@Override
	public void sendToGateway(IPrePersistRaptorDataMessage rdm) {
		String family = rdm.getFamily();
        String type = rdm.getType();
        
        IRaptorProjectSession rps = Raptor.getProjectSession();
        // The data portal controller is looked up before any routing decision because both the
        // plugin branch and the no-plugin branch fall back to it.
        IRaptorDataPortalController dpc = rps.getRaptorDataPortal().getController(KeyUtils.getUniqueKey(rdm));

        //determine if plugin even exists for this type    
        boolean isNonDevice = false;
        boolean devicePluginExists = false;
        IMapObjectProxy mop = rdm.getMapObjectProxy();
        
        //Only certain objects will be dealing with devices
        if (mop != null) {
        	// A message with no proxy counts as a device message; only a proxy whose map object
        	// group is not "Devices" marks it as non-device.
        	if (!mop.getMapObject().getGroupName().equals("Devices"))
        		isNonDevice = true;
        }

        if (Raptor.getDevicePluginRegistry().exists(family, type))
        	devicePluginExists = true;
        	
        // Goes through the gateway if the object is not a device or a device plugin is registered
        // for the family and type; otherwise the missing-plugin policy applies.
        if (isNonDevice || devicePluginExists) 
        {
        	//Plugin or non-device object exists so get the appropriate gateway controller to
        	//process the message
        	
        	IGatewayController gatewayController = null;
        	
        	//Get Map Entity to check the version
        	if ((mop != null) && (mop.getMapEntity() != null))
        	{
        	     gatewayController = rps.getDeviceGateway().getController(family, type, rdm.getUnitID(), mop.getMapEntity().getVersion(),true);
        	}
        	else
        	{
        		gatewayController = rps.getDeviceGateway().getController(family, type, rdm.getUnitID(), rdm.getVersion(),true);
        	}
        	
            // Fallback order is gateway controller, then data portal controller, then an error log
            // with the message not forwarded.
            if (gatewayController != null) {
                if (logger.isTraceEnabled())
                    logger.trace("Plugin and controller exist - processConnectionMessage: " + rdm.getUUID());
                
                gatewayController.processConnectionMessage(rdm);
            }
            else if (dpc != null){
                if (logger.isDebugEnabled())
                    logger.debug("Plugin exists, NO controller - dpc.sendDataMessage: " + rdm.getUUID());
                
                dpc.sendDataMessage(rdm);
            }
            else
            {
            	logger.error("Error trying to find Controller for devicetype = " +  KeyUtils.getUniqueKey(rdm));
            }
            
        }  //we do have a plugin... object exists
        else
        {
        	// Without a data portal controller the policy is never consulted; the message is only
        	// logged as an error.
        	if (dpc != null) {
        	
	            switch (messageHandling) {
	                case Persist:
	                	if (logger.isDebugEnabled())
		                    logger.debug("No plugin - sending message to core: " + rdm.getUUID());
	                    
	                    dpc.sendDataMessage(rdm);
	                    break;
	                case Discard:
	                	if (logger.isDebugEnabled())
		                    logger.debug("No plugin - DISCARDING message: " + rdm.getUUID());
	                    // Discard flags the message itself, while Drop leaves it untouched and
	                    // unforwarded.
	                    rdm.setDiscarded(true);
	                    break;
	                case Drop:
	                	if (logger.isDebugEnabled())
		                    logger.debug("No plugin - DROPPING message: " + rdm.getUUID());
	                    break;
	                default:
	                	logger.error("Unknown message handling type: " + messageHandling);
	                	if (logger.isDebugEnabled())
		                    logger.debug("No plugin - DROPPING message: " + rdm.getUUID());
	                    break;
	            }
        	}
        	else
            {
            	logger.error("Error trying to find Controller for devicetype = " + KeyUtils.getUniqueKey(rdm));
            }
        }
	}
	
    /**
     * Runs registrars in order on the caller's thread with no exception handling, so a failing
     * registrar stops the ones after it.
     */
    private void notifyRegistrars(final IDataServicesConnection connection) {
        for (IDataServicesCustomCommandRegistrar registrar: registrars) {
            registrar.registerCustomCommands(connection);
        }
    }
    
    /**
     * Notifies listeners that a channel has been added.
     **/
    @Override
    public void fireChannelAdded(IDataServicesChannelConnection channel) {
        // Each listener call is wrapped separately so one failing listener is logged and the rest
        // still receive the event.
        for (IDataServiceListener listener: listeners) {
            try {
                listener.onChannelAdded(channel);
            } catch (Exception e) {
                logger.error("Error occurred in onChannelAdded", e);
            }
        }
    }

    /**
     * Notifies listeners that a channel has been removed.
     **/
    @Override
    public void fireChannelRemoved(IDataServicesChannelConnection channel) {
        for (IDataServiceListener listener: listeners) {
            try {
                listener.onChannelRemoved(channel);
            } catch (Exception e) {
                logger.error("Error occurred in onChannelRemoved", e);
            }
        }
    }

    /**
     * Notifies listeners that a channel state change has occurred.
     **/
    @Override
    public void fireChannelStateChanged(IDataServicesChannelConnection channel) {
        for (IDataServiceListener listener: listeners) {
            try {
                listener.onChannelStateChanged(channel);
            } catch (Exception e) {
                logger.error("Error occurred in onChannelStateChanged", e);
            }
        }
    }
    
    /**
     * Notifies listener that the state of the channel definition has been modified.
     * @param newChannelDefinition - the modified channel definition
     * @param oldChannelDefinition the old channel definition
     */
    public void fireChannelDefinitionChanged(IChannelDefinition newChannelDefinition, IChannelDefinition oldChannelDefinition)
    {
    	// Connections are updated before definition listeners are told; exceptions here are not
    	// caught and stop the remaining notifications.
    	for (DataServicesConnection dataServicesConnection: connections_.values())
    	{
    		dataServicesConnection.onChannelDefinitionChanged(newChannelDefinition, oldChannelDefinition); 
    	}
    	for (IDataServicesChannelDefinitionListener listener: channelDefinitionListeners)
    	{	
    		listener.onChannelDefinitionChanged(newChannelDefinition, oldChannelDefinition);
    	}
    }

    /**
     * Parsed auto-connect settings; the defaults are not automatic, publish mode, and most-recent
     * sync.
     */
    private class AutoConnect{
    	public boolean isAuto = false;
    	public boolean pub = true;
    	public DataServicesSyncOption sync = DataServicesSyncOption.MOST_RECENT;
    }
    
    /**
     * Parses "auto:mode:sync", e.g. "true:Subscribe:Full" gives isAuto true, pub false, sync FULL;
     * missing parts keep defaults, a null string returns all defaults, and any third part other
     * than "MostRecent" selects FULL.
     */
    private AutoConnect getAutoConnect(String pref_string){
    	
		AutoConnect ac = new AutoConnect();
	    if (pref_string != null){
	    	String[] parts = pref_string.split(":");
			// Boolean.parseBoolean ignores case and yields false for anything other than "true",
			// including an empty first part.
			ac.isAuto = Boolean.parseBoolean(parts[0]);
			
			if (parts.length > 1){
				ac.pub = parts[1].equals("Publish");
			}
			if (parts.length > 2){
				ac.sync = parts[2].equals("MostRecent") ? DataServicesSyncOption.MOST_RECENT : DataServicesSyncOption.FULL;
			}
			
		}
		return ac;		
	}	
}
