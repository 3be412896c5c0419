/*
 * Represents a map object drawn as an icon that can contain other icon map objects, forming a tree
 * held in parentContainer and containedMapObjects. Adding or removing a child updates both sides
 * of the link and recomputes the highest state from the children. It also registers or unregisters
 * this object as a listener for each child's "Highest State" and "Security Filter Level" changes.
 * Containment is written into property messages as CONTAINED, PARENT_KEY and an "@@"-joined
 * CONTAINED_LIST. updateProperties resolves those keys back to objects through the map object
 * manager. The object also holds a track style and a stop-records track style.
 */
package gov.welvovel.dataservices.persist;

import gov.welvovel.Raptor;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.mapobject.IIconMapObject;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectPluginConfiguration;
import gov.welvovel.api.mapobject.IMinimalMapObjectController;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.IRaptorPropertyMessage;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.api.tracks.ITrackStylingContext;
import gov.welvovel.commons.constants.State;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * Used for a mapobject that is represented by an icon on the map
 *
 */
@Entity
@Table(name = "IconMapObject")
public class IconMapObject extends MapObject implements IIconMapObject, PropertyChangeListener {

    private static final Logger logger = Logger.getLogger(IconMapObject.class);
    /**
     * Joins child keys in CONTAINED_LIST; a key that itself contains "@@" would be split apart
     * when the list is read back.
     */
    private static final String CONTAINED_MO_SEPARATOR = "@@";

    /**
     * Owning side of the containment link, stored in the parent_id column.
     */
    @JoinColumn(name = "parent_id")
    @ManyToOne(targetEntity = IconMapObject.class)
    protected IIconMapObject parentContainer;

    @ManyToOne(targetEntity = gov.welvovel.dataservices.persist.TrackStyleDefinition.class)
    protected ITrackStyleDefinition stopRecordsTrackStyleDefinition;

    @ManyToOne(targetEntity = gov.welvovel.dataservices.persist.TrackStyleDefinition.class)
    protected ITrackStyleDefinition trackStyleDefinition;

    /**
     * Inverse side mapped by parentContainer, so the child's parent reference decides the database
     * link. All operations cascade to children, and children load eagerly.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, mappedBy = "parentContainer", targetEntity = IconMapObject.class)
    protected List<IIconMapObject> containedMapObjects = new ArrayList<IIconMapObject>();

    /**
     * Tracked separately from parentContainer; updateProperties clears it when no parent could be
     * resolved.
     */
    protected boolean contained = false;

    /*
     * Empty ctor used when the object is loaded from the DB
     */
    protected IconMapObject() {
        super();
    }


    public IconMapObject(IMapObjectProxy mop) {
        super(mop);
    }

    public IconMapObject(IMapObjectProxy mop, Collection<IRaptorDataStructure> structs, ILocation location, IMapObjectPluginConfiguration mapObjectPluginConfiguration) {
        super(mop, structs, location, mapObjectPluginConfiguration);
    }

    public IconMapObject(IMapObjectProxy mop, Collection<IRaptorDataStructure> structures, IMapObjectPluginConfiguration mapObjectPluginConfiguration) {
        this(mop, structures, null, mapObjectPluginConfiguration);
    }

    @Override
    public boolean supportsSnapIconToSurface() {
        return true;
    }

    /**
     * Calculate the highest state of the contained MapObjects
     */
    public State calculateContainedHighestState() {

        // Children with a null highest state are skipped; the maximum is chosen by
        // State.getHighestState.
        List<State> stateList = new ArrayList<State>();

        for (IIconMapObject containedMapObject : containedMapObjects) {
            if (containedMapObject.getHighestState() != null) {
                stateList.add(containedMapObject.getHighestState());
            }
        }

        return State.getHighestState(stateList);
    }


    @Override
    public void addMapObjectToContainer(IIconMapObject containedMo) {
        if (containedMo == null) {
            throw new IllegalArgumentException("IIConMapObject must not be null");
        }

        if (containedMapObjects.contains(containedMo)) {
            if (logger.isDebugEnabled()) {
                logger.debug("MO " + containedMo.getKey() + " already contained in MO " + this.getKey());
            }
            return;
        }

        // The parent is linked before the child is flagged contained, so anything reacting to the
        // child's CONTAINED change already sees the parent set.
        containedMo.setParentContainer(this);
        containedMapObjects.add(containedMo);
        containedMo.setContained(true); // do this after we set the container

        //Recalculate the Highest State
        setHighestState(calculateContainedHighestState());

        //Listen to the highest state of the contained items
        containedMo.addPropertyChangeListener(this, "Highest State");
        //Listen to the security level of the contained items
        containedMo.addPropertyChangeListener(this, "Security Filter Level");

        // The old value is null, so PropertyChangeSupport fires this event with the child as the
        // new value.
        propertyChangeSupport.firePropertyChange("CONTAINED_ADDED", null, containedMo);
    }

