/*
 * Creates, looks up and closes communication paths (client sockets, UDP ports, Bluetooth links and
 * input-stream paths) and server socket listeners. Running services are kept in lists grouped by
 * service type, and server socket listeners are kept under an "address:port" or bare port key.
 * Each createCommPath variant refuses a type and name that is already open, builds a property map,
 * and starts the concrete service; on success addCommService stores it, registers this manager as
 * its path listener and notifies every registered ICommManagerListener. Services leave the
 * registry through commPathClosed or terminateCommService, and onClearState stops everything and
 * empties both maps. Bluetooth device names are saved to shared preferences after each Bluetooth
 * open or close, and onLoadState reopens them on a background thread.
 */
package gov.welvovel.core.commservices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;

import gov.welvovel.Raptor;
import gov.welvovel.api.commservices.ICommServiceManager;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.commons.CommServiceConstants;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.core.platform.CoreKeyUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

/**
 * This class is responsible for creating all comm ports for incoming or
 * outgoing traffic regardless of media.
 */
public class CommServiceManager implements ICommServiceManager, ICommServiceListener, IServerSocketListener {

   private static final Logger logger = Logger.getLogger(CommServiceManager.class);

   /**
    * Running services grouped by type; a type with no services has no key, because both removal
    * paths drop the key when its list empties. The lists are CopyOnWriteArrayList, so a loop over
    * one does not fail when an entry is removed meanwhile.
    */
   private Map<CommServiceType, List<ICommService>> commServices = new ConcurrentHashMap<>();
   /**
    * Keyed by bindAddress.toString() + ":" + port, or by the port text alone when no address was
    * given (for example "5000"). serverSocketStopped removes an entry by the socket's getName(),
    * so it only finds an entry whose name equals the key it was stored under.
    */
   private Map<String, IServerSocket> socketListeners = new ConcurrentHashMap<>();

   /**
    * Observers told of each service added or removed and of each server socket stopped; being a
    * set, the same listener registered twice is told once.
    */
   private Set<ICommManagerListener> listeners = new HashSet<>();

   @Override
   public ICommService createCommPath(CommServiceType commType, String commPathName, String commFormat) throws IOException {
      return createCommPath(commType, commPathName, commFormat, null);
   }

   @Override
   public ICommService createCommPath(CommServiceType commType, String commPathName, String commFormat, IAsyncCommServiceListener listener) throws IOException {
      // A buffer size of -1 is only used by the DATAGRAM_SOCKET case, where DatagramCommIn raises
      // any size below 1500 bytes to 1500.
      return createCommPath(commType, commPathName, commFormat, listener, -1);
   }

