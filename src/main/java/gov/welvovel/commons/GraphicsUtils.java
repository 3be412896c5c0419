package gov.welvovel.commons;

import android.content.res.Resources;
import android.util.TypedValue;

public final class GraphicsUtils {
	
	private GraphicsUtils() {
	}
	
	/**
	 * This method converts dip unit to equivalent pixels, depending on device density. 

	 * @param dip A value in dp (density-independent pixels) unit. Which we need to convert into pixels

	 * @param r Resources object for current context

	 * @return A float value to represent Pixels equivalent to dp according to device

	 */ 

	public static float getPixelsFromDip(int dip, Resources r) {

	    // For example, 10 dip at density 2.0 gives 20.0 px. The result is not rounded.
	    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());

	}
}