    @Override
    public void removeContainedMapObject(IIconMapObject containedMo) {
        if (containedMo == null) {
            throw new IllegalArgumentException("IIConMapObject must not be null");
        }

        if (!containedMapObjects.contains(containedMo)) {
            if (logger.isDebugEnabled()) {
                logger.debug("MO " + containedMo.getKey() + " not contained in MO " + this.getKey());
            }
            return;
        }

        containedMo.setParentContainer(null);
        // Membership and removal use the list's equals-based lookup.
        containedMapObjects.remove(containedMo);
        containedMo.setContained(false);

        //Recalculate the Highest State
        setHighestState(calculateContainedHighestState());

        //Stop Listening to the highest state of the contained items
        containedMo.removePropertyChangeListener(this, "Highest State");
        //Stop Listening to the security level of the contained items
        containedMo.removePropertyChangeListener(this, "Security Filter Level");

        propertyChangeSupport.firePropertyChange("CONTAINED_REMOVED", null, containedMo);
    }

    @Override
    public void shutdown() {
        // Only detaches the listeners from the children; the children stay in the list and keep
        // this object as their parent.
        for (IIconMapObject mapObject : containedMapObjects) {
            mapObject.removePropertyChangeListener(this, "Highest State");
            //Stop Listening to the security level of the contained items
            mapObject.removePropertyChangeListener(this, "Security Filter Level");
        }
        super.shutdown();
    }

    @Override
    public void setHighestState(State highestState) {

        // Whichever of the given state and the children's maximum has the higher ordinal is
        // stored. For example, children at ordinal 3 and an argument at ordinal 1 store the
        // ordinal-3 state. A null argument throws NullPointerException.
        State containedHighestState = calculateContainedHighestState();
        //Return whichever has the higher ordinal
        if (containedHighestState.ordinal() > highestState.ordinal()) {
            super.setHighestState(containedHighestState);
        } else {
            super.setHighestState(highestState);
        }
    }

    @Override
    public void setContained(boolean contained) {
        // Fires CONTAINED only on a real change, so setting the same value twice sends no event.
        if (this.contained != contained) {
            boolean oldValue = this.contained;
            this.contained = contained;
            propertyChangeSupport.firePropertyChange("CONTAINED", oldValue, contained);
        }
    }

    @Override
    public void setParentContainer(IIconMapObject parent) {
        // Sets only this side of the link and fires nothing; addMapObjectToContainer and
        // removeContainedMapObject keep both sides consistent.
        this.parentContainer = parent;
    }

    public boolean isContained() {
        return contained;
    }

    public IIconMapObject getParentContainer() {
        return parentContainer;
    }

    public List<IIconMapObject> getContainedMapObjects() {
        return containedMapObjects;
    }

