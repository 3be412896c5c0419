/*
 * An alert dialog that shows a map object's plugin configuration panel, titled with the object's
 * name and not cancelable. The constructor looks up the object's controller through the map object
 * manager and unwraps the plugin's local view. That view becomes the dialog content, or a "no
 * configuration" message is shown when a panel exists but gives no usable view. The close button
 * detaches the view from its parent so it can be attached somewhere else later.
 */
package gov.welvovel.core.ui.mapobject;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.api.plugin.IRaptorPanel;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.core.ui.view.ViewWrapper;

public class DeviceConfigurationDetailsDialog extends AlertDialog 
{
	private final View customView;
	
	public DeviceConfigurationDetailsDialog(Context context, IMapObject mapObject) 
	{
		super(context);
		setTitle(context.getString(R.string.device_config_title) + " " + mapObject.getName());
		// Back and outside touches do not dismiss the dialog, so the close button, which runs the
		// detach step, is the way out.
		setCancelable(false);
		
		IMapObjectManager mom = Raptor.getServiceManager().getMapObjectManager();
		IMapObjectController mapObjectController = mom.getMapObjectController(mapObject.getKey());
		
		IRaptorPanel raptorPanel = mapObjectController.getPluginController().getConfigurationPanel(); 
		if(raptorPanel != null)
		{
			IRaptorView localPanel = raptorPanel.getPanel().getLocalInterface();
			// A ViewWrapper is unwrapped and a plain View is used directly. Any other local
			// interface leaves customView null, and the message is shown instead.
			if(localPanel instanceof ViewWrapper)
				customView = ((ViewWrapper) localPanel).getView();
			else if(localPanel instanceof View)
				customView = (View) localPanel;
			else
				customView = null;
			
			if(customView != null)
				setView(customView);
			else
				setMessage(context.getString(R.string.device_config_no_config));
		}
		else
		{
			// The field is final, so it must be assigned on every path. With no configuration
			// panel, neither a view nor a message is set, and the dialog has only its title and
			// button.
			customView = null;
		}
			
		setButton(BUTTON_POSITIVE, context.getString(R.string.close), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// Detach the plugin's view so it can be reused by another dialog
				if(customView != null) 
				{
					// The dialog is hidden before the view is taken out of the dialog's layout.
					DeviceConfigurationDetailsDialog.this.hide();
					ViewGroup vg = (ViewGroup) customView.getParent();
					vg.removeView(customView);
				}
			}
		});
	}
}
