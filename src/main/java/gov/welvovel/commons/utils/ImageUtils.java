/*
 * Holds icon pixel sizes from 16 to 128 and a helper that returns BitmapFactory's decoded bitmap,
 * which is null when the file cannot be decoded.
 */
package gov.welvovel.commons.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtils {
	
	public static final int SMALL_ICON_SIZE = 16;
	public static final int MEDIUM_ICON_SIZE = 24;
	public static final int DEFAULT_ICON_SIZE = 32;
	public static final int LARGE_ICON_SIZE = 128;
	
	
	public static Bitmap getDefaultIcon(){
		Bitmap bitmap = null;
		
		bitmap = BitmapFactory.decodeFile("");

		return bitmap;
	}

}
