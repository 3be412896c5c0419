/*
 * Concrete settings dialog backed by the "temp" SharedPreferences file and R.xml.settings. When
 * the child settings fragment is created, it seeds the widgets from the live map, shows the
 * device's Wi-Fi and VPN addresses, and registers this class as the change listener. Each later
 * change to show_my_location, live_map_type or use_offline_maps is pushed straight to Raptor's map
 * fragment. Offline map files are chosen through a picker dialog whose OK button replaces and
 * enables the map's offline overlays. resetPreferences restores the XML defaults.
 */
package gov.welvovel.core.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.core.globe.tile.MapsForgeTileProvider;
import gov.welvovel.core.ui.offlinemaps.OfflineMapFilePickerDialog;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.http.conn.util.InetAddressUtils;

public class TempPreferencesDialogFragment extends PreferencesDialogFragment implements SharedPreferences.OnSharedPreferenceChangeListener
{
	static final String TEMP_PREFERENCES_NAME = "temp";
	private static final int    TEMP_PREFERENCES_XML  = R.xml.settings;
	
	private static final DecimalFormat IP_FORMATTER = new DecimalFormat("#"); 
	
	// Indexed by the position of the selected live_map_type entry in the settings XML
	static final int liveMapTypes[] = {
		GoogleMap.MAP_TYPE_NORMAL,
		GoogleMap.MAP_TYPE_HYBRID,
		GoogleMap.MAP_TYPE_SATELLITE,
		GoogleMap.MAP_TYPE_TERRAIN,
		GoogleMap.MAP_TYPE_NONE
	};
	
	private WifiManager wifiMan;
	
	public TempPreferencesDialogFragment() {
		super(TEMP_PREFERENCES_NAME, TEMP_PREFERENCES_XML);
	}
		
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onResume()
	{
		// settings is still null on a resume that comes before the child's onCreate; refreshing
		// the IP text here makes a reopened dialog show the current addresses.
		if (null != settings)
		{
			final Preference ipPref = settings.findPreference("ip_addresses");
			ipPref.setSummary(getCurrentIPAddresses());
		}
		
		super.onResume();
	}
	
