package gov.welvovel.core.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import android.os.Looper;

import com.google.android.gms.maps.model.Marker;

import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.IServiceManager;
import gov.welvovel.api.RaptorServiceConnection;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.core.persist.PersistService;
import gov.welvovel.example.ExamplePlugin;
import gov.welvovel.example.ExamplePluginService;
import gov.welvovel.service.RaptorService;

/**
 * A plugin app registers the example plugin; a device's line on a TCP path becomes a stored
 * message, a map object and a marker, and a command goes back out through the plugin's framer;
 * the plugin uses the core's managers (smart track, assignment, message priority, RPC, ping,
 * definitions) and its device's stop-records track style.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicePluginPathTest
{
	@Test
	public void deviceLineBecomesMessageMapObjectAndMarkerAndCommandGoesOut() throws Exception
	{
		ServiceController<RaptorService> service = Robolectric.buildService(RaptorService.class).create();
		RaptorStart.start(service);
		ExamplePluginService pluginApp = Robolectric.buildService(ExamplePluginService.class).create().startCommand(0, 1).get();
		shadowOf(Looper.getMainLooper()).idle();

		ServerSocket device = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		device.setSoTimeout(10000);
		String path = "127.0.0.1:" + device.getLocalPort();
		Socket socket = null;
		try
		{
			Raptor.getProjectSession().getCommServiceManager().createCommPath(CommServiceType.CLIENT_SOCKET, path, "lines");
			socket = device.accept();
			socket.setSoTimeout(10000);
			socket.getOutputStream().write("7,38.5,-77.25\n".getBytes("US-ASCII"));

			waitFor(new Callable<Boolean>()
			{
				public Boolean call()
				{
					List<Marker> markers = Raptor.getMapFragment().getMap().getMarkers();
					return markers.size() == 1 && markers.get(0).getPosition().latitude == 38.5;
				}
			});
			assertEquals(-77.25, Raptor.getMapFragment().getMap().getMarkers().get(0).getPosition().longitude, 1e-9);
			assertEquals(1, PersistService.getRDMCount(RuntimeEnvironment.getApplication()));
			IMapObject mapObject = Raptor.getProjectSession().getMapObjectManager().getMapObjectController(ExamplePlugin.FAMILY + "/" + ExamplePlugin.TYPE + "/7").getMapObject();
			assertEquals(38.5, mapObject.getLocation().getLatitude(), 1e-9);
			assertEquals(-77.25, mapObject.getLocation().getLongitude(), 1e-9);

			final ExamplePlugin plugin = pluginApp.getPlugin();
			waitFor(new Callable<Boolean>()
			{
				public Boolean call()
				{
					return plugin.sendCommand("7", "ping");
				}
			});
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "US-ASCII"));
			assertEquals("7,ping", in.readLine());

			// In Raptor's process, as the plugin calls them
			IServiceManager services = RaptorServiceConnection.getServiceManager();
			ITrackStyleDefinition global = services.getSmartTrackManager().getGlobalTrackStyleDefinition();
			IMapObjectController controller = Raptor.getProjectSession().getMapObjectManager().getMapObjectController(ExamplePlugin.FAMILY + "/" + ExamplePlugin.TYPE + "/7");
			controller.setStopRecordsTrackStyleDefinition(global);
			assertEquals(global.getDisplayName(), controller.getStopRecordsTrackStyleDefinition().getDisplayName());
			// The message stored above has id 1
			assertNull(services.getSmartTrackAssignmentManager().getActiveTSDforRDM(1));
			assertEquals(0, services.getTerraRaptorMessageManager().getPriorityForRDM(1));
			assertTrue(services.getRPCPlatformManager().getMulticastGroups().isEmpty());
			services.getPingService().ping(38.5, -77.25);
			assertEquals("1.0", services.getMapObjectDefinitionRegistry().getMapObjectDefinition(ExamplePlugin.FAMILY, ExamplePlugin.TYPE, null).getVersion());
		}
		finally
		{
			Raptor.getProjectSession().getCommServiceManager().closeCommPath(CommServiceType.CLIENT_SOCKET, path);
			if (socket != null)
				socket.close();
			device.close();
		}
	}

	/**
	 * Runs the main looper until the condition holds, for at most ten seconds.
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception
	{
		long end = System.currentTimeMillis() + 10000;
		while (true)
		{
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
