/*
 * Connects one gateway controller, identified by family, device type and unit ID, to the rest of
 * the application. Outgoing data from the controller goes through sendToRaptor to the registered
 * listener. The first message after construction, or after suppression is lifted, also puts the
 * device online through the messenger. Commands flow the other way: onCommandMessage looks up the
 * addressed controller in the device gateway, and sendToFramer reattaches a detached structure and
 * passes the message to the framer for its source. sendToDevice handles device-to-device messages:
 * it checks and registers shares through the shared map object manager, then forwards the message
 * to the target's gateway controller.
 */
package gov.welvovel.core.plugin.gateway;

import gov.welvovel.Raptor;
import gov.welvovel.api.dataportal.IRaptorCommandListener;
import gov.welvovel.api.dataportal.IRaptorDataPortalController;
import gov.welvovel.api.gateway.IDeviceOnlineMessenger;
import gov.welvovel.api.gateway.IRaptorGatewayListener;
import gov.welvovel.api.mapobject.ISharedMapObjectManager;
import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.api.plugin.device.IDevicePluginController;
import gov.welvovel.api.plugin.gateway.DerivedFieldCalculator;
import gov.welvovel.api.plugin.gateway.IGatewayController;
import gov.welvovel.api.plugin.gateway.IGatewayControllerDelegate;
import gov.welvovel.api.plugin.gateway.IGatewayFramer;
import gov.welvovel.api.registry.IDevicePluginRegistry;
import gov.welvovel.api.registry.StructureMap;
import gov.welvovel.api.tracks.ISmartTrackManager;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.platform.KeyUtils;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Bridge between IGatewayController and the Raptor application.
 */
public class ControllerDelegate implements IGatewayControllerDelegate, IRaptorCommandListener
{
	private final static Logger logger = Logger.getLogger(ControllerDelegate.class);
	
	private IDeviceOnlineMessenger messenger;
	private IRaptorGatewayListener listener;	
	private String family;
	private String deviceType;
	private String unitID;
	private String version;
	/**
	 * Set once putDeviceOnline has been called. setSuppressed clears it when suppression ends, so
	 * the next data message announces the device again.
	 */
	private boolean newDeviceMessageSentFlag = false;
	/**
	 * While true, sendToRaptor drops data messages instead of passing them to the listener.
	 */
	private boolean suppressed = false;
	/**
	 * Recalculates derived fields on messages sent to other devices, using the structure map given
	 * at construction.
	 */
	private DerivedFieldCalculator calculator;
	
	/**
	 * Base constructor
	 * 
	 * @param messenger IDeviceOnlineMessenger
	 * @param family String
	 * @param deviceType String
	 * @param unitID String
	 * @param version String
	 * @param dataStructures StructureMap
	 */
	public ControllerDelegate(IDeviceOnlineMessenger messenger, String family, String deviceType, String unitID, String version, StructureMap dataStructures)	
	{
		// family, deviceType and unitID are required because sendToRaptor calls equals on them.
		// version is not checked and is passed as is to putDeviceOnline.
		if (family == null)
			throw new IllegalArgumentException("family must not be null");
		if (deviceType == null)
			throw new IllegalArgumentException("deviceType must not be null");
		if (unitID == null)
			throw new IllegalArgumentException("unitID must not be null");
			
		this.messenger = messenger;
		this.family = family;		
		this.deviceType = deviceType;
		this.unitID = unitID;
		this.version = version;
		calculator = new DerivedFieldCalculator(dataStructures);
	}
	
