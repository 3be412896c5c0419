// Stand-in for mapsforge 0.3 in stubs/: opens a mapsforge binary map file by reading its header
// (big-endian): the 20-byte magic "mapsforge binary OSM", header size (int), file version (int),
// file size (long, must equal the file's length), map date (long) and the bounding box as four
// ints in microdegrees (minLat, minLon, maxLat, maxLon). Anything else is refused. The map data
// itself is not read.
package org.mapsforge.map.reader;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;

import org.mapsforge.core.BoundingBox;
import org.mapsforge.map.reader.header.FileOpenResult;
import org.mapsforge.map.reader.header.MapFileInfo;

public class MapDatabase
{
	private static final byte[] MAGIC = "mapsforge binary OSM".getBytes(Charset.forName("US-ASCII"));

	private MapFileInfo mapFileInfo;

	/** Closes any open file first; on success the file's header is kept until closeFile. */
	public FileOpenResult openFile(File mapFile)
	{
		closeFile();
		if (mapFile == null)
			return new FileOpenResult("mapFile must not be null");
		if (!mapFile.isFile())
			return new FileOpenResult("not a file: " + mapFile);
		if (!mapFile.canRead())
			return new FileOpenResult("cannot read file: " + mapFile);
		DataInputStream in = null;
		try
		{
			in = new DataInputStream(new FileInputStream(mapFile));
			byte[] magic = new byte[MAGIC.length];
			in.readFully(magic);
			if (!Arrays.equals(magic, MAGIC))
				return new FileOpenResult("invalid magic byte: " + new String(magic, Charset.forName("US-ASCII")));
			in.readInt(); // header size
			int fileVersion = in.readInt();
			long fileSize = in.readLong();
			if (fileSize != mapFile.length())
				return new FileOpenResult("invalid file size: " + fileSize + " (the file has " + mapFile.length() + " bytes)");
			long mapDate = in.readLong();
			int minLat = in.readInt();
			int minLon = in.readInt();
			int maxLat = in.readInt();
			int maxLon = in.readInt();
			if (minLat < -90000000 || maxLat > 90000000 || minLon < -180000000 || maxLon > 180000000 || minLat > maxLat || minLon > maxLon)
				return new FileOpenResult("invalid bounding box: " + minLat + ", " + minLon + ", " + maxLat + ", " + maxLon);
			mapFileInfo = new MapFileInfo(new BoundingBox(minLat, minLon, maxLat, maxLon), fileVersion, fileSize, mapDate);
			return FileOpenResult.SUCCESS;
		}
		catch (EOFException e)
		{
			return new FileOpenResult("file too short for a map file header: " + mapFile);
		}
		catch (IOException e)
		{
			return new FileOpenResult("cannot read file: " + e.getMessage());
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
					// nothing was written, so nothing is lost
				}
			}
		}
	}

	public void closeFile()
	{
		mapFileInfo = null;
	}

	public boolean hasOpenFile()
	{
		return mapFileInfo != null;
	}

	/** @throws IllegalStateException when no file is open */
	public MapFileInfo getMapFileInfo()
	{
		if (mapFileInfo == null)
			throw new IllegalStateException("no map file is currently opened");
		return mapFileInfo;
	}
}
