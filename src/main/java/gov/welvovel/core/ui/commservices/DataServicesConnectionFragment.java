/*
 * Provides the form for opening a data-services connection, either to the unnamed default server
 * or to a server saved under a name in shared preferences. onCreateView inflates the fields and
 * fills them from the saved default entry. The spinner listener reloads the fields when a saved
 * server is picked. onClick checks the name, the address and the port, in that order, and stops at
 * the first failure. It then saves the entry and starts a ConnectTask, which connects off the UI
 * thread, retries on failure and finally opens the channel dialog or shows an error.
 */
package gov.welvovel.core.ui.commservices;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.api.dataservices.IDataServicesConnection;
import gov.welvovel.api.dataservices.IDataServicesConnectionManager;
import gov.welvovel.commons.lang.ExceptionUtils;
import gov.welvovel.core.connection.dataservices.ConnectionErrorReporter;
import gov.welvovel.core.ui.FlingCloser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class DataServicesConnectionFragment extends Fragment implements View.OnClickListener
{
   private static final Logger logger = Logger.getLogger(DataServicesConnectionFragment.class);

   public static final String          LAST_SERVER                    = "LAST_SERVER";
   public static final String          LAST_PORT                      = "LAST_PORT";
   public static final String          LAST_CHANNEL                   = "LAST_CHANNEL";
    
   /**
    * Each server's settings are stored under one of these prefixes followed by the server name,
    * for example "TRDS_PRECONFIG_ADDR_default" for the address of the unnamed default server.
    */
   private static final String         PREFERENCE_PRECONFIG_ADDRESS_PREFIX = "TRDS_PRECONFIG_ADDR_";
   private static final String         PREFERENCE_PRECONFIG_PORT_PREFIX    = "TRDS_PRECONFIG_PORT_";
   private static final String         PREFERENCE_PRECONFIG_USER_PREFIX    = "TRDS_PRECONFIG_USER_";
   private static final String         PREFERENCE_PRECONFIG_PASSWD_PREFIX  = "TRDS_PRECONFIG_PASSWD_";
   /**
    * The string set under this key holds the names of the saved servers, which become the middle
    * entries of the spinner.
    */
   private static final String         PREFERENCE_PRECONFIGS               = "TRDS_PRECONFIGS";

   /**
    * Set in onCreate, so it is ready before onCreateView and the spinner listener read from it.
    */
   private SharedPreferences prefs;
   private Button connectButton;
   private EditText addressField;
   private EditText portField;
   private EditText nameField;
   private TableRow nameRow;
   /**
    * Checked means the address and port fields can be edited; choosing a saved server unchecks it
    * and so locks those two fields.
    */
   private CheckBox editCheckBox;
   
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      View view = inflater.inflate(R.layout.new_dataservices_connection, container, false);
      connectButton = (Button) view.findViewById(R.id.connectButton);
      connectButton.setOnClickListener(this);

      Button cancelButton = (Button) view.findViewById(R.id.cancelButton);
      cancelButton.setOnClickListener(this);

      addressField = (EditText) view.findViewById(R.id.ipAddressText);
      portField = (EditText) view.findViewById(R.id.portNumberText);
      nameField = (EditText) view.findViewById(R.id.serverNameText);
      final EditText passwordField = (EditText) view.findViewById(R.id.passwordText);
      final EditText userField = (EditText) view.findViewById(R.id.usernameText);

      nameRow = (TableRow) view.findViewById(R.id.row_servername);

      // setup edit checkbox -- something might be editable
      editCheckBox = (CheckBox) view.findViewById(R.id.editCheckbox);
      // Enables or disables only the address and port fields; the name, user and password fields
      // stay editable either way.
      editCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
      {
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
         {
            addressField.setEnabled(isChecked);
            portField.setEnabled(isChecked);
         }
      });
      // Setting the box to checked fires the listener above, which enables the address and port
      // fields at start-up.
      editCheckBox.setChecked(true);  //  enabled by default

      // setup show password checkbox
      CheckBox showPasswordCheckBox = (CheckBox) view.findViewById(R.id.showPasswdCheckbox);
      // Checked shows the password as plain text; unchecked masks it again.
      showPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
      {
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
         {
            TransformationMethod tm;
            if (isChecked)
               tm = HideReturnsTransformationMethod.getInstance();
            else
               tm = PasswordTransformationMethod.getInstance();
            passwordField.setTransformationMethod(tm);
         }
      });

      // The spinner is built before the default values are loaded, so the text set below is what
      // the form shows first.
      initializeServerSpinner(view);

      // load default preferences
      final String address = prefs.getString(PREFERENCE_PRECONFIG_ADDRESS_PREFIX +Preconfig.PRECONFIG_DEFAULT, null);
      final String portStr = prefs.getString(PREFERENCE_PRECONFIG_PORT_PREFIX +Preconfig.PRECONFIG_DEFAULT,    null);
      // When nothing has been saved under the default name yet, the address and port come from
      // string resources instead.
      addressField.setText(address == null ? getString(R.string.dataservices_default_addr) : address);
      portField.setText(portStr    == null ? getString(R.string.dataservices_default_port) : portStr);
      // User and password fall back to an empty string rather than to a resource value.
      final String user = prefs.getString(PREFERENCE_PRECONFIG_USER_PREFIX +Preconfig.PRECONFIG_DEFAULT,    "");
      final String passwd = prefs.getString(PREFERENCE_PRECONFIG_PASSWD_PREFIX +Preconfig.PRECONFIG_DEFAULT,    "");
      userField.setText(user);
      passwordField.setText(passwd);

      // A fling gesture on the form acts like the back action.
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
    * The spinner holds the "use server" entry at position 0, then every saved server name in the
    * iteration order of the stored set, and the "add server" entry last.
    */
   private void initializeServerSpinner(View view)
   {
      // load default preferences
      final Set<String> preconfigsSet = prefs.getStringSet(PREFERENCE_PRECONFIGS, null);
      final ArrayList<String> preconfigs = new ArrayList<String>();
      preconfigs.add(getString(R.string.dataservices_use_server));
      // getStringSet gives null when no server has been saved, so only the two fixed entries are
      // shown.
      if (preconfigsSet != null)
         preconfigs.addAll(preconfigsSet);
      preconfigs.add(getString(R.string.dataservices_add_server));

      final EditText userField = (EditText) view.findViewById(R.id.usernameText);
      final EditText passwordField = (EditText) view.findViewById(R.id.passwordText);
      final Spinner spinner = (Spinner) view.findViewById(R.id.dataservices_preconfig_spinner);
      // The collapsed spinner and its drop-down rows use separate layouts.
      final ArrayAdapter<String> serverAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dataservices_server_spinner_current, preconfigs);
      serverAdapter.setDropDownViewResource(R.layout.dataservices_server_row);
      spinner.setAdapter(serverAdapter);
      spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
      {
         public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
         {
            // The last entry is always "add server". With two saved names the count is 4: position
            // 3 adds a new server, positions 1 and 2 show saved ones, and position 0 is the
            // default. With no saved names, position 1 is the add entry.
            final boolean addingNew = (position == (serverAdapter.getCount() - 1));
            // The name row is visible only when adding a new server; onClick uses this visibility
            // to decide whether a name is required.
            nameRow.setVisibility(addingNew ? View.VISIBLE : View.GONE);
            final boolean displayExisting = !addingNew && (position > 0);
            // Unchecking the box for a saved server disables the address and port fields through
            // the edit-box listener, so the stored values are shown read-only until the user
            // checks the box again.
            editCheckBox.setChecked(!displayExisting);

            // display preconfiguration details, if present
            if (displayExisting)
            {
               // The selected server's name is read back from the row's own text and then used as
               // the suffix of every preference key.
               final String name = (String) ((TextView) view).getText();
               nameField.setText(name);
               final String address = prefs.getString(PREFERENCE_PRECONFIG_ADDRESS_PREFIX +name, "");
               // Missing values for a saved name become empty strings, not the resource defaults
               // used for the default server.
               final String portStr = prefs.getString(PREFERENCE_PRECONFIG_PORT_PREFIX +name, "");
               addressField.setText(address);
               portField.setText(portStr);
               userField.setText(prefs.getString(PREFERENCE_PRECONFIG_USER_PREFIX +name, ""));
               passwordField.setText(prefs.getString(PREFERENCE_PRECONFIG_PASSWD_PREFIX +name, ""));
            }
            else
            {
               // The default entry and the add entry both clear the name, so a connection made
               // from either is saved under the default name unless a name is typed in.
               nameField.setText("");
               // The default server's own user and password come back with it
               if (position == 0)
               {
                  // Address and port keep whatever the fields already hold; only the user and
                  // password are reloaded.
                  userField.setText(prefs.getString(PREFERENCE_PRECONFIG_USER_PREFIX +Preconfig.PRECONFIG_DEFAULT, ""));
                  passwordField.setText(prefs.getString(PREFERENCE_PRECONFIG_PASSWD_PREFIX +Preconfig.PRECONFIG_DEFAULT, ""));
               }
            }
         } // onItemSelected

         // No action is needed because the fields keep their last values.
         public void onNothingSelected(AdapterView<?> parent)
         {
         }
      });
   }

   private boolean verifyIPAddress(String address)
   {
      final String[] parts = address.split("\\.");
      boolean validIP = false;
      if (parts.length == 4)
      {
         validIP = true;
         for (String part : parts)
         {
            final int i;
            try
            {
               i = Integer.valueOf(part);
            }
            catch (NumberFormatException e)
            {
               // a part that is not a number makes the address invalid
               return false;
            }
            // One part out of range makes the result false for good, because the flag is only ever
            // and-ed afterwards.
            validIP &= ((i >= 0) && (i <= 255));
         }
      }
      return validIP;
   }

   /**
    * The cancel button skips every check and only closes the fragment. The connect button
    * validates the form, saves it and starts the connection; each failed check shows a dialog that
    * puts the focus on the faulty field and returns, leaving the form open.
    */
   public void onClick(View v)
   {
      final String serverName  = nameField.getText().toString();
      if (v == connectButton)
      {
         /*
          * UI security check: do not attempt to connect if we don't have a name
          *                    for the remote server.
          */
         if (nameRow.getVisibility() == View.VISIBLE)
         {
            // The name is required only on the "add server" entry; a saved server already fills
            // nameField, and the default entry leaves it empty on purpose.
            if (serverName.isEmpty())
            {
               new AlertDialog.Builder(getActivity())
                     .setTitle(R.string.dataservices_dialog_noname_title)
                     .setMessage(R.string.dataservices_dialog_noname_message)
                     .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                     {
                        public void onClick(DialogInterface dialog, int which)
                        {
                           nameField.requestFocus();
                        }
                     })
                     .show();
               return;
            }
         }
         
         final String address = addressField.getText().toString();

         // verify input data
         if (!verifyIPAddress(address))
         {
            // The address is checked only after the name check, so at most one dialog appears per
            // click.
            new AlertDialog.Builder(getActivity())
                  .setTitle(R.string.dataservices_dialog_badaddress_title)
                  .setMessage(R.string.dataservices_dialog_badaddress_message)
                  .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                  {
                     public void onClick(DialogInterface dialog, int which)
                     {
                        addressField.requestFocus();
                     }
                  })
                  .show();
            return;
         }

         final String port  = portField.getText().toString();
         try
         {
            // The port only has to parse as an integer; its range is not checked. ConnectTask
            // parses the same text again, which cannot fail once this check has passed.
            Integer.valueOf(port);
         }
         catch (NumberFormatException e)
         {
            new AlertDialog.Builder(getActivity())
                  .setTitle(R.string.connection_error)
                  .setMessage(R.string.dataservices_dialog_error_title)
                  .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                  {
                     public void onClick(DialogInterface dialog, int which)
                     {
                        portField.requestFocus();
                     }
                  })
                  .show();
            return;
         }
         // User and password are looked up through the activity's view tree rather than the
         // fragment's own view.
         final String user = ((EditText) getActivity().findViewById(R.id.usernameText)).getText().toString();
         final String passwd = ((EditText) getActivity().findViewById(R.id.passwordText)).getText().toString();

         // save our settings
         saveConfiguration(serverName, address, port, user, passwd);

         // Initiate an *asynchronous* connection
         final String name = serverName.isEmpty()    ? Preconfig.PRECONFIG_DEFAULT : serverName;
         // An empty name sends the connection under the default name, the same key that
         // saveConfiguration uses in that case. The settings are saved before this point, so they
         // are kept even if the connection later fails.
         new ConnectTask(getActivity(), name, address, port, user, passwd).execute();
      }
      // Reached both after cancel and after a connection has been started, so the form closes
      // without waiting for the background task.
      Raptor.getUIManager().closeActionFragment(false);
   }

   /**
    * Writes the address, port, user and password under keys built from the prefix plus the server
    * name, or plus the default name when the name is empty, and commits them in one editor.
    */
   private void saveConfiguration(final String serverName, final String address, final String port, final String user, final String passwd)
   {
      final SharedPreferences.Editor editor = prefs.edit();
      // locate the preconfig name
      final String name;
      // Only a named server is added to the spinner's set; the default entry is never stored in
      // it.
      if (!serverName.isEmpty())
      {
         // we hold onto the full set
         final Set<String> currentServerPreconfigs = prefs.getStringSet(PREFERENCE_PRECONFIGS, null);
         // add remember our new name
         final Set<String> newServerPreconfigs = (currentServerPreconfigs == null)
               ? new HashSet<String>(1)
               : new HashSet<String>(currentServerPreconfigs);

         // POSSIBLE CLASH -- two servers with the same name, not sure what to do.
         newServerPreconfigs.add(serverName);
         name = serverName;

         // The update goes into a new HashSet rather than into the set returned by getStringSet,
         // because that returned set must not be changed in place. Re-saving an existing name
         // leaves the set the same size.
         editor.putStringSet(PREFERENCE_PRECONFIGS, newServerPreconfigs);
      }
      else
         name = Preconfig.PRECONFIG_DEFAULT;
      
      // save/updated preferences
      logger.error("saving "+name+ " with addr "+address+ ", port "+port);
      editor.putString(PREFERENCE_PRECONFIG_ADDRESS_PREFIX +name, address);
      editor.putString(PREFERENCE_PRECONFIG_PORT_PREFIX +name, port);
      editor.putString(PREFERENCE_PRECONFIG_USER_PREFIX +name, user);
      editor.putString(PREFERENCE_PRECONFIG_PASSWD_PREFIX +name, passwd);
      // commit writes the edits synchronously before the connection task is started.
      editor.commit();
   }

   /**
    * Make a connection to a TRDS server.
    * <p>
    * This method will automatically retry connecting to the TRDS server until
    * the connection is established or a maximum number of connection attempts
    * is reached. If the connection fails, we display an alert to the user.
    */
   private static class ConnectTask extends AsyncTask<Void,Void,IDataServicesConnection>
   {
      /**
       * Counts extra attempts after the first, so a server that is unreachable gets three attempts
       * in all: retries 2, 1 and 0.
       */
      private static final int MAX_RETRIES = 2;
      private final Context context;
      private final String serverName;
      private final String address;
      private final Integer port;
      private final String username;
      private final String password;

      /**
       * Public entry point used by onClick; it takes the port as text and starts the retry count
       * at MAX_RETRIES.
       */
      public ConnectTask(Context context, String serverName, String address, String port, String username, String password)
      {
         this.context = context;
         this.serverName = serverName;
         this.address = address;
         // Throws NumberFormatException on text that is not an integer; onClick's earlier check
         // means it is only reached with valid text.
         this.port = Integer.valueOf(port);
         this.username = username;
         this.password = password;
         this.retries = MAX_RETRIES;
      }

      private final int retries;

      /**
       * Used only for retries, so the port is already parsed and the remaining count is passed in.
       */
      private ConnectTask(Context context, String serverName, String address, int port, String username, String password, int retries)
      {
         this.context = context;
         this.serverName = serverName;
         this.address = address;
         this.port = port;
         this.username = username;
         this.password = password;
         this.retries = retries;
      }

      /**
       * Runs on a background thread and returns the connected service, or null on any failure, so
       * that onPostExecute can decide between the dialog, a retry and the error alert.
       */
      protected IDataServicesConnection doInBackground(Void... args)
      {
         // The manager is looked up by the name "DataServices" and cast to the data-services
         // manager type.
         final IDataServicesConnectionManager tda = (IDataServicesConnectionManager) Raptor.getProjectSession()
               .getRaptorConnectionService().getConnectionManager("DataServices");
         IDataServicesConnection commService = null;
         try
         {
            // The password is handed over as a char array, and the last argument is null.
            commService = tda.createConnection(serverName, address, port, username, password.toCharArray(), null);
            // The error reporter is set before connect so that it is in place for the connection
            // attempt.
            commService.setConnectionErrorHandler(new ConnectionErrorReporter());

            try
            {
               commService.connect();
            }
            catch(Exception e)
            {
               // I/O failures are logged without a stack trace
               // XXX: make this test case more robust by testing IOException and the message/cause?
               if (ExceptionUtils.anyInstanceOf(e, IOException.class))
                  logger.warn("Connect failed: "+e);
               else
                  logger.error("Connect failed", e);

               // Exceptions without a message fall back to their simple class name, so the toast
               // never shows "null".
               final String msg = e.getMessage() ==null ? e.getClass().getSimpleName() : e.getMessage();
               final String text = "Error connecting to TRDS server " +address+ ":" +msg;
               Raptor.getUIManager().showToast(text, Toast.LENGTH_LONG);

               // A service that failed to connect is dropped, so the retry creates a fresh one.
               commService = null;
            }
         }
         catch(Exception e)
         {
            logger.error("Failed to connect to TR", e);
            // This branch covers failures before connect, such as in createConnection, and shows
            // no toast.
            commService = null;
         }
         return commService;
      } // doInBackground(Void...)

      /**
       * Runs on the UI thread and ends the attempt one of three ways: a success dialog, a new
       * attempt, or the final error alert.
       */
      protected void onPostExecute(IDataServicesConnection commService)
      {
         if (commService != null)
         {
            // The dialog takes over the connected service and lets the user go on to the channel
            // step.
            final DataServicesConnectionChannelConnectionDialog dialog =
               new DataServicesConnectionChannelConnectionDialog(context, commService, serverName, address);
            dialog.show();
         }
         else if(retries > 0)
         {
            // We were unable to connect to the TRDS server, so try again
            logger.error("retrying TRDS connection");
            // A new task is built because an AsyncTask instance can only be executed once; each
            // attempt lowers the remaining count by one until it reaches 0.
            new ConnectTask(context, serverName, address, port, username, password, retries-1).execute();
         }
         else
         {
            // We were unable to connect to the TRDS server, so it is time to display information
            new AlertDialog.Builder(context)
               .setMessage(R.string.dataservices_dialog_error_title)
               .setTitle(R.string.connection_error)
               .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which)
                  {
                  }
               })
               .show();
         }
      } // onPostExecute(IDataServicesConnection)

   }
   
   /**
    * Holds the name under which the unnamed server's settings are stored and to which empty names
    * are mapped.
    */
   private static class Preconfig
   {
      private static final String PRECONFIG_DEFAULT = "default";
   }
}