   @Override
   public ICommService createCommPath(CommServiceType commType, String commPathName, String commFormat, IAsyncCommServiceListener listener, int bufferSize) throws IOException {

      // An open path with the same type and name makes this throw rather than return it. Names are
      // compared ignoring case, and datagram names are resolved first, so "5000" and the resolved
      // "address:5000" count as the same path.
      ICommService commService = getExistingCommService(commType, commPathName);

      if (commService != null) {
         throw new IOException("Comm port " + commPathName + " already open");
      }

      // These properties go to the concrete service's startCommService; each case below adds
      // PORT_NAME, under the name the service will later be looked up by.
      Map<String, Serializable> props = new HashMap<>();
      props.put(CommServiceConstants.RUNNING.toString(), true);
      props.put(CommServiceConstants.PORT_TYPE.toString(), commType);
      props.put(CommServiceConstants.PORT_FORMAT.toString(), commFormat);

      switch (commType) {

         // UNITRAC falls through to the client socket code, but the service is built with
         // commType, so it is stored and later found under UNITRAC, not CLIENT_SOCKET.
         case UNITRAC:
         case CLIENT_SOCKET:

            if (logger.isDebugEnabled())
               logger.debug("Requesting CLIENT_SOCKET service of name: " + commPathName);

            props.put(CommServiceConstants.PORT_NAME.toString(), commPathName);

            // On success startClientSocket has already called addCommService, which is why the
            // lookup below can read the new service back from the map.
            if (!startClientSocket(props, commType, listener))
               throw new IOException("Unable to start ethernet port for name " + commPathName);

            //Get it out of the list that was stored when it was started
            commService = getExistingCommService(commType, commPathName);

            break;

         case DATAGRAM_SOCKET:

            if (logger.isDebugEnabled())
               logger.debug("Requesting UDP Client service of name: " + commPathName);

            // Accepted forms are "port" and "host:port". For example "5000" becomes the address
            // localhost resolves to plus ":5000", and "myhost:5000" becomes myhost's resolved
            // address plus ":5000". A name with more colons, such as an IPv6 literal, splits into
            // more than two parts and is rejected.
            String[] dgPortVars = commPathName.split(":");

            try {

               String address;
               int port;

               if (dgPortVars.length == 1) {
                  address = InetAddress.getByName("localhost").getHostAddress();
                  port = Integer.parseInt(dgPortVars[0]);
               } else if (dgPortVars.length == 2) {
                  address = InetAddress.getByName(dgPortVars[0]).getHostAddress();
                  port = Integer.parseInt(dgPortVars[1]);
               } else {
                  logger.error("Invalid service name: " + commPathName);
                  throw new IOException("Invalid service name: " + commPathName);
               }

               // The service is registered under this resolved name, not under commPathName.
               // getExistingCommService resolves a given name the same way, so either form finds
               // it.
               String sourceName = address + ":" + port;
               props.put(CommServiceConstants.PORT_NAME.toString(), sourceName);

               // Unlike the other cases, a failed UDP start does not throw; commService stays null
               // and null is returned.
               if (startUDPPort(props, bufferSize)) {
                  commService = getExistingCommService(commType, address + ":" + port);
               }

            } catch (NumberFormatException e1) {
               logger.error("Invalid service name: " + e1.getMessage());
               throw new IOException(e1);
            } catch (UnknownHostException e) {
               logger.error("Can't get localhost IP: " + e.getMessage());
               throw new IOException(e);
            }
            break;

         case BLUETOOTH:

            // For Bluetooth, commFormat carries the device name and commPathName the device
            // address; restoreConnectionPreferences calls it this way.
            props.put(CommServiceConstants.DEVICE_NAME.toString(), commFormat);
            props.put(CommServiceConstants.PORT_NAME.toString(), commPathName);

            if (!startBluetoothClient(props, listener))
               throw new IOException("Unable to start bluetooth client to " + commPathName);

            //Get it out of the list that was stored when it was started
            commService = getExistingCommService(commType, commPathName);

            // Reached only after a successful start, since a failure threw above; it saves the
            // device names of all open Bluetooth services for the next onLoadState.
            storeConnectionPreferences();

            break;

         // Any other type creates nothing, and null is returned.
         default:
            break;
      }

      if (logger.isDebugEnabled())
         logExistingCommServices();

      return commService;
   }

   @Override
   public ICommService createCommPath(String commPathName, InputStream inputStream) throws IOException {

      if (inputStream == null)
         throw new IOException("InputStream must not be null.");

      ICommService commService;

      if (logger.isDebugEnabled())
         logger.debug("createCommPath type = FILE, name = " + commPathName);

      // FILE paths follow the same rule as the others: a name already open under FILE is rejected.
      commService = getExistingCommService(CommServiceType.FILE, commPathName);

      if (commService != null) {
         throw new IOException("Comm already open under the comm path name " + commPathName);
      }

      if (logger.isDebugEnabled())
         logger.debug("Comm Path Name: " + commPathName);

      Map<String, Serializable> props = new HashMap<>();
      props.put(CommServiceConstants.RUNNING.toString(), true);
      props.put(CommServiceConstants.PORT_NAME.toString(), commPathName);
      props.put(CommServiceConstants.PORT_FORMAT.toString(), "RawInputStream");

      ICommService fileService = new FileCommService(props, inputStream);

      // If the start fails, nothing is added, the lookup below finds null, and the method throws
      // instead of returning null.
      if (fileService.startCommService(null))
         addCommService(fileService);

      commService = getExistingCommService(CommServiceType.FILE, commPathName);

      if (commService == null) {
         throw new IOException("Unable to create comm path.");
      }

      if (logger.isDebugEnabled())
         logExistingCommServices();

      return commService;
   }

   @Override
   public boolean openServerSocket(int port, InetAddress bindAddress, ICommSocketListener listener, String commFormat) {

      if (logger.isDebugEnabled())
         logger.debug("Starting a server socket bound to address: " + bindAddress + " on port: " + port + " with listener: " + listener);

      // Returns false without replacing anything when a listener is already stored under the same
      // address and port key.
      return startServerSocketListener(port, bindAddress, listener, commFormat);
   }

