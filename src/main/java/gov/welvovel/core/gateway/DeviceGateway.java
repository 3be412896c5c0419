/*
 * Connects device plugins to communication services and keeps the per-device objects those plugins
 * create. When a comm service is open, each device plugin may supply a parser and a framer for it.
 * Both are wired to delegates and stored under one key made from source type, source name and
 * plugin type. The service is then handed every parser whose key matches it. Controllers are
 * created on demand per family, type and unit ID and cached with their delegates, while each
 * plugin's data structures are stored once and broadcast through the messenger. onLoadState
 * subscribes to comm-service events and onClearState and onShutdown unsubscribe, tearing down
 * plugins and controllers.
 */
package gov.welvovel.core.gateway;

import gov.welvovel.Raptor;
import gov.welvovel.api.connection.IConnectionGatewayDelegate;
import gov.welvovel.api.gateway.IDeviceGateway;
import gov.welvovel.api.gateway.IDeviceOnlineMessenger;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.plugin.IRaptorPlugin;
import gov.welvovel.api.plugin.PluginCategory;
import gov.welvovel.api.plugin.device.IDataStructureFactory;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.api.plugin.gateway.GenericGatewayController;
import gov.welvovel.api.plugin.gateway.IGatewayController;
import gov.welvovel.api.plugin.gateway.IGatewayControllerDelegate;
import gov.welvovel.api.plugin.gateway.IGatewayFramer;
import gov.welvovel.api.plugin.gateway.IGatewayFramerDelegate;
import gov.welvovel.api.plugin.gateway.IGatewayParser;
import gov.welvovel.api.plugin.gateway.IGatewayParserDelegate;
import gov.welvovel.api.plugin.gateway.ParserDelegate;
import gov.welvovel.api.registry.IPluginRegistryListener;
import gov.welvovel.api.registry.StructureMap;
import gov.welvovel.commons.CommServiceConstants;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.core.commservices.ICommManagerListener;
import gov.welvovel.core.commservices.ICommService;
import gov.welvovel.core.commservices.IServerSocket;
import gov.welvovel.core.connection.DeviceGatewayConnectionManager;
import gov.welvovel.core.platform.CoreKeyUtils;
import gov.welvovel.core.plugin.gateway.ControllerDelegate;
import gov.welvovel.core.plugin.gateway.FramerDelegate;
import gov.welvovel.platform.KeyUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * Holds on to IGatewayParsers, IGatewayFramers and IGatewayControllers. This class is provided with the family, type, unitID and version
 * parameters so it can create objects that can connect and control the input and output of devices.
 *
 */
public class DeviceGateway implements IDeviceGateway, ICommManagerListener, IPluginRegistryListener, IDeviceOnlineMessenger {

    private final static Logger logger = Logger.getLogger(DeviceGateway.class);

    /**
     * Keyed by CoreKeyUtils.getUniqueKey(plugin) and holds at most one StructureMap per plugin
     * key. registerDataStructures fills it and createController reads it when building a
     * ControllerDelegate.
     */
    private final Map<String,StructureMap> dataStructures = new HashMap<String,StructureMap>();

    /* Maps ParserName to Parser (constructed from plugin creation) */
    private final Map<String,IGatewayParser> parserMap = new ConcurrentHashMap<String,IGatewayParser>();

    /* Maps FramerName to Framer (constructed from plugin creation) */
    private final Map<String,IGatewayFramer> framerMap = new ConcurrentHashMap<String,IGatewayFramer>();

    /**
     * Keyed by each controller's own getUniqueKey(). It is a plain HashMap, updated under the
     * instance lock in createController and destroyController and cleared during shutdown.
     */
    private final Map<String,IGatewayController> controllerMap = new HashMap<String,IGatewayController>();
    /**
     * Holds the delegate handed to each controller, normally under the controller's key.
     * unregisterAllControllers shuts these down after the controllers themselves.
     */
    private final Map<String,IGatewayControllerDelegate> controllerDelegateMap = new HashMap<String,IGatewayControllerDelegate>();
    /**
     * Sends data-structure and new-device messages for this gateway and receives this instance
     * when it is constructed.
     */
    private final DeviceGatewayMessenger messenger = new DeviceGatewayMessenger(this);

