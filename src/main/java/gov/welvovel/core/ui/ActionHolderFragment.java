/*
 * Hosts a container that shows one action fragment at a time in the R.id.action_fragment slot,
 * with a header that shows a title and an icon. openActionFragment first asks the UI manager to
 * close the detail pane, then shows this holder if it is hidden, swaps in the new child and
 * updates the header. Whether the holder is hidden is saved with the instance state and put back
 * on recreation, and hiding the holder drops its child fragment. A fling on the layout asks the UI
 * manager to close the action fragment.
 */
package gov.welvovel.core.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import gov.welvovel.R;
import gov.welvovel.Raptor;

import org.apache.log4j.Logger;

public class ActionHolderFragment extends Fragment {

   private static final Logger logger = Logger.getLogger(ActionHolderFragment.class);

   public static final String STATE_AHF_HIDDEN = "ahf_hidden";

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View layout = inflater.inflate(R.layout.action_fragment, container, false);

      // The FlingCloser is not kept in a field. Its listener sends a fling to closeActionFragment
      // with true, the same flag a back click would pass.
      new FlingCloser(getActivity(), layout, new FlingCloser.OnFlingCloseListener() {
         public void onFlingClose() {
            Raptor.getUIManager().closeActionFragment(true);
         }
      });

      return layout;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The bundle is null on first creation. After recreation, a holder that was hidden when
      // saved is hidden again, because the fragment manager would otherwise show it.
      if (savedInstanceState != null) {
         if (savedInstanceState.getBoolean(STATE_AHF_HIDDEN)) {
            getFragmentManager().beginTransaction().hide(this).commit();
         }

      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      // This is read back in onCreate under the same key.
      outState.putBoolean(STATE_AHF_HIDDEN, this.isHidden());
      super.onSaveInstanceState(outState);
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      // Only hiding triggers cleanup. Showing the holder again keeps whatever child is present.
      if (hidden) {
         // Closing the last action fragment, or the root pane was set to
         // hidden, keep fragment manager clean
         FragmentManager fm = getFragmentManager();
         Fragment oldFrag = fm.findFragmentById(R.id.action_fragment);
         if (oldFrag != null) {
            fm.beginTransaction().remove(oldFrag).commit();
         }
      }
      super.onHiddenChanged(hidden);
   }

   public final void openActionFragment(Fragment actionFragment, String title, Integer iconResource) {
      // The action fragment and detail fragment are not shown at the same time.
      Raptor.getUIManager().closeDetailFragment();

      FragmentManager fm = getFragmentManager();
      FragmentTransaction ft = fm.beginTransaction();
      // A single transaction does both the show and the replace. Replace removes any child already
      // in the slot, so at most one action fragment is attached.
      if (this.isHidden()) {
         ft.show(this);
      }
      ft.replace(R.id.action_fragment, actionFragment);
      ft.commit();
      // commit only schedules the transaction, but the title and icon are set on the holder's own
      // header views, so they can be set at once. They need getView to be non-null, which means
      // the holder's view must exist.
      this.setTitle(title);
      this.setIcon(iconResource);
   }

   public void setTitle(String title) {
      // A null title leaves the previous header text in place.
      if (title != null) {
         TextView titleTextView = (TextView) getView().findViewById(R.id.actionFragmentTitle);
         titleTextView.setText(title);
      }
   }

   public void setIcon(Integer iconResource) {
      ImageView icon = (ImageView) getView().findViewById(R.id.actionFragmentIcon);
      // A null icon keeps whatever image the header already shows.
      if (iconResource != null) {
         icon.setImageResource(iconResource);
      }
   }
}