   @Override
   public void closeServerSocket(int port, InetAddress bindAddress) {
      stopServerSocketListener(port, bindAddress);
   }

   /**
    * This will get the comm path of the given type and name if it exists.  Otherwise, null is returned.
    * @param	commType the type of port to return
    * @param	commPathName the name of the port to return
    * @return	the CommService associated with the given comm type and name
    */
   @Override
   public ICommService getExistingCommPath(CommServiceType commType, String commPathName) {
      return getExistingCommService(commType, commPathName);
   }

   @Override
   public void closeCommPath(CommServiceType commType, String commPathName) {

      ICommService commService = getExistingCommService(commType, commPathName);

      if (commService != null) {

         // This method only stops the service; it leaves commServices unchanged. The entry is
         // removed when commPathClosed or terminateCommService is called for that service.
         commService.stopCommService(true);

         if (CommServiceType.BLUETOOTH == commType) {

            // Rewrites the saved Bluetooth device set from the services that are in the map at
            // this moment.
            storeConnectionPreferences();
         }

      } else {

         logger.warn("Request to close comm path for " + commPathName + " that doesn't exist");
      }

      if (logger.isDebugEnabled())
         logExistingCommServices();

   }

   @Override
   public void terminateCommService(ICommService commService, boolean wasExpected) {

      if (logger.isDebugEnabled())
         logger.debug("Removing comm service " + commService.getName());

      if (commService != null) {

         try {

            if (logger.isDebugEnabled())
               logger.debug("Removed comm service: " + " " + CoreKeyUtils.getUniqueKey(commService));

            // Removes the service from its type's list and drops the key once the list is empty.
            // The listeners are then told, with wasExpected passed through unchanged.
            List<ICommService> list = commServices.get(commService.getType());

            if (list != null) {
               list.remove(commService);
               if (list.isEmpty()) {
                  commServices.remove(commService.getType());
               }
            }

            for (ICommManagerListener listener : listeners) {
               listener.removeCommService(commService, wasExpected);
            }

         } catch (NullPointerException e) {
            logger.error("Unable to remove comm service", e);
         }
      }
   }

   @Override
   public void registerCommManagerListener(ICommManagerListener listener) {

      if (logger.isDebugEnabled())
         logger.debug("Registering comm service listener: " + listener);

      listeners.add(listener);
   }

   @Override
   public void unregisterCommManagerListener(ICommManagerListener listener) {

      if (logger.isDebugEnabled())
         logger.debug("Unregistering comm service listener: " + listener);

      listeners.remove(listener);
   }

   @Override
   public List<ICommService> getCommServices() {

      // A new flat list is built on each call, so changes to it never reach the manager's map; its
      // order follows the map's key iteration.
      List<ICommService> commServiceList = new CopyOnWriteArrayList<>();

      for (CommServiceType type : commServices.keySet()) {

         List<ICommService> list = commServices.get(type);
         for (ICommService service : list) {
            commServiceList.add(service);
         }

      }

      return commServiceList;
   }

   @Override
   public List<IServerSocket> getServerSockets() {

      // A copy of the listener values, so later opens and closes do not change the returned list.
      return new ArrayList<IServerSocket>(socketListeners.values());
   }

   @Override
   public void commPathClosed(ICommService commService, boolean wasExpected) {

      if (logger.isDebugEnabled())
         logger.debug("commPathClosed for CommService " + commService);

      if (commService != null) {

         try {

            List<ICommService> commServiceList = commServices.get(commService.getType());

            // Unlike terminateCommService, a service whose type has no list is logged as an error,
            // but the listeners below are still notified.
            if (commServiceList != null) {

               commServiceList.remove(commService);

               // Putting the same list back is a plain replace; only the empty case changes the
               // map's keys.
               if (commServiceList.size() == 0)
                  commServices.remove(commService.getType());
               else
                  commServices.put(commService.getType(), commServiceList);

               if (logger.isDebugEnabled())
                  logger.debug("Removed comm service " + commService + " from list of running comm services");

            } else {
               logger.error("Error.  Notification to remove comm service " + commService.getName() + " that was not in the list");
            }

            for (ICommManagerListener listener : listeners) {
               listener.removeCommService(commService, wasExpected);
            }

         } catch (NullPointerException e) {
            logger.error("Unable to remove comm service", e);
         }
      }
   }

