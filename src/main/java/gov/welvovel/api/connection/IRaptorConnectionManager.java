/*
 * Connection type manager that also exposes one simple connection for sending messages.
 */
package gov.welvovel.api.connection;

public interface IRaptorConnectionManager extends IConnectionTypeManager {

    public ISimpleConnection getConnection();

}