	/**
	 * Forwards a data message to the Raptor application
	 */
	@Override
	public void sendToRaptor(IPrePersistRaptorDataMessage message)
	{
		// Each message must name this delegate's own device. The check comes before the online
		// announcement, so a mismatched first message does not mark the device online.
		if(!deviceType.equals(message.getType()) || !family.equals(message.getFamily()) || !unitID.equals(message.getUnitID()))
		{
			throw new IllegalStateException("IGatewayController must send IPrePersistRaptorDataMessage instances only to its same device family, type and unit ID. " +
					"(" + deviceType + " = " + message.getType() + ", " + unitID + " = " + message.getUnitID() + ")");
		}
		
		if(logger.isTraceEnabled()) logger.trace("Sending RaptorDataMessage to server for " + deviceType + unitID);
		
		// The announcement happens even while suppressed. A suppressed device is therefore still
		// put online by its first message, even though that message is then dropped.
		if (!newDeviceMessageSentFlag) {
			newDeviceMessageSentFlag = true;
			messenger.putDeviceOnline(family, deviceType, unitID, version);
		}
				
		// There are three outcomes. The message is delivered when a listener is set and
		// suppression is off. It is dropped with a debug log whenever suppressed, whether or not a
		// listener exists. Otherwise a warning about the missing listener is logged.
		if (listener != null && !suppressed){
			listener.onDataMessage(message);
		} else if (suppressed) {
			if(logger.isDebugEnabled()) logger.debug("Dropping data message for " + message.getMessageType() + ", " + message.getUnitID() + " because it is suppressed.");
		} else {
			logger.warn("DataListener = null for " + message.getMessageType() + ", " + message.getUnitID() + ".");
		}
	}

	/**
	 * Forwards a command message to the framer for its source to be re-framed.
	 */
	@Override
	public void sendToFramer(IPrePersistRaptorCommandMessage message) throws IOException
	{
		// A null structure means the message was sent detached. The data portal controller
		// registered under the message's unique key reattaches it before framing.
		if(message.getStructure() == null)
		{
			// the message has the structure detached and we must reattach it before sending to the framer. 
			
			// retrieve the key of the message to reattach
			String key = message.getUniqueKey();
			
			// get the data portal controller for this key
			IRaptorDataPortalController dpc = Raptor.getProjectSession().getRaptorDataPortal().getController(key);
			
			// have the data portal controller reattach the correct structure
			dpc.reattachStructure(message);
		}

		// Retrieve the source type and source name for the given message.
		CommServiceType sourceType = message.getSourceType();
		String sourceName = message.getSourceName();
				
		if(logger.isDebugEnabled())
			logger.debug("Requesting framer for " + KeyUtils.getUniqueKey(sourceType, sourceName) + " of device type " + deviceType);
		
		// The framer lookup needs both a source name and a source type. If either is missing, an
		// error is logged and the message is dropped without throwing.
		if(sourceName != null)
		{
			if(sourceType != null)
			{
		
				// Framers are found by source type, source name and this delegate's device type,
				// so the framer must be registered for that same device type.
				IGatewayFramer framer = Raptor.getProjectSession().getDeviceGateway().getFramer(sourceType, sourceName, deviceType);
				if (framer != null)
					framer.processMessage(message);
				else {
	            	logger.error("Controller Delegate Error trying to find IGatewayFramer for sourceType = " + sourceType + 
	            			", sourceName = " + sourceName + ", devicetype = " + deviceType);
	            }
			}
			else {
				logger.error("Controller Delegate Error trying to find IGatewayFramer for sourceType = " + sourceType + 
            			", sourceName = " + sourceName + ", devicetype = " + deviceType);
			}
		}
		else
		{
			logger.error("Invalid RaptorCommandMessage detected- no port name was defined; sendToFramer() has completed without sending anything as a result");
		}
	}

	/**
	 * Receives a raptor command message and forwards it to the matching gateway controller.
	 */
	@Override
	public void onCommandMessage(IPrePersistRaptorCommandMessage message)
	{
		// These locals shadow the fields: the controller is found from the message's own
		// identifiers, not this delegate's.
		String deviceID = message.getUnitID();
		String family = message.getFamily();
        String deviceType = message.getType();
        String version = message.getVersion();
        
        IGatewayController controller = Raptor.getProjectSession().getDeviceGateway().getController(family,deviceType,deviceID,version);
        
        if (controller != null)
		{
        	// An IOException from the controller is logged and not rethrown, so callers of
        	// onCommandMessage never see it.
        	try {
				controller.processDeviceControllerMessage(message);
			} catch (IOException e) {
				logger.error("Controller failed to process command message",e);
			}
        } 
        else {
        	logger.error("Controller Delegate Error trying to find IGatewayController for family = " + family + "  devicetype = " + deviceType + ":" + deviceID);
        }
	}
	