   /**
    * Stop and restart events leave the registry unchanged; only the close callbacks remove
    * services.
    */
   @Override
   public void commPathStopped(ICommService commPath, boolean wasExpected) {
   }

   @Override
   public void commPathRestarted(ICommService commPath) {
   }

   @Override
   public void serverSocketStopped(IServerSocket serverSocket) {

      // The listener is removed by its own name, which must match the key
      // startServerSocketListener stored it under.
      socketListeners.remove(serverSocket.getName());

      for (ICommManagerListener listener : listeners) {
         listener.removeServerSocket(serverSocket);
      }
   }

   @Override
   public void onClearState(IProgressMonitor iProgressMonitor) {

      if (iProgressMonitor != null)
         iProgressMonitor.setText("Stopping Communication Services");

      // Called without the debug-level check, but it logs only at debug level itself.
      logExistingCommServices();

      if (logger.isDebugEnabled())
         logger.debug("Stopping CommServiceManager");

      for (CommServiceType type : commServices.keySet()) {

         List<ICommService> commServiceList = commServices.get(type);

         if (commServiceList != null) {

            for (ICommService commService : commServiceList) {

               // Each service is stopped and every listener is told of its removal as expected.
               // The entries are not removed one by one; the clear below drops all of them at
               // once.
               commService.stopCommService(true);

               try {

                  for (ICommManagerListener listener : listeners) {
                     listener.removeCommService(commService, true);
                  }

               } catch (NullPointerException e) {
                  logger.error("Unable to remove comm service", e);
               }
            }

         }

      }

      commServices.clear();

      // Server socket listeners are stopped only after all comm services, and then the map is
      // emptied.
      for (IServerSocket socketListener : socketListeners.values()) {
         socketListener.stopSocketListener();
      }

      socketListeners.clear();

   }

   @Override
   public void onLoadState(IProgressMonitor iProgressMonitor) {

      // Restore the stored bluetooth connections in the background
      Thread t = new Thread(new Runnable() {

         @Override
         public void run() {

            Thread.currentThread().setName("Restore Comm Preferences Thread");

            restoreConnectionPreferences();
         }
      });

      t.start();
   }

   @Override
   public void onShutdown(IProgressMonitor iProgressMonitor) {
      // onClearState does not call storeConnectionPreferences, so the saved Bluetooth device set
      // is left as it was for the next onLoadState.
      onClearState(iProgressMonitor);
   }

   private boolean startClientSocket(Map<String, Serializable> props, CommServiceType commType, IAsyncCommServiceListener listener) {

      boolean result;

      String sourceName = (String) props.get(CommServiceConstants.PORT_NAME.toString());

      ICommService service = new EthernetCommService(commType, listener);

      if (logger.isDebugEnabled()) {
         logger.debug("Attempting to open ethernet port " + sourceName);
      }

      // Returns true only when the service started, and in that case it is already stored and
      // observed.
      if (service.startCommService(props)) {

         addCommService(service);

         if (logger.isDebugEnabled()) {
            logger.debug("Success opening ethernet port " + sourceName);
         }

         result = true;

      } else {
         if (logger.isDebugEnabled()) {
            logger.debug("Unsuccessful opening ethernet port " + sourceName);
         }

         result = false;
      }

      return result;
   }

   private boolean startServerSocketListener(int port, InetAddress bindAddress, ICommSocketListener listener, String commFormat) {

      boolean result;

      String serviceName;

      // The key must be built exactly as in stopServerSocketListener. A listener opened with an
      // address is not found by a close that passes only the port.
      if (bindAddress != null) {
         serviceName = bindAddress.toString() + ":" + port;
      } else {
         serviceName = Integer.valueOf(port).toString();
      }

      IServerSocket socketListener = socketListeners.get(serviceName);

      if (socketListener == null) {

         // The listener receives this manager both as its stop callback and through
         // setCommServiceManager. The result is true whenever a new entry is stored; no start
         // outcome is checked here.
         IServerSocket newSocketListener = new ServerSocketListener(port, bindAddress, listener, this, commFormat);
         newSocketListener.setCommServiceManager(this);
         socketListeners.put(serviceName, newSocketListener);

         if (logger.isDebugEnabled())
            logger.debug("Started server socket on port: " + " " + serviceName);

         result = true;

      } else {
         logger.warn("Request to open Server socket already running on port " + serviceName);
         result = false;
      }

      return result;
   }

