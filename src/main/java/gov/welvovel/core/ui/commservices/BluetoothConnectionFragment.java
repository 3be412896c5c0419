/*
 * Lists bonded Bluetooth devices, plus devices found by discovery, and opens a Bluetooth comm path
 * to the row the user taps. onCreateView builds a ListView whose header button toggles discovery,
 * and fills the adapter from bonded devices. onResume registers the comm manager listener and the
 * discovery receiver, and onPause unregisters both, so the two methods must stay paired. A tap
 * stores the address as pendingCommServiceName, shows a progress dialog, schedules a 10-second
 * timeout task under TIMER_NAME and then asks the manager for the path. The async success or error
 * callback cancels that timer, dismisses the dialog and acts only if the service name equals the
 * pending name.
 */
package gov.welvovel.core.ui.commservices;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.api.commservices.ICommServiceManager;
import gov.welvovel.commons.GraphicsUtils;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.core.commservices.IAsyncCommServiceListener;
import gov.welvovel.core.commservices.ICommManagerListener;
import gov.welvovel.core.commservices.ICommService;
import gov.welvovel.core.commservices.IServerSocket;
import gov.welvovel.core.ui.FlingCloser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;

import org.apache.log4j.Logger;

/**
 *         Provides a detailed view of bluetooth connections.
 */

public class BluetoothConnectionFragment extends Fragment implements IAsyncCommServiceListener, ICommManagerListener
{
    private static final Logger logger = Logger.getLogger(BluetoothConnectionFragment.class);
    /**
     * Request code that enableBluetooth passes to startActivityForResult and that onActivityResult
     * matches.
     */
    private static final int ENABLE_ACTIVITY_CODE = 1;
    /**
     * The same name is used to schedule the connection timeout and to destroy it in
     * killTimeoutTask.
     */
    private static final String TIMER_NAME = "Bluetooth Timeout Timer";

    /**
     * Set when a connection attempt starts and nulled by dismissProgressDialog, so a second
     * dismiss does nothing.
     */
    private ProgressDialog progressDialog;
    private BluetoothDiscoveryReceiver discoveryReceiver;
    /**
     * Holds the tapped device address while a connection is pending, so a callback matches when
     * service.getName() equals that address; null means nothing is pending.
     */
    private String pendingCommServiceName = null;

    private BluetoothArrayAdapter mPairedDevicesArrayAdapter;
    private ICommServiceManager commServiceManager;
    private BluetoothAdapter mBluetoothAdapter = null;
    private Button bluetoothSettingsButton;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Kept because onPause and the comm callbacks use the activity outside onCreateView.
        activity = getActivity();
        commServiceManager = Raptor.getServiceManager().getCommServiceManager();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        ListView view = new ListView(getActivity());
        // The list is 275 dip wide, converted to pixels, and fills its parent's height.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams((int) GraphicsUtils.getPixelsFromDip(275, getResources()), AbsListView.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);

