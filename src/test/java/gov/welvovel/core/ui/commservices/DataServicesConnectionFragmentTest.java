package gov.welvovel.core.ui.commservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.service.RaptorService;
import gov.welvovel.stubs.dataservices.DataServicesPeer;

/**
 * The connection form's checks: a bad address and a new server without a name stop it, a
 * refused login ends in the error dialog after the retries, and a server without channels gives
 * an empty selector whose Cancel drops the connection.
 */
@RunWith(RobolectricTestRunner.class)
public class DataServicesConnectionFragmentTest
{
	private DataServicesPeer peer;

	@After
	public void closePeer()
	{
		if (peer != null)
			peer.close();
	}

	@Test
	public void formChecksAndFailures() throws Exception
	{
		final Raptor raptor = RaptorStart.start(Robolectric.buildService(RaptorService.class).create()).get();
		peer = new DataServicesPeer(Raptor.getProjectSession().getMapObjectDefinitionRegistry(), 60000);
		peer.addUser("analyst", "secret");
		peer.start();

		View form = openForm(raptor);
		set(form, R.id.ipAddressText, "127.0.1");
		set(form, R.id.portNumberText, String.valueOf(peer.getPort()));
		form.findViewById(R.id.connectButton).performClick();
		idle();
		assertEquals(raptor.getString(R.string.dataservices_dialog_badaddress_title), title());

		Spinner servers = (Spinner) form.findViewById(R.id.dataservices_preconfig_spinner);
		servers.setSelection(servers.getCount() - 1);
		idle();
		assertEquals(View.VISIBLE, form.findViewById(R.id.row_servername).getVisibility());
		set(form, R.id.ipAddressText, "127.0.0.1");
		form.findViewById(R.id.connectButton).performClick();
		idle();
		assertEquals(raptor.getString(R.string.dataservices_dialog_noname_title), title());

		set(form, R.id.serverNameText, "Lab");
		set(form, R.id.usernameText, "analyst");
		set(form, R.id.passwordText, "wrong");
		form.findViewById(R.id.connectButton).performClick();
		waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return raptor.getString(R.string.connection_error).equals(title());
			}
		});
		assertTrue(peer.getLogins().isEmpty());

		form = openForm(raptor);
		set(form, R.id.portNumberText, String.valueOf(peer.getPort()));
		set(form, R.id.usernameText, "analyst");
		set(form, R.id.passwordText, "secret");
		form.findViewById(R.id.connectButton).performClick();
		final Dialog[] selector = new Dialog[1];
		waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				selector[0] = ShadowDialog.getLatestDialog();
				return selector[0] instanceof DataServicesConnectionChannelConnectionDialog;
			}
		});
		assertEquals(0, ((TableLayout) selector[0].findViewById(R.id.dataservices_dialog_channel_bodytable)).getChildCount());
		assertEquals(1, Raptor.getServiceManager().getDataServicesConnectionManager().getConnections().size());
		((AlertDialog) selector[0]).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return Raptor.getServiceManager().getDataServicesConnectionManager().getConnections().isEmpty();
			}
		});

		// A saved server brings its own user and password; a port that is no number is reported
		form = openForm(raptor);
		servers = (Spinner) form.findViewById(R.id.dataservices_preconfig_spinner);
		// As a pick in the drop-down gives it: the row's view (the shadow's setSelection gives none)
		servers.getOnItemSelectedListener().onItemSelected(servers, servers.getAdapter().getView(1, null, servers), 1, 1);
		assertEquals("Lab", ((EditText) form.findViewById(R.id.serverNameText)).getText().toString());
		assertEquals("analyst", ((EditText) form.findViewById(R.id.usernameText)).getText().toString());
		assertEquals("wrong", ((EditText) form.findViewById(R.id.passwordText)).getText().toString());
		servers.getOnItemSelectedListener().onItemSelected(servers, servers.getAdapter().getView(0, null, servers), 0, 0);
		assertEquals("secret", ((EditText) form.findViewById(R.id.passwordText)).getText().toString());
		set(form, R.id.portNumberText, "");
		form.findViewById(R.id.connectButton).performClick();
		idle();
		assertEquals(raptor.getString(R.string.connection_error), title());
	}

	private static View openForm(Raptor raptor)
	{
		raptor.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.channels, 0);
		idle();
		raptor.getFragmentManager().findFragmentById(R.id.action_fragment).getView().findViewById(R.id.addButton).performClick();
		idle();
		return raptor.getFragmentManager().findFragmentById(R.id.action_fragment).getView();
	}

	private static void set(View form, int id, String text)
	{
		((EditText) form.findViewById(id)).setText(text);
	}

	private static String title()
	{
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog instanceof AlertDialog ? String.valueOf(shadowOf((AlertDialog) dialog).getTitle()) : null;
	}

	private static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception
	{
		ChannelsTest.waitFor(condition);
	}
}
