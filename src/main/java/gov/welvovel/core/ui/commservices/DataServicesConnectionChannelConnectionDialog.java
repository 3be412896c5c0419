/*
 * Builds a modal dialog that lists the channels offered by a data-services connection. Each
 * channel gets a row with a checkbox, its name, its description and a publish-option spinner.
 * Cancel disconnects the connection and then its access point on a background thread. OK collects
 * the checked channels with their chosen options and subscribes to them on a background thread.
 * The connection is passed in already connected, and this dialog only calls listChannels,
 * subscribeToChannel and the two disconnect methods on it.
 */
package gov.welvovel.core.ui.commservices;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import gov.welvovel.R;
import gov.welvovel.api.dataservices.ChannelDescriptor;
import gov.welvovel.api.dataservices.DataServicesSyncOption;
import gov.welvovel.api.dataservices.IDataServicesConnection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class DataServicesConnectionChannelConnectionDialog extends AlertDialog {

	private static final Logger logger = Logger.getLogger(DataServicesConnectionChannelConnectionDialog.class);
	
	public DataServicesConnectionChannelConnectionDialog(Context context, final IDataServicesConnection connection, String serverName, String address) {
		super(context);
		
		setTitle(R.string.dataservices_dialog_channels_title);
		// Not cancelable, so the dialog closes only through one of its two buttons, and each
		// button decides what happens to the connection.
		setCancelable(false);
		
		LayoutInflater infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) infalter.inflate(R.layout.dataservices_channel_selector, null);
		
		final EditText serverField = (EditText) layout.findViewById(R.id.dataservices_dialog_channel_field_server);
		serverField.setText(serverName);
		
		final EditText addressField = (EditText) layout.findViewById(R.id.dataservices_dialog_channel_field_address);
		addressField.setText(address);
		
		// Fetched once. The OK handler reads this same list by index, so rows and channels stay
		// paired.
		final List<ChannelDescriptor> channels = connection.listChannels();
		
		// One adapter over all sync options is shared by every row's spinner. Each spinner keeps
		// its own selection.
		ArrayAdapter<DataServicesSyncOption> publishAdapter = new ArrayAdapter<DataServicesSyncOption>(
				context, R.layout.dataservices_server_spinner_current,
				DataServicesSyncOption.values());
		publishAdapter
				.setDropDownViewResource(R.layout.dataservices_server_row);
		

		
		final TableLayout table = (TableLayout) layout.findViewById(R.id.dataservices_dialog_channel_bodytable);
		
		for(ChannelDescriptor descriptor : channels){
			logger.warn("Channel: " +descriptor.getName()   +" - " + descriptor.getDescription());
		
			// Row children are, by index: 0 checkbox, 1 name, 2 description, 3 spinner. The OK
			// handler reads the checkbox and spinner at those indexes.
			TableRow row = (TableRow) infalter.inflate(R.layout.dataservices_channel_selector_row, table, false);
			((TextView) row.getChildAt(1)).setText(descriptor.getName());
			((TextView) row.getChildAt(2)).setText(descriptor.getDescription());
			Spinner spinner = (Spinner) row.getChildAt(3);
			spinner.setAdapter(publishAdapter);
			// Rows are appended in channel order, so table child i belongs to channel i.
			table.addView(row);
		}
		
		setButton(BUTTON_NEGATIVE,context.getString(R.string.cancel),new AlertDialog.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The disconnect calls do I/O, so they run on a new thread and not on the UI
				// thread that delivers the click.
				new Thread(new Runnable(){
					@Override
					public void run() {
						try {
							connection.disconnect();
						} catch (IOException e) {
							logger.error("Failed to disconnect TR Connection",e);
						}finally{
							try {
								// Runs in finally, so the access point is disconnected even if
								// disconnecting the connection fails.
								connection.disconnectAccessPoint();
							} catch (IOException e1) {
								logger.error("Failed to disconnect access point",e1);
							}
						}
					}}).start();
			}
			
		});
		setButton(BUTTON_POSITIVE,context.getString(R.string.ok),new AlertDialog.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The two lists grow together, so publishOptions.get(i) is the option chosen for
				// checked.get(i).
				final List<ChannelDescriptor> checked = new ArrayList<ChannelDescriptor>();
				final List<DataServicesSyncOption> publishOptions = new ArrayList<DataServicesSyncOption>();
				int channelCount = channels.size();
				for(int i = 0; i < channelCount; i++){
					TableRow row = (TableRow) table.getChildAt(i);
					CheckBox box = (CheckBox) row.getChildAt(0);
					if(box.isChecked()){
						checked.add(channels.get(i));
						// Only rows with a checked box are read, so the spinner value of an
						// unchecked row is ignored.
						publishOptions.add((DataServicesSyncOption) ((Spinner)row.getChildAt(3)).getSelectedItem());
					}
				}
				// One thread subscribes to the checked channels in turn, since they share the access
				// point, each with its chosen publish option and NONE as the other option. It then
				// disconnects the access point, whatever the outcome. When no box is checked, no
				// thread starts and the access point is not disconnected here.
				if(checked.isEmpty())
					return;
				new Thread(new Runnable(){

					@Override
					public void run() {
						try {
							for(int i = 0; i < checked.size(); i++){
								ChannelDescriptor channel = checked.get(i);
								try {
									// A failed subscription is logged and the loop goes on to the
									// next channel.
									connection.subscribeToChannel(channel,publishOptions.get(i),DataServicesSyncOption.NONE);
								} catch (IOException e) {
									logger.error("Failed to subscribe to channel: " + channel.getName(),e);
								}
							}
						}finally{
							try {
								connection.disconnectAccessPoint();
							} catch (IOException e) {
								logger.error("Failed to disconnect access point",e);
							}
						}
					}
				}).start();
			}
		});
		
		setView(layout);

	}

}
