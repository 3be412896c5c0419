package gov.welvovel.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.RaptorServiceConnection;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.ui.widget.IRaptorLinearLayout;
import gov.welvovel.api.ui.widget.IRaptorListView;
import gov.welvovel.api.ui.widget.IRaptorSpinner;
import gov.welvovel.api.ui.widget.IRaptorSpinnerAdapter;
import gov.welvovel.api.ui.widget.IRaptorTextView;
import gov.welvovel.api.ui.widget.ISpectraView;
import gov.welvovel.api.ui.widget.IWaterfallView;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.core.gateway.DevicePluginPathTest;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.core.ui.widget.RaptorListView;
import gov.welvovel.core.ui.widget.RaptorSpinner;
import gov.welvovel.example.ExamplePlugin;
import gov.welvovel.example.ExamplePluginService;
import gov.welvovel.service.RaptorService;
import gov.welvovel.ui.RaptorListAdapter;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.widget.Series;
import gov.welvovel.ui.widget.SpectraScale;

/**
 * The rules the plugin's remote widgets rest on, across the plugin's process boundary (see
 * PluginProcess).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { PluginProcess.class, PluginProcess.Pid.class })
public class RemoteWidgetsTest
{
	private static final String[] WIDGETS = { "linear", "text", "button", "edit", "check", "toggle", "radio", "image", "image_button", "relative", "frame",
			"scroll", "progress", "list", "tabs", "spinner", "spectra", "chart", "waterfall", "view", "group", "grid", "compound", "checked_text" };

	/**
	 * Each kind of RaptorView, written to a Parcel and read in the plugin, forwards to the same
	 * view, and read back in Raptor gives that view again.
	 */
	@Test
	public void remotesForwardToTheSameViewAcrossParcels() throws Exception
	{
		Context plugin = pluginContext();
		View layout = inflate(plugin, "widgets");
		for (String name : WIDGETS)
		{
			View widget = layout.findViewById(id(plugin, name));
			RaptorView remote = ViewWrapper.getRaptorView(widget);
			RaptorView inPlugin = cross(remote, true);
			assertEquals(name, remote.getClass(), inPlugin.getClass());
			assertEquals(name, widget.getId(), inPlugin.getId());
			assertSame(name, widget, ViewWrapper.unwrapView(cross(inPlugin, false)));
		}
	}

	/**
	 * A call the plugin makes that fails on Raptor's main thread (a child that already has a
	 * parent, an append past the text's end, a resource the plugin does not have, a scale that is
	 * not a number) returns to the plugin as a no-op, and the widget takes the plugin's next call.
	 */
	@Test
	public void callsFailingOnTheMainThreadReturnToThePlugin() throws Exception
	{
		Context plugin = pluginContext();
		View layout = inflate(plugin, "widgets");
		TextView textView = (TextView) layout.findViewById(id(plugin, "text"));
		RaptorView[] remotes = new RaptorView[4];
		View[] views = { layout, textView, layout.findViewById(id(plugin, "spinner")), layout.findViewById(id(plugin, "view")) };
		for (int i = 0; i < views.length; i++)
		{
			PluginProcess.inPlugin(false);
			remotes[i] = cross(ViewWrapper.getRaptorView(views[i]), true);
		}
		IRaptorLinearLayout linear = (IRaptorLinearLayout) remotes[0];
		IRaptorTextView text = (IRaptorTextView) remotes[1];
		IRaptorSpinner spinner = (IRaptorSpinner) remotes[2];

		linear.addView((RaptorView) text);
		linear.addView((RaptorView) text, 0);
		text.append("abc", 0, 10);
		text.setText(0);
		spinner.setPromptId(0);
		remotes[3].setScaleX(Float.NaN);
		text.setText("shown");
		PluginProcess.inPlugin(false);
		assertEquals("shown", textView.getText().toString());
		assertSame(layout, textView.getParent());
	}

	/**
	 * A series handed to a spectra view keeps following the plugin's series; only added series
	 * can be hidden. The waterfall keeps the newest value first and drops the oldest beyond its
	 * limit, for single values and arrays alike.
	 */
	@Test
	public void spectraAndWaterfallDataRules() throws Exception
	{
		Context plugin = pluginContext();
		View layout = inflate(plugin, "spectra_panel");
		View spectraView = layout.findViewById(id(plugin, "spectra"));
		View waterfallView = layout.findViewById(id(plugin, "waterfall"));
		ISpectraView spectra = (ISpectraView) cross(ViewWrapper.getRaptorView(spectraView), true);
		IWaterfallView waterfall = (IWaterfallView) cross(ViewWrapper.getRaptorView(waterfallView), true);

		Series series = new Series("Gamma", Series.CATEGORY_ALARM);
		series.updateData(new int[] { 1, 2 });
		spectra.addSeries(series);
		series.updateData(new int[] { 5, 9, 3 });
		spectra.setScale(SpectraScale.Sqrt);
		assertTrue(spectra.setSeriesVisibility(series.getID(), false));
		assertFalse(spectra.setSeriesVisibility(series.getID() + 1, false));
		PluginProcess.inPlugin(false);
		List<Series> shown = ReflectionHelpers.getField(spectraView, "series");
		assertEquals(9, shown.get(0).getRange());
		SparseArray<float[]> scaled = ReflectionHelpers.getField(spectraView, "scaledData");
		assertEquals(3f, scaled.get(series.getID())[1], 0.001f);

		PluginProcess.inPlugin(true);
		waterfall.setMaxDataPoints(3);
		waterfall.update(1, 0, 10, 0);
		waterfall.update(2, 0, 10, 0);
		waterfall.update(new double[] { 3, 4 }, 0, 10, 0);
		PluginProcess.inPlugin(false);
		assertEquals(Arrays.asList(4.0, 3.0, 2.0), ReflectionHelpers.getField(waterfallView, "values"));
	}

	/**
	 * A list's or a spinner's adapter the plugin sets is set on Raptor's main thread, as their
	 * other changes are.
	 */
	@Test
	public void adaptersAreSetOnTheMainThread() throws Exception
	{
		final Thread[] setOn = new Thread[2];
		RaptorListView list = new RaptorListView(RuntimeEnvironment.getApplication(), null)
		{
			@Override
			public void setAdapter(RaptorListAdapter adapter)
			{
				setOn[0] = Thread.currentThread();
			}
		};
		RaptorSpinner spinner = new RaptorSpinner(RuntimeEnvironment.getApplication(), null)
		{
			@Override
			public void setAdapter(IRaptorSpinnerAdapter adapter)
			{
				setOn[1] = Thread.currentThread();
			}
		};
		PluginProcess.inPlugin(false);
		((IRaptorListView) cross(ViewWrapper.getRaptorView(list), true)).setAdapter(null);
		PluginProcess.inPlugin(false);
		((IRaptorSpinner) cross(ViewWrapper.getRaptorView(spinner), true)).setAdapter(null);
		PluginProcess.inPlugin(false);
		assertSame(Looper.getMainLooper().getThread(), setOn[0]);
		assertSame(Looper.getMainLooper().getThread(), setOn[1]);
	}

	/**
	 * Across the process boundary: the example plugin app connects and registers, then a device
	 * reports for the first time and gets its map object and marker.
	 */
	@Test
	public void deviceOfARegisteredPluginGetsMapObjectAndMarker() throws Exception
	{
		ServiceController<RaptorService> service = Robolectric.buildService(RaptorService.class).create();
		RaptorStart.start(service);
		Intent intent = new Intent(RaptorService.class.getName()).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName(RuntimeEnvironment.getApplication(), RaptorService.class), PluginProcess.fromRaptor(service.get().onBind(intent)));
		PluginProcess.inPlugin(true);
		ExamplePluginService pluginApp = Robolectric.buildService(ExamplePluginService.class).create().get();
		RaptorServiceConnection connection = new RaptorServiceConnection(null);
		connection.connect(pluginApp);
		shadowOf(Looper.getMainLooper()).idle();
		PluginProcess.serviceManagers(Raptor.getServiceManager(), RaptorServiceConnection.getServiceManager());
		ExamplePlugin plugin = new ExamplePlugin(pluginApp);
		assertTrue(connection.registerDevicePlugin(plugin));
		connection.pluginReady(plugin);
		PluginProcess.inPlugin(false);

		ServerSocket device = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		device.setSoTimeout(10000);
		String path = "127.0.0.1:" + device.getLocalPort();
		Raptor.getProjectSession().getCommServiceManager().createCommPath(CommServiceType.CLIENT_SOCKET, path, "lines");
		Socket socket = device.accept();
		try
		{
			socket.getOutputStream().write("9,40.5,-76.25\n".getBytes("US-ASCII"));
			DevicePluginPathTest.waitFor(new Callable<Boolean>()
			{
				public Boolean call()
				{
					List<Marker> markers = Raptor.getMapFragment().getMap().getMarkers();
					return markers.size() == 1 && markers.get(0).getPosition().latitude == 40.5;
				}
			});
			IMapObject mapObject = Raptor.getProjectSession().getMapObjectManager().getMapObjectController(ExamplePlugin.FAMILY + "/" + ExamplePlugin.TYPE + "/9").getMapObject();
			assertEquals(-76.25, mapObject.getLocation().getLongitude(), 1e-9);
		}
		finally
		{
			Raptor.getProjectSession().getCommServiceManager().closeCommPath(CommServiceType.CLIENT_SOCKET, path);
			socket.close();
			device.close();
		}
	}

	private static Context pluginContext() throws Exception
	{
		PluginProcess.install();
		PluginProcess.inPlugin(false);
		return RuntimeEnvironment.getApplication().createPackageContext(PluginProcess.PACKAGE, 0);
	}

	/**
	 * Inflates the plugin's layout in Raptor, as the plugin's inflate call does, and gives the real
	 * view.
	 */
	private static View inflate(Context plugin, String layout) throws Exception
	{
		RaptorView view = new CoreLayoutInflater(plugin).inflateLayout(plugin.getResources().getIdentifier(layout, "layout", PluginProcess.PACKAGE), null);
		return ViewWrapper.unwrapView(cross(view, false));
	}

	/**
	 * Writes the view to a Parcel and reads it on the given side, as a Binder call would.
	 */
	private static RaptorView cross(RaptorView view, boolean toPlugin)
	{
		Parcel parcel = Parcel.obtain();
		view.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		PluginProcess.inPlugin(toPlugin);
		RaptorView read = RaptorView.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		return read;
	}

	private static int id(Context plugin, String name)
	{
		return plugin.getResources().getIdentifier(name, "id", PluginProcess.PACKAGE);
	}
}
