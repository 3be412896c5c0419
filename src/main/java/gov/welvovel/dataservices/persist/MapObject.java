/*
 * Abstract persisted base for an object shown on a map, stored through JPA with one table per
 * subclass joined to a shared MapObject table. Each instance holds a list of map-object proxies.
 * The proxy whose map entity has the highest version is cached as current, and family, type, data
 * structures and message creation all go through that proxy's entity. Setters for displayable
 * properties fire property-change events under string names that match the fields of a
 * property-change structure registered on every proxy. updateProperties applies an incoming
 * property message through those setters, and getFullStatePropertyMessage builds one from current
 * state. Location changes pass through internalSetLocation, which tracks the oldest and newest
 * communication times, while icons are loaded lazily and scaled copies are cached per standard
 * size.
 */
package gov.welvovel.dataservices.persist;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import gov.welvovel.Raptor;
import gov.welvovel.api.coordinatesystem.EncodingUtils;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectOwner;
import gov.welvovel.api.mapobject.IMapObjectPluginConfiguration;
import gov.welvovel.api.mapobject.ITrackInfo;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.IRaptorPropertyMessage;
import gov.welvovel.api.persist.IMapObjectState;
import gov.welvovel.api.persist.Lifecycle;
import gov.welvovel.api.registry.IDevicePluginRegistry;
import gov.welvovel.commons.ClearablePropertyChangeSupport;
import gov.welvovel.commons.CoreImageUtils;
import gov.welvovel.commons.constants.State;
import gov.welvovel.commons.utils.ImageUtils;
import gov.welvovel.commons.utils.PlatformVersion;
import gov.welvovel.platform.KeyUtils;
import gov.welvovel.platform.tracks.BucketMode;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.log4j.Logger;

/**
 * With joined inheritance, each subclass row is stored in its own table and linked to this table's
 * row by the shared identity id.
 */
@Entity
@Table(name="MapObject")
@Inheritance(strategy=InheritanceType.JOINED)
public abstract class MapObject implements IMapObject, Lifecycle {
    private static final Logger logger = Logger.getLogger(MapObject.class);
    
    /**
     * Identity column filled by the database on insert; -1 marks an instance that has not been
     * persisted, which equals and resetId depend on.
     */
    @Id @GeneratedValue(strategy=GenerationType.IDENTITY)
    private int id = -1;
    /**
     * Starts true; init turns it off when the configured group name is "Devices", compared
     * case-insensitively.
     */
    private boolean allowDeviceContainment = true;
    /**
     * Kept at 255 characters or fewer by setUnitID, which also drops the cached key whenever it is
     * set.
     */
    private String unitID = null;
    private String displayableType, groupName;
    private BucketMode bucketMode;

    /**
     * Proxies owned by this object, saved and deleted with it and loaded eagerly; the proxy side
     * holds the join through its mapobject property. init adds the first entry.
     */
    @OneToMany(cascade=CascadeType.ALL, fetch=FetchType.EAGER, mappedBy="mapobject",
               targetEntity=MapObjectProxy.class)
    private List<IMapObjectProxy> mops = new ArrayList<IMapObjectProxy>();
    
    private boolean snapIconToSurface = true, visible = true, allowDrag = true;
    
    /**
     * Stored as embedded columns of this row, so only a RaptorLocation is ever assigned here.
     */
    @Embedded
    private RaptorLocation location;
    
    private String name;
    
    @Lob
    private String infoText;
    
    /**
     * -1 means no time has been recorded yet; internalSetLocation widens this range, and
     * updateProperties can overwrite both values directly.
     */
    private long mostRecentCommunicationTime = -1, oldestCommunicationTime = -1;
    
    private String description;
    private double iconScale = 1d;
    private boolean hasHeading = false;
    
    /**
     * The database column name differs from the field name, so queries must use hasLocalElevation.
     */
    @Column(name="hasLocalElevation")
    private boolean hasElevation = false;
    
    /**
     * Holds -1 only until init replaces it with a random opaque color.
     */
    private int defaultTrackColor = -1;
    
    /**
     * Not persisted; field initializers run for every constructor, so the registry is looked up
     * even when JPA builds an instance through the no-arg constructor.
     */
    @Transient
    private IDevicePluginRegistry pluginRegistry = Raptor.getDevicePluginRegistry();

    /**
     * Created fresh by init and saved and removed together with this object.
     */
    @OneToOne(cascade = CascadeType.ALL, targetEntity = TrackInfo.class)
    private ITrackInfo trackInfo;
    
    /**
     * Cache for getCurrentMOP; null means the highest-version proxy must be chosen again, and
     * addMapObjectProxy resets it to null.
     */
    @Transient
    private IMapObjectProxy currentMOP;
    
    /**
     * Created on demand by setState when none exists yet.
     */
    @OneToOne(cascade = CascadeType.ALL, targetEntity = MapObjectState.class)
    private IMapObjectState mapObjectState;
    
    /**
     * Not persisted; it starts as Unknown and is carried between instances through the "Highest
     * State" property field.
     */
    @Transient
    private State highestState = State.Unknown;
    
    
    /**
     * Event source is this object; it is transient, so a reloaded instance starts with no
     * listeners.
     */
    @Transient
    protected final ClearablePropertyChangeSupport propertyChangeSupport = new ClearablePropertyChangeSupport(this);
    
    /**
     * Filled by getKey only once family and type are known; setUnitID clears it.
     */
    @Transient
    private String uniqueKey; 
    
