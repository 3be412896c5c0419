/*
 * Device plugin controller whose receiveMessage accepts incoming data messages and does nothing
 * with them.
 */
package gov.welvovel.core.mapobject;

import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.plugin.device.ADevicePluginController;

public class DefaultPluginController extends ADevicePluginController {

	public void receiveMessage(IRaptorDataMessage rdm) {
	}
	
	
}
