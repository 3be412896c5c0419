/*
 * Shows a browsable grid of one directory above an expandable list of two groups, files picked in
 * this session and recently used files, each with a check box and a button that jumps to the
 * file's folder. Clicking a folder in the grid calls browseToDirectory, which lists, sorts and
 * hands the entries to the grid adapter. Clicking a file that passes the select filter checks it
 * or adds it to the picked list. Two maps from absolute path to checked state are shared with the
 * grid adapter, so each check change is followed by notifyDataSetChanged to keep highlights and
 * rows in step. Registered listeners hear of each added file and each check change.
 */
package gov.welvovel.core.ui.filepicker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import gov.welvovel.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Set;

public class FilePickerView extends LinearLayout implements OnItemClickListener{

	/**
	 * Read once when the class loads; initialize opens this folder first.
	 */
	private static final File DEFAULT_DIRECTORY = Environment.getExternalStorageDirectory();
	
	private LayoutInflater inflater;

	private TextView directoryName;
	/**
	 * When true, picking a file first drops all earlier entries of the picked list; recent files
	 * are kept.
	 */
	private final boolean singleFileMode;
	
	private ValidFileFilter fileSelectFilter;
	private FileFilter fileDisplayFilter;
	private Comparator<File> fileComparator = getDefaultFileComparator();
	ArrayList<SelectedFilesChangedListener> selectedFilesChangedListeners = new ArrayList<SelectedFilesChangedListener>();
	
	/**
	 * The current listing as the grid shows it, with the parent folder at index 0 when there is
	 * one, so grid positions index it directly.
	 */
	private File[] files;
	private File[] filesWithParentFolder;
	private FilePickerIconAdapter filePickerIconAdapter;
	
	/**
	 * Every file in selectedFiles has an entry here keyed by absolute path; getChildView and
	 * getSelectedFiles unbox these values, so a missing entry would throw a NullPointerException.
	 */
	private final HashMap<String,Boolean> selectedFilesChecked = new HashMap<String,Boolean>();
	private final ArrayList<File> selectedFiles = new ArrayList<File>();
	
	/**
	 * Same rule for recentFiles; the constructor and onItemClick put a path in the picked map only
	 * when this map lacks it.
	 */
	private final HashMap<String,Boolean> recentFilesChecked = new HashMap<String,Boolean>();
	private final ArrayList<File> recentFiles = new ArrayList<File>();
	
	/**
	 * Group titles by position: 0 is the picked files, 1 the recent files, matching
	 * getChildrenCount and getChild.
	 */
	private final int[] groups = {R.string.filepicker_selectedfiles_title, R.string.filepicker_recentfiles_title};
	
	public FilePickerView(Context context, AttributeSet attrs){
		super(context, attrs);
		// Inflated from layout XML: multi-file mode with no recent files or preset picks.
		singleFileMode = false;
		initialize(context);
	}
	
	public FilePickerView(Context context, ArrayList<File> selectedFiles, String recentFilesPreference, boolean singleFileMode){
		super(context);
		this.singleFileMode = singleFileMode;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Recent paths come from a string set in the default shared preferences; paths that no
		// longer exist are skipped and the rest start unchecked.
		Set<String> filesPref = prefs.getStringSet(recentFilesPreference, null);
		if(filesPref!=null){
			for(String filePath: filesPref){
				File file = new File(filePath);
				if(file.exists()){
					recentFiles.add(file);
					recentFilesChecked.put(filePath, false);
				}
			}
		}
		// A preset pick that is already a recent file is checked in the recent group instead of
		// being listed twice; others go into the picked group, checked.
		for(File file: selectedFiles){
			if(!recentFilesChecked.containsKey(file.getAbsolutePath())){
				this.selectedFiles.add(file);
				selectedFilesChecked.put(file.getAbsolutePath(), true);
			}else{
				recentFilesChecked.put(file.getAbsolutePath(), true);
			}
		}
		initialize(context);
	}

	/**
	 * Order matters: the layout must be inflated before findViewById, and the grid adapter and
	 * directoryName must exist before browseToDirectory, which uses both.
	 */
	public void initialize(Context context){
		this.setOrientation(VERTICAL);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.file_picker, this, true);
		
