/*
 * Base Parcelable.Creator holding one static service manager that every subclass shares; the
 * package-only setter and clear method replace it or set it to null, logging at debug level.
 */
package gov.welvovel.api;

import android.os.Parcelable;

import org.apache.log4j.Logger;

public abstract class ACreator<T> implements Parcelable.Creator<T> {
    private static final Logger logger = Logger.getLogger(ACreator.class);

    /**
     * Starts out null and is null again after clearServiceManager, so readers must allow for that.
     */
    protected static IServiceManager serviceManager;

    static void setServiceManager(IServiceManager serviceManager) {
        if (logger.isDebugEnabled()) logger.debug("serviceManager injected: " + serviceManager);
        ACreator.serviceManager = serviceManager;
    }

    static void clearServiceManager() {
        if (logger.isDebugEnabled()) logger.debug("serviceManager cleared");
        ACreator.serviceManager = null;
    }
}
