/*
 * Turns a TrackStyleDefinitionBuilder into a TrackStyleDefinition. The identity fields, display
 * name and metadata are always copied, and then the builder's isReachingBackToParent flag picks
 * one of two modes. Without the flag, every style property is set: the builder's value is used
 * when its hasDefined check is true, and a fixed fallback otherwise. With the flag, only the
 * properties the builder defined are set, and the rest keep whatever the TrackStyleDefinition
 * constructor gave them.
 */
package gov.welvovel.platform.tracks;

import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.api.tracks.ITrackStyleDefinitionFactory;
import gov.welvovel.dataservices.persist.TrackStyleDefinition;

import java.util.Map;

public class TrackStyleDefinitionFactory implements ITrackStyleDefinitionFactory
{
	public ITrackStyleDefinition build(TrackStyleDefinitionBuilder builder)
	{
		//Defaults
		final int defaultGlyphConstantSize = 5;
		final float defaultGlyphConstantOpacity = 1.0f;
		final double defaultGlyphVerticalOffset = 0;
		final boolean defaultLinkTrackShapeToHeading = true;

		TrackStyleDefinition defn = new TrackStyleDefinition(builder.getFamily(), builder.getType(),
				builder.getUniqueKey(), builder.isUserDefined());

		defn.setDisplayName(builder.getDisplayName());

		// Metadata is copied before either branch, so both modes keep every builder entry.
		for (Map.Entry<String, String> metaDataEntry : builder.getMetadata().entrySet())
		{
			defn.addMetadata(metaDataEntry.getKey(), metaDataEntry.getValue());
		}

		// In this branch every property receives a value, so the result does not depend on the
		// constructor's defaults.
		if (!builder.isReachingBackToParent())
		{
		
			// An undefined flag means shown: undefined gives true, and defined gives the builder's
			// own flag.
			defn.setShowHeading(!builder.hasDefinedShowHeading() || builder.isShowHeading());
			defn.setTrackShapeConstantColor(
					(builder.hasDefinedTrackShapeConstantColor()) ? builder.getTrackShapeConstantColor() : -1);
			defn.setTrackShape(
					(builder.hasDefinedTrackShape()) ? builder.getTrackShape() : TrackShape.Sphere);
			defn.setTrackShapeConstantOpacity(
					(builder.hasDefinedTrackShapeConstantOpacity()) ? builder.getTrackShapeConstantOpacity() : 1.0f);
			defn.setTrackShapeConstantSize(
					(builder.hasDefinedTrackShapeConstantSize()) ? builder.getTrackShapeConstantSize() : 5);
			defn.setBucketMode(
					(builder.hasDefinedBucketMode()) ? builder.getBucketMode() : BucketMode.None);
			defn.setGroupability(
					(builder.hasDefinedGroupability()) ? builder.getGroupability() : Groupability.SimilarOnly);
			// Unlike visibility and heading, snapping defaults to off; it is true only when
			// defined and set.
			defn.setSnapToSurface(builder.hasDefinedSnapToSurface() && builder.isSnapToSurface());
			defn.setTimeThreshold(
					(builder.hasDefinedTimeThreshold()) ? builder.getTimeThreshold() : 0);
			// Defaults to visible, in the same way as showHeading.
			defn.setVisible(!builder.hasDefinedVisible() || builder.isVisible());
			defn.setElevationThreshold(
					(builder.hasDefinedElevationThreshold()) ? builder.getElevationThreshold() : 0);
			// Fading defaults to off unless it is defined and set.
			defn.setFadedOverTime(builder.hasDefinedFadedOverTime() && builder.isFadeOverTime());
			defn.setGlyphConstantSize(
					(builder.hasDefinedGlyphConstantSize()) ? builder.getGlyphConstantSize() : defaultGlyphConstantSize);
			defn.setGlyphConstantOpacity(
					(builder.hasDefinedGlyphConstantOpacity()) ? builder.getGlyphConstantOpacity()
							: defaultGlyphConstantOpacity);
			// No glyph resource is set unless one was defined.
			defn.setGlyphResource(
					(builder.hasDefinedGlyphResource()) ? builder.getGlyphResource() : null);
			// Falls back to VerticalAlignment.DEFAULT, which is Middle.
			defn.setGlyphVerticalAlignment(
					(builder.hasDefinedGlyphAlignment()) ? builder.getGlyphVerticalAlignment() : VerticalAlignment.DEFAULT);
			defn.setGlyphVerticalOffset(
					(builder.hasDefinedGlyphVerticalOffset()) ? builder.getGlyphVerticalOffset() : defaultGlyphVerticalOffset);
			// The three glyph link flags all default to false.
			defn.setLinkGlyphOpacityToTrackOpacity(
					(builder.hasDefinedLinkGlyphOpacityToTrackOpacity())
					&& builder.isLinkGlyphOpacityToTrackOpacity());
			defn.setLinkGlyphSizeToTrackSize(
					(builder.hasDefinedLinkGlyphSizeToTrackSize()) && builder.isLinkGlyphSizeToTrackSize());
			defn.setLinkGlyphToHeading(
					(builder.hasDefinedLinkGlyphToHeading()) && builder.isLinkGlyphToHeading());
			// Trace of the cases: undefined gives false, defined false gives false, and defined
			// true gives defaultLinkTrackShapeToHeading, which is true. The result therefore
			// equals defined-and-set, and the true fallback never applies to an undefined flag.
			defn.setLinkTrackShapeToHeading(
					(!builder.hasDefinedLinkTrackShapeToHeading() || !builder.isLinkTrackShapeToHeading()) ? false : defaultLinkTrackShapeToHeading);
		} // end if not reaching way back
		else
		{
			// In this mode a property the builder did not define is never touched, so it keeps the
			// constructor's value.
			if (builder.hasDefinedShowHeading())
			{
				defn.setShowHeading(builder.isShowHeading());
			}
			if (builder.hasDefinedBucketMode())
			{
				defn.setBucketMode(builder.getBucketMode());
			}
			if (builder.hasDefinedTrackShapeConstantColor())
			{
				defn.setTrackShapeConstantColor(builder.getTrackShapeConstantColor());
			}
			if (builder.hasDefinedTrackShape())
			{
				defn.setTrackShape(builder.getTrackShape());
			}
			if (builder.hasDefinedTrackShapeConstantOpacity())
			{
				defn.setTrackShapeConstantOpacity(builder.getTrackShapeConstantOpacity());
			}
			if (builder.hasDefinedTrackShapeConstantSize())
			{
				defn.setTrackShapeConstantSize(builder.getTrackShapeConstantSize());
			}
			if (builder.hasDefinedGroupability())
			{
				defn.setGroupability(builder.getGroupability());
			}
			if (builder.hasDefinedSnapToSurface())
			{
				defn.setSnapToSurface(builder.isSnapToSurface());
			}
			if (builder.hasDefinedTimeThreshold())
			{
				defn.setTimeThreshold(builder.getTimeThreshold());
			}
			if (builder.hasDefinedVisible())
			{
				defn.setVisible(builder.isVisible());
			}
			if (builder.hasDefinedElevationThreshold())
			{
				defn.setElevationThreshold(builder.getElevationThreshold());
			}
			if (builder.hasDefinedFadedOverTime())
			{
				defn.setFadedOverTime(builder.isFadeOverTime());
			}
			if (builder.hasDefinedGlyphConstantSize())
			{
				defn.setGlyphConstantSize(builder.getGlyphConstantSize());
			}
			if (builder.hasDefinedGlyphConstantOpacity())
			{
				defn.setGlyphConstantOpacity(builder.getGlyphConstantOpacity());
			}
			if (builder.hasDefinedGlyphResource())
			{
				defn.setGlyphResource(builder.getGlyphResource());
			}
			if (builder.hasDefinedGlyphAlignment())
			{
				defn.setGlyphVerticalAlignment(builder.getGlyphVerticalAlignment());
			}
			if (builder.hasDefinedGlyphVerticalOffset())
			{
				defn.setGlyphVerticalOffset(builder.getGlyphVerticalOffset());
			}
			if (builder.hasDefinedLinkGlyphOpacityToTrackOpacity())
			{
				defn.setLinkGlyphOpacityToTrackOpacity(builder.isLinkGlyphOpacityToTrackOpacity());
			}
			if (builder.hasDefinedLinkGlyphSizeToTrackSize())
			{
				defn.setLinkGlyphSizeToTrackSize(builder.isLinkGlyphSizeToTrackSize());
			}
			if (builder.hasDefinedLinkGlyphToHeading())
			{
				defn.setLinkGlyphToHeading(builder.isLinkGlyphToHeading());
			}
			if (builder.hasDefinedLinkTrackShapeToHeading())
			{
				defn.setLinkTrackShapeToHeading(builder.isLinkTrackShapeToHeading());
			}

		} // end if is reaching way back

		// A new definition is built on each call, and nothing is kept between calls.
		return defn;
	}
}
