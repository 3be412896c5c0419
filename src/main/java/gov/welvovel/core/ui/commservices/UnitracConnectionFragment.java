/*
 * Drives connect and disconnect of the Unitrac connection manager from a form with server, mode,
 * username and password fields. onCreateView fetches the shared manager, registers this fragment
 * as its listener and wires the button. When connected, the button disconnects; otherwise it shows
 * a progress dialog and calls connect. The manager reports back through onConnectionOpened,
 * onConnectionClosed or onConnectionError, which reset the button text, dismiss the dialog and, on
 * success, close the screen. onDestroyView unregisters the listener so callbacks stop reaching a
 * fragment that has no view.
 */
package gov.welvovel.core.ui.commservices;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.core.commservices.unitrac.IUnitracConnectionManagerListener;
import gov.welvovel.core.commservices.unitrac.UnitracConnectionManager;
import gov.welvovel.core.ui.FlingCloser;

import java.io.IOException;

import org.apache.log4j.Logger;

public class UnitracConnectionFragment extends Fragment implements IUnitracConnectionManagerListener
{
	private static final Logger logger = Logger.getLogger(UnitracConnectionFragment.class);
	
	/**
	 * Mode label compared against the spinner choice. It decides whether the dialog gets a Cancel
	 * button and sets the last argument to connect.
	 */
	private static final String GET1_GO_LIVE	= "Get 1 Go Live";
	
	/**
	 * Fetched from the service manager on each onCreateView. The cast assumes the manager
	 * registered as "UnitracServices" is this class.
	 */
	private UnitracConnectionManager manager;
	
	// Progress dialog that displays while connecting
	private ProgressDialog progressDialog;
	
   @Override
   public void onCreate(Bundle savedInstanceState) 
   {  
         super.onCreate(savedInstanceState);
   }  
   
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
   {
	   
	   // Get a reference to the ConnectionManager
	   	// TODO This is very hard-coded.  Generalize the whole UI to look for contributed ConnectionManagers
	   manager = (UnitracConnectionManager)Raptor.getServiceManager().getRaptorConnectionService()
			   .getConnectionManager("UnitracServices");
	   manager.setListener(this);
	   
	   
	   View view = inflater.inflate(R.layout.unitrac_connection, container,false);

	    // Set servers
	    String[] serverSpinnerArray = {"training.server.example","test.server.example","production.server.example"};
	    final Spinner spinner = (Spinner)view.findViewById(R.id.serverSpinner);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, serverSpinnerArray);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);

	    // Set Modes
	    String[] modeSpinnerArray = {"Go Live",GET1_GO_LIVE};
	    final Spinner modeSpinner = (Spinner)view.findViewById(R.id.modeSpinner);
		ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, modeSpinnerArray);
		modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		modeSpinner.setAdapter(modeAdapter);
				
		// Set button text
		final Button connectButton = (Button)view.findViewById(R.id.connectButton);
		// The label reflects the manager's state when the view is built, and later changes arrive
		// through the listener callbacks.
		if (manager.isConnected())
			connectButton.setText("Disconnect");
	
		connectButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View clickedView) 
			{
				if (manager.isConnected())
				{
					manager.disconnect();
					// Call back from manager Listener will reset button text
				}
				else
				{
					// Get settings, and credentials from screen
					String server = (String)spinner.getSelectedItem();
					String mode = (String)modeSpinner.getSelectedItem();
					// Looked up in the whole activity rather than in view, so these fields must be
					// attached by the time the button is clicked.
					EditText usernameEditText = (EditText)getActivity().findViewById(R.id.userNameEditText);
					EditText passwordEditText = (EditText)getActivity().findViewById(R.id.passwordEditText);
					String username = usernameEditText.getText().toString();
					String password = passwordEditText.getText().toString();

					// Set button text
					setButtonText("Disconnect");
					
					// Start the connection
					try 
					{		
						// Create the progress dialog
						progressDialog = new ProgressDialog(getActivity());
						progressDialog.setTitle("Please wait...");
						progressDialog.setMessage("Opening Unitrac connection ...");		
						
						// Get 1 Go Live can be cancelled by the user
						if (GET1_GO_LIVE.equalsIgnoreCase(mode))
						{
							progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
									new DialogInterface.OnClickListener() {
								   @Override
								   public void onClick(DialogInterface dialog, int which) 
								   {
								  	 	// Cancel resets the mode to the first entry, "Go Live",
								  	 	// and closes the screen without waiting for a callback.
								  	 	manager.cancel();
								  	 	
								  	 	// Reset the mode dropdown
								  	 	modeSpinner.setSelection(0);
								  	 	
								  	 	dismissProgressDialog();
								  	 	
								  	 	// Get back onto the UI thread, and close the fragment
								  	 	getActivity().runOnUiThread(new Runnable() 
								  	 	{
											@Override
											public void run() 
											{
												Raptor.getUIManager().closeActionFragment(false);
											}
								  	 	});
								  	 	
								  	 	
								   }
							});

						}
						
						// The dialog is shown before connect starts and is dismissed by whichever
						// listener callback reports the outcome.
						progressDialog.show();
						// The last argument is true when the Get 1 Go Live mode is selected.
						manager.connect(server,username,password,GET1_GO_LIVE.equals(mode));						
					} 
					catch (IOException e) 
					{
						logger.error("Error creating Unitrac comm path");
						// Connect failed to start, so the label set to Disconnect just before is
						// put back.
						setButtonText("Connect");
					}
				}
			}
		});
		

		// Add a flingCloser
		new FlingCloser(getActivity(),view,new FlingCloser.OnFlingCloseListener() 
		{	
			@Override
			public void onFlingClose()
			{
				Raptor.getUIManager().doBack();
			}
		});	   	
		   
		   
		return view;
   }  	

   /**
    * Clean up -- remove ourselves as listeners
    */
   @Override
   public void onDestroyView()
   {
	   // Stops the manager calling back into this fragment once its views are gone. The connection
	   // itself is left as it is.
	   manager.setListener(null);
	   super.onDestroyView();
   }
   
   @Override 
   public void onConnectionClosed()
   {
	   setButtonText("Connect");
	   dismissProgressDialog();
   }

   @Override
   public void onConnectionOpened()
   {
	   setButtonText("Disconnect");
	   dismissProgressDialog();
	   Raptor.getUIManager().showToast("Successful Connection to Unitrac", Toast.LENGTH_SHORT);
       
	   // Get back onto the UI thread, and close the fragment
	   getActivity().runOnUiThread(new Runnable() 
	   {
		@Override
		public void run() 
		{
			Raptor.getUIManager().closeActionFragment(false);
		}
	   });  
   }
   
   @Override
   public void onConnectionError()
   {
	   setButtonText("Connect");
	   dismissProgressDialog();
	   Raptor.getUIManager().showToast("Error connecting to unitrac", Toast.LENGTH_SHORT);
   }	
   
	private void setButtonText(final String text)
	{
		// Goes through runOnUiThread so listener callbacks can call it from any thread. The button
		// is looked up in the activity each time rather than kept from onCreateView.
		getActivity().runOnUiThread(new Runnable() 
		{	
			@Override
			public void run() 
			{
				final Button connectButton = (Button)getActivity().findViewById(R.id.connectButton);
				connectButton.setText(text);	
			}
		});		

	}	
	
	private void dismissProgressDialog()
	{
		// The field is null after dismissal, so a second call from another callback or from the
		// Cancel path does nothing.
		if (progressDialog != null)
		{
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
}