   /**
    * Stops a server socket listener if it exists.
    */
   private void stopServerSocketListener(int port, InetAddress bindAddress) {

      String serviceName;

      // Same key rule as startServerSocketListener. A null address gives the bare port text, which
      // does not match a listener bound to an address.
      if (bindAddress != null) {
         serviceName = bindAddress.toString() + ":" + port;
      } else {
         serviceName = Integer.valueOf(port).toString();
      }

      IServerSocket socketListener = socketListeners.get(serviceName);

      if (socketListener != null) {
         socketListener.stopSocketListener();
         socketListeners.remove(serviceName);

         if (logger.isDebugEnabled())
            logger.debug("Stopped server socket on port:  " + serviceName);

      } else {
         logger.warn("Request to stop server socket NOT FOUND on port: " + serviceName + ".  NOTE:  This warning often comes from a connection that bound to an IP:Port and requested a disconnect using only the Port.  Use of the proper overloaded method to disconnect usually eliminates this warning.");
      }

   }

   private boolean startUDPPort(Map<String, Serializable> props, int rBufferSize) {

      boolean result;

      String sourceName = (String) props.get(CommServiceConstants.PORT_NAME.toString());
      // The type comes from the property map, so the service is stored under the commType passed
      // to createCommPath.
      CommServiceType type = (CommServiceType) props.get(CommServiceConstants.PORT_TYPE.toString());

      // The requested buffer size goes to the datagram service unchanged; the clamping happens in
      // DatagramCommIn.
      ICommService service = new DatagramCommService(type, rBufferSize);

      if (logger.isDebugEnabled())
         logger.debug("Attempting to listen on UDP port " + sourceName);

      if (service.startCommService(props)) {

         if (logger.isDebugEnabled())
            logger.debug("Success listening pn UDP port " + sourceName);

         addCommService(service);
         result = true;

      } else {

         if (logger.isDebugEnabled())
            logger.debug("Error listening on UDP port " + sourceName);

         result = false;
      }

      return result;
   }

   private boolean startBluetoothClient(Map<String, Serializable> props, IAsyncCommServiceListener listener) {

      // The device name is taken from DEVICE_NAME, which createCommPath filled from commFormat.
      ICommService service = new BluetoothCommService((String) props.get(CommServiceConstants.DEVICE_NAME.toString()), listener);

      boolean result;

      if (service.startCommService(props)) {
         addCommService(service);
         result = true;

      } else {
         result = false;
      }

      return result;
   }

   @Override
   public void addCommService(ICommService commService) {

      try {

         // The first service of a type creates that type's list; for later ones the put below
         // stores the same list again.
         List<ICommService> commServiceList = commServices.get(commService.getType());

         if (commServiceList == null)
            commServiceList = new CopyOnWriteArrayList<ICommService>();

         commServiceList.add(commService);

         commServices.put(commService.getType(), commServiceList);

         // Registering this manager as the path listener is what later routes close notifications
         // to commPathClosed.
         commService.addCommPathListener(this);

         if (logger.isInfoEnabled())
            logger.info("Added comm service number " + commServices.size() + ": " + " " + CoreKeyUtils.getUniqueKey(commService));

         for (ICommManagerListener listener : listeners) {
            listener.addCommService(commService);
         }

      } catch (NullPointerException e) {
         logger.error("Unable to add comm service", e);
      }
   }

   private ICommService getExistingCommService(CommServiceType commType, String commPathName) {

      if (logger.isDebugEnabled()) {
         logger.debug("Getting existing comm service name:  " + commPathName + " of type " + commType);
      }

      // A datagram path is stored under its resolved "address:port" (see createCommPath), so a
      // bare port or a host name given here is resolved the same way first.
      if (commType == CommServiceType.DATAGRAM_SOCKET && commPathName != null) {
         String[] dgPortVars = commPathName.split(":");
         try {
            if (dgPortVars.length == 1)
               commPathName = InetAddress.getByName("localhost").getHostAddress() + ":" + Integer.parseInt(dgPortVars[0]);
            else if (dgPortVars.length == 2)
               commPathName = InetAddress.getByName(dgPortVars[0]).getHostAddress() + ":" + Integer.parseInt(dgPortVars[1]);
         } catch (NumberFormatException e) {
            // No path is stored under such a name; it is compared as given
         } catch (UnknownHostException e) {
            // No path is stored under such a name; it is compared as given
         }
      }

      ICommService result = null;

      List<ICommService> commServiceList = commServices.get(commType);

      if (commServiceList != null) {

         for (ICommService service : commServiceList) {

            String commName = service.getName();
            CommServiceType sourceType = service.getType();

            if (logger.isDebugEnabled()) {
               logger.debug("Comparing with type " + sourceType + " with name " + commName);
            }

            if (sourceType == commType) {
               // Names are compared ignoring case, so "ABC" finds a service named "abc"; a null
               // name finds nothing, because equalsIgnoreCase(null) is false.
               if (commName.equalsIgnoreCase(commPathName)) {
                  result = service;
                  break;
               }
            }
         }
      }

      return result;
   }

