/*
 * Routes messages for one map object between the gateway, a persistence listener and registered
 * subscribers. Incoming data and property messages get the proxy attached and are handed to the
 * persist listener. Only the persisted result is passed to listeners, in descending priority
 * order. Outgoing commands go to a gateway delegate unless the controller is suppressed. A cache
 * of data structures keyed by message type is filled from the constructor, and later from the
 * device plugin when a type is missing. Notification walks copy-on-write lists without locking,
 * while adds and removes share one lock so the duplicate check and ordered insert stay together.
 */
package gov.welvovel.core.dataportal;

import gov.welvovel.Raptor;
import gov.welvovel.api.dataportal.IRaptorCommandListener;
import gov.welvovel.api.dataportal.IRaptorDataListener;
import gov.welvovel.api.dataportal.IRaptorDataPortalController;
import gov.welvovel.api.dataportal.IRaptorPropertyListener;
import gov.welvovel.api.gateway.IRaptorGatewayListener;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IPrePersistRaptorMessage;
import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.IRaptorPropertyMessage;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.api.messages.NoSuchStructureException;
import gov.welvovel.api.persist.IPersistListener;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.dataservices.persist.RaptorDataStructure;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

public class DataPortalController implements IRaptorDataPortalController, IRaptorGatewayListener
{
    private static final Logger logger = Logger.getLogger(DataPortalController.class);

    /**
     * Receives outbound commands. It is null until setGatewayCommandListener runs and is reset to
     * null by close, and while null, commands are dropped.
     */
    private IRaptorCommandListener gatewayDelegate;
    
    /* Map message types to structures */
    private final Map<String, IRaptorDataStructure> dataStructures = new HashMap<String, IRaptorDataStructure>();
    /**
     * Kept sorted by descending priority. Equal priorities stay in the order added, because
     * insertion only goes before a strictly lower priority. Copy-on-write lets notification and
     * close iterate a snapshot while other threads add or remove.
     */
    private final List<ListenerWrapper<IRaptorDataListener>> listeners = new CopyOnWriteArrayList<ListenerWrapper<IRaptorDataListener>>();
    private final List<ListenerWrapper<IRaptorPropertyListener>> propertyListeners = new CopyOnWriteArrayList<ListenerWrapper<IRaptorPropertyListener>>();
    /**
     * Guards the check-then-insert and find-then-remove sequences on both listener lists;
     * iteration for notification does not take it.
     */
    private final Object listenerListLock = new Object();
    /**
     * While true, sendCommandMessage drops commands; suppress and unsupress toggle it and pass the
     * flag on to the current delegate.
     */
    private boolean suppressed = false;
    private final IPersistListener persist;
    
    // the map object this controller serves
    private IMapObjectProxy mapObjectProxy;
        
    /**
     * A null proxy or persist listener is rejected, while a null structs collection just leaves
     * the cache empty. Structures sharing a message type overwrite each other, so the last one in
     * iteration order wins.
     */
    public DataPortalController(IMapObjectProxy msg, Collection<IRaptorDataStructure> structs, IPersistListener persist)
    {
        if (msg == null)
            throw new IllegalArgumentException("Parameter 'mapObjectProxy' may not be null");
        
        if (persist == null)
            throw new IllegalArgumentException("Parameter 'persist' may not be null");
        
        this.persist = persist;
        this.mapObjectProxy = msg;
        
        if (structs != null)
        {
            for (IRaptorDataStructure struct : structs)
            {
                addDataStructure(struct);
                if (logger.isDebugEnabled())
                    logger.debug("Added message type = " + struct.getMessageType() + " for " + msg.getType() + msg.getUnitID());
            }
        }
    }
    
    private void addDataStructure(IRaptorDataStructure struct)
    {
        // Keyed by the structure's own message type, replacing any earlier entry for that type;
        // the HashMap is not synchronized.
        dataStructures.put(struct.getMessageType(), struct);
    }
    
    /**
     * Returns the cached structure for the type, or else asks the device plugin matching the
     * proxy's family and type, then persists and caches what it returns. When there is no plugin
     * or it throws NoSuchStructureException, the method returns null and caches nothing, so each
     * later call for that type repeats the plugin lookup.
     */
    private IRaptorDataStructure getDataStructure(String messageType)
    {
        IRaptorDataStructure s = dataStructures.get(messageType);
        
        // Get a NEW version
        if (s == null)
        {
            logger.warn("No local cache of structure '" + messageType + "' - requesting from plugin");
                       
            try
            {
                String family = mapObjectProxy.getFamily();
                String type = mapObjectProxy.getType();
                IDevicePlugin plugin = Raptor.getDevicePluginRegistry().getPlugin(family, type);
                if (plugin == null)
                    s = null;
                else
                {
                    s = plugin.getDataStructureFactory().getDataStructure(messageType);
                    logger.warn("Pulled struct from plugin: " + messageType + " ID=" + s.getId());
                    // Stores the structure's underlying definition through the map object persist
                    // service before the structure is added to the local cache.
                    Raptor.getServiceManager().getPersistService().getMapObjectPersist().persistStructure(s.getStructure());
                    addDataStructure(s);
                }
            }
            catch(NoSuchStructureException e)
            {
                // structure unknown to the plugin; return what we have
            }
        }
        return s;
    }
    
