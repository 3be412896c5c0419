// Stand-in for mapsforge 0.3 in stubs/: one tile to render, with its parameters.
package org.mapsforge.android.maps.mapgenerator;

import org.mapsforge.android.maps.DebugSettings;
import org.mapsforge.core.Tile;

public final class MapGeneratorJob
{
	public final Tile tile;
	public final String mapViewId;
	public final JobParameters jobParameters;
	public final DebugSettings debugSettings;

	public MapGeneratorJob(Tile tile, String mapViewId, JobParameters jobParameters, DebugSettings debugSettings)
	{
		this.tile = tile;
		this.mapViewId = mapViewId;
		this.jobParameters = jobParameters;
		this.debugSettings = debugSettings;
	}
}
