// Stand-in for Google Play Services maps in stubs/: a marker on the stand-in GoogleMap. It keeps
// what it is given and leaves the map's marker list on remove(); at most one marker of a map shows
// its info window.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker
{
	private final String id;
	private final Collection<Marker> owner;
	private final BitmapDescriptor icon;
	private final float anchorU;
	private LatLng position;
	private String title;
	private boolean visible = true;
	private boolean infoWindowShown;

	/** Made by GoogleMap.addMarker, which adds it to owner, the map's marker list. */
	public Marker(String id, MarkerOptions options, Collection<Marker> owner)
	{
		this.id = id;
		this.owner = owner;
		this.position = options.position;
		this.icon = options.icon;
		this.anchorU = options.anchorU;
		this.title = options.title;
	}

	public String getId()
	{
		return id;
	}

	public void remove()
	{
		infoWindowShown = false;
		owner.remove(this);
	}

	public LatLng getPosition()
	{
		return position;
	}

	public void setPosition(LatLng position)
	{
		this.position = position;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
		if (!visible)
			infoWindowShown = false;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public BitmapDescriptor getIcon()
	{
		return icon;
	}

	public float getAnchorU()
	{
		return anchorU;
	}

	public boolean isInfoWindowShown()
	{
		return infoWindowShown;
	}

	public void showInfoWindow()
	{
		for (Marker other : owner)
			other.infoWindowShown = false;
		infoWindowShown = visible && owner.contains(this);
	}

	@Override
	public String toString()
	{
		return "Marker{" + id + ", " + position + ", title=" + title + ", visible=" + visible + "}";
	}
}
