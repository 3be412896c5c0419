package gov.welvovel;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowDialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import gov.welvovel.service.RaptorService;

/**
 * The start: plays the host's part that Robolectric leaves out (it creates no bound service), then
 * launches Raptor and runs its main looper, and prints what the screen holds. Run it with
 * {@code mvn -B test -Dtest=RaptorStart -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RaptorStart
{
	/**
	 * Builds RaptorService, hands its binder to whoever binds with Raptor's intent, then builds
	 * Raptor through create, start, resume and visible and runs the main looper.
	 */
	public static ActivityController<Raptor> start(ServiceController<RaptorService> service)
	{
		Intent intent = new Intent(RaptorService.class.getName()).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		IBinder binder = service.get().onBind(intent);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName(RuntimeEnvironment.getApplication(), RaptorService.class), binder);
		ActivityController<Raptor> raptor = Robolectric.buildActivity(Raptor.class).create().start().resume().visible();
		shadowOf(Looper.getMainLooper()).idle();
		return raptor;
	}

	@Test
	public void start() throws Exception
	{
		ShadowLog.stream = System.out;
		ServiceController<RaptorService> service = Robolectric.buildService(RaptorService.class).create();
		Raptor raptor = start(service).get();

		ActionBar actionBar = raptor.getActionBar();
		System.out.println("== Raptor started");
		System.out.println("notification: " + shadowOf(service.get()).getLastForegroundNotification());
		System.out.println("broadcasts: " + shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
		System.out.println("session: " + Raptor.getProjectSession());
		System.out.println("action bar: " + raptor.getTitle() + ", custom view " + describe(actionBar.getCustomView()));
		Menu menu = new android.widget.PopupMenu(raptor, raptor.getWindow().getDecorView()).getMenu();
		raptor.onCreateOptionsMenu(menu);
		StringBuilder items = new StringBuilder();
		for (int i = 0; menu != null && i < menu.size(); i++)
			items.append(menu.getItem(i).getTitle()).append(i + 1 < menu.size() ? ", " : "");
		System.out.println("options menu: " + items);
		System.out.println("screen: " + describe(raptor.getWindow().getDecorView()));
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println("dialog: " + (dialog == null ? "none" : describe(dialog.getWindow().getDecorView())));

		View content = raptor.getWindow().getDecorView();
		if (content.getWidth() > 0 && content.getHeight() > 0)
		{
			Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
			content.draw(new android.graphics.Canvas(bitmap));
			File png = new File("target/raptor-start.png");
			java.io.FileOutputStream out = new java.io.FileOutputStream(png);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("screenshot: " + png.getAbsolutePath());
		}
	}

	/**
	 * The view tree as one line: each view's class and id name, and the text of text views.
	 */
	private static String describe(View view)
	{
		if (view == null) return "none";
		StringBuilder out = new StringBuilder(view.getClass().getSimpleName());
		if (view.getId() > 0)
		{
			try
			{
				out.append('@').append(view.getResources().getResourceEntryName(view.getId()));
			}
			catch (RuntimeException e)
			{
				out.append('@').append(view.getId());
			}
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(" \"").append(((TextView) view).getText()).append('"');
		if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)
		{
			out.append(" [");
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				out.append(i > 0 ? ", " : "").append(describe(((ViewGroup) view).getChildAt(i)));
			out.append(']');
		}
		return out.toString();
	}
}