    /**
     * Only fills a missing structure, so a message that already carries one is left as is. If the
     * lookup finds nothing, the structure stays null.
     */
    @Override
    public void reattachStructure(IPrePersistRaptorMessage msg)
    {
        if (msg.getStructure() == null)
        {
            String messageType = msg.getMessageType();
            if (logger.isDebugEnabled())
                logger.debug("Reattaching structure: " + messageType);
            msg.setStructure(getDataStructure(messageType));
        }
    }
    
    /**
     * Attaches structure and proxy, reconciles the message's structure with the cache, persists,
     * then notifies. If persistence throws or returns null, no listener is notified.
     */
    @Override
    public void onDataMessage(IPrePersistRaptorDataMessage msg)
    {   
        reattachStructure(msg);
        msg.setMapObjectProxy(mapObjectProxy);
        
        // After reattachStructure this lookup hits the cache if anything was found, so struct is
        // either the cached structure or null.
        IRaptorDataStructure struct = getDataStructure(msg.getMessageType());
        
        // Check to see if we need to save the new data structure based on the old structure.
        if (((msg.getStructure() == null) && (struct != null)))
        {
           // A version mismatch between the cached structure and the message is only logged; the
           // cached structure is still attached.
           if (!struct.getVersion().equals(msg.getVersion()))
               logger.error("The version of the structure is dissimilar from that of the RDM");
           msg.setStructure(struct);
        }
        
        // Check to see if we need to save the new data structure based on the old message.
        if ((msg.getStructure() != null) && (struct == null))
        {
            // The message brings a structure the cache lacks. It is wrapped as a data structure
            // for the message's family and type and cached under its own message type. Listeners
            // then receive a non-null struct, and later lookups for that type hit the cache.
            struct = RaptorDataStructure.CREATOR.createNew(msg.getFamily(), msg.getType(), (IStructure) msg.getStructure());
            addDataStructure(struct);
        }
        
        if (logger.isTraceEnabled())
            logger.trace("DataMessage: " + msg);

        IRaptorDataMessage persistedMessage;
        try
        {
            // Any exception from the persist listener is logged and ends processing for this
            // message.
            persistedMessage = persist.onDataMessage(msg);
        }
        catch(Exception e)
        {
            logger.error("Failed to persist RDM: " + msg, e);
            return;
        }

        if (persistedMessage == null)
            logger.error("Failed to persist RDM: " + msg);
        else
        {
            // Notify listeners of the new message, catching listener errors
            // so they do not affect other code.
            for (ListenerWrapper<IRaptorDataListener> wrapper : listeners)
            {
                try
                {
                    // Each listener gets the proxy's topic, the persisted message rather than the
                    // incoming one, and the struct resolved above, which may be null. A throwing
                    // listener is logged and the loop goes on to the lower-priority ones.
                    wrapper.listener.onDataMessage(mapObjectProxy.getTopic(), persistedMessage, struct);
                }
                catch(Exception e)
                {
                    logger.warn("Exception notifying listener of data message", e);
                }
            }
        }
    } 
    
    /**
     * Follows the same persist-then-notify path as data messages, but with no structure handling.
     */
    @Override
    public void onPropertyMessage(IPrePersistRaptorPropertyMessage msg)
    {
        msg.setMapObjectProxy(mapObjectProxy);
                
        if (logger.isTraceEnabled())
            logger.trace("PropertyMessage: " + msg);

        IRaptorPropertyMessage persistedMessage;
        try
        {
            persistedMessage = persist.onPropertyMessage(msg);
        }
        catch(Exception e)
        {
            logger.error("Failed to persist RPM: " + msg, e);
            return;
        }

        if (persistedMessage == null)
            logger.error("Persisted property message is NULL");
        else
        {
            // Notify listeners of the new message, catching listener errors
            // so they do not affect other code.
            for (ListenerWrapper<IRaptorPropertyListener> wrapper : propertyListeners)
            {
                try
                {
                    wrapper.listener.onPropertyMessage(mapObjectProxy.getTopic(), persistedMessage);
                }
                catch(Exception e)
                {
                    logger.warn("Exception notifying listener of property message", e);
                }
            }
        }
    }
    
