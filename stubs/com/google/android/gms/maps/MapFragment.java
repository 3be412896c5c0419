// Stand-in for Google Play Services maps in stubs/: a Fragment whose view is a plain View and whose
// map (getMap) exists from its first onCreateView on, null before.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment
{
	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = new View(getActivity());
		// A new view (after the old one was destroyed) keeps the same map, with its markers and
		// camera.
		if (map == null)
			map = new GoogleMap(view);
		else
			map.setView(view);
		return view;
	}

	public final GoogleMap getMap()
	{
		return map;
	}
}
