package gov.welvovel.core.globe.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.model.TileProvider;

/**
 * A map file serves only the tiles its bounding box touches (x grows east, y grows
 * south); every other tile is NO_TILE.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsForgeTileProviderTest
{
	@Test
	public void servesOnlyTilesInsideTheMapBounds() throws Exception
	{
		// 10..20 N, 30..40 E lies in tile x=9, y=7 at zoom 4
		MapsForgeTileProvider provider = new MapsForgeTileProvider(
				mapFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "box.map"), 10, 30, 20, 40).getAbsolutePath());
		assertEquals(256, provider.getTile(9, 7, 4).width);
		assertEquals(256, provider.getTile(0, 0, 0).width);
		assertSame(TileProvider.NO_TILE, provider.getTile(8, 7, 4));
		assertSame(TileProvider.NO_TILE, provider.getTile(10, 7, 4));
		assertSame(TileProvider.NO_TILE, provider.getTile(9, 6, 4));
		assertSame(TileProvider.NO_TILE, provider.getTile(9, 8, 4));
		// zoom 1: the north-east quarter only
		assertNotSame(TileProvider.NO_TILE, provider.getTile(1, 0, 1));
		assertSame(TileProvider.NO_TILE, provider.getTile(1, 1, 1));
		assertSame(TileProvider.NO_TILE, provider.getTile(0, 0, 1));

		// A map file whose copy has not finished serves no tiles and keeps its path; once the
		// copy is complete, setting the same path again opens it.
		File copying = new File(RuntimeEnvironment.getApplication().getCacheDir(), "copying.map");
		FileOutputStream partial = new FileOutputStream(copying);
		partial.write(new byte[] { 'm', 'a', 'p', 's' });
		partial.close();
		provider = new MapsForgeTileProvider(copying.getAbsolutePath());
		assertSame(TileProvider.NO_TILE, provider.getTile(9, 7, 4));
		assertEquals(copying.getAbsolutePath(), provider.getMapFile());
		mapFile(copying, 10, 30, 20, 40);
		provider.setMapFile(copying.getAbsolutePath());
		assertEquals(256, provider.getTile(9, 7, 4).width);
		assertSame(TileProvider.NO_TILE, provider.getTile(8, 7, 4));
	}

	/** A mapsforge map file header (no map data) with the given bounding box in degrees. */
	public static File mapFile(File file, int minLat, int minLon, int maxLat, int maxLon) throws Exception
	{
		DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
		out.writeBytes("mapsforge binary OSM");
		out.writeInt(36);
		out.writeInt(3);
		out.writeLong(60);
		out.writeLong(0);
		out.writeInt(minLat * 1000000);
		out.writeInt(minLon * 1000000);
		out.writeInt(maxLat * 1000000);
		out.writeInt(maxLon * 1000000);
		out.close();
		return file;
	}
}
