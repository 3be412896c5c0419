/*
 * Callback that receives the server socket once it has stopped.
 */
package gov.welvovel.core.commservices;

public interface IServerSocketListener {
    public void serverSocketStopped(IServerSocket serverSocket);
}
