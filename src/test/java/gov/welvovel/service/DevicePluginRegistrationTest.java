package gov.welvovel.service;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import android.content.Intent;
import android.os.Looper;

import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.RaptorServiceAPI;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.example.ExamplePlugin;
import gov.welvovel.example.ExamplePluginService;

/**
 * J4: a device on the map before its plugin app registers gets the plugin once the app says it
 * is ready; a second plugin of the same family and type is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicePluginRegistrationTest
{
	@Test
	public void readyPluginTakesOverItsDevicesAndSecondIsRefused() throws Exception
	{
		ServiceController<RaptorService> service = Robolectric.buildService(RaptorService.class).create();
		RaptorStart.start(service);
		IMapObjectController device = Raptor.getProjectSession().getMapObjectManager().createMapObject(ExamplePlugin.FAMILY, ExamplePlugin.TYPE, "9", "Devices", "1.0", new RaptorLocation(10, 20));

		ExamplePluginService pluginApp = Robolectric.buildService(ExamplePluginService.class).create().startCommand(0, 1).get();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(pluginApp.getPlugin(), device.getDevicePlugin());

		RaptorServiceAPI api = RaptorServiceAPI.Stub.asInterface(service.get().onBind(new Intent()));
		assertNull(api.registerDevicePlugin(IDevicePlugin.Remote.getInstance(new ExamplePlugin(RuntimeEnvironment.getApplication())), "gov.welvovel"));
	}
}
