/*
 * A dialog fragment that hosts a map object's plugin configuration panel inside the device_config
 * layout. setMapObject must run before the view is created. It resolves the object's controller
 * and unwraps the panel's local view into customPanel. onCreateView inflates the container once
 * and returns the same instance on later calls. It moves the panel out of any earlier parent
 * before adding it to the plugin slot.
 */
package gov.welvovel.core.ui.mapobject;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.api.plugin.IRaptorPanel;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.core.ui.view.ViewWrapper;

public class DeviceConfigurationDetailsFragment extends DialogFragment
{
	private IMapObjectController mapObjectController;
	private IMapObject mapObject;
	
	private LinearLayout configContainer;
	private View customPanel;

	/**
	 * If the controller has no configuration panel, or its local interface is neither a
	 * ViewWrapper nor a View, customPanel keeps whatever value it already had.
	 */
	public void setMapObject(IMapObject mapObject) 
	{
		this.mapObject = mapObject;
		
		IMapObjectManager mom = Raptor.getServiceManager().getMapObjectManager();
		mapObjectController = mom.getMapObjectController(mapObject.getKey());
		
		IRaptorPanel raptorPanel = mapObjectController.getPluginController().getConfigurationPanel();
		if(raptorPanel != null)
		{
			IRaptorView localPanel = raptorPanel.getPanel().getLocalInterface();
			if(localPanel instanceof ViewWrapper)
				customPanel = ((ViewWrapper) localPanel).getView();
			else if(localPanel instanceof View)
				customPanel = (View) localPanel;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		// The cached container already holds the panel, so later view creations return it without
		// inflating again or re-adding the panel.
		if(configContainer != null)
			return configContainer;
		
		configContainer = (LinearLayout) inflater.inflate(R.layout.device_config, container, false);
		
		LinearLayout panelContainer = (LinearLayout) configContainer.findViewById(R.id.config_plugin_panel);
		
		if(customPanel != null)
		{
			// An Android view can have only one parent, and addView throws if the child is still
			// attached. The panel is therefore removed from its old parent first.
			if(customPanel.getParent() instanceof ViewGroup)
				((ViewGroup) customPanel.getParent()).removeView(customPanel);
			panelContainer.addView(customPanel);
		}
		
		return configContainer;
	}
	
	@Override
	public void onPause() 
	{
		super.onPause();
	}
}