    /**
     * Returned by getConnectionDelegate; the constructor adds this same instance to the session's
     * connection service.
     */
    private DeviceGatewayConnectionManager connectionManager;

    /**
     * Subscribes to device plugin registrations so pluginRegistered runs for plugins added later.
     * Comm-service events are subscribed in onLoadState, not here.
     */
    public DeviceGateway(){
			Raptor.getDevicePluginRegistry().registerPluginRegistryListener(this);
	      connectionManager = new DeviceGatewayConnectionManager();
	      Raptor.getProjectSession().getRaptorConnectionService().addConnectionManager( connectionManager );
    }

    //----------MANAGER AND SETUP----------

    /**
     * Creates parsers and framers for given plugin and adds them to the collections
     */
    public void pluginRegistered(PluginCategory pluginCategory, IRaptorPlugin plugin){
        // Only device plugins are handled; notifications for any other category are ignored.
        if(pluginCategory == PluginCategory.DevicePlugin) {
            logger.debug("pluginRegistered()  DeviceGateway notification of plugin: " + 
                                         plugin.getFamily()+ ","+ plugin.getType() + " being registered");
            IDevicePlugin devicePlugin = (IDevicePlugin)plugin;
            try {
                // A failure while registering structures is logged and does not stop parsers and
                // framers from being created below.
                registerDataStructures(devicePlugin);
            } catch (Exception e) {
                logger.error("Failed to register data structures", e);
            }

            List<ICommService> existingCommServices = Raptor.getProjectSession().getCommServiceManager().getCommServices();
            // Only services that are already open get the new plugin's parser and framer; closed
            // services are skipped here.
            for (ICommService commService : existingCommServices) {
            	if(commService.isCommOpen()) {
            		logger.debug("Creating parsers and framers, comm port open = "+commService.isCommOpen());
            		
                createParserAndFramer(commService, devicePlugin);
                // Replaces the service's parser list with every parser keyed to that service, so
                // parsers from earlier plugins stay attached alongside the new one.
                commService.setParsers(getParsers(commService.getType(), commService.getName()));
            	}
            }
        }
    }

    /**
     * Registers data structures and starts listening for comm services
     */
    public void onLoadState(IProgressMonitor progressMonitor) {
        // One substatus step per plugin, advanced after that plugin's structures are registered.
        progressMonitor.setSubstatusMaximum(Raptor.getDevicePluginRegistry().getPlugins().size());
        for (IDevicePlugin plugin : Raptor.getDevicePluginRegistry().getPlugins()){
            progressMonitor.setSubstatus("Registering structures for "+ CoreKeyUtils.getUniqueKey(plugin));
        	registerDataStructures(plugin);
        	progressMonitor.incrementSubstatus();
        }

        progressMonitor.setText("Starting Device Gateway");
        // Comes after the structure loop, so comm-service callbacks start only once every current
        // plugin's structures are in dataStructures.
        Raptor.getProjectSession().getCommServiceManager().registerCommManagerListener(this);
    }

    public void onClearState(IProgressMonitor progressMonitor) {
        // A null monitor is tolerated here, whereas onLoadState uses its monitor without a check.
        if (progressMonitor != null) {
            progressMonitor.setMaximum(-1);
            progressMonitor.setText("Stopping Device Gateway");
        }
        // After this, comm-service events no longer reach this gateway. The parser and framer maps
        // are left in place here, unlike onShutdown.
        Raptor.getProjectSession().getCommServiceManager().unregisterCommManagerListener(this);
        stopDeviceGateway();

    }

