// Stand-in for mapsforge 0.3 in stubs/: renders a tile plainly. With a map file open and the job's
// render theme readable it fills the bitmap with the theme's map-background colour (white when the
// theme gives none), adds the tile frame and coordinates when the debug settings ask, and returns
// true; otherwise it returns false. Map data is not drawn.
package org.mapsforge.android.maps.mapgenerator.databaserenderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mapsforge.android.maps.DebugSettings;
import org.mapsforge.android.maps.mapgenerator.JobTheme;
import org.mapsforge.android.maps.mapgenerator.MapGeneratorJob;
import org.mapsforge.map.reader.MapDatabase;

public class DatabaseRenderer
{
	private static final Pattern MAP_BACKGROUND = Pattern.compile("map-background\\s*=\\s*\"(#[0-9a-fA-F]{6}(?:[0-9a-fA-F]{2})?)\"");

	private MapDatabase mapDatabase;
	private JobTheme theme;
	private int background;

	public void setMapDatabase(MapDatabase mapDatabase)
	{
		this.mapDatabase = mapDatabase;
	}

	public boolean executeJob(MapGeneratorJob job, Bitmap bitmap)
	{
		if (mapDatabase == null || !mapDatabase.hasOpenFile())
			return false;
		JobTheme jobTheme = job.jobParameters.jobTheme;
		if (jobTheme != theme)
		{
			String xml = readTheme(jobTheme);
			if (xml == null)
				return false;
			Matcher m = MAP_BACKGROUND.matcher(xml);
			background = m.find() ? Color.parseColor(m.group(1)) : Color.WHITE;
			theme = jobTheme;
		}
		bitmap.eraseColor(background);
		DebugSettings debug = job.debugSettings;
		if (debug != null && (debug.drawTileFrames || debug.drawTileCoordinates))
		{
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			paint.setColor(Color.BLACK);
			paint.setStyle(Paint.Style.STROKE);
			if (debug.drawTileFrames)
				canvas.drawRect(0, 0, bitmap.getWidth() - 1, bitmap.getHeight() - 1, paint);
			if (debug.drawTileCoordinates)
				canvas.drawText(job.tile.toString(), 10, 20, paint);
		}
		return true;
	}

	/** The theme's XML, or null when it is missing or unreadable. */
	private static String readTheme(JobTheme jobTheme)
	{
		InputStream in = jobTheme.getRenderThemeAsStream();
		if (in == null)
			return null;
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			return out.toString("UTF-8");
		}
		catch (IOException e)
		{
			return null;
		}
		finally
		{
			try
			{
				in.close();
			}
			catch (IOException e)
			{
				// read already finished or failed
			}
		}
	}
}
