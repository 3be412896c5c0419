/*
 * Callback run when a command finishes; the constants are the status codes, with OK as zero.
 */
package gov.welvovel.api.dataservices;

public interface ICommandReturnHandler {
    public static final int OK = 0;
    public static final int PERMISSION_DENIED = 1;
    public static final int DESTINATION_NOT_CONNECTED = 2;
    public static final int NO_ACTION_TAKEN = 3;

    void onCommandComplete(int statusCode);

}
