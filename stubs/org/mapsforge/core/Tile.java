// Stand-in for mapsforge 0.3 in stubs/: a tile's column, row and zoom level.
package org.mapsforge.core;

public final class Tile
{
	public final long tileX;
	public final long tileY;
	public final byte zoomLevel;

	public Tile(long tileX, long tileY, byte zoomLevel)
	{
		this.tileX = tileX;
		this.tileY = tileY;
		this.zoomLevel = zoomLevel;
	}

	@Override
	public String toString()
	{
		return zoomLevel + "/" + tileX + "/" + tileY;
	}
}
