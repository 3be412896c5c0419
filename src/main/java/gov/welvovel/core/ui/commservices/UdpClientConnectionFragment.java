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
import gov.welvovel.core.commservices.ICommService;
import gov.welvovel.core.ui.FlingCloser;

import java.io.IOException;

import org.apache.log4j.Logger;

public class UdpClientConnectionFragment extends AIpConnectionFragment
{
	private static final String CONNECTION_TYPE_KEY = "UDP Client";
	
	private static final Logger logger = Logger.getLogger(UdpClientConnectionFragment.class);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.udp_connection, container, false);

	    int preferredPort = getPreferredPort(CONNECTION_TYPE_KEY);
		final EditText portEditText = (EditText)view.findViewById(R.id.portNumberText);
		portEditText.setText(String.valueOf(preferredPort));
		

		Button connectButton = (Button)view.findViewById(R.id.connectButton);
		connectButton.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				String port 		= portEditText.getText().toString();
			
				String address = "0.0.0.0:"+port;
						
				try 
				{
					// No listener is passed, so success or failure is known only from the return
					// value and the exception.
					ICommService commService = commServiceManager.createCommPath(CommServiceType.DATAGRAM_SOCKET, address, "", null, 65535);

					if (commService != null)
					{
						Raptor.getUIManager().showToast("UDP Listener started on port "+port,Toast.LENGTH_SHORT);
						Raptor.getUIManager().closeActionFragment(false);
					}
					else
					{
						Raptor.getUIManager().showToast("ERROR starting UDP Listener started on port "+port,Toast.LENGTH_SHORT);
					}
				} 
				catch (IOException e) 
				{
					logger.error("Error listening on UDP port",e);
					Raptor.getUIManager().showToast("ERROR starting UDP Listener started on port "+port,Toast.LENGTH_SHORT);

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

	

	
}
