package gov.welvovel.service;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.Window;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.RaptorServiceAPI;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.core.commservices.unitrac.UnitracReportPlugin;
import gov.welvovel.example.ExamplePlugin;
import gov.welvovel.example.ExamplePluginService;

/**
 * J4: a device on the map before its plugin app registers gets the plugin once the app says it
 * is ready; a second plugin of the same family and type is refused; Quit's Yes with two plugin
 * apps connected finishes Raptor and stops them.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicePluginRegistrationTest
{
	@Test
	public void readyPluginTakesOverItsDevicesSecondIsRefusedAndQuitStopsPluginApps() throws Exception
	{
		ServiceController<RaptorService> service = Robolectric.buildService(RaptorService.class).create();
		ActivityController<Raptor> raptor = RaptorStart.start(service);
		IMapObjectController device = Raptor.getProjectSession().getMapObjectManager().createMapObject(ExamplePlugin.FAMILY, ExamplePlugin.TYPE, "9", "Devices", "1.0", new RaptorLocation(10, 20));

		ExamplePluginService pluginApp = Robolectric.buildService(ExamplePluginService.class).create().startCommand(0, 1).get();
		UnitracReportPlugin.Service secondApp = Robolectric.buildService(UnitracReportPlugin.Service.class).create().startCommand(0, 1).get();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(pluginApp.getPlugin(), device.getDevicePlugin());

		RaptorServiceAPI api = RaptorServiceAPI.Stub.asInterface(service.get().onBind(new Intent()));
		assertNull(api.registerDevicePlugin(IDevicePlugin.Remote.getInstance(new ExamplePlugin(RuntimeEnvironment.getApplication())), "gov.welvovel"));

		// Quit > Yes as in the J2 test; then the host destroys the activity and the service
		assertTrue(raptor.get().getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.quit, 0));
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(raptor.get().isFinishing());
		assertTrue(shadowOf(pluginApp).isStoppedBySelf());
		assertTrue(shadowOf(secondApp).isStoppedBySelf());
		raptor.pause().stop().destroy();
		service.destroy();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
