package gov.welvovel.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.service.RaptorService;

/**
 * Settings from the menu; the map type list changes the map's type; "Use offline maps" with no
 * stored map files opens the file picker, where world.map is picked and an overlay that serves its
 * tiles is added; unticking removes the overlay and ticking again restores it without the picker.
 * A rotation recreates Raptor and its map, which keeps the map type and the overlay; a new map, as
 * after a restart, gets the stored file's overlay when the box is ticked. Settings open during a
 * rotation come back with their values.
 */
@RunWith(RobolectricTestRunner.class)
public class TempPreferencesDialogFragmentTest
{
	@Test
	public void settingsChangeMapTypeAndAddOfflineMaps() throws Exception
	{
		ActivityController<Raptor> controller = RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		Raptor raptor = controller.get();
		GoogleMap map = Raptor.getMapFragment().getMap();
		DialogFragment settings = openSettings(raptor);
		assertTrue(settings.getDialog().isShowing());
		ListView list = (ListView) settings.getDialog().findViewById(android.R.id.list);

		click(list, "live_map_type");
		AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
		types.getListView().performItemClick(null, 2, 2);
		idle();
		assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
		assertEquals("Satellite", preference(list, "live_map_type").getSummary());

		click(list, "use_offline_maps");
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		assertFalse(picker.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
		GridView files = (GridView) picker.findViewById(R.id.filepicker_filesystem);
		File worldMap = new File(Environment.getExternalStorageDirectory(), Raptor.WORLD_MAP);
		int position = indexOf(files.getAdapter(), worldMap);
		files.performItemClick(null, position, files.getAdapter().getItemId(position));
		assertTrue(picker.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, map.getTileOverlays().size());
		TileProvider tiles = map.getTileOverlays().get(0).getTileProvider();
		Tile tile = tiles.getTile(0, 0, 0);
		assertEquals(256, tile.width);
		assertEquals("PNG", new String(tile.data, 1, 3, "US-ASCII"));
		assertEquals(Collections.singleton(worldMap.getAbsolutePath()),
				Raptor.getPreferences().getStringSet(raptor.getString(R.string.pref_offline_map_files), null));

		click(list, "use_offline_maps");
		assertEquals(0, map.getTileOverlays().size());
		click(list, "use_offline_maps");
		assertEquals(picker, ShadowDialog.getLatestDialog());
		assertEquals(1, map.getTileOverlays().size());

		click(list, "use_offline_maps");
		map = rotate(controller, settings);
		assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
		assertEquals(0, map.getTileOverlays().size());
		settings = openSettings(controller.get());
		click((ListView) settings.getDialog().findViewById(android.R.id.list), "use_offline_maps");
		assertEquals(settings.getDialog(), ShadowDialog.getLatestDialog());
		assertEquals(1, map.getTileOverlays().size());
		map = rotate(controller, settings);
		assertEquals(1, map.getTileOverlays().size());

		openSettings(controller.get());
		controller.recreate();
		idle();
		settings = (DialogFragment) controller.get().getFragmentManager().findFragmentByTag("preferences_fragment");
		assertTrue(settings.getDialog().isShowing());
		assertEquals("Satellite", preference((ListView) settings.getDialog().findViewById(android.R.id.list), "live_map_type").getSummary());
	}

	/** Closes Settings, then recreates Raptor as a rotation does, and gives the new map. */
	private static GoogleMap rotate(ActivityController<Raptor> controller, DialogFragment settings) throws Exception
	{
		settings.dismiss();
		controller.recreate();
		idle();
		return Raptor.getMapFragment().getMap();
	}

	private static DialogFragment openSettings(Raptor raptor) throws Exception
	{
		assertTrue(shadowOf(raptor).clickMenuItem(R.id.menu_settings));
		idle();
		return (DialogFragment) raptor.getFragmentManager().findFragmentByTag("preferences_fragment");
	}

	private static Preference preference(ListView list, String key)
	{
		return (Preference) list.getAdapter().getItem(indexOfKey(list, key));
	}

	/** Taps a preference row as a person would. */
	private static void click(ListView list, String key) throws Exception
	{
		int position = indexOfKey(list, key);
		list.performItemClick(null, position, list.getAdapter().getItemId(position));
		idle();
	}

	private static int indexOfKey(ListView list, String key)
	{
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey()))
				return i;
		throw new AssertionError("no preference " + key);
	}

	static int indexOf(Adapter adapter, File file)
	{
		for (int i = 0; i < adapter.getCount(); i++)
			if (file.equals(adapter.getItem(i)))
				return i;
		throw new AssertionError(file + " not listed");
	}

	private static void idle() throws Exception
	{
		for (int i = 0; i < 5; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
