/*
 * A comm path that is started from a properties map, can be stopped or restarted, and exposes its
 * type, device name, writable side and gateway parsers. commInterrupted is the call FileCommIn
 * makes when reading fails while it is still running; isReconnecting reports a pending reconnect.
 */
package gov.welvovel.core.commservices;

import gov.welvovel.api.plugin.commservices.IWritableCommService;
import gov.welvovel.api.plugin.gateway.IGatewayParser;
import gov.welvovel.commons.constants.CommServiceType;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface ICommService extends ICommPath {
    
    public Map<String, Serializable> getProperties();
    
    public CommServiceType getType();
    
    public String getDeviceName();
    
    public void closeCommPath();
    
    public void stopCommService(boolean wasExpected);
    
    public boolean startCommService(Map<String, Serializable> properties);
    
    public boolean restart();
    
    public boolean isCommOpen();
    
    public IWritableCommService getWritableCommService();
    
    public void setParsers(List<IGatewayParser> parsers);
    
    public boolean isReconnecting();
    
    public void commInterrupted(); 
}
