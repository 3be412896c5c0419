package gov.welvovel.core.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.service.ServiceAPI;

/**
 * Entry points for the main screen's panes, menus and messages. ActionHolderFragment closes the
 * detail pane before showing an action, so the two panes are not visible at the same time.
 */
public interface IUIManager {

   void onCreateOptionsMenu(Menu menu);

   boolean onOptionsItemSelected(MenuItem item, ServiceAPI serviceApi);

   /**
    * Restore any fragments that were active when the activity was stopped (or
    * saved to disk)
    * 
    * @param savedInstanceState
    *           The bundle that contains the persisted state values
    */
   void setUpFragments(Bundle savedInstanceState);

   /******************** MapObject *********************************/

   /**
    * Open configuration dialog for MapObject.
    * 
    * @param mapObject
    */
   void openMapObjectConfiguration(IMapObject mapObject);

   /**
    * Open details pane for mapObject
    * 
    * @param mapObject
    */
   void openMapObjectDetails(IMapObject mapObject);

   /**
    * @param title
    *           The title shown in the detail pane's header
    */
   void openDetailFragment(Fragment detailsFragment, String title);

   /**
    * Close the detail fragment that is attached to the UI.
    */
   void closeDetailFragment();

   /******************* Action Fragment *****************************/

   /**
    * Open an action fragment in the UI
    * 
    * @param actionFragment
    * @param title
    *           (optional)
    * @param iconResource
    */
   void openActionFragment(Fragment actionFragment, String title, int iconResource);

   /**
    * ActionHolderFragment passes true when the pane is flung closed, so the gesture is handled the
    * same as a back press.
    */
   void closeActionFragment(boolean backWasClicked);

   /******************* Misc Stuff *****************************/

   void dumpBackStack(final String frameworkMetadata);

   /**
    * @return true if fragment was closed, false if no closing was done
    */
   boolean doBack();

   void showToast(final String text, final int duration);

   void showNotificationTicker(final String tickerText);

   void showExitDialog(final ServiceAPI api);
}