    /**
     * Fills in a missing structure, then forwards to the gateway delegate. With no delegate or
     * while suppressed, the command is dropped without error, and an IOException can only come
     * from the delegate.
     */
    @Override
    public void sendCommandMessage(IPrePersistRaptorCommandMessage msg) throws IOException
    {
        reattachStructure(msg);
        
        if (logger.isDebugEnabled())
            logger.debug("Sending command message to listener: " + msg);
        
        if ((gatewayDelegate != null) && (!suppressed))
            gatewayDelegate.onCommandMessage(msg);
    }

    @Override
    public void sendDataMessage(IPrePersistRaptorDataMessage msg)
    {
        // Locally produced data messages take the same path as incoming ones, so they are
        // persisted and sent to listeners.
        onDataMessage(msg);
    }
    
    @Override
    public void sendPropertyMessage(IPrePersistRaptorPropertyMessage msg)
    {
        onPropertyMessage(msg);
    }
    
    /**
     * Adds a listener to the datahandler, ordered by descending priority.
     * 
     * @param listener The listener
     */
    @Override
    public void addListener(IRaptorDataListener listener, int priority)
    {
        // Priorities of zero and above are accepted. Re-adding an instance already present,
        // compared by identity, is a no-op and keeps its old priority. Example: with priorities
        // [5, 3, 3], a new priority 3 passes all three because 3 > 3 is false and is appended at
        // index 3, while priority 4 stops at index 1 (4 > 3) and is inserted there.
        if (listener == null)
            throw new IllegalArgumentException("Attempt to add null listener");
        
        if (priority < 0)
            throw new IllegalArgumentException("Invalid priority: " + priority);
        
        if (logger.isDebugEnabled())
            logger.debug("Adding listener " + listener + " on " + this.mapObjectProxy);
        
        // Holding the lock keeps another add from changing the list between the duplicate check
        // and the chosen insert index.
        synchronized (listenerListLock)
        {
            if (isListening(listener))
                return;
            
            // Insert new listener based on its priority.
            for (int i = 0; i < listeners.size(); i++)
            {
                if (priority > listeners.get(i).priority)
                {
                    listeners.add(i, new ListenerWrapper<IRaptorDataListener>(listener, priority));
                    return;
                }
            }
            
            // Add the listener to the end of the list.
            listeners.add(new ListenerWrapper<IRaptorDataListener>(listener, priority));
        }
    }
    
    /**
     * Adds a property listener to the datahandler, ordered by descending priority.
     * 
     * @param listener The listener
     */
    @Override
    public void addPropertyListener(IRaptorPropertyListener listener, int priority)
    {
        // Same rules as addListener: non-null listener, priority of zero or more, identity
        // duplicates ignored, inserted before the first strictly lower priority.
        if (listener == null)
            throw new IllegalArgumentException("Attempt to add null listener");
        if (priority < 0)
            throw new IllegalArgumentException("Invalid priority: " + priority);
        
        if (logger.isDebugEnabled())
            logger.debug("Adding listener " + listener);
            
        synchronized (listenerListLock)
        {            
            if (isListening(listener))
                return;
            
            // Insert new listener based on its priority.
            for (int i = 0; i < propertyListeners.size(); i++)
            {
                if (priority > propertyListeners.get(i).priority)
                {
                    propertyListeners.add(i, new ListenerWrapper<IRaptorPropertyListener>(listener, priority));
                    return;
                }
            }
            
            // Add the listener to the end of the list.
            propertyListeners.add(new ListenerWrapper<IRaptorPropertyListener>(listener, priority));
        }
    }
    
    /**
     * Removes a listener.
     * 
     * @param listener The listener
     */
    @Override
    public void removeListener(IRaptorDataListener listener)
    {
        // Matches by identity, not equals, so an unregistered or null listener leaves the list
        // unchanged. At most one wrapper can match, because adds reject duplicates.
        synchronized (listenerListLock)
        {
            ListenerWrapper<IRaptorDataListener> removeLW = null;
            
            for (ListenerWrapper<IRaptorDataListener> lw : listeners)
            {
                if (lw.listener == listener)
                {
                    removeLW = lw;
                    break;
                }
            }
            
            if (removeLW != null)
            {
                if (logger.isDebugEnabled())
                    logger.debug("Removing listener: " + removeLW);
                // ListenerWrapper does not override equals, so this removes exactly the wrapper
                // found above.
                listeners.remove(removeLW);
            }
        }
    }
    
    /**
     * Removes a listener.
     * 
     * @param listener The Listener
     */
    @Override
    public void removePropertyListener(IRaptorPropertyListener listener)
    {
        synchronized (listenerListLock)
        {
            ListenerWrapper<IRaptorPropertyListener> removeLW = null;
            for(ListenerWrapper<IRaptorPropertyListener> lw : propertyListeners)
            {
                if (lw.listener == listener)
                {
                    removeLW = lw;
                    break;
                }
            }
            if (removeLW != null)
            {
                if (logger.isDebugEnabled())
                    logger.debug("Removing listener: " + removeLW);
                propertyListeners.remove(removeLW);
            }
        }
    }
    