   private void restoreConnectionPreferences() {

      if (logger.isDebugEnabled())
         logger.debug("Restoring Bluetooth connections");

      // Maps each bonded device's name to its address. It stays empty when there is no adapter or
      // Bluetooth is off, and then nothing is restored; if two devices share a name, the one seen
      // last is kept.
      Map<String, String> bondedDevices = new HashMap<>();
      BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
      if (bluetooth != null && bluetooth.isEnabled()) {
         Set<BluetoothDevice> pairedDevices = bluetooth.getBondedDevices();
         if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
               if (logger.isDebugEnabled())
                  logger.debug("Putting device " + device.getName() + " address " + device.getAddress() + " in the list");
               bondedDevices.put(device.getName(), device.getAddress());
            }
         }
      }

      // Only saved names that are still bonded are reopened: by address, with the name as the
      // format. Each successful reopen goes through createCommPath, which rewrites the saved set
      // from the services open at that moment.
      Set<String> devices = Raptor.getPreferences().getStringSet("BluetoothConnections", null);
      if (devices != null) {
         for (String device : devices) {
            String address = bondedDevices.get(device);
            if (address != null) {
               try {
                  logger.debug("Restoring bluetooth comm service: " + address);
                  createCommPath(CommServiceType.BLUETOOTH, address, device, new IAsyncCommServiceListener() {
                     @Override
                     public void onCommServiceSuccess(ICommService commService) {
                        logger.debug("Restored bluetooth comm service " + commService.getDeviceName());
                        Raptor.getUIManager().showToast("Re-connected to " + commService.getDeviceName(), 1);
                     }

                     @Override
                     public void onCommServiceError(ICommService commService, String errorMessage) {
                        logger.debug("Error " + errorMessage + " restoring bluetooth comm service " + commService.getDeviceName());
                     }
                  });
               } catch (IOException e) {
                  logger.error("Error restarting bluetooth comm service for device " + device + " address " + address, e);
               }
            }
         }
      } else {
         logger.debug("No devices in the prefernces to restore.");
      }
   }

   private void storeConnectionPreferences() {

      if (logger.isDebugEnabled())
         logger.debug("Store Bluetooth Connection Preferences");


      List<ICommService> bluetoothServices = commServices.get(CommServiceType.BLUETOOTH);
      // A set of names, so two services with the same device name are saved once, while count
      // still counts both.
      Set<String> devices = new HashSet<>();
      int count = 0;

      if (bluetoothServices != null) {

         for (ICommService bluetoothService : bluetoothServices) {

            if (logger.isDebugEnabled())
               logger.debug("Adding bluetooth device " + bluetoothService.getDeviceName() + " to list");

            devices.add(bluetoothService.getDeviceName());
            count++;
         }
      }

      SharedPreferences preferences = Raptor.getPreferences();
      SharedPreferences.Editor editor = preferences.edit();
      editor.putStringSet("BluetoothConnections", devices);

      if (logger.isDebugEnabled())
         logger.debug("Stored " + count + " bluetooth devices to preferences");

      // commit writes the preferences synchronously before this method returns.
      editor.commit();

   }

   private void logExistingCommServices() {

      int count = 0;

      for (CommServiceType type : commServices.keySet()) {

         List<ICommService> commServiceList = commServices.get(type);
         if (commServiceList != null) {

            for (ICommService service : commServiceList) {
               logger.debug("CommService Active:  " + service);
               count++;
            }
         }
      }

      logger.debug(count + " existing Comm Services detected to be in existence");
   }


}