	@Override
	protected void onSettingsFragmentCreated()
	{
		final CheckBoxPreference showMyLocationPref = (CheckBoxPreference) settings.findPreference("show_my_location");
		// A rotation restores this dialog before Raptor has its map fragment; the box then keeps its stored value.
		if (null != Raptor.getMapFragment())
			showMyLocationPref.setChecked(Raptor.getMapFragment().getMap().isMyLocationEnabled());
		
        final ListPreference liveMapsPref = (ListPreference) settings.findPreference("live_map_type");
        liveMapsPref.setSummary(liveMapsPref.getEntry());

		final Preference ipPref = settings.findPreference("ip_addresses");
		ipPref.setSummary(getCurrentIPAddresses());
        
        final Preference changeMapsPref = settings.findPreference("offlineMapFiles");
        changeMapsPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
        	@Override
			public boolean onPreferenceClick(Preference preference)
			{
				showOfflineFilePickerDialog();
				return true;
			}
		});
		
        // Registers with the child fragment, which attaches this listener to the temp file on its
        // resume and detaches it on pause.
        setPreferenceChangeListener(this);

	}

	/**
	 * Builds a two-line summary: the Wi-Fi address, then a VPN line with the ppp0 address or the
	 * placeholder text that getVpnIpAddress returns.
	 */
	private String getCurrentIPAddresses()
	{
		StringBuilder builder = new StringBuilder();
		
		builder.append("Wi-Fi: ").append(getCurrentIPAddress());

		String vpnIP = getVpnIpAddress();
		if (null != vpnIP)
		{
			builder.append('\n').append("VPN:  ").append(vpnIP);
		}
		
		return builder.toString();
	}
	
	private String getCurrentIPAddress()
	{
	    wifiMan = (WifiManager)getActivity().getSystemService( Context.WIFI_SERVICE );
	    WifiInfo currentInfo = wifiMan.getConnectionInfo();

		String s;
	    if (null != currentInfo)
	    {
		    int ipaddress = currentInfo.getIpAddress();
		    StringBuilder ipString = new StringBuilder();
		
		    for (int i=0;i<4;i++)
		    {
		    	ipString.append(".");
		    	ipString.append(IP_FORMATTER.format((ipaddress >> i*8 ) & 0xff));
		    }
		    
		    ipString.replace(0, 1, "");
		    s = ipString.toString();
	    }
	    else
	    {
	    	s = "0.0.0.0";
	    }
		return s;
	}
	
	private String getVpnIpAddress()
	{
	    try
	    {
	        List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
	        for (NetworkInterface intf : interfaces)
	        {
	        	// Only the ppp0 interface is treated as the VPN.
	        	if (intf.getName().equals("ppp0"))
	        	{
	                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
	                for (InetAddress addr : addrs)
	                {
	                    // Returns the first non-loopback IPv4 address on ppp0. IPv6 addresses are
	                    // skipped, and any enumeration error falls through to the placeholder.
	                    if (!addr.isLoopbackAddress())
	                    {
	                        String iAddry = addr.getHostAddress().toUpperCase();
	                        boolean isIPv4 = InetAddressUtils.isIPv4Address(iAddry);
	                        if (isIPv4)
	                        {
	                           return iAddry;
	                        }
	                    }
	                }
	        	}
	        }
	    }
	    catch (Exception ex) { }
	    
	    return "(not connected)";
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		Log.e("PreferencesDialogFragment","shared preference changed. Key = " + key);
		
		// Each branch reads the new value back from the preference widget and applies it to
		// Raptor's map fragment; other keys are only logged.
		if (key.equals("show_my_location"))
		{
			final CheckBoxPreference showMyLocationPref = (CheckBoxPreference) settings.findPreference(key);
			boolean showMyLocation = showMyLocationPref.isChecked();
			Raptor.getMapFragment().showMyLocation(showMyLocation);
		}
		else if (key.equals("live_map_type"))
		{
            final ListPreference liveMapType = (ListPreference) settings.findPreference(key); 
            liveMapType.setSummary(liveMapType.getEntry());
            
            // The value's position in the list selects the entry of liveMapTypes, so the list's
            // values must be in the same order as that array. Example: the third value gives
            // MAP_TYPE_SATELLITE.
            int mapTypeIndex = liveMapType.findIndexOfValue(liveMapType.getValue());
            Raptor.getMapFragment().setMapType(liveMapTypes[mapTypeIndex]);
		}
		else if (key.equals("use_offline_maps"))
		{
			final CheckBoxPreference offlineMapsToggle = (CheckBoxPreference) settings.findPreference(key);
			if (offlineMapsToggle.isChecked())
			{
				final SharedPreferences prefs = Raptor.getPreferences();
				final Resources res = Raptor.getApplicationResources();
				final String offlineMapKey = res.getString(R.string.pref_offline_map_files);
				Set<String> mapFilesPref = prefs.getStringSet(offlineMapKey, null);
				Log.e("PreferencesDialogFragment", "mapFilesPref = " + mapFilesPref + ", " + ((null != mapFilesPref) ? mapFilesPref.size() : 0));
				// With no stored file list, the picker opens instead of enabling offline maps. Its
				// OK button enables them; a stored list gives the overlays of its files.
				if (null == mapFilesPref || mapFilesPref.isEmpty())
				{
					showOfflineFilePickerDialog();
				}
				else
				{
					Raptor.getMapFragment().enableStoredOfflineMaps();
				}
			}
			else
			{
				// Unticking removes the overlays but keeps the providers, so a later tick through
				// enableStoredOfflineMaps reuses them.
				Raptor.getMapFragment().enableOfflineMaps(false);
			}
			
		}
	}
	
	/**
	 * Empties the temp file and then rewrites every default from the settings XML; readAgain is
	 * true so the defaults are applied even if they were read before.
	 */
	public static final void resetPreferences(Activity activity)
	{
		final SharedPreferences prefs = activity.getSharedPreferences(TEMP_PREFERENCES_NAME, Activity.MODE_PRIVATE);
		prefs.edit().clear().apply();
		PreferenceManager.setDefaultValues(activity, TEMP_PREFERENCES_NAME, Activity.MODE_PRIVATE, TEMP_PREFERENCES_XML, true);
	}
	
	private void showOfflineFilePickerDialog()
	{
		ArrayList<File> selectedfiles = new ArrayList<File>();
		// The picker opens with the files of the map's current offline providers ticked.
		for (MapsForgeTileProvider tileProvider : Raptor.getMapFragment().getOfflineTileProviders())
			selectedfiles.add(new File(tileProvider.getMapFile()));
		final OfflineMapFilePickerDialog dialog = new OfflineMapFilePickerDialog(getActivity(), selectedfiles);
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, getActivity().getString(R.string.ok), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				final OfflineMapFilePickerDialog filePicker = (OfflineMapFilePickerDialog) dialog;
				Raptor.getMapFragment().setOfflineMaps(filePicker.getSelectedFiles());
				// OK installs the chosen files as providers, stores the selection and then adds
				// their overlays; this order lets enableOfflineMaps see the new providers.
				filePicker.updateOfflineMapFilesPreference(null);
				Raptor.getMapFragment().enableOfflineMaps(true);
			}
		});
		
		dialog.show();
		// The OK button exists only after show(), so it is disabled here; with nothing preselected
		// it starts disabled.
		if (selectedfiles.size() == 0) {
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
		}
	}
}
