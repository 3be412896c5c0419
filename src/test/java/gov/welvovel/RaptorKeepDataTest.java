package gov.welvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import gov.welvovel.core.persist.PersistService;
import gov.welvovel.service.RaptorService;

/**
 * Messages stored by an earlier run bring the keep-data dialog at the start; Yes keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class RaptorKeepDataTest
{
	@Test
	public void storedMessagesBringTheKeepDataDialog()
	{
		Application app = RuntimeEnvironment.getApplication();
		PersistService earlierRun = new PersistService(app);
		earlierRun.getWritableDatabase().execSQL("insert into mappoint (receiveTime) values (?)", new Object[] { 1L });
		earlierRun.close();

		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Keep Existing Data?", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1L, PersistService.getRDMCount(app));
		assertEquals(app.getString(R.string.broadcast_plugin_discovery), shadowOf(app).getBroadcastIntents().get(0).getAction());
	}
}
