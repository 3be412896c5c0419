/*
 * Sends bytes or text over one communication path's output stream. The stream is set by
 * startCommOut, and stopCommOut clears it, so later writes only log an error. Each write posts a
 * CommunicationsEvent with its byte count to the event bus and flushes the stream.
 */
package gov.welvovel.core.commservices;

import gov.welvovel.Raptor;
import gov.welvovel.api.ui.event.CommunicationsEvent;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.apache.log4j.Logger;

public class CommOut implements ICommOut {
    /**
     * Static, so this one lock is shared by every CommOut instance, and writes on different paths
     * also wait for each other.
     */
    private static final Object syncObject = new Object();

    private Logger logger = Logger.getLogger(CommOut.class);
    private OutputStream outputStream;
    private String sourceName;

    /**
     * CommOut Constructor.
     * 
     * @param sourceName name of the communication path
     */
    protected CommOut(String sourceName) {
    	this.sourceName = sourceName;
    }

    @Override
    public void startCommOut(OutputStream outputStream) {
    	this.outputStream = outputStream;
    }

    @Override
	public void stopCommOut() {
    	this.outputStream = null;
	}
    
    @Override
    public void write(byte[] bytes, int numberOfBytes) {
    	if(this.outputStream != null) {
    		synchronized(syncObject) {
    			// Posted before writing, so the bytes are counted even when the write then fails
    			// with an IOException.
    			Raptor.getEventBus().post(new CommunicationsEvent(sourceName, CommunicationsEvent.CommDirection.CommOut, numberOfBytes));
    			try {
    				outputStream.write(bytes, 0, numberOfBytes);
    				outputStream.flush();
    			} catch (IOException e) {
    				logger.error("Error sending bytes out the output stream", e);
    			}
    		}
    		if(logger.isInfoEnabled()) {
        		logger.info("Wrote " + numberOfBytes + " bytes on " + this.sourceName);
        	}
    	} else {
    		logger.error("Output stream is null when trying to write");
    	}
    }
    
    @Override
    public void write(byte[] bytes, int numberOfBytes, String host) {
    	// host is ignored.
    	write(bytes, numberOfBytes);
    }

    @Override
	public void write(String text) {
    	if(this.outputStream != null) {
        	// Counts the text in the platform default charset, without the line separator that
        	// println adds, so the event is a few bytes short of what is sent.
        	Raptor.getEventBus().post(new CommunicationsEvent(sourceName, CommunicationsEvent.CommDirection.CommOut, text.getBytes().length));
        	synchronized(syncObject) {
        		// A new auto-flushing writer is made on each call and left unclosed, since closing
        		// it would also close the shared output stream.
        		PrintWriter printWriter = new PrintWriter(this.outputStream, true);
        		printWriter.println(text);
        		printWriter.flush();
        	}
        	if(logger.isInfoEnabled()) {
        		logger.info("Wrote text = " + text);
        	}
    	} else {
    		logger.error("Output stream is null when trying to write");
    	}
        
    }

	@Override
	public String toString() {
		return "CommOut path: " + sourceName;
	}
	
}
