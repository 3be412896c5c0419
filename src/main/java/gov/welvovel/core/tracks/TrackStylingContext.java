/*
 * Resolves each track display setting (visibility, shape, color, opacity, glyph options,
 * thresholds, bucket mode, grouping) through a chain of contexts. The context's own style
 * definition answers when it defines the setting; otherwise the parent context answers; a root
 * context without a value returns a fixed default, usually with a logged warning. The static
 * factories build the chains: a map object's context wraps the object's definition over a root
 * context for the global definition, and an RDM context can wrap a further definition over the map
 * object's context. The definition, the parent context and the map object each notify a listener
 * here, which re-fires the change from this context so its own listeners see effective values.
 * Visibility and groupability are cached, so those events, and swapping the definition, must
 * invalidate the caches.
 */
package gov.welvovel.core.tracks;

import android.graphics.Bitmap;

import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IClientIconMapObject;
import gov.welvovel.api.mapobject.IIconMapObject;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.api.tracks.ITrackStylingContext;
import gov.welvovel.commons.utils.UUIDUtils;
import gov.welvovel.platform.tracks.BucketMode;
import gov.welvovel.platform.tracks.Groupability;
import gov.welvovel.platform.tracks.TrackShape;
import gov.welvovel.platform.tracks.TrackStyleDefinitionBuilder;
import gov.welvovel.platform.tracks.TrackStyleDefinitionFactory;
import gov.welvovel.platform.tracks.VerticalAlignment;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Each instance holds one definition and an optional parent. Lookups recurse one parent per level
 * until some definition defines the setting or a root context is reached.
 */
public class TrackStylingContext implements ITrackStylingContext
{
	private static final Logger logger = Logger.getLogger(TrackStylingContext.class);
		
	/**
	 * Set only for contexts built by makeTrackStylingContext. It stays null for the root global
	 * context and for RDM wrappers, and is read only as the color fallback in
	 * getTrackShapeConstantColor.
	 */
	private IMapObject mapObject = null;
	/**
	 * When true, cachedVisibleState holds the last resolved visibility, including a value
	 * inherited from the parent. Visibility events from the definition or the parent clear it, and
	 * so does setTrackStyleDefinition.
	 */
	private boolean cachedVisibleValueValid = false;
	private boolean cachedVisibleState;
	/**
	 * Same scheme as the visibility cache, used by getGroupability and cleared by "groupability"
	 * and "groupabilityCleared" events.
	 */
	private boolean cachedGroupabilityValueValid = false;
	private Groupability cachedGroupabilityState;
	/**
	 * Every event fired through this support names this context as its source, and every listener
	 * added through the public add methods is held here.
	 */
	private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	/**
	 * Replaced by setTrackStyleDefinition, which moves tsdListener along with it. Must never be
	 * null, since every getter dereferences it.
	 */
	private ITrackStyleDefinition tsd;
	/**
	 * Null only for a root context; it never changes after construction.
	 */
	private final ITrackStylingContext parent;
	/**
	 * Kept as one instance so setTrackStyleDefinition can remove exactly the listener that was
	 * added earlier; a fresh instance would not match on removal.
	 */
	private final PropertyChangeListener tsdListener = new TSDPropertyChangeListener();

	/**
	 * Builds a two-level chain for a map object: a root context over the project's global
	 * definition, and a child context over the map object's own definition with the map object
	 * attached for the color fallback. The assert checks only when assertions are enabled;
	 * otherwise a map object of another type fails with ClassCastException at the cast. Both
	 * definitions must be non-null, because the constructor registers a listener on each.
	 */
	static TrackStylingContext makeTrackStylingContext(IMapObject mapObject)
	{
		assert(mapObject instanceof IIconMapObject);
		ITrackStyleDefinition moTsd = ((IIconMapObject)mapObject).getTrackStyleDefinition();
		ITrackStyleDefinition globalTSD = Raptor.getProjectSession().getSmartTrackManager().getGlobalTrackStyleDefinition();
		TrackStylingContext tsc = new TrackStylingContext(moTsd, new TrackStylingContext(globalTSD));
		tsc.setMapObject(mapObject);

		// add property change listeners to the map object
		mapObject.addPropertyChangeListener(new ColorChangeListener(tsc), "Default Track Color");
		// The color listener relays map-object color changes as "trackShapeColor" when neither of
		// the two definitions sets a color. This style listener swaps the child context's
		// definition when the map object's style changes.
		mapObject.addPropertyChangeListener(new TSDChangeListener(tsc), "Track Style");

		return tsc;
	}
	
	/**
	 * When rdmTsd is null, returns whatever context the manager gives for the map object,
	 * unchanged. Otherwise wraps rdmTsd in a new context whose parent is that context, so RDM
	 * settings override the map object's and undefined ones fall through. The wrapper has no map
	 * object attached, so its color fallback comes only through the parent's
	 * getTrackShapeConstantColor.
	 */
	public static ITrackStylingContext makeTrackStylingContextForRDM(ITrackStyleDefinition rdmTsd,
			IMapObject mapObject)
	{
		ITrackStylingContext moTsc = Raptor.getProjectSession().getSmartTrackManager().getTrackStylingContext(mapObject);
		if (rdmTsd != null)
		{
			moTsc = new TrackStylingContext(rdmTsd, moTsc);
		}
		return moTsc;
	}
	
