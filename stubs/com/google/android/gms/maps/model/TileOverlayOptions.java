// Stand-in for Google Play Services maps in stubs/: what a new tile overlay is made from.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions
{
	TileProvider tileProvider;

	public TileOverlayOptions tileProvider(TileProvider tileProvider)
	{
		this.tileProvider = tileProvider;
		return this;
	}
}
