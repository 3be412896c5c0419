package gov.welvovel.platform.tracks;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.tracks.ISize;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.api.tracks.ITrackStyleDefinitionFactory;
import gov.welvovel.commons.utils.ParcelHelper;
import gov.welvovel.commons.utils.UUIDUtils;
import gov.welvovel.dataservices.persist.TrackStyleDefinition;
import gov.welvovel.platform.schema.trackstyle.TrackStyleDefinitionsCollection;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.Strategy;

/**
 * Mutable builder for a track style definition. Each property has a value and a hasDefined flag
 * that records whether the value was set explicitly or should reach back to the parent definition.
 * It is Parcelable so a configured builder, with its factory, can be written to a Parcel.
 */
public class TrackStyleDefinitionBuilder implements Parcelable {
	private static final Logger logger = Logger
			.getLogger(TrackStyleDefinitionBuilder.class);
	private final ITrackStyleDefinitionFactory factory;
	private String family;
	private String type;
	private String uniqueKey;
	/**
	 * When true, properties start unmarked and only setters mark them. When false, the String
	 * constructors mark every property as defined.
	 */
	private boolean reachBackToParent;
	private boolean isUserDefined = false;

	/**
	 * Keys and values added through addMetadata are never null, and adding an existing key
	 * replaces its value.
	 */
	private Map<String, String> metadataMap = new HashMap<String, String>();

	// Generic (cross propagator) properties
	private boolean showHeading = false;
	private String displayName = "New Track Style Definition";
	private boolean visible = true;

	// Graphical (openGL) track properties
	private int trackShapeConstantColor = 0;
	private float trackShapeConstantOpacity = 1.0f;
	private int trackShapeConstantSize = ISize.NORMAL;
	private Bitmap glyphResource = null;
	private VerticalAlignment glyphAlignment = VerticalAlignment.Top;
	private double glyphVerticalOffset = 0.0;
	private int glyphConstantSize = ISize.NORMAL;
	private boolean snapToSurface = true;
	private TrackShape trackShape = TrackShape.Sphere;
	private float glyphConstantOpacity = 1.0f;
	private double elevationThreshold = 0;
	private Groupability groupability = Groupability.SimilarOnly;
	private BucketMode bucketMode = BucketMode.None;

	// State properties
	private boolean hasDefinedShowHeading = false;
	private boolean hasDefinedFadedOverTime = false;
	private boolean hasDefinedTimeThreshold = false;
	private boolean hasDefinedLinkGlyphSizeToTrackSize = false;
	private boolean hasDefinedGlyphConstantSize = false;
	private boolean hasDefinedLinkGlyphOpacityToTrackOpacity = false;
	private boolean hasDefinedLinkGlyphToHeading = false;
	private boolean hasDefinedSnapToSurface = false;
	private boolean hasDefinedTrackShape = false;
	private boolean hasDefinedLinkTrackShapeToHeading = false;
	private boolean hasDefinedTrackShapeConstantColor = false;
	private boolean hasDefinedTrackShapeConstantOpacity = false;
	private boolean hasDefinedTrackShapeConstantSize = false;
	private boolean hasDefinedGlyphResource = false;
	private boolean hasDefinedGlyphConstantOpacity = false;
	private boolean hasDefinedGlyphVerticalAlignment = false;
	private boolean hasDefinedGlyphVerticalOffset = false;
	private boolean hasDefinedElevationThreshold = false;
	private boolean hasDefinedGroupability = false;
	private boolean hasDefinedBucketMode = false;
	private boolean hasDefinedVisible = false;

	// Heading and glyph linkage properties
	private boolean linkTrackShapeToHeading;
	private boolean linkGlyphToHeading;
	private boolean linkGlyphOpacityToTrackOpacity;
	private boolean linkGlyphSizeToTrackSize;

	// Track Filtering Properties
	private boolean fadeOverTime;
	private long timeThreshold;

	//
	// P A R C E L A B L E
	//
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelHelper p = new ParcelHelper(dest);
		p.writeParcelable(ITrackStyleDefinitionFactory.Remote.getInstance(factory), flags);

		p.writeString(family);
		p.writeString(type);
		p.writeString(uniqueKey);
		p.writeBoolean(reachBackToParent);
		p.writeBoolean(isUserDefined);
		p.writeString(displayName);

		p.writeBoolean(hasDefinedShowHeading);
		p.writeBoolean(hasDefinedFadedOverTime);
		p.writeBoolean(hasDefinedTimeThreshold);
		p.writeBoolean(hasDefinedLinkGlyphSizeToTrackSize);
		p.writeBoolean(hasDefinedGlyphConstantSize);
		p.writeBoolean(hasDefinedLinkGlyphOpacityToTrackOpacity);
		p.writeBoolean(hasDefinedLinkGlyphToHeading);
		p.writeBoolean(hasDefinedSnapToSurface);
		p.writeBoolean(hasDefinedTrackShape);
		p.writeBoolean(hasDefinedLinkTrackShapeToHeading);
		p.writeBoolean(hasDefinedTrackShapeConstantColor);
		p.writeBoolean(hasDefinedTrackShapeConstantOpacity);
		p.writeBoolean(hasDefinedTrackShapeConstantSize);
		p.writeBoolean(hasDefinedGlyphResource);
		p.writeBoolean(hasDefinedGlyphConstantOpacity);
		p.writeBoolean(hasDefinedGlyphVerticalAlignment);
		p.writeBoolean(hasDefinedGlyphVerticalOffset);
		p.writeBoolean(hasDefinedElevationThreshold);
		p.writeBoolean(hasDefinedGroupability);
		p.writeBoolean(hasDefinedBucketMode);
		p.writeBoolean(hasDefinedVisible);

