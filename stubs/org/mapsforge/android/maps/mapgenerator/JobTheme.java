// Stand-in for mapsforge 0.3 in stubs/: the source of a render theme's XML.
package org.mapsforge.android.maps.mapgenerator;

import java.io.InputStream;

public interface JobTheme
{
	/** The theme's XML, or null when it cannot be found. */
	InputStream getRenderThemeAsStream();
}
