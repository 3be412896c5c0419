package gov.welvovel.core.plugin.datamonitor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.api.plugin.datamonitor.FieldType;
import gov.welvovel.commons.constants.State;

final class PowerDataMonitor extends AStockDataMonitor
{ 
	
	public PowerDataMonitor(String family, String type)
	{
		super(family, type);
		
		displayName = "Power";
		fieldName = "Power";
		setFieldType(FieldType.BOOLEAN);
		clearable = true;
		showValueOnDisplay = false;
		defaultState = State.Inactive;
		
		// The Raptor activity must exist at construction, because the icon is decoded from its
		// resources.
		Bitmap powerIcon = BitmapFactory.decodeResource(Raptor.getRaptorActivity().getResources(), R.drawable.power);
		customIcon = powerIcon;
		
		// A true value moves the monitor to Active with inclusive set. Otherwise it stays at
		// the default Inactive.
		addThreshold(true, State.Active, true);
	}
}