    @Override
    public void setGatewayCommandListener(IRaptorCommandListener listener)
    {
        // The new delegate is not given the current suppressed flag; suppress and unsupress reach
        // only the delegate set when they run.
        this.gatewayDelegate = listener;
    }
    
    /**
     * Gets the collection of DataStructures
     */
    @Override
    public Collection<IRaptorDataStructure> getDataStructures()
    {
        // Starts from a copy of the cached structures, then appends the plugin's message
        // structures that the copy does not already contain by equals. The cache itself is not
        // changed.
        Collection<IRaptorDataStructure> structs = new ArrayList<IRaptorDataStructure>(dataStructures.values());

        // TODO: Should we remove the plugin section?  Get all structs from
        // plugin?
        
        // Add the plugin's structures that are not cached locally.
        IDevicePlugin plugin = Raptor.getDevicePluginRegistry().getPlugin(mapObjectProxy.getFamily(), mapObjectProxy.getType());

        if(plugin != null){
            for(IRaptorDataStructure pluginStruct : plugin.getDataStructureFactory().getMessageDataStructures()){
                if(!structs.contains(pluginStruct)){
                    structs.add(pluginStruct);
                }
            }
        }

        return structs;
    }
    
    /**
     * Sets the map object proxy served by this controller.
     * @param mop
     */
    public void setMapObject(IMapObjectProxy mop)
    {
        // Later proxy attachment, topics and plugin lookups use the new proxy, while structures
        // cached for the previous one remain.
        this.mapObjectProxy = mop;
    }
	    

    /**
     * Looks up by the given structure's message type and returns the cached or plugin-supplied
     * structure, or null, rather than the argument.
     */
    public IRaptorDataStructure verifyStructure( IRaptorDataStructure struct){

        String type = struct.getMessageType();

        return getDataStructure( type );
    }

    @Override
    public IMapObjectProxy getMapObjectProxy()
    {
        return mapObjectProxy;
    }
    
    /**
     * Close down the dataportal controller
     */
    protected void close()
    {
        
        // Disconnect goes first to every data listener and then to every property listener, with
        // failures logged. Each list is cleared after its loop, then the structure cache is
        // emptied and the delegate dropped; the suppressed flag is left as is.
        for (ListenerWrapper<IRaptorDataListener> wrapper : listeners)
        {
            try
            {
                wrapper.listener.onDisconnect(this);
            }
            catch(Exception e)
            {
                logger.warn("Exception notifying listener of disconnect", e);
            }
        }
        
        /* Drain the listener lists and inform the listeners */
        listeners.clear();
        
        for (ListenerWrapper<IRaptorPropertyListener> wrapper : propertyListeners)
        {
            try
            {
                wrapper.listener.onDisconnect(this);
            }
            catch(Exception e)
            {
                logger.warn("Exception notifying listener of disconnect", e);
            }
        }
        propertyListeners.clear();
        
        /* Drain the datastructures */
        dataStructures.clear();
        
        /* Drain delegated information */
        this.gatewayDelegate = null;
    }
    
    protected void suppress()
    {
        // The local flag blocks sendCommandMessage, and the delegate, if any, is told as well.
        suppressed = true;
        if (gatewayDelegate != null)
            gatewayDelegate.setSuppressed(true);
    }
    
    protected void unsupress()
    {
        // Clears the local flag and tells the current delegate, if any.
        suppressed = false;
        if (gatewayDelegate != null)
            gatewayDelegate.setSuppressed(false);
    }
    
    /**
     * Identity check used by addListener inside the lock.
     */
    private boolean isListening(IRaptorDataListener listener)
    {
        for (ListenerWrapper<IRaptorDataListener> lw : listeners)
        {
            if (lw.listener == listener)
                return true;
        }
        return false;
    }
    
    /**
     * Identity check used by addPropertyListener inside the lock.
     */
    private boolean isListening(IRaptorPropertyListener listener)
    {
        for (ListenerWrapper<IRaptorPropertyListener> lw : propertyListeners)
        {
            if (lw.listener == listener)
                return true;
        }
        return false;
    }
    
    /**
     * Data structure to hold data listener along with its priority.
     *
     * @param <T> Type of data listener this class is wrapping (e.g. IRaptorDataListener)
     */
    private class ListenerWrapper<T>
    {
        private final T listener;
        private final int priority;

        /**
         * Equality is identity, which removeListener and removePropertyListener rely on when
         * removing a wrapper.
         */
        ListenerWrapper(T listener, int priority)
        {
            this.listener = listener;
            this.priority = priority;
        }
    }
}
