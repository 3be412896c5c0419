/*
 * Base for the inbound half of a comm service: it holds the input stream, runs the subclass's
 * run() on a dedicated thread, and keeps the parsers and listeners that the owning service hands
 * it. startCommIn stores the stream and starts the thread. stopCommIn clears the running flag,
 * interrupts and drops the thread, and sends commPathStopped to listeners. shutdownCommIn sends
 * commPathClosed, then empties both lists and drops the service reference.
 * ACommService.stopCommService calls stop before shutdown, so listeners get both events in that
 * order.
 */
package gov.welvovel.core.commservices;

import gov.welvovel.api.plugin.gateway.IGatewayParser;
import gov.welvovel.core.platform.CoreKeyUtils;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

/**
 * Base class for comm in services that read an input stream on their own thread
 * and notify registered listeners.
 */
public abstract class ACommIn implements ICommIn, Runnable
{
    private static Logger logger = Logger.getLogger(ACommIn.class);

    protected InputStream inputStream;
    protected Thread commThread;
    /**
     * Copy-on-write lists let the comm thread iterate parsers and listeners while other threads
     * replace or add to them.
     */
    protected List<IGatewayParser> parsers = new CopyOnWriteArrayList<IGatewayParser>();
    protected List<ICommServiceListener> listeners = new CopyOnWriteArrayList<ICommServiceListener>();
    protected ICommService commService;
    protected String threadName;
    protected String pathName;

    /**
     * Volatile so the comm thread sees the false that stopCommIn writes from another thread.
     */
    protected volatile boolean running;

    protected ACommIn(ICommService commService, String threadName)
    {
        if(commService == null)
            throw new IllegalArgumentException("ICommService must not be null");

        if(threadName == null)
            threadName = "Anonymous ICommIn Implementation";

        this.commService = commService;
        this.threadName = threadName;
        // This key names the thread and appears in the stop warning.
        this.pathName = CoreKeyUtils.getUniqueKey(commService);
    }

    @Override
    public void registerCommListener(ICommServiceListener listener)
    {
        if(logger.isDebugEnabled())
            logger.debug("registeringCommListener: " + listener);
        // Duplicates are not filtered, so a listener registered twice is notified twice.
        if(listener != null)
            listeners.add(listener);
        else
            logger.warn("Attempt to add a null ICommServiceListener; listener not added to collection");
    }

    @Override
    public void removeCommListener(ICommServiceListener listener)
    {
        if(logger.isDebugEnabled())
            logger.debug("removingCommListener: " + listener);
        listeners.remove(listener);
    }

    @Override
    public void setParsers(List<IGatewayParser> parserList)
    {
        logger.debug("setParsers: " + parserList);
        // A null list leaves no parsers, and null entries are skipped.
        parsers.clear(); // Remove any old parsers, publish new ones
        if (parserList != null) {
            for (IGatewayParser parser : parserList) {
                if (parser != null) {
                    parsers.add(parser);
                    logger.debug("Adding parser:" + parser);
                }
            }
        }
    }

    @Override
    public void startCommIn(InputStream input) {
        inputStream = input;
        startThread();
    }

    @Override
    public void stopCommIn(boolean isExpected) {
        if (commThread != null) {
            if (logger.isInfoEnabled()) {
                logger.info("Stopping " + commThread.getName() + " (was expected: " + isExpected + ")");
            }
            running = false;
            commThread.interrupt();
            commThread = null;
        } else {
            logger.warn("Trying to stop Comm In on a comm thread that is already " + "null for port: " + pathName);
        }
        // Notifies from a snapshot, and does so even when no thread was running.
        for (ICommServiceListener listener : listeners.toArray(new ICommServiceListener[listeners.size()])) {
            if (listener != null) {
                listener.commPathStopped(commService, isExpected);
            }
        }
    }

    @Override
    public void shutdownCommIn(boolean isExpected)
    {
        if(logger.isDebugEnabled())
        {
            logger.debug("Shutting down " + threadName + " " +
                "(was expected: " + isExpected + ")");
            logger.debug(listeners.size() + " listeners to notify.");
        }

        for(ICommServiceListener listener : listeners.toArray(new ICommServiceListener[listeners.size()]))
        {
            if(listener != null)
                listener.commPathClosed(commService, isExpected);
        }
        // Once cleared, listeners must be registered again before any later event reaches them.
        listeners.clear();
        parsers.clear();
        commService = null;
    }

    @Override
    public List<ICommServiceListener> listeners()
    {
        // Returns the live list, not a copy, so callers see and can change the registered
        // listeners.
        return listeners;
    }

    /**
     * Starts the comm thread unless one already exists.
     */
    protected void startThread()
    {
        // Set before the null check, so a call while a thread exists still leaves running true.
        running = true;
        if (commThread == null) {
            commThread = new Thread(this);
            commThread.setName(threadName + ": " +pathName);
            commThread.start();
        } else {
            logger.warn("Tried to start "+ threadName + ": " + pathName
                + " that was already running or not equal to null");
        }
    }
}
