// Stand-in for mapsforge 0.3 in stubs/: what the renderer draws on tiles for debugging.
package org.mapsforge.android.maps;

public final class DebugSettings
{
	public final boolean drawTileCoordinates;
	public final boolean drawTileFrames;
	public final boolean highlightWaterTiles;

	public DebugSettings(boolean drawTileCoordinates, boolean drawTileFrames, boolean highlightWaterTiles)
	{
		this.drawTileCoordinates = drawTileCoordinates;
		this.drawTileFrames = drawTileFrames;
		this.highlightWaterTiles = highlightWaterTiles;
	}
}
