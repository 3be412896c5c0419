package gov.welvovel.api;

/**
 * Auxillary class (normally auto generated) that allows plugins to access the resources from this programs sources.  
 *
 */
public final class R
{
	public static final class styleable
	{
		public static final int[] WaterfallView =
				{
						R.attr.dataName, R.attr.dataUnits, R.attr.alarmThreshold, R.attr.grayScale
				};
		public static final int WaterfallView_dataName = 0x00000000;
		public static final int WaterfallView_dataUnits = 0x00000001;
		public static final int WaterfallView_alarmThreshold = 0x00000002;
		public static final int WaterfallView_grayScale = 0x00000003;
	}
	public static final class string
	{
		public static int app_name=0x7f030000;
        public static int permission_plugin_discovery=0x7f030001;
        public static int permission_access_plugin = 0x7f030002;
        public static int permission_access_service = 0x7f030003;
	}
    
    public static final class style
    {
        public static int AppTheme=0x7f040000;
    }
	
	public static final class drawable
	{
		public static int ic_launcher=0x7f020001;
		public static int ic_action_search=0x7f020000;
	}
	public static final class attr
	{
		public static int dataName=0x7f010000;
		public static int dataUnits=0x7f010001;
		public static int alarmThreshold=0x7f010002;
		public static int grayScale=0x7f010003;
	}
}
