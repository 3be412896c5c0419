/*
 * Creates and lists server connections and keeps listeners for channel events and for
 * channel-definition changes. It also holds the registrars that add custom commands to
 * connections. The fire methods pass channel additions, removals and state changes on to the
 * listeners, and lostConnection reports a dropped connection.
 */
package gov.welvovel.api.dataservices;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface IDataServicesConnectionManager {
    public void addChannelDefinitionListener(IDataServicesChannelDefinitionListener listener);

    public void addListener(IDataServiceListener listener);

    public void addRegistrar(IDataServicesCustomCommandRegistrar registrar);

    /**
     * Takes the host as a name plus a server version string; its throws clause allows failure on a
     * number that will not parse or a host that cannot be resolved.
     */
    public IDataServicesConnection createConnection(String hostname, String serverVersion, int port, String user, char[] passwd,
            String securityToken) throws NumberFormatException, UnknownHostException;

    /**
     * Takes an address that is already resolved plus a server name, and declares no exception.
     */
    public IDataServicesConnection createConnection(String serverName, InetAddress address, int port, String user, char[] passwd,
            String securityToken);

    public void fireChannelAdded(IDataServicesChannelConnection channel);

    public void fireChannelRemoved(IDataServicesChannelConnection channel);

    public void fireChannelStateChanged(IDataServicesChannelConnection channel);

    public List<? extends IDataServicesConnection> getConnections();

    public int getUnsentMessageCount();

    public void lostConnection(IDataServicesConnection connection);

    public void removeChannelDefinitionListener(IDataServicesChannelDefinitionListener listener);

    public void removeListener(IDataServiceListener listener);

    public void removeRegistrar(IDataServicesCustomCommandRegistrar registrar);
}
