// Stand-in for Google Play Services maps in stubs/: a tile overlay on the stand-in GoogleMap; it
// leaves the map's overlay list on remove().
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class TileOverlay
{
	private final Collection<TileOverlay> owner;
	private final TileProvider tileProvider;

	/** Made by GoogleMap.addTileOverlay, which adds it to owner, the map's overlay list. */
	public TileOverlay(TileOverlayOptions options, Collection<TileOverlay> owner)
	{
		this.owner = owner;
		this.tileProvider = options.tileProvider;
	}

	public TileProvider getTileProvider()
	{
		return tileProvider;
	}

	public void remove()
	{
		owner.remove(this);
	}
}