	@Override
	public void shutdown()
	{
		
	}

	@Override
	public void setSuppressed(boolean suppress) {
		// Only a true-to-false transition resets the online flag. Repeated false calls, or calls
		// setting true, leave it alone.
		if (suppressed && !suppress) {
			// If we're changing from suppress = true to suppress = false, set flag so new device message is sent
			newDeviceMessageSentFlag = false;
		}
		suppressed = suppress;
		
	}
	
	@Override
	public void setDataListener(IRaptorGatewayListener listener) {
		this.listener = listener;
		
	}
	
	/**
	 * Sends a message from this device to another device. The steps are: find the target's plugin,
	 * stamp this device as the source, recalculate derived fields, then deliver at once if a share
	 * from this device to the target is already registered. Otherwise the plugin must be
	 * shareable, and the target map object must either exist or createIfNew must be true. The
	 * target's device controller must also authorize this device with the passkey. A successful
	 * authorization registers the share, so later messages skip these checks.
	 */
	@Override
	public void sendToDevice(IPrePersistRaptorDataMessage message, boolean createIfNew, String passkey) throws IllegalArgumentException, IllegalAccessException
	{
		ISharedMapObjectManager sharedCommsManager = Raptor.getProjectSession().getSharedMapObjectManager();
		IDevicePluginRegistry pluginRegistry = Raptor.getDevicePluginRegistry();
		
		// retrieve the plug-in of the target
		IDevicePlugin plugin = pluginRegistry.getPlugin(message.getFamily(), message.getType());
		if (plugin == null)
		{
			throw new IllegalArgumentException("No plugin exists for family: " + message.getFamily() + " deviceType: " + message.getType());
		}
		
		// identify the target family, type, id and version.
		String targetDeviceFamily = message.getFamily();
		String targetDeviceType = message.getType();
		String targetDeviceId = message.getUnitID();
		// The target version comes from the plugin, not the message, and forwardMapObjectMessage
		// uses it to find the target's gateway controller.
		String targetDeviceVersion = plugin.getVersion();
		
		// identify the source of this message.
		message.setSourceDeviceType(deviceType);
		message.setSourceDeviceId(unitID);
		calculator.recalculateDerivedFields(message);
		
		// has the target family, type and id been identified as the target of an already registered share?
		boolean isShared = sharedCommsManager.isShared(family, deviceType, unitID, targetDeviceFamily, targetDeviceType, targetDeviceId);
			
		// determine whether the message can be delivered
		if (isShared)
		{				
			forwardMapObjectMessage(targetDeviceFamily, targetDeviceType, targetDeviceId, targetDeviceVersion, message);
		}
		else
		{
			// The plugin's shareability is checked only when no share is registered yet.
			boolean isPluginShareable = plugin.isShareable();				
			if (!isPluginShareable)
			{
				throw new IllegalAccessException("Plugin " + plugin.getType() + " does not support shared messaging");
			}
			
            	// does the target asset exist?
            	String targetKey = message.getUniqueKey();				
            	IRaptorDataPortalController irdpc = Raptor.getProjectSession().getRaptorDataPortal().getController(targetKey);
            	// The target counts as existing when the data portal has a controller for the
            	// message's unique key.
            	boolean mapObjectExists = (irdpc != null);
            	
            	if (mapObjectExists)
            	{
            		// check authorization
            		boolean isAuthorized = false;
            		// Any exception from getDeviceController or isShareable is logged and leaves
            		// isAuthorized false, which leads to the IllegalAccessException below.
            		try
            		{
            			IDevicePluginController controller = plugin.getDeviceController(message.getUnitID());
            			isAuthorized = controller.isShareable(family, deviceType, unitID, passkey);
            		}
                	catch (Exception e)
                	{
                		logger.warn("Unexpected exception while invoking isShareable(" + family + ", " + deviceType + ", " + unitID + ")", e);
                	}
            		if (isAuthorized)
            		{
            			sharedCommsManager.registerShare(family, deviceType, unitID, targetDeviceFamily, targetDeviceType, targetDeviceId);
            			forwardMapObjectMessage(targetDeviceFamily, targetDeviceType, targetDeviceId, targetDeviceVersion, message);
            		}
            		else
            		{
            			throw new IllegalAccessException("No authorization to send messages from " + family + ":" + deviceType + ":" + unitID + " to " + targetDeviceFamily + ":" + targetDeviceType + ":" + targetDeviceId);
            		}
            	}
            	else
            	{
            		// should the map object be created?
            		if (createIfNew)
            		{    
            			// check authorization
	            		boolean isAuthorized = false;
	            		try
	            		{
	            			IDevicePluginController controller = plugin.getDeviceController(message.getUnitID());
	            			// Unlike the path for an existing object, this path gives the
	            			// controller the plugin's data structure factory before the
	            			// authorization check.
	            			controller.setDataStructureFactory(plugin.getDataStructureFactory());
	            			isAuthorized = controller.isShareable(family, deviceType, unitID, passkey);
	            		}
	                	catch (Exception e)
	                	{
	                		logger.warn("Unexpected exception while invoking isShareable(" + family + "," + deviceType + ", " + unitID + ")", e);
	                	}
	            		if (isAuthorized)
	            		{
	            			sharedCommsManager.registerShare(family, deviceType, unitID, targetDeviceFamily, targetDeviceType, targetDeviceId);
	            			forwardMapObjectMessage(targetDeviceFamily, targetDeviceType, targetDeviceId, targetDeviceVersion, message);
	            		}
	            		else
	            		{
	            			throw new IllegalAccessException("No authorization to send messages from " + family + ":" + deviceType + ":" + unitID + " to " + targetDeviceType + ":" + targetDeviceId);
	            		}	                		                		                
	            	}  
            		else
            		{
            			// The target was not designated for creation of a new map object, so the message is rejected.
            			throw new IllegalArgumentException("No map object exists for " + family + ":" + targetDeviceType + ":" + targetDeviceId);
            		}
            	}					
  			}
		
		
	}	
	
	
	
