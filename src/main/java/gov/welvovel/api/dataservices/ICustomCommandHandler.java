/*
 * Callback that receives a custom command of type T.
 */
package gov.welvovel.api.dataservices;

public interface ICustomCommandHandler<T extends ICustomCommand> {
    void handleCommand(T command);

}
