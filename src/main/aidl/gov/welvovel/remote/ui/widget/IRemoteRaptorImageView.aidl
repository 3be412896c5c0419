package gov.welvovel.remote.ui.widget;

import android.graphics.Bitmap;
import android.net.Uri;

/** Stub: gov.welvovel.api.ui.widget.IRaptorImageView. */
interface IRemoteRaptorImageView {
	void clearColorFilter();
	boolean getAdjustViewBounds();
	int getBaseline();
	boolean getBaselineAlignBottom();
	boolean getCropToPadding();
	int getImageAlpha();
	int getMaxHeight();
	int getMaxWidth();
	String getScaleType();
	boolean hasOverlappingRendering();
	void setAdjustViewBounds(boolean adjustViewBounds);
	void setBaseline(int baseline);
	void setBaselineAlignBottom(boolean aligned);
	void setColorFilter(int color);
	void setColorFilterWithMode(int color, in String mode);
	void setCropToPadding(boolean cropToPadding);
	void setImageAlpha(int alpha);
	void setImageBitmap(in Bitmap bm);
	void setImageLevel(int level);
	void setImageResource(int resId);
	void setImageState(in int[] state, boolean merge);
	void setImageURI(in Uri uri);
	void setMaxHeight(int maxHeight);
	void setMaxWidth(int maxWidth);
	void setScaleType(in String scaleType);
	void setSelected(boolean selected);
	void setVisibility(int visibility);
}
