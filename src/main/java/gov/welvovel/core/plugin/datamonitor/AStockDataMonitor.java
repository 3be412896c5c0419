package gov.welvovel.core.plugin.datamonitor;

import android.graphics.Bitmap;

import org.apache.log4j.Logger;

/**
 *  A stock data monitor can not have its name or display icon changed.
 *
 */
abstract class AStockDataMonitor extends DataMonitor
{
    private static final Logger logger = Logger.getLogger(AStockDataMonitor.class);

	
	public AStockDataMonitor(String family, String type) {
		super(family, type);
	}

	/**
	 * The request is ignored and only a warning is logged, so the name set by the subclass
	 * constructor stays.
	 */
	@Override
	public void setDisplayName(String name) {
		logger.warn("Stock data monitors cannot be renamed.");
	}
	
	@Override
	public void setCustomIcon(Bitmap icon) {
		logger.warn("The custom icon used for stock data monitors cannot be changed.");
	}
}
