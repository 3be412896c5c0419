// Stand-in for mapsforge 0.3 in stubs/: what MapDatabase read from an open map file's header.
package org.mapsforge.map.reader.header;

import org.mapsforge.core.BoundingBox;

public final class MapFileInfo
{
	public final BoundingBox boundingBox;
	public final int fileVersion;
	public final long fileSize;
	public final long mapDate;

	public MapFileInfo(BoundingBox boundingBox, int fileVersion, long fileSize, long mapDate)
	{
		this.boundingBox = boundingBox;
		this.fileVersion = fileVersion;
		this.fileSize = fileSize;
		this.mapDate = mapDate;
	}
}
