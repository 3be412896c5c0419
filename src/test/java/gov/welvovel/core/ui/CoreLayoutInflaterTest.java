package gov.welvovel.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.RaptorServiceAPI;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.plugin.IRaptorPanel;
import gov.welvovel.api.plugin.device.ADevicePlugin;
import gov.welvovel.api.plugin.device.ADevicePluginController;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.api.plugin.device.IDevicePluginController;
import gov.welvovel.api.plugin.gateway.IGatewayFramer;
import gov.welvovel.api.plugin.gateway.IGatewayParser;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.widget.IRaptorTextView;
import gov.welvovel.api.ui.widget.ISpectraChartView;
import gov.welvovel.api.ui.widget.ISpectraView;
import gov.welvovel.api.ui.widget.IWaterfallView;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.service.RaptorService;
import gov.welvovel.ui.RaptorLayoutFactory;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.widget.Series;
import gov.welvovel.ui.widget.SpectraScale;

/**
 * A plugin app's panel, inflated by CoreLayoutInflater into Raptor widgets, driven through
 * the Remote wrappers from the plugin's process (see PluginProcess) and shown by Raptor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { PluginProcess.class, PluginProcess.Pid.class })
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoreLayoutInflaterTest
{
	@Test
	public void pluginPanelDrivesRaptorWidgets() throws Exception
	{
		PluginProcess.install();
		ServiceController<RaptorService> service = Robolectric.buildService(RaptorService.class).create();
		ActivityController<Raptor> activity = RaptorStart.start(service);

		// The plugin app binds Raptor's service and registers; it gets the layout inflater back
		PluginProcess.inPlugin(true);
		Context context = RuntimeEnvironment.getApplication().createPackageContext(PluginProcess.PACKAGE, 0);
		SpectraPlugin plugin = new SpectraPlugin(context);
		RaptorServiceAPI raptor = RaptorServiceAPI.Stub.asInterface(PluginProcess.fromRaptor(service.get().onBind(new Intent(RaptorService.class.getName()))));
		plugin.setRaptorLayoutFactory(new RaptorLayoutFactory(raptor.registerDevicePlugin(IDevicePlugin.Remote.getInstance(plugin), PluginProcess.PACKAGE)));

		// Raptor's device details ask the plugin for its panel and show the view it names
		PluginProcess.inPlugin(false);
		IRaptorPanel panel = Raptor.getProjectSession().getDevicePluginRegistry().getPlugin("Test", "Spectra").getDeviceController("unit-1").getPrimaryPanel();
		View shown = ViewWrapper.unwrapView(panel.getPanel());

		// The plugin fills its widgets through the Remotes it holds
		PluginProcess.inPlugin(true);
		Panel widgets = plugin.controller.panel;
		widgets.title.setText("Cs-137");
		Series background = new Series("Background", Series.CATEGORY_BACKGROUND);
		background.updateData(new int[] { 1, 4, 2 });
		Series empty = new Series("Empty", Series.CATEGORY_BACKGROUND);
		empty.updateData(new int[0]);
		widgets.spectra.addSeries(background);
		widgets.chart.addSeries(empty);
		widgets.chart.addSeries(background);
		widgets.chart.setScale(SpectraScale.Log);
		widgets.waterfall.update(7.5, 2, 10, 0);
		assertTrue(widgets.spectra.setSeriesVisibility(background.getID(), false));
		assertTrue(widgets.chart.setSeriesVisibility(background.getID(), true));
		PluginProcess.inPlugin(false);

		assertEquals("Cs-137", ((TextView) shown.findViewById(id(context, "title"))).getText().toString());
		ArrayList<View> legend = new ArrayList<View>();
		shown.findViewById(id(context, "chart")).findViewsWithText(legend, Series.CATEGORY_BACKGROUND, View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, legend.size());
		List<Double> waterfall = ReflectionHelpers.getField(shown.findViewById(id(context, "waterfall")), "values");
		assertEquals(Arrays.asList(7.5), waterfall);

		// The person clicks Clear: the plugin's listener gets the button and clears the waterfall
		assertTrue(shown.findViewById(id(context, "clear")).performClick());
		assertEquals(id(context, "clear"), plugin.controller.clicked);
		assertTrue(waterfall.isEmpty());

		// Raptor shows the panel: the chart draws past the empty series and its spinner shows the
		// plugin's scale, before and after showing; the landscape waterfall sizes its alarm
		// readout; a pinch with the fingers one above the other keeps the spectra plot
		activity.get().addContentView(shown, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		shadowOf(Looper.getMainLooper()).idle();
		shown.draw(new Canvas(Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888)));
		View chart = shown.findViewById(id(context, "chart"));
		ArrayList<View> scale = new ArrayList<View>();
		chart.findViewsWithText(scale, SpectraScale.Log.name(), View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, scale.size());
		PluginProcess.inPlugin(true);
		widgets.chart.setScale(SpectraScale.Sqrt);
		PluginProcess.inPlugin(false);
		shadowOf(Looper.getMainLooper()).idle();
		scale.clear();
		chart.findViewsWithText(scale, SpectraScale.Sqrt.name(), View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, scale.size());
		assertTrue((Float) ReflectionHelpers.getField(shown.findViewById(id(context, "waterfall")), "alarmTextSize") > 0);
		View spectra = shown.findViewById(id(context, "spectra"));
		spectra.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 20));
		spectra.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 20, 100, 80));
		spectra.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 10, 100, 90));
		assertFalse(Float.isNaN((Float) ReflectionHelpers.getField(spectra, "rangeOffset")));
	}

	/**
	 * A touch event with one pointer for each x, y pair.
	 */
	private static MotionEvent touch(int action, float... xy)
	{
		MotionEvent.PointerProperties[] pointers = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < pointers.length; i++)
		{
			pointers[i] = new MotionEvent.PointerProperties();
			pointers[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, pointers.length, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	private static int id(Context plugin, String name)
	{
		return plugin.getResources().getIdentifier(name, "id", PluginProcess.PACKAGE);
	}

	/**
	 * The plugin's widgets, found in its inflated panel.
	 */
	static final class Panel
	{
		final RaptorView view;
		final IRaptorTextView title;
		final ISpectraView spectra;
		final ISpectraChartView chart;
		final IWaterfallView waterfall;

		Panel(RaptorView view, Context context)
		{
			this.view = view;
			title = (IRaptorTextView) find(view, id(context, "title"));
			spectra = (ISpectraView) find(view, id(context, "spectra"));
			chart = (ISpectraChartView) find(view, id(context, "chart"));
			waterfall = (IWaterfallView) find(view, id(context, "waterfall"));
		}

		static RaptorView find(RaptorView view, int id)
		{
			return view.getLocalInterface().findRaptorViewById(id);
		}
	}

	/**
	 * The plugin app's device plugin: one controller, whose primary panel is the inflated layout.
	 */
	static final class SpectraPlugin extends ADevicePlugin
	{
		Controller controller;

		SpectraPlugin(Context context)
		{
			super("Test", "Spectra", "1.0", null, context);
		}

		@Override
		public IDevicePluginController getDeviceController(String unitID)
		{
			return controller = new Controller(unitID);
		}

		@Override
		public String getVendor()
		{
			return "Test";
		}

		@Override
		public String getCopyrightNotice()
		{
			return "";
		}

		@Override
		public IGatewayParser createGatewayParser(CommServiceType sourceType, String sourceName, String format)
		{
			return null;
		}

		@Override
		public IGatewayFramer createGatewayFramer(CommServiceType sourceType, String sourceName, String format)
		{
			return null;
		}

		final class Controller extends ADevicePluginController implements IRaptorPanel, IRaptorOnClickListener
		{
			Panel panel;
			int clicked;

			Controller(String unitID)
			{
				super("Test", "Spectra", unitID);
			}

			@Override
			public IRaptorPanel getPrimaryPanel()
			{
				if (panel == null)
				{
					panel = new Panel(raptorLayoutFactory.inflateLayout(context.getResources().getIdentifier("spectra_panel", "layout", PluginProcess.PACKAGE), null), context);
					Panel.find(panel.view, id(context, "clear")).setOnClickListener(this);
				}
				return this;
			}

			@Override
			public void onClick(RaptorView v)
			{
				clicked = v.getId();
				panel.waterfall.clear();
			}

			@Override
			public RaptorView getPanel()
			{
				return panel.view;
			}

			@Override
			public int getIcon()
			{
				return NO_ICON;
			}

			@Override
			public String getTitle()
			{
				return "Spectrum";
			}

			@Override
			public void receiveMessage(IRaptorDataMessage rdm)
			{
			}
		}
	}
}
