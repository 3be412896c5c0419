/*
 * Opens a file on external storage as a comm path, optionally wrapped in a throttled input stream.
 * onClick builds the path from the typed file name, closes any open comm path for the same file,
 * opens the stream, then hands it to the comm service manager and restarts the new service.
 */
package gov.welvovel.core.ui.commservices;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.api.commservices.ICommServiceManager;
import gov.welvovel.commons.ThrottledInputStream;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.core.commservices.ICommService;
import gov.welvovel.core.ui.FlingCloser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.log4j.Logger;

public class FileConnectionFragment extends Fragment implements View.OnClickListener
{
   private static final Logger logger = Logger.getLogger(FileConnectionFragment.class);
   
   /**
    * Taken from the global service manager in onCreate, before any click can use it.
    */
   private ICommServiceManager commServiceManager;
   private Button connectButton;

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      commServiceManager = Raptor.getServiceManager().getCommServiceManager();
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      View view = inflater.inflate(R.layout.file_connection, container, false);
      connectButton = (Button) view.findViewById(R.id.connectButton);
      connectButton.setOnClickListener(this);
      EditText fileText = (EditText) view.findViewById(R.id.fileNameText);
      // The field starts with a name relative to the external storage directory, not a full path.
      fileText.setText("file.txt");
      
      new FlingCloser(getActivity(), view, new FlingCloser.OnFlingCloseListener()
      {
         public void onFlingClose()
         {
            Raptor.getUIManager().doBack();
         }
      });
      return view;
   }

   /**
    * Only the connect button is handled. Errors in opening the file or in the throttle settings
    * return early and leave the form open; every other outcome, including a failed createCommPath,
    * closes the fragment.
    */
   public void onClick(View v)
   {
      if (v == connectButton)
      {
         final EditText fileText = (EditText) getActivity().findViewById(R.id.fileNameText);
         // With the default text the path becomes the external storage directory followed by
         // "/file.txt".
         final String filename = Environment.getExternalStorageDirectory().getPath() + File.separator + fileText.getText().toString();
         final File file = new File(filename);

         // An open comm path for the same file is closed first, so reopening the file replaces the
         // old path instead of running beside it.
         final ICommService existingCommService = commServiceManager.getExistingCommPath(CommServiceType.FILE, filename);
         if (existingCommService != null)
            existingCommService.closeCommPath();
         
         final FileInputStream fis;
         try
         {
            // The stream is opened before the throttle settings are read, so bad settings must
            // close it again below.
            fis = new FileInputStream(file);
         }
         catch (FileNotFoundException e)
         {
            logger.error("Error creating FileInputStream for " + filename, e);
            Raptor.getUIManager().showToast("Error opening file " + filename, Toast.LENGTH_SHORT);
            return;
         }

         final CheckBox throttleBox = (CheckBox) getActivity().findViewById(R.id.throttleCheckBox);
         // When throttling is off, the raw file stream goes straight to the manager.
         if (throttleBox.isChecked())
         {
            final EditText durationText = (EditText) getActivity().findViewById(R.id.durationText);
            final String durationString = durationText.getText().toString();
            final EditText bytesText = (EditText) getActivity().findViewById(R.id.bpcText);
            final String bytesString = bytesText.getText().toString();

            int duration;
            final int bytes;
            try
            {
               duration = Integer.parseInt(durationString);
               bytes = Integer.parseInt(bytesString);
            }
            catch (NumberFormatException e)
            {
               // The stream opened above is closed here, because nothing else owns it when the
               // throttle settings fail to parse.
               try
               {
                  fis.close();
               }
               catch (IOException ioe)
               {
                  logger.error("Error closing FileInputStream for " + filename, ioe);
               }
               logger.error("Invalid throttle settings for " + filename, e);
               Raptor.getUIManager().showToast("Error creating Throttled FileConnection for " + filename, Toast.LENGTH_SHORT);
               return;
            }

            // The duration and byte count are passed as typed; only their integer format has been
            // checked, not their range.
            final ThrottledInputStream tis = new ThrottledInputStream(fis, duration, bytes, false);
            try
            {
               final ICommService commService = commServiceManager.createCommPath(filename, tis);
               // A null result is treated as neither success nor failure: no toast is shown and
               // nothing is restarted.
               if (commService != null)
               {
                  // Inform the user that we have successfully established a FileConnection
                  Raptor.getUIManager().showToast("Created Throttled FileConnection for " + filename, Toast.LENGTH_SHORT);

                  // The new service is restarted only after the success toast, and only when
                  // createCommPath returned one.
                  commService.restart();
               }
            }
            catch (IOException e)
            {
               // Inform the user that the connection could not be created
               logger.error("Error creating Throttled FileConnection for filename " + filename, e);
               Raptor.getUIManager().showToast("Error creating Throttled FileConnection for " + filename, Toast.LENGTH_SHORT);
            }
         }
         else
         {
            try
            {
               final ICommService commService = commServiceManager.createCommPath(filename, fis);
               if (commService != null)
               {
                  // Inform the user that we have successfully established a FileConnection
                  Raptor.getUIManager().showToast("Created FileConnection for " + filename, Toast.LENGTH_SHORT);

                  commService.restart();
               }
            }
            catch (IOException e)
            {
               // Inform the user that the connection could not be created
               logger.error("Error creating FileConnection for filename " + filename, e);
               Raptor.getUIManager().showToast("Error creating FileConnection for " + filename, Toast.LENGTH_SHORT);
            }
         }
         // Closes the form whether or not createCommPath succeeded.
         Raptor.getUIManager().closeActionFragment(false);
      }
   }

}
