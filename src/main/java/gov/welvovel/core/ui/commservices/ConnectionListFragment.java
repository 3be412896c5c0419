/*
 * Shows every communication service and server-socket listener from the comm service manager in a
 * list, and lets the user add one, select one and remove it after a confirmation dialog.
 * onCreateView registers this fragment with the manager and with each service, and builds the
 * shared row list. The manager and service callbacks update that list through the adapter, and
 * they post every change to the UI thread through the cached activity. onDestroyView undoes those
 * registrations. Selection lives in checkedPosition, which the click handler, getView and the
 * remove dialogs all read or reset.
 */
package gov.welvovel.core.ui.commservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.api.commservices.ICommServiceManager;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.core.commservices.ICommManagerListener;
import gov.welvovel.core.commservices.ICommService;
import gov.welvovel.core.commservices.ICommServiceListener;
import gov.welvovel.core.commservices.IServerSocket;
import gov.welvovel.core.ui.FlingCloser;
import gov.welvovel.core.ui.FlingCloser.OnFlingCloseListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ConnectionListFragment extends Fragment implements ICommManagerListener, ICommServiceListener {
    private static final Logger logger = Logger.getLogger(ConnectionListFragment.class);

    /**
     * Index of the selected row, or -1 when none is selected. It decides which row getView paints
     * blue and which entry the remove button acts on.
     */
    private int checkedPosition = -1;
    /**
     * Rows for both comm services and server sockets. The adapter holds this same list object, so
     * adapter add and remove calls change it too.
     */
    private List<WrappedCommService> commServiceList;
    private CommServiceAdapter listAdapter;
    private ICommServiceManager commServiceManager;
    /**
     * Cached in onCreateView so that callbacks arriving on any thread can post work through
     * runOnUiThread.
     */
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is fetched once here and is used for listener registration, the initial
        // listing and closing paths.
        commServiceManager = Raptor.getServiceManager().getCommServiceManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.connection_list, container, false);

        activity = getActivity();
        // Registered here and unregistered in onDestroyView, so add and remove callbacks arrive
        // only while the view exists.
        commServiceManager.registerCommManagerListener(this);

        Button addButton = (Button) view.findViewById(R.id.addButton);
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Raptor.getUIManager().openActionFragment(new NewConnectionFragment(), "Add Connection",
                        R.drawable.ic_menu_refresh);

            }
        });

        final Button removeButton = (Button) view.findViewById(R.id.removeButton);
        removeButton.setOnClickListener(new RemoveButtonOnClickListener(view, removeButton));
        // Stays disabled until a row is clicked, and is disabled again after each confirmed
        // removal.
        removeButton.setEnabled(false);

        List<ICommService> serviceList = commServiceManager.getCommServices();

        commServiceList = new ArrayList<WrappedCommService>();
        // Each service also gets this fragment as a path listener, so closes, stops and restarts
        // refresh the rows. Server sockets below get no listener.
        for (ICommService service : serviceList) {
            commServiceList.add(new WrappedCommService(service));
            service.addCommPathListener(this);
        }
        
        List<IServerSocket> serverSockets = commServiceManager.getServerSockets();
        for (IServerSocket serverSocket : serverSockets) {
            // Server sockets go after all comm services, so with 2 services and 1 socket the
            // socket is row 2.
            commServiceList.add(new WrappedCommService(serverSocket));
        }

        listAdapter = new CommServiceAdapter(this.getActivity(), R.layout.connection_row, commServiceList);
        final ListView lv = (ListView) view.findViewById(R.id.connectionsList);
        lv.setAdapter(listAdapter);
        lv.setBackgroundColor(Color.WHITE);
        lv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setSelection only scrolls the list. The highlight is painted by hand below and
                // remembered in checkedPosition.
                lv.setSelection(position);
                removeButton.setEnabled(true);

                // Colour scheme shared with getView: blue for the selected row, yellow for a
                // reconnecting service, white otherwise.
                // Children hold only the visible rows: child index = position - first visible
                // position, and a row scrolled off screen has no child to recolour.
                parent.getChildAt(position - parent.getFirstVisiblePosition()).setBackgroundColor(Color.BLUE);

                // getChildAt returns null when the index is outside the visible children, for
                // example -1 - 3 = -4 when nothing was selected before. The null check below skips
                // that case.
                View checkedRow = parent.getChildAt(checkedPosition - parent.getFirstVisiblePosition());
                // Recolouring is skipped when the same row is clicked again, so it stays blue.
                if (checkedPosition != -1 && checkedPosition != position && checkedRow != null) {
                    // Restore the previously selected row's color
                    WrappedCommService commService = listAdapter.getCommService(checkedPosition);

                    if (commService != null && commService.isCommService()
                            && commService.getCommService().isReconnecting()) {
                        checkedRow.setBackgroundColor(Color.YELLOW);
                    } else {
                        checkedRow.setBackgroundColor(Color.WHITE);
                    }
                }

                // Stored after the old row is restored, so the comparison above still sees the
                // previous selection.
                checkedPosition = position;
            }
        });

        // The placeholder text stays visible only when there are no services and no sockets at
        // start.
        if (commServiceList.size() > 0) {
            TextView tv = (TextView) view.findViewById(R.id.noConnectionsText);
            tv.setVisibility(View.INVISIBLE);
        }
        
        new FlingCloser(getActivity(), view, new OnFlingCloseListener() {
            
            @Override
            public void onFlingClose() {
                Raptor.getUIManager().doBack();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the loop below, so no new add callbacks arrive while the path
        // listeners are removed.
        commServiceManager.unregisterCommManagerListener(this);

        for (WrappedCommService commService : commServiceList) {
        	ICommService service = commService.getCommService();
        	// Server-socket wrappers hold no comm service and had no path listener added, so they
        	// are skipped.
        	if (service != null) {
        		commService.getCommService().removeCommPathListener(this);
        	}
        }

        super.onDestroyView();
    }
    
    @Override
	public void addCommService(ICommService commService) {
		commService.addCommPathListener(this);
		final WrappedCommService wrappedCommService = new WrappedCommService(commService);
		
        // contains compares wrapper objects, and this wrapper was just created. The adapter makes
        // the same check again on the UI thread before it adds.
        if (!commServiceList.contains(wrappedCommService)) {
        	activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					listAdapter.addCommService(wrappedCommService);
				}
			});
		}
	}
    
    @Override
	public void removeServerSocket(IServerSocket serverSocket) {	
	}
    
    @Override
	public void removeCommService(ICommService commService, boolean wasExpected) {
    	// The wrapper is looked up by service identity. It is null when no row holds this service,
    	// and the contains check then finds no match.
    	final WrappedCommService wrappedCommService = getWrappedCommService(commService);
		// The listener is dropped even when no row matched.
		commService.removeCommPathListener(this);
		
        if (commServiceList.contains(wrappedCommService)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (wrappedCommService != null) {
                    	listAdapter.removeCommService(wrappedCommService);
                    }
                }
            });
		}
	}

    @Override
    public void commPathClosed(ICommService commPath, boolean wasExpected) {
        logger.warn("commPathClosed: " + commPath.getDeviceName());
        // Only the row text and colour change here, so the adapter is told to redraw without any
        // change to the list.
        updateCommServiceList();
    }

    @Override
    public void commPathStopped(ICommService commPath, boolean wasExpected) {
        logger.warn("commPathStopped: " + commPath.getDeviceName());
        updateCommServiceList();
    }

    @Override
    public void commPathRestarted(ICommService commPath) {
        logger.warn("commPathRestarted " + commPath.getDeviceName());
        updateCommServiceList();
    }

    /**
     * Runs on the UI thread, because these callbacks may arrive on another thread and adapter
     * changes must happen on the UI thread.
     */
    private void updateCommServiceList() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listAdapter.notifyDataSetChanged();
            }
        });
    }
    
    private WrappedCommService getWrappedCommService(ICommService service) {
    	for (WrappedCommService wrappedCommService : commServiceList) {
			// Compares by reference, and server-socket wrappers never match because their comm
			// service is null.
			if (wrappedCommService.getCommService() == service) {
				return wrappedCommService;
			}
		}
    	
    	return null;
    }

	/**
	 * Holds either a comm service or a server socket: each constructor sets one field and leaves
	 * the other null, and isCommService tells which. Equality is the default object identity, so
	 * list contains and remove match only the same wrapper instance.
	 */
	public class WrappedCommService {
        private ICommService service;
        private IServerSocket serverSocket;

        public WrappedCommService(IServerSocket serverSocket) {
            this.serverSocket = serverSocket;
        }

        public WrappedCommService(ICommService service) {
            this.service = service;
        }
        
        public boolean isCommService() {
        	return service != null;
        }

        public ICommService getCommService() {
            return service;
        }
        
        public IServerSocket getServerSocket() {
        	return serverSocket;
        }
    }

    private class CommServiceAdapter extends ArrayAdapter<WrappedCommService> {
        private List<WrappedCommService> items;

        private CommServiceAdapter(Context context, int textViewResourceId, List<WrappedCommService> items) {
            super(context, textViewResourceId, items);
            // The adapter keeps the caller's list rather than a copy, so the fragment and the
            // adapter share one list.
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // A recycled row view is reused when the list passes one in, and a new row is inflated
            // only when none is given.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.connection_row, null);
            }

            TextView tt = (TextView) v.findViewById(R.id.toptext);
            TextView bt = (TextView) v.findViewById(R.id.bottomtext);
            ImageView iv = (ImageView) v.findViewById(R.id.icon);
            
            WrappedCommService wrappedCommService = items.get(position);
            
             // Comm-service rows set their icon, text and background by service type and state.
             // Server-socket rows get the listener icon and always read as connected.
             if (wrappedCommService.isCommService()) {
            	 ICommService service = wrappedCommService.getCommService();

                 if (service != null) {
                     int bg_color = Color.WHITE;
                     switch (service.getType()) {
                         case BLUETOOTH:
                             iv.setImageResource(R.drawable.bluetooth);
                             tt.setText(service.getType().toString() + " " + service.getDeviceName());
                             break;
                         case FILE:
                             iv.setImageResource(R.drawable.fileconnection);
                             tt.setText(service.getType().toString() + " " + service.getName());
                             break;
                         case SERVER_SOCKET:
                             iv.setImageResource(R.drawable.tcpipserver);
                             tt.setText(service.getType().toString() + " " + service.getName());
                             break;
                         case CLIENT_SOCKET:
                             iv.setImageResource(R.drawable.ethernetclient);
                             tt.setText(service.getType().toString() + " " + service.getName());
                             break;
                         case DATAGRAM_SOCKET:
                             // The name is split on colons, and the text after the first colon is
                             // shown. For a name of the form x:5000, the row reads "... on port
                             // 5000".
                             String[] parts = service.getName().split(":");
                             iv.setImageResource(R.drawable.udpconnection);

                             tt.setText(service.getType().toString() + " on port " + parts[1]);
                             break;
                         case UNITRAC:
                             iv.setImageResource(R.drawable.antenna);
                             tt.setText(service.getType().toString() + " " + service.getName());
                             break;
                     }

                     // A reconnecting service is painted yellow even when it is the selected row.
                     // Otherwise the selected row is blue and all others are white, which matches
                     // the click handler.
                     if (service.isReconnecting()) {
                         bt.setText("Re-connecting..");
                         bg_color = Color.YELLOW;
                         v.setBackgroundColor(bg_color);
                     } else {
                         bt.setText("Connected: " + service.isCommOpen());
                         if (checkedPosition != position) {
                             bg_color = Color.WHITE;
                             v.setBackgroundColor(bg_color);
                         } else {
                             bg_color = Color.BLUE;
                             v.setBackgroundColor(bg_color);
                         }
                     }
                 }
            } else {
            	IServerSocket serverSocket = wrappedCommService.getServerSocket();
            	
            	if (serverSocket != null) {
                    iv.setImageResource(R.drawable.tcpipserver);
                    tt.setText(CommServiceType.SERVER_SOCKET_LISTENER.toString() + " " + serverSocket.getName());
                    bt.setText("Connected: true");
            	}
            }

            return v;
        }

        /**
         * Returns null when the index is at or past the end. This lets the click handler ask for a
         * position after the list has shrunk.
         */
        public WrappedCommService getCommService(int index) {
        	if (index < items.size()) {
        		return items.get(index);
        	} else {
        		return null;
        	}
        }
        
        /**
         * Removing through the adapter also removes the row from the fragment's list, because both
         * hold the same list. A missing entry is only logged.
         */
        public void removeCommService(WrappedCommService service) {
            if (items.contains(service)) {
                items.remove(service);
            	notifyDataSetChanged();
            } else {
            	logger.warn("Trying to remove comm service from list that doesn't exist");
            }
        }
        
        /**
         * A wrapper that is already present is logged and not added twice, so the row is not
         * duplicated.
         */
        public void addCommService(WrappedCommService service) {
            if (!items.contains(service)) {
                items.add(service);
            	notifyDataSetChanged();
            } else {
            	logger.warn("Trying to add comm service to list that already exists");
            }
        }
    }

    private class RemoveButtonOnClickListener implements OnClickListener {
        private View view;
        private Button removeButton;

        public RemoveButtonOnClickListener(View view, Button removeButton) {
            this.view = view;
            this.removeButton = removeButton;
        }

        @Override
        public void onClick(View v) {
            // Acts only when the selection is still a valid index. It does nothing after a removal
            // has reset checkedPosition to -1.
            if (checkedPosition >= 0 && checkedPosition < commServiceList.size()) {
                final WrappedCommService wrappedCommService = commServiceList.get(checkedPosition);
                
                if (wrappedCommService.isCommService()) {
                	final ICommService commService = wrappedCommService.getCommService();
                	
                    if (commService != null) {
                        String readableName = commService.getName();

                        // Bluetooth services are named by device name in the dialog, which matches
                        // the text on their rows. Other types use the service name.
                        if (commService.getType() == CommServiceType.BLUETOOTH) {
                            readableName = commService.getDeviceName();
                        }

                        new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
                                .setTitle("Close Comm Service")
                                .setMessage("Are you sure you want remove " + readableName + "?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                  @Override
                                  public void onClick(DialogInterface dialog, int which) {
                                      // Selection is cleared before the removal, because the
                                      // remaining rows shift up and the old index would point at a
                                      // different service.
                                      checkedPosition = -1;
                                      removeButton.setEnabled(false);
                                      // The manager closes the path by type and name, and the row
                                      // is then removed here directly, without waiting for a
                                      // callback.
                                      commServiceManager.closeCommPath(commService.getType(), commService.getName());
                                      listAdapter.removeCommService(wrappedCommService);
                                      // This second remove works on the same list the adapter just
                                      // changed, so it finds nothing left to remove.
                                      commServiceList.remove(wrappedCommService);

                                      if (commServiceList.size() == 0) {
                                          TextView tv = (TextView) view.findViewById(R.id.noConnectionsText);
                                          tv.setVisibility(View.VISIBLE);
                                      } else {
                                          ListView lview = (ListView) view.findViewById(R.id.connectionsList);
                                          // Every visible row is reset to white after a removal, so
                                          // no stale highlight stays on a shifted row. Rows off
                                          // screen have no child.
                                          for (int i = 0; i < lview.getChildCount(); i++) {
                                              lview.getChildAt(i).setBackgroundColor(Color.WHITE);
                                          }
                                      }

                                  }

                              }).setNegativeButton("Cancel", null).show();
                    }
                } else {
                	final IServerSocket serverSocket = wrappedCommService.getServerSocket();
                	
                	if (serverSocket != null) {
                        new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Close Comm Service")
                        .setMessage("Are you sure you want remove listener on " + serverSocket.getName() + "?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {
                              checkedPosition = -1;
                              removeButton.setEnabled(false);
                              // The listener name is parsed as a decimal integer for
                              // closeServerSocket. A name that is not a number throws
                              // NumberFormatException.
                              commServiceManager.closeServerSocket(Integer.parseInt(serverSocket.getName()), null);
                              listAdapter.removeCommService(wrappedCommService);
                              commServiceList.remove(wrappedCommService);

                              if (commServiceList.size() == 0) {
                                  TextView tv = (TextView) view.findViewById(R.id.noConnectionsText);
                                  tv.setVisibility(View.VISIBLE);
                              } else {
                                  ListView lview = (ListView) view.findViewById(R.id.connectionsList);
                                  for (int i = 0; i < lview.getChildCount(); i++) {
                                      lview.getChildAt(i).setBackgroundColor(Color.WHITE);
                                  }
                              }

                          }

                      }).setNegativeButton("Cancel", null).show();
                	}
                }
            }
        }
    }
}
