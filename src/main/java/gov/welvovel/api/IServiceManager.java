/*
 * Gives code running inside the core direct access to the core's shared service objects, one
 * getter per service, with no Binder layer between caller and service. Callers in another process
 * reach the core through the Binder interfaces instead.
 */
package gov.welvovel.api;

import gov.welvovel.api.messages.internal.ITerraRaptorMessageManager;
import gov.welvovel.api.ping.IGeoPingService;
import gov.welvovel.api.registry.IMapObjectDefinitionRegistry;
import gov.welvovel.api.rpc.IRPCPlatformManager;
import gov.welvovel.api.timer.ITimerService;
import gov.welvovel.api.tracks.ISmartTrackAssignmentManager;
import gov.welvovel.api.tracks.ISmartTrackManager;

import java.util.concurrent.ExecutorService;

/*
 * Interface for accessing the core's services from within the core (i.e. from a non-IPC context).
 */

public interface IServiceManager
{
	boolean isCore();
    ISmartTrackManager getSmartTrackManager();
	ISmartTrackAssignmentManager getSmartTrackAssignmentManager();
    IRPCPlatformManager getRPCPlatformManager();
    IMapObjectDefinitionRegistry getMapObjectDefinitionRegistry();
	ITimerService getTimerService(); 
	IGeoPingService getPingService();
	ExecutorService getExecutorService();
    ITerraRaptorMessageManager getTerraRaptorMessageManager();
}
