/*
 * An IOException with the fixed message "Shutdown", constructible only within this package, so
 * code catching IOException also catches it.
 */
package gov.welvovel.dataservices.protocol;

import java.io.IOException;

public class ShutdownException extends IOException 
{
    ShutdownException()
    {
        super("Shutdown");
    }
}
