package gov.welvovel.remote.gateway;

import gov.welvovel.api.plugin.gateway.IGatewayController;

/** Stub: gov.welvovel.api.gateway.IGatewayControllerRegistry. */
interface IRemoteGatewayControllerRegistry {
	IGatewayController.Remote getController(in String family, in String deviceName, in String gatewayUnitId, in String version);
}