        bluetoothSettingsButton = new Button(getActivity());
        bluetoothSettingsButton.setText("Discover Devices");
        bluetoothSettingsButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (supportsBluetooth())
                {
                    // The button toggles discovery; after a cancel its label is reset by the
                    // discovery receiver, not here.
                    if (mBluetoothAdapter.isDiscovering())
                    {
                        mBluetoothAdapter.cancelDiscovery();
                    }
                    else
                    {
                        mBluetoothAdapter.startDiscovery();
                        // The receiver restores "Discover Devices" when the discovery-finished
                        // broadcast arrives.
                        bluetoothSettingsButton.setText("Cancel Discovery");
                    }
                }
            }
        });

        // The adapter and its items field share this list, which addPairedDevices and the receiver
        // fill.
        mPairedDevicesArrayAdapter = new BluetoothArrayAdapter(getActivity(), R.layout.bt_device_name, new ArrayList<BluetoothDevice>());

        if (!supportsBluetooth())
        {
            Raptor.getUIManager().showToast("Bluetooth is not available on this contraption", Toast.LENGTH_LONG);
        }
        else
        {
            if (!isBluetoothEnabled())
            {
                // This only prompts the user; addPairedDevices still runs now, and
                // onActivityResult calls it again on RESULT_OK.
                enableBluetooth();
            }

            addPairedDevices();
        }

        // The header is added before setAdapter, which older Android versions require.
        view.addHeaderView(bluetoothSettingsButton);
        view.setAdapter(mPairedDevicesArrayAdapter);
        view.setOnItemClickListener(mDeviceClickListener);
        view.setScrollContainer(true);
        view.setTextFilterEnabled(true);

        view.setTextFilterEnabled(true);

        // Created here but registered only in onResume.
        discoveryReceiver = new BluetoothDiscoveryReceiver();

        new FlingCloser(getActivity(), view, new FlingCloser.OnFlingCloseListener()
        {
            public void onFlingClose()
            {
                Raptor.getUIManager().doBack();
            }
        });

        return view;
    }

    @Override
    public void onPause()
    {
        // Undoes both registrations from onResume; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        commServiceManager.unregisterCommManagerListener(this);
        activity.unregisterReceiver(discoveryReceiver);

        // Make sure we're not doing discovery anymore
        if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering())
        {
            mBluetoothAdapter.cancelDiscovery();
        }

        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        commServiceManager.registerCommManagerListener(this);

        // Register for broadcasts when a device is discovered
        IntentFilter dFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        dFilter.addAction(BluetoothDevice.ACTION_FOUND);
        // The receiver handles only these two actions: discovery finished and device found.
        activity.registerReceiver(discoveryReceiver, dFilter);
    }

    public void addCommService(ICommService commService)
    {
    }

    public void removeServerSocket(IServerSocket serverSocket)
    {
    }

    /**
     * Any Bluetooth service removal rebuilds the list on the UI thread, so a device freed by the
     * removal reappears; clearing first keeps rows from being listed twice.
     */
    public void removeCommService(ICommService commService, boolean wasExpected)
    {
        if (commService.getType() == CommServiceType.BLUETOOTH)
        {
            activity.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    mPairedDevicesArrayAdapter.clear();
                    addPairedDevices();
                }
            });
        }
    }

    /**
     * The timer and dialog are dropped for every error, but only an error for the pending service
     * shows a toast and closes the comm path.
     */
    public void onCommServiceError(ICommService service, String error)
    {
        logger.debug("onCommServiceError " + service.getDeviceName() + " error = " + error);
        killTimeoutTask();
        dismissProgressDialog();

        String serviceName = service.getName();
        // When nothing is pending, equals(null) is false and the warning branch runs.
        if (serviceName.equals(pendingCommServiceName))
        {
            pendingCommServiceName = null;
            Raptor.getUIManager().showToast("Error connecting to Bluetooth device " + service.getDeviceName(), Toast.LENGTH_SHORT);
            logger.debug("onCommServiceError for Bluetooth device " + serviceName);
            commServiceManager.closeCommPath(CommServiceType.BLUETOOTH, serviceName);
        }
        else
        {
            logger.warn("Received comm service connection error for service " + service.getDeviceName() + " when nothing was pending");
        }
    }

    /**
     * The action fragment is closed on every success, even one that does not match the pending
     * name.
     */
    public void onCommServiceSuccess(ICommService service)
    {
        logger.debug("onCommServiceSuccess: " + service.getDeviceName());

        killTimeoutTask();
        dismissProgressDialog();

        String serviceName = service.getName();
        if (serviceName.equals(pendingCommServiceName))
        {
            pendingCommServiceName = null;
            Raptor.getUIManager().showToast("Connected to Bluetooth device " + service.getDeviceName(), Toast.LENGTH_SHORT);
        }
        else
        {
            logger.warn("Received successful comm service connection for service " + service.getDeviceName() + " when nothing was pending");
        }

        // Closing the fragment is posted to the UI thread.
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                Raptor.getUIManager().closeActionFragment(false);
            }
        });
    }

    /**
     * Queries the default adapter on each call; false when no adapter exists or it is off.
     */
    protected boolean isBluetoothEnabled()
    {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        return bluetooth != null && bluetooth.isEnabled();
    }

    protected boolean supportsBluetooth()
    {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    /**
     * Prompts only when an adapter exists and is disabled; the answer arrives in onActivityResult
     * with ENABLE_ACTIVITY_CODE.
     */
    protected void enableBluetooth()
    {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        if (bluetooth != null && !bluetooth.isEnabled())
        {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, ENABLE_ACTIVITY_CODE);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        logger.debug("onActivityResult requestCode = " + requestCode + ", resultCode = " + resultCode);
        // Other request codes are ignored, and a refused enable leaves the list unchanged.
        switch (requestCode)
        {
            case ENABLE_ACTIVITY_CODE:
                if (resultCode == Activity.RESULT_OK)
                {
                    addPairedDevices();
                }
                break;
        }
    }

    /**
     * Maps device name to service name for each Bluetooth comm service. A bonded device is listed
     * if its name is not in the map, or if the mapped service name differs from its address.
     * Example: a service named "AA:BB:CC:DD:EE:FF" for device "SS_1" hides bonded "SS_1" at that
     * address, but "SS_1" at another address is still listed.
     */
    private void addPairedDevices()
    {
        Map<String, String> connectedDevices = new HashMap<String, String>();
        List<ICommService> commServices = commServiceManager.getCommServices();
        for (ICommService service : commServices)
        {
            if (service.getType() == CommServiceType.BLUETOOTH)
            {
                connectedDevices.put(service.getDeviceName(), service.getName());
            }
        }

        logger.debug("Add Paired devices");
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        if (bluetooth != null)
        {
            if (!isBluetoothEnabled())
            {
                enableBluetooth();
            }

            Set<BluetoothDevice> pairedDevices = bluetooth.getBondedDevices();
            // An empty bonded set only logs.
            if (pairedDevices.size() > 0)
            {
                for (BluetoothDevice device : pairedDevices)
                {
                    if (!connectedDevices.containsKey(device.getName()))
                    {
                        // addDevice skips a device that is already in the list.
                        mPairedDevicesArrayAdapter.addDevice(device);
                        logger.debug("Adding paired device: " + device.getName() + ", " + device.getAddress());
                    }
                    else if (!connectedDevices.get(device.getName()).equals(device.getAddress()))
                    {
                        mPairedDevicesArrayAdapter.add(device);
                        logger.debug("Adding paired device: " + device.getName() + ", " + device.getAddress());
                    }
                }
            }
            else
            {
                logger.debug("No paired devices to add.");
            }
        }
    }

    /**
     * The label is name, newline, address; the click listener relies on this layout to parse each
     * row.
     */
    private String getDeviceName(BluetoothDevice device)
    {
        return device.getName() + "\n" + device.getAddress();
    }

    /**
     * A device counts as present when its name-and-address label equals any row's label; this is a
     * linear scan over the adapter.
     */
    private boolean isNewDevice(BluetoothDevice device)
    {
        String name = getDeviceName(device);
        int count = mPairedDevicesArrayAdapter.getCount();
        for (int i = 0; i < count; ++i)
        {
            if (name.equals(getDeviceName(mPairedDevicesArrayAdapter.getItem(i))))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * This handles a click action from the listview. Basically it parses the address from the view and kicks off the connection
     */
    private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener()
    {
        // Parses the row label, e.g. "SS_7\nAA:BB:CC:DD:EE:FF": the last 17 characters are the
        // address, and the text before the newline is the name.
        public void onItemClick(AdapterView<?> parent, View v, int position, long id)
        {
            String info = ((TextView) v).getText().toString();
            String address = info.substring(info.length() - 17);
            final String[] name = info.split("\n");

            try
            {
                logger.debug("Attempting to make a Bluetooth connection to " + address);
                // Set before createCommPath so that a callback arriving during the call still
                // matches.
                pendingCommServiceName = address;
                progressDialog = ProgressDialog.show(getActivity(), "Please wait...", "Opening Bluetooth connection ...", true);

                // After 10000 ms this dismisses the dialog and shows an error toast. It leaves
                // pendingCommServiceName set, so a later callback for this address is still
                // treated as pending.
                TimerTask timeoutTask = new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        dismissProgressDialog();
                        Raptor.getUIManager().showToast("Error connecting to Bluetooth device " + name[0], Toast.LENGTH_SHORT);
                    }
                };
                Raptor.getProjectSession().getTimerService().schedule(TIMER_NAME, timeoutTask, 10000L);
                commServiceManager.createCommPath(CommServiceType.BLUETOOTH, address, name[0], BluetoothConnectionFragment.this);
            }
            catch (IOException e)
            {
                // On failure, the dialog, pending name and timer set up above are all undone.
                dismissProgressDialog();
                pendingCommServiceName = null;
                killTimeoutTask();
                logger.error("Error opening bluetooth connection on address " + address, e);
                Raptor.getUIManager().showToast("Error connecting to Bluetooth device " + name[0], Toast.LENGTH_SHORT);
            }
        }
    };

    /**
     * Keeps the same list object it passes to super, so addDevice changes the adapter's data
     * directly.
     */
    private class BluetoothArrayAdapter extends ArrayAdapter<BluetoothDevice>
    {
        private List<BluetoothDevice> items;

        public BluetoothArrayAdapter(Context context, int resource, List<BluetoothDevice> objects)
        {
            super(context, resource, objects);
            items = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Reuses the recycled row when given one; otherwise it inflates bt_device_name.
            TextView tv = (TextView) convertView;
            if (tv == null)
            {
                tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.bt_device_name, null);
            }

            // A position beyond the list leaves the view's text unchanged.
            if ((position < items.size()) && (tv != null))
            {
                tv.setText(getDeviceName(items.get(position)));
            }

            return tv;
        }

        /**
         * contains relies on BluetoothDevice.equals, which compares addresses, so the same device
         * is not added twice.
         */
        public void addDevice(BluetoothDevice device)
        {
            if (!items.contains(device))
            {
                items.add(device);
                notifyDataSetChanged();
            }
        }
    }

    private class BluetoothDiscoveryReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();

            if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action))
            {
                bluetoothSettingsButton.setText("Discover Devices");
            }
            else if (BluetoothDevice.ACTION_FOUND.equals(action))
            {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Only named devices whose name contains "SS_" are handled; a toast is shown for
                // each such broadcast, even when the device is already listed.
                if ((device.getName() != null) && (device.getName().contains("SS_")))
                {
                    Raptor.getUIManager().showToast("Found " + device.getName(), Toast.LENGTH_LONG);
                    logger.debug(" Found BT device " + device.getName());

                    if (isNewDevice(device))
                    {
                        mPairedDevicesArrayAdapter.addDevice(device);
                    }
                }
            }
        }
    }

    /**
     * Destroys the timeout by name; it is called on success, on error and when createCommPath
     * throws.
     */
    private void killTimeoutTask()
    {
        Raptor.getProjectSession().getTimerService().destroyTimer(TIMER_NAME);
    }

    private void dismissProgressDialog()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