    /**
     * Parsed lazily from imageURIString, which is the persisted form of the icon location.
     */
    @Transient
    protected URI imageURI;
    
    protected String imageURIString;
    
    /**
     * Main icon plus four cached scaled copies below; none is persisted, and after loading they
     * are rebuilt through initializeIcons and getSizedIcon.
     */
    @Transient
    private Bitmap iconImage;
    
    @Transient
    private Bitmap smallIconImage;
    
    @Transient
    private Bitmap mediumIconImage;
    
    @Transient
    private Bitmap defaultIconImage;
    
    @Transient
    private Bitmap largeIconImage;
    
    /**
     * Shared by all instances; getRandomColor is synchronized on the class when it draws from it.
     */
    @Transient
    private static final Random random = new Random();
    
    @Transient
    private String ownerID;
    
    /**
     * Wrapper created in init that objects owned by this one point at as their owner.
     */
    @OneToOne(cascade = {CascadeType.ALL}, fetch = FetchType.LAZY)
    private MapObjectOwnerMapObject ownerObject;
    
    /**
     * A null owner means this object is top level, which is the only case in which supportsPublish
     * returns true.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    private MapObjectOwner owner;    
 
    private String defaultPreferencesTab = null;
    
    protected MapObject() {
        // this no-arg constructor is needed for persistency
    }
    
    public MapObject(IMapObjectProxy mop, Collection<IRaptorDataStructure> structures,
            IMapObjectPluginConfiguration mapObjectPluginConfiguration){
        // Delegates with no initial location.
        this(mop, structures, null, mapObjectPluginConfiguration);
    }

    public MapObject(IMapObjectProxy mop, Collection<IRaptorDataStructure> structures, 
            ILocation location, IMapObjectPluginConfiguration mapObjectPluginConfiguration) {
    	// init must come first because it adds the proxy to the list; addStructure and
    	// initMapObjectProxy then read the current map entity through it.
    	init(mop, location, mapObjectPluginConfiguration);
        initStructures(structures);
        // Registers the base property-change structure on the first proxy's entity, after the
        // caller's structures were added.
        initMapObjectProxy(mop);
        
        // Repeats the icon check; it loads only when iconImage is still null.
        initializeIcons();
    }
    
    /**
     * Constructor without structures or plugin configuration, so no group name or preset image is
     * applied.
     */
    public MapObject(IMapObjectProxy mop) {
    	init(mop, null, null);
        
        initMapObjectProxy(mop);
    	
    	initializeIcons();
    }
    
    
    @Override
    public void setHighestState(State highestState) {
        // Fires only on a real change; a null current value always counts as a change.
        if (this.highestState == null || !this.highestState.equals(highestState)) {
            State oldValue = this.highestState;
            this.highestState = highestState;
            // The event name doubles as the field name in property messages, so listeners and
            // updateProperties share the same string.
            this.propertyChangeSupport.firePropertyChange("Highest State", oldValue, highestState);
        }
    }
    
	/**
	 * Draws each channel from 0 to 255 and packs them as an opaque color; for example r=255, g=0,
	 * b=0 gives 0xFFFF0000.
	 */
	public static synchronized int getRandomColor() {
		int r = random.nextInt(256);
		int g = random.nextInt(256);
		int b = random.nextInt(256);
		return Color.rgb(r, g, b);
    }
    
    /**
     * Marks this object, its proxies, its state and its owner wrapper as unpersisted, so that a
     * later save inserts new rows and equals falls back to comparing keys.
     */
    @Override
    public void resetId() {
        for (IMapObjectProxy mop : mops) {
            mop.setId(-1);
        }
        if (mapObjectState != null) {
            mapObjectState.setId(-1);
        }
        if (ownerObject != null) {
            ownerObject.setId(-1);
        }
        this.setId(-1);        
    }
    
    @Override
    public void onSave() {
        // to be overridden
    }

    @Override
    public void onUpdate() {
        // to be overridden
    }

    @Override
    public void onDelete() {       
        // Deleting the object detaches every listener, so no further events reach them.
        this.propertyChangeSupport.removeAllListeners();
    }

