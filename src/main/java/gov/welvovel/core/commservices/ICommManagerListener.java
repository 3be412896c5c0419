/*
 * Callback for adding and removing comm services and removing server sockets.
 */
package gov.welvovel.core.commservices;

public interface ICommManagerListener {
    void removeServerSocket(IServerSocket serverSocket);
    void addCommService(ICommService commService);
    void removeCommService(ICommService commService, boolean wasExpected);

}
