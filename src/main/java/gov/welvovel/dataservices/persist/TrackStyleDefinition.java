/*
 * Holds one track style definition: an identity triple of family, type and unique key, the
 * settings for drawing the track as a shape or glyph, and a set of key/value metadata pairs. One
 * object is stored through JPA, filled from XML by the Simple framework (which then calls
 * commitXML), and passed between Android components as a Parcelable through CREATOR and
 * writeToParcel. Most style fields are nullable wrappers where null means "not defined": the
 * getter then returns a fallback, hasDefined* tests for null, and clearDefined* resets to null.
 * Setters and clear methods report changes through one shared PropertyChangeSupport, to which the
 * add/remove listener methods attach listeners.
 */
package gov.welvovel.dataservices.persist;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.tracks.ISize;
import gov.welvovel.api.tracks.ISmartTrackMetadataPair;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.commons.utils.ParcelHelper;
import gov.welvovel.platform.schema.trackstyle.ScopeType;
import gov.welvovel.platform.schema.trackstyle.SizeConverter;
import gov.welvovel.platform.schema.utils.BooleanConverter;
import gov.welvovel.platform.schema.utils.MetadataType;
import gov.welvovel.platform.tracks.BucketMode;
import gov.welvovel.platform.tracks.Groupability;
import gov.welvovel.platform.tracks.TrackShape;
import gov.welvovel.platform.tracks.VerticalAlignment;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Transient;

import org.apache.log4j.Logger;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

/**
 * One class serves as JPA entity, Simple XML root and Parcelable, so each field may be handled by
 * some of these and not others: scopeType and metadataFromXML are XML-only, and glyphResource is
 * skipped by XML but carried in the parcel.
 */