	/**
	 * Looks up the target controller by family, type, ID and plugin version. A missing controller
	 * or a delivery exception is only logged, so sendToDevice returns normally in both cases.
	 */
	private void forwardMapObjectMessage(String targetFamily, String targetDeviceType, String targetDeviceId, String targetDeviceVersion, IPrePersistRaptorDataMessage message)
	{
		// retrieve the gateway controller instance
		IGatewayController gatewayController = Raptor.getProjectSession().getDeviceGateway().getController(targetFamily, targetDeviceType, targetDeviceId, targetDeviceVersion);			
		if (gatewayController != null)
		{
			// deliver the message
			try
			{
				gatewayController.processDeviceMessage(message);
			}
        	catch (Exception e)
        	{
        		logger.error("Unexpected exception during processMapObjectMessage() invocation", e);
        	}				
		}
		else
		{
			// no gateway controller is currently managed for the target
			logger.error("Map Object message delivery failed: no gateway controller found for " + targetFamily + ":" + targetDeviceType + ":" + targetDeviceId);
		}
	}


	/**
	 * The arguments name the source, and this delegate's device is the target. The argument order
	 * is the reverse of how sendToDevice registers a share from this device.
	 */
	@Override
	public void revokeShare(String sourceDeviceFamily, String sourceDeviceType, String sourceDeviceId)
	{
		ISharedMapObjectManager sharedCommsManager = Raptor.getProjectSession().getSharedMapObjectManager();
		sharedCommsManager.unregisterShare(sourceDeviceFamily, sourceDeviceType, sourceDeviceId, family, deviceType, unitID);
	}


	@Override
	public ISmartTrackManager getSmartTrackManager()
	{
		return Raptor.getServiceManager().getSmartTrackManager();
	}
	
}
