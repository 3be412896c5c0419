package gov.welvovel.core.commservices;

import gov.welvovel.Raptor;
import gov.welvovel.api.plugin.gateway.IGatewayParser;
import gov.welvovel.api.ui.event.CommunicationsEvent;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Reader thread. Every read lands in one shared 1024-byte array, and that same array is passed to
 * every listener and parser. Only the first numberRead bytes are valid, and the next read
 * overwrites them, so consumers must copy anything they keep.
 */
public class CommIn extends ACommIn {
    private static Logger logger = Logger.getLogger(ACommService.class);
    private static final int INPUT_BUFFER_SIZE = 1024;

    /**
     * CommIn Constructor.
     * 
     * @param commService source of communication data
     */
	protected CommIn(ICommService commService) {
		super(commService, "CommIn");
	}

	/**
	 * Waits for data to be available on the communication port.
	 * When available, gets information from comm service.
	 */
	@Override
	public void run() {
        byte[] rxByteArray = new byte[INPUT_BUFFER_SIZE];

        try {
            while (running) {  //this handles a stop and start of CommIn
                if (commService instanceof BluetoothCommService && inputStream.available() < 0) {
                	logger.warn("Bluetooth hickup");
                	continue;
                }
                //this call is blocking and returns when data is ready to be read
                int numberRead = inputStream.read(rxByteArray, 0, INPUT_BUFFER_SIZE);
                // End of stream is reported only while running, so a deliberate stop does not look
                // like a lost connection.
                if (numberRead == -1) {
                    //no more data to read
                    //signal the comm service that the input was interrupted
                	if(running && this.commService != null) {
                		commService.commInterrupted();
                	}
                } else if ( numberRead > 0 ) {
                	if (logger.isDebugEnabled()) {
                    	logger.debug("Read " + numberRead + " number of bytes");
                	}
                    
                    //post an event for any consumer
                    Raptor.getEventBus().post(new CommunicationsEvent(pathName, CommunicationsEvent.CommDirection.CommIn, numberRead));
                    
                    //have the listeners and gateway parsers parse the bytes
                    if(this.commService != null) {
                        // Only IExtendedCommServiceListener listeners get the bytes; other
                        // listeners are skipped. Each consumer's exception is caught, so one
                        // failing consumer cannot stop the others or this thread.
                        for(ICommServiceListener listener : listeners) {
                            try {
                                if(listener instanceof IExtendedCommServiceListener) {
                                	((IExtendedCommServiceListener)listener).parseBytes(rxByteArray, numberRead, null); 
                                }
                            } catch(Exception e) {
                                logger.warn("ICommListener: Exception parsing bytes in listener.", e);
                            }
                        }
                        for (IGatewayParser gatewayParser : parsers) {
                            try {
                                gatewayParser.parseBytes(rxByteArray, numberRead, null);
                            } catch(Exception e) {
                            	logger.warn("PLUGIN_EXCEPTION: Exception parsing bytes in gateway parser ", e);
                            }
                        }
                    }
                } 
                
                Thread.yield();
            }
        } catch (IOException e) {
            // An IOException ends the loop and the thread. It counts as an interruption only while
            // still running.
            String msg = "Port " + pathName + " input stopped unexpectedly while blocking on input";
            if (logger.isDebugEnabled()) {
                logger.debug(msg, e);
            }
            else {
                logger.info(msg);
            }
            
            if(running && this.commService != null) {   	
            	commService.commInterrupted();
            }
        } catch (Exception e) {
        	// Any other exception also ends the reader thread, but commInterrupted is not called.
        	logger.warn("PLUGIN_EXCEPTION: Exception accessing plugins in CommIn ", e);
        }
    }
}
