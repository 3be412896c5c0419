package gov.welvovel.core.ui.commservices;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import gov.welvovel.core.ui.filepicker.FilePickerView;
import gov.welvovel.core.ui.filepicker.ValidFileFilter;

import java.io.File;
import java.util.ArrayList;

import org.mapsforge.map.reader.header.FileOpenResult;

public class FileConnectionSelectionDialog extends AlertDialog
{
   private static final String PREFERENCE_FILE_CONNECTION = "recentFileConnections";
   private final FilePickerView filePicker;
   
   public FileConnectionSelectionDialog(final Context context, final File selectedFile)
   {
      super(context);
      
      final ArrayList<File> selectedFileList = new ArrayList<File>(1);
      selectedFileList.add(selectedFile);
      filePicker = new FilePickerView(context, selectedFileList, PREFERENCE_FILE_CONNECTION, true);
      filePicker.setFileSelectFilter( new ValidFileFilter() {
         
         public boolean accept(File pathname)
         {
            // TODO: probably should restrict access to files that either exist
            //       or can be created.
            return true;
         }
         
         public FileOpenResult getFileOpenResult()
         {
            // TODO: do something interesting here
            return null;
         }
      });
      setView(filePicker);
      
      // This listener will look for changes in which files are "checked" in 
      // the FilePickerView and enable or disable the positive button
      // accordingly
      filePicker.addSelectedFilesChangedListener( new FilePickerView.SelectedFilesChangedListener() {
         public void fileCheckChanged(File file, boolean nowChecked)
         {
            updatePositiveButton();
         }
         
         public void fileAdded(File file)
         {
            updatePositiveButton();
         }
      });
   }
   
   private void updatePositiveButton()
   {
      if( filePicker.getSelectedFileCount() == 0 )
         getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
      else
         getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
   }
}
