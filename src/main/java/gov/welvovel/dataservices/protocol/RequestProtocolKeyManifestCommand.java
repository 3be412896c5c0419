/*
 * A PROTOCOL_KEY_MANIFEST_REQUEST command with no fields of its own.
 */
package gov.welvovel.dataservices.protocol;

public class RequestProtocolKeyManifestCommand extends Command 
{
    public RequestProtocolKeyManifestCommand()
    {
        super(CommandType.PROTOCOL_KEY_MANIFEST_REQUEST);
    }
}
