package gov.welvovel.api;

import gov.welvovel.api.messages.internal.ITerraRaptorMessageManager;
import gov.welvovel.api.ping.IGeoPingService;
import gov.welvovel.api.registry.IMapObjectDefinitionRegistry;
import gov.welvovel.api.rpc.IRPCPlatformManager;
import gov.welvovel.api.tracks.ISmartTrackAssignmentManager;
import gov.welvovel.api.tracks.ISmartTrackManager;

/** Stub: gov.welvovel.service.CoreServiceManager. */
interface ICoreServiceManager {
	ISmartTrackManager.Remote getSmartTrackManager();
	ISmartTrackAssignmentManager.Remote getSmartTrackAssignmentManager();
	IRPCPlatformManager.Remote getRPCPlatformManager();
	ITerraRaptorMessageManager.Remote getTerraRaptorMessageManager();
	IGeoPingService.Remote getPingService();
	IMapObjectDefinitionRegistry.Remote getMapObjectDefinitionRegistry();
}
