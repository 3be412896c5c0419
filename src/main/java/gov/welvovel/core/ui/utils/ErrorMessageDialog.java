package gov.welvovel.core.ui.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import gov.welvovel.Raptor;

/**
 * Static helpers that show a message dialog, wrapped in a DialogFragment, on the Raptor activity.
 */
public class ErrorMessageDialog
{
	private static final String ARG_MESSAGE = "message";

	private ErrorMessageDialog()
	{
	}

	/**
	 * Shows the string resource as a warning with an OK button.
	 */
	public static void showWarningDialog(final int messageResId)
	{
		DialogFragment newFragment = new WarningDialogFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_MESSAGE, messageResId);
		newFragment.setArguments(args);

		newFragment.show(Raptor.getRaptorActivity().getFragmentManager(), "Warning Dialog");
	}

	public static class WarningDialogFragment extends DialogFragment
	{
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setIconAttribute(android.R.attr.alertDialogIcon);
			builder.setMessage(getArguments().getInt(ARG_MESSAGE));
			builder.setPositiveButton(android.R.string.ok, null);
			return builder.create();
		}
	}
}