		p.writeBoolean(showHeading);
		p.writeBoolean(visible);

		p.writeInt(trackShapeConstantColor);
		p.writeFloat(trackShapeConstantOpacity);
		p.writeInt(trackShapeConstantSize);
		p.writeBoolean(linkTrackShapeToHeading);
		p.writeNullableParcelable(glyphResource, flags);
		p.writeNullableParcelable(glyphAlignment, flags);
		p.writeDouble(glyphVerticalOffset);
		p.writeBoolean(linkGlyphToHeading);
		p.writeBoolean(linkGlyphOpacityToTrackOpacity);
		p.writeBoolean(linkGlyphSizeToTrackSize);
		p.writeInt(glyphConstantSize);
		p.writeBoolean(snapToSurface);
		p.writeBoolean(fadeOverTime);
		p.writeLong(timeThreshold);
		p.writeNullableParcelable(trackShape, flags);
		p.writeFloat(glyphConstantOpacity);
		p.writeDouble(elevationThreshold);
		p.writeNullableParcelable(groupability, flags);
		p.writeNullableParcelable(bucketMode, flags);
	}

	private TrackStyleDefinitionBuilder(Parcel source) {
		ParcelHelper p = new ParcelHelper(source);

		// The factory is read first because writeToParcel writes its
		// ITrackStyleDefinitionFactory.Remote wrapper before any other field.
		factory = (ITrackStyleDefinitionFactory) p.readRemoteParcelable();

		family = p.readString();
		type = p.readString();
		uniqueKey = p.readString();
		reachBackToParent = p.readBoolean();
		isUserDefined = p.readBoolean();
		displayName = p.readString();

		// Fields are read in the same order writeToParcel writes them
		hasDefinedShowHeading = p.readBoolean();
		hasDefinedFadedOverTime = p.readBoolean();
		hasDefinedTimeThreshold = p.readBoolean();
		hasDefinedLinkGlyphSizeToTrackSize = p.readBoolean();
		hasDefinedGlyphConstantSize = p.readBoolean();
		hasDefinedLinkGlyphOpacityToTrackOpacity = p.readBoolean();
		hasDefinedLinkGlyphToHeading = p.readBoolean();
		hasDefinedSnapToSurface = p.readBoolean();
		hasDefinedTrackShape = p.readBoolean();
		hasDefinedLinkTrackShapeToHeading = p.readBoolean();
		hasDefinedTrackShapeConstantColor = p.readBoolean();
		hasDefinedTrackShapeConstantOpacity = p.readBoolean();
		hasDefinedTrackShapeConstantSize = p.readBoolean();
		hasDefinedGlyphResource = p.readBoolean();
		hasDefinedGlyphConstantOpacity = p.readBoolean();
		hasDefinedGlyphVerticalAlignment = p.readBoolean();
		hasDefinedGlyphVerticalOffset = p.readBoolean();
		hasDefinedElevationThreshold = p.readBoolean();
		hasDefinedGroupability = p.readBoolean();
		hasDefinedBucketMode = p.readBoolean();
		hasDefinedVisible = p.readBoolean();

		showHeading = p.readBoolean();
		visible = p.readBoolean();

		trackShapeConstantColor = p.readInt();
		trackShapeConstantOpacity = p.readFloat();
		trackShapeConstantSize = p.readInt();
		linkTrackShapeToHeading = p.readBoolean();
		glyphResource = (Bitmap) p.readNullableParcelable(null);
		glyphAlignment = (VerticalAlignment)p.readNullableParcelable(VerticalAlignment.class.getClassLoader());
		glyphVerticalOffset = p.readDouble();
		linkGlyphToHeading = p.readBoolean();
		linkGlyphOpacityToTrackOpacity = p.readBoolean();
		linkGlyphSizeToTrackSize = p.readBoolean();
		glyphConstantSize = p.readInt();
		snapToSurface = p.readBoolean();
		fadeOverTime = p.readBoolean();
		timeThreshold = p.readLong();
		trackShape = (TrackShape)p.readNullableParcelable(TrackShape.class.getClassLoader());
		glyphConstantOpacity = p.readFloat();
		elevationThreshold = p.readDouble();
		groupability = (Groupability)p.readNullableParcelable(Groupability.class.getClassLoader());
		bucketMode = (BucketMode)p.readNullableParcelable(BucketMode.class.getClassLoader());
	}

	/**
	 * Builds a map of track style definitions from an XML source
	 * 
	 * @param xmlTrackStyleDefn An xml resource containing one or more track style definition declarations
	 * @return A map of track style definitions built from the provided xml resource
	 * @throws Exception
	 */
	public Map<String, ITrackStyleDefinition> buildFromXML(
			URL xmlTrackStyleDefn) throws Exception {
		if (xmlTrackStyleDefn == null) {
			throw new IllegalArgumentException(
					"Parameter xmlTrackStyleDefn must not be null");
		}

		Map<String, ITrackStyleDefinition> defnMap = new HashMap<String, ITrackStyleDefinition>();

		TrackStyleDefinitionsCollection styleCollection;
		// try-with-resources closes the stream even when parsing throws, and the exception then
		// leaves buildFromXML.
		try (InputStream is = xmlTrackStyleDefn.openStream()) {
			styleCollection = TrackStyleDefinitionBuilder.processXML(is);
		}
		// A setter rejecting an XML value (for example a size of 0) or a failing build() for any
		// one entry aborts the whole call, so no partial map is returned.
		for (TrackStyleDefinition tsd : styleCollection
				.getTrackStyleDefinition()) {

			// The XML's user-defined flag sets both reachBackToParent and the builder's
			// user-defined flag. A user-defined entry therefore starts with every property
			// unmarked and marks only what its XML declares, while any other entry starts with
			// every property marked defined.
			boolean reachBack = tsd.isUserDefined();

			TrackStyleDefinitionBuilder builder = new TrackStyleDefinitionBuilder(
					tsd.getFamily(), tsd.getType(), tsd.getUniqueKey(),
					reachBack, factory);
			builder.setUserDefined(reachBack);
			builder.setDisplayName(tsd.getDisplayName());

			// Each setter below runs only when the XML declared that property. Undeclared
			// properties keep this class's field defaults and, on a reach-back builder, stay
			// unmarked.
			if (tsd.hasDefinedVisible()) {
				builder.setVisible(tsd.isVisible());
			}

			if (tsd.hasDefinedTrackShapeConstantColor()) {
				builder.setTrackShapeConstantColor(tsd
						.getTrackShapeConstantColor());
			}

			if (tsd.hasDefinedTrackShapeConstantOpacity()) {
				builder.setTrackShapeConstantOpacity(tsd
						.getTrackShapeConstantOpacity());
			}

			if (tsd.hasDefinedLinkTrackShapeToHeading()) {
				builder.setLinkTrackShapeToHeading(tsd
						.isTrackShapeLinkedToHeading());
			}

			if (tsd.hasDefinedTrackShape()) {
				builder.setTrackShape(tsd.getTrackShape());
			}

			if (tsd.hasDefinedTrackShapeConstantSize()) {
				builder.setTrackShapeConstantSize(tsd
						.getTrackShapeConstantSize());
			}

			if (tsd.hasDefinedGlyphResource()) {
				builder.setGlyphResource(tsd.getGlyphResource());
			}

			if (tsd.hasDefinedGlyphConstantOpacity()) {
				builder.setGlyphConstantOpacity(tsd.getGlyphConstantOpacity());
			}

			if (tsd.hasDefinedGlyphConstantSize()) {
				builder.setGlyphConstantSize(tsd.getGlyphConstantSize());
			}

			if (tsd.hasDefinedGlyphVerticalAlignment()) {
				builder.setGlyphVerticalAlignment(tsd
						.getGlyphVerticalAlignment());
			}

			if (tsd.hasDefinedGlyphVerticalOffset()) {
				builder.setGlyphVerticalOffset(tsd.getGlyphVerticalOffset());
			}

			if (tsd.hasDefinedLinkGlyphToHeading()) {
				builder.setLinkGlyphToHeading(tsd.isGlyphLinkedToHeading());
			}

			if (tsd.hasDefinedLinkGlyphOpacityToTrackOpacity()) {
				builder.setLinkGlyphOpacityToTrackOpacity(tsd
						.isGlyphLinkedToTrackOpacity());
			}

			if (tsd.hasDefinedLinkGlyphSizeToTrackSize()) {
				builder.setLinkGlyphSizeToTrackSize(tsd
						.isGlyphLinkedToTrackSize());
			}

			if (tsd.hasDefinedSnapToSurface()) {
				builder.setSnapToSurface(tsd.isSnappedToSurface());
			}

			if (tsd.hasDefinedFadedOverTime()) {
				builder.setFadedOverTime(tsd.isFadedOverTime());
			}

			if (tsd.hasDefinedTimeThreshold()) {
				builder.setTimeThreshold(tsd.getTimeThreshold());
			}

			if (tsd.hasDefinedElevationThreshold()) {
				builder.setElevationThreshold(tsd.getElevationThreshold());
			}

			if (tsd.hasDefinedGroupability()) {
				builder.setGroupability(tsd.getGroupability());
			}

			if (tsd.hasDefinedBucketMode()) {
				builder.setBucketMode(tsd.getBucketMode());
			}

			if (tsd.hasDefinedShowHeading()) {
				builder.setShowHeading(tsd.isShowingHeading());
			}

			// Metadata is attached to the built definition, not to the builder, so it can only be
			// added after build().
			ITrackStyleDefinition defn = builder.build();

			List<String> metadataKeys = tsd.getMetadataKeys();
			if (!metadataKeys.isEmpty()) {
				for (String key : metadataKeys) {
					defn.addMetadata(key, tsd.getMetadataValue(key));
				}
			}

			if (logger.isDebugEnabled()) {
				logger.debug("Successfully parsed track style definition "
						+ defn.getUniqueKey());
			}

			// Entries are keyed by unique key, so a later entry with a key already seen replaces
			// the earlier one in the returned map.
			defnMap.put(defn.getUniqueKey(), defn);

		}

		return defnMap;
	}

	private static TrackStyleDefinitionsCollection processXML(InputStream stream)
			throws Exception {
		// AnnotationStrategy makes Simple XML honour @Convert annotations on the schema classes,
		// so converters declared there are applied while reading.
		Strategy strategy = new AnnotationStrategy();
		Serializer serializer = new Persister(strategy);
		return serializer.read(TrackStyleDefinitionsCollection.class, stream);
	}

	/**
	 * Android finds this public static CREATOR field by name when unparcelling and rebuilds the
	 * builder through the private Parcel constructor.
	 */
	public static final Creator<TrackStyleDefinitionBuilder> CREATOR = new ACreator<TrackStyleDefinitionBuilder>() {
		@Override
		public TrackStyleDefinitionBuilder[] newArray(int size) {
			return new TrackStyleDefinitionBuilder[size];
		}

		@Override
		public TrackStyleDefinitionBuilder createFromParcel(Parcel source) {
			return new TrackStyleDefinitionBuilder(source);
		}
	};

	//
	// C O N S T R U C T O R S
	//
	public TrackStyleDefinitionBuilder(TrackStyleDefinitionFactory factory) {
		// Unlike the other constructors this one checks nothing. family, type and uniqueKey stay
		// null, reachBackToParent is false and every hasDefined flag stays false, even though
		// false reach-back elsewhere marks every property.
		this.factory = factory;
	}

	/**
	 * Constructs a style definition builder for a newly defined track style
	 * definition
	 * 
	 * @param family The family of the new track style definition being built
	 * @param type The type of the new track style definition being built
	 * @param uniqueKey The unique key of the new track style definition being
	 *            built
	 * @param reachBackToParent Indicates that when building a style definition
	 *            any values not explicity set on this instance will "ReachBack"
	 *            to the track style definition's parent
	 * @param factory The factory that will be used to build the track style
	 *            definition
	 */
	public TrackStyleDefinitionBuilder(String family, String type,
			String uniqueKey, boolean reachBackToParent,
			ITrackStyleDefinitionFactory factory) {
		if (factory == null) {
			throw new IllegalArgumentException(
					"Parameter 'factory' must not be null");
		}
		if (family == null) {
			throw new IllegalArgumentException(
					"Parameter 'family' must not be null");
		}
		if (type == null) {
			throw new IllegalArgumentException(
					"Parameter 'type' must not be null");
		}
		if (uniqueKey == null) {
			throw new IllegalArgumentException(
					"Parameter 'uniqueKey' must not be null");
		}

		this.factory = factory;
		this.family = family;
		this.type = type;
		this.uniqueKey = uniqueKey;
		this.reachBackToParent = reachBackToParent;

		// If we are fully defining the track style definition, then flag all
		// properties as having been declared
		// The child should not reach back to any parent ever
		if (reachBackToParent == false) {
			this.hasDefinedShowHeading = true;
			this.hasDefinedFadedOverTime = true;
			this.hasDefinedTimeThreshold = true;
			this.hasDefinedLinkGlyphSizeToTrackSize = true;
			this.hasDefinedGlyphConstantSize = true;
			this.hasDefinedLinkGlyphOpacityToTrackOpacity = true;
			this.hasDefinedLinkGlyphToHeading = true;
			this.hasDefinedSnapToSurface = true;
			this.hasDefinedTrackShape = true;
			this.hasDefinedLinkTrackShapeToHeading = true;
			this.hasDefinedTrackShapeConstantColor = true;
			this.hasDefinedTrackShapeConstantOpacity = true;
			this.hasDefinedTrackShapeConstantSize = true;
			this.hasDefinedGlyphResource = true;
			this.hasDefinedGlyphConstantOpacity = true;
			this.hasDefinedGlyphVerticalAlignment = true;
			this.hasDefinedGlyphVerticalOffset = true;
			this.hasDefinedElevationThreshold = true;
			this.hasDefinedGroupability = true;
			this.hasDefinedBucketMode = true;
			this.hasDefinedVisible = true;
		}
	}

	/**
	 * Constructs a style definition builder for a newly defined track style
	 * definition that does not reach back to a parent
	 * 
	 * @param family The family of the new track style definition being built
	 * @param type The type of the new track style definition being built
	 * @param uniqueKey The unique key of the new track style definition being
	 *            built
	 * @param factory The factory that will be used to build the track style
	 *            definition
	 */
	public TrackStyleDefinitionBuilder(String family, String type,
			String uniqueKey, ITrackStyleDefinitionFactory factory) {
		// reachBackToParent is false here, so every property of the new builder starts marked as
		// defined.
		this(family, type, uniqueKey, false, factory);
	}

	/**
	 * Constructs a style definition builder for a newly defined track style
	 * definition. The new style definition is assigned a generated type 1
	 * UUID as its unique key
	 * 
	 * @param family The family of the new track style definition being built
	 * @param type The type of the new track style definition being built
	 * @param reachBackToParent Indicates that when building a style definition
	 *            any values not explicity set on this instance will "ReachBack"
	 *            to the track style definition's parent
	 * @param factory The factory that will be used to build the track style
	 *            definition
	 */
	public TrackStyleDefinitionBuilder(String family, String type,
			boolean reachBackToParent, ITrackStyleDefinitionFactory factory) {
		// A fresh type 1 UUID is generated per call, so two builders made this way get different
		// unique keys.
		this(family, type, UUIDUtils.generateType1UUID().toString(),
				reachBackToParent, factory);
	}

	/**
	 * Constructs a style definition builder for a newly defined track style
	 * definition that is a clone of the supplied style definition
	 * 
	 * @param trackStyleDefinition The track style definition that will be
	 *            cloned
	 * @param uniqueKey The unique key of the new track style definition being
	 *            built
	 * @param factory The factory that will be used to build the track style
	 *            definition
	 */
	public TrackStyleDefinitionBuilder(
			ITrackStyleDefinition trackStyleDefinition, String uniqueKey,
			ITrackStyleDefinitionFactory factory) {
		// A null trackStyleDefinition fails here with NullPointerException, before the delegated
		// constructor's own null check is reached.
		this(trackStyleDefinition.getFamily(), trackStyleDefinition.getType(),
				uniqueKey, trackStyleDefinition, factory);
	}

	/**
	 * Constructs a style definition builder for a newly defined track style
	 * definition that is a clone of the supplied style definition
	 * 
	 * @param family The family of the new track style definition being built
	 * @param type The type of the new track style definition being built
	 * @param uniqueKey The unique key of the new track style definition being
	 *            built
	 * @param trackStyleDefinition The track style definition that will be
	 *            cloned
	 * @param factory The factory that will be used to build the track style
	 *            definition
	 */
	public TrackStyleDefinitionBuilder(String family, String type,
			String uniqueKey, ITrackStyleDefinition trackStyleDefinition,
			ITrackStyleDefinitionFactory factory) {
		// Delegates with reachBackToParent false, so every property is already marked defined and
		// the copied values below are used as they are. The checks on family, type, uniqueKey and
		// factory run before the trackStyleDefinition check.
		this(family, type, uniqueKey, factory);
		if (trackStyleDefinition == null) {
			throw new IllegalArgumentException(
					"Parameter 'trackStyleDefinition' must not be null");
		}

		cloneStyleDefinition(trackStyleDefinition);
	}

	//
	// PRIVATE METHODS
	//
	private void cloneStyleDefinition(
			ITrackStyleDefinition trackStyleDefinition) {
		// Copies values only. The hasDefined flags keep what the constructor set, which on the
		// only calling path is all true. Metadata, the user-defined flag, family, type and unique
		// key are not taken from the source.
		this.displayName = trackStyleDefinition.getDisplayName();
		this.visible = trackStyleDefinition.isVisible();
		this.trackShape = trackStyleDefinition.getTrackShape();
		this.trackShapeConstantColor = trackStyleDefinition
				.getTrackShapeConstantColor();
		this.trackShapeConstantOpacity = trackStyleDefinition
				.getTrackShapeConstantOpacity();
		this.trackShapeConstantSize = trackStyleDefinition
				.getTrackShapeConstantSize();
		this.linkTrackShapeToHeading = trackStyleDefinition
				.isTrackShapeLinkedToHeading();
		this.glyphResource = trackStyleDefinition.getGlyphResource();
		this.glyphAlignment = trackStyleDefinition.getGlyphVerticalAlignment();
		this.glyphVerticalOffset = trackStyleDefinition
				.getGlyphVerticalOffset();
		this.linkGlyphToHeading = trackStyleDefinition.isGlyphLinkedToHeading();
		this.linkGlyphOpacityToTrackOpacity = trackStyleDefinition
				.isGlyphLinkedToTrackOpacity();
		this.linkGlyphSizeToTrackSize = trackStyleDefinition
				.isGlyphLinkedToTrackSize();
		this.glyphConstantSize = trackStyleDefinition.getGlyphConstantSize();
		this.glyphConstantOpacity = trackStyleDefinition
				.getGlyphConstantOpacity();
		this.snapToSurface = trackStyleDefinition.isSnappedToSurface();
		this.fadeOverTime = trackStyleDefinition.isFadedOverTime();
		this.elevationThreshold = trackStyleDefinition.getElevationThreshold();
		this.bucketMode = trackStyleDefinition.getBucketMode();
		this.timeThreshold = trackStyleDefinition.getTimeThreshold();
		this.groupability = trackStyleDefinition.getGroupability();
		this.showHeading = trackStyleDefinition.isShowingHeading();
	}

	//
	// P U B L I C      M E T H O D S
	//
	/**
	 * Flags the track style definition being built as either a system defined or
	 * user defined track style definition (i.e. created by a user at runtime).
	 * Default (if not set) is false
	 * 
	 * @param isUserDefined true if the track style definition being built was
	 *            defined by a user at runtime, false otherwise
	 * @return a reference to this builder
	 */
	public TrackStyleDefinitionBuilder setUserDefined(boolean isUserDefined) {
		// Changes only the user-defined flag. It does not affect reachBackToParent or any
		// hasDefined flag.
		this.isUserDefined = isUserDefined;
		return this;
	}

	/**
	 * Gets a value indicating whether or not this builder is building a
	 * user-defined track style definition
	 * 
	 * @return true if this builder is building a user-defined track style
	 *         definition, false otherwise
	 */
	public boolean isUserDefined() {
		return isUserDefined;
	}

	/**
	 * Adds the specified key/value metadata to the track style definition being
	 * built
	 * 
	 * @param key The key of the metadata entry
	 * @param value The value of the metadata entry
	 * 
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder addMetadata(String key, String value) {
		if (key == null) {
			throw new IllegalArgumentException(
					"Parameter 'key' must not be null");
		}
		if (value == null) {
			throw new IllegalArgumentException(
					"Parameter 'value' must not be null");
		}

		// A key already present is overwritten with the new value.
		metadataMap.put(key, value);
		return this;
	}

	/**
	 * Returns the map of the metadata associated with this track style
	 * definition
	 * 
	 * @return The metadata associated with this track style definition
	 */
	public Map<String, String> getMetadata() {
		// This is the builder's own map, not a copy, so changes made by the caller are seen by the
		// builder.
		return metadataMap;
	}

	/**
	 * Sets the display name of the track style definition being built
	 * 
	 * @param displayName The display name of the track style definition being
	 *            built; must not be null
	 * 
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setDisplayName(String displayName) {
		// Rejecting null here keeps build() from failing on a missing display name unless a null
		// came in through cloning.
		if (displayName == null) {
			throw new IllegalArgumentException(
					"Parameter 'displayName' must not be null");
		}
		this.displayName = displayName;
		return this;
	}

	/**
	 * Sets a flag indicating whether or not tracks built from this track style
	 * definition will be added to the map by default
	 * 
	 * @param visible True if tracks built from this track style definition
	 *            should be added to the map by default
	 * @return A refernce to this builder
	 */
	public TrackStyleDefinitionBuilder setVisible(boolean visible) {
		// Like every setter below, this marks the property as defined, so a reach-back builder
		// uses this value instead of its parent's.
		this.hasDefinedVisible = true;
		this.visible = visible;
		return this;
	}

	/**
	 * Sets a constant color that will be assigned to tracks built from this
	 * track style definition
	 * 
	 * @param constantColor The constant color that will be assigned to tracks
	 *            built from this track style definition
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setTrackShapeConstantColor(
			Integer constantColor) {
		this.hasDefinedTrackShapeConstantColor = true;
		// The Integer is unboxed on assignment, so a null argument throws NullPointerException
		// here.
		this.trackShapeConstantColor = constantColor;
		return this;
	}

	/**
	 * Sets a flag indicating whether or not tracks built from this track style
	 * definition will be drawn with an overhead indication of their heading
	 * 
	 * @param showHeading True if tracks built from this track style definition
	 *            will be drawn with an overhead indication of their heading
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setShowHeading(boolean showHeading) {
		this.hasDefinedShowHeading = true;
		this.showHeading = showHeading;
		return this;
	}

	/**
	 * Sets a value indicating the elevation threshold for this track style
	 * definition.
	 * 
	 * @param elevationThreshold The elevation threshold for the track style
	 *            definition; must be >= 0
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setElevationThreshold(
			double elevationThreshold) {
		// Zero is accepted and negatives are rejected. The check runs before the flag is set, so a
		// rejected call leaves the builder unchanged.
		if (elevationThreshold < 0.0) {
			throw new IllegalArgumentException(
					"Parameter 'elevationThreshold' must be >= 0");
		}

		this.hasDefinedElevationThreshold = true;
		this.elevationThreshold = elevationThreshold;
		return this;
	}

	/**
	 * Sets the constant size in which all tracks built from this track style
	 * definition will be drawn. Not all style propagators will support setting
	 * a constant track size
	 * 
	 * @param trackShapeConstantSize The constant size in which all tracks built
	 *            from this track style definition will be drawn. Must be
	 *            between 1 and 10, inclusive
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setTrackShapeConstantSize(
			int trackShapeConstantSize) {
		// Bounds are inclusive: 1 and 10 are accepted, 0 and 11 are rejected. Both checks run
		// before the flag is set, so a rejected value leaves the builder unchanged.
		if (trackShapeConstantSize < ISize.MINIMUM) {
			throw new IllegalArgumentException(
					"Parameter 'trackShapeConstantSize' must not be less than 1");
		}
		if (trackShapeConstantSize > ISize.MAXIMUM) {
			throw new IllegalArgumentException(
					"Parameter 'trackShapeConstantSize' must not be greater than 10");
		}

		this.hasDefinedTrackShapeConstantSize = true;
		this.trackShapeConstantSize = trackShapeConstantSize;
		return this;
	}

	/**
	 * Sets the constant opacity in which all tracks built from this track style
	 * definition will be drawn. Not all style propagators will support setting
	 * a constant opacity
	 * 
	 * @param constantOpacity The constant opacity in which all tracks built
	 *            from this track style definition will be drawn. Values must
	 *            range from 0.0 (completely transparent) through 1.0
	 *            (completely opaque)
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setTrackShapeConstantOpacity(
			float constantOpacity) {
		// Bounds are inclusive. The float is widened to double for the comparison, so 0.0f and
		// 1.0f are both accepted.
		if ((constantOpacity < 0.0) || (constantOpacity > 1.0)) {
			throw new IllegalArgumentException(
					"Opacity must be in the range 0.0 through 1.0, inclusive");
		}

		this.hasDefinedTrackShapeConstantOpacity = true;
		this.trackShapeConstantOpacity = constantOpacity;
		return this;
	}

	/**
	 * Sets the OpenGL shape in which all tracks built from this track style
	 * will be drawn. Not all style propagators will support setting OpenGL
	 * shapes
	 * 
	 * @param openGLShape The OpenGL shape in which all tracks built from this
	 *            track style will be drawn
	 * @return a reference to this builder
	 */
	public TrackStyleDefinitionBuilder setTrackShape(TrackShape openGLShape) {
		this.hasDefinedTrackShape = true;
		this.trackShape = openGLShape;
		return this;
	}

	/**
	 * Sets a value indicating whether the track shape should be linked to the
	 * track's heading
	 * 
	 * @param linkTrackShapeToHeading A value indicating whether the track shape
	 *            should be linked to the track's heading
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setLinkTrackShapeToHeading(
			boolean linkTrackShapeToHeading) {
		this.hasDefinedLinkTrackShapeToHeading = true;
		this.linkTrackShapeToHeading = linkTrackShapeToHeading;
		return this;
	}

	/**
	 * Sets the image to be displayed for the glyph
	 * 
	 * @param glyphResource The glyph image to be used by the track; must not
	 *            be null
	 * 
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setGlyphResource(Bitmap glyphResource) {
		// Null is rejected before the flag is set, so a defined glyph resource set here is never
		// null.
		if (glyphResource == null) {
			throw new IllegalArgumentException(
					"Parameter 'glyphResource' must not be null");
		}

		this.hasDefinedGlyphResource = true;
		this.glyphResource = glyphResource;
		return this;
	}

	/**
	 * Sets the vertical alignment of the glyph in the icon image volume
	 * 
	 * @param glyphVerticalAlignment The vertical alignment of the glyph in the
	 *            icon image volume
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setGlyphVerticalAlignment(
			VerticalAlignment glyphVerticalAlignment) {
		this.hasDefinedGlyphVerticalAlignment = true;
		this.glyphAlignment = glyphVerticalAlignment;
		return this;
	}

	/**
	 * Sets the vertical offset of the glyph from the specified alignment
	 * 
	 * @param glyphVerticalOffset The vertical offset of the glyph from the
	 *            specified alignment
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setGlyphVerticalOffset(
			double glyphVerticalOffset) {
		this.hasDefinedGlyphVerticalOffset = true;
		this.glyphVerticalOffset = glyphVerticalOffset;
		return this;
	}

	/**
	 * Sets the constant opacity in which all glyphs built from this track style
	 * definition will be drawn. Not all style propagators will support setting
	 * a constant opacity
	 * 
	 * @param glyphConstantOpacity The constant opacity in which all glyphs
	 *            built from this track style definition will be drawn, from
	 *            0.0 (completely transparent) through 1.0 (completely opaque)
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setGlyphConstantOpacity(
			float glyphConstantOpacity) {
		if ((glyphConstantOpacity < 0.0)
				|| (glyphConstantOpacity > 1.0)) {
			throw new IllegalArgumentException(
					"Opacity must be in the range 0.0 through 1.0, inclusive");
		}

		this.hasDefinedGlyphConstantOpacity = true;
		this.glyphConstantOpacity = glyphConstantOpacity;
		return this;
	}

	/**
	 * @param linkGlyphToHeading A value indicating whether the glyph should be
	 *            linked to the track's heading
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setLinkGlyphToHeading(
			boolean linkGlyphToHeading) {
		this.hasDefinedLinkGlyphToHeading = true;
		this.linkGlyphToHeading = linkGlyphToHeading;
		return this;
	}

	/**
	 * @param linkGlyphOpacityToTrackOpacity A value indicating whether the
	 *            glyph opacity should be linked to the track opacity
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setLinkGlyphOpacityToTrackOpacity(
			boolean linkGlyphOpacityToTrackOpacity) {
		this.hasDefinedLinkGlyphOpacityToTrackOpacity = true;
		this.linkGlyphOpacityToTrackOpacity = linkGlyphOpacityToTrackOpacity;
		return this;
	}

	/**
	 * @param linkGlyphSizeToTrackSize A value indicating whether the glyph
	 *            should be scaled to the track's size
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setLinkGlyphSizeToTrackSize(
			boolean linkGlyphSizeToTrackSize) {
		this.hasDefinedLinkGlyphSizeToTrackSize = true;
		this.linkGlyphSizeToTrackSize = linkGlyphSizeToTrackSize;
		return this;
	}

	/**
	 * Sets the constant size in which all glyphs built from this track style
	 * definition will be drawn. Not all style propagators will support setting
	 * a constant glyph size
	 * 
	 * @param glyphConstantSize The constant size in which all glyphs built
	 *            from this track style definition will be drawn. Must be
	 *            between 1 and 10, inclusive
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setGlyphConstantSize(int glyphConstantSize) {
		// Same inclusive 1 through 10 range as the track shape size: 0 and 11 are rejected.
		if ((glyphConstantSize < ISize.MINIMUM) || (glyphConstantSize > ISize.MAXIMUM)) {
			throw new IllegalArgumentException(
					"Size must be in the range 1 through 10, inclusive");
		}
		this.hasDefinedGlyphConstantSize = true;
		this.glyphConstantSize = glyphConstantSize;
		return this;
	}

	/**
	 * Sets a value indicating whether tracks built from this style definition
	 * should be drawn to the ground surface or not
	 * 
	 * @param snapToSurface A value indicating whether or not tracks built from
	 *            this style definition should be drawn to the ground surface
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setSnapToSurface(boolean snapToSurface) {
		this.hasDefinedSnapToSurface = true;
		this.snapToSurface = snapToSurface;
		return this;
	}

	/**
	 * Sets whether a track built from this style definition should be rendered
	 * more faded if it hasn't been updated recently
	 * 
	 * @param fadedOverTime whether a track built from this style definition
	 *            should be rendered more faded if it hasn't been updated
	 *            recently
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setFadedOverTime(boolean fadedOverTime) {
		this.hasDefinedFadedOverTime = true;
		// Only fadeOverTime changes here. The time threshold and its flag are set separately by
		// setTimeThreshold.
		this.fadeOverTime = fadedOverTime;
		return this;
	}

	/**
	 * Sets the duration, in milliseconds, of the time window used to filter out
	 * tracks from display
	 * 
	 * @param fadeOverTimeDuration The duration, in milliseconds, of the time
	 *            threshold used to filter out tracks from display; must be
	 *            >= 0
	 * 
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setTimeThreshold(long fadeOverTimeDuration) {
		// Zero is accepted. The value is stored as timeThreshold and marks the time threshold, not
		// the fade flag, as defined.
		if (fadeOverTimeDuration < 0) {
			throw new IllegalArgumentException(
					"Parameter 'fadeOverTimeDuration' must be >= 0");
		}

		this.hasDefinedTimeThreshold = true;
		this.timeThreshold = fadeOverTimeDuration;
		return this;
	}

	/**
	 * Sets the bucket mode of the track style definition
	 * 
	 * @param bucketMode The bucket mode of the track style definition
	 * 
	 * @return A reference to this builder
	 */
	private TrackStyleDefinitionBuilder setBucketMode(BucketMode bucketMode) {
		// Private, so within the shown code bucket mode is set only by buildFromXML, by cloning or
		// by unparcelling.
		this.hasDefinedBucketMode = true;
		this.bucketMode = bucketMode;
		return this;
	}

	/**
	 * Sets the groupability of the track style definition
	 * 
	 * @param groupability The groupability of the track style definition
	 * @return A reference to this builder
	 */
	public TrackStyleDefinitionBuilder setGroupability(Groupability groupability) {
		this.hasDefinedGroupability = true;
		this.groupability = groupability;
		return this;
	}

	/**
	 * Builds an object implementing ITrackStyleDefinition using the parameters
	 * of the builder
	 * 
	 * @return An object implementing ITrackStyleDefinition built from the
	 *         parameters of the builder
	 * @throws SmartTrackBuilderException If the object cannot be built
	 */
	public ITrackStyleDefinition build() throws SmartTrackBuilderException {
		// displayName can only be null here after cloning from a definition whose display name is
		// null. The field starts non-null and setDisplayName rejects null.
		if (displayName == null) {
			String err = "A display name must be set on a track style definition";
			logger.error(err);
			throw new SmartTrackBuilderException(err);
		}
		// The builder itself is handed to the factory, so the factory can see both the values and
		// the hasDefined flags.
		return factory.build(this);
	}

	public boolean hasDefinedFadedOverTime() {
		return hasDefinedFadedOverTime;
	}

	public boolean hasDefinedShowHeading() {
		return hasDefinedShowHeading;
	}

	public boolean hasDefinedTimeThreshold() {
		return hasDefinedTimeThreshold;
	}

	public boolean hasDefinedLinkGlyphSizeToTrackSize() {
		return hasDefinedLinkGlyphSizeToTrackSize;
	}

	public boolean hasDefinedGlyphConstantSize() {
		return hasDefinedGlyphConstantSize;
	}

	public boolean hasDefinedLinkGlyphOpacityToTrackOpacity() {
		return hasDefinedLinkGlyphOpacityToTrackOpacity;
	}

	public boolean hasDefinedLinkGlyphToHeading() {
		return hasDefinedLinkGlyphToHeading;
	}

	public boolean hasDefinedSnapToSurface() {
		return hasDefinedSnapToSurface;
	}

	public boolean hasDefinedTrackShape() {
		return hasDefinedTrackShape;
	}

	public boolean hasDefinedLinkTrackShapeToHeading() {
		return hasDefinedLinkTrackShapeToHeading;
	}

	public boolean hasDefinedTrackShapeConstantColor() {
		return hasDefinedTrackShapeConstantColor;
	}

	public boolean hasDefinedTrackShapeConstantOpacity() {
		return hasDefinedTrackShapeConstantOpacity;
	}

	public boolean hasDefinedTrackShapeConstantSize() {
		return hasDefinedTrackShapeConstantSize;
	}

	public boolean hasDefinedGlyphResource() {
		return hasDefinedGlyphResource;
	}

	public boolean hasDefinedGlyphConstantOpacity() {
		return hasDefinedGlyphConstantOpacity;
	}

	public boolean hasDefinedGlyphAlignment() {
		return hasDefinedGlyphVerticalAlignment;
	}

	public boolean hasDefinedGlyphVerticalOffset() {
		return hasDefinedGlyphVerticalOffset;
	}

	public boolean hasDefinedVisible() {
		return hasDefinedVisible;
	}

	public boolean hasDefinedElevationThreshold() {
		return hasDefinedElevationThreshold;
	}

	public boolean hasDefinedGroupability() {
		return hasDefinedGroupability;
	}

	public String getFamily() {
		return family;
	}

	public String getType() {
		return type;
	}

	public String getUniqueKey() {
		return uniqueKey;
	}

	public String getDisplayName() {
		return displayName;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isShowHeading() {
		return showHeading;
	}

	public int getTrackShapeConstantColor() {
		return trackShapeConstantColor;
	}

	public float getTrackShapeConstantOpacity() {
		return trackShapeConstantOpacity;
	}

	public int getTrackShapeConstantSize() {
		return trackShapeConstantSize;
	}

	public boolean isLinkTrackShapeToHeading() {
		return linkTrackShapeToHeading;
	}

	public Bitmap getGlyphResource() {
		return glyphResource;
	}

	public VerticalAlignment getGlyphVerticalAlignment() {
		return glyphAlignment;
	}

	public double getGlyphVerticalOffset() {
		return glyphVerticalOffset;
	}

	public boolean isLinkGlyphToHeading() {
		return linkGlyphToHeading;
	}

	public boolean isLinkGlyphOpacityToTrackOpacity() {
		return linkGlyphOpacityToTrackOpacity;
	}

	public boolean isLinkGlyphSizeToTrackSize() {
		return linkGlyphSizeToTrackSize;
	}

	public int getGlyphConstantSize() {
		return glyphConstantSize;
	}

	/**
	 * True means properties not marked as defined are meant to come from the parent definition.
	 */
	public boolean isReachingBackToParent() {
		return reachBackToParent;
	}

	public boolean isSnapToSurface() {
		return snapToSurface;
	}

	public boolean isFadeOverTime() {
		return fadeOverTime;
	}

	public long getTimeThreshold() {
		return timeThreshold;
	}

	public TrackShape getTrackShape() {
		return trackShape;
	}

	public float getGlyphConstantOpacity() {
		return glyphConstantOpacity;
	}

	public double getElevationThreshold() {
		return elevationThreshold;
	}

	public Groupability getGroupability() {
		return groupability;
	}

	public BucketMode getBucketMode() {
		return bucketMode;
	}

	public boolean hasDefinedBucketMode() {
		return hasDefinedBucketMode;
	}
}
