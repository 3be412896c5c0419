/*
 * Base for a comm service that pairs an inbound ICommIn with an outbound ICommOut, both built by
 * the subclass's openResources. Listeners and parsers given while no commIn exists are queued,
 * then handed over once startCommService opens the resources; the queueing methods and that
 * handover share the object's lock. stopCommService tears down in a fixed order: commIn stop,
 * commIn shutdown, the subclass's closeResources, then commOut. It also clears the stored
 * properties.
 */
package gov.welvovel.core.commservices;

import gov.welvovel.api.plugin.commservices.IWritableCommService;
import gov.welvovel.api.plugin.gateway.IGatewayParser;
import gov.welvovel.commons.constants.CommServiceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Base class for comm services; queues listeners and parsers until a commIn exists.
 */
abstract class ACommService implements ICommService {
    private static Logger logger = Logger.getLogger(ACommService.class);

    protected CommServiceType serviceType;
    protected String name;
    /**
     * Set to null by stopCommService, so getProperties returns null after a stop until
     * startCommService creates a new map.
     */
    protected Map<String, Serializable> properties = new HashMap<String, Serializable>();
    protected ICommIn commIn;
    protected ICommOut commOut;
    protected boolean isRunning = false;
    protected boolean isReconnecting = false;
    protected List<ICommServiceListener> pendingListeners = new ArrayList<ICommServiceListener>();
    protected List<IGatewayParser> pendingParsers = new ArrayList<IGatewayParser>();
    protected IAsyncCommServiceListener asyncCommServiceListener;

    protected ACommService(CommServiceType type) {
        serviceType = type;
    }

    @Override
    public CommServiceType getType() {
        return serviceType;
    }

    @Override
    public void commInterrupted() {
        // An interruption is treated as an unexpected stop; the retrying subclass overrides this.
        stopCommService(false);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDeviceName() {
        return name;
    }

    @Override
    public synchronized void addCommPathListener(ICommServiceListener listener) {
        if (commIn != null) {
            commIn.registerCommListener(listener);
        } else {
            if(logger.isInfoEnabled()) {
                logger.info("Queueing ICommServiceListener for future assignment to a commIn that is presently null");
            }
            // Duplicates are kept, and each queued entry is registered when a start succeeds.
            pendingListeners.add(listener);
        }
    }

    @Override
    public synchronized void removeCommPathListener(ICommServiceListener listener) {
        if(commIn != null) {
            commIn.removeCommListener(listener);
        }
        // Removing from the queue as well keeps a later start from registering a removed listener
        // again.
        pendingListeners.remove(listener);
    }

    @Override
    public Map<String, Serializable> getProperties() {
        return properties;
    }

    @Override
    public boolean isCommOpen() {
        return isRunning;
    }

    @Override
    public boolean isReconnecting() {
        return isReconnecting;
    }

    @Override
    public synchronized void setParsers(List<IGatewayParser> parserList) {
        if(commIn != null) {
            commIn.setParsers(parserList);
            // Any queue still waiting for a connect thread's handover is older than this call.
            pendingParsers.clear();
        } else {
            if(logger.isInfoEnabled())
                logger.info("Queueing IGatewayParsers for future assignment to a commIn that is presently null");
            pendingParsers.clear(); // Remove any old parsers, publish new ones
            // A null list leaves the queue empty; null entries are queued here and later dropped
            // by commIn.setParsers.
            if(parserList != null)
                for(IGatewayParser parser : parserList)
                    pendingParsers.add(parser);
        }
    }

    @Override
    public boolean startCommService(Map<String, Serializable> properties) {
        if(properties != null) {
            if (logger.isDebugEnabled()) {
                logger.debug("Assigning properties (size: " + properties.size() + ")");
            }
            // Merges into the stored map, so keys from the caller overwrite existing ones and the
            // others stay; the map is recreated if a previous stop set it to null.
            for (String key : properties.keySet()) {
                if (this.properties == null) this.properties = new HashMap<String, Serializable>();
                this.properties.put(key, properties.get(key));
            }
        }
        // A successful openResources is expected to have set commIn; otherwise the handover is
        // only logged as an error, and the parsers stay queued for a connect thread to hand over.
        isRunning = openResources();
        if (!isRunning) {
            // On failure the full teardown runs, which also discards the properties just merged.
            stopCommService(false);
        } else {
            synchronized (this) {
                // pendingListeners is not cleared after handover, so a later start registers the
                // same listeners again. The lock keeps a connect thread from clearing the queues
                // meanwhile.
                for (ICommServiceListener listener : pendingListeners) {
                    if (commIn != null) commIn.registerCommListener(listener);
                    else logger.error("Error adding pending ICommServiceListener(s) to a commIn that is NULL");
                }
                if (pendingParsers.size() > 0) {
                    if (commIn != null) {
                        // commIn copies the entries into its own list, so clearing the queue right
                        // after does not empty commIn's parsers.
                        commIn.setParsers(pendingParsers);
                        pendingParsers.clear();
                    } else {
                        logger.error("Error adding pending IGatewayParser(s) to a commIn that is NULL");
                    }
                }
            }
        }
        return isRunning;
    }

    @Override
    public void stopCommService(boolean isExpected) {
        // Cleared first, so isCommOpen reports false while teardown is in progress.
        isRunning = false;
        if (properties != null) {
            properties.clear();
            properties = null;
        }
        if (commIn != null) {
            commIn.stopCommIn(isExpected);
        }
        if (commIn != null) {
            commIn.shutdownCommIn(isExpected);
            commIn = null;
        }
        // Subclass cleanup runs even when openResources failed, since a failed start calls this
        // method too.
        closeResources(isExpected);
        if (commOut != null) {
            commOut.stopCommOut();
            commOut = null;
        }
        if (logger.isInfoEnabled()) {
            logger.info("StopCommService for: " + getName());
        }
    }

    @Override
    public void closeCommPath() {
        // A deliberate close, so listeners see isExpected true, unlike commInterrupted.
        stopCommService(true);
    }

    protected abstract boolean openResources();

    protected abstract void closeResources(boolean isExpected);

    /**
     * Null before a start and after a stop.
     */
    @Override public IWritableCommService getWritableCommService() { return commOut; }

    @Override
    public boolean restart() {
        // by default subclasses that do not override this method do nothing on restart()
        return false;
    }
}
