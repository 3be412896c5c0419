package gov.welvovel.core.plugin.datamonitor;

import android.graphics.Bitmap;

import org.apache.log4j.Logger;

/**
 * A stock data monitor can not have its display icon changed.
 */
abstract class AStockMapObjectDataMonitor extends MapObjectDataMonitor {
    private Logger logger = Logger.getLogger(AStockMapObjectDataMonitor.class);

    public AStockMapObjectDataMonitor(String family, String type) {
        super(family, type);
    }

    /**
     * The request is ignored with a warning, so the icon assigned in the subclass constructor
     * stays.
     */
    @Override
    public void setCustomIcon(Bitmap icon) {
        logger.warn("The custom icon used for stock data monitors cannot be changed.");
    }
}
