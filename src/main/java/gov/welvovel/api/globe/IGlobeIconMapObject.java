package gov.welvovel.api.globe;

import android.graphics.Rect;

/**
 * Represents an icon based map object on the globe.
 */
public interface IGlobeIconMapObject extends IGlobeMapObject
{
	void setPressed(boolean pressed);
	void refreshIcons();

    /**
     * Size of the icon image currently in use, as a Rect.
     */
    public Rect getCurrentImageSize(); 
}
