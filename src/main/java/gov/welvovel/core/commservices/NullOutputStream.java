package gov.welvovel.core.commservices;

import java.io.OutputStream;

import org.apache.log4j.Logger;

/**
 * Null implementation of OutputStream.  Is OK to instantiate.  If anything
 * is ever written via this output stream (i.e. a 'write' method is called),
 * a warning is logged and the data is discarded.
 */
public class NullOutputStream extends OutputStream {
    private static Logger logger = Logger.getLogger(NullOutputStream.class);

    /**
     * close and flush do nothing, so this stream can be closed or flushed any number of times
     * without effect.
     */
    @Override
    public void close() {
    }
    @Override
    public void flush() {
    }
    @Override
    public void write(byte[] b) {
        logger.warn("Attempt to write via a NullOutputStream.  CommPath does not support output.");
    }
    @Override
    public void write(byte[] b, int off, int len) {
        logger.warn("Attempt to write via a NullOutputStream.  CommPath does not support output.");
    }
    /**
     * Every write overload logs the same warning per call, so writing byte by byte logs once per
     * byte.
     */
    @Override
    public void write(int b) {
        logger.warn("Attempt to write via a NullOutputStream.  CommPath does not support output.");
    }
}
