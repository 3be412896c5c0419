/*
 * Supplies grid cells for a directory listing, each a TextView with a folder, file or back icon
 * above a name. Cells whose absolute path is marked true in either of the two shared check maps
 * get a blue background and white text. The owner passes in those maps, keeps updating them, and
 * calls setFiles then notifyDataSetChanged when the directory changes. When the array starts with
 * a parent entry, position 0 is drawn as "..".
 */
package gov.welvovel.core.ui.filepicker;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import gov.welvovel.R;

import java.io.File;
import java.util.HashMap;

class FilePickerIconAdapter extends BaseAdapter{
	private final LayoutInflater inflater;
	private final HashMap<String,Boolean> selectedFilesChecked;
	private final HashMap<String,Boolean> recentFilesChecked;

	private final int selectedFileColor;
	
	private File[] files;
	private boolean hasParentFolder;
	
	/**
	 * The maps are kept by reference, so check changes the owner makes show up on the next redraw.
	 */
	FilePickerIconAdapter(LayoutInflater inflater, HashMap<String,Boolean> selectedFilesChecked, HashMap<String,Boolean> recentFilesChecked){
		this.inflater = inflater;
		this.selectedFilesChecked = selectedFilesChecked;
		this.recentFilesChecked = recentFilesChecked;
		this.selectedFileColor = inflater.getContext().getResources().getColor(android.R.color.holo_blue_dark);
	}
	
	@Override
	public int getCount() {
		// Zero until setFiles has been called.
		return files==null?0:files.length;
	}

	@Override
	public Object getItem(int index) {
		return files[index];
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View v, ViewGroup parent) {
		TextView tv;
		if(v==null){
			tv = (TextView)inflater.inflate(R.layout.filepicker_pickerelement, null);
		}else{
			tv = (TextView)v;
		}
		if(index==0 && hasParentFolder){
			tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.file_picker_back, 0, 0);
			tv.setText("..");
		}else{
			File currentFile = files[index];
			if(currentFile.isDirectory()){
				tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.file_picker_folder, 0, 0);
			}else{
				tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.file_picker_file, 0, 0);
			}
			tv.setText(currentFile.getName());
		}
		// For the ".." cell this looks up the parent folder's path.
		String path = files[index].getAbsolutePath();
		Boolean selectedFile=selectedFilesChecked.get(path);
		Boolean recentFile=recentFilesChecked.get(path);
		if(selectedFile!=null && selectedFile.booleanValue() || recentFile!=null && recentFile.booleanValue()){
			tv.setBackgroundColor(selectedFileColor);
			tv.setTextColor(Color.WHITE);
		}else{
			tv.setBackgroundColor(Color.TRANSPARENT);
			tv.setTextColor(Color.LTGRAY);
		}
		return tv;
	}
	
	void setFiles(File[] files, boolean hasParentFolder) {
		// Cloned so later writes to the caller's array don't change the shown cells.
		this.files = files.clone();
		this.hasParentFolder = hasParentFolder;
	}

}