    public void onShutdown(IProgressMonitor progressMonitor) {
    	if (progressMonitor != null) {
    		progressMonitor.setMaximum(-1);
    		progressMonitor.setText("Stopping Device Gateway");
    	}
    	Raptor.getProjectSession().getCommServiceManager().unregisterCommManagerListener(this);
    	// stopDeviceGateway already calls shutdownPlugin on each plugin; the plugin loop below
    	// calls it again and also resets each plugin's factory.
    	stopDeviceGateway();

        // shutdown parsers
        for (Iterator iterator = parserMap.values().iterator(); iterator.hasNext();) {
            IGatewayParser parser = (IGatewayParser) iterator.next();
            // Each parser is shut down before both parser and framer maps are cleared.
            parser.shutdown();
        }
        parserMap.clear();
        framerMap.clear();
                
        // Shut down plugins and reset their data structure factories
        for (Iterator iterator = Raptor.getDevicePluginRegistry().getPlugins().iterator(); iterator.hasNext();) {
            IDevicePlugin plugin = (IDevicePlugin) iterator.next();
            plugin.shutdownPlugin();
            IDataStructureFactory factory = plugin.getDataStructureFactory();
            if(factory != null)
                factory.resetStructures();
        }

        // Final reset of structure and controller state, so a later onLoadState starts from empty
        // maps.
        dataStructures.clear();
        controllerMap.clear();
        controllerDelegateMap.clear();

    }

    //----------IPUBLIC IMPLEMENTATION----------
    /**
     * Gets or creates the controller for the family, type, unitID and version parameters. No surrogate controller is created for an unknown plugin.
     */
    public IGatewayController getController(String family, String type, String unitID, String version)
    {
        // Same as the five-argument form with createIfNotFound false, so an unknown plugin yields
        // null.
        return createController(family, type, unitID, version, false);
    }

    /**
     * Gets or creates the controller for the family, type, unitID and version parameters. Creates a surrogate controller for an unknown plugin if createIfNotFound == true;
     */
    public IGatewayController getController(String family, String type, String unitID, String version, boolean createIfNotFound)
    {
        return createController(family, type, unitID, version, createIfNotFound);
    }

    /**
     * Builds the expected key from the arguments and compares it with each framer key, returning
     * the matching framer or null when none matches.
     */
    public IGatewayFramer getFramer(CommServiceType sourceType, String sourceName, String pluginType){
        String commStringKey = "";
        Set<String> keys = framerMap.keySet();
        for (String key : keys) {
            commStringKey = KeyUtils.getUniqueKey(sourceType, sourceName, pluginType);
            if (key.equals(commStringKey)) {
                return framerMap.get(key);
            }
        }

        // No framer registered for this source and plugin
        return null;
    }

    /**
     * Returns null when no controller was created for that key or it has been destroyed.
     */
    public IGatewayControllerDelegate getControllerDelegate(String key){
        return controllerDelegateMap.get(key);
    }

    public void addCommService(ICommService commService) {
    	if (logger.isDebugEnabled()) {
			logger.debug("Comm service added: " + commService + ", isRunning = " + commService.isCommOpen());
		}
        // A service that is not open is ignored and nothing is created for it.
        if(commService.isCommOpen()) {
            createParsersAndFramers(commService);
            // The parser list is set only after creation and is built from parserMap by matching
            // source type and name.
            commService.setParsers(getParsers(commService.getType(), commService.getName()));
        }
    }


    public void removeCommService(ICommService commService, boolean wasExpected) {
    	if (commService != null) {
    		if (logger.isDebugEnabled()) {
    			logger.debug("Comm service removed: " + commService);
    		}
        	// Only parsers and framers are removed; controllers are not touched when a comm
        	// service goes away.
        	destroyParsersAndFramers(commService.getType(), commService.getName());
    	} else {
    		logger.warn("Cannot remove commService: null");
    	}
    }

