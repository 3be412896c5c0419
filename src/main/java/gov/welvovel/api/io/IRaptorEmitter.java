/*
 * Writes data messages to a character Writer. Separate calls write an overall header and footer
 * and a header and footer for each map object proxy, and every call passes write failures back as
 * IOException.
 */
package gov.welvovel.api.io;

import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IRaptorDataMessage;

import java.io.IOException;
import java.io.Writer;

public interface IRaptorEmitter {
    public abstract void write(IRaptorDataMessage message, Writer out) throws IOException;

    public abstract void writeFooter(Writer out) throws IOException;

    public abstract void writeHeader(Writer out) throws IOException;

    public abstract void writeMapObjectFooter(IMapObjectProxy message, Writer out) throws IOException;

    public abstract void writeMapObjectHeader(IMapObjectProxy message, Writer out) throws IOException;
}
