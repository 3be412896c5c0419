/*
 * Coordinates the activity's two pane holders, an action holder and a detail holder, looking each
 * up by its layout id on every call instead of caching it. Menu items open new fragments in the
 * action holder. Map objects open a DeviceDetailsFragment, cached per key, in the detail holder
 * and rewire its configuration button. Closing and back navigation hide the detail holder first,
 * then the action holder, and only then pop the fragment back stack.
 */
package gov.welvovel.core.ui;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.core.ui.commservices.ChannelsListFragment;
import gov.welvovel.core.ui.commservices.ConnectionListFragment;
import gov.welvovel.core.ui.mapobject.DeviceConfigurationDetailsDialog;
import gov.welvovel.core.ui.mapobject.DeviceDetailsFragment;
import gov.welvovel.core.ui.mapobject.DeviceListFragment;
import gov.welvovel.service.ServiceAPI;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class UIManager implements IUIManager {
	private static final Logger logger = Logger.getLogger(UIManager.class);

	/**
	 * Detail fragments keyed by map object key, so reopening the same object reuses its fragment
	 * and its state. Every access is synchronized on this map, and replaceMapObject drops an entry
	 * when its object is replaced.
	 */
	private final HashMap<String, DeviceDetailsFragment> detailFragments = new HashMap<String, DeviceDetailsFragment>();
	private final Raptor raptorActivity;
	
	/**
	 * Main constructor of the class.
	 * @param raptorActivity -- reference to the Raptor Activity.
	 */
	public UIManager(Raptor raptorActivity) {
		this.raptorActivity = raptorActivity;
	}

	public ActionHolderFragment getActionHolderFragment() {
		return (ActionHolderFragment) raptorActivity.getFragmentManager().findFragmentById(R.id.action_fragment_holder);
	}

	public DetailHolderFragment getDetailHolderFragment() {
		return (DetailHolderFragment) raptorActivity.getFragmentManager().findFragmentById(R.id.detail_fragment_holder);
	}

	@Override
	public void showToast(final String msg, final int length) {
		// The toast is posted with runOnUiThread, so callers on any thread may use this; with no
		// activity it does nothing.
		if (raptorActivity != null) {
			raptorActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(raptorActivity.getApplicationContext(), msg, length).show();
				}
			});
		}
	}

	@Override
	public void setUpFragments(Bundle savedInstanceState) {
		// Both holders start hidden only on a fresh start; when recreated from saved state they
		// are left as the framework restores them.
		if(savedInstanceState == null) {
			FragmentManager fm = raptorActivity.getFragmentManager();
			ActionHolderFragment actionHolderFragment = (ActionHolderFragment) fm.findFragmentById(R.id.action_fragment_holder);
			DetailHolderFragment detailHolderFragment = (DetailHolderFragment) fm.findFragmentById(R.id.detail_fragment_holder);

			FragmentTransaction ft = fm.beginTransaction();
			ft.hide(actionHolderFragment);
			ft.hide(detailHolderFragment);
			ft.commit();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu) {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item, ServiceAPI service) {
		// Starts true so each matched case reports the item as consumed; only the default branch
		// clears it, returning false for items this method does not know.
		boolean handled = true;
		ActionHolderFragment holderFragment = getActionHolderFragment();
		
		logger.debug("UIManager.onOptionsItemSelected called " + item.getItemId() + ", " + item.getTitle());
		switch (item.getItemId()) {
		// Each list case opens a new fragment instance in the action holder, titled with the menu
		// item's title.
		case R.id.devices_list:
			holderFragment.openActionFragment(new DeviceListFragment(), item.getTitle().toString(), R.drawable.ic_menu_mylocation);
			break;
		case R.id.connections:
			holderFragment.openActionFragment(new ConnectionListFragment(), item.getTitle().toString(), R.drawable.ic_menu_refresh);
			break;
		case R.id.channels:
			holderFragment.openActionFragment(new ChannelsListFragment(), item.getTitle().toString(), R.drawable.ic_menu_channels);
			break;
		case R.id.menu_settings:
			logger.error("trying to pop up preferences dialog + 2130968576");
			PreferencesDialogFragment preferencesDialog = new TempPreferencesDialogFragment();
			preferencesDialog.show(raptorActivity.getFragmentManager(), "preferences_fragment");
			break;
		case R.id.quit:
			// Quitting does not happen here; it waits for the dialog's positive button.
			showExitDialog(service);
			break;
		default:
			handled = false;
		}

		return handled;
	}

	@Override
	public void openActionFragment(Fragment fragment, String title, int drawableID) {
		getActionHolderFragment().openActionFragment(fragment, title, drawableID);
	}

	@Override
	public void openDetailFragment(Fragment fragment, String title) {
		// Passes no key or icon and false as the last argument, unlike openMapObjectDetails, which
		// passes the object's key, icon and true.
		getDetailHolderFragment().openDetailFragment(fragment, null, title, null, false);
	}
	
	@Override
	public void showExitDialog(final ServiceAPI service) {
		new AlertDialog.Builder(raptorActivity)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setTitle(R.string.shutdown_dialog_title)
			.setMessage(R.string.shutdown_dialog_message)
			.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					logger.debug("Quitting WelvoVel!");
					// The service is shut down before the activity finishes, so nothing is left
					// running after the UI is gone.
					service.shutdownService();
					raptorActivity.finish();
				}
			})
			.setNegativeButton(R.string.cancel, null)
			.show();
	}

	@Override
	public void closeActionFragment(boolean keepDetailFragment) {
		ActionHolderFragment actionHolder = getActionHolderFragment();
		DetailHolderFragment detailHolder = getDetailHolderFragment();
		// The detail holder's FragmentManager is used for both transactions below.
		FragmentManager fm = detailHolder.getFragmentManager();
		
		fm.beginTransaction().hide(actionHolder).commit();
		
		// With keepDetailFragment true the detail pane stays visible; the isHidden check skips
		// hiding a pane that is already hidden.
		if (!keepDetailFragment && !detailHolder.isHidden()) {
			fm.beginTransaction().hide(detailHolder).commit();
		}
	}

	@Override
	public void closeDetailFragment() {
		DetailHolderFragment detailHolder = getDetailHolderFragment();
		
		if(!detailHolder.isHidden()) {
			detailHolder.getFragmentManager().beginTransaction().hide(detailHolder).commit();
		}
	}

	@Override
	public void openMapObjectDetails(final IMapObject mapObject) {
		DetailHolderFragment holderFragment = getDetailHolderFragment();
		
		DeviceDetailsFragment detailFragment;

		// The cache lookup, fragment creation and button rewiring all run under the map's lock, so
		// two calls for one key cannot create two fragments.
		synchronized(detailFragments) {
			detailFragment = detailFragments.get(mapObject.getKey());

			if(detailFragment == null) {
				detailFragment = new DeviceDetailsFragment();
				// The map object is set only when the fragment is created, so a cached fragment
				// keeps its original object; replaceMapObject removes the entry to force a fresh
				// one.
				detailFragment.setMapObject(mapObject);

				detailFragments.put(mapObject.getKey(), detailFragment);
			}

			ImageButton configButton = holderFragment.getConfigurationButton();
			// The listener is replaced on every call, so the shared button always configures the
			// object currently being opened.
			configButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					openMapObjectConfiguration(mapObject);
				}
			});
			holderFragment.openDetailFragment(detailFragment, mapObject.getKey(), mapObject.getName(), mapObject.getIconImage(), true);
		}
	}
	
	public void replaceMapObject(final IMapObject mapObject) {
		synchronized(detailFragments) {
			// Removing the entry, not just reading it, makes the next openMapObjectDetails build a
			// fragment around the new object.
			DeviceDetailsFragment detailFragment = detailFragments.remove(mapObject.getKey());

			if(detailFragment != null) { //this detail fragment no longer has a device to show
				DetailHolderFragment holderFragment = getDetailHolderFragment();
				
				// Example: if key "A" is showing and visible, openMapObjectDetails runs again and
				// builds a new fragment for the new object; Java's reentrant lock allows the
				// nested synchronized block. If another key is showing, or the pane is hidden, the
				// new fragment is built only when "A" is next opened.
				if(mapObject.getKey().equals(holderFragment.getUniqueKey()) && !holderFragment.isHidden()) { //if we are currently viewing this same detail fragment with the old map object,
					//then swap in the new map object
					openMapObjectDetails(mapObject);
				}
			}
		}
	}
	
	@Override
	public void openMapObjectConfiguration(IMapObject mapObject) {
		new DeviceConfigurationDetailsDialog(raptorActivity, mapObject).show();
	}

	@Override
	public void dumpBackStack(String tag) {
		FragmentManager fm = Raptor.getRaptorActivity().getFragmentManager();
		// Logs the entry count, then each entry from index 0, the oldest, upward.
		int count = fm.getBackStackEntryCount();
		logger.error(tag + ": BackStack count=" + count);
		for (int i=0; i<count; i++) {
			FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
			logger.error(String.format("  stack[%d] = %s", i, entry));
		}
	}

	@Override
	public boolean doBack() {
		FragmentManager fm = Raptor.getRaptorActivity().getFragmentManager();
		ActionHolderFragment actionHolderFragment = getActionHolderFragment();
		DetailHolderFragment detailHolderFragment = getDetailHolderFragment();

		// Each back press undoes one layer: the detail pane first, then the action pane, then one
		// back stack entry.
		if(!detailHolderFragment.isHidden()) {//hide the detail pane only
			FragmentTransaction ft = fm.beginTransaction();
			ft.hide(detailHolderFragment);
			ft.commit();
		} else if(!actionHolderFragment.isHidden()) {//hide the navigation pane only
			FragmentTransaction ft = fm.beginTransaction();
			ft.hide(actionHolderFragment);
			ft.commit();
		} else if(fm.getBackStackEntryCount() > 0) {//pop the stack--i.e. go back to the last navigation fragment
			//the detail fragment will stay up, so we keep around all the state in there 
			fm.popBackStack();
		} else {//really, we want to exit
			// Returning false tells the caller the back press was not consumed.
			return false;
		}
		
		return true;
	}

	@Override
	public void showNotificationTicker(String tickerText) {
		Notification notification = new Notification.Builder(raptorActivity
		        .getApplicationContext())
		        .setContentTitle(raptorActivity.getResources().getString(R.string.app_name))
		        .setSmallIcon(R.drawable.ic_notification)
		        .setOnlyAlertOnce(true)
		        .setTicker(tickerText).build();

		NotificationManager notificationManager = (NotificationManager) raptorActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id comes from a fixed resource, so each new ticker replaces the previous
        // notification rather than adding another.
        notificationManager.notify(raptorActivity.getResources().getInteger(R.integer.app_notification_id), notification);
	}
}