    public void removeServerSocket(IServerSocket serverSocket)
    {}

    public IConnectionGatewayDelegate getConnectionDelegate(){
        return connectionManager;
    }

    /**
   	  * Given a device type this returns a map of comm types to a list of comm names for which
   	  * a parser/framer were created via the plugin.
   	  *
   	  * @return a Map containing source type, List of comm names pairs
   	  */
    public Map<String,List<String>> getFramedCommPaths(String deviceType){
    	Map<String,List<String>> commPathNameMap = new HashMap<String,List<String>>();

        Set<String> framerKeys = framerMap.keySet();
        for (String framerKey:framerKeys) {
            try {
                // Keys that CommInfo cannot parse are logged at debug level and skipped.
                CommInfo framerInfo = new CommInfo(framerKey);
                String sourceType = framerInfo.getSourceType();
                String sourceName = framerInfo.getSourceName();
                String pluginType = framerInfo.getPlugin();

                // Example: framers for plugin type T on names A and B of source type S give one
                // entry S -> [A, B]. Framers of other plugin types add nothing, and with no match
                // the result is an empty map, not null.
                if (pluginType.equals(deviceType)) {
                    // Only want the comm paths that are found for the given plugin
                    List<String> commPathNameList = commPathNameMap.get(sourceType);
                    if (commPathNameList == null) {
                        commPathNameList = new ArrayList<String>();
                        commPathNameMap.put(sourceType, commPathNameList);
                    }
                    commPathNameList.add(sourceName);
                }
            } catch (ParseException e) {
                logger.debug("Unable to parse framer ID: " + e);
            }

        }
    	return commPathNameMap;
    }

    //----------PRIVATE----------
    private void registerDataStructures(IDevicePlugin plugin){
        // This is the same per-plugin key that createController later uses to find the structures.
        String deviceKey = CoreKeyUtils.getUniqueKey(plugin);
        if(logger.isDebugEnabled())
            logger.debug("Registering DataStructures for plugin "+deviceKey);
        IDataStructureFactory factory = plugin.getDataStructureFactory();
        if(factory != null) {
            // The factory is reset before its lists are read, so each call sees freshly built
            // structures.
            factory.resetStructures();
            List<IRaptorDataStructure> dataStructs = factory.getMessageDataStructures();
            // Command structures are appended to the message list, so one list carries both kinds
            // into the StructureMap and the outgoing message.
            dataStructs.addAll(factory.getCommandDataStructures());
            // An empty list or an already-registered plugin key only logs a warning. Structures
            // are stored and broadcast once per key until unregisterDataStructures removes them.
            // Example: onLoadState registers plugin P, then pluginRegistered for P reaches here
            // and skips the second broadcast.
            if(dataStructs.isEmpty() || dataStructures.containsKey(deviceKey))
                logger.warn("Already present or no persistable structures");
            else {
                if(logger.isDebugEnabled())
                    logger.debug("Structures: "+dataStructs);
                dataStructures.put(deviceKey,new StructureMap(dataStructs));
                if(logger.isDebugEnabled())
                    logger.debug("Data Structures registered for "+deviceKey+" "+plugin.getVersion());

                // Sent only on first registration, after the map entry exists.
                messenger.sendDataStructures( plugin.getFamily(), plugin.getType(), plugin.getVersion(), dataStructs );
            }
        } else {
            logger.warn("Plugin "+plugin.getType()+" (Version: " + plugin.getVersion() +
                    ") did not define an IDataStructureFactory implementation.");
        }
    }

