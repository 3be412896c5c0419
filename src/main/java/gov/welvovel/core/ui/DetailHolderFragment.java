/*
 * Hosts a container for one detail fragment in the R.id.detail_fragment slot, with a header
 * holding a title, an icon and a configuration button. openDetailFragment stores the header values
 * and the unique key in fields, shows the holder if it is hidden, replaces the child and then
 * updates the header on the UI thread. The fields are saved in onSaveInstanceState and restored in
 * onCreate, and onCreateView applies them to the new layout, so the header survives recreation.
 * Hiding the holder removes its child, and a fling on the layout calls the UI manager's doBack.
 */
package gov.welvovel.core.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import gov.welvovel.R;
import gov.welvovel.Raptor;

import org.apache.log4j.Logger;

public class DetailHolderFragment extends Fragment {
   private static final Logger logger = Logger.getLogger(DetailHolderFragment.class);

   public static final String STATE_DHF_HIDDEN = "dhf_hidden";
   public static final String STATE_TITLE = "dhf_title";
   public static final String STATE_ICON = "dhf_icon";
   public static final String STATE_SHOW_CONFIG = "dhf_show_config";
   public static final String STATE_MO_KEY = "dhf_mo_key";

   /**
    * These header fields outlive the view. They are the only source the header is rebuilt from
    * when onCreateView runs again.
    */
   private boolean showConfigurationButton = false;
   private String uniqueKey;
   private String title;
   private Bitmap icon;

   /**
    * This is assigned in onCreateView and stays null until then. updateHolderUI dereferences it,
    * so the header can only be updated once the view exists.
    */
   private ImageButton configDetailsButton;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View layout = inflater.inflate(R.layout.detail_fragment, container, false);
      // The button is looked up before updateHolderUI runs below, because updateHolderUI uses this
      // field rather than the layout it is given.
      configDetailsButton = (ImageButton) layout.findViewById(R.id.configButtonInDetailFragment);

      new FlingCloser(getActivity(), layout, new FlingCloser.OnFlingCloseListener() {
         public void onFlingClose() {
            Raptor.getUIManager().doBack();
         }
      });

      // On first creation, the defaults apply: the button is invisible, the title keeps the
      // layout's text and the icon is cleared.
      updateHolderUI(layout, showConfigurationButton, title, icon);

      return layout;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Log.e("DetailHolderFragment", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
      Log.e("DetailHolderFragment", "savedInstanceState = " + savedInstanceState);
      // All four header values come back together with the hidden flag. The icon returns as a
      // parcelable Bitmap.
      if (savedInstanceState != null) {
         if (savedInstanceState.getBoolean(STATE_DHF_HIDDEN)) {
            getFragmentManager().beginTransaction().hide(this).commit();
         }
         showConfigurationButton = savedInstanceState.getBoolean(STATE_SHOW_CONFIG);
         uniqueKey = savedInstanceState.getString(STATE_MO_KEY);
         title = savedInstanceState.getString(STATE_TITLE);
         icon = savedInstanceState.getParcelable(STATE_ICON);
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      logger.error("=======$$$$$$$$$$ DetailHolderFragment.isHidden? " + isHidden() + " $$$$$$$$========");
      // The five keys written here are the ones onCreate reads back.
      outState.putBoolean(STATE_DHF_HIDDEN, this.isHidden());
      outState.putString(STATE_MO_KEY, uniqueKey);
      outState.putBoolean(STATE_SHOW_CONFIG, showConfigurationButton);
      outState.putParcelable(STATE_ICON, icon);
      outState.putString(STATE_TITLE, title);
      super.onSaveInstanceState(outState);
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      if (hidden) {
         // Closing the last Details fragment, or the root pane was set to
         // hidden, keep fragment manager clean
         FragmentManager fm = getFragmentManager();
         Fragment oldFrag = fm.findFragmentById(R.id.detail_fragment);
         if (oldFrag != null) {
            fm.beginTransaction().remove(oldFrag).commit();
         }
      }
      super.onHiddenChanged(hidden);
   }

   public void openDetailFragment(Fragment detailFragment, final String uniqueKey, final String title,
         final Bitmap icon, final boolean showConfigurationButton) {
      // The fields are set before anything else, so if the view does not exist yet, a later
      // onCreateView still draws the right header.
      this.uniqueKey = uniqueKey;
      this.title = title;
      this.icon = icon;
      this.showConfigurationButton = showConfigurationButton;

      FragmentManager fm = getFragmentManager();
      FragmentTransaction ft = fm.beginTransaction();
      // As in the action holder, show and replace go into one transaction, so at most one detail
      // child is attached.
      if (this.isHidden()) {
         ft.show(this);
      }
      ft.replace(R.id.detail_fragment, detailFragment);
      ft.commit();

      // since we're setting Views, we need to make sure to switch to the UI
      // thread
      final Activity raptorActivity = Raptor.getRaptorActivity();
      // If there is no activity, no immediate update happens. The stored fields are still applied
      // on the next onCreateView.
      if (raptorActivity != null) {
         raptorActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               // The Runnable runs later, and by then the view may be gone, so it checks for null
               // before updating.
               View view = getView();
               if (view != null) {
                  updateHolderUI(view, showConfigurationButton, title, icon);
               }
            }
         });
      }
   }

   private void updateHolderUI(View view, boolean showConfigButton, String title, Bitmap icon) {
      // INVISIBLE keeps the button's layout space reserved, so the header does not shift when the
      // button is toggled.
      if (showConfigButton) {
         configDetailsButton.setVisibility(View.VISIBLE);
      } else {
         configDetailsButton.setVisibility(View.INVISIBLE);
      }

      // A null title keeps the old text, while a null icon below clears the image.
      if (title != null) {
         TextView titleTextView = (TextView) view.findViewById(R.id.detailFragmentTitle);
         titleTextView.setText(title);
      }

      ImageView iconImage = (ImageView) view.findViewById(R.id.detailFragmentIcon);
      if (icon != null) {
         iconImage.setImageBitmap(icon);
      } else {
         iconImage.setImageBitmap(null);
      }
   }

   /**
    * This returns null before onCreateView has run.
    */
   public ImageButton getConfigurationButton() {
      return configDetailsButton;
   }

   public String getUniqueKey() {
      return uniqueKey;
   }

   public String getTitle() {
      return title;
   }

   public Bitmap getIcon() {
      return icon;
   }

   public boolean isShowConfigurationButton() {
      return showConfigurationButton;
   }
}