    @Override
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        // Only "Highest State" events are acted on; "Security Filter Level" events reach this
        // method but change nothing here.
        if (propertyChangeEvent.getPropertyName().equals("Highest State")) {
            //With a state of its own, recalculate from the contained items; otherwise take the new value
            if (this.getHighestState() != null) {
                // setHighestState compares against the children's maximum again, so this stores
                // that maximum.
                setHighestState(calculateContainedHighestState());
            } else {
                setHighestState((State) propertyChangeEvent.getNewValue());
            }
        }

    }

    @Override
    public String getPropertyChangeStructureName() {
        return "ICON_MO_PROPERTIES_CHANGED";
    }

    @Override
    protected void addPropertyChangeStructureFields(DataStructureBuilder dataStructureBuilder) {
        // Declares the extra containment fields in the structure; their names match those written
        // in addStateRpmFields and read in updateProperties.
        super.addPropertyChangeStructureFields(dataStructureBuilder);

        dataStructureBuilder.addBoolean("CONTAINED");
        dataStructureBuilder.addString("CONTAINED_LIST");
        dataStructureBuilder.addString("PARENT_KEY");
        dataStructureBuilder.addString("CONTAINED_ADDED");
        dataStructureBuilder.addString("CONTAINED_REMOVED");
    }

    @Override
    protected void addStateRpmFields(IPrePersistRaptorPropertyMessage rpm) {
        super.addStateRpmFields(rpm);

        rpm.setBoolean("CONTAINED", isContained());

        // PARENT_KEY is sent only when the flag and the parent reference are both present.
        if (isContained() && parentContainer != null) {
            rpm.setString("PARENT_KEY", parentContainer.getKey());
        }

        List<IIconMapObject> containedMOs = getContainedMapObjects();
        if (!containedMOs.isEmpty()) {
            //Build up all the keys with a separator
            StringBuilder containedKeyBuilder = new StringBuilder();
            for (IIconMapObject containedMO : containedMOs) {
                if (containedKeyBuilder.length() != 0) {
                    containedKeyBuilder.append(CONTAINED_MO_SEPARATOR);
                }

                containedKeyBuilder.append(containedMO.getKey());
            }
            rpm.setString("CONTAINED_LIST", containedKeyBuilder.toString());
        }
    }

    @Override
    public void updateProperties(IRaptorPropertyMessage rpm) {
        super.updateProperties(rpm);

        // Fields are applied in a fixed order: the flag, then the parent, the full child list,
        // single additions and single removals, and finally the flag is checked against the
        // parent.
        if (rpm.hasField("CONTAINED")) {
            setContained(rpm.getBoolean("CONTAINED"));
        }
        if (rpm.hasField("PARENT_KEY")) {
            findAndSetContainingMapObject(rpm.getString("PARENT_KEY"));
        }
        if (rpm.hasField("CONTAINED_LIST")) {
            // split takes a regular expression, but "@@" has no special characters, so it splits
            // on the literal text.
            String[] containedKeys = rpm.getString("CONTAINED_LIST").split(CONTAINED_MO_SEPARATOR);
            for (String key : containedKeys) {
                findAndAddContainedMapObject(key);
            }
        }
        if (rpm.hasField("CONTAINED_ADDED")) {
            findAndAddContainedMapObject(rpm.getString("CONTAINED_ADDED"));
        }
        if (rpm.hasField("CONTAINED_REMOVED")) {
            findAndRemoveContainedMapObject(rpm.getString("CONTAINED_REMOVED"));
        }

        // marked as contained but no parent was found, so clear the flag
        if (isContained() && getParentContainer() == null) {
            setContained(false);
        }
    }

    private void findAndSetContainingMapObject(String key) {
        // Keeping the same parent is a no-op. Otherwise this object is detached from the old
        // parent first, so it never sits in two containers.
        if (parentContainer != null) {
            if (parentContainer.getKey().equals(key)) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Skipping parenting to our existing parent");
                }
                return; // already have the correct parent
            }
            parentContainer.removeContainedMapObject(this);
        }

        // Resolves the key through the global map object manager. Calling the new parent's
        // addMapObjectToContainer is what sets this object's parentContainer.
        IMinimalMapObjectController moc = Raptor.getServiceManager().getMapObjectManager().getMapObjectController(key);
        if (moc != null) {
            IMapObject mo = moc.getMapObject();
            if (mo instanceof IIconMapObject) {
                ((IIconMapObject) mo).addMapObjectToContainer(this);
            } else {
                logger.error("Can't set MO with key '" + key + "' as our parent, it is not the right type: " + mo.getClass().getName());
            }
        } else {
            logger.error("Unable to locate MO with key '" + key + "' to add to container with key '" + getKey() + "'");
        }
    }

    private void findAndAddContainedMapObject(String key) {
        // Adding goes through addMapObjectToContainer, so a key that is already a child is
        // ignored.
        IMinimalMapObjectController moc = Raptor.getServiceManager().getMapObjectManager().getMapObjectController(key);
        if (moc != null) {
            IMapObject mo = moc.getMapObject();
            if (mo instanceof IIconMapObject) {
                addMapObjectToContainer((IIconMapObject) mo);
            } else {
                logger.error("Can't add MO to container with key '" + getKey() + "', it is not the right type: " + mo.getClass().getName());
            }
        } else {
            logger.error("Unable to locate MO with key '" + key + "' to add to container with key '" + getKey() + "'");
        }
    }

    private void findAndRemoveContainedMapObject(String key) {
        // An unknown key or a non-icon object only logs an error and leaves the children
        // unchanged.
        IMinimalMapObjectController moc = Raptor.getServiceManager().getMapObjectManager().getMapObjectController(key);
        if (moc != null) {
            IMapObject mo = moc.getMapObject();
            if (mo instanceof IIconMapObject) {
                removeContainedMapObject((IIconMapObject) mo);
            } else {
                logger.error("Can't remove MO to container with key '" + getKey() + "', it is not the right type: " + mo.getClass().getName());
            }
        } else {
            logger.error("Unable to locate MO with key '" + key + "' to remove from container with key '" + getKey() + "'");
        }
    }

    @Override
    public void setTrackStyleDefinition(ITrackStyleDefinition trackStyleDefinition) {
        // Fires TRACK_STYLE with the old and new definitions; the stop-records setter below fires
        // no event.
        ITrackStyleDefinition oldValue = this.trackStyleDefinition;
        this.trackStyleDefinition = trackStyleDefinition;
        // The track styling context of this object follows the change
        this.propertyChangeSupport.firePropertyChange(TRACK_STYLE, oldValue, trackStyleDefinition);
    }

    @Override
    public ITrackStyleDefinition getTrackStyleDefinition() {
        return trackStyleDefinition;
    }

    @Override
    public void setStopRecordsTrackStyleDefinition(ITrackStyleDefinition trackStyleDefinition) {
        this.stopRecordsTrackStyleDefinition = trackStyleDefinition;
    }

    @Override
    public ITrackStyleDefinition getStopRecordsTrackStyleDefinition() {
        return stopRecordsTrackStyleDefinition;
    }

    public ITrackStylingContext getTrackStylingContext(IRaptorDataMessage rdm) {
        // The styling context comes from the smart track manager, looked up for this object.
        return Raptor.getServiceManager().getSmartTrackManager().getTrackStylingContext(this);
    }
}
