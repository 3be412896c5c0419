/*
 * Adds its custom commands to the given server connection.
 */
package gov.welvovel.api.dataservices;

public interface IDataServicesCustomCommandRegistrar {
    public void registerCustomCommands(IDataServicesConnection connection);

}
