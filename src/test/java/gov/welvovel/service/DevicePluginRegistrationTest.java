package gov.welvovel.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.util.SparseArray;
import android.view.Window;
import android.widget.ArrayAdapter;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.android.database.RaptorDataSetObserver;
import gov.welvovel.api.IServiceManager;
import gov.welvovel.api.RaptorServiceAPI;
import gov.welvovel.api.RaptorServiceConnection;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.database.IRaptorDataSetObserver;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.messages.DataFieldPrototype;
import gov.welvovel.api.messages.IIndexDefinition;
import gov.welvovel.api.messages.RaptorIndexDefinition;
import gov.welvovel.api.ping.IGeoPingService;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.platform.IRaptorShutdownListener;
import gov.welvovel.api.plugin.IPluginDelegate;
import gov.welvovel.api.plugin.IRaptorServiceListener;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.api.rpc.IRPCManager;
import gov.welvovel.api.timer.ITimerService;
import gov.welvovel.core.commservices.unitrac.UnitracReportPlugin;
import gov.welvovel.example.ExamplePlugin;
import gov.welvovel.example.ExamplePluginService;
import gov.welvovel.commons.utils.PlatformVersion;
import gov.welvovel.ui.widget.RaptorBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A device on the map before its plugin app registers gets the plugin once the app says it
 * is ready; a second plugin of the same family and type is refused; a plugin connection that
 * disconnects can connect again; Quit's Yes with two plugin apps connected finishes Raptor and
 * stops them.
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

		// a plugin's connection is down as soon as it disconnects, leaves the core its service
		// manager, and connects again
		PluginContext pluginContext = new PluginContext();
		RaptorServiceConnection connection = new RaptorServiceConnection(null);
		connection.connect(pluginContext);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(connection.isConnected());
		connection.disconnect(pluginContext);
		assertFalse(connection.isConnected());
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(IPluginDelegate.Remote.getInstance(new Delegate()).getTimerService());
		connection.connect(pluginContext);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(connection.isConnected());
		IServiceManager pluginServices = RaptorServiceConnection.getServiceManager();
		assertNotNull(pluginServices.getSmartTrackManager());

		// Quit > Yes as in NavigationTest; then the host destroys the activity and the service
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

	@Test
	public void parcelsKeepFieldsWithoutLengthOrUniqueFlagAndUnparcelledRemotesReachTheirObjects()
	{
		Parcel parcel = Parcel.obtain();
		new DataFieldPrototype("lat", DataFieldPrototype.DOUBLE, null, 0, false).writeToParcel(parcel, 0);
		new DataFieldPrototype("name", DataFieldPrototype.STRING, null, 1, false).writeToParcel(parcel, 0);
		RaptorIndexDefinition index = new RaptorIndexDefinition();
		index.addColumn("name");
		index.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		assertNull(DataFieldPrototype.CREATOR.createFromParcel(parcel).getFieldLength());
		assertEquals(Integer.valueOf(DataFieldPrototype.DEFAULT_STRING_LENGTH), DataFieldPrototype.CREATOR.createFromParcel(parcel).getFieldLength());
		IIndexDefinition read = IIndexDefinition.CREATOR.createFromParcel(parcel);
		assertFalse(read.isUnique());
		assertEquals(1, read.getColumns().size());
		parcel.recycle();

		// handed over by a direct in-process binder call, unwrapped as the stubs do
		final List<String> calls = new ArrayList<String>();
		IRaptorDataSetObserver observer = new IRaptorDataSetObserver() {
			public void onChanged() { calls.add("changed"); }
			public void onInvalidated() { calls.add("invalidated"); }
		};
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(RuntimeEnvironment.getApplication(), 0);
		RaptorBaseAdapter.registerRaptorAdapterDataSetObserver(adapter, new SparseArray<RaptorDataSetObserver>(), IRaptorDataSetObserver.Remote.getInstance(observer).getLocalInterface());
		adapter.notifyDataSetChanged();
		adapter.notifyDataSetInvalidated();
		IRaptorShutdownListener shutdownListener = new IRaptorShutdownListener() {
			public void onShutdown(IProgressMonitor progressMonitor) { calls.add("shutdown"); }
		};
		IRaptorShutdownListener.Remote.getInstance(shutdownListener).getLocalInterface().onShutdown(null);
		assertEquals(Arrays.asList("changed", "invalidated", "shutdown"), calls);
	}

	/** A plugin app's context, as RaptorServiceConnection.connect takes it. */
	private static final class PluginContext extends ContextWrapper implements IRaptorServiceListener
	{
		PluginContext() { super(RuntimeEnvironment.getApplication()); }
		@Override public void onDisconnect() { }
	}

	private static final class Delegate implements IPluginDelegate
	{
		@Override public PlatformVersion getRaptorVersion() { return null; }
		@Override public IGeoPingService getGeoPingService() { return null; }
		@Override public ITimerService getTimerService() { return null; }
		@Override public String getUserPreference(String key, String defaultValue) { return defaultValue; }
		@Override public IRPCManager getRPCManager() { return null; }
	}
}
