/*
 * Hosts a PreferenceFragment inside a dialog. The constructor stores the preference XML resource
 * and an optional SharedPreferences file name in the arguments. onCreateView supplies an empty
 * frame, and onStart adds a SettingsFragment into it. The child inflates the preferences, hands
 * itself back through setSettingsFragment and then calls the subclass hook
 * onSettingsFragmentCreated, so subclasses can use the settings field from that hook onward. A
 * change listener given through setPreferenceChangeListener is registered with the child's
 * preferences while the child is resumed.
 */
package gov.welvovel.core.ui;

import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import gov.welvovel.R;

public abstract class PreferencesDialogFragment extends DialogFragment {
	private static final String KEY_RESOURCE = "resource";
	private static final String KEY_PREF_NAME = "pref_name";
	
	protected SettingsFragment settings;
	
	/**
	 * Both values travel in the arguments bundle, which onStart passes unchanged to the child
	 * fragment.
	 */
	protected PreferencesDialogFragment(final String preferencesName, final int resource) {
		Bundle args = new Bundle(2);
		args.putInt(KEY_RESOURCE, resource);
		args.putString(KEY_PREF_NAME, preferencesName);
		setArguments(args);
	}
	
	protected PreferencesDialogFragment(final int resource) {
		this(null, resource);
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final FrameLayout frame = new FrameLayout(getActivity());
		frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// The fixed id 1 is the container id that onStart adds the child fragment into.
		frame.setId(1);
		getDialog().setTitle(R.string.settings);
		return frame;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// The child's onCreate sets settings, so once a child exists a later onStart does not add
		// a second one.
		if (null == settings) {
			final SettingsFragment fragment = new SettingsFragment();
			fragment.setArguments(getArguments());
			getChildFragmentManager().beginTransaction().add(1, fragment).commit();
		}
	}
	
	public void setPreferenceChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
		settings.setPreferenceChangeListener(listener);
	}
	
	protected abstract void onSettingsFragmentCreated();
	
	protected void setSettingsFragment(SettingsFragment settings) { this.settings = settings; }
	
	public final static class SettingsFragment extends PreferenceFragment {
		private SharedPreferences.OnSharedPreferenceChangeListener preferenceChagneListener;
		
		@Override
		public void onCreate(final Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			String preferenceName = getArguments().getString(KEY_PREF_NAME);
			// With no name, the preference manager keeps its default SharedPreferences file.
			if (null != preferenceName) {
				getPreferenceManager().setSharedPreferencesName(preferenceName);
			}

			addPreferencesFromResource(getArguments().getInt(KEY_RESOURCE));
			((PreferencesDialogFragment) getParentFragment()).setSettingsFragment(this);
			((PreferencesDialogFragment) getParentFragment()).onSettingsFragmentCreated();
		}
		
		@Override
		public void onResume() {
			// A listener set from onSettingsFragmentCreated, which runs inside onCreate, is in
			// place by the first onResume; one set later is registered only at the next resume.
			if (null != preferenceChagneListener) {
            	this.getPreferenceScreen().
            		getSharedPreferences().
            		registerOnSharedPreferenceChangeListener(preferenceChagneListener);
            }	
			super.onResume();
		}
		
		@Override
		public void onPause() {
			if (null != preferenceChagneListener) {
				this.getPreferenceScreen().
					getSharedPreferences().
					unregisterOnSharedPreferenceChangeListener(preferenceChagneListener);
			}
			super.onPause();
		}
		
		@Override
		public void onDestroy() {
			this.preferenceChagneListener = null;
			super.onDestroy();
		}
		
		public void setPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener preferenceChagneListener) {
			this.preferenceChagneListener = preferenceChagneListener;
		}
	}
}
