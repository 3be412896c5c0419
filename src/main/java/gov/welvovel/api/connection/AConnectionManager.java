/*
 * Base class for connection type managers. It gives each subclass identity strings taken from its
 * runtime class name, plus a metadata map. Its delegate callbacks pass map-object messages to the
 * project session's data portal and route data messages to a gateway controller or, failing that,
 * a data portal controller. Timer, ping and RPC services are fetched through static Raptor
 * accessors on every call. getGroup and the lifecycle callbacks are not defined here, so
 * subclasses must supply them.
 */
package gov.welvovel.api.connection;

import gov.welvovel.Raptor;
import gov.welvovel.api.dataportal.IRaptorDataPortal;
import gov.welvovel.api.dataportal.IRaptorDataPortalController;
import gov.welvovel.api.gateway.IDeviceGateway;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectOfflineMessage;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.ping.IGeoPingService;
import gov.welvovel.api.plugin.gateway.IGatewayController;
import gov.welvovel.api.rpc.IRPCManager;
import gov.welvovel.api.services.IRaptorServiceManager;
import gov.welvovel.api.timer.ITimerService;
import gov.welvovel.commons.utils.PlatformVersion;
import gov.welvovel.core.connection.ConnectionEvent;
import gov.welvovel.platform.KeyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class AConnectionManager implements IConnectionTypeManager, IConnectionGatewayDelegate {
	
	private final static Logger logger = Logger.getLogger(AConnectionManager.class);

    /**
     * Nothing here fills this map; it is protected so subclasses can.
     */
    protected Map<String, String> metadata = new HashMap<String, String>();
    
    
    /**
     * Captured once in the constructor, so register calls reach the portal of the session current
     * at construction, unlike sendToGateway, which looks services up per call.
     */
    private IRaptorDataPortal dataPortal;

    
    protected String family;
    
    protected String type;

    protected String uniqueKey;

    /**
     * Needs a project session to exist at construction time; family and type are both the
     * subclass's fully qualified class name, so a subclass p.MyManager gets family = type =
     * "p.MyManager" and a unique key built from that pair.
     */
    protected AConnectionManager() {
    	dataPortal = Raptor.getProjectSession().getRaptorDataPortal();
    	family = this.getClass().getName();
        type = this.getClass().getName();
        uniqueKey = KeyUtils.getUniqueKey(family, type);
    }
    

    @Override
    public String getMetadataValue(String key) {
        return metadata.get(key);
    }

    @Override
    public List<String> getMetadataKeys() {
        // A copy, so callers can change the list without touching the metadata map.
        return new ArrayList<String>(metadata.keySet());
    }
    
    @Override
	public String getFamily() {
		return family;
	}
	
    @Override
	public String getType() {
		return type;
	}
	
    @Override
	public String getUniqueKey() {
		return uniqueKey;
	}
    
    @Override
    public void notifyController(ConnectionEvent event) {
        // Connection events are not accepted here; every call throws.
        throw new UnsupportedOperationException("notifyController is not supported within a connection manager");
    }

    @Override
    public String getUserPreference(String preferenceKey, String defaultValue) {
        return "I don't know about preferences yet!";
    }

    @Override
    public PlatformVersion getRaptorVersion() {
        return Raptor.getRaptorVersion();
    }

    @Override
    public IGeoPingService getGeoPingService() {
    	return Raptor.getProjectSession().getPingService();
    }
    
    @Override
    public IRPCManager getRPCManager() {
        return Raptor.getProjectSession().getRPCPlatformManager();
    }

    @Override
    public void registerMapObject(IMapObjectProxy onlineMsg, IPrePersistRaptorDataMessage dataMsg) {
    }

    @Override
    public void registerDefinitionMessage(IMapEntity msg) {
    	dataPortal.onMapObjectDefinition(msg);
    }
    
    @Override
    public void registerOnlineMessage(IMapObjectProxy msg) {
        dataPortal.onMapObjectOnline(msg);
    }
    
    @Override
    public void registerOfflineMessage(IMapObjectOfflineMessage msg) {
        dataPortal.onMapObjectOffline(msg);
    }
    
    @Override
    public void sendToGateway(IPrePersistRaptorDataMessage rdm) {
    	// The controller lookup uses the map entity's version when the message carries a proxy
    	// with an entity, otherwise the message's own version.
    	IRaptorServiceManager sm = Raptor.getServiceManager();
        IDeviceGateway gateway = sm.getDeviceGateway();
        String family = rdm.getFamily();
        String type = rdm.getType();
        String unitID = rdm.getUnitID();

        IMapObjectProxy mop = rdm.getMapObjectProxy();
        IGatewayController controller = null;
		if(mop != null && mop.getMapEntity() != null) {
			controller = gateway.getController(family, type, unitID, mop.getMapEntity().getVersion(), true);
		} else {
			controller = gateway.getController(family, type, unitID, rdm.getVersion(), true);
		}
		// Keyed by family, type and unit ID from the message; a gateway controller takes
		// precedence over this one, and with neither the message is only logged and dropped.
		IRaptorDataPortalController dpc = sm.getRaptorDataPortal().getController(KeyUtils.getUniqueKey(family, type, unitID));
        if(controller != null) {
    		controller.processConnectionMessage(rdm);
        } else if(dpc != null) {
    		dpc.sendDataMessage(rdm);
        } else{
            logger.error("ParserDelegate error trying to find Controller for devicetype = "+type+":"+unitID);
        }
    }

	@Override
	public ITimerService getTimerService() {
		return Raptor.getProjectSession().getTimerService();
	}
}
