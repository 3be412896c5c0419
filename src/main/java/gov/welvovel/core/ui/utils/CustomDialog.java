/*
 * Shows an AlertDialog over the activity returned by Raptor.getRaptorActivity, with a title and
 * either a custom view or a plain text message. The four public overloads all fall through to one
 * private method, which packs the arguments into a DialogFragment, and that fragment builds the
 * dialog only when the framework calls onCreateDialog. An optional ICustomDialogOnClickListener
 * supplies the button labels and receives the pressed button's value through a small adapter
 * class.
 */
package gov.welvovel.core.ui.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import gov.welvovel.Raptor;
import gov.welvovel.api.ui.view.ICustomDialogOnClickListener;

public class CustomDialog {
    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private CustomDialog() {
    }

    public static void showCustomDialog(final String dialogTitle, final View customView) {
        showCustomDialog(dialogTitle, customView, null);
    }

    public static void showCustomDialog(final String dialogTitle, final View customView, final ICustomDialogOnClickListener clickListener) {
        // Passes null as the message, so the custom view is the only body content set on the
        // builder.
        showCustomDialog(dialogTitle, customView , null, clickListener);
    }

    public static void showCustomDialog(final String dialogTitle, final String dialogMessage) {
        showCustomDialog(dialogTitle, dialogMessage, null);
    }

    public static void showCustomDialog(final String dialogTitle, final String dialogMessage, final ICustomDialogOnClickListener clickListener) {
        // Passes null as the view, so only the text message is set on the builder.
        showCustomDialog(dialogTitle, null , dialogMessage, clickListener);
    }

    private static void showCustomDialog(final String dialogTitle, final View customView, final String dialogMessage, final ICustomDialogOnClickListener clickListener) {
        DialogFragment newFragment = new CustomPluginDialogFragment(
                                                dialogTitle,
                                                customView,
                                                dialogMessage,
                                                clickListener);

        // The fragment is shown through the activity's fragment manager under the tag "Custom
        // Dialog"; the dialog itself is not built until the fragment's onCreateDialog runs.
        newFragment.show(Raptor.getRaptorActivity().getFragmentManager(), "Custom Dialog");
    }

    /**
     * Adapts the framework's two-argument click callback to the listener interface, forwarding
     * only the which value and dropping the dialog argument.
     */
    private static class OnClickListenerWrapper implements Dialog.OnClickListener {
        ICustomDialogOnClickListener customDialogOnClickListener;

        public OnClickListenerWrapper(ICustomDialogOnClickListener customDialogOnClickListener) {
            this.customDialogOnClickListener = customDialogOnClickListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            customDialogOnClickListener.onClick(which);
        }
    }

    private static class CustomPluginDialogFragment extends DialogFragment {
        private final String title;
        private final View customView;
        private final String message;
        private final ICustomDialogOnClickListener clickListener;

        CustomPluginDialogFragment(final String title, final View customView, final String message, final ICustomDialogOnClickListener clickListener) {
            this.title = title;
            this.customView = customView;
            this.message = message;
            this.clickListener = clickListener;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Each part is added only when non-null; the public overloads always leave one of view
            // and message null, so the dialog shows either a custom view or a message.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            if (this.title != null) {
                builder.setTitle(this.title);
            }

            if(this.customView != null) {
                builder.setView(this.customView);
            }

            if (this.message != null) {
                builder.setMessage(this.message);
            }

            // Without a listener the dialog has no buttons. With one, the same wrapper serves both
            // buttons, so the listener tells them apart by which, AlertDialog's BUTTON_POSITIVE or
            // BUTTON_NEGATIVE; a null label leaves that button out.
            if(clickListener != null) {
                    AlertDialog.OnClickListener onClickListener = new OnClickListenerWrapper(this.clickListener);

                    String positiveButtonText = clickListener.getPositiveButtonText();
                    if(positiveButtonText != null) {
                        builder.setPositiveButton(positiveButtonText, onClickListener);
                    }

                    String negativeButtonText = clickListener.getNegativeButtonText();
                    if(negativeButtonText != null) {
                        builder.setNegativeButton(negativeButtonText, onClickListener);
                    }
                }

            // Create the AlertDialog object and return it
            return builder.create();
        }
    }
}