	/**
	 * Creates a root context with no parent; its getters fall back to fixed defaults for settings
	 * the definition leaves undefined.
	 */
	TrackStylingContext(ITrackStyleDefinition tsd)
	{
		this(tsd, null);
	}
	
	/**
	 * Registers tsdListener on the definition. When a parent exists, it also registers a new
	 * listener on the parent that receives all of the parent's events.
	 */
	private TrackStylingContext(ITrackStyleDefinition tsd, ITrackStylingContext parent)
	{
		this.tsd = tsd;
		this.parent = parent;
		tsd.addPropertyChangeListener(tsdListener);
		if (parent != null)
		{
			parent.addPropertyChangeListener(new ParentTSCPropertyChangeListener());
		}
	}
	
	/**
	 * Called only by makeTrackStylingContext, right after construction and before the map-object
	 * listeners are registered.
	 */
	private void setMapObject(IMapObject mapObject)
	{
		this.mapObject = mapObject;
	}
	
	/* (non-Javadoc)
	 * @see gov.welvovel.api.tracks.ITrackStylingContext#getParent()
	 */
	@Override
	public ITrackStylingContext getParent()
	{
		return parent;
	}
	
	/**
	 * Returns the TrackStyleDefinition for this context
	 */
	@Override
	public ITrackStyleDefinition getTrackStyleDefinition()
	{
		return tsd;
	}

	/**
	 * Sets the TrackStyleDefinition for this context
	 */
	public void setTrackStyleDefinition(ITrackStyleDefinition tsd)
	{
		// Old visibility and groupability are read before the swap, while the caches still
		// describe the old definition, so the events below can report a real before and after
		// pair.
		ITrackStyleDefinition oldValue = this.tsd;
		boolean oldVisible = isVisible();
		Groupability oldGroupability = getGroupability();
		// The listener moves to the new definition; without the removal the old definition would
		// keep re-firing through this context. The new definition must be non-null.
		oldValue.removePropertyChangeListener(tsdListener);
		this.tsd = tsd;
		tsd.addPropertyChangeListener(tsdListener);
		// The caches are dropped before the events, so isVisible() and getGroupability() in the
		// calls below resolve against the new definition and the parent.
		cachedVisibleValueValid = false;
		cachedGroupabilityValueValid = false;
		// PropertyChangeSupport fires nothing when old and new are equal and non-null. For
		// example, swapping to a definition that also resolves visible=true produces no
		// "visibility" event.
		propertyChangeSupport.firePropertyChange("trackStyleDefinition", oldValue, tsd);
		propertyChangeSupport.firePropertyChange("visibility", oldVisible, isVisible());
		propertyChangeSupport.firePropertyChange("groupability", oldGroupability, getGroupability());
	}
	
	/**
	 * Returns whether the track should be faded out over time
	 */
	@Override
	public boolean isFadedOverTime()
	{
		// Most getters resolve the same way: a value defined on this definition wins, else the
		// parent's resolved value, else the initial value with a warning on a root context.
		// Example: the global definition defines true and the map object's definition leaves it
		// undefined, so the map object's context returns true.
		boolean value = false;
		if (!tsd.hasDefinedFadedOverTime())
		{
			if (parent != null)
			{
				value = parent.isFadedOverTime();
			}
			else
			{
				logger.warn("isFadedOverTime: no value defined and no parent available!");
			}
		}
		else
		{
			value = tsd.isFadedOverTime();
		}
		
		return value;
	}
	
	/**
	 * Returns whether the track should show heading as part of it's shape
	 */
	@Override
	public boolean isShowingHeading()
	{
		// A root context whose definition leaves this undefined returns false.
		boolean value = false;
		if (!tsd.hasDefinedShowHeading())
		{
			if (parent != null)
			{
				value = parent.isShowingHeading();
			}
			else
			{
				logger.warn("isShowingHeading: no value defined and no parent available!");
			}
		}
		else
		{
			value = tsd.isShowingHeading();
		}
		
		return value;
	}
	
	/**
	 * Returns the time threshold for the track element
	 */
	@Override
	public long getTimeThreshold()
	{
		// Unlike most getters, this logs no warning. A root context without a defined threshold
		// returns 0, which hasTimeThreshold reads as no threshold.
		long value = 0;
		if (!tsd.hasDefinedTimeThreshold())
		{
			if (parent != null)
			{
				value = parent.getTimeThreshold();
			}
		}
		else
		{
			value = tsd.getTimeThreshold();
		}
		
		return value;
	}
	
	/** (non-Javadoc)
	 * @see gov.welvovel.api.tracks.ITrackStylingContext#hasTimeThreshold()
	 */
	@Override
	public boolean hasTimeThreshold()
	{
		// Any resolved value of 0 or less counts as no threshold. A definition that explicitly
		// sets 0 overrides a parent's 5000 and yields false.
		return getTimeThreshold() > 0;
	}
	
	/**
	 * Returns whether the glyph for the track should be linked to the track shape size
	 */
	@Override
	public boolean isGlyphLinkedToTrackSize()
	{
		// Resolved through the parent chain like isFadedOverTime; a root context without a value
		// returns false.
		boolean value = false;
		if (!tsd.hasDefinedLinkGlyphSizeToTrackSize())
		{
			if (parent != null)
			{
				value = parent.isGlyphLinkedToTrackSize();
			}
			else
			{
				logger.warn("isGlyphLinkedToTrackSize: no value defined and no parent available!");
			}
		}
		else
		{
			value = tsd.isGlyphLinkedToTrackSize();
		}
		
		return value;
	}
	
