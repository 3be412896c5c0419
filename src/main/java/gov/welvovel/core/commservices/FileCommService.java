/*
 * Feeds a supplied input stream to gateway parsers as a file comm path with no usable output. The
 * constructor copies the properties and takes the name from PORT_NAME. startCommService builds a
 * FileCommIn under that name and a CommOut and hands them the pending listeners. restart then
 * calls openResources, which starts reading and points output at a NullOutputStream that only logs
 * warnings.
 */
package gov.welvovel.core.commservices;

import gov.welvovel.commons.CommServiceConstants;
import gov.welvovel.commons.constants.CommServiceType;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Provides file I/O access.
 */
class FileCommService extends ACommService {
    private static Logger logger = Logger.getLogger(FileCommService.class);
    private InputStream inputStream;


    protected FileCommService(Map<String, Serializable> properties, InputStream inputStream) {
        super(CommServiceType.FILE);
        if (properties == null)
            throw new IllegalArgumentException("Properties map must not be null");
        // A null map or a missing PORT_NAME fails at construction, since the name doubles as the
        // file path that FileCommIn hands to each parser.
        if (!properties.containsKey(CommServiceConstants.PORT_NAME.toString()))
            throw new IllegalStateException("Properties must contain a CommServiceConstants.PORT_NAME property");
        if (logger.isDebugEnabled())
            logger.debug("Assigning properties (size: " + properties.size()+ ")");

        for (String key : properties.keySet()) {
            this.properties.put(key, properties.get(key));
        }
        this.name = (String)properties.get(CommServiceConstants.PORT_NAME.toString());
        this.inputStream = inputStream;
    }

    @Override
    public boolean isCommOpen() {
        // Reports open whether or not reading has started or reached end of file.
        return true;
    }

    @Override
    public boolean startCommService(Map<String, Serializable> properties) {
        if (logger.isDebugEnabled())
            logger.debug("Establishing comm in and comm out");
        commIn = new FileCommIn(this, this.name);
        commOut = new CommOut(this.name);
        for (ICommServiceListener listener : pendingListeners) {
            commIn.registerCommListener(listener);
        }

        return true;
    }

    /**
     * Returns true if comm path is open
     */
    @Override
    public boolean restart() {
        //no restarting, the file should be parsed until the end
        if(logger.isDebugEnabled())
            logger.debug("Starting file parsing...");
        // openResources uses commIn and commOut, so startCommService must run first; here it
        // always returns true.
        isRunning = openResources();
        if(!isRunning) stopCommService(false);
        return isRunning;
    }


    @Override
    public boolean openResources() {
        commIn.startCommIn(inputStream);
        logger.warn("File Comm Path Name " + name + " does not support output.");
        commOut.startCommOut(new NullOutputStream());
        return true;
    }

    @Override
    protected void closeResources(boolean wasExpected) {
        if(logger.isDebugEnabled())
            logger.debug("closing file resources...");


        // Only input is stopped, since output goes to a NullOutputStream.
        if(commIn != null) commIn.stopCommIn(wasExpected);
    }


}
