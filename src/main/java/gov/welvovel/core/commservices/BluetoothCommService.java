package gov.welvovel.core.commservices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import gov.welvovel.commons.CommServiceConstants;
import gov.welvovel.commons.constants.CommServiceType;

import java.io.IOException;
import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * Bluetooth comm service. The first open connects on a background thread and reports the outcome
 * to asyncCommServiceListener. Retries reconnect synchronously through reopenConnection.
 */
public class BluetoothCommService extends ARetryCommService {
	private static final Logger logger = Logger.getLogger(BluetoothCommService.class);
	private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private String deviceName;

	private BluetoothDevice bluetoothDevice;
	private BluetoothSocket bluetoothSocket;

	protected BluetoothCommService(String deviceName, IAsyncCommServiceListener asyncCommServiceListener) {
		super(CommServiceType.BLUETOOTH);
		this.deviceName = deviceName;
		this.asyncCommServiceListener = asyncCommServiceListener;
	}

	@Override
	public String getDeviceName() {
		return deviceName;
	}

	@Override
	protected boolean openResources() {
		boolean success = false;
		// Any discovery still running is stopped first, since an in-progress discovery slows down
		// a connection attempt.
		cancelDiscovery();
		// The PORT_NAME property holds the remote device address. The same value is later used as
		// the CommOut source name.
		name = (String) properties.get(CommServiceConstants.PORT_NAME.toString());
		bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(name);

		if (bluetoothDevice != null) {
			// At this point success only means the device was located. The connection outcome
			// arrives later through asyncCommServiceListener.
			success = true;

			/*
			 * Attempts to open the bluetooth connection on a background thread
			 * and while that attempt is underway, commIn will not be running
			 * (registered as a listener) or parsing bytes. For the sake of
			 * avoiding complicated logic for registering plugins and gateway
			 * parsers as listeners, we simply add them to a temporary list,
			 * then add them to the commIn after a successful open. If the open
			 * fails, we notify the listeners that the path was closed.
			 */
			new Thread(new Runnable() {
				@Override
				public void run() {
					boolean success = openBluetoothConnection();

					// Under the service's lock, as addCommPathListener, setParsers and
					// startCommService take it, so no registration lands between the walk and the
					// clear.
					synchronized (BluetoothCommService.this) {
						if (success) {
							logger.debug("Opened BT connection.  Notifying async listener: " + asyncCommServiceListener);
							asyncCommServiceListener.onCommServiceSuccess(BluetoothCommService.this);
							// Listeners and parsers gathered while the connect was pending are handed
							// to commIn only after it has started reading. An empty queue leaves the
							// parsers set on commIn since it was created.
							for (ICommServiceListener l : pendingListeners) {
								commIn.registerCommListener(l);
							}
							if (!pendingParsers.isEmpty()) {
								commIn.setParsers(pendingParsers);
							}
						} else {
							logger.debug("Error opening BT connection, notifying async listener: " + asyncCommServiceListener);
							asyncCommServiceListener.onCommServiceError(BluetoothCommService.this, "Bluetooth Error");
							for (ICommServiceListener closeListener : pendingListeners) {
								closeListener.commPathClosed(BluetoothCommService.this, false);
							}
						}
						// Both lists are cleared on either outcome, so a later open neither
						// re-registers nor re-notifies these entries.
						pendingListeners.clear();
						pendingParsers.clear();
					}
				}
			}).start();
		} else {
			logger.error("Error locating Bluetooth device for address " + name);
		}
		return success;
	}

	@Override
	protected void closeResources(boolean wasExpected) {
		if (bluetoothSocket != null) {
			try {
				bluetoothSocket.close();
				if (logger.isDebugEnabled()) {
					logger.debug("Closed resources for bluetooth port " + deviceName);
				}
			} catch (IOException e) {
				logger.error("IOException closing bluetooth resources", e);
			}
			// The socket is dropped even if close threw, so a repeated close does nothing.
			bluetoothSocket = null;
		}
	}

	@Override
	protected String getDisplayName() {
		return "Bluetooth Device " + deviceName;
	}

	@Override
	protected boolean reopenConnection() {
		// Reconnects on the calling thread, reusing the device found by the last openResources.
		return openBluetoothConnection();
	}

	private void cancelDiscovery() {
		BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
		if (bluetooth != null) {
			bluetooth.cancelDiscovery();
		}
	}

	private boolean openBluetoothConnection() {
		boolean success = true;
		try {
			// Each attempt gets a new socket. commIn is kept across reconnects, while commOut is
			// replaced.
			bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(MY_UUID);
			bluetoothSocket.connect();
			if (commIn == null) {
				commIn = new CommIn(this);
			}
			commIn.startCommIn(bluetoothSocket.getInputStream());
			commOut = new CommOut(name);
			commOut.startCommOut(bluetoothSocket.getOutputStream());
		} catch (IOException e) {
			logger.error("Error opening the bluetooth socket.", e);
			// A failed connect still closes the socket. A close error is ignored because the
			// attempt already failed.
			if (bluetoothSocket != null) {
				try {
					bluetoothSocket.close();
				} catch (IOException ex) {
				}
			}
			success = false;
		}

		return success;
	}
}