	/**
	 * Returns the constant size of the glyph
	 */
	@Override
	public int getGlyphConstantSize()
	{
		// The initial 5 is returned only by a root context whose definition leaves the size
		// undefined.
		int value = 5;
		if (!tsd.hasDefinedGlyphConstantSize())
		{
			if (parent != null)
			{
				value = parent.getGlyphConstantSize();
			}
			else
			{
				logger.warn("getGlyphConstantSize: no value defined and no parent available!");
			}
		}
		else
		{
			value = tsd.getGlyphConstantSize();
		}
		
		return value;
	}
	
	/**
	 * Returns whether the glyph for the track should be linked to the track shape opacity
	 */
	@Override
	public boolean isGlyphLinkedToTrackOpacity()
	{
		// Same resolution; a root context without a value returns false.
		boolean value = false;
		if (!tsd.hasDefinedLinkGlyphOpacityToTrackOpacity())
		{
			if (parent != null)
			{
				value = parent.isGlyphLinkedToTrackOpacity();
			}
			else
			{
				logger.warn("isGlyphLinkedToTrackOpacity: no value defined and no parent available!");
			}
		}
		else
		{
			value = tsd.isGlyphLinkedToTrackOpacity();
		}
		
		return value;
	}
	
	/**
	 * Returns whether the glyph for the track should be linked to the heading
	 */
	@Override
	public boolean isGlyphLinkedToHeading()
	{
		// Same resolution; a root context without a value returns false.
		boolean value = false;
		if (!tsd.hasDefinedLinkGlyphToHeading())
		{
			if (parent != null)
			{
				value = parent.isGlyphLinkedToHeading();
			}
			else
			{
				logger.warn("isGlyphLinkedToHeading: no value defined and no parent available!");
			}
		}
		else
		{
			value = tsd.isGlyphLinkedToHeading();
		}
		
		return value;
	}
	
	/**
	 * Returns whether the track snaps to the globe surface
	 */
	@Override
	public boolean isSnappedToSurface()
	{
		// Same resolution; a root context without a value returns false.
		boolean value = false;
		if (!tsd.hasDefinedSnapToSurface())
		{
			if (parent != null)
			{
				value = parent.isSnappedToSurface();
			}
			else
			{
				logger.warn("isSnappedToSurface: no value defined and no parent available!");
			}
		}
		else
		{
			value = tsd.isSnappedToSurface();
		}
		
		return value;
	}
	
	/**
	 * Returns the track shape
	 */
	@Override
	public TrackShape getTrackShape()
	{
		// A root context without a defined shape returns Sphere.
		TrackShape value = TrackShape.Sphere;
		if (!tsd.hasDefinedTrackShape())
		{
			if (parent != null)
			{
				value = parent.getTrackShape();
			}
			else
			{
				logger.warn("getTrackShape: no value defined and no parent available!");
			}
		}
		else
		{
			value = tsd.getTrackShape();
		}
		
		return value;
	}
	
	/**
	 * Returns whether the track shape should be linked to the heading
	 */
	@Override
	public boolean isTrackShapeLinkedToHeading()
	{
		// Same resolution; a root context without a value returns false.
		boolean value = false;
		if (!tsd.hasDefinedLinkTrackShapeToHeading())
		{
			if (parent != null)
			{
				value = parent.isTrackShapeLinkedToHeading();
			}
			else
			{
				logger.warn("isTrackShapeLinkedToHeading: no value defined and no parent available!");
			}
		}
		else
		{
			value = tsd.isTrackShapeLinkedToHeading();
		}
		
		return value;
	}
	
	/**
	 * Returns the constant color of the track shape
	 * Returns 0 if no value is found
	 */
	@Override
	public int getTrackShapeConstantColor()
	{
		// The fallback differs from the other getters: no warning is logged, and a missing color
		// is filled from the attached map object.
		int value = 0;
		if (!tsd.hasDefinedTrackShapeConstantColor())
		{
			if (parent != null)
			{
				value = parent.getTrackShapeConstantColor();
			}
			
			// A parent result of 0 is treated as no color. Example: neither the map object's
			// definition nor the global one defines a color, so the root returns 0 (it has no map
			// object) and this returns mapObject.getDefaultTrackColor(). A parent color explicitly
			// defined as 0 looks the same as none.
			if (value==0 && mapObject != null)
			{
				value = mapObject.getDefaultTrackColor(); 				
			}
		}
		else
		{
			// A color defined on this definition is returned even if it is 0, without consulting
			// the map object.
			value = tsd.getTrackShapeConstantColor();
		}

				
		return value;
	}
	
	/**
	 * Returns the constant opacity of the track shape
	 */
	@Override
	public float getTrackShapeConstantOpacity()
	{
		// A root context without a defined opacity returns 1.
		float value = 1;
		if (!tsd.hasDefinedTrackShapeConstantOpacity())
		{
			if (parent != null)
			{
				value = parent.getTrackShapeConstantOpacity();
			}
			else
			{
				logger.warn("getTrackShapeConstantOpacity: no value defined and no parent available!");
			}
		}
		else
		{
			value = tsd.getTrackShapeConstantOpacity();
		}
		
		return value;
	}
	