    /**
     * Builds a fresh list of parsers whose key parses to the same source type and name; the list
     * is empty when none match.
     */
    private List<IGatewayParser> getParsers(CommServiceType sourceType, String sourceName) {
        List<IGatewayParser> parserList = new ArrayList<IGatewayParser>();
        if(logger.isDebugEnabled()) {
            logger.debug("Getting parsers to attach to comm port:  " + sourceName);
        }

        // Keys are copied to an array first. An entry removed in the meantime returns null from
        // get and is skipped below.
        Object[] parserNames = parserMap.keySet().toArray();
        for (Object obj : parserNames) {
            String parserName = (String) obj;
            try {
                CommInfo parserInfo = new CommInfo(parserName);
                // The plugin type in the key is not compared, so parsers of all plugins on this
                // source are returned.
                if (parserInfo.equals(sourceType, sourceName)) {
                    IGatewayParser parser = parserMap.get(parserName);
                    if(parser != null) {
                        parserList.add(parser);
                    }
                    if(logger.isDebugEnabled()){
                        logger.debug("Attaching parser:  " + parserName + " to comm port: " + sourceName);
                    }
                }
            } catch (ParseException e) {
                logger.debug("Unable to parse parser ID string" + e);
            }

        }
        
        return parserList;
    }

    public synchronized void putDeviceOnline(String family, String deviceType, String unitID, String version) {
        // unitID is passed second and deviceType third, which is not the order of this method's
        // own parameters.
        messenger.sendNewDeviceMessage(family, unitID, deviceType, version);
    }

    protected synchronized void destroyController(String family, String deviceType, String unitID) {
        // Version is not part of the key, so one controller covers a family, type and unit ID
        // across versions.
        String expectedControllerKey = KeyUtils.getUniqueKey(family, deviceType, unitID);
        IGatewayController controller = controllerMap.remove(expectedControllerKey);
        if (controller != null) {
            // The controller is shut down only if present; the delegate entry is removed either
            // way.
            controller.shutdown();
        }
        controllerDelegateMap.remove(expectedControllerKey);        
    }

    protected synchronized IGatewayController createController(String family, String type, String unitID, String version, boolean createIfNotFound) {

        // The key is built from family, type and unit ID; version plays no part in the lookup.
        String expectedControllerKey = KeyUtils.getUniqueKey(family, type, unitID);
        if(logger.isDebugEnabled()) {
            logger.debug("Verifying IGatewayController exists for "+expectedControllerKey);
        }

        IGatewayController controller = controllerMap.get(expectedControllerKey);
        // A cached controller is returned as is, and version and createIfNotFound are ignored on a
        // hit.
        if (controller != null) {
        	if (logger.isDebugEnabled()) {
        		logger.debug("IGatewayController already exists for "+expectedControllerKey+"... returning it");
        	}
        } else {
        	if(logger.isDebugEnabled())
        		logger.debug("Attempting to create an IGatewayController for key: " + expectedControllerKey);
        	try {
	            IDevicePlugin plugin = Raptor.getDevicePluginRegistry().getPlugin(family, type);
	            if (plugin != null) {
	                String deviceKey = CoreKeyUtils.getUniqueKey(plugin);
	                // dataStructures.get returns null when the plugin had no factory or no
	                // structures, and the delegate then receives that null.
	                IGatewayControllerDelegate delegate = new ControllerDelegate(this, family, type, unitID, version, dataStructures.get(deviceKey));
	                if(logger.isDebugEnabled())
	            		logger.debug("Created IGatewayController for device key:  " + expectedControllerKey);
	                if (logger.isTraceEnabled()) {
	                  logger.trace("BEGIN_PLUGIN_CALL: IDevicePlugin.createGatewayController() ");
	                }
	                controller = plugin.createGatewayController(unitID, delegate);
	                if (logger.isTraceEnabled()) {
	                  logger.trace("RETURN_PLUGIN_CALL: IDevicePlugin.createGatewayController() ");
	                }
	
	                // A plugin that returns no controller gets a GenericGatewayController built
	                // with the same delegate.
	                if(controller == null) {
	        			controller = new GenericGatewayController(family,type,unitID, delegate);
	        		}
	                // Controller and delegate are stored under the key the controller reports for
	                // itself.
	                String controllerKey = controller.getUniqueKey();
	                controllerDelegateMap.put(controllerKey, delegate);
	                controllerMap.put(controllerKey, controller);
	            } else {
	                // Requests for these four families return null with no warning, whatever
	                // createIfNotFound is.
	                if(family.equals("gov.raptor.FORM") || family.equals("gov.raptor.TOOL") || family.equals("gov.raptor.RESOURCE_ICON") || family.equals("gov.raptor.FILE")) {
	                    // these families have no device plugin and get no controller
	                } else {
	                    // The warning is suppressed while the platform reports it is under test.
	                    if(!Raptor.isPlatformUnderTest())
	                        logger.warn("Attempt to create a controller for an unknown plugin device type of "+type+" family type of "+family);

	                    if(createIfNotFound) {
	                    	logger.info("Creating surragate GenericGatewayController for key: " + expectedControllerKey);
	                    	// A surrogate's delegate has no structure map. The delegate is stored
	                    	// under the three-part key and the controller under its own key.
	                    	IGatewayControllerDelegate delegate = new ControllerDelegate(this, family, type, unitID, version, null);
	                    	controllerDelegateMap.put(expectedControllerKey, delegate);
	                    	controller = new GenericGatewayController(family,type,unitID, delegate);
							controllerMap.put(controller.getUniqueKey(), controller);
	                    }
	                }
	            }
        	} catch (Exception e) {
        		// Any exception from the registry or a plugin is logged, and the method continues
        		// to the null check below.
        		logger.warn("PLUGIN_EXCEPTION: Exception accessing plugins in DeviceGateway ", e);
        	}
        }
        if (controller == null && logger.isDebugEnabled()) {
        	logger.debug("Could not find or create an IGatewayController for key:  " + expectedControllerKey);
        }
        return controller;
    }

