package gov.welvovel.core.commservices;

import gov.welvovel.Raptor;
import gov.welvovel.api.plugin.gateway.IGatewayParser;
import gov.welvovel.api.ui.event.CommunicationsEvent;
import gov.welvovel.commons.ThrottledInputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ConcurrentModificationException;

import org.apache.log4j.Logger;

/**
 * ICommIn implementation for reading from a file.
 */

class FileCommIn extends ACommIn {
    private final static Logger logger = Logger.getLogger(FileCommIn.class);

    private String filePath;


    //-------------------------------------------------------------------+
    //  Constructors                                                     |
    //-------------------------------------------------------------------+

    protected FileCommIn(ICommService commService, String filePath) {
        super(commService, "FileCommIn");

        this.filePath = filePath;
    }


    //-------------------------------------------------------------------+
    //  Service Method Methods                                            |
    //-------------------------------------------------------------------+

    /**
     * Read whatever byte sequence is available to the stream, and pass a copy
     * of it to each registered gateway parser's parseBytes method.
     */
    @Override
    public void run() {
        //we will process the file as fast as possible unless if the input stream is a ThrottledInputStream
        boolean useBlockSize = true;
        // A throttled stream paces the data itself, so reading runs to end of stream before
        // anything is handed on, instead of in 1024-byte blocks.
        if(inputStream instanceof ThrottledInputStream){
            if(logger.isDebugEnabled())
                logger.debug("Using ThrottledInputStream to control parsing speed");

            useBlockSize = false;
        }
        else if(logger.isDebugEnabled()){
            logger.debug("Using BLOCK_SIZE to maximize performance");
        }

        int ch = 0;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
        try {
            long startMillis = System.currentTimeMillis();

            while (running) { //this is set to false when the file has completed being read..
                baos.reset();

                if(useBlockSize){
                    // Stops at 1024 bytes or end of file. ch is -1 only when the file ended. A
                    // 2500-byte file yields chunks of 1024, 1024 and 452.
                    while (baos.size() < 1024 && (ch = inputStream.read()) != -1) {
                        baos.write(ch);
                    }
                }
                else{
                    while ((ch = inputStream.read()) >= 0) {
                        if(logger.isTraceEnabled())
                            logger.trace("Reading...");

                        baos.write(ch);
                    }
                }

                // When a file's length is an exact multiple of 1024, the last pass reads nothing,
                // so no event is posted and no parser is called.
                if(baos.size() > 0){
                    if(logger.isTraceEnabled())
                        logger.trace("Notifying listeners...");

                    byte[] baosData = baos.toByteArray();
                    int baosSize = baosData.length;

                    if(logger.isTraceEnabled()){
                        logger.trace(new StringBuilder()
                            .append("Read ")
                            .append(baosSize)
                            .append(" bytes of data from the file")
                            .toString()
                        );
                    }

                    // Bytes are counted once per chunk, not once per parser.
                    Raptor.getEventBus().post(
                        new CommunicationsEvent(
                            pathName,
                            CommunicationsEvent.CommDirection.CommIn,
                            baosSize
                        )
                    );

                    try {
                        // A parser that throws is logged and skipped, and the others still get the
                        // chunk. A change to the parser list mid-loop drops the rest of that
                        // chunk.
                        for (IGatewayParser parser : parsers) {
                            try {
                                //copy the data into a new array, so that listeners cannot affect
                                //the data that is passed to other listeners
                                byte[] safeArray = new byte[baosSize];
                                System.arraycopy(baosData, 0, safeArray, 0, baosSize);
                                parser.parseBytes(safeArray, baosSize, filePath);
                            }
                            catch (Exception e) {
                                logger.warn("PLUGIN_EXCEPTION: Exception parsing bytes in gateway parser ", e);
                            }
                        }
                    } catch (ConcurrentModificationException e) {
                        // silently ignore multiple update
                    }
                }

                Thread.yield();


                if(-1 == ch){ //we don't need to keep "passing" nothing to our listeners. stop reading and close the file..
                    if(logger.isTraceEnabled()){
                        long ttlMillis = System.currentTimeMillis() - startMillis;
                        logger.trace(new StringBuilder().append("Total millis: ").append(ttlMillis).toString());
                    }

                    try{
                        inputStream.close();
                        if(logger.isDebugEnabled())
                            logger.debug(filePath + " was properly closed.");
                    }
                    catch(Exception e){
                        logger.warn("Unable to properly close input file: " + e.getMessage()); //just log the warning.
                    }

                    logger.info("Completed reading of file " + filePath + ": stopping comm in...");
                    // Stop comes before shutdown, both with true, so end of file counts as an
                    // expected stop rather than an interruption.
                    stopCommIn(true);
                    shutdownCommIn(true);
                }
            }
        }
        catch (IOException e) {
            if (logger.isDebugEnabled()) e.printStackTrace();
            logger.info("Port " + pathName + " input stopped unexpectedly while blocking on input");
            // An interruption is reported only while still running. A read failing after a
            // deliberate stop is ignored.
            if (running) commService.commInterrupted();
        }
    }
}
