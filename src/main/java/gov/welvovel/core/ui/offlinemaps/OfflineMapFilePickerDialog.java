/*
 * Dialog built around a FilePickerView whose filter accepts only files that mapsforge can open as
 * map databases. Its OK button is enabled only while one or more files are selected. Callers read
 * the choice with getSelectedFiles or merge it into the offline map files preference.
 */
package gov.welvovel.core.ui.offlinemaps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.core.ui.filepicker.FilePickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class OfflineMapFilePickerDialog extends AlertDialog{

	private final FilePickerView filePicker;
	/**
	 * Both buttons use this no-op listener because AlertDialog dismisses itself after a button
	 * click, and callers act on the result elsewhere.
	 */
	private final DialogInterface.OnClickListener emptyClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		}
	};

	public OfflineMapFilePickerDialog(Context context, ArrayList<File> inUseFiles) {
		super(context);
		filePicker = new FilePickerView(getContext(), inUseFiles, getContext().getString(R.string.pref_offline_map_files), false);
		filePicker.setFileSelectFilter(new ValidMapFileFilter());

		setTitle(R.string.filepicker_dialog_title);
		setView(filePicker);
		setCancelable(false);

		setButton(AlertDialog.BUTTON_NEGATIVE, getContext().getString(R.string.cancel), emptyClickListener);
		setButton(AlertDialog.BUTTON_POSITIVE, getContext().getString(R.string.ok), emptyClickListener);

		// Every check change or added file recounts the selection to keep the OK button in step.
		filePicker.addSelectedFilesChangedListener(new FilePickerView.SelectedFilesChangedListener() {
			
			@Override
			public void fileCheckChanged(File file, boolean isChecked) {
				updatePositiveButton();
			}
			
			@Override
			public void fileAdded(File addedFile) {
				updatePositiveButton();
			}
		});
		
	}

	/**
	 * Merges rather than replaces: stored paths are kept and the selected absolute paths are
	 * added, so nothing is ever removed here. A non-null tag is appended to the key, which keeps a
	 * separate set per tag.
	 */
	public void updateOfflineMapFilesPreference(String tag) {
		SharedPreferences prefs = Raptor.getPreferences();
		String prefName = getContext().getString(R.string.pref_offline_map_files);
		if(tag != null){
			prefName += tag;
		}
		
		HashSet<String> offlineFiles;
		Set<String> mapFilesPref = prefs.getStringSet(prefName, null);
		
		if(mapFilesPref != null){
			// The set returned by getStringSet must not be modified, so a copy is edited and then
			// stored.
			offlineFiles = new HashSet<String>(mapFilesPref);
		} else {
			offlineFiles = new HashSet<String>();
		}
		
		for (File file : filePicker.getSelectedFiles()) {
			offlineFiles.add(file.getAbsolutePath());
		}

		// apply writes the change to disk asynchronously, while in-memory reads see it at once.
		prefs.edit().putStringSet(prefName, offlineFiles).apply();
	}
	
	private void updatePositiveButton(){
		if(filePicker.getSelectedFileCount() == 0){
			getButton(BUTTON_POSITIVE).setEnabled(false);
		} else {
			getButton(BUTTON_POSITIVE).setEnabled(true);
		}
	}
	
	public ArrayList<File> getSelectedFiles() {
		return filePicker.getSelectedFiles();
	}
}
