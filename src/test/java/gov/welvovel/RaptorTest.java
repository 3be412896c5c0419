package gov.welvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.Intent;
import android.os.Environment;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.service.RaptorService;

/**
 * The app starts as its host starts it (see RaptorStart).
 */
@RunWith(RobolectricTestRunner.class)
public class RaptorTest
{
	@Test
	public void startLoadsTheSessionAndAnnouncesIt()
	{
		ServiceController<RaptorService> service = Robolectric.buildService(RaptorService.class).create();
		RaptorStart.start(service);

		assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
		IRaptorProjectSession session = Raptor.getProjectSession();
		assertNotNull(session.getPersistService());
		assertNotNull(session.getDevicePluginRegistry());
		assertNotNull(session.getRaptorGlobe());
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.broadcast_plugin_discovery), sent.get(0).getAction());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(new File(Environment.getExternalStorageDirectory(), Raptor.WORLD_MAP).exists());
	}
}