    /*
     * Creates a parser and framer for the given gatewaycomm and adds them to the collections
    */
    private void createParsersAndFramers(ICommService commService) {
        final Map<String,Serializable> props = commService.getProperties();
        final String portFormat = (String) props.get(CommServiceConstants.PORT_FORMAT.toString());

        // We want to return if no parsers/framers are to be created
        if(! CommServiceConstants.NO_PARSERS_FRAMERS.toString().equals(portFormat)) {

            String sourceName = commService.getName();
            if(logger.isDebugEnabled())
                logger.debug("Creating parsess and framers for port name:  " + sourceName);

            // The try surrounds the whole loop, so an exception from one plugin skips all plugins
            // after it.
            try {
               for (IDevicePlugin plugin : Raptor.getDevicePluginRegistry().getPlugins()) {
                  createParserAndFramer(commService, plugin);
               }
            } catch (Exception e) {
               logger.warn("PLUGIN_EXCEPTION: Exception accessing plugins in DeviceGateway ", e);
            }
       }
    }

    private void createParserAndFramer(ICommService commService, IDevicePlugin plugin) {
       final CommServiceType sourceType = commService.getType();
       final String sourceName = commService.getName();
       final Map<String,Serializable> props = commService.getProperties();
       final String portFormat = (String) props.get(CommServiceConstants.PORT_FORMAT.toString());

       String parserAndFramerKey;
       String devType = null;
       String devVersion = null;
       String devFamily;

       IGatewayParser parser = null;
       IGatewayFramer framer = null;

       if (logger.isTraceEnabled()) {
          logger.trace("BEGIN_PLUGIN_CALL: IDevicePlugin.getType() ");
       }
       devType = plugin.getType();
       devVersion = plugin.getVersion();
       devFamily = plugin.getFamily();
       if (logger.isTraceEnabled()) {
          logger.trace("RETURN_PLUGIN_CALL: IDevicePlugin.getType() ");
       }

       // This one factory goes to the parser, its delegate and the framer, and it may be null.
       IDataStructureFactory dataStructureFactory = plugin.getDataStructureFactory();

       if (logger.isTraceEnabled()) {
          logger.trace("BEGIN_PLUGIN_CALL: IDevicePlugin.createGatewayParser() ");
       }
       
       // Only NullPointerException is caught, for plugins that cannot handle a null portFormat.
       // Any other exception propagates to the caller.
       try {
          parser = plugin.createGatewayParser(sourceType, sourceName, portFormat);
       } catch( java.lang.NullPointerException e) {
          logger.warn("PLUGIN_EXCEPTION" +
                      "parameter 'format' may be null; plugin didn't handle this " +
                      "situation properly.  No parser was registered.", e);
       }

       if(parser != null) {
          if(logger.isDebugEnabled())
             logger.debug("Injecting parser delegate");


          // The delegate links parsed data back to this gateway together with the plugin's family,
          // type, version and the source name.
          IGatewayParserDelegate parserDelegate = new ParserDelegate(devFamily,
                                                                     devType,
                                                                     devVersion,
                                                                     sourceName,
                                                                     dataStructureFactory,
                                                                     this);


          parser.setDataStructureFactory(dataStructureFactory);
          parser.setDelegate(parserDelegate);
       }
       if (logger.isTraceEnabled()) {
          logger.trace("RETURN_PLUGIN_CALL: IDevicePlugin.createGatewayParser() ");
       }

       if (logger.isTraceEnabled()) {
          logger.trace("BEGIN_PLUGIN_CALL: IDevicePlugin.createGatewayFramer() ");
       }
       try {
          framer = plugin.createGatewayFramer(sourceType, sourceName, portFormat);
       } catch( java.lang.NullPointerException e) {
          logger.warn("PLUGIN_EXCEPTION parameter 'format' may be null; plugin didn't" +
                      " handle this situation properly.  No framer was registered.", e);
       }
       if(framer != null) {
          if(logger.isDebugEnabled())
             logger.debug("Injecting framer delegate");


          // The framer delegate is bound to this comm service and its name.
          IGatewayFramerDelegate framerDelegate = new FramerDelegate(sourceName, commService);
          framer.setDataStructureFactory(dataStructureFactory);
          framer.setDelegate(framerDelegate);
       }
       if (logger.isTraceEnabled()) {
          logger.trace("RETURN_PLUGIN_CALL: IDevicePlugin.createGatewayFramer() ");
       }

       // Parser and framer share one key of source type, source name and plugin type. A second
       // plugin with the same type on the same source replaces the earlier entries.
       parserAndFramerKey = KeyUtils.getUniqueKey(sourceType, sourceName, devType);
       // This is written for each plugin, so after createParsersAndFramers the properties hold the
       // type of the last plugin processed.
       props.put("PLUGIN_TYPE", devType);

       // Only non-null results are stored, so a plugin may supply a parser without a framer or the
       // reverse.
       if(parser != null) {
          parserMap.put(parserAndFramerKey, parser);
          if(logger.isDebugEnabled()){
             logger.debug("Created parser for plugin:  "+ plugin.getType() +
                          "  key:  " + parserAndFramerKey);
          }
       } else {
          if(logger.isDebugEnabled())
             logger.debug("No parser created for plugin: " + plugin.getType());
       }
       if(framer != null) {
          framerMap.put(parserAndFramerKey, framer);
          if(logger.isDebugEnabled()){
             logger.debug("Created framer for plugin:  "+plugin.getType() +
                          "  key:  " + parserAndFramerKey);
          }
       } else {
          if(logger.isDebugEnabled())
             logger.debug("No framer created for plugin: " + plugin.getType());
       }

    }

