/*
 * Declares the gateway contract: it receives platform lifecycle events, serves as a controller
 * registry, and looks up controllers, controller delegates by key, and framers by service type and
 * source name.
 */
package gov.welvovel.api.gateway;

import gov.welvovel.api.platform.IRaptorLifecycleListener;
import gov.welvovel.api.plugin.gateway.IGatewayController;
import gov.welvovel.api.plugin.gateway.IGatewayControllerDelegate;
import gov.welvovel.api.plugin.gateway.IGatewayFramer;
import gov.welvovel.commons.constants.CommServiceType;

public interface IDeviceGateway extends IRaptorLifecycleListener, IGatewayControllerRegistry {
    /**
     * Overloads the inherited four-argument registry lookup with a create flag, whose effect is up
     * to each implementation.
     */
    public IGatewayController getController(String family, String type, String unitID, String version, boolean create);
    public IGatewayControllerDelegate getControllerDelegate(String key);
    public IGatewayFramer getFramer(CommServiceType serviceType, String sourceName, String type);
}
