/*
 * Abstract base for acknowledgement commands; each subclass supplies its command type.
 */
package gov.welvovel.dataservices.protocol;

public abstract class AAckCommand extends Command {

  protected AAckCommand(CommandType commandType) {
    super(commandType);
  }

}
