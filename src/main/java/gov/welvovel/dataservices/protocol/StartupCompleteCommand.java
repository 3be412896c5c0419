/*
 * A STARTUP_COMPLETE command with no fields of its own.
 */
package gov.welvovel.dataservices.protocol;

public class StartupCompleteCommand extends Command 
{
    public StartupCompleteCommand()
    {
        super(CommandType.STARTUP_COMPLETE);
    }
}
