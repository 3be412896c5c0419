package gov.welvovel.core.ui.offlinemaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import gov.welvovel.R;
import gov.welvovel.core.globe.tile.MapsForgeTileProviderTest;

/**
 * The offline map picker browses folders and selects only files that open as map files;
 * a text file and a map file whose header gives the wrong size are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineMapFilePickerDialogTest
{
	@Test
	public void picksOnlyValidMapFiles() throws Exception
	{
		File folder = new File(Environment.getExternalStorageDirectory(), "maps");
		folder.mkdirs();
		File good = MapsForgeTileProviderTest.mapFile(new File(folder, "good.map"), 10, 30, 20, 40);
		File grown = MapsForgeTileProviderTest.mapFile(new File(folder, "grown.map"), 10, 30, 20, 40);
		RandomAccessFile extra = new RandomAccessFile(grown, "rw");
		extra.setLength(61);
		extra.close();
		File text = new File(folder, "notes.map");
		FileWriter writer = new FileWriter(text);
		writer.write("not a map");
		writer.close();

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		OfflineMapFilePickerDialog dialog = new OfflineMapFilePickerDialog(activity, new ArrayList<File>());
		dialog.show();
		GridView grid = (GridView) dialog.findViewById(R.id.filepicker_filesystem);
		tap(grid, folder);
		assertEquals(folder.getAbsolutePath(), ((TextView) dialog.findViewById(R.id.filepicker_directory)).getText().toString());

		tap(grid, text);
		tap(grid, grown);
		assertTrue(dialog.getSelectedFiles().isEmpty());
		tap(grid, good);
		assertEquals(Arrays.asList(good), dialog.getSelectedFiles());
		assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());

		tap(grid, folder.getParentFile());
		assertEquals(folder.getParent(), ((TextView) dialog.findViewById(R.id.filepicker_directory)).getText().toString());
	}

	private static void tap(GridView grid, File file)
	{
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
		{
			if (file.equals(grid.getAdapter().getItem(i)))
			{
				grid.performItemClick(null, i, grid.getAdapter().getItemId(i));
				return;
			}
		}
		throw new AssertionError(file + " not listed");
	}
}
