package gov.welvovel.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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

/**
 * J12: a plugin app's panel, inflated by CoreLayoutInflater into Raptor widgets, driven through
 * the Remote wrappers from the plugin's process (see PluginProcess) and shown by Raptor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { PluginProcess.class, PluginProcess.Pid.class })
public class CoreLayoutInflaterTest
{
	@Test
	public void pluginPanelDrivesRaptorWidgets() throws Exception
	{
		PluginProcess.install();
		ServiceController<RaptorService> service = Robolectric.buildService(RaptorService.class).create();
		RaptorStart.start(service);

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
		widgets.spectra.addSeries(background);
		widgets.chart.addSeries(background);
		widgets.waterfall.update(7.5, 2, 10, 0);
		assertTrue(widgets.spectra.setSeriesVisibility(background.getID(), false));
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
