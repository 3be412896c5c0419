/*
 * Receiving side of a comm path: listeners and gateway parsers are attached, reading starts on a
 * stream, and it can be stopped or shut down with a flag saying whether this was expected.
 */
package gov.welvovel.core.commservices;

import gov.welvovel.api.plugin.gateway.IGatewayParser;

import java.io.InputStream;
import java.util.List;

public interface ICommIn {
    public void registerCommListener(ICommServiceListener listener);
    public void removeCommListener(ICommServiceListener listener);
    public List<ICommServiceListener> listeners();
    
	public void setParsers(List<IGatewayParser> parsers);
    
    public void startCommIn(InputStream input);
    
    public void stopCommIn(boolean wasExpected);
    
    public void shutdownCommIn(boolean wasExpected);
}
