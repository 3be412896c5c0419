package gov.welvovel.core.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileDescriptor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowParcel;
import org.robolectric.shadows.ShadowProcess;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.os.ShellCallback;
import gov.welvovel.api.IServiceManager;
import gov.welvovel.api.ServiceInjector;

/**
 * The host's part that Robolectric's one process leaves out: a plugin app in a process of its own.
 * As a Parcel shadow it notes which side (Raptor or the plugin) first wrote each binder; a binder
 * read on the other side comes back as a {@link Foreign} binder, so calls on it go through transact
 * and Parcels as between two processes, and run as the side that owns it. With {@link Pid} each
 * side has its own pid. It also packages the plugin's own resources (src/test/plugin) with aapt and
 * installs that package.
 */
@Implements(Parcel.class)
public class PluginProcess extends ShadowParcel
{
	public static final String PACKAGE = "gov.welvovel.testplugin";
	private static final Map<IBinder, Boolean> owners = Collections.synchronizedMap(new IdentityHashMap<IBinder, Boolean>());
	private static final ThreadLocal<Boolean> plugin = new ThreadLocal<Boolean>();
	private static final ExecutorService binderThreads = Executors.newCachedThreadPool(new ThreadFactory()
	{
		@Override
		public Thread newThread(Runnable call)
		{
			Thread thread = new Thread(call, "binder");
			thread.setDaemon(true);
			return thread;
		}
	});

	/**
	 * Whether this thread runs the plugin's code (true) or Raptor's (false).
	 */
	public static void inPlugin(boolean inPlugin)
	{
		plugin.set(inPlugin);
	}

	private static boolean inPlugin()
	{
		return Boolean.TRUE.equals(plugin.get());
	}

	@Implementation
	protected static void nativeWriteStrongBinder(long nativePtr, IBinder binder)
	{
		if (binder instanceof Foreign) binder = ((Foreign) binder).binder;
		else if (binder != null && !owners.containsKey(binder)) owners.put(binder, inPlugin());
		ShadowParcel.nativeWriteStrongBinder(nativePtr, binder);
	}

	@Implementation
	protected static IBinder nativeReadStrongBinder(long nativePtr)
	{
		IBinder binder = ShadowParcel.nativeReadStrongBinder(nativePtr);
		Boolean owner = owners.get(binder);
		return owner == null || owner == inPlugin() ? binder : new Foreign(binder);
	}

	/**
	 * Raptor's binder as the plugin's process holds it.
	 */
	public static IBinder fromRaptor(IBinder binder)
	{
		owners.put(binder, false);
		return new Foreign(binder);
	}

	/**
	 * Gives each side its own service manager where the app keeps it in statics (ACreator's and the
	 * delegate Remotes'), which two processes hold twice and this one JVM once.
	 */
	public static void serviceManagers(final IServiceManager raptor, final IServiceManager plugin)
	{
		ServiceInjector.injectServiceManager((IServiceManager) Proxy.newProxyInstance(IServiceManager.class.getClassLoader(), new Class<?>[] { IServiceManager.class },
				new InvocationHandler()
				{
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
					{
						return method.invoke(inPlugin() ? plugin : raptor, args);
					}
				}));
	}

	/**
	 * Packages src/test/plugin with aapt, as the plugin app's build would, and installs it.
	 */
	static void install() throws Exception
	{
		File apk = File.createTempFile("testplugin", ".apk", new File("target"));
		apk.deleteOnExit();
		Process aapt = new ProcessBuilder("/usr/lib/android-sdk/build-tools/debian/aapt", "package", "-f", "-M", "src/test/plugin/AndroidManifest.xml",
				"-S", "src/test/plugin/res", "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).inheritIO().start();
		assertEquals("aapt", 0, aapt.waitFor());
		PackageInfo info = new PackageInfo();
		info.packageName = PACKAGE;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = PACKAGE;
		info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/**
	 * Each side's own pid. Robolectric's is 0, which no Android process has and which the app's
	 * Parcels read as null (ParcelHelper.PID_FOR_NULL).
	 */
	@Implements(android.os.Process.class)
	public static class Pid extends ShadowProcess
	{
		@Implementation
		protected static int myPid()
		{
			return inPlugin() ? 2 : 1;
		}
	}

	/**
	 * A binder of the other process: no local interface, so callers get a Proxy that marshals.
	 */
	static final class Foreign implements IBinder
	{
		final IBinder binder;

		Foreign(IBinder binder)
		{
			this.binder = binder;
		}

		/**
		 * Runs the call on a binder thread of the owning side, as Binder does; a caller on the main
		 * thread keeps its looper running meanwhile, for the calls the owner hands to it.
		 */
		@Override
		public boolean transact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException
		{
			final boolean owner = owners.get(binder);
			Future<Boolean> call = binderThreads.submit(new Callable<Boolean>()
			{
				@Override
				public Boolean call() throws RemoteException
				{
					inPlugin(owner);
					return binder.transact(code, data, reply, flags);
				}
			});
			while (true)
			{
				try
				{
					return call.get(1, TimeUnit.MILLISECONDS);
				}
				catch (TimeoutException e)
				{
					if (Looper.myLooper() == Looper.getMainLooper()) shadowOf(Looper.getMainLooper()).idle();
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
			}
		}

		@Override
		public IInterface queryLocalInterface(String descriptor)
		{
			return null;
		}

		@Override
		public String getInterfaceDescriptor() throws RemoteException
		{
			return binder.getInterfaceDescriptor();
		}

		@Override
		public boolean pingBinder()
		{
			return binder.pingBinder();
		}

		@Override
		public boolean isBinderAlive()
		{
			return binder.isBinderAlive();
		}

		@Override
		public void linkToDeath(DeathRecipient recipient, int flags) throws RemoteException
		{
			binder.linkToDeath(recipient, flags);
		}

		@Override
		public boolean unlinkToDeath(DeathRecipient recipient, int flags)
		{
			return binder.unlinkToDeath(recipient, flags);
		}

		@Override
		public void dump(FileDescriptor fd, String[] args) throws RemoteException
		{
			binder.dump(fd, args);
		}

		@Override
		public void dumpAsync(FileDescriptor fd, String[] args) throws RemoteException
		{
			binder.dumpAsync(fd, args);
		}

		@Override
		public void shellCommand(FileDescriptor in, FileDescriptor out, FileDescriptor err, String[] args, ShellCallback callback, ResultReceiver resultReceiver)
				throws RemoteException
		{
			binder.shellCommand(in, out, err, args, callback, resultReceiver);
		}
	}
}
