/*
 * Serves the binder calls that hand out the core managers: each getter fetches the current object
 * and wraps it with the matching Remote.getInstance before returning it across the interface. Five
 * getters read from the project session passed in at construction, while the smart track
 * assignment manager comes from SmartTrackAssignmentManager.instance() instead. No state is kept
 * beyond the session reference.
 */
package gov.welvovel.service;

import android.os.RemoteException;

import gov.welvovel.api.ICoreServiceManager;
import gov.welvovel.api.messages.internal.ITerraRaptorMessageManager;
import gov.welvovel.api.ping.IGeoPingService;
import gov.welvovel.api.registry.IMapObjectDefinitionRegistry;
import gov.welvovel.api.rpc.IRPCPlatformManager;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.api.tracks.ISmartTrackAssignmentManager;
import gov.welvovel.api.tracks.ISmartTrackManager;
import gov.welvovel.dataservices.persist.SmartTrackAssignmentManager;

public class CoreServiceManager extends ICoreServiceManager.Stub
{
    /**
     * Fixed at construction; RaptorService later assigning a new value to its own rps field does
     * not change this reference.
     */
    private final IRaptorProjectSession projectSession;


    public CoreServiceManager( IRaptorProjectSession projectSession )
    {
        this.projectSession = projectSession;
    }

    @Override
    public ISmartTrackManager.Remote getSmartTrackManager() throws RemoteException
    {
        // Looked up on every call, so the caller gets whatever manager the session holds at that
        // moment.
        return ISmartTrackManager.Remote.getInstance(projectSession.getSmartTrackManager());
    }

    @Override
    public ISmartTrackAssignmentManager.Remote getSmartTrackAssignmentManager() throws RemoteException
    {
        // Ignores the session, so this result does not depend on which session this object was
        // built with.
        return ISmartTrackAssignmentManager.Remote.getInstance(SmartTrackAssignmentManager.instance());
    }

    @Override
    public IRPCPlatformManager.Remote getRPCPlatformManager() throws RemoteException
    {
        return IRPCPlatformManager.Remote.getInstance(projectSession.getRPCPlatformManager());
    }
    
    @Override
    public ITerraRaptorMessageManager.Remote getTerraRaptorMessageManager() throws RemoteException
    {
        return ITerraRaptorMessageManager.Remote.getInstance(projectSession.getTerraRaptorMessageManager());
    }

	@Override
	public gov.welvovel.api.ping.IGeoPingService.Remote getPingService() throws RemoteException 
	{
		return IGeoPingService.Remote.getInstance(projectSession.getPingService());
	}

	@Override
	public IMapObjectDefinitionRegistry.Remote getMapObjectDefinitionRegistry() throws RemoteException 
	{
		return IMapObjectDefinitionRegistry.Remote.getInstance(projectSession.getMapObjectDefinitionRegistry());
	}
    
}
