/*
 * Renders Google Maps tiles on demand from an offline mapsforge map file. getTile first checks the
 * requested tile against the map file's bounding box, converted to tile indices for that zoom, and
 * returns NO_TILE for tiles outside it. Tiles inside are drawn by DatabaseRenderer into a 256x256
 * bitmap and returned as PNG bytes. One lock, the renderer object, guards the open file, its
 * bounds and the cached tile bounds. It also serializes rendering, so setMapFile can run at any
 * time from any thread.
 */
package gov.welvovel.core.globe.tile;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.apache.log4j.Logger;
import org.mapsforge.android.maps.DebugSettings;
import org.mapsforge.android.maps.mapgenerator.JobParameters;
import org.mapsforge.android.maps.mapgenerator.JobTheme;
import org.mapsforge.android.maps.mapgenerator.MapGeneratorJob;
import org.mapsforge.android.maps.mapgenerator.databaserenderer.DatabaseRenderer;
import org.mapsforge.core.BoundingBox;
import org.mapsforge.map.reader.MapDatabase;

public class MapsForgeTileProvider implements TileProvider {

    private static final Logger logger = Logger.getLogger(MapsForgeTileProvider.class);

    private static final float DEFAULT_TEXT_SCALE = 1;

    /**
     * The renderer reads from this one database, so they are used as a pair and only while holding
     * the lock on mapGenerator.
     */
    private final DatabaseRenderer mapGenerator = new DatabaseRenderer();
    private final MapDatabase mapDatabase = new MapDatabase();

    private final JobParameters jobParameters;
    private final DebugSettings debugSettings;

    private String mapFile;
    private BoundingBox mapBounds;

    /**
     * Tile-index rectangle of mapBounds, valid only for zoom zoomBounds; recomputed lazily when a
     * request arrives at another zoom.
     */
    private int westTileBounds;
    private int eastTileBounds;
    private int northTileBounds;
    private int southTileBounds;
    private int zoomBounds;

    public MapsForgeTileProvider(String mapfile) {
        mapGenerator.setMapDatabase(mapDatabase);
        this.jobParameters = new JobParameters(new RenderTheme(), DEFAULT_TEXT_SCALE);

        boolean debug = logger.isDebugEnabled();
        // All three mapsforge debug overlays follow the logger's debug level together.
        debugSettings = new DebugSettings(debug, debug, debug);

        setMapFile(mapfile);
    }

    public void setMapFile(String mapFile) {
        // A null path, or the path already open, is ignored, so the database is not closed and
        // reopened for nothing. A path that failed to open is tried again.
        synchronized (mapGenerator) {
            if (mapFile != null && (!mapFile.equals(this.mapFile) || mapBounds == null)) {
                this.mapFile = mapFile;

                // Releases the previous file before opening the new one, so the renderer never
                // reads a stale file.
                mapDatabase.closeFile();
                if (mapDatabase.openFile(new File(mapFile)).isSuccess()) {
                    mapBounds = mapDatabase.getMapFileInfo().boundingBox;
                }
                else {
                    logger.warn(String.format("Could not open map file %s", mapFile));
                    mapBounds = null;
                }
                // Tile requests never use zoom -1, so the next bounds check recomputes tile bounds
                // for the new file.
                zoomBounds = -1;
            }
        }
    }

    public String getMapFile() {
        return mapFile;
    }

    @Override
    public Tile getTile(int x, int y, int z) {
        if (logger.isDebugEnabled())
            logger.debug(String.format("getTile(%d, %d, %d) on %s", x, y, z, Thread.currentThread().getName()));
        Tile tile;
        // Rejects tiles outside the map before any bitmap is allocated or any rendering is done.
        if (tileOutOfBounds(x, y, z)) {
            tile = NO_TILE;
        }
        else {
            // mapsforge tiles carry zoom as a byte, so z is narrowed here.
            org.mapsforge.core.Tile mapTile = new org.mapsforge.core.Tile(x, y, (byte) z);
            MapGeneratorJob mapGeneratorJob = new MapGeneratorJob(mapTile, "WelvoVel", jobParameters, debugSettings);
            Bitmap tileBitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.RGB_565);

            // Rendering and compression hold the lock, because the renderer and database are
            // shared by all tile threads.
            synchronized (mapGenerator) {
                boolean success = mapGenerator.executeJob(mapGeneratorJob, tileBitmap);
                if (success) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    tileBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    tile = new Tile(tileBitmap.getWidth(), tileBitmap.getHeight(), byteArray);
                }
                else {
                    logger.warn(String.format("Tile creation failed for tile [%d, %d, %d]", x, y, z));
                    tile = NO_TILE;
                }
            }
        }
        return tile;
    }

    private boolean tileOutOfBounds(int x, int y, int z) {
        synchronized (mapGenerator) {
            // With no file open, every tile counts as out of bounds and comes back as NO_TILE.
            if (mapBounds == null) {
                return true;
            }
            if (z != zoomBounds) {
                recalculateTileBounds(z);
            }
            return x < westTileBounds || x > eastTileBounds || y < northTileBounds || y > southTileBounds;
        }
    }

    /**
     * Tile y grows southward, so the north bound comes from the maximum latitude and the south
     * bound from the minimum.
     */
    private void recalculateTileBounds(int z) {
        zoomBounds = z;
        westTileBounds = lon2XTile(mapBounds.getMinLongitude(), zoomBounds);
        eastTileBounds = lon2XTile(mapBounds.getMaxLongitude(), zoomBounds);
        southTileBounds = lat2YTile(mapBounds.getMinLatitude(), zoomBounds);
        northTileBounds = lat2YTile(mapBounds.getMaxLatitude(), zoomBounds);
    }

    /**
     * Web Mercator column. For example, lon 0 at zoom 1 gives floor(180 / 360 * 2) = 1, and lon
     * -180 at zoom 2 gives column 0.
     */
    private static int lon2XTile(double lon, int z) {
        return (int) Math.floor((lon + 180) / 360 * (1 << z));
    }

    /**
     * Web Mercator row. For example, lat 0 at zoom 1 gives floor((1 - ln(1) / PI) / 2 * 2) = 1;
     * higher latitudes give smaller rows.
     */
    private static int lat2YTile(double lat, int z) {
        return (int) Math.floor((1 - Math.log(Math.tan(Math.toRadians(lat)) + 1 / Math.cos(Math.toRadians(lat))) 
                / Math.PI) / 2 * (1 << z));
    }

    /**
     * A render theme is an XML file that defines which map elements from a map database shall be rendered
     * on the map as well as the appearance of these map elements.
     */
    private static class RenderTheme implements JobTheme {
        /**
         * The leading slash makes this an absolute classpath resource path, not one relative to
         * this class's package.
         */
        private final static String path = "/org/mapsforge/android/maps/rendertheme/osmarender/osmarender.xml";
        @Override
        public InputStream getRenderThemeAsStream() {
            return this.getClass().getResourceAsStream(path);
        }
    }
}
