/*
 * Gives IRaptorEmitter implementations empty header, footer and per-map-object hooks, so a
 * subclass overrides only the hooks its format needs and supplies the remaining interface methods.
 */
package gov.welvovel.platform.io;

import gov.welvovel.api.io.IRaptorEmitter;
import gov.welvovel.api.messages.IMapObjectProxy;

import java.io.IOException;
import java.io.Writer;

public abstract class DefaultEmitter implements IRaptorEmitter
{
    public void writeHeader(Writer out) throws IOException {}
    public void writeMapObjectHeader(IMapObjectProxy msg, Writer out) throws IOException {}
    public void writeMapObjectFooter(IMapObjectProxy msg, Writer out) throws IOException {}
    public void writeFooter(Writer out) throws IOException {}
}