    @Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}


    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener, List<String> properties) {
        // Registers the same listener once for each named property.
        for (String property : properties) {
            this.addPropertyChangeListener(listener, property);
        }
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener, String property) {
        // The listener receives only events fired under the given name.
        this.propertyChangeSupport.addPropertyChangeListener(property, listener);
    }
    
    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        this.propertyChangeSupport.addPropertyChangeListener(listener);
    }
    
    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener, List<String> properties) {
        for (String property : properties) {
            this.removePropertyChangeListener(listener, property);
        }
    }
    
    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener, String property) {
        this.propertyChangeSupport.removePropertyChangeListener(property, listener);
    }
    
    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        this.propertyChangeSupport.removePropertyChangeListener(listener);
    }
    
    /**
     * Walks the array returned by the support object and removes each entry, leaving the object
     * with no general listeners.
     */
    @Override
    public void shutdown() {
        // Remove all PropertyChangeListeners
        PropertyChangeListener[] listeners = this.propertyChangeSupport.getPropertyChangeListeners();
        for (PropertyChangeListener listener : listeners) {
            this.propertyChangeSupport.removePropertyChangeListener(listener);
        }
    }
    
    /**
     * This method sets the visibility state and notifies listeners if the
     * state has changed.
     *
     * @param visible whether or not the MapObject should be visible
     */
    @Override
    public void setVisible(boolean visible) {
        if (this.visible != visible) {
            boolean oldValue = this.visible;
            this.visible = visible;
            this.propertyChangeSupport.firePropertyChange("Visibility", oldValue, visible);
        }
    }

	@Override
	public boolean setLocation(ILocation location, long time, boolean manualLocation) {
		// A direct call is treated as a local update.
		return internalSetLocation(location, time, manualLocation, true);
	}
	
	@Override
	public boolean setLocationFromRemote(IRaptorDataMessage rdm) {
		// Locality, manual flag and time all come from the message, so remote data is accepted
		// only when it is the newest.
		return internalSetLocation(rdm.getLocation(), rdm.getRelevantTime(), rdm.isManuallyGeneratedLocation(), rdm.isLocalMessage());
	}


    @Override
    public void setName(String name) {
        // Unlike infoText and description, where null is silently ignored, a null name is rejected
        // outright.
        if (name == null) {
            throw new IllegalArgumentException("name must not be null");
        }
        
        if (this.name == null || !this.name.equals(name)) {
            String oldValue = this.name;
            this.name = name;
            this.propertyChangeSupport.firePropertyChange("Name", oldValue, name);
        }
    }

    
    @Override
    public void setInfoText(String text) {
        // A null text is ignored and fires nothing.
        if (text != null && (this.infoText == null || !this.infoText.equals(text))) {   
            String oldValue = this.infoText;
            this.infoText = text;
            this.propertyChangeSupport.firePropertyChange("Info Text", oldValue, text);
        }
    }
    
    @Override
    public void setDescription(String description) {
        if (description != null) {
            // Trimming happens before the comparison, so a 300-character description whose first
            // 255 characters equal the current value fires no event.
            if (description.length() > 255) {
                logger.warn("Description length cannot exceed 255 characters.  Description will " +
                            "be trimmed to 255 characters.");
                description = description.substring(0, 255);
            }
            
            if (this.description == null || !this.description.equals(description)) {
                String oldValue = this.description;
                this.description = description;
                this.propertyChangeSupport.firePropertyChange("Description", oldValue, description);
            }
        }
    }
    
    @Override
    public Bitmap getIconImage() {
        return iconImage;
    }
    
    /**
     * The four standard sizes are scaled once and cached until the main icon changes; any other
     * size is scaled again on every call. The result is square, size by size, scaled without
     * filtering.
     */
    @Override
    public Bitmap getSizedIcon(int size) {
        Bitmap map;
        if (size == ImageUtils.SMALL_ICON_SIZE) {
            if (smallIconImage == null) {
                smallIconImage = Bitmap.createScaledBitmap(iconImage, size, size, false);
            }
            
            map = smallIconImage;
        } else if (size == ImageUtils.MEDIUM_ICON_SIZE) {
            if (mediumIconImage == null) {
                mediumIconImage = Bitmap.createScaledBitmap(iconImage, size, size, false);
            }
            
            map = mediumIconImage;
        } else if (size == ImageUtils.DEFAULT_ICON_SIZE) {
            if (defaultIconImage == null) {
                defaultIconImage = Bitmap.createScaledBitmap(iconImage, size, size, false);
            }
            
            map = defaultIconImage;
        } else if (size == ImageUtils.LARGE_ICON_SIZE) {
            if (largeIconImage == null) {
                largeIconImage = Bitmap.createScaledBitmap(iconImage, size, size, false);
            }
            
            map = largeIconImage;
        } else {
            map = Bitmap.createScaledBitmap(iconImage, size, size, false);
        }
        
        return map;
    }
    
    /**
     * A change is detected by the URI string alone, so passing the same string with a different
     * bitmap leaves the icon unchanged.
     */
    @Override
    public void setIconImage(String imageURIString, Bitmap image) {
        if (logger.isDebugEnabled() && imageURI != null) {
            logger.debug("Received new Icon Image URI: " + imageURI.toString());
        }
        
        if (this.imageURIString == null || !this.imageURIString.equals(imageURIString)) {
            // Null out all the cached sized bitmaps
            defaultIconImage = smallIconImage = mediumIconImage = largeIconImage = null;
            
            Bitmap oldValue = iconImage;
            iconImage = image;
            this.imageURIString = imageURIString;
            // imageURI is cleared so that a null image makes initializeIcons parse and load the
            // new string; a non-null image is kept as is.
            imageURI = null;
            initializeIcons();
            this.propertyChangeSupport.firePropertyChange("Icon", oldValue, iconImage);
        }
    }
    
    @Override
    public void setIconScale(double iconScale) {
        // Only values from 0.2 to 2.0 inclusive are accepted; 2.5, for example, is ignored and
        // fires no event.
        if (iconScale >= .2 && iconScale <=2.0) {
            if (iconScale != this.iconScale) {
                double oldValue = this.iconScale;
                this.iconScale = iconScale;
                this.propertyChangeSupport.firePropertyChange("Icon Scale",
                                                              oldValue,
                                                              iconScale);
            }
        }
    }
    
    @Override
    public double getIconScale() {
        return iconScale;
    }
    
    /**
     * Indicates whether the Icon should snap to the surface if it is close
     * enough.
     *
     * @param snapIconToSurface whether or not to snap the Icon to the surface
     */
    @Override
    public void setSnapIconToSurface(boolean snapIconToSurface) {
        if (this.snapIconToSurface != snapIconToSurface) {
            boolean oldValue = this.snapIconToSurface;
            this.snapIconToSurface = snapIconToSurface;
            this.propertyChangeSupport.firePropertyChange("Snap Icon to Surface", oldValue, snapIconToSurface);
        }
    }
    
    @Override
    public boolean isSnapIconToSurface() {
        return this.snapIconToSurface;
    }
    
    /**
     * The base class reports no support for snapping.
     */
    @Override
    public boolean supportsSnapIconToSurface() {
        return false;
    }

    @Override
    public ITrackInfo getTrackInfo() {
        return trackInfo;
    }
    
    @Override
    public String getFamily() {
        // Returns null when there is no current proxy.
        IMapEntity me = getMapentity();
        return me==null?null:me.getFamily();
    }

    @Override
    public String getType() {
    	IMapEntity me = getMapentity();
        return me==null?null:me.getType();
    }
    
    @Override
    public String getUnitID() {
        return unitID;
    }
    
    @Override
    public void setUnitID(String value) {
    	// value must not be null because its length is read directly; longer values keep only
    	// their first 255 characters.
    	if (value.length() > 255) {
            logger.warn("UnitID length cannot exceed 255 characters.  UnitID will " +
                    "be trimmed to 255 characters.");
            this.unitID = value.substring(0, 255);
        } else {
        	this.unitID = value;
        }
    	
    	// Clearing the cache makes the next getKey build the key from the current state.
    	this.uniqueKey = null;
    }
    
    /**
     * Sets the string that will be presented to users as the Type of a
     * MapObject.
     *
     * @param type the type/subtype of this MapObject
     */
    @Override
    public void setDisplayableType(String type) {
        this.displayableType = type;
    }
    
    @Override
    public String getDisplayableType() {
        return this.displayableType;
    }
    
    /**
     * @return True if the MapObject is currently visible, otherwise False.
     */
    @Override
    public boolean isVisible() {
        return this.visible;
    }

    /**
     * @return the ILocation of this MapObject
     */
    @Override
    public ILocation getLocation() {
        return location;
    }

    /**
     * @return the name of this MapObject
     */
    @Override
    public String getName() {
        // An explicit name always wins; without one and with no proxies the result is null.
        // Otherwise it is the first proxy's type and the unit ID joined by a space: type "Radio"
        // with unit "42" gives "Radio 42", no type gives "42", and neither gives "".
        String value = "";        
        if (this.name != null) {
            value = name;
        } else if (mops.size() == 0) {
            value = null;
        } else {
            Iterator<IMapObjectProxy> iterator = mops.iterator();
            IMapObjectProxy mop = iterator.next(); // Just select the first one
            
            if (mop != null && mop.getType() != null) {
                value = mop.getType();
            }
            
            if (this.getUnitID() != null) {
                value +=  (value.length() > 0 ? " " : "") + this.getUnitID();
            }
        }
        
        return value;
    }
    
    @Override
    public String getInfoText() {
        return this.infoText;
    }
    
    @Override
    public String getDescription() {
        return this.description;
    }
    
    @Override
    public void setGroupName(String name) {
        groupName = name;
    }
    
    @Override
    public void setBucketMode(BucketMode bucketMode) {
        // Performs no equality check of its own before firing.
        BucketMode oldValue = this.bucketMode;
        this.bucketMode = bucketMode;
        this.propertyChangeSupport.firePropertyChange("Bucket Mode", oldValue, bucketMode);
    }
    
    @Override
    public BucketMode getBucketMode() {
        return bucketMode;
    }
    
    @Override
    public String getGroupName() {
        // Callers get an empty string instead of null.
        return groupName != null? groupName: "";
    }
    
    @Override
    public String getKey() {
        if (uniqueKey == null) {
            // This local shadows the field, so on the uncached path only the local value is
            // returned.
            String uniqueKey = KeyUtils.getUniqueKey(this);
            if (this.getFamily() == null || this.getType() == null){
            	//Without family/type the key is returned uncached, as it may
            	//change once the mapEntity is set up.
            	return uniqueKey;
            } else {
            	this.uniqueKey = uniqueKey;
            }
        }
        
        return uniqueKey;
    }
    
    @Override
    public int getDefaultTrackColor() {
        return defaultTrackColor;
    }
    
    @Override
    public void setDefaultTrackColor(int defaultTrackColor) {
        // Fires without comparing old and new values first.
        int oldValue = this.defaultTrackColor;
        this.defaultTrackColor = defaultTrackColor;
        this.propertyChangeSupport.firePropertyChange("Default Track Color", oldValue, defaultTrackColor);
    }
    
    @Override
    public long getMostRecentCommunicationTime() {
    	return mostRecentCommunicationTime;
    }
    
    @Override
    public long getOldestCommunicationTime() {
    	return oldestCommunicationTime;
    }

    @Override
    public State getHighestState() {
        return highestState;
    }
    
    @Override
    public boolean hasHeading() {
    	return hasHeading;
    }

	@Override
	public void setHasHeading(boolean hasHeading) {
		this.hasHeading = hasHeading;
	}
	
	@Override
	public boolean hasElevation() {
		return hasElevation;
	}
	
	@Override
	public void setHasElevation(boolean hasElevation) {
		this.hasElevation = hasElevation;
	}
    
	@Override
    public IRaptorDataStructure getRaptorDataStructure(String structureType) {
    	IMapEntity me = getMapentity();
    	// Uses the current map entity without a null check, so at least one proxy must exist.
    	return me.getRaptorDataStructure(structureType);
    }
    
    @Override
    public List<IRaptorDataStructure> getRaptorDataStructures() {
        IMapEntity me = getMapentity();
        return me.getRaptorDataStructures();
    }
    
    @Override
    public IPrePersistRaptorPropertyMessage createRaptorPropertyMessage() {
        IMapEntity me = getMapentity();
        // Finds the structure that initMapObjectProxy registered under the same name, so a
        // subclass that overrides getPropertyChangeStructureName stays consistent on both sides.
        IRaptorDataStructure rds = me.getRaptorDataStructure(getPropertyChangeStructureName());
        IPrePersistRaptorPropertyMessage rpm = rds.createRaptorPropertyMessage(this.getUnitID());
        // Tags the message with the proxy chosen as current.
        rpm.setMapObjectProxy(this.getCurrentMOP());
        return rpm;
    }
    
    @Override
    public IPrePersistRaptorDataMessage createRaptorDataMessage(String structureType) {
        IMapEntity me = getMapentity();
        IRaptorDataStructure rds = me.getRaptorDataStructure(structureType);
        return rds.createRaptorDataMessage(this.getUnitID());
    }
    
    @Override
    public IPrePersistRaptorDataMessage createLocationDataMessage() {
        // The entity must already hold a structure named "_ManualLocation"; the message is flagged
        // as manual and stamped with the current time.
        IPrePersistRaptorDataMessage rdm = createRaptorDataMessage("_ManualLocation");
        rdm.setManuallyGeneratedLocation(true);
        rdm.setTime(System.currentTimeMillis());
        
        return rdm;
    }
	
	@Override
	public String toString() {
	    String descr = "";
	    if (getDescription() != null)
	    {
	    	// Long descriptions are cut to 25 characters: a 40-character text appears as the name,
	    	// then " (" plus the first 25 characters and "...)".
	    	if (getDescription().length() > 25)
	    		descr = " (" + getDescription().substring(0, 25) + "...)";
	    	else
	    		descr =  " (" + getDescription() + ")";
	    }
		return getName() + descr;
	}
	
    @Override
    public void addStructure(IRaptorDataStructure rds) {
        // A null structure is ignored; otherwise its raw structure is added to the current proxy's
        // entity.
        if (rds != null) {
            IMapEntity me = getMapentity();
            me.addStructure(rds.getStructure());
        }
    }

	@Override
	public boolean isCenteredOn() {
		// The base class has no centering support, so the CENTER_ON field sent in full-state
		// messages is always false here.
		return false;
	}

	@Override
	public void setCenteredOn(boolean centeron) {
		//No support in base MapObject
	}

	@Override
	public boolean isKeepInView() {
		return false;
	}

	@Override
	public void setKeepInView(boolean keepInView) {
		//No support in base MapObject
	}
	
	@Override
	public boolean isAllowDrag() {
	    return allowDrag;
	}
	
	@Override
	public void setAllowDrag(boolean bDragOn) {
	    // Fires only on change, under the same name that updateProperties reads.
	    if (allowDrag != bDragOn) {
	        boolean oldValue = allowDrag;
	        allowDrag = bDragOn;
	        this.propertyChangeSupport.firePropertyChange("Allow Dragging of Map Obejct", oldValue, allowDrag);
	    }
	}
	
	@Override
	public boolean isAllowDeviceToBeContainer() {
	    return allowDeviceContainment;
	}
	
	@Override
	public void setAllowDeviceToBeContainer(boolean allowContainment) {
	    // Fires only on change, under the same name used as the message field.
	    if (allowDeviceContainment != allowContainment) {
	        boolean oldValue = allowDeviceContainment;
	        allowDeviceContainment = allowContainment;
	        this.propertyChangeSupport.firePropertyChange("ALLOW_DEVICE_CONTAINMENT",
	                                                      oldValue,
	                                                      allowContainment);
	    }
	}
	
	@Override
	public void initializeIcons() {
		// Loads only when no icon is set, first from the configured URI and then from the core
		// default icon.
		if (iconImage == null) {
    		iconImage = loadMainIcon();
    		if (iconImage == null) {
    		    iconImage = CoreImageUtils.getDefaultIcon();
    		}
    	}
	}
	
	@Override
	public String getPropertyChangeStructureName() {
	    // Subclasses may return another name to register and use their own property-change
	    // structure.
	    return "BASE_PROPERTIES_CHANGED";
	}
	
	@Override
	public void updateProperties(IRaptorPropertyMessage rpm) {
	    // Each field is applied only when present, through the normal setters, so events fire only
	    // for values that actually change.
	    if (rpm.hasField("ALLOW_DEVICE_CONTAINMENT")) {
	        this.setAllowDeviceToBeContainer(rpm.getBoolean("ALLOW_DEVICE_CONTAINMENT"));
	    }
	    
	    if (rpm.hasField("Allow Dragging of Map Obejct")) {
	        this.setAllowDrag(rpm.getBoolean("Allow Dragging of Map Obejct"));
	    }
	    
	    if (rpm.hasField("CENTER_ON")) {
	        this.setCenteredOn(rpm.getBoolean("CENTER_ON"));
	    }
	    
	    if (rpm.hasField("Default Track Color")) {
	        this.setDefaultTrackColor(rpm.getInt("Default Track Color"));
	    }
	    
	    if (rpm.hasField("Description")) {
	        this.setDescription(rpm.getString("Description"));
	    }
	    
	    if (rpm.hasField("Info Text")) {
            this.setInfoText(rpm.getString("Info Text"));
        }
	    
	    if (rpm.hasField("Highest State")) {
	        String stateName = rpm.getString("Highest State");
	        try {
	            // The text must be the exact name of a State constant; an unknown name is logged
	            // and the other fields are still applied.
	            State state = State.valueOf(stateName);
	            this.setHighestState(state);
	        } catch (IllegalArgumentException e) {
	            logger.error("Unknown State name: '" + stateName + "'", e);
	        }
	    }
	    
	    if (rpm.hasField("Icon Scale")) {
	        this.setIconScale(rpm.getDouble("Icon Scale"));
	    }
	    
	    if (rpm.hasField("Location")) {
	        List<RaptorLocation> loc = EncodingUtils.decodePoints(rpm.getByteArray("Location"));
	        
	        // The encoded bytes must decode to exactly one point; zero or several points are
	        // logged and skipped.
	        if (loc.size() != 1) {
	            logger.warn("Invalid location, got " + loc.size() + " points - need exactly 1");
	        } else {
	            // Applied as a local manual location with the current time, so it is accepted
	            // whenever it differs and does not touch the communication times.
	            this.setLocation(loc.get(0), System.currentTimeMillis(), true);
	        }
	    }
	    
	    if (rpm.hasField("Name")) {
	        this.setName(rpm.getString("Name"));
	    }

        if (rpm.hasField("Security Filter Level")) {
          //Security Filter Level is not supported yet
        }
	    
	    if (rpm.hasField("Visibility")) {
	        this.setVisible(rpm.getBoolean("Visibility"));
	    }
	    
        if (rpm.hasField("MOST_RECENT_COMMUNICATION_TIME")) {
            // Both communication times are copied as they are, without events or range checks.
            this.mostRecentCommunicationTime = rpm.getLong("MOST_RECENT_COMMUNICATION_TIME");
        }
        
        if (rpm.hasField("OLDEST_RECENT_COMMUNICATION_TIME")) {
            this.oldestCommunicationTime = rpm.getLong("OLDEST_RECENT_COMMUNICATION_TIME");
        }
	}

	@Override
	public IPrePersistRaptorPropertyMessage getFullStatePropertyMessage() {
	    IPrePersistRaptorPropertyMessage rpm = createRaptorPropertyMessage();
	    // Subclasses extend the content by overriding addStateRpmFields.
	    addStateRpmFields(rpm);
	    
	    return rpm;
	}
    
    @Override
    public List<IMapObjectProxy> getMapObjectProxies() {
        // Returns the live list; changing it directly bypasses addMapObjectProxy and leaves the
        // current-proxy cache stale.
        return mops;
    }
    
    @Override
    public List<IGenericStructure> getAllDataStructures() {
    	List<IGenericStructure> structures = new ArrayList<IGenericStructure>();
    	// Collects structures from every proxy's entity, not only the current one.
    	for (IMapObjectProxy mop : mops) {
    		structures.addAll(mop.getMapEntity().getDataStructures());
    	}
        return structures;
    }
    
    @Override
	public String getOwnerID() {
		return ownerID;
	}

	@Override
	public void setOwnerID(String ownerID) {
		this.ownerID = ownerID;
	}
	
	@Override
	public void addMapObjectProxy(IMapObjectProxy mop) {
		// The property-change structure is registered before the proxy is linked in both
		// directions.
		initMapObjectProxy(mop);
	    mops.add(mop);
	    mop.setMapobject(this);	
	    
	    // Forces getCurrentMOP to choose again, because the new proxy may carry a higher version.
	    currentMOP = null;
	}
        
    @Override
    public IMapEntity getMapentity() {
        IMapObjectProxy mop = getCurrentMOP();
        return mop != null ? mop.getMapEntity() : null;
    }
    
    @Override
    public IMapObjectProxy getCurrentMOP() {
        // Picks the proxy whose entity has the highest version; on equal versions the earlier one
        // stays. With versions 1.0.0, 2.1.0 and 2.0.5 it picks 2.1.0. An empty list yields null,
        // which is not cached, so the search runs again on each call.
        if (currentMOP == null) {
            IMapObjectProxy mop = null;
            // Start with the lowest version possible
            String v = "0.0.0";
            for (IMapObjectProxy proxy : mops) {
                if (mop == null) {
                    mop = proxy;
                    v = mop.getMapEntity().getVersion();
                } else {
                    // Keep the proxy with the highest version
                    PlatformVersion vP = PlatformVersion.fromVersionString(proxy.getMapEntity().getVersion());
                    if (vP.compareTo(PlatformVersion.fromVersionString(v)) > 0) {
                        mop = proxy;
                        v = mop.getMapEntity().getVersion();
                    }
                }
            }
            
            currentMOP = mop;
        }
        
        return currentMOP;
    }
    

	@Override
	public int hashCode() {
		// Return the hashcode of the equivalent key
		return getKey().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// When both ids are set, ids decide; otherwise keys are compared, so ids 5 and 5 are equal
		// whatever their keys are.
		boolean result = false;
		if (obj instanceof MapObject){
			MapObject mo = (MapObject)obj;
			if (id != -1 && mo.id != -1){
				//if the state objects have been persisted it is very fast to simply check
				//if the id matches
				if (id == mo.id)
					result = true;
			} else {
				//if we're not sure we've been persisted, then the key should be checked to
				//see equivalency.  This computation may already be cached
				result = getKey().equals(mo.getKey());
			}
		}

		return result;
	}
	
	@Override
	public IMapObjectState getState() {
		return mapObjectState;
	}

    public boolean setState(gov.welvovel.api.persist.State state) {
        // The state object is created on first use; the result is whatever the state's own setter
        // returns.
        if (mapObjectState == null) {
            mapObjectState = new MapObjectState();
        }
        return mapObjectState.setState(state);
    }
    

	@Override
	public boolean inPlaybackMode() {
		// The base class does not support playback, so both playback methods throw.
		throw new UnsupportedOperationException("Playback is not supported.");
	}
	

	@Override
	public void setPlaybackMode(boolean playback) {
		throw new UnsupportedOperationException("Playback is not supported.");
	}
	

    @Override
    public void addOwnedMapObject(IMapObject mo) {
        // The owned object's owner becomes this object's wrapper, not this object itself.
        mo.setOwner(getOwnerObject());
    }
    
    @Override
    public MapObjectOwnerMapObject getOwnerObject() {
        return this.ownerObject;
    }

    @Override
    public MapObjectOwner getOwner() {
    	return this.owner;
    }
    
    @Override
    public void setOwner(IMapObjectOwner owner) {
    	// owner must be a MapObjectOwner or null; any other implementation throws
    	// ClassCastException.
    	this.owner = (MapObjectOwner)owner;
    }
    
    @Override
    public boolean supportsPublish() {
    	// Only objects without an owner are published.
    	return this.owner == null;
    }
    
    public void setOwnerObject(MapObjectOwnerMapObject ownerObject) {
        this.ownerObject = ownerObject;
    }
    
    public void setTrackInfo(TrackInfo trackInfo) {
        this.trackInfo = trackInfo;
    }
    
    @Override
    public void setDefaultPreferencesTab(String title) {
        this.defaultPreferencesTab = title;
    }
    
    @Override
    public String getDefaultPreferencesTab() {
        return this.defaultPreferencesTab;
    }
	
    
    /**
     * Field names match those declared in addPropertyChangeStructureFields and read by
     * updateProperties; Location is written only when set, and the security filter level is never
     * written.
     */
    protected void addStateRpmFields(IPrePersistRaptorPropertyMessage rpm) {
        rpm.setString("Name", getName());
        rpm.setBoolean("ALLOW_DEVICE_CONTAINMENT", isAllowDeviceToBeContainer());
        rpm.setBoolean("Allow Dragging of Map Obejct", isAllowDrag());
        rpm.setBoolean("CENTER_ON", isCenteredOn());
        rpm.setInt("Default Track Color", getDefaultTrackColor());
        rpm.setString("Description", getDescription());
        rpm.setString("Info Text", getInfoText());
        // highestState must be non-null at this point, since its text form is read directly.
        rpm.setString("Highest State", getHighestState().toString());
        rpm.setDouble("Icon Scale", getIconScale());
        
        rpm.setBoolean("Visibility", isVisible());
        
        ILocation location = getLocation();
        if (location != null) {
            rpm.setByteArray("Location", EncodingUtils.encodePoint(location));
        }

        rpm.setLong("MOST_RECENT_COMMUNICATION_TIME", getMostRecentCommunicationTime());
        rpm.setLong("OLDEST_RECENT_COMMUNICATION_TIME", getOldestCommunicationTime());
    }
	
	
	
	
	
	protected void initMapObjectProxy(IMapObjectProxy mop) {
		// Without family or type no structure can be built, so the proxy is added without one and
		// only a warning is logged.
		if (mop.getFamily() == null || mop.getType() == null) {
			//it is possible that we may be initialiing without a family/type yet
			//If this occurs it'll be shown in the log as a warning.
			logger.warn("null family or type during MapObject initialization: " + this.getKey());			
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("Adding PropertyChangeStructureFields to " + getKey());
			}
			String structName = getPropertyChangeStructureName();
	        // The structure is built for the proxy's own family and type at version 1.0.0 and
	        // stored in that proxy's entity.
	        DataStructureBuilder builder = new DataStructureBuilder(mop.getFamily(), mop.getType(), "1.0.0", structName);
	        addPropertyChangeStructureFields(builder);
	        
	        IRaptorDataStructure propChangeRDS = builder.build();
	        mop.getMapEntity().addStructure(propChangeRDS.getStructure());
		}
	}
	
	/**
	 * Subclasses override this to add fields; each name here must match the keys used in
	 * updateProperties and addStateRpmFields.
	 */
	protected void addPropertyChangeStructureFields(DataStructureBuilder builder) {
        builder.addBoolean("ALLOW_DEVICE_CONTAINMENT");
        builder.addBoolean("Allow Dragging of Map Obejct");
        builder.addBoolean("CENTER_ON");
        builder.addInt("Default Track Color");
        builder.addString("Description");
        builder.addString("Info Text");
        builder.addString("Highest State");
        builder.addDouble("Icon Scale");
        builder.addByteArray("Location");
        builder.addString("Name");
        builder.addString("Security Filter Level");
        builder.addBoolean("Visibility");
        builder.addLong("MOST_RECENT_COMMUNICATION_TIME");
        builder.addLong("OLDEST_RECENT_COMMUNICATION_TIME");
    }
	

    protected Bitmap loadMainIcon() {
        Bitmap iconImage = null;
        
        // A bitmap set without a URI, such as one from the plugin configuration, is reused as is.
        if (imageURI == null && this.iconImage != null) {
            iconImage = this.iconImage;
        } else {
            // An imageURIString may be set without an imageURI; create the
            //  imageURI from it now.
            if (imageURI == null && imageURIString != null) {
                try {
                    // A malformed string is logged and leaves imageURI null, which leads to the
                    // default icon below.
                    imageURI = new URI(imageURIString);
                } catch (URISyntaxException e) {
                    logger.error("Error", e);
                }
            }
            
            try {
                // Only the file scheme is decoded; a URI with no scheme makes getScheme return
                // null, and the resulting exception is caught and falls back to the default icon.
                if (imageURI != null && imageURI.getScheme().equalsIgnoreCase("file")) {
                    File iconFile = new File(imageURI);
                    // BitmapFactory returns null for an unreadable file, and initializeIcons then
                    // falls back to the core default icon.
                    iconImage = BitmapFactory.decodeFile(iconFile.getAbsolutePath());
                } else {
                    logger.error("The following URI scheme is not presently supported: " +
                                 (imageURI == null ? imageURIString : imageURI));
                    iconImage = ImageUtils.getDefaultIcon();
                }
            } catch (Exception e) {
                logger.error("Couldn't find the icon specified by imageURIString " +
                             "(" + (imageURI == null ? imageURIString : imageURI) + "). " +
                             	"Using the default icon.", e);
                iconImage = ImageUtils.getDefaultIcon();
            }
        }
        
        return iconImage;
    }
	
	protected boolean internalSetLocation(ILocation location, long time, boolean manualLocation, boolean local) {
		if (location != null) {
		    
		    //set values of the oldest and most recent communication time
	        if (!manualLocation || !local) {
	        	// Manual local positions leave both times alone; every other position widens the
	        	// range, and -1 always gets replaced by the first time seen.
	        	oldestCommunicationTime = 
	        		time < oldestCommunicationTime || oldestCommunicationTime == -1? time : oldestCommunicationTime;
	        	mostRecentCommunicationTime = 
	        		time >= mostRecentCommunicationTime || mostRecentCommunicationTime == -1? time : mostRecentCommunicationTime;
	        }
			// After the update above this is true when time is at least the previous newest time:
			// with the newest at 1000, a remote fix at 1200 is accepted and one at 900 is
			// rejected.
			boolean isRecent = time >= mostRecentCommunicationTime ? true : false;
			
			//a local location is accepted if it is manual or the newest;
			//a remote location is accepted only if it is the newest.
            if ((local && (manualLocation || isRecent)) || (!local && isRecent)) {
       			//if we're receiving the same location multiple times, don't waste time updating it
       			if (!location.equals(this.location) && location instanceof RaptorLocation) {
                    ILocation oldValue = this.location;
                    this.location = (RaptorLocation)location;
                    this.propertyChangeSupport.firePropertyChange("Location", oldValue, location);
       				
                    return true;
                }
			}
		} 
		
		return false;
	}
	
	   /**
     * This is a common initialization method, which is called from the
     * constructors.
     *
     * @param mop an IMapObjectProxy with which to initialize this MapObject
     * @param location the initial location; only used if it is a RaptorLocation
     * @param mapObjectPluginConfiguration the config for this new MapObject.  This
     *        can be null.
     */
    private void init(IMapObjectProxy mop, ILocation location,
                      IMapObjectPluginConfiguration mapObjectPluginConfiguration) {
        //Add the MapObjectProxy, and tell the MapObjectProxy who its IMapObject is
        mops.add(mop);
        // Links the proxy back to this object before any lookup goes through it.
        mop.setMapobject(this);
     
        // The proxy must be a MapObjectProxy, or the cast throws; its temporary owner becomes this
        // object's owner.
        IMapObjectOwner moo = ((MapObjectProxy)mop).getTempOwner();
        setOwner(moo);
        
        ownerObject = new MapObjectOwnerMapObject(this);
        // A location of any other type is ignored, leaving the location null.
        if (location instanceof RaptorLocation) {
        	this.location = (RaptorLocation)location;
        }
        
        displayableType = mop.getType();
        
        // A configuration may supply the group and an initial image, which initializeIcons then
        // keeps.
        if (mapObjectPluginConfiguration != null) {
            groupName = mapObjectPluginConfiguration.getMapObjectGroup();
            iconImage = mapObjectPluginConfiguration.getImage();
        }
        
        if (groupName != null && groupName.equalsIgnoreCase("Devices")) {
            allowDeviceContainment = false;
        }
        
        //Populate the default track color for this MapObject
        defaultTrackColor = getRandomColor();
        
        // The proxy's name may be null, in which case getName builds one from type and unit ID.
        name = mop.getName();
        
        // Set up the TrackInfo
        trackInfo = new TrackInfo();

        initializeIcons();
    }
    
    private void initStructures(Collection<IRaptorDataStructure> structures) {
        // A null collection simply adds nothing.
        if (structures != null) {
            for (IRaptorDataStructure structure : structures) {
                addStructure(structure);
            }
        }
    }
    
	public void setLocationFromPersistence(RaptorLocation location) {
		// Restores stored state directly, with no events and no changes to the communication
		// times; location must not be null because its elevation flag is read.
		this.location = location;
		this.hasElevation = location.hasElevation();
	}
}
