/*
 * Consumes a file command from the stream without keeping any of its values. read skips a fixed
 * run of strings and longs, then a counted list of string pairs, so the stream stays aligned for
 * whatever follows. write only logs an error and emits nothing.
 */
package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.log4j.Logger;

public class FileCommand extends Command {
    private static final Logger logger = Logger.getLogger(FileCommand.class);
    
    FileCommand() {
        super(CommandType.FILE);
    }

    @Override
    void read(DataInput input, Protocol protocol) throws IOException {
        input.readUTF();
        input.readUTF();
        input.readUTF();
        input.readLong();
        input.readLong();
        input.readLong();
        input.readLong();
        input.readUTF();
        input.readUTF();
        input.readLong();
        input.readLong();
        input.readLong();
        // Each of the numEntries entries is two UTF strings; a count of zero or less skips the
        // loop.
        int numEntries = input.readInt();
        for (int i = 0; i < numEntries; i++) {
            input.readUTF();
            input.readUTF();
        }
    }

    @Override
    void write(DataOutput output, Protocol protocol) throws IOException {
        logger.error("Don't know how to write Files");
    }

}
