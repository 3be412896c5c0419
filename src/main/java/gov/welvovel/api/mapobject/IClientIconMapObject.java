/*
 * Adds to an icon map object a call that shows its device log.
 */
package gov.welvovel.api.mapobject;

public interface IClientIconMapObject extends IIconMapObject {
    public void showDeviceLog();
}
