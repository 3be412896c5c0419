package gov.welvovel.remote.tracks;

import android.graphics.Bitmap;
import gov.welvovel.platform.tracks.BucketMode;
import gov.welvovel.platform.tracks.Groupability;
import gov.welvovel.platform.tracks.TrackShape;
import gov.welvovel.platform.tracks.VerticalAlignment;

/** Track style getters that ITrackStylingContext.Remote and ITrackStyleDefinition.Remote forward. */
interface IRemoteTrackStyle {
	boolean isFadedOverTime();
	boolean isShowingHeading();
	long getTimeThreshold();
	boolean hasTimeThreshold();
	boolean isGlyphLinkedToTrackSize();
	int getGlyphConstantSize();
	boolean isGlyphLinkedToTrackOpacity();
	boolean isGlyphLinkedToHeading();
	boolean isSnappedToSurface();
	TrackShape getTrackShape();
	boolean isTrackShapeLinkedToHeading();
	int getTrackShapeConstantColor();
	float getTrackShapeConstantOpacity();
	int getTrackShapeConstantSize();
	Bitmap getGlyphResource();
	float getGlyphConstantOpacity();
	VerticalAlignment getGlyphVerticalAlignment();
	double getGlyphVerticalOffset();
	boolean isVisible();
	double getElevationThreshold();
	BucketMode getBucketMode();
	Groupability getGroupability();
}