    private void destroyParsersAndFramers(CommServiceType sourceType, String sourceName) {
    	
    	if (logger.isDebugEnabled()) {
            logger.debug("Destroying parsers and framers for "+sourceName);
        }
    	
        // Matching keys are gathered first and removed in a separate pass.
        List<String> parsersPendingDeleting = new ArrayList<String>();
        List<String> framersPendingDeleting = new ArrayList<String>();

        // Look up all parsers for the given port name
        for (Iterator iterator = parserMap.keySet().iterator(); iterator.hasNext();) {
            String name = (String) iterator.next();
            try {
                CommInfo parserInfo = new CommInfo(name);
                if(parserInfo.equals(sourceType, sourceName)){
                    parsersPendingDeleting.add(name);
                }
            } catch (ParseException e) {
                logger.debug("Unable to parse parser ID string: " + e);
            }
        }

        for (Iterator iterator = framerMap.keySet().iterator(); iterator.hasNext();) {
            String name = (String) iterator.next();
            try {
                CommInfo framerInfo = new CommInfo(name);
                if(framerInfo.equals(sourceType, sourceName)){
                    framersPendingDeleting.add(name);
                }
            } catch (ParseException e) {
                logger.debug("Unable to parse framer ID: " + e);
            }

        }

        // Now, remove them
        for (Iterator iterator = parsersPendingDeleting.iterator(); iterator.hasNext();) {
            String parserName = (String) iterator.next();
            // Each removal has its own try, so a shutdown failure in one parser does not stop the
            // rest.
            try {
                IGatewayParser parser = parserMap.remove(parserName);
                if(parser != null)
                {
                	if (logger.isDebugEnabled()) {
	                    logger.debug("Removing parser " + parserName);
                	}
                    parser.shutdown();
                }
            } catch (Exception e) {
                logger.error("Unable to remove gateway parser", e);
            }
        }

        for (Iterator iterator = framersPendingDeleting.iterator(); iterator.hasNext();) {
            String framerName = (String) iterator.next();
            try {
                IGatewayFramer framer = framerMap.remove(framerName);
                if(framer != null){
                	if (logger.isDebugEnabled()) {
	                    logger.debug("Removing framer " + framerName);
                	}
                    framer.shutdown();
                }
            } catch (Exception e) {
                logger.error("Unable to remove gateway framer", e);
            }

        }

    }