	/**
	 * Returns size of the track shape
	 */
	@Override
	public int getTrackShapeConstantSize()
	{
		// A root context without a defined size returns 5.
		int value = 5;
		if (!tsd.hasDefinedTrackShapeConstantSize())
		{
			if (parent != null)
			{
				value = parent.getTrackShapeConstantSize();
			}
			else
			{
				logger.warn("getTrackShapeConstantSize: no value defined and no parent available!");
			}
		}
		else
		{
			value = tsd.getTrackShapeConstantSize();
		}
		
		return value;
	}
	
	/** (non-Javadoc)
	 * @see gov.welvovel.api.tracks.ITrackStylingContext#getGlyphResource()
	 */
	@Override
	public Bitmap getGlyphResource()
	{
		// No warning is logged. A root context without a defined resource returns null, so callers
		// must handle a missing bitmap.
		Bitmap value = null;
		if (!tsd.hasDefinedGlyphResource())
		{
			if (parent != null)
			{
				value = parent.getGlyphResource();
			}
		}
		else
		{
			value = tsd.getGlyphResource();
		}
		
		return value;
	}
	
	/** (non-Javadoc)
	 * @see gov.welvovel.api.tracks.ITrackStylingContext#getGlyphConstantOpacity()
	 */
	@Override
	public float getGlyphConstantOpacity()
	{
		// A root context without a defined opacity returns 1.
		float value = 1;
		if (!tsd.hasDefinedGlyphConstantOpacity())
		{
			if (parent != null)
			{
				value = parent.getGlyphConstantOpacity();
			}
			else
			{
				logger.warn("getGlyphConstantOpacity: no value defined and no parent available!");
			}
		}
		else
		{
			value = tsd.getGlyphConstantOpacity();
		}
		
		return value;
	}

	/** (non-Javadoc)
	 * @see gov.welvovel.api.tracks.ITrackStylingContext#getGlyphVerticalAlignment()
	 */
	@Override
	public VerticalAlignment getGlyphVerticalAlignment()
	{
		// The variable has no initial value, so each branch assigns it; a root context without a
		// value uses VerticalAlignment.DEFAULT.
		VerticalAlignment value;
		if (!tsd.hasDefinedGlyphVerticalAlignment())
		{
			if (parent != null)
			{
				value = parent.getGlyphVerticalAlignment();
			}
			else
			{
				logger.warn("getGlyphVerticalAlignment: no value defined and no parent available!");
				value = VerticalAlignment.DEFAULT;
			}
		}
		else
		{
			value = tsd.getGlyphVerticalAlignment();
		}
		
		return value;
	}
	
	/** (non-Javadoc)
	 * @see gov.welvovel.api.tracks.ITrackStylingContext#getGlyphVerticalOffset()
	 */
	@Override
	public double getGlyphVerticalOffset()
	{
		// A root context without a defined offset returns 0.0.
		double value = 0.0;
		if (!tsd.hasDefinedGlyphVerticalOffset())
		{
			if (parent != null)
			{
				value = parent.getGlyphVerticalOffset();
			}
			else
			{
				logger.warn("getGlyphVerticalOffset: no value defined and no parent available!");
			}
		}
		else
		{
			value = tsd.getGlyphVerticalOffset();
		}
		
		return value;
	}

	/**
	 * Returns whether a track element should be visible (default is false)
	 */
	@Override
	public boolean isVisible()
	{
		// The result is cached, including a value inherited from the parent, until a
		// "visibility"/"visibilityCleared" event from the definition or the parent, or a change of
		// definition, drops the cache.
		boolean value;
		if (cachedVisibleValueValid)
		{
			value = cachedVisibleState;
		}
		else
		{
			value = false;
			if (!tsd.hasDefinedVisible())
			{
				if (parent != null)
				{
					// The parent's answer goes into this context's cache. A later parent change
					// must therefore arrive as an event, which ParentTSCPropertyChangeListener
					// turns into invalidation.
					value = parent.isVisible();
				}
				else
				{
					logger.warn("isVisible: no value defined and no parent available!");
				}
			}
			else
			{
				value = tsd.isVisible();
			}
			cachedVisibleState = value;
			cachedVisibleValueValid = true;
		}
		
		return value;
	}
	
	@Override
	public double getElevationThreshold()
	{
		// A root context without a defined threshold returns 0 and logs a warning.
		double value = 0;
		if (!tsd.hasDefinedElevationThreshold())
		{
			if (parent != null)
			{
				value = parent.getElevationThreshold();
			}
			else
			{
				logger.warn("getElevationThreashold: no value defined and no parent available!");
			}
		}
		else
		{
			value = tsd.getElevationThreshold();
		}
		
		return value;
	}
	
	@Override
	public BucketMode getBucketMode()
	{
		// A root context without a defined mode returns BucketMode.None.
		BucketMode value = BucketMode.None;
		if (!tsd.hasDefinedBucketMode())
		{
			if (parent != null)
			{
				value = parent.getBucketMode();
			}
			else
			{
				logger.warn("getBucketMode: no value defined and no parent available!");
			}
		}
		else
		{
			value = tsd.getBucketMode();
		}
		
		return value;
	}
	
