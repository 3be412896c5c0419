/*
 * A command named by a string that writes and reads its own fields on binary streams.
 */
package gov.welvovel.api.dataservices;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface ICustomCommand {
    String getCommandIdentifier();

    void read(DataInput input) throws IOException;

    void reset();

    void write(DataOutput output) throws IOException;

}