    private void unregisterDataStructures(IDevicePlugin plugin){
        // Removing the key lets registerDataStructures store and broadcast this plugin's
        // structures again.
        dataStructures.remove(CoreKeyUtils.getUniqueKey(plugin));
    }

    private void unregisterAllControllers() {
        // Call shutdown on all controllers, then clear the collections
        for (Iterator iterator = controllerMap.values().iterator(); iterator.hasNext();) {
            IGatewayController controller = (IGatewayController) iterator.next();
            if (logger.isTraceEnabled()) {
              logger.trace("Shutting down controller " + controller);
            }
            controller.shutdown();
        }
        controllerMap.clear();
        
        for (Iterator iterator = controllerDelegateMap.values().iterator(); iterator.hasNext();) {
            IGatewayControllerDelegate controllerDelegate = (IGatewayControllerDelegate) iterator.next();
            controllerDelegate.shutdown();
        }
        controllerDelegateMap.clear();
        if (logger.isDebugEnabled()) {
            logger.debug("Unregistered all controllers");
        }
    }

    private void stopDeviceGateway() {
        try {
           // An exception ends this loop early, but controllers are still shut down below because
           // that step is outside the try.
           for (IDevicePlugin plugin : Raptor.getDevicePluginRegistry().getPlugins()) {
              unregisterDataStructures(plugin);
              plugin.shutdownPlugin();
           }
        } catch (Exception e) {
           logger.warn("PLUGIN_EXCEPTION: Exception accessing plugins in DeviceGateway ", e);
        }


        // shutdown controllers
        logger.info("Stopping Gateway");

        unregisterAllControllers();

        if (logger.isTraceEnabled()) {
			logger.trace("Completed shutting down DG");
		}

    }

}
