/*
 * Lets the user pick a port and start a TCP server socket on it, using the udp_connection layout
 * for its port field and connect button. The port starts from the value stored under
 * CONNECTION_TYPE_KEY and is saved back when it changes. Unlike the client screen,
 * openServerSocket answers synchronously with a boolean. This fragment is passed as the socket
 * listener, and its callbacks only log.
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
import gov.welvovel.core.commservices.ICommService;
import gov.welvovel.core.commservices.ICommSocketListener;
import gov.welvovel.core.ui.FlingCloser;

import org.apache.log4j.Logger;

public class TcpIpServerConnectionFragment extends AIpConnectionFragment implements ICommSocketListener
{
	private static final String CONNECTION_TYPE_KEY = "TCP-IP Server";
	
	private static final Logger logger = Logger.getLogger(TcpIpServerConnectionFragment.class);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.udp_connection, container, false);

	    final int preferredPort = getPreferredPort(CONNECTION_TYPE_KEY);
		final EditText portEditText = (EditText)view.findViewById(R.id.portNumberText);
		portEditText.setText(String.valueOf(preferredPort));

		Button connectButton = (Button)view.findViewById(R.id.connectButton);
		connectButton.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				String portString = portEditText.getText().toString();
				int port;
				try
				{
					port = Integer.parseInt(portString);
				}
				catch (NumberFormatException e)
				{
					// An empty or non-numeric port stops here, before the preference is touched.
					Raptor.getUIManager().showToast("ERROR starting TCP/IP Server on port "+portString,Toast.LENGTH_SHORT);
					return;
				}
				
				// Set the preference if it has changed
				if (port != preferredPort)
					setPreferredPort(CONNECTION_TYPE_KEY, port);
				
				// The null and empty-string arguments are passed as they are. A true result means
				// the server started, and the action fragment is then closed.
				boolean started = commServiceManager.openServerSocket(port,null,TcpIpServerConnectionFragment.this,"");
				if (started)
				{
					Raptor.getUIManager().showToast("TCP/IP Server started on port "+portString,Toast.LENGTH_SHORT);
					Raptor.getUIManager().closeActionFragment(false);
				}
				else
				{
					Raptor.getUIManager().showToast("ERROR starting TCP/IP Server on port "+portString,Toast.LENGTH_SHORT);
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
	 * Called for each accepted client and only logs the client's name.
	 */
	@Override
	public void socketClientAccepted(ICommService commService)
	{
		logger.debug("Accepted client "+commService.getName());
		
	}
	
	@Override
	public void commPathClosed(ICommService commPath, boolean wasExpected)
	{
		// Closed and stopped paths are only logged, and wasExpected is not read.
		logger.debug("Comm Path Closed "+commPath.getName());
		
	}
	@Override
	public void commPathStopped(ICommService commPath, boolean wasExpected)
	{
		logger.debug("Comm Path Stopped "+commPath.getName());	
	}
	@Override
	public void commPathRestarted(ICommService commPath)
	{
		// Nothing to do
	}

	


	
	
}
