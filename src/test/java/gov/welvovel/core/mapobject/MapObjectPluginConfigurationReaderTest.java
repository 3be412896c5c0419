package gov.welvovel.core.mapobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.RaptorServiceAPI;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.example.ExamplePlugin;
import gov.welvovel.service.RaptorService;

/**
 * A registered plugin that names no map icon still gets its devices on the map, with the
 * generic configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class MapObjectPluginConfigurationReaderTest
{
	static class IconlessPlugin extends ExamplePlugin
	{
		IconlessPlugin(Context context)
		{
			super(context);
			metadata.remove(META_ICON_RESOURCE_ID);
		}
	}

	@Test
	public void pluginWithoutIconStillPutsItsDevicesOnTheMap() throws Exception
	{
		ServiceController<RaptorService> service = Robolectric.buildService(RaptorService.class).create();
		RaptorStart.start(service);
		RaptorServiceAPI api = RaptorServiceAPI.Stub.asInterface(service.get().onBind(new Intent()));
		assertNotNull(api.registerDevicePlugin(IDevicePlugin.Remote.getInstance(new IconlessPlugin(RuntimeEnvironment.getApplication())), "gov.welvovel"));

		IMapObjectController controller = Raptor.getProjectSession().getMapObjectManager().createMapObject(ExamplePlugin.FAMILY, ExamplePlugin.TYPE, "5", "Devices", "1.0", new RaptorLocation(10, 20));
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(controller);
		assertEquals("Generic", Raptor.getProjectSession().getMapObjectManager().getMapObjectPluginConfiguration(ExamplePlugin.FAMILY, ExamplePlugin.TYPE).getMapObjectType());
		assertEquals(1, Raptor.getMapFragment().getMap().getMarkers().size());
	}
}