	@Override
	public Groupability getGroupability()
	{
		Groupability value;
		// Cached like isVisible. The cache is dropped on "groupability" and "groupabilityCleared"
		// from the definition, on the same events from the parent when this definition leaves
		// groupability undefined, and on a definition swap.
		if (cachedGroupabilityValueValid)
		{
			value = cachedGroupabilityState;
		}
		else
		{
			// A root context without a defined value returns SimilarOnly.
			value = Groupability.SimilarOnly;
			if (!tsd.hasDefinedGroupability())
			{
				if (parent != null)
				{
					// The inherited value is cached here as well, so it stays until an
					// invalidating event arrives.
					value = parent.getGroupability();
				}
				else
				{
					logger.warn("getGroupability: no value defined and no parent available!");
				}
			}
			else
			{
				value = tsd.getGroupability();
			}
			cachedGroupabilityState = value;
			cachedGroupabilityValueValid = true;
		}
		
		return value;
	}
	
	/**
	 * Add a property listener, which is registered for several properties.
	 * @param listener a not null listener instance
	 * @param properties a list of not null properties to listen for
	 * @throws IllegalArgumentException if the listener or one of the properties is null 
	 */
	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener, List<String> properties)
	{
		// A null list is silently ignored. A null entry throws from the single-property overload
		// after the earlier entries are already registered.
		if (listener == null)
		{
			throw new IllegalArgumentException("Parameter 'listener' must not be null");
		}
		if (properties != null)
		{
			for (String property : properties)
			{
				addPropertyChangeListener(listener, property);
			}
		}
	}
	
	/**
	 * Add a property listener, which is only registered on a particular property.
	 * @param listener a not null listener instance
	 * @param property a not null property to listen for
	 * @throws IllegalArgumentException if a parameter is null 
	 */
	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener, String property)
	{
		if (listener == null)
		{
			throw new IllegalArgumentException("Parameter 'listener' must not be null");
		}
		if (property == null)
		{
			throw new IllegalArgumentException("Parameter 'property' must not be null");
		}
		// Such a listener only gets events fired with exactly this name. The parent's "xCleared"
		// events reach it under the plain name "x", while this context's own definition's
		// "xCleared" events keep their suffixed name.
		propertyChangeSupport.addPropertyChangeListener(property, listener);
	}
	
	/**
	 * Add a property listener, which is registered on every property. Use wisely.
	 * @param listener a not null listener instance
	 * @throws IllegalArgumentException if a parameter is null 
	 */
	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		if (listener == null)
		{
			throw new IllegalArgumentException("Parameter 'listener' must not be null");
		}
		
		// Catches every event, including "trackStyleDefinition" and the suffixed "...Cleared"
		// names forwarded from the definition.
		propertyChangeSupport.addPropertyChangeListener(listener);
	}
	
	/**
	 * Removes a property listener from a set of properties
	 * @param listener a not null listener instance
	 * @param properties a list of not null properties to stop listening for
	 */
	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener, List<String> properties)
	{
		// The listener is not null-checked here, and a null list removes nothing.
		if (properties != null)
		{
			for (String property : properties)
			{
				removePropertyChangeListener(listener, property);
			}
		}
	}
	
	/**
	 * Removes a property listener from a particular property.
	 * @param listener a not null listener instance
	 * @param property a not null property to stop listening for
	 */
	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener, String property)
	{
		// Arguments are passed to PropertyChangeSupport without checks; it takes no action for a
		// null listener.
		propertyChangeSupport.removePropertyChangeListener(property, listener);
	}
	
	/**
	 * Removes a property listener from all properties
	 * @param listener a not null listener instance
	 */
	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		// Removes only a registration made for all properties; per-property registrations of the
		// same listener remain.
		propertyChangeSupport.removePropertyChangeListener(listener);
	}
	

	
	/**
	 * Relays the map object's default color change as this context's "trackShapeColor" only when
	 * the color would really come from the map object. That is when neither the context's
	 * definition nor its parent's definition defines a color. Only the immediate parent's
	 * definition is checked, and getParent() must be non-null, as it is for contexts built by
	 * makeTrackStylingContext.
	 */
	private static class ColorChangeListener implements PropertyChangeListener
	{
		private final TrackStylingContext tsc;
		
		public ColorChangeListener(TrackStylingContext tsc)
		{
			this.tsc = tsc;
		}
		
		@Override
		public void propertyChange(PropertyChangeEvent evt)
		{
			// The listener is registered for this one name; any other name is logged as an error
			// and dropped.
			if (evt.getPropertyName().equals("Default Track Color"))
			{
				boolean hasColor = tsc.tsd.hasDefinedTrackShapeConstantColor();
				boolean parentHasColor = tsc.getParent().getTrackStyleDefinition().hasDefinedTrackShapeConstantColor();
		
				if (!hasColor && !parentHasColor)
				{
					// Fired through the context's own support, so the context is the source. The
					// map object's old and new colors pass through unchanged, and equal colors
					// fire nothing.
					tsc.propertyChangeSupport.firePropertyChange("trackShapeColor", evt.getOldValue(), evt.getNewValue());
				}
			}
			else
			{
				logger.error("Unhandled property change: " + evt.getPropertyName());
			}
		}
	}
	
	/**
	 * Keeps the map object's context pointed at whichever definition the map object currently
	 * carries.
	 */
	private static class TSDChangeListener implements PropertyChangeListener
	{
		private TrackStylingContext tsc;
		
		public TSDChangeListener(TrackStylingContext tsc)
		{
			this.tsc = tsc;
		}
		
		@Override
		public void propertyChange(PropertyChangeEvent evt)
		{
			if (logger.isDebugEnabled())
			{
				logger.debug("Handle TSD change on MO: " + evt.getSource());
			}
			if (evt.getPropertyName().equals("Track Style"))
			{
				// The cast expects the map object to send only an ITrackStyleDefinition or null
				// for this name.
				ITrackStyleDefinition newTsd = (ITrackStyleDefinition)evt.getNewValue();
				// When the map object drops its definition, a new one is built, so the context
				// never holds null. The builder gets the object's family and type, a freshly
				// generated type-1 UUID string and a display name built from the object's string
				// form. The source must be an IClientIconMapObject or the cast throws.
				if (newTsd == null)
				{
					IClientIconMapObject mo = (IClientIconMapObject)evt.getSource();
					String moFamily = mo.getFamily();
					String moType = mo.getType();
					newTsd = new TrackStyleDefinitionBuilder(moFamily, moType, UUIDUtils.generateType1UUID().toString(), true, new TrackStyleDefinitionFactory())
						.setDisplayName("TSD for " + mo)
						.build();
				}
				
				// setTrackStyleDefinition rebinds tsdListener and fires trackStyleDefinition,
				// visibility and groupability events where the values changed.
				tsc.setTrackStyleDefinition(newTsd);
			}
			else
			{
				logger.warn("Unhandled property change on MapObject: " + evt.getPropertyName());
			}
		}
	}
	
	/**
	 * Re-fires each event from the current definition as an event of this context. For the boolean
	 * settings named below, the new value is replaced by the getter's resolved value, which reads
	 * the definition first. Other names, including all "...Cleared" names, keep their raw name and
	 * values.
	 */
	private class TSDPropertyChangeListener implements PropertyChangeListener
	{
		@Override
		public void propertyChange(PropertyChangeEvent evt) 
		{
			String propertyName = evt.getPropertyName();
			Object newValue = evt.getNewValue();
			if (propertyName.equals("fadedOverTime"))
			{
				// If the definition now leaves the value undefined, the getter supplies the
				// parent's value instead of the raw one.
				newValue = isFadedOverTime();
			}
			else if (propertyName.equals("glyphLinkedTrackHeading"))
			{
				newValue = isGlyphLinkedToHeading();
			}
			else if (propertyName.equals("glyphLinkedTrackOpacity"))
			{
				newValue = isGlyphLinkedToTrackOpacity();
			}
			else if (propertyName.equals("glyphLinkedTrackSize"))
			{
				newValue = isGlyphLinkedToTrackSize();
			}
			else if (propertyName.equals("groupability"))
			{
				// The groupability cache is dropped, but the definition's raw new value is
				// forwarded; visibility, by contrast, is recomputed.
				cachedGroupabilityValueValid = false;
			}
			else if (propertyName.equals("showHeading"))
			{
				newValue = isShowingHeading();
			}
			else if (propertyName.equals("snapToSurface"))
			{
				newValue = isSnappedToSurface();
			}
			else if (propertyName.equals("trackShapeLinkedTrackHeading"))
			{
				newValue = isTrackShapeLinkedToHeading();
			}
			else if (propertyName.equals("visibility"))
			{
				// The cache must be dropped before isVisible(), or the recomputed value would be
				// the stale cached one.
				cachedVisibleValueValid = false;
				newValue = isVisible();
			}
			else if (propertyName.equals("visibilityCleared"))
			{
				// Only the cache is reset; the event keeps its "visibilityCleared" name and raw
				// values. Child contexts resolve the effective value in their own parent listener.
				cachedVisibleValueValid = false;
			}
			else if (propertyName.equals("groupabilityCleared"))
			{
				cachedGroupabilityValueValid = false;
			}
			// Firing a prepared event still suppresses it when old and new are equal and non-null.
			// A definition change that leaves the resolved value unchanged can therefore end here.
			PropertyChangeEvent newEvt = new PropertyChangeEvent(
					TrackStylingContext.this,
					propertyName,
					evt.getOldValue(),
					newValue);
			// The copied propagation id lets listeners relate this event to the definition's
			// original one.
			newEvt.setPropagationId(evt.getPropagationId());
			propertyChangeSupport.firePropertyChange(newEvt);
		}		
	}
	
	/**
	 * Turns each event from the parent context into one from this context, but only for settings
	 * this context's definition leaves undefined; a defined value hides the parent's change. Plain
	 * names pass on the parent's old and new values. "xCleared" names fire under "x" with this
	 * context's freshly resolved value as the new value. Unlisted names such as
	 * "trackStyleDefinition" are dropped, though the parent's visibility and groupability events
	 * from a swap arrive separately. The propagation id is not carried over.
	 */
	private class ParentTSCPropertyChangeListener implements PropertyChangeListener
	{
		@Override
		public void propertyChange(PropertyChangeEvent evt)
		{
			if (evt.getPropertyName().equals("fadedOverTime"))
			{
				// Example: the global definition changes fadedOverTime from false to true and the
				// map object's definition does not define it, so the map object's context fires
				// false to true. Had it defined the value, the event would be dropped.
				if (!tsd.hasDefinedFadedOverTime())
				{
					propertyChangeSupport.firePropertyChange("fadedOverTime", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("fadedOverTimeCleared"))
			{
				if (!tsd.hasDefinedFadedOverTime())
				{
					// The parent's new value is not used for a clear; isFadedOverTime() resolves
					// the value through the chain after the clear.
					propertyChangeSupport.firePropertyChange("fadedOverTime", evt.getOldValue(), isFadedOverTime());
				}
			}
			else if (evt.getPropertyName().equals("timeThreshold"))
			{
				if (!tsd.hasDefinedTimeThreshold())
				{
					propertyChangeSupport.firePropertyChange("timeThreshold", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("timeThresholdCleared"))
			{
				if (!tsd.hasDefinedTimeThreshold())
				{
					// getTimeThreshold() may now return 0 if no definition up the chain defines a
					// threshold.
					propertyChangeSupport.firePropertyChange("timeThreshold", evt.getOldValue(), getTimeThreshold());
				}
			}
			else if (evt.getPropertyName().equals("glyphLinkedTrackSize"))
			{
				if (!tsd.hasDefinedLinkGlyphSizeToTrackSize())
				{
					propertyChangeSupport.firePropertyChange("glyphLinkedTrackSize", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("glyphLinkedTrackSizeCleared"))
			{
				if (!tsd.hasDefinedLinkGlyphSizeToTrackSize())
				{
					propertyChangeSupport.firePropertyChange("glyphLinkedTrackSize", evt.getOldValue(), isGlyphLinkedToTrackSize());
				}
			}
			else if (evt.getPropertyName().equals("glyphLinkedTrackOpacity"))
			{
				if (!tsd.hasDefinedLinkGlyphOpacityToTrackOpacity())
				{
					propertyChangeSupport.firePropertyChange("glyphLinkedTrackOpacity", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("glyphLinkedTrackOpacityCleared"))
			{
				if (!tsd.hasDefinedLinkGlyphOpacityToTrackOpacity())
				{
					propertyChangeSupport.firePropertyChange("glyphLinkedTrackOpacity", evt.getOldValue(), isGlyphLinkedToTrackOpacity());
				}
			}
			else if (evt.getPropertyName().equals("glyphLinkedTrackHeading"))
			{
				if (!tsd.hasDefinedLinkGlyphToHeading())
				{
					propertyChangeSupport.firePropertyChange("glyphLinkedTrackHeading", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("glyphLinkedTrackHeadingCleared"))
			{
				if (!tsd.hasDefinedLinkGlyphToHeading())
				{
					propertyChangeSupport.firePropertyChange("glyphLinkedTrackHeading", evt.getOldValue(), isGlyphLinkedToHeading());
				}
			}
			else if (evt.getPropertyName().equals("glyphResourcePath"))
			{
				if (!tsd.hasDefinedGlyphResource())
				{
					propertyChangeSupport.firePropertyChange("glyphResourcePath", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("glyphResourcePathCleared"))
			{
				if (!tsd.hasDefinedGlyphResource())
				{
					// getGlyphResource() may now return null if no definition up the chain defines
					// a resource.
					propertyChangeSupport.firePropertyChange("glyphResourcePath", evt.getOldValue(), getGlyphResource());
				}
			}
			else if (evt.getPropertyName().equals("glyphConstantSize"))
			{
				if (!tsd.hasDefinedGlyphConstantSize())
				{
					propertyChangeSupport.firePropertyChange("glyphConstantSize", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("glyphConstantSizeCleared"))
			{
				if (!tsd.hasDefinedGlyphConstantSize())
				{
					propertyChangeSupport.firePropertyChange("glyphConstantSize", evt.getOldValue(), getGlyphConstantSize());
				}
			}
			else if (evt.getPropertyName().equals("glyphConstantOpacity"))
			{
				if (!tsd.hasDefinedGlyphConstantOpacity())
				{
					propertyChangeSupport.firePropertyChange("glyphConstantOpacity", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("glyphConstantOpacityCleared"))
			{
				if (!tsd.hasDefinedGlyphConstantOpacity())
				{
					propertyChangeSupport.firePropertyChange("glyphConstantOpacity", evt.getOldValue(), getGlyphConstantOpacity());
				}
			}
			else if (evt.getPropertyName().equals("glyphVerticalAlignment"))
			{
				if (!tsd.hasDefinedGlyphVerticalAlignment())
				{
					propertyChangeSupport.firePropertyChange("glyphVerticalAlignment", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("glyphVerticalAlignmentCleared"))
			{
				if (!tsd.hasDefinedGlyphVerticalAlignment())
				{
					propertyChangeSupport.firePropertyChange("glyphVerticalAlignment", evt.getOldValue(), getGlyphVerticalAlignment());
				}
			}
			else if (evt.getPropertyName().equals("glyphVerticalOffset"))
			{
				if (!tsd.hasDefinedGlyphVerticalOffset())
				{
					propertyChangeSupport.firePropertyChange("glyphVerticalOffset", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("glyphVerticalOffsetCleared"))
			{
				if (!tsd.hasDefinedGlyphVerticalOffset())
				{
					propertyChangeSupport.firePropertyChange("glyphVerticalOffset", evt.getOldValue(), getGlyphVerticalOffset());
				}
			}
			else if (evt.getPropertyName().equals("snapToSurface"))
			{
				if (!tsd.hasDefinedSnapToSurface())
				{
					propertyChangeSupport.firePropertyChange("snapToSurface", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("snapToSurfaceCleared"))
			{
				if (!tsd.hasDefinedSnapToSurface())
				{
					propertyChangeSupport.firePropertyChange("snapToSurface", evt.getOldValue(), isSnappedToSurface());
				}
			}
			else if (evt.getPropertyName().equals("trackShape"))
			{
				if (!tsd.hasDefinedTrackShape())
				{
					propertyChangeSupport.firePropertyChange("trackShape", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("trackShapeCleared"))
			{
				if (!tsd.hasDefinedTrackShape())
				{
					propertyChangeSupport.firePropertyChange("trackShape", evt.getOldValue(), getTrackShape());
				}
			}
			else if (evt.getPropertyName().equals("trackShapeColor"))
			{
				if (!tsd.hasDefinedTrackShapeConstantColor())
				{
					propertyChangeSupport.firePropertyChange("trackShapeColor", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("trackShapeColorCleared"))
			{
				if (!tsd.hasDefinedTrackShapeConstantColor())
				{
					// The resolved color can be the attached map object's default color when the
					// parent now resolves to 0.
					propertyChangeSupport.firePropertyChange("trackShapeColor", evt.getOldValue(), getTrackShapeConstantColor());
				}
			}
			else if (evt.getPropertyName().equals("trackShapeOpacity"))
			{
				if (!tsd.hasDefinedTrackShapeConstantOpacity())
				{
					propertyChangeSupport.firePropertyChange("trackShapeOpacity", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("trackShapeOpacityCleared"))
			{
				if (!tsd.hasDefinedTrackShapeConstantOpacity())
				{
					propertyChangeSupport.firePropertyChange("trackShapeOpacity", evt.getOldValue(), getTrackShapeConstantOpacity());
				}
			}
			else if (evt.getPropertyName().equals("trackShapeSize"))
			{
				if (!tsd.hasDefinedTrackShapeConstantSize())
				{
					propertyChangeSupport.firePropertyChange("trackShapeSize", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("trackShapeSizeCleared"))
			{
				if (!tsd.hasDefinedTrackShapeConstantSize())
				{
					propertyChangeSupport.firePropertyChange("trackShapeSize", evt.getOldValue(), getTrackShapeConstantSize());
				}
			}
			else if (evt.getPropertyName().equals("trackShapeLinkedTrackHeading"))
			{
				if (!tsd.hasDefinedLinkTrackShapeToHeading())
				{
					propertyChangeSupport.firePropertyChange("trackShapeLinkedTrackHeading", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("trackShapeLinkedTrackHeadingCleared"))
			{
				if (!tsd.hasDefinedLinkTrackShapeToHeading())
				{
					propertyChangeSupport.firePropertyChange("trackShapeLinkedTrackHeading", evt.getOldValue(), isTrackShapeLinkedToHeading());
				}
			}
			else if (evt.getPropertyName().equals("visibility"))
			{
				if (!tsd.hasDefinedVisible())
				{
					// The cache is invalidated even though the parent's new value is forwarded
					// directly; otherwise the next isVisible() would return the inherited value
					// cached before the change.
					cachedVisibleValueValid = false;
					propertyChangeSupport.firePropertyChange("visibility", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("visibilityCleared"))
			{
				if (!tsd.hasDefinedVisible())
				{
					// The cache is dropped before isVisible(), so the new value is resolved
					// through the parent rather than read from the stale cache.
					cachedVisibleValueValid = false;
					propertyChangeSupport.firePropertyChange("visibility", evt.getOldValue(), isVisible());
				}
			}
			else if (evt.getPropertyName().equals("elevationThreshold"))
			{
				if (!tsd.hasDefinedElevationThreshold())
				{
					propertyChangeSupport.firePropertyChange("elevationThreshold", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("elevationThresholdCleared"))
			{
				if (!tsd.hasDefinedElevationThreshold())
				{
					propertyChangeSupport.firePropertyChange("elevationThreshold", evt.getOldValue(), getElevationThreshold());
				}
			}
			else if (evt.getPropertyName().equals("bucketMode"))
			{
				if (!tsd.hasDefinedBucketMode())
				{
					propertyChangeSupport.firePropertyChange("bucketMode", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("bucketModeCleared"))
			{
				if (!tsd.hasDefinedBucketMode())
				{
					propertyChangeSupport.firePropertyChange("bucketMode", evt.getOldValue(), getBucketMode());
				}
			}
			else if (evt.getPropertyName().equals("groupability"))
			{
				if (!tsd.hasDefinedGroupability())
				{
					// Same as visibility: the inherited groupability is cached, so the cache must
					// be cleared before listeners ask for the new value.
					cachedGroupabilityValueValid = false;
					propertyChangeSupport.firePropertyChange("groupability", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("groupabilityCleared"))
			{
				if (!tsd.hasDefinedGroupability())
				{
					cachedGroupabilityValueValid = false;
					propertyChangeSupport.firePropertyChange("groupability", evt.getOldValue(), getGroupability());
				}
			}
			else if (evt.getPropertyName().equals("showHeading"))
			{
				if (!tsd.hasDefinedShowHeading())
				{
					propertyChangeSupport.firePropertyChange("showHeading", evt.getOldValue(), evt.getNewValue());
				}
			}
			else if (evt.getPropertyName().equals("showHeadingCleared"))
			{
				if (!tsd.hasDefinedShowHeading())
				{
					// Like the other "Cleared" cases, the effective value comes from the parent
					// chain, or false on a context without a parent value.
					propertyChangeSupport.firePropertyChange("showHeading", evt.getOldValue(), isShowingHeading());
				}
			}
			
		}
	}

}