		filePickerIconAdapter = new FilePickerIconAdapter(inflater, selectedFilesChecked, recentFilesChecked);
		GridView gridView = (GridView)findViewById(R.id.filepicker_filesystem);
		gridView.setOnItemClickListener(this);
		gridView.setAdapter(filePickerIconAdapter);
		
		ExpandableListView selectedFilesView = (ExpandableListView) findViewById(R.id.filepicker_selectedfiles);
		// selectedFilesAdapter is a field initializer, so it is already built when the constructor
		// body runs this.
		selectedFilesView.setAdapter(selectedFilesAdapter);
		// Both groups start expanded.
		selectedFilesView.expandGroup(0);
		selectedFilesView.expandGroup(1);

		directoryName = (TextView)findViewById(R.id.filepicker_directory);
		browseToDirectory(DEFAULT_DIRECTORY);
	}
	
	private final BaseExpandableListAdapter selectedFilesAdapter = new BaseExpandableListAdapter(){
		
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}
		
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			View vg = convertView;
			if(vg==null){
				vg = inflater.inflate(R.layout.filepicker_group_row, parent, false);
			}
			TextView groupText = (TextView)vg;
			groupText.setText(groups[groupPosition]);
			return groupText;
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public int getGroupCount() {
			return groups.length;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groups[groupPosition];
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return groupPosition==0?selectedFiles.size():recentFiles.size();
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			View vg = convertView;
			if(vg==null){
				vg = inflater.inflate(R.layout.filepicker_selectedfiles_row, parent, false);
			}
			CheckBox check = (CheckBox)vg.findViewById(R.id.selectedfile_checkbox);
			// Rows are recycled, so the old listener is removed first; otherwise setChecked would
			// fire it for the previous row's file tag.
			check.setOnCheckedChangeListener(null);
			File selectedFile;
			if(groupPosition==0){
				selectedFile = selectedFiles.get(childPosition);
				check.setChecked(selectedFilesChecked.get(selectedFile.getAbsolutePath()));
				check.setOnCheckedChangeListener(selectedFileCheckedListener);
			}else{
				selectedFile = recentFiles.get(childPosition);
				check.setChecked(recentFilesChecked.get(selectedFile.getAbsolutePath()));
				check.setOnCheckedChangeListener(recentFileCheckedListener);
			}
			// The tag tells the shared listeners which file this row shows.
			check.setTag(selectedFile);
			check.setText(selectedFile.getName() + " - " + selectedFile.getParent());

			Button gotoButton = (Button)vg.findViewById(R.id.selectedfile_goto);
			gotoButton.setTag(selectedFile);
			gotoButton.setOnClickListener(gotoSelectedFileListener);
			return vg;
		}
		
		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return groupPosition==0?selectedFiles.get(childPosition):recentFiles.get(childPosition);
		}
		
	};
	
	final OnClickListener gotoSelectedFileListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			File selectedFile = (File) v.getTag();
			// Opens the folder holding the file, so it appears in the grid.
			browseToDirectory(selectedFile.getParentFile());
		}
		
	};
	
	final OnCheckedChangeListener selectedFileCheckedListener = new OnCheckedChangeListener(){

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			File file = (File) buttonView.getTag();
			selectedFilesChecked.put(file.getAbsolutePath(), isChecked);
			notifySelectedFileCheckChanged(file, isChecked);
			// Redraws the grid so the cell highlight follows the box.
			filePickerIconAdapter.notifyDataSetChanged();
		}
	};
	
	final OnCheckedChangeListener recentFileCheckedListener = new OnCheckedChangeListener(){

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			File file = (File) buttonView.getTag();
			recentFilesChecked.put(file.getAbsolutePath(), isChecked);
			notifySelectedFileCheckChanged(file, isChecked);
			filePickerIconAdapter.notifyDataSetChanged();
		}
	};
	
	public void setFileDisplayFilter(FileFilter fileDisplayFilter){
		this.fileDisplayFilter = fileDisplayFilter;
	}
	
	public void setFileComparator(Comparator<File> fileComparator){
		this.fileComparator = fileComparator;
	}
	
	public void setFileSelectFilter(ValidFileFilter fileSelectFilter){
		this.fileSelectFilter = fileSelectFilter;
	}
	
	public interface SelectedFilesChangedListener {
		public void fileAdded(File addedFile);
		public void fileCheckChanged(File file, boolean isChecked);
	}
	
	public void addSelectedFilesChangedListener(SelectedFilesChangedListener listener){
		this.selectedFilesChangedListeners .add(listener);
	}

	private void notifySelectedFileAdded(File addedFile){
		for(SelectedFilesChangedListener listener: selectedFilesChangedListeners){
			listener.fileAdded(addedFile);
		}
	}
	
	private void notifySelectedFileCheckChanged(File file, boolean isChecked){
		for(SelectedFilesChangedListener listener: selectedFilesChangedListeners){
			listener.fileCheckChanged(file, isChecked);
		}
	}
	
	/**
	 * Picked files come first, then recent ones, each in list order, keeping only checked entries.
	 */
	public ArrayList<File> getSelectedFiles() {
		ArrayList<File> checkedFiles = new ArrayList<File>();
		for(File file: selectedFiles){
			if(selectedFilesChecked.get(file.getAbsolutePath())){
				checkedFiles.add(file);
			}
		}
		for(File file: recentFiles){
			if(recentFilesChecked.get(file.getAbsolutePath())){
				checkedFiles.add(file);
			}
		}
		return checkedFiles;
	}
	
	public int getSelectedFileCount(){
		int count=0;
		// Counts true values in both maps rather than walking the lists.
		for(Boolean check: selectedFilesChecked.values()){
			if(check){
				count++;
			}
		}
		for(Boolean check: recentFilesChecked.values()){
			if(check){
				count++;
			}
		}
		return count;
	}
	
	private static Comparator<File> getDefaultFileComparator(){
		return new Comparator<File>(){

			@Override
			public int compare(File file1, File file2) {
				if(file1.isDirectory() && !file2.isDirectory()){
					return -1;
				}else if(!file1.isDirectory() && file2.isDirectory()){
					return 1;
				}
				return file1.getName().compareToIgnoreCase(file2.getName());
			}
		};
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The grid adapter returns the position as the id, and files holds the same entries as the
		// adapter, so a click on ".." gets the parent folder and browses up.
		File selectedFile = files[(int)id];
		if(selectedFile.isDirectory()){
			browseToDirectory(selectedFile);
		}else{
			// With no select filter any file can be picked.
			if(fileSelectFilter==null || fileSelectFilter.accept(selectedFile)){
				String path = selectedFile.getAbsolutePath();
				if(singleFileMode){
					selectedFiles.clear();
					selectedFilesChecked.clear();
				}
				// A path already known is just checked again and reported as a check change; only
				// a new path is appended and reported as added.
				if(selectedFilesChecked.containsKey(path)){
					selectedFilesChecked.put(path, true);
					notifySelectedFileCheckChanged(selectedFile, true);
				}else if(recentFilesChecked.containsKey(path)){
					recentFilesChecked.put(path, true);
					notifySelectedFileCheckChanged(selectedFile, true);
				}else{
					selectedFiles.add(selectedFile);
					selectedFilesChecked.put(path, true);
					notifySelectedFileAdded(selectedFile);
				}
				filePickerIconAdapter.notifyDataSetChanged();
				selectedFilesAdapter.notifyDataSetChanged();
			}
		}
	}

	public void browseToDirectory(File currentDirectory) {
		directoryName.setText(currentDirectory.getAbsolutePath());
		if(fileDisplayFilter==null){
			files = currentDirectory.listFiles();
		}else{
			files = currentDirectory.listFiles(fileDisplayFilter);
		}
		// listFiles gives null when the path is not a readable directory, so an empty listing is
		// used; sorting happens before the parent is prepended so ".." stays first.
		if(files==null){
			files=new File[0];
		}else{
			Arrays.sort(files, fileComparator);
		}
		// Prepend the parent directory so it shows up as the ".." entry
		if(currentDirectory.getParentFile()!=null){
			// Example: three entries in a folder with a parent give a four-element array with the
			// parent at index 0.
			filesWithParentFolder = new File[files.length+1];
			filesWithParentFolder[0]=currentDirectory.getParentFile();
			System.arraycopy(files, 0, filesWithParentFolder, 1, files.length);
			files = filesWithParentFolder;
			filePickerIconAdapter.setFiles(files, true);
		}else{
			// A root folder has no parent and so no ".." cell.
			filePickerIconAdapter.setFiles(files, false);
		}
		
		filePickerIconAdapter.notifyDataSetChanged();

	}

}
