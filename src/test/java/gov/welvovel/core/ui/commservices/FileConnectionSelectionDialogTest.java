package gov.welvovel.core.ui.commservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import gov.welvovel.R;

/**
 * The file connection picker shows the file system in the dialog, and picking a file there
 * enables the caller's OK button.
 */
@RunWith(RobolectricTestRunner.class)
public class FileConnectionSelectionDialogTest
{
	@Test
	public void showsThePickerAndPickingAFileEnablesOk() throws Exception
	{
		File folder = Environment.getExternalStorageDirectory();
		File file = new File(folder, "replay.txt");
		FileWriter writer = new FileWriter(file);
		writer.write("data");
		writer.close();

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FileConnectionSelectionDialog dialog = new FileConnectionSelectionDialog(activity, file);
		// The dialog has no buttons of its own; a caller adds OK and starts with it disabled
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (DialogInterface.OnClickListener) null);
		dialog.show();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);

		assertEquals(folder.getAbsolutePath(), ((TextView) dialog.findViewById(R.id.filepicker_directory)).getText().toString());
		GridView grid = (GridView) dialog.findViewById(R.id.filepicker_filesystem);
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			if (file.equals(grid.getAdapter().getItem(i)))
				grid.performItemClick(null, i, grid.getAdapter().getItemId(i));
		assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
	}
}
