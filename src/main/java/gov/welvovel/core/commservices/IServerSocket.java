/*
 * Named comm path that listens for sockets, takes a comm service manager, and can stop listening.
 */
package gov.welvovel.core.commservices;

import gov.welvovel.api.commservices.ICommServiceManager;

public interface IServerSocket extends ICommPath{
    public void stopSocketListener();
    public void setCommServiceManager(ICommServiceManager commServiceManager);
    public String getName();
}
