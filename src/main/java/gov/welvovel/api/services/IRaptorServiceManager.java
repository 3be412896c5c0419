/*
 * Declares one access point for session services. It covers loading and clearing state, a clock, a
 * timer service and an executor. It also has getters for the data portal, globe, smart track
 * manager, comm, ping, plugin and definition registries, connection, map-object, event-log, RPC,
 * gateway and persistence services. It extends IServiceManager with these members. Nothing
 * declared here fixes an order of calls or says when the returned services are valid.
 */
package gov.welvovel.api.services;

import gov.welvovel.api.IServiceManager;
import gov.welvovel.api.commservices.ICommServiceManager;
import gov.welvovel.api.connection.IConnectionManager;
import gov.welvovel.api.connection.IRaptorConnectionManager;
import gov.welvovel.api.connection.IRaptorConnectionService;
import gov.welvovel.api.dataportal.IRaptorDataPortal;
import gov.welvovel.api.dataservices.IDataServicesConnectionManager;
import gov.welvovel.api.eventlog.IRaptorEventLogManager;
import gov.welvovel.api.gateway.IDeviceGateway;
import gov.welvovel.api.globe.IRaptorGlobe;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.api.mapobject.IMapObjectVisibilityWatcher;
import gov.welvovel.api.mapobject.ISharedMapObjectManager;
import gov.welvovel.api.ping.IGeoPingService;
import gov.welvovel.api.registry.IDevicePluginRegistry;
import gov.welvovel.api.registry.IMapObjectDefinitionRegistry;
import gov.welvovel.api.rpc.IRPCPlatformManager;
import gov.welvovel.api.timer.ITimerService;
import gov.welvovel.api.tracks.IExtendedSmartTrackManager;
import gov.welvovel.core.persist.PersistService;

import java.util.concurrent.ExecutorService;

public interface IRaptorServiceManager extends IServiceManager
{
  /**
   * loadState and clearState are declared as a pair, but the interface sets no call order between
   * them. Implementations decide what state each one reads or resets.
   */
  void loadState();
  void clearState();
  
  
  /**
   * The current time comes through the manager, so callers can take the clock from this
   * abstraction instead of reading the system clock themselves.
   */
  long currentTimeMillis();
  ITimerService getTimerService();
  
  IRaptorDataPortal getRaptorDataPortal();
  IRaptorGlobe getRaptorGlobe();
  IExtendedSmartTrackManager getSmartTrackManager();
  ICommServiceManager getCommServiceManager();
  /**
   * No shutdown or lifecycle method for this ExecutorService is declared here.
   */
  ExecutorService getExecutorService();
  IGeoPingService getPingService();
  IDevicePluginRegistry getDevicePluginRegistry();
  
  IDataServicesConnectionManager getDataServicesConnectionManager();
  
  ISharedMapObjectManager getSharedMapObjectManager();
  IMapObjectManager getMapObjectManager();
  IMapObjectDefinitionRegistry getMapObjectDefinitionRegistry();
  IRaptorConnectionManager getRaptorConnectionManager();
  IRaptorConnectionService getRaptorConnectionService();
  IConnectionManager getConnectionManager();
  IRaptorEventLogManager getRaptorEventLogManager();
  IMapObjectVisibilityWatcher getMapObjectVisibilityWatcher();

  
  IRPCPlatformManager getRPCPlatformManager();

  IDeviceGateway getDeviceGateway();
  
  PersistService getPersistService();
}
