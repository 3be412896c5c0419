package gov.welvovel.core.ui.mapobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.event.DevicePluginReadyEvent;
import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.plugin.IRaptorPanel;
import gov.welvovel.api.plugin.datamonitor.FieldType;
import gov.welvovel.api.plugin.device.ADevicePluginController;
import gov.welvovel.api.plugin.device.IDevicePluginController;
import gov.welvovel.commons.constants.State;
import gov.welvovel.core.mapobject.DefaultMapObjectPlugin;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.service.RaptorService;
import gov.welvovel.ui.RaptorView;

/**
 * Devices from the options menu lists the device; picking it shows its details; a swipe over
 * its monitors clears their alarms; goto follows the device; the configuration button shows the
 * plugin's configuration panel.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest
{
	@Test
	public void devicesListDetailsAndConfiguration() throws Exception
	{
		Raptor raptor = RaptorStart.start(Robolectric.buildService(RaptorService.class).create()).get();
		IMapObjectController truck = Raptor.getServiceManager().getMapObjectManager().createMapObject("Sensor", "Truck", "Devices", "1.0", new RaptorLocation(37.5, -77.4));
		TruckController plugin = new TruckController();
		Raptor.getEventBus().post(new DevicePluginReadyEvent(new TruckPlugin(plugin)));
		IPrePersistRaptorDataMessage hot = new DataStructureBuilder("Sensor", "Truck", "1.0", "Status").addInt("Temp").build().createRaptorDataMessage(truck.getMapObject().getUnitID());
		hot.setInt("Temp", 90);
		truck.sendMessage(hot);
		IDataMonitor temp = truck.getDataMonitors().get(0);
		assertEquals(State.Critical, temp.getCurrentState());

		assertTrue(raptor.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.devices_list, 0));
		idle();
		ListView list = (ListView) raptor.findViewById(R.id.device_list);
		assertEquals("Truck 1", text(list.getChildAt(0).findViewById(R.id.toptext)));
		// A device made on another thread between the list's measure and its layout
		list.requestLayout();
		list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
		Thread comms = new Thread(new Runnable()
		{
			public void run()
			{
				Raptor.getServiceManager().getMapObjectManager().createMapObject("Sensor", "Van", "Devices", "1.0", new RaptorLocation(37.6, -77.5));
			}
		});
		comms.start();
		comms.join();
		list.layout(0, 0, 480, 800);
		idle();
		shadowOf(list).populateItems();
		assertEquals("Van 1", text(list.getChildAt(1).findViewById(R.id.toptext)));
		shadowOf(list).performItemClick(0);
		idle();

		assertEquals("Pump truck", text(raptor.findViewById(R.id.device_description)));
		assertEquals("[37.500000, -77.400000]", text(raptor.findViewById(R.id.locationString)));
		assertSame(plugin.panel, ((ViewGroup) raptor.findViewById(R.id.plugin_panel)).getChildAt(0));
		GridView monitors = (GridView) raptor.findViewById(R.id.deviceAlarmListView);
		assertEquals(1, monitors.getCount());
		ViewGroup monitorFrame = (ViewGroup) raptor.findViewById(R.id.deviceAlarmListFrame);
		assertEquals("the swipe hint over the monitors", 2, monitorFrame.getChildCount());

		swipeRight(monitors);
		assertEquals(1, monitorFrame.getChildCount());
		assertEquals(State.Unknown, temp.getCurrentState());
		assertEquals(State.Unknown, truck.getMapObject().getHighestState());

		GoogleMap map = Raptor.getMapFragment().getMap();
		map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(0, 0)));
		raptor.findViewById(R.id.device_goto_button).performClick();
		idle();
		assertEquals(new LatLng(37.5, -77.4), map.getCameraPosition().target);
		truck.sendLocationChangeMessage(new RaptorLocation(38, -78));
		idle();
		assertEquals(new LatLng(38, -78), map.getCameraPosition().target);
		assertEquals("[38.000000, -78.000000]", text(raptor.findViewById(R.id.locationString)));

		raptor.findViewById(R.id.configButtonInDetailFragment).performClick();
		idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Configure Truck 1", shadowOf(dialog).getTitle().toString());
		assertSame(dialog.getWindow().getDecorView(), plugin.settings.getRootView());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertNull(plugin.settings.getParent());

		// A plain view's wrapper lives as long as the view: the RaptorView handed out still
		// reaches the view when it crosses after a collection, and a dropped view goes
		TextView plain = new TextView(raptor);
		RaptorView handed = ViewWrapper.getRaptorView(plain);
		collect(null);
		Parcel parcel = Parcel.obtain();
		handed.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		assertSame(plain, ViewWrapper.unwrapView(RaptorView.CREATOR.createFromParcel(parcel)));
		parcel.recycle();
		WeakReference<View> dropped = new WeakReference<View>(new TextView(raptor));
		ViewWrapper.getRaptorView(dropped.get());
		collect(dropped);
		assertNull(dropped.get());
		// Walking up from a view that is not attached ends in null
		assertNull(ViewWrapper.getViewRaptorParent(plain));
		new FrameLayout(raptor).addView(plain);
		assertNull(ViewWrapper.getViewRaptorParent(plain).getRaptorParent());
	}

	/** Collects garbage until the reference is cleared (at least once, for 2 s at most). */
	private static void collect(WeakReference<?> reference) throws InterruptedException
	{
		WeakReference<Object> once = new WeakReference<Object>(new Object());
		for (long end = System.currentTimeMillis() + 2000; (once.get() != null || reference != null && reference.get() != null)
				&& System.currentTimeMillis() < end; Thread.sleep(10))
			System.gc();
	}

	private static void swipeRight(View view)
	{
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 20, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 21, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 110, 22, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 160, 22, 0));
		idle();
	}

	private static String text(View view)
	{
		return ((TextView) view).getText().toString();
	}

	private static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The device plugin as a plugin app gives it: one controller for the truck. */
	private static final class TruckPlugin extends DefaultMapObjectPlugin
	{
		private final TruckController controller;

		TruckPlugin(TruckController controller)
		{
			super("Sensor", "Truck");
			this.controller = controller;
		}

		@Override
		public IDevicePluginController getDeviceController(String unitID)
		{
			return controller;
		}
	}

	/** Describes the truck, watches its temperature (Critical above 80) and gives two panels. */
	private static final class TruckController extends ADevicePluginController
	{
		final TextView panel = new TextView(Raptor.getRaptorActivity());
		final TextView settings = new TextView(Raptor.getRaptorActivity());

		@Override
		protected void onDelegateInjected()
		{
			devicePluginDelegate.setDescription("Pump truck");
			devicePluginDelegate.addDataMonitor(devicePluginDelegate.createMapObjectDataMonitorBuilder().setFieldName("Temp").setFieldType(FieldType.INTEGER)
					.setDisplayName("Temp").addThreshold(80, State.Active, true).addThreshold(Integer.MAX_VALUE, State.Critical, true).build());
		}

		@Override
		public void receiveMessage(IRaptorDataMessage rdm)
		{
		}

		@Override
		public IRaptorPanel getPrimaryPanel()
		{
			return panel(panel);
		}

		@Override
		public IRaptorPanel getConfigurationPanel()
		{
			return panel(settings);
		}

		private static IRaptorPanel panel(final View view)
		{
			return new IRaptorPanel()
			{
				public int getIcon()
				{
					return NO_ICON;
				}

				public String getTitle()
				{
					return "Truck";
				}

				public RaptorView getPanel()
				{
					// Through a Parcel, as the view comes back from a plugin app over Binder
					Parcel parcel = Parcel.obtain();
					ViewWrapper.getRaptorView(view).writeToParcel(parcel, 0);
					parcel.setDataPosition(0);
					RaptorView raptorView = RaptorView.CREATOR.createFromParcel(parcel);
					parcel.recycle();
					return raptorView;
				}
			};
		}
	}
}
