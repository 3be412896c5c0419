/*
 * Shows a list of seven connection types, each row a text label with an icon, and opens the
 * matching setup fragment when a row is tapped. onCreateView builds the ListView and fills it
 * through ConnectionAdapter, whose getView writes each type's toString() into the row text. The
 * click listener reads that same text back and compares it with each type's toString(), so the two
 * must stay in step for a tap to open anything. A fling on the list goes back through the UI
 * manager.
 */
package gov.welvovel.core.ui.commservices;

import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.commons.GraphicsUtils;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.core.ui.FlingCloser;
import gov.welvovel.core.ui.IUIManager;

import java.util.ArrayList;
import java.util.List;

public class NewConnectionFragment extends Fragment
{

	/**
	 * Matches on the row's label rather than on its position, so the list order can change freely.
	 * A label that matches no branch does nothing.
	 */
	private AdapterView.OnItemClickListener connectionClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// Get the view that holds the connection picture and text
			TextView tv = (TextView)view.findViewById(R.id.connectionTypeText);
			// The row returned by getView is the TextView itself, and findViewById also checks the
			// view it is called on, so this finds the label when that view carries this id.
			String info = tv.getText().toString();
			IUIManager uiManager = Raptor.getUIManager();
			if (CommServiceType.BLUETOOTH.toString().equals(info))
			{
				uiManager.openDetailFragment(new BluetoothConnectionFragment(), "Bluetooth Connection");
			}
			else if (CommServiceType.FILE.toString().equals(info))
			{
				uiManager.openDetailFragment(new FileConnectionFragment(), "File Connection");
			}
			else if (CommServiceType.DATAGRAM_SOCKET.toString().equals(info))
			{
				uiManager.openDetailFragment(new UdpClientConnectionFragment(), "UDP Listener");
			}
			else if (CommServiceType.CLIENT_SOCKET.toString().equals(info))
			{
				uiManager.openDetailFragment(new TcpIpClientConnectionFragment(), "TCP/IP Client");
			}
			else if (CommServiceType.SERVER_SOCKET_LISTENER.toString().equals(info))
			{
				uiManager.openDetailFragment(new TcpIpServerConnectionFragment(), "TCP/IP Server");
			}
			else if (CommServiceType.TRDS.toString().equals(info))
			{
				uiManager.openDetailFragment(new DataServicesConnectionFragment(), "TerraRaptor Connection");
			}
			else if (CommServiceType.UNITRAC.toString().equals(info))
			{
				// Unlike the other branches, the title passed here is the label itself, which is
				// UNITRAC's toString().
				uiManager.openDetailFragment(new UnitracConnectionFragment(), info);					
			}		
		}
	};

   @Override
   public void onCreate(Bundle savedInstanceState) {  
         super.onCreate(savedInstanceState);
   }  
   
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
   {
	   // Construct list view and set its appearance
	   ListView view = new ListView(getActivity());
	   // Fixes the list width at 300 dip converted to pixels for the current screen density, while
	   // the height wraps the rows.
	   view.setLayoutParams(new AbsListView.LayoutParams((int)GraphicsUtils.getPixelsFromDip(300, getResources()),ViewGroup.LayoutParams.WRAP_CONTENT));

	   
	   // Create our adapter to populate the list
	   List<CommServiceType> commServiceTypes = new ArrayList<CommServiceType>();
	   // Rows appear in the order they are added here. A type left out of this list cannot be
	   // chosen, even though the click listener has a branch for it.
	   commServiceTypes.add(CommServiceType.BLUETOOTH);
	   commServiceTypes.add(CommServiceType.DATAGRAM_SOCKET);
	   commServiceTypes.add(CommServiceType.SERVER_SOCKET_LISTENER);	   
	   commServiceTypes.add(CommServiceType.CLIENT_SOCKET);
	   commServiceTypes.add(CommServiceType.TRDS);
	   commServiceTypes.add(CommServiceType.FILE);
	   commServiceTypes.add(CommServiceType.UNITRAC);
	   
	   ConnectionAdapter connectionArrayAdapter = new ConnectionAdapter(getActivity(), R.layout.new_connection_row, commServiceTypes);	   
	   view.setAdapter(connectionArrayAdapter);
	   view.setOnItemClickListener(connectionClickListener);
	   view.setScrollContainer(true);
	   view.setTextFilterEnabled(true);
	   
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
    * Renders each CommServiceType as a single TextView row, with the label from toString() and an
    * icon on the left chosen per type.
    */
   private class ConnectionAdapter extends ArrayAdapter<CommServiceType> 
   {
       /**
        * Holds the same list the superclass was given, and getView reads it to find the type at
        * each position.
        */
       private List<CommServiceType> items;
       public ConnectionAdapter(Context context, int textViewResourceId, List<CommServiceType> objects) 
       {
               super(context, textViewResourceId, objects);
               this.items = objects;
   		}

       @Override
       public View getView(int position, View convertView, ViewGroup parent)
       {
               View v = convertView;
               // A recycled row is one this adapter returned earlier, so the cast to TextView
               // holds. When convertView is null, a fresh row is inflated below.
               TextView tv = (TextView)v;
               if (v == null) 
               {
                  LayoutInflater vi = getActivity().getLayoutInflater();
                  // Inflated without a parent, so the row's layout params come from the ListView
                  // when the row is attached.
                  tv = (TextView)vi.inflate(R.layout.new_connection_row, null);
               }
               CommServiceType type = items.get(position);
               // A null entry leaves the row with whatever text and icon it already had, which for
               // a recycled row is the previous item's.
               if (type != null)
               {
                 tv.setText(type.toString());
                 
                 // Set the proper connection image
                 Drawable connectionIcon;
                 switch (type)
                 {
                 case UNITRAC:
                	 connectionIcon = getResources().getDrawable(R.drawable.antenna);
                	 break;
                 case BLUETOOTH:
                	 connectionIcon = getResources().getDrawable(R.drawable.bluetooth);
                	 break;
                 case FILE:
                	 connectionIcon = getResources().getDrawable(R.drawable.fileconnection);
                	 break;                 	 
                 case CLIENT_SOCKET:
                	 connectionIcon = getResources().getDrawable(R.drawable.ethernetclient);
                	 break;
                 case SERVER_SOCKET_LISTENER:
                	 connectionIcon = getResources().getDrawable(R.drawable.tcpipserver);
                	 break;
                 case DATAGRAM_SOCKET:
                	 connectionIcon = getResources().getDrawable(R.drawable.udpconnection);
                	 break;
                 case TRDS:
                	 connectionIcon = getResources().getDrawable(R.drawable.data_services);
                	 break;                 	 
                 // Covers any type without its own case. Each of the seven types added in
                 // onCreateView has a case, so none of them reaches this.
                 default:
                	 connectionIcon = getResources().getDrawable(R.drawable.ic_launcher);
                 }
                 
                 // Puts the icon on the left of the text at its intrinsic size and clears the
                 // other three sides.
                 tv.setCompoundDrawablesWithIntrinsicBounds(connectionIcon, null, null, null);
                 
               }
               return tv;
       }
} 

}
