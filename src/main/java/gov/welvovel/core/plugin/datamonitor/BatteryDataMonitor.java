package gov.welvovel.core.plugin.datamonitor;

import android.graphics.BitmapFactory;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.api.plugin.datamonitor.FieldType;
import gov.welvovel.commons.constants.State;

final class BatteryDataMonitor extends AStockDataMonitor
{
	public BatteryDataMonitor(String family, String type )
	{
		super(family, type);
		
		// Fields are assigned directly because the stock parent turns setDisplayName and
		// setCustomIcon into no-ops.
		displayName = "Battery";
		
		// The field name
        fieldName = "Battery";
        
        // The field type on the RaptorDataMessages
        setFieldType(FieldType.DOUBLE);
        
        // Can the Data Monitor be cleared?
        clearable = true;
        
        // Show the value on the display
        showValueOnDisplay = true;
        
        // The default state of the Data Monitor
        defaultState = State.Inactive;
        
        // The Raptor activity must already exist when this monitor is constructed.
        customIcon = BitmapFactory.decodeResource(Raptor.getRaptorActivity().getResources(), R.drawable.battery);
	}
	

}