@javax.persistence.Entity()
@javax.persistence.Table(name = "TrackStyleDefinition")
@Root(name = "TrackStyleDefinition")
public class TrackStyleDefinition implements ITrackStyleDefinition,
		Parcelable
{
	/**
	 * Used only by commitXML, to record metadata entries that addMetadata rejected.
	 */
	private static final Logger	logger		= Logger
														.getLogger(TrackStyleDefinition.class);
	
	/*
	 * Required for Parcelable interface
	 */
	public final static Parcelable.Creator<TrackStyleDefinition>	CREATOR	= new ACreator<TrackStyleDefinition>()
																					{
																						// Gives Parcel an array of the right runtime type
																						// when it reads arrays of this class.
																						@Override
																						public TrackStyleDefinition[] newArray(
								int size)
																						{
																							return new TrackStyleDefinition[size];
																						}
																						
																						@Override
																						public TrackStyleDefinition createFromParcel(
								Parcel source)
																						{
																							// Delegates to the private parcel constructor, which
																							// reads the fields in exactly the order
																							// writeToParcel wrote them.
																							return new TrackStyleDefinition(
									source);
																						}
																					};
	
	/*
	 * Persistence identity and metadata
	 */
	@GeneratedValue(strategy = GenerationType.IDENTITY) @Id private int id = -1;
	
	/**
	 * Owned pairs mapped by their trackStyleDefinition field; cascade ALL persists and removes
	 * them with this definition, and EAGER loads them with it. The set is final and code here only
	 * adds to it, and HashSet decides duplicates by the pair class's equals and hashCode.
	 */
	@javax.persistence.OneToMany(
		targetEntity = TrackStyleDefinitionMetadataPair.class,
		fetch = javax.persistence.FetchType.EAGER,
		mappedBy = "trackStyleDefinition",
		cascade = javax.persistence.CascadeType.ALL)
	private final Set<TrackStyleDefinitionMetadataPair>	metadata	= new HashSet<TrackStyleDefinitionMetadataPair>();
	
	/*
	 * Regular fields
	 */
	@org.simpleframework.xml.Element(
		name = "Family")
	private String family;
	
	/**
	 * Family, Type, UniqueKey, DisplayName and Visible leave required at its default of true, so
	 * Simple expects those elements in the XML; the elements marked required = false may be absent
	 * and their fields then stay null.
	 */
	@org.simpleframework.xml.Element(
		name = "Type")
	private String type;
	
	// must be unique
	@org.simpleframework.xml.Element(
		name = "UniqueKey")
	@javax.persistence.Column(
		unique = true)
	private String uniqueKey;
	
	/**
	 * May be null after XML or parcel input even though setDisplayName rejects null.
	 */
	@org.simpleframework.xml.Element(
		name = "DisplayName")
	private String displayName;
	
	// if true, show this track
	@org.simpleframework.xml.Element(
		name = "Visible")
	@Convert(BooleanConverter.class)
	private Boolean visible;
	
	// shape if definition defines track to be drawn using shape; otherwise
	// null value
	@org.simpleframework.xml.Element(
		name = "Shape",
		required = false)
	@Path("TrackShape")
	private TrackShape trackShape;
	
	// Color to draw shape if TrackStyle defines the track to be drawn using a
	// shape and will use a single constant color
	// value for entire shape (otherwise null value)
	@org.simpleframework.xml.Element(
		name = "Color",
		required = false)
	@Path("TrackShape")
	private Integer trackShapeConstantColor;
	
	// (0.0 - 1.0) level of transparency for the shape if TrackStyle defines the
	// track to be drawn using a shape and will use
	// a single constant opacity value for entire shape (otherwise null value)
	@org.simpleframework.xml.Element(
		name = "Opacity",
		required = false)
	@Path("TrackShape")
	private Float trackShapeConstantOpacity;
	
	// (1-10) size of the shape if TrackStyle defines the track to be drawn
	// using a shape and will use a single constant size
	// value for entire shape (otherwise null value)
	@org.simpleframework.xml.Element(
		name = "Size",
		required = false)
	@Path("TrackShape")
	@Convert(SizeConverter.class)
	private Integer trackShapeConstantSize;
	
	// true => track shape should rotate w/ track heading (has no effect when
	// the TrackStyle does not define the track to be drawn
	// using a shape)
	@org.simpleframework.xml.Element(
		name = "LinkToHeading",
		required = false)
	@Path("TrackShape")
	@Convert(BooleanConverter.class)
	private Boolean linkTrackShapeToHeading;
	
	/**
	 * Not read from or written to XML; only setGlyphResource, clearDefinedGlyphResource and the
	 * parcel constructor assign it.
	 */
	@org.simpleframework.xml.Transient private Bitmap	glyphResource;
	
	/**
	 * Path nests this under a Glyph element, which keeps the glyph's Opacity, Size and
	 * LinkToHeading apart from the same-named elements under TrackShape.
	 */
	@org.simpleframework.xml.Element(
		name = "VerticalAlignment",
		required = false)
	@Path("Glyph")
	private VerticalAlignment glyphVerticalAlignment;
	
	/**
	 * Any double is accepted, including negatives; getGlyphVerticalOffset falls back to 0.0 when
	 * undefined.
	 */
	@org.simpleframework.xml.Element(
		name = "VerticalOffset",
		required = false)
	@Path("Glyph")
	private Double glyphVerticalOffset;
	
	/**
	 * Same element name as the track shape's LinkToHeading; only the Glyph path tells them apart.
	 */
	@org.simpleframework.xml.Element(
		name = "LinkToHeading",
		required = false)
	@Path("Glyph")
	@Convert(BooleanConverter.class)
	private Boolean linkGlyphToHeading;
	
	/**
	 * Read as false by isGlyphLinkedToTrackOpacity while null.
	 */
	@org.simpleframework.xml.Element(
		name = "LinkToTrackOpacity",
		required = false)
	@Path("Glyph")
	@Convert(BooleanConverter.class)
	private Boolean linkGlyphOpacityToTrackOpacity;
	
	/**
	 * setGlyphConstantOpacity keeps this in 0.0 through 1.0; the getter returns 1.0 when
	 * undefined.
	 */
	@org.simpleframework.xml.Element(
		name = "Opacity",
		required = false)
	@Path("Glyph")
	private Float glyphConstantOpacity;
	
	/**
	 * No Path, so this and the elements up to BucketMode sit directly under the root element.
	 */
	@org.simpleframework.xml.Element(
		name = "SnapToSurface",
		required = false)
	@Convert(BooleanConverter.class)
	private Boolean snapToSurface;
	
	/**
	 * Read as false by isFadedOverTime while null.
	 */
	@org.simpleframework.xml.Element(
		name = "FadedOverTime",
		required = false)
	@Convert(BooleanConverter.class)
	private Boolean fadedOverTimeFlag;
	
	/**
	 * setTimeThreshold rejects negatives; getTimeThreshold yields 0 when undefined, and
	 * hasTimeThreshold is true only for values above zero.
	 */
	@org.simpleframework.xml.Element(
		name = "TimeThreshold",
		required = false)
	private Long timeThreshold;
	
	/**
	 * setElevationThreshold rejects negatives; the getter returns 0.0 when undefined.
	 */
	@org.simpleframework.xml.Element(
		name = "ElevationThreshold",
		required = false)
	private Double elevationThreshold;
	
	/**
	 * Read as false by isShowingHeading while null.
	 */
	@org.simpleframework.xml.Element(
		name = "ShowHeading",
		required = false)
	@Convert(BooleanConverter.class)
	private Boolean showHeading;
	
	/**
	 * getGroupability returns Groupability.SimilarOnly while this is null.
	 */
	@org.simpleframework.xml.Element(
		name = "Groupability",
		required = false)
	private Groupability groupability;
	
	/**
	 * setBucketMode rejects null, so only clearDefinedBucketMode makes this undefined again;
	 * getBucketMode then returns BucketMode.None.
	 */
	@org.simpleframework.xml.Element(
		name = "BucketMode",
		required = false)
	private BucketMode bucketMode;
	
	/**
	 * Range limited by setGlyphConstantSize to ISize.MINIMUM through ISize.MAXIMUM; getter falls
	 * back to ISize.NORMAL.
	 */
	@org.simpleframework.xml.Element(
		name = "Size",
		required = false)
	@Path("Glyph")
	@Convert(SizeConverter.class)
	private Integer glyphConstantSize;
	
	/**
	 * Read as false by isGlyphLinkedToTrackSize while null.
	 */
	@org.simpleframework.xml.Element(
		name = "LinkToTrackSize",
		required = false)
	@Path("Glyph")
	@Convert(BooleanConverter.class)
	private Boolean linkGlyphSizeToTrackSize;
	
	/**
	 * Only filled by XML parsing and not stored by JPA; commitXML turns it into isUserDefined.
	 */
	@org.simpleframework.xml.Element(
		name = "Scope",
		required = false)
	@Transient
	private ScopeType			scopeType;
	
	/**
	 * XML-only staging holder; commitXML copies its entries into the persistent metadata set
	 * through addMetadata.
	 */
	@Transient
	@org.simpleframework.xml.Element(
		name = "Metadata",
		required = false)
	protected MetadataType		metadataFromXML;
	
	/**
	 * commitXML runs after parsing and replaces whatever the UserDefined element supplied with a
	 * value derived from Scope, so in XML input Scope is what decides this flag.
	 */
	@org.simpleframework.xml.Element(
		name = "UserDefined",
		required = false)
	@Convert(BooleanConverter.class)
	private Boolean	isUserDefined;
	
	/**
	 * Neither stored by JPA nor written to the parcel, so an instance built by CREATOR or by the
	 * persistence layer starts with no listeners.
	 */
	@Transient
	protected final PropertyChangeSupport propertyChangeSupport	= new PropertyChangeSupport(
			this);
	
	/**
	 * No-arg constructor required by SimpleFramework
	 */
	public TrackStyleDefinition()
	{
		// no-op
	}
	
	/**
	 * Rebuilds an instance from a parcel; identity and style fields are read first, metadata pairs
	 * last.
	 */
	private TrackStyleDefinition(final Parcel source)
	{
		// Wraps the parcel so nullable wrapper fields can be read with the matching writeNullable*
		// calls used in writeToParcel.
		final ParcelHelper reader = new ParcelHelper(source);
		
		// A parcel carries no field names, so each read must match the type and position of the
		// corresponding write; reordering one side alone would assign values to the wrong fields
		// or misread the stream.
		this.family = reader.readString();
		this.type = reader.readString();
		this.uniqueKey = reader.readString();
		this.displayName = reader.readNullableString();
		this.visible = reader.readNullableBoolean();
		// Enum-like types are unmarshalled with their own class loader so the parcel can find
		// their classes.
		this.trackShape = (TrackShape) reader.readNullableParcelable(TrackShape.class.getClassLoader());
		this.trackShapeConstantColor = reader.readNullableInteger();
		this.trackShapeConstantOpacity = reader.readNullableFloat();
		this.trackShapeConstantSize = reader.readNullableInteger();
		this.linkTrackShapeToHeading = reader.readNullableBoolean();
		this.glyphResource = (Bitmap)reader.readNullableParcelable(null);
		this.glyphVerticalAlignment = (VerticalAlignment) reader.readNullableParcelable(VerticalAlignment.class.getClassLoader());
		this.glyphVerticalOffset = reader.readNullableDouble();
		this.linkGlyphToHeading = reader.readNullableBoolean();
		this.linkGlyphOpacityToTrackOpacity = reader.readNullableBoolean();
		this.glyphConstantOpacity = reader.readNullableFloat();
		this.linkGlyphSizeToTrackSize = reader.readNullableBoolean();
		this.glyphConstantSize = reader.readNullableInteger();
		this.snapToSurface = reader.readNullableBoolean();
		this.fadedOverTimeFlag = reader.readNullableBoolean();
		this.timeThreshold = reader.readNullableLong();
		this.elevationThreshold = reader.readNullableDouble();
		this.showHeading = reader.readNullableBoolean();
		this.groupability = (Groupability) reader.readNullableParcelable(Groupability.class.getClassLoader());
		this.bucketMode = (BucketMode) reader.readNullableParcelable(BucketMode.class.getClassLoader());
		this.isUserDefined = reader.readNullableBoolean();
		
		// Pairs come back as an array and are added to the already empty final set; duplicates
		// collapse under the pair class's equals.
		TrackStyleDefinitionMetadataPair[] mdPairs = (TrackStyleDefinitionMetadataPair[]) reader.readParcelableArray(TrackStyleDefinitionMetadataPair.class.getClassLoader());
		this.metadata.addAll(Arrays.asList(mdPairs));
	}
	
	/**
	 * Sets only the identity triple and the user-defined flag; every style field stays null, so
	 * each getter returns its fallback until a setter runs.
	 */
	public TrackStyleDefinition(final String family, final String type,
			final String uniqueKey, boolean isUserDefined)
	{
		this.family = family;
		this.type = type;
		this.uniqueKey = uniqueKey;
		this.isUserDefined = isUserDefined;
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, final int flags)
	{
		// Same helper type as in the parcel constructor, so null markers written here are
		// understood there.
		final ParcelHelper writer = new ParcelHelper(parcel);
		
		// Family, type and uniqueKey use the non-nullable write, as the parcel constructor reads
		// them with readString.
		writer.writeString(this.family);
		writer.writeString(this.type);
		writer.writeString(this.uniqueKey);
		
		writer.writeNullableString(this.displayName);
		writer.writeNullableBoolean(this.visible);
		// Flags are forwarded to every nested Parcelable so they see the same write context.
		writer.writeNullableParcelable(this.trackShape, flags);
		writer.writeNullableInteger(this.trackShapeConstantColor);
		writer.writeNullableFloat(this.trackShapeConstantOpacity);
		writer.writeNullableInteger(this.trackShapeConstantSize);
		writer.writeNullableBoolean(this.linkTrackShapeToHeading);
		writer.writeNullableParcelable(this.glyphResource, flags);
		writer.writeNullableParcelable(this.glyphVerticalAlignment, flags);
		writer.writeNullableDouble(this.glyphVerticalOffset);
		writer.writeNullableBoolean(this.linkGlyphToHeading);
		writer.writeNullableBoolean(this.linkGlyphOpacityToTrackOpacity);
		writer.writeNullableFloat(this.glyphConstantOpacity);
		writer.writeNullableBoolean(this.linkGlyphSizeToTrackSize);
		writer.writeNullableInteger(this.glyphConstantSize);
		writer.writeNullableBoolean(this.snapToSurface);
		writer.writeNullableBoolean(this.fadedOverTimeFlag);
		writer.writeNullableLong(this.timeThreshold);
		writer.writeNullableDouble(this.elevationThreshold);
		writer.writeNullableBoolean(this.showHeading);
		writer.writeNullableParcelable(this.groupability, flags);
		writer.writeNullableParcelable(this.bucketMode, flags);
		writer.writeNullableBoolean(this.isUserDefined);
		
		// Written last, matching the constructor's final read; order follows HashSet iteration,
		// which does not matter because the pairs go back into a set.
		writer.writeParcelableArray(this.metadata.toArray(new TrackStyleDefinitionMetadataPair[metadata.size()]), flags);
	}
	
	/**
	 * Commit method called by the XML parsing library
	 */
	@org.simpleframework.xml.core.Commit()
	public void commitXML()
	{
		// Called by Simple after all elements are set. Only ScopeType.User gives true; any other
		// scope, or a missing Scope element (null), gives false.
		this.isUserDefined = (this.scopeType == ScopeType.User) ? true : false;

		// Without a Metadata element nothing is added and the set keeps whatever it already held.
		if (metadataFromXML != null)
		{
			for (Map.Entry<String, String> entry : metadataFromXML.getMetadata().entrySet())
			{
				// Each entry is added separately so one bad entry is skipped without aborting the
				// rest of the commit.
				try
				{
					this.addMetadata(entry.getKey(), entry.getValue());
				}
				catch (IllegalArgumentException e)
				{	// invalid metadata field; skip it
					// A null key or value makes addMetadata throw; the entry is logged with the
					// exception and parsing goes on.
					logger.warn("Track style metadata with key "
							+ entry.getKey() + " and value " +
							entry.getValue() +
							" skipped", e);
				}
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @throws IllegalArgumentException
	 *             if metadataKey is null
	 * @throws IllegalArgumentException
	 *             if metadataValue is null
	 * @see gov.welvovel.api.tracks.ITrackStyleDefinition#addMetadata(java.lang.String,
	 *      java.lang.String)
	 */
	@Override
	public void addMetadata(final String metadataKey,
			final String metadataValue)
	{
		// Both checks run before any pair is built, so a rejected call leaves the set untouched.
		// No property change is fired, and an existing pair with the same key is not replaced.
		if (metadataKey == null)
		{
			throw new IllegalArgumentException(
					"Parameter 'metadataKey' must not be null");
		}
		if (metadataValue == null)
		{
			throw new IllegalArgumentException(
					"Paramater 'metadataValue' must not be null");
		}
		
		// The pair keeps a reference to this definition, which the mappedBy side of the JPA
		// mapping relies on.
		final TrackStyleDefinitionMetadataPair pair = new TrackStyleDefinitionMetadataPair(
				this, metadataKey, metadataValue);
		this.metadata.add(pair);
	}
	
	@Override
	public boolean isFadedOverTime()
	{
		// Null (undefined) reads as false, so callers cannot tell "undefined" from "explicitly
		// false" without hasDefinedFadedOverTime.
		return (hasDefinedFadedOverTime()) ? this.fadedOverTimeFlag.booleanValue() : false;
	}
	
	@Override
	public long getTimeThreshold() { return (hasDefinedTimeThreshold()) ? this.timeThreshold.longValue() : 0; }
	
	@Override
	public void setTimeThreshold(final long threshold)
	{
		// Zero is allowed but still makes hasTimeThreshold report false.
		if (threshold < 0)
		{
			throw new IllegalArgumentException(
					"Parameter 'threshold' must not be less than zero");
		}
		final Long oldValue = this.timeThreshold;
		this.timeThreshold = Long.valueOf(threshold);
		
		// PropertyChangeSupport fires nothing when old and new values are equal and non-null, so
		// setting 5000 twice notifies listeners once.
		this.propertyChangeSupport.firePropertyChange("timeThreshold",
				oldValue, this.timeThreshold);
	}
	
	@Override
	public boolean hasTimeThreshold()
	{
		// Derived from the getter: undefined gives 0 and false, setTimeThreshold(0) gives false,
		// setTimeThreshold(5000) gives true.
		return getTimeThreshold() > 0;
	}
	
	@Override
	public String getDisplayName() { return this.displayName; }
	
	@Override
	public void setDisplayName(final String name)
	{
		// Null is rejected here even though XML or parcel input can leave the field null.
		if (name == null)
		{
			throw new IllegalArgumentException(
					"Parameter 'displayName' must not be null");
		}
		
		final String oldValue = this.displayName;
		this.displayName = name;
		this.propertyChangeSupport.firePropertyChange("displayName", oldValue,
				this.displayName);
	}
	
	@Override
	public boolean isVisible()
	{
		// Null reads as false, so a definition that never set Visible is treated as hidden.
		return hasDefinedVisible() ? this.visible.booleanValue() : false;
	}
	
	@Override
	public VerticalAlignment getGlyphVerticalAlignment()
	{
		// Falls back to VerticalAlignment.DEFAULT while undefined.
		return hasDefinedGlyphVerticalAlignment() ? this.glyphVerticalAlignment : VerticalAlignment.DEFAULT;
	}
	
	@Override
	public double getGlyphVerticalOffset()
	{
		// Falls back to 0.0 while undefined.
		return hasDefinedGlyphVerticalOffset() ? this.glyphVerticalOffset.doubleValue() : 0.0;
	}
	
	@Override
	public double getElevationThreshold()
	{
		return hasDefinedElevationThreshold() ? this.elevationThreshold.doubleValue() : 0.0;
	}
	
	@Override
	public Groupability getGroupability()
	{
		// Falls back to Groupability.SimilarOnly while undefined.
		return hasDefinedGroupability() ? this.groupability : Groupability.SimilarOnly;
	}
	
	@Override
	public void setVisible(final boolean isVisible)
	{
		// Listeners must register for "visibility", not "visible", to hear this change.
		final Boolean oldValue = this.visible;
		this.visible = isVisible;
		this.propertyChangeSupport.firePropertyChange("visibility", oldValue,
				this.visible);
	}
	
	/**
	 * No event and no null check; because equals and hashCode use uniqueKey, changing it while the
	 * object sits in a hash-based collection leaves it under its old hash.
	 */
	public void setUniqueKey(final String key)
	{
		this.uniqueKey = key;
	}
	
	/**
	 * Passing null leaves the shape undefined like clearDefinedTrackShape, but fires only the
	 * "trackShape" event with null as the new value.
	 */
	@Override
	public void setTrackShape(final TrackShape shape)
	{
		final TrackShape oldValue = this.trackShape;
		this.trackShape = shape;
		this.propertyChangeSupport.firePropertyChange("trackShape", oldValue,
				this.trackShape);
	}
	
	@Override
	public void setSnapToSurface(final boolean snapToSurface)
	{
		// The primitive argument is boxed, so after any call hasDefinedSnapToSurface is true.
		final Boolean oldSnap = this.snapToSurface;
		this.snapToSurface = snapToSurface;
		this.propertyChangeSupport.firePropertyChange("snapToSurface",
				oldSnap, this.snapToSurface);
	}
	
	@Override
	public void setLinkTrackShapeToHeading(final boolean link)
	{
		// Event name is "trackShapeLinkedTrackHeading", which listeners must use.
		final Boolean oldValue = this.linkTrackShapeToHeading;
		this.linkTrackShapeToHeading = link;
		this.propertyChangeSupport.firePropertyChange(
				"trackShapeLinkedTrackHeading", oldValue,
				this.linkTrackShapeToHeading);
	}
	
	@Override
	public void setGlyphResource(final Bitmap resource)
	{
		// Event name is "glyphResourcePath" even though the value is a Bitmap; a null argument
		// leaves the glyph undefined.
		final Bitmap oldBitmap = this.glyphResource;
		this.glyphResource = resource;
		this.propertyChangeSupport.firePropertyChange("glyphResourcePath", oldBitmap,
				this.glyphResource);
	}
	
	@Override
	public void setGroupability(final Groupability groupability)
	{
		final Groupability oldGroupability = this.groupability;
		this.groupability = groupability;
		
		this.propertyChangeSupport.firePropertyChange("groupability",
				oldGroupability, this.groupability);
	}
	
	@Override
	public void setBucketMode(final BucketMode bucketMode)
	{
		// Undefining goes through clearDefinedBucketMode instead of a null argument.
		if (bucketMode == null)
		{
			throw new IllegalArgumentException("Parameter 'bucketMode' must not be null");
		}
		final BucketMode oldBucketMode = this.bucketMode;
		this.bucketMode = bucketMode;
		this.propertyChangeSupport.firePropertyChange("bucketMode", oldBucketMode, this.bucketMode);
	}
	
	@Override
	public BucketMode getBucketMode()
	{
		// Falls back to BucketMode.None while undefined.
		return hasDefinedBucketMode() ? this.bucketMode : BucketMode.None;
	}
	
	@Override
	public void setTrackShapeConstantOpacity(final float opacity)
	{
		// Both bounds inclusive: 0.0 and 1.0 pass, 1.01 throws.
		if (opacity < 0.0f || opacity > 1.0f)
		{
			throw new IllegalArgumentException(
					"Opacity must be in the range 0.0 through 1.0, inclusive");
		}
		final Float oldOpacity = this.trackShapeConstantOpacity;
		this.trackShapeConstantOpacity = opacity;
		this.propertyChangeSupport.firePropertyChange("trackShapeOpacity",
				oldOpacity, this.trackShapeConstantOpacity);
	}
	
	@Override
	public void setTrackShapeConstantSize(final int size)
	{
		// Bounds come from ISize and are inclusive; a rejected value leaves the old size and fires
		// nothing.
		if (size < ISize.MINIMUM || size > ISize.MAXIMUM)
		{
			throw new IllegalArgumentException(
					"Parameter 'trackShapeConstantSize' must be between 1 and 10");
		}
		
		final Integer oldSize = this.trackShapeConstantSize;
		this.trackShapeConstantSize = size;
		this.propertyChangeSupport.firePropertyChange("trackShapeSize",
				oldSize, this.trackShapeConstantSize);
	}
	
	@Override
	public boolean isGlyphLinkedToTrackSize()
	{
		// Null reads as false, matching the other link flags.
		return hasDefinedLinkGlyphSizeToTrackSize() ? this.linkGlyphSizeToTrackSize.booleanValue() : false;
	}
	
	@Override
	public boolean isGlyphLinkedToTrackOpacity()
	{
		return hasDefinedLinkGlyphOpacityToTrackOpacity() ? this.linkGlyphOpacityToTrackOpacity.booleanValue() : false;
	}
	
	@Override
	public boolean isGlyphLinkedToHeading()
	{
		return hasDefinedLinkGlyphToHeading() ? this.linkGlyphToHeading.booleanValue() : false;
	}
	
	@Override
	public void setLinkGlyphToHeading(final boolean link)
	{
		// Event name is "glyphLinkedTrackHeading".
		final Boolean oldValue = this.linkGlyphToHeading;
		this.linkGlyphToHeading = link;
		this.propertyChangeSupport.firePropertyChange(
				"glyphLinkedTrackHeading", oldValue, this.linkGlyphToHeading);
	}
	
	@Override
	public void setLinkGlyphOpacityToTrackOpacity(final boolean link)
	{
		// Event name is "glyphLinkedTrackOpacity".
		final Boolean oldValue = this.linkGlyphOpacityToTrackOpacity;
		this.linkGlyphOpacityToTrackOpacity = link;
		this.propertyChangeSupport.firePropertyChange(
				"glyphLinkedTrackOpacity", oldValue,
				this.linkGlyphOpacityToTrackOpacity);
	}
	
	@Override
	public void setLinkGlyphSizeToTrackSize(final boolean link)
	{
		final Boolean oldValue = this.linkGlyphSizeToTrackSize;
		// Event name is "glyphLinkedTrackSize".
		this.linkGlyphSizeToTrackSize = link;
		this.propertyChangeSupport.firePropertyChange(
				"glyphLinkedTrackSize", oldValue,
				this.linkGlyphSizeToTrackSize);
	}
	
	@Override
	public void setGlyphConstantSize(final int constantGlyphSize)
	{
		// The rejected value is included in the message to aid diagnosis.
		if (constantGlyphSize < ISize.MINIMUM || constantGlyphSize > ISize.MAXIMUM)
		{
			throw new IllegalArgumentException(
					"Size must be in the range 1 through 10, inclusive, got "
							+ constantGlyphSize);
		}
		final Integer oldSize = this.glyphConstantSize;
		this.glyphConstantSize = Integer.valueOf(constantGlyphSize);
		this.propertyChangeSupport.firePropertyChange("glyphConstantSize",
				oldSize, this.glyphConstantSize);
	}
	
	@Override
	public boolean isSnappedToSurface()
	{
		// Null reads as false.
		return hasDefinedSnapToSurface() ? this.snapToSurface.booleanValue() : false;
	}
	
	@Override
	public void setFadedOverTime(final boolean fadingOverTime)
	{
		final Boolean oldValue = this.fadedOverTimeFlag;
		// Boxed so hasDefinedFadedOverTime turns true even when the argument is false.
		this.fadedOverTimeFlag = Boolean.valueOf(fadingOverTime);
		this.propertyChangeSupport.firePropertyChange("fadedOverTime",
				oldValue, this.fadedOverTimeFlag);
	}
	
	@Override
	public void setShowHeading(final boolean showHeading)
	{
		final Boolean oldValue = this.showHeading;
		this.showHeading = Boolean.valueOf(showHeading);
		this.propertyChangeSupport.firePropertyChange("showHeading", oldValue, this.showHeading);
	}
	
	@Override
	public boolean isShowingHeading()
	{
		// Null reads as false.
		return hasDefinedShowHeading() ? this.showHeading.booleanValue() : false;
	}

	@Override
	public boolean hasDefinedShowHeading()
	{
		return this.showHeading != null;
	}
	
	@Override
	public TrackShape getTrackShape()
	{
		// Falls back to TrackShape.Sphere while undefined, so a definition always reports some
		// shape.
		return hasDefinedTrackShape() ? this.trackShape : TrackShape.Sphere;
	}
	
	@Override
	public boolean isTrackShapeLinkedToHeading()
	{
		return hasDefinedLinkTrackShapeToHeading() ? this.linkTrackShapeToHeading.booleanValue() : false;
	}
	
	@Override
	public int getGlyphConstantSize()
	{
		// Falls back to ISize.NORMAL while undefined.
		return hasDefinedGlyphConstantSize() ? glyphConstantSize.intValue() : ISize.NORMAL;
	}
	
	@Override
	public int getTrackShapeConstantColor()
	{
		// Falls back to 0 while undefined; use hasDefinedTrackShapeConstantColor to tell a real 0
		// from no color.
		return hasDefinedTrackShapeConstantColor() ? this.trackShapeConstantColor.intValue() : 0;
	}
	
	@Override
	public float getTrackShapeConstantOpacity()
	{
		// Falls back to 1.0 while undefined.
		return hasDefinedTrackShapeConstantOpacity() ? this.trackShapeConstantOpacity.floatValue() : 1.0f;
	}
	
	@Override
	public int getTrackShapeConstantSize()
	{
		return hasDefinedTrackShapeConstantSize() ? this.trackShapeConstantSize.intValue() : ISize.NORMAL;
	}
	
	@Override
	public Bitmap getGlyphResource()
	{
		// Null both when never set and after clearing.
		return hasDefinedGlyphResource() ? this.glyphResource : null;
	}
	
	@Override
	public float getGlyphConstantOpacity()
	{
		return hasDefinedGlyphConstantOpacity() ? this.glyphConstantOpacity.floatValue() : 1.0f;
	}
	
	@Override
	public boolean isUserDefined()
	{
		// Constructed through the no-arg constructor without XML, this is null and reads as false.
		if (this.isUserDefined == null)
		{
			return false;
		}
		return this.isUserDefined.booleanValue();
	}
	
	/**
	 * No event fires for this flag.
	 */
	public void setUserDefined(boolean userDefined)
	{
		this.isUserDefined = Boolean.valueOf(userDefined);
	}
	
	@Override
	public void setTrackShapeConstantColor(final int color)
	{
		// Assigns and fires only on change: from undefined, setting 0xFF0000 fires with old null;
		// setting 0xFF0000 again does nothing.
		if (this.trackShapeConstantColor == null
				|| this.trackShapeConstantColor.intValue() != color)
		{
			final Integer oldColor = this.trackShapeConstantColor;
			this.trackShapeConstantColor = Integer.valueOf(color);
			this.propertyChangeSupport.firePropertyChange("trackShapeColor",
					oldColor, this.trackShapeConstantColor);
		}
	}
	
	@Override
	public boolean equals(final Object o)
	{
		// Identity comparison short-circuits before any field access.
		if (this == o)
		{
			return true;
		}
		// getClass rather than instanceof, so a subclass instance never equals a plain
		// TrackStyleDefinition.
		if ((o == null) || (getClass() != o.getClass()))
		{
			return false;
		}
		
		final TrackStyleDefinition that = (TrackStyleDefinition) o;
		
		// Only family, type and uniqueKey decide equality; id, style fields and metadata are
		// ignored. These three are expected to be non-null on this instance.
		if (!this.family.equals(that.family))
		{
			return false;
		}
		if (!this.type.equals(that.type))
		{
			return false;
		}
		if (!this.uniqueKey.equals(that.uniqueKey))
		{
			return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode()
	{
		int result;
		// Same three fields as equals, keeping the two consistent; with field hashes f, t and u
		// the result is 31*(31*f + t) + u = 961f + 31t + u, in int arithmetic that may wrap.
		result = this.family.hashCode();
		result = 31 * result + this.type.hashCode();
		result = 31 * result + this.uniqueKey.hashCode();
		return result;
	}
	
	@Override
	public String toString()
	{
		// Family "A", type "B" and key "K" give "A:B:K".
		return this.family + ":" + this.type + ":" + this.uniqueKey;
	}
	
	@Override
	public int getId() { return this.id; }
	
	@Override
	public void setId(final int id)
	{
		this.id = id;
	}
	
	public void resetId()
	{
		// Restores the -1 the field starts with.
		this.setId(-1);
	}
	
	@Override
	public String getFamily() { return this.family; }
	
	/**
	 * No event; like setUniqueKey it changes equals and hashCode.
	 */
	public void setFamily(final String family)
	{
		this.family = family;
	}
	
	@Override
	public String getType() { return this.type; }
	
	public void setType(final String type)
	{
		this.type = type;
	}
	
	@Override
	public String getUniqueKey() { return this.uniqueKey; }
	
	@Override
	public List<String> getMetadataKeys()
	{
		// Builds a new list on each call, in HashSet iteration order; a key appears once per pair
		// carrying it.
		final List<String> keys = new ArrayList<String>();
		for (final ISmartTrackMetadataPair md : this.metadata)
		{
			keys.add(md.getMetadataKey());
		}
		return keys;
	}
	
	@Override
	public String getMetadataValue(final String metadataKey)
	{
		// Linear scan returning the first match in iteration order, or null when no pair has the
		// key; pairs added through addMetadata always have non-null keys, so a null argument finds
		// nothing.
		String value = null;
		for (final ISmartTrackMetadataPair md : this.metadata)
		{
			if (md.getMetadataKey().equals(metadataKey))
			{
				value = md.getMetadataValue();
				break;
			}
		}
		return value;
	}
	
	@Override
	public void setGlyphConstantOpacity(final float glyphOpacity)
	{
		// Same inclusive 0.0 through 1.0 rule as the track shape opacity.
		if (glyphOpacity < 0.0f || glyphOpacity > 1.0f)
		{
			throw new IllegalArgumentException(
					"Opacity must be in the range 0.0 through 1.0, inclusive");
		}
		final Float oldOpacity = this.glyphConstantOpacity;
		this.glyphConstantOpacity = glyphOpacity;
		this.propertyChangeSupport.firePropertyChange("glyphConstantOpacity",
				oldOpacity, this.glyphConstantOpacity);
	}
	
	@Override
	public void setGlyphVerticalAlignment(final VerticalAlignment alignment)
	{
		// Null is accepted and makes the getter fall back to VerticalAlignment.DEFAULT.
		final VerticalAlignment oldValue = this.glyphVerticalAlignment;
		this.glyphVerticalAlignment = alignment;
		this.propertyChangeSupport.firePropertyChange("glyphVerticalAlignment",
				oldValue, this.glyphVerticalAlignment);
	}
	
	@Override
	public void setGlyphVerticalOffset(final double offset)
	{
		// No range check; negative offsets are stored as given.
		final Double oldValue = this.glyphVerticalOffset;
		this.glyphVerticalOffset = Double.valueOf(offset);
		this.propertyChangeSupport.firePropertyChange("glyphVerticalOffset",
				oldValue, this.glyphVerticalOffset);
	}
	
	@Override
	public void setElevationThreshold(final double elevationThreshold)
	{
		// Zero is allowed; negatives throw before the field changes.
		if (elevationThreshold < 0.0)
		{
			throw new IllegalArgumentException("Parameter 'elevationThreshold' must be >= 0");
		}
		final Double oldValue = this.elevationThreshold;
		this.elevationThreshold = Double.valueOf(elevationThreshold);
		this.propertyChangeSupport.firePropertyChange("elevationThreshold",
				oldValue, this.elevationThreshold);
	}
	
	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener, List<String> properties)
	{
		// A null list is ignored; each named property registers the same listener separately, so a
		// null entry throws part way and leaves earlier ones registered.
		if (properties != null)
		{
			for (final String property : properties)
			{
				this.addPropertyChangeListener(listener, property);
			}
		}
	}
	
	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener,
			final String property)
	{
		// Null property names throw here, while removal just ignores them.
		if (property == null)
		{
			throw new IllegalArgumentException("Parameter 'property' must not be null");
		}
		this.propertyChangeSupport.addPropertyChangeListener(property, listener);
	}
	
	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		// The listener added here hears every property, including the "...Cleared" events.
		if (listener == null)
		{
			throw new IllegalArgumentException("Parameter 'listener' must not be null");
		}
		this.propertyChangeSupport.addPropertyChangeListener(listener);
	}
	
	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener, List<String> properties)
	{
		if (properties != null)
		{
			for (final String property : properties)
			{
				this.removePropertyChangeListener(listener, property);
			}
		}
	}
	
	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener,
			final String property)
	{
		// Tolerates a null property name by doing nothing.
		if (property != null)
		{
			this.propertyChangeSupport.removePropertyChangeListener(property, listener);
		}
	}
	
	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		// Tolerates a null listener by doing nothing.
		if (listener != null)
		{
			this.propertyChangeSupport.removePropertyChangeListener(listener);
		}
	}
	
	@Override
	public boolean hasDefinedFadedOverTime() { return this.fadedOverTimeFlag != null; }
	
	@Override
	public void clearDefinedFadedOverTime()
	{
		// Every clearDefined method follows this pattern: act only when a value is set, null the
		// field, fire "<name>Cleared", then fire "<name>" so plain property listeners also see the
		// change. Here the second event carries null rather than a fallback.
		if (this.fadedOverTimeFlag != null)
		{
			final boolean oldValue = this.fadedOverTimeFlag;
			this.fadedOverTimeFlag = null;
			this.propertyChangeSupport.firePropertyChange("fadedOverTimeCleared", oldValue, (Object)null);
			this.propertyChangeSupport.firePropertyChange("fadedOverTime", oldValue, (Object)null);
		}
	}
	
	@Override
	public boolean hasDefinedTimeThreshold() { return this.timeThreshold != null; }
	
	@Override
	public void clearDefinedTimeThreshold()
	{
		if (this.timeThreshold != null)
		{
			// The second event carries the fallback from getTimeThreshold: clearing 5000 fires
			// 5000 to 0, but clearing an explicit 0 fires nothing, because PropertyChangeSupport
			// drops equal non-null old and new values.
			final long oldValue = this.timeThreshold;
			this.timeThreshold = null;
			this.propertyChangeSupport.firePropertyChange("timeThresholdCleared", oldValue, (Object)null);
			this.propertyChangeSupport.firePropertyChange("timeThreshold", oldValue, getTimeThreshold());
		}
	}
	
	@Override
	public boolean hasDefinedLinkGlyphSizeToTrackSize() { return this.linkGlyphSizeToTrackSize != null; }
	
	@Override
	public void clearDefinedBucketMode()
	{
		if (this.bucketMode != null)
		{
			final BucketMode oldValue = this.bucketMode;
			this.bucketMode = null;
			this.propertyChangeSupport.firePropertyChange("bucketModeCleared", oldValue, (Object)null);
			// New value is BucketMode.None, so clearing an explicit None suppresses the second
			// event.
			this.propertyChangeSupport.firePropertyChange("bucketMode", oldValue, getBucketMode());
		}
	}
	
	@Override
	public boolean hasDefinedBucketMode()
	{
		return this.bucketMode != null;
	}
	
	@Override
	public void clearDefinedLinkGlyphSizeToTrackSize()
	{
		if (this.linkGlyphSizeToTrackSize != null)
		{
			// Second event carries null rather than a fallback.
			final boolean oldValue = this.linkGlyphSizeToTrackSize;
			this.linkGlyphSizeToTrackSize = null;
			this.propertyChangeSupport.firePropertyChange("glyphLinkedTrackSizeCleared", oldValue, (Object)null);
			this.propertyChangeSupport.firePropertyChange("glyphLinkedTrackSize", oldValue, (Object)null);
		}
	}
	
	@Override
	public boolean hasDefinedGlyphConstantSize() { return this.glyphConstantSize != null; }
	
	@Override
	public void clearDefinedGlyphConstantSize()
	{
		if (this.glyphConstantSize != null)
		{
			final int oldValue = this.glyphConstantSize;
			this.glyphConstantSize = null;
			this.propertyChangeSupport.firePropertyChange("glyphConstantSizeCleared", oldValue, (Object)null);
			// New value is ISize.NORMAL; clearing a size already equal to NORMAL suppresses the
			// second event.
			this.propertyChangeSupport.firePropertyChange("glyphConstantSize", oldValue, getGlyphConstantSize());
		}
	}
	
	@Override
	public boolean hasDefinedLinkGlyphOpacityToTrackOpacity() { return this.linkGlyphOpacityToTrackOpacity != null; }
	
	@Override
	public void clearDefinedLinkGlyphOpacityToTrackOpacity()
	{
		if (this.linkGlyphOpacityToTrackOpacity != null)
		{
			// Second event carries null rather than a fallback.
			final boolean oldValue = this.linkGlyphOpacityToTrackOpacity;
			this.linkGlyphOpacityToTrackOpacity = null;
			this.propertyChangeSupport.firePropertyChange("glyphLinkedTrackOpacityCleared", oldValue, (Object)null);
			this.propertyChangeSupport.firePropertyChange("glyphLinkedTrackOpacity", oldValue, (Object)null);
		}
	}
	
	@Override
	public boolean hasDefinedLinkGlyphToHeading() { return this.linkGlyphToHeading != null; }
	
	@Override
	public void clearDefinedLinkGlyphToHeading()
	{
		if (this.linkGlyphToHeading != null)
		{
			// Second event carries null rather than a fallback.
			final boolean oldValue = this.linkGlyphToHeading;
			this.linkGlyphToHeading = null;
			this.propertyChangeSupport.firePropertyChange("glyphLinkedTrackHeadingCleared", oldValue, (Object)null);
			this.propertyChangeSupport.firePropertyChange("glyphLinkedTrackHeading", oldValue, (Object)null);
		}
	}
	
	@Override
	public boolean hasDefinedSnapToSurface() { return this.snapToSurface != null; }
	
	@Override
	public void clearDefinedSnapToSurface()
	{
		if (this.snapToSurface != null)
		{
			// Second event carries null rather than a fallback.
			final boolean oldValue = this.snapToSurface;
			this.snapToSurface = null;
			this.propertyChangeSupport.firePropertyChange("snapToSurfaceCleared", oldValue, (Object)null);
			this.propertyChangeSupport.firePropertyChange("snapToSurface", oldValue, (Object)null);
		}
	}
	
	@Override
	public boolean hasDefinedTrackShape() { return this.trackShape != null; }
	
	@Override
	public void clearDefinedTrackShape()
	{
		if (this.trackShape != null)
		{
			final TrackShape oldValue = this.trackShape;
			this.trackShape = null;
			this.propertyChangeSupport.firePropertyChange("trackShapeCleared", oldValue, (Object)null);
			// New value is TrackShape.Sphere, so listeners see the shape the getter now reports.
			this.propertyChangeSupport.firePropertyChange("trackShape", oldValue, getTrackShape());
		}
	}
	
	@Override
	public boolean hasDefinedLinkTrackShapeToHeading() { return this.linkTrackShapeToHeading != null; }
	
	@Override
	public void clearDefinedLinkTrackShapeToHeading()
	{
		if (this.linkTrackShapeToHeading != null)
		{
			// Second event carries null rather than a fallback.
			final boolean oldValue = this.linkTrackShapeToHeading;
			this.linkTrackShapeToHeading = null;
			this.propertyChangeSupport.firePropertyChange("trackShapeLinkedTrackHeadingCleared", oldValue, (Object)null);
			this.propertyChangeSupport.firePropertyChange("trackShapeLinkedTrackHeading", oldValue, (Object)null);
		}
	}
	
	@Override
	public boolean hasDefinedTrackShapeConstantColor() { return this.trackShapeConstantColor != null; }
	
	@Override
	public void clearDefinedTrackShapeConstantColor()
	{
		if (this.trackShapeConstantColor != null)
		{
			final Integer oldValue = this.trackShapeConstantColor;
			this.trackShapeConstantColor = null;
			this.propertyChangeSupport.firePropertyChange("trackShapeColorCleared", oldValue, (Object)null);
			// Reports the getter's fallback of 0; clearing an explicit 0 suppresses the second
			// event.
			final Integer newValue = getTrackShapeConstantColor();
			this.propertyChangeSupport.firePropertyChange("trackShapeColor", oldValue, newValue);
		}
	}
	
	@Override
	public boolean hasDefinedTrackShapeConstantOpacity() { return this.trackShapeConstantOpacity != null; }
	
	@Override
	public void clearDefinedTrackShapeConstantOpacity()
	{
		if (this.trackShapeConstantOpacity != null)
		{
			final float oldValue = this.trackShapeConstantOpacity;
			this.trackShapeConstantOpacity = null;
			this.propertyChangeSupport.firePropertyChange("trackShapeOpacityCleared", oldValue, (Object)null);
			// New value is 1.0; clearing an opacity of exactly 1.0 suppresses the second event.
			this.propertyChangeSupport.firePropertyChange("trackShapeOpacity", oldValue, getTrackShapeConstantOpacity());
		}
	}
	
	@Override
	public boolean hasDefinedTrackShapeConstantSize() { return this.trackShapeConstantSize != null; }
	
	@Override
	public void clearDefinedTrackShapeConstantSize()
	{
		if (this.trackShapeConstantSize != null)
		{
			final int oldValue = this.trackShapeConstantSize;
			this.trackShapeConstantSize = null;
			this.propertyChangeSupport.firePropertyChange("trackShapeSizeCleared", oldValue, (Object)null);
			// New value is ISize.NORMAL.
			this.propertyChangeSupport.firePropertyChange("trackShapeSize", oldValue, getTrackShapeConstantSize());
		}
	}
	
	@Override
	public boolean hasDefinedGlyphResource() { return this.glyphResource != null; }
	
	@Override
	public void clearDefinedGlyphResource()
	{
		if (this.glyphResource != null)
		{
			final Bitmap oldValue = this.glyphResource;
			this.glyphResource = null;
			this.propertyChangeSupport.firePropertyChange("glyphResourcePathCleared", oldValue, (Object)null);
			// getGlyphResource returns null after the field is cleared, so both events carry null
			// as the new value.
			this.propertyChangeSupport.firePropertyChange("glyphResourcePath", oldValue, getGlyphResource());
		}
	}
	
	@Override
	public boolean hasDefinedGlyphConstantOpacity() { return this.glyphConstantOpacity != null; }
	
	@Override
	public void clearDefinedGlyphConstantOpacity()
	{
		if (this.glyphConstantOpacity != null)
		{
			final Float oldValue = this.glyphConstantOpacity;
			this.glyphConstantOpacity = null;
			this.propertyChangeSupport.firePropertyChange("glyphConstantOpacityCleared", oldValue, (Object)null);
			// New value is 1.0, the getter's fallback.
			this.propertyChangeSupport.firePropertyChange("glyphConstantOpacity", oldValue, getGlyphConstantOpacity());
		}
	}
	
	@Override
	public boolean hasDefinedGlyphVerticalAlignment() { return this.glyphVerticalAlignment != null; }
	
	@Override
	public void clearDefinedGlyphVerticalAlignment()
	{
		if (this.glyphVerticalAlignment != null)
		{
			final VerticalAlignment oldValue = this.glyphVerticalAlignment;
			this.glyphVerticalAlignment = null;
			this.propertyChangeSupport.firePropertyChange("glyphVerticalAlignmentCleared", oldValue, (Object)null);
			// New value is VerticalAlignment.DEFAULT.
			this.propertyChangeSupport.firePropertyChange("glyphVerticalAlignment", oldValue, getGlyphVerticalAlignment());
		}
	}
	
	@Override
	public boolean hasDefinedGlyphVerticalOffset() { return this.glyphVerticalOffset != null; }
	
	@Override
	public void clearDefinedGlyphVerticalOffset()
	{
		if (this.glyphVerticalOffset != null)
		{
			final Double oldValue = this.glyphVerticalOffset;
			this.glyphVerticalOffset = null;
			this.propertyChangeSupport.firePropertyChange("glyphVerticalOffsetCleared", oldValue, (Object)null);
			// New value is 0.0; clearing an explicit 0.0 suppresses the second event.
			this.propertyChangeSupport.firePropertyChange("glyphVerticalOffset", oldValue, getGlyphVerticalOffset());
		}
	}
	
	@Override
	public boolean hasDefinedVisible() { return this.visible != null; }
	
	@Override
	public void clearDefinedVisible()
	{
		if (this.visible != null)
		{
			final boolean oldValue = this.visible;
			this.visible = null;
			this.propertyChangeSupport.firePropertyChange("visibilityCleared", oldValue, (Object)null);
			// Uses "visibility", like setVisible, and carries null as the new value.
			this.propertyChangeSupport.firePropertyChange("visibility", oldValue, (Object)null);
		}
	}
	
	@Override
	public void clearDefinedShowHeading()
	{
		if (this.showHeading != null)
		{
			// Second event carries null rather than a fallback.
			final boolean oldValue = this.showHeading;
			this.showHeading = null;
			this.propertyChangeSupport.firePropertyChange("showHeadingCleared", oldValue, (Object)null);
			this.propertyChangeSupport.firePropertyChange("showHeading", oldValue, (Object)null);
		}
	}
	
	@Override
	public boolean hasDefinedElevationThreshold() { return this.elevationThreshold != null; }
	
	@Override
	public void clearDefinedElevationThreshold()
	{
		if (this.elevationThreshold != null)
		{
			final Double oldValue = this.elevationThreshold;
			this.elevationThreshold = null;
			this.propertyChangeSupport.firePropertyChange("elevationThresholdCleared", oldValue, (Object)null);
			// New value is 0.0, the getter's fallback.
			this.propertyChangeSupport.firePropertyChange("elevationThreshold", oldValue, getElevationThreshold());
		}
	}
	
	@Override
	public boolean hasDefinedGroupability() { return this.groupability != null; }
	
	@Override
	public void clearDefinedGroupability()
	{
		if (this.groupability != null)
		{
			final Groupability oldValue = this.groupability;
			this.groupability = null;
			this.propertyChangeSupport.firePropertyChange("groupabilityCleared", oldValue, (Object)null);
			// New value is Groupability.SimilarOnly; clearing an explicit SimilarOnly suppresses
			// the second event.
			this.propertyChangeSupport.firePropertyChange("groupability", oldValue, getGroupability());
		}
	}
}
