/*
 * Lets the user enter an IP address and port and opens a TCP client comm path to them, with the
 * result reported asynchronously. Both fields start from the values stored under
 * CONNECTION_TYPE_KEY, and each value is written back only when it differs. The connect click
 * passes this fragment to createCommPath as the listener. Later, onCommServiceSuccess or
 * onCommServiceError shows a toast and then either closes the action fragment or closes the failed
 * path.
 */
package gov.welvovel.core.ui.commservices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.core.commservices.IAsyncCommServiceListener;
import gov.welvovel.core.commservices.ICommService;
import gov.welvovel.core.ui.FlingCloser;

import java.io.IOException;

import org.apache.log4j.Logger;

public class TcpIpClientConnectionFragment extends AIpConnectionFragment implements IAsyncCommServiceListener
{
	/**
	 * Key under which the preferred address and port are stored. It is distinct from the keys used
	 * by the server and UDP screens.
	 */
	private static final String CONNECTION_TYPE_KEY = "TCP-IP Client";
	private static final Logger logger = Logger.getLogger(TcpIpClientConnectionFragment.class);
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.tcpip_client_connection, container, false);

	    final int preferredPort = getPreferredPort(CONNECTION_TYPE_KEY);
		final EditText portEditText = (EditText)view.findViewById(R.id.portNumberText);
		portEditText.setText(String.valueOf(preferredPort));
		
		final String preferredIpAddress = getPreferredIpAddress(CONNECTION_TYPE_KEY);
		final EditText ipEditText = (EditText)view.findViewById(R.id.ipAddressText);
		ipEditText.setText(String.valueOf(preferredIpAddress));		
		

		Button connectButton = (Button)view.findViewById(R.id.connectButton);
		connectButton.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				// The address is saved before the port is parsed, so it is stored even when the
				// port turns out to be invalid.
				String ipAddress 		= ipEditText.getText().toString();
						
				// Set the preference if it has changed
				if (!ipAddress.equals(preferredIpAddress))
					setPreferredIpAddress(CONNECTION_TYPE_KEY, ipAddress);							
				
				String portString = portEditText.getText().toString();
				// An empty or non-numeric field makes parseInt throw NumberFormatException,
				// so the user is told and nothing is attempted.
				int port;
				try
				{
					port = Integer.parseInt(portString);
				}
				catch (NumberFormatException e)
				{
					Raptor.getUIManager().showToast("Error connectiong to address "+ipAddress+" on port "+portString,Toast.LENGTH_SHORT);
					return;
				}
				
				// Set the preference if it has changed
				if (port != preferredPort)
					setPreferredPort(CONNECTION_TYPE_KEY, port);						
					
				try 
				{
					commServiceManager.createCommPath(
												CommServiceType.CLIENT_SOCKET, ipAddress + ":" + port, "", TcpIpClientConnectionFragment.this);
				} 
				catch (IOException e) 
				{
					logger.error("Error opening TCP/IP Client to "+ipAddress+" on port "+port);
					Raptor.getUIManager().showToast("Error connectiong to address "+ipAddress+" on port "+port,Toast.LENGTH_SHORT);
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

	@Override
	public void onCommServiceError(ICommService service, String error)
	{
		String serviceName = service.getName();
		Raptor.getUIManager().showToast("Error connectiong to TCP/IP Comm service "+serviceName+" error = "+error,
				Toast.LENGTH_SHORT);
		logger.error("Error "+error+" connecting to TCP/IP Comm Service "+serviceName);
		// Closes the failed path, looked up by the service's name under CLIENT_SOCKET.
		commServiceManager.closeCommPath(CommServiceType.CLIENT_SOCKET, serviceName);
	}
	@Override
	public void onCommServiceSuccess(ICommService service)
	{
		Raptor.getUIManager().showToast("Connected to TCP/IP Comm service "+service.getName(),Toast.LENGTH_SHORT);
		// The setup screen closes only on success. On error it stays open so the user can try
		// again.
		Raptor.getUIManager().closeActionFragment(false);
	}	

	
}
