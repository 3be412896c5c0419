/*
 * Turns property changes on map objects into property messages and sends them through the map
 * object's controller. createGenerator hands out one shared generator per concrete map object
 * class. Each generator instance also listens on the event bus for suppress, resume, begin-batch
 * and end-batch events keyed by map object key. These events fill static sets shared by all
 * generators, so suppression or batching reaches every generator. A change passes the suppression,
 * deny-list and minimal-generation filters, is written into a message from getRPM, and goes to
 * sendRPM, which holds it back while its object is batching.
 */
package gov.welvovel.core.mapobject;

import gov.welvovel.Raptor;
import gov.welvovel.api.event.BeginRPMBatching;
import gov.welvovel.api.event.EndRPMBatching;
import gov.welvovel.api.event.ResumeRPMGenerationEvent;
import gov.welvovel.api.event.SuppressRPMGenerationEvent;
import gov.welvovel.api.mapobject.IClientIconMapObject;
import gov.welvovel.api.mapobject.IIconMapObject;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public abstract class MapObjectPropertyMessageGenerator implements PropertyChangeListener {
    private static final Logger logger = Logger.getLogger(MapObjectPropertyMessageGenerator.class);
    /**
     * Cache of generators keyed by the concrete map object class, filled lazily by
     * createGenerator.
     */
    private static final Map<Class, MapObjectPropertyMessageGenerator> generatorMap = 
        new HashMap<Class, MapObjectPropertyMessageGenerator>();

    private static final Set<String> suppressedMapObjects = new HashSet<String>();
    private static final Set<String> batchingMapObjects = new HashSet<String>();
    /**
     * Pending message per batching map object key; getRPM fills it and EndRPMBatching removes and
     * sends it.
     */
    private static final Map<String, IPrePersistRaptorPropertyMessage> batchingRPMs = 
        new HashMap<String, IPrePersistRaptorPropertyMessage>();

    /**
     * Property names the base filter never turns into a message; the icon subclass checks these
     * too through super.isDenied.
     */
    private static final List<String> deniedList = Arrays.asList(
            new String[]{
                    "Location",
                    "CENTER_ON",
                    "KEEP_IN_VIEW",
                    "Track Style",
                    "Connecting Line",
                    "Icon",
                    "Snap Icon to Surface"});
    /**
     * When true, the base propertyChange forwards only the Name property; the constructor always
     * sets it true.
     */
    private final boolean minimalGeneration;


    public MapObjectPropertyMessageGenerator() {
        Raptor.getEventBus().register(this);
        this.minimalGeneration = true;
    } 

    /**
     * Returns the cached generator for the object's concrete class, and creates an
     * IconMessageGenerator the first time an IIconMapObject class is seen. Any other type logs an
     * error and returns null without caching, so the error repeats on each call for that class.
     */
    public static MapObjectPropertyMessageGenerator createGenerator(IMapObject mapObject) {
        Class<? extends IMapObject> moClass = mapObject.getClass();
        MapObjectPropertyMessageGenerator generator = generatorMap.get(moClass);
        if (generator == null) {
            if (mapObject instanceof IIconMapObject) {
                generator = new IconMessageGenerator();
            }
            else {
                logger.error("Unknown mapObject type: " + moClass);
                return null;
            }
            generatorMap.put(moClass, generator);
        }
        return generator;
    }


    public void onEvent(SuppressRPMGenerationEvent evt) {
        String mapObjectKey = evt.getMapObjectKey();
        if (logger.isDebugEnabled()) {
            logger.debug("Suppressing RPM generation for MO: " + mapObjectKey);
        }
        // Adding a key twice has no extra effect, so one resume ends any number of suppresses for
        // that key.
        suppressedMapObjects .add(mapObjectKey);
    }


    public void onEvent(ResumeRPMGenerationEvent evt) {
        String mapObjectKey = evt.getMapObjectKey();
        if (logger.isDebugEnabled()) {
            logger.debug("Resuming RPM generation for MO: " + mapObjectKey);
        }
        suppressedMapObjects .remove(mapObjectKey);
    }


    public void onEvent(BeginRPMBatching evt) {
        String mapObjectKey = evt.getMapObjectKey();
        if (logger.isDebugEnabled()) {
            logger.debug("Batching RPM generation for MO: " + mapObjectKey);
        }
        batchingMapObjects .add(mapObjectKey);
    }


    public void onEvent(EndRPMBatching evt) {
        String mapObjectKey = evt.getMapObjectKey();
        if (logger.isDebugEnabled()) {
            logger.debug("Finished batching RPM generation for MO: " + mapObjectKey);
        }
        // The key must leave batchingMapObjects before sendRPM runs, or sendRPM would still see
        // the object as batching and skip the message. Since the pending message is removed from
        // the shared map, only the first generator to handle this event sends it; the others find
        // null.
        batchingMapObjects .remove(mapObjectKey);
        IPrePersistRaptorPropertyMessage rpm = batchingRPMs.remove(mapObjectKey);
        if(rpm != null) {
            sendRPM(rpm);
        }
    }

    protected boolean isGenerationSuppressed(IMapObject mapObject) {
        return suppressedMapObjects .contains(mapObject.getKey());
    }


    protected boolean isGenerationBatched(IMapObject mapObject) {
        return batchingMapObjects .contains(mapObject.getKey());
    }


    /**
     * While batching, every change for one key is written into the same stored message. For
     * example, a Name change followed by a CONTAINED change yields one message holding both
     * values. Otherwise each call gets a fresh message.
     */
    protected synchronized IPrePersistRaptorPropertyMessage getRPM(IMapObject mapObject) {
        String mapObjectKey = mapObject.getKey();
        IPrePersistRaptorPropertyMessage rpm;
        boolean batching = batchingMapObjects .contains(mapObjectKey);
        if(batching) {
            rpm = batchingRPMs .get(mapObjectKey);
            if(rpm == null) {
                rpm = mapObject.createRaptorPropertyMessage();
                batchingRPMs .put(mapObjectKey, rpm);
            }
        }
        else {
            rpm = mapObject.createRaptorPropertyMessage();
        }
        return rpm;
    }


    protected void sendRPM(IPrePersistRaptorPropertyMessage rpm) {
        IMapObject mapObject = rpm.getMapObjectProxy().getMapObject();
        // Messages built during batching are already held in batchingRPMs and go out when batching
        // ends.
        if(isGenerationBatched(mapObject)) {
            if (logger.isDebugEnabled()) {
                logger.debug("Skiping send - still batching for: " + mapObject);
            }
            return;
        }
        if (logger.isDebugEnabled()) {
            logger.debug("Sending RPM: " + rpm);
        }
        // The controller is looked up by the message's unique key; if none is found the message is
        // dropped and only logged at debug level.
        IMapObjectController moc = Raptor.getProjectSession().getMapObjectManager()
            .getMapObjectController(rpm.getUniqueKey(), true); 
        if (moc != null) {
            moc.sendMessage(rpm);
        }
        else {
            if (logger.isDebugEnabled()) {
                logger.debug("Lost RPM because MOC is null: " + rpm);
            }
        }

    }


    protected boolean isDenied(String property) {
        return deniedList.contains(property);
    }

    /**
     * Checks run in order: suppression, deny list, then minimal generation, and the first match
     * returns before any message is built. With minimalGeneration true, an "Icon Scale" change
     * passes the first two checks and is dropped at the third, while "Name" is set as a string and
     * sent.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        IMapObject mapObject  = (IMapObject) evt.getSource();

        if(isGenerationSuppressed(mapObject)) {
            if (logger.isDebugEnabled()) {
                logger.debug("RPM generation suppressed for MO: " + mapObject);
            }
            return;
        }
        String property = evt.getPropertyName();
        if(isDenied(property)) {
            if (logger.isDebugEnabled()) {
                logger.debug("not ok to send RPM for property: " + property);
            }
            return;
        }
        if(minimalGeneration && ! property.equals("Name")) {
            if (logger.isDebugEnabled()) {
                logger.debug("Minimal RPM generation, skipping: " + property);
            }
            return;
        }

        Object value = evt.getNewValue();
        IPrePersistRaptorPropertyMessage rpm = getRPM(mapObject);
        boolean okToSend = true;
        
        if (logger.isDebugEnabled()) {
            logger.debug("Base PCE: " + evt + " " + property + "=" + value);
        }
        if (property.equals("Name")) {
            rpm.setString(property, (String) value);
        }
        else if (!minimalGeneration) {
            if (property.equals("ALLOW_DEVICE_CONTAINMENT")) {
                rpm.setBoolean(property, (Boolean) value);
            }
            else if (property.equals("Allow Dragging of Map Obejct")) {
                rpm.setBoolean(property, (Boolean) value);
            }
            else if (property.equals("Default Track Color")) { 
                rpm.setInt(property, (Integer) value);
            }
            else if (property.equals("Description")) {
                rpm.setString(property, (String) value);
            }
            else if (property.equals("Info Text")) {
                rpm.setString(property, (String) value);
            }
            else if (property.equals("Highest State")) {
                rpm.setString(property, value.toString());
            }
            else if (property.equals("Icon Scale")) {
                rpm.setDouble(property, (Double) value);
            }
            else if (property.equals("Security Filter Level")) {
                rpm.setString(property, value.toString());
            }
            else if (property.equals("Visibility")) {
                rpm.setBoolean(property, (Boolean) value);
            }
            else {
                logger.warn("Unsupported property change: " + property);
                okToSend = false;
            }
        }

        if(okToSend) {
            sendRPM(rpm);
        }
        else {
            if (logger.isDebugEnabled()) {
                logger.debug("not ok to send RPM");
            }
        }
    }


    /**
     * Handles the containment properties itself and passes any other property to the base
     * propertyChange.
     */
    private static class IconMessageGenerator extends MapObjectPropertyMessageGenerator {
        private static final List<String> deniedList = Arrays.asList(new String[]{});

        protected boolean isDenied(String property) {
            return deniedList.contains(property) || super.isDenied(property);
        }

        /**
         * This path has no minimal-generation check, so CONTAINED and its added and removed forms
         * are sent even when the base filter would pass only Name.
         */
        public void propertyChange(PropertyChangeEvent evt) {
            IClientIconMapObject mapObject  = (IClientIconMapObject) evt.getSource();

            if(isGenerationSuppressed(mapObject)) {
                if (logger.isDebugEnabled()) {
                    logger.debug("RPM generation suppressed for MO: " + mapObject);
                }
                return;
            }
            String property = evt.getPropertyName();
            if(isDenied(property)) {
                if (logger.isDebugEnabled()) {
                    logger.debug("not ok to send RPM for property: " + property);
                }
                return;
            }

            Object value = evt.getNewValue();
            IPrePersistRaptorPropertyMessage rpm = getRPM(mapObject);
            boolean okToSend = true;

            if (logger.isDebugEnabled()) {
                logger.debug("Icon PCE: " + evt + " " + property + "=" + value);
            }
            if (property.equals("CONTAINED")) {
                rpm.setBoolean(property, (Boolean) value);
            }
            else if (property.equals("CONTAINED_ADDED")) {
                // The new value is the added icon object; only its key goes into the message.
                rpm.setString(property, ((IIconMapObject) value).getKey());
            }
            else if (property.equals("CONTAINED_REMOVED")) {
                rpm.setString(property, ((IIconMapObject) value).getKey());
            }
            else {
                // The base method runs its own filters, gets its own message and sends it, so
                // okToSend is cleared and this method does not send the message it built. While
                // batching, both calls get the same stored message from getRPM.
                super.propertyChange(evt);
                okToSend = false;
            }

            if(okToSend) {
                sendRPM(rpm);
            }
            else {
                if (logger.isDebugEnabled()) {
                    logger.debug("not ok to send RPM");
                }
            }
        }
    }
}
