// Stand-in for Google Play Services maps in stubs/: the source of a tile overlay's tiles.
package com.google.android.gms.maps.model;

public interface TileProvider
{
	/** Returned for a tile the provider has no image for. */
	Tile NO_TILE = new Tile(-1, -1, null);

	Tile getTile(int x, int y, int zoom);
}
