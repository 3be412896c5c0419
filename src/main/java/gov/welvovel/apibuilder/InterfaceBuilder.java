/*
 * Generates support source files for a remote API from a tree of .aidl files. The entry point
 * reads the flags and two package names, then writes three fixed helper classes into the API
 * package folder under the generation directory: an exception parcel, a remote-stub interface and
 * a serializable parcel. It then parses every .aidl file below the remote package folder, sorts
 * the parsed interfaces into polymorphic groups and resolves their parent interfaces against the
 * complete table. The interfaces that resolve and generate drive two more generated classes, a
 * helper and a weak-reference instance cache, before each group writes its group interface. Every
 * writer builds source text line by line and only prints the stack trace on an I/O failure, so one
 * failed file does not stop the run.
 */
package gov.welvovel.apibuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;

/**
 * Has only static members; all working state lives in locals of main and is passed explicitly to
 * each helper.
 */
public class InterfaceBuilder
{
	/**
	 * The default src directory
	 */
	public static final String DEFAULT_SRC_DIR = "src";

	/**
	 * The default aidl destination folder for custom aidl files
	 */
	public static final String DEFAULT_GEN_DIR = "gen2";

	/**
	 * generates the interface aidl files for a set of custom AIDL files. The
	 * difference between this interface and the custom AIDL file is that the
	 * interface has only methods, no constructors or fields. Their purpose is
	 * to allow calling methods on a remote object, without having to
	 * reimplement all of the methods.
	 * 
	 * @param args
	 */
	public static void main(String[] args)
	{
		// Both defaults are relative names that are resolved against the working directory once
		// the flags have been read.
		String aidlGenerationDir = DEFAULT_GEN_DIR;
		String sourceDir = DEFAULT_SRC_DIR;
		String servicemanager = null;
		String workingDir = null;

		// Accepts zero to three flag/value pairs followed by exactly two positional package names,
		// so the count must be even and from 2 to 8; for example, 5 arguments or 10 arguments both
		// print usage and generate nothing.
		if ((args.length % 2) != 0 || args.length < 2 || args.length > 8)
		{
			System.err.println("failed to provide correct arguments. expects 2, 4, 6 or 8 arguments:");
			usage();
		}
		else
		{
			int i;
			// Stopping two short of the end leaves the last two arguments as the packages; for
			// "-gen out -workingdir w com.a.remote com.a.api" (6 args) the loop visits 0 and 2 and
			// leaves i at 4.
			for (i = 0; i < args.length - 2; i += 2)
			{
				String arg = args[i];

				// Flag names match case-insensitively, and a name that is none of the three is
				// passed over together with the value after it.
				if (arg.equalsIgnoreCase("-gen")) aidlGenerationDir = args[i + 1];
				else if (arg.equalsIgnoreCase("-servicemanager")) servicemanager = args[i + 1];
				else if (arg.equalsIgnoreCase("-workingdir")) workingDir = args[i + 1];
			}

			// Without -workingdir the parent is null, so File(null, child) is just the child and
			// getAbsolutePath resolves it against the JVM's current directory.
			aidlGenerationDir = new File(workingDir, aidlGenerationDir).getAbsolutePath();
			// The source directory has no flag of its own, so it is always "src" under the working
			// directory.
			sourceDir = new File(workingDir, sourceDir).getAbsolutePath();

			// i is left at the first positional by the loop, so these two reads take the final two
			// arguments in order: remote package, then API package.
			String remotePackage = args[i++];
			String apiPackage = args[i++];
			// Returns the package-shaped folder, e.g. gen2/com/a/api for apiPackage "com.a.api",
			// which receives every fixed helper file.
			File genFolder = initializeGenDir(aidlGenerationDir, apiPackage);
			// Mirrors the remote package as a folder under src, e.g. "com.a.remote" becomes
			// src/com/a/remote, and this is where the .aidl scan starts.
			File remoteFolder = new File(sourceDir, remotePackage.replace('.', File.separatorChar));

			// write ExceptionParcelable Java class to API package
			writeExceptionParcelable(genFolder, apiPackage);

			// write IRemoteAPI Java interface to API package
			writeIRemoteAPI(genFolder, apiPackage);

			// write SerializableParcelable Java class to API package
			writeSerializableParcelable(genFolder, apiPackage);

			// Keyed by each interface's AIDL name and filled by the recursive scan before any
			// interface is processed.
			Hashtable<String, AIDLInterface> interfaces = new Hashtable<String, AIDLInterface>();
			parseInterfaces(remoteFolder, remotePackage, apiPackage, interfaces);

			Hashtable<String, PolymorphicGroup> groups = new Hashtable<String, PolymorphicGroup>();

			// we need to parse all of the interfaces at this stage in order to
			// properly
			// identify group membership for all of the interfaces.
			HashSet<String> badInterfaces = new HashSet<String>();
			// Group setup and parent resolution share one pass, which is only valid because
			// parseInterfaces has already filled the whole table.
			for (AIDLInterface inter : interfaces.values())
			{
				// Group membership is registered before parent lookup, so an interface that later
				// fails parent lookup is still a member of its groups.
				setupGroups(inter, groups);

				try
				{
					inter.findAllParentInterfaces(interfaces);
				}
				catch (ParentInterfaceNotFoundException e)
				{
					// Recorded by name so the generation pass below can skip this interface.
					badInterfaces.add(inter.getAidlName());
					e.printStackTrace();
				}
			}

			// now that we know group membership, we can write the java
			// interfaces and the Remote implementations for each Java interface
			// the interface only has the method signatures, while the Remote
			// implementations have the clone'ing and serialization code.
			// an AIDL file is written for the Remote implementation
			ArrayList<AIDLInterface> goodInterfaces = new ArrayList<AIDLInterface>();
			// Always a subset of goodInterfaces: it collects the interfaces whose
			// generateJavaInterface returned true.
			ArrayList<AIDLInterface> needsServiceManager = new ArrayList<AIDLInterface>();
			for (AIDLInterface inter : interfaces.values())
			{
				try
				{
					// ignore bad interfaces
					if (!badInterfaces.contains(inter.getAidlName()))
					{
						// write Java interface for interface
						// write Remote class, and AIDL file
						if (inter.generateJavaInterface(aidlGenerationDir, servicemanager, interfaces)) needsServiceManager.add(inter);

						// Reached only when generation returns without throwing; an interface that
						// throws IOException or ServiceManagerNotDefinedException lands in neither
						// list, so the helper and cache never reference it.
						goodInterfaces.add(inter);
					}
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				catch (ServiceManagerNotDefinedException e)
				{
					e.printStackTrace();
				}
			}

			// Must run after the loop, because both generated classes import and call every entry
			// in goodInterfaces.
			writeAPIInterfacesHelper(goodInterfaces, needsServiceManager, servicemanager, genFolder, apiPackage);
			writeRemoteInstanceCache(goodInterfaces, genFolder, apiPackage);

			// One table is shared across every group's generateGroupInterface call, so entries
			// added while writing one group are visible to the groups written after it; Hashtable
			// key order is unspecified.
			Hashtable<String, Integer> memberIDs = new Hashtable<String, Integer>();
			for (Enumeration<String> keys = groups.keys(); keys.hasMoreElements();)
			{
				PolymorphicGroup group = groups.get(keys.nextElement());
				group.generateGroupInterface(aidlGenerationDir, apiPackage, remotePackage, memberIDs, interfaces);
			}
		}
	}

	/**
	 * adds a parsed interface to groups specified by it
	 * 
	 * @param inter
	 * @param groups
	 */
	private static void setupGroups(AIDLInterface inter, Hashtable<String, PolymorphicGroup> groups)
	{
		// Each group is created the first time any interface names it, and an interface that names
		// two groups is added as a member of both.
		String[] interGroupNames = inter.getGroups();

		for (String groupName : interGroupNames)
		{
			PolymorphicGroup group = groups.get(groupName);
			if (group == null)
			{
				group = new PolymorphicGroup(groupName);
				groups.put(groupName, group);
			}

			group.addMember(inter);
		}

		// The groupbase annotation picks which group treats this interface as its base; an
		// interface without it only becomes a member.
		if (inter.containsAnnotation("groupbase"))
		{
			String groupName = inter.getAnnotationValue("groupbase");
			PolymorphicGroup group = null;

			// Without a value the base group can be inferred only when exactly one group was
			// named; for example, groups {"shapes"} makes this interface the base of "shapes",
			// while zero or two groups print an error.
			if (groupName == null)
			{
				if (interGroupNames.length > 1)
					System.err.println("no specific group specified to for groupbase annotation, but multiple groups were specified. To specify an interface as the base of multiple groups, they must be specified individually");
				else if (interGroupNames.length == 0)
					System.err.println("no specific group specified for groupbase annotation, but this interface was not specified as a member of a particular group.");
				else group = groups.get(interGroupNames[0]);
			}
			else
			{
				// An explicit name may point to a group this interface did not join, and that
				// group is created here if it does not exist yet.
				group = groups.get(groupName);

				if (group == null)
				{
					group = new PolymorphicGroup(groupName);
					groups.put(groupName, group);
				}
			}

			// group stays null in both error branches, so no base is set for them.
			if (group != null) group.setBaseInterface(inter);
		}
	}

	/**
	 * writes the usage for the interface builder to the system error stream
	 */
	private static void usage()
	{
		// Printed only for a bad argument count; main then returns without writing any file.
		System.err.println("Usage: java -jar ApiBuilder.jar [-workingdir <workingDir>] [-servicemanager <svcMan>] [-gen <genDir>] <remotePackage> <apiPackage>");
		System.err.println("where:");
		System.err.println("   workingDir    = the working directory, if different from the current JVM working directory");
		System.err.println("   svcMan        = the fully qualified name of the class or interface that the service manager must implement");
		System.err.println("   genDir        = Directory into which to generate aidl files, default is ./" + DEFAULT_GEN_DIR);
		System.err.println("   remotePackage = Package to scan for custom aidl files");
		System.err.println("   apiPackage    = Package into which to generate java interface files");
	}

	/**
	 * writes a class to genDir for the apiPackage which has references to all
	 * of the API interfaces that have been defined in goodInterfaces.
	 * 
	 * @param goodInterfaces
	 * @param needsServiceManager
	 * @param aidlServiceManager
	 * @param genDir
	 * @param apiPackage
	 */
	private static void writeAPIInterfacesHelper(ArrayList<AIDLInterface> goodInterfaces, ArrayList<AIDLInterface> needsServiceManager, String aidlServiceManager, File genDir, String apiPackage)
	{
		// Always named APIInterfacesHelper.java and placed in the API package folder next to the
		// other fixed helpers.
		final File helper = new File(genDir, "APIInterfacesHelper.java");
		try
		{
			PrettyInterfaceWriter out = new PrettyInterfaceWriter(helper);

			// package name
			out.tabbedWrite("package ").append(apiPackage).append(";\n\n");

			// interface imports
			for (AIDLInterface inter : goodInterfaces)
			{
				// One import per good interface, built from its API package and API name, since
				// the generated methods below call each one's nested Remote class.
				out.tabbedWrite("import ").append(inter.getApiPackageName()).append('.').append(inter.getApiName()).append(";\n");
			}
			if (aidlServiceManager != null)
			{
				out.tabbedWrite("import ").append(aidlServiceManager).append(";\n");
				// After its import the service manager is used by simple name as a parameter type;
				// "com.x.SvcMgr" becomes "SvcMgr", and a name without a dot is kept whole because
				// lastIndexOf gives -1 and the substring starts at 0.
				aidlServiceManager = aidlServiceManager.substring(aidlServiceManager.lastIndexOf(".") + 1);
			}
			out.append('\n');

			// write the class
			out.writeln("public final class APIInterfacesHelper");
			// Each in() follows an opening brace and each out() precedes the matching closing
			// brace, so the calls must stay paired when generated blocks are added or removed.
			out.writeln("{").in();

			// All three generated thread-control methods lock gcLock, so starting, stopping and
			// checking see one consistent REMOTE_GC reference, and starting while a thread is
			// already set does nothing.
			out.writeln("private static RemoteInstanceCache.InstanceCacheGC REMOTE_GC;");
			out.writeln("private static final Object gcLock = new Object();");
			out.writeln("");

			out.writeln("/**");
			out.writeln(" * starts a thread which runs at set intervals and clears the dead object references in");
			out.writeln(" * all of the {@link RemoteInstanceCache RemoteInstanceCaches}. If this thread is running");
			out.writeln(" * then the dead objects won't be cleared during {@link RemoteInstanceCache#getRemote(Object)}.");
			out.writeln(" */");
			out.writeln("public static final void startInstanceCacheGC()");
			out.writeln("{").in();
			out.writeln("synchronized (gcLock)").writeln("{").in();
			out.writeln("if (REMOTE_GC == null)").writeln("{").in();
			out.writeln("REMOTE_GC = new RemoteInstanceCache.InstanceCacheGC();");
			out.writeln("REMOTE_GC.start();");
			out.out().writeln("}");
			out.out().writeln("}");
			out.out().writeln("}");
			out.writeln("");

			out.writeln("/**");
			out.writeln(" * stops the instance cache GC thread");
			out.writeln(" */");
			out.writeln("public static final void stopInstanceCacheGC()");
			out.writeln("{").in();
			out.writeln("synchronized (gcLock)").writeln("{").in();
			out.writeln("if (REMOTE_GC != null)").writeln("{").in();
			// The field is cleared after terminate so a later start creates a fresh thread instead
			// of reusing the stopped one.
			out.writeln("REMOTE_GC.terminate();");
			out.writeln("REMOTE_GC = null;");
			out.out().writeln("}");
			out.out().writeln("}");
			out.out().writeln("}");
			out.writeln("");

			out.writeln("/**");
			out.writeln(" * checks to see if the instance cache GC thread is running");
			out.writeln(" * @return true if the thread is running, or false otherwise");
			out.writeln(" */");
			out.writeln("public static final boolean isInstanceCacheGCRunning()");
			out.writeln("{").in();
			out.writeln("synchronized (gcLock)").writeln("{").in();
			// isAlive is checked as well, so a thread that has already left its loop reports false
			// even while the field still holds it.
			out.writeln("return (REMOTE_GC != null) && REMOTE_GC.isAlive();");
			out.out().writeln("}");
			out.out().writeln("}");
			out.writeln("");

			// Generated with one call per good interface, so its body is empty when no interface
			// generated successfully.
			out.writeln("public static final void clearAllLiveImpls()");
			out.writeln("{").in();
			for (AIDLInterface inter : goodInterfaces)
			{
				out.tabbedWrite(inter.getApiName()).append(".Remote.clearLiveImpls();\n");
			}
			out.out().writeln("}");

			// The inject and clear methods exist only when -servicemanager was given, and they
			// touch only the interfaces that reported needing a service manager.
			if (aidlServiceManager != null)
			{
				// write the method for updating the servicemanager
				out.write('\n');
				out.tabbedWrite("public static final void injectServiceManager(").append(aidlServiceManager).append(" serviceManager)\n");
				out.writeln("{").in();
				for (AIDLInterface inter : needsServiceManager)
				{
					out.tabbedWrite(inter.getApiName()).endLn(".Remote.setServiceManager(serviceManager);");
				}
				out.out().writeln("}\n");

				// write the method for clearing the servicemanager
				out.writeln("public static final void clearServiceManager()");
				out.writeln("{").in();
				for (AIDLInterface inter : needsServiceManager)
				{
					out.tabbedWrite(inter.getApiName()).endLn(".Remote.clearServiceManager();");
				}
				out.out().writeln("}");
			}
			out.out().writeln("}");

			out.flush();
			out.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * writes the RemoteInstanceCache to genDir
	 * 
	 * @param goodInterfaces
	 * @param genDir
	 * @param apiPackage
	 */
	private static void writeRemoteInstanceCache(ArrayList<AIDLInterface> goodInterfaces, File genDir, String apiPackage)
	{
		// Generates a generic cache that maps API objects to their Remote stubs; each good
		// interface's Remote is cleaned by the generated GC thread below.
		final File reference = new File(genDir, "RemoteInstanceCache.java");
		try
		{
			PrettyInterfaceWriter out = new PrettyInterfaceWriter(reference);

			// package name
			out.tabbedWrite("package ").append(apiPackage).append(";\n\n");

			// interface imports
			for (AIDLInterface inter : goodInterfaces)
			{
				out.tabbedWrite("import ").append(inter.getApiPackageName()).append('.').append(inter.getApiName()).append(";\n");
			}
			out.writeln("");
			out.writeln("import java.lang.ref.Reference;");
			out.writeln("import java.lang.ref.ReferenceQueue;");
			out.writeln("import java.lang.ref.WeakReference;");
			out.writeln("import java.util.Hashtable;\n");
			out.writeln("import android.util.Log;\n");

			// Remote is bounded by IRemoteAPI, the interface written by writeIRemoteAPI, so that
			// file must exist in the same package.
			out.writeln("public class RemoteInstanceCache<API, Remote extends IRemoteAPI<? extends API>>");
			out.writeln("{").in();
			// Local stubs: the key holds the API object weakly and by identity, while the Remote
			// value is held strongly until the key's referent is collected.
			out.writeln("private final Hashtable<WeakIdentityReference<API>, Remote> localImpls = new Hashtable<WeakIdentityReference<API>, Remote>();");
			// Remote stubs: the key is compared with the API object's own equals, and the value is
			// a weak reference so the stub can be collected.
			out.writeln("private final Hashtable<API, WeakReference<Remote>> remoteImpls = new Hashtable<API, WeakReference<Remote>>();");
			// Reverse table from each weak Remote reference back to its API key, so that a
			// reference taken off the dead-remote queue can remove the matching remoteImpls entry.
			out.writeln("private final Hashtable<WeakReference<Remote>, API> localImplLookup = new Hashtable<WeakReference<Remote>, API>();");
			out.writeln("private final ReferenceQueue<API> deadLocalQueue = new ReferenceQueue<API>();");
			out.writeln("private final ReferenceQueue<Remote> deadRemoteQueue = new ReferenceQueue<Remote>();");
			out.writeln("");

			// Drains both reference queues; a dead local key is removed directly, and a dead
			// remote reference is first mapped back to its API key and then removed from
			// remoteImpls.
			out.writeln("public void cleanImpls()");
			out.writeln("{").in();
			out.writeln("Reference<? extends API> localImplRef;");
			out.writeln("while((localImplRef = deadLocalQueue.poll()) != null)");
			out.writeln("{").in();
			out.writeln("localImpls.remove(localImplRef);");
			out.out().writeln("}");
			out.writeln("");
			out.writeln("Reference<? extends Remote> remoteImplRef;");
			out.writeln("while((remoteImplRef = deadRemoteQueue.poll()) != null)");
			out.writeln("{").in();
			// remove returns null when the entry was already dropped, for example by getRemote's
			// stale-entry path, so the second removal is skipped.
			out.writeln("API temp = localImplLookup.remove(remoteImplRef);");
			out.writeln("if (temp != null)").writeln("{").in();
			out.writeln("remoteImpls.remove(temp);");
			out.out().writeln("}");
			out.out().writeln("}");
			out.out().writeln("}");
			out.writeln("");

			out.writeln("public final void clear()");
			out.writeln("{").in();
			out.writeln("cleanImpls();");
			out.writeln("localImpls.clear();");
			out.writeln("remoteImpls.clear();");
			out.writeln("localImplLookup.clear();");
			out.out().writeln("}\n");

			out.writeln("public final void addLocal(API instance, Remote remote)");
			out.writeln("{").in();
			// The key is registered with deadLocalQueue so that cleanImpls can find it once the
			// API object is collected.
			out.writeln("localImpls.put(new WeakIdentityReference<API>(instance, deadLocalQueue), remote);");
			out.out().writeln("}\n");

			// Moves an instance from the local table to the remote table; all three tables must be
			// updated together to keep the reverse lookup consistent.
			out.writeln("public final void transitionToRemote(API instance, Remote remote)");
			out.writeln("{").in();
			out.writeln("WeakReference<Remote> wr = new WeakReference<Remote>(remote, deadRemoteQueue);");
			out.writeln("remoteImpls.put(instance, wr);");
			out.writeln("localImplLookup.put(wr, instance);");
			// A fresh key finds the stored one because hash is the identity hash and equals
			// compares referents with ==.
			out.writeln("localImpls.remove(new WeakIdentityReference<API>(instance));");
			out.out().writeln("}\n");

			out.writeln("public final Remote getRemote(API instance)");
			out.writeln("{").in();
			// Inline cleanup runs only when no GC thread is running, so callers pay the draining
			// cost only in that case.
			out.writeln("if (!APIInterfacesHelper.isInstanceCacheGCRunning())");
			out.writeln("{").in();
			out.writeln("cleanImpls();\n");
			out.out().writeln("}");

			// Local entries are checked first, so an instance registered as local wins over a
			// remote entry for the same object.
			out.writeln("Remote remote = localImpls.get(new WeakIdentityReference<API>(instance));");
			out.writeln("if (remote != null) {").in();
			out.writeln("return remote;");
			out.out().writeln("}\n");

			out.writeln("WeakReference<Remote> remoteRef = remoteImpls.get(instance);");
			out.writeln("if (remoteRef != null) {").in();
			// A cleared weak reference is a stale entry: both tables drop it and the method falls
			// through to return null.
			out.writeln("if (remoteRef.get() == null) {").in();
			out.writeln("remoteImpls.remove(instance);");
			out.writeln("localImplLookup.remove(remoteRef);");
			out.out().writeln("}");
			out.writeln("else return remoteRef.get();");
			out.out().writeln("}\n");

			out.writeln("return null;");
			out.out().writeln("}\n");

			// convenience class for wrapping an object with weak reference such
			// that hash and equality are based around identity and not some
			// equality overridden within the object
			out.writeln("private static final class WeakIdentityReference<T> extends WeakReference<T>");
			out.writeln("{\n").in();

			// The identity hash is captured at construction and kept, so the key's hash does not
			// change after its referent is collected and the Hashtable can still locate it for
			// removal.
			out.writeln("private final int hash;\n");

			out.writeln("public WeakIdentityReference(T r)");
			out.writeln("{").in();
			out.writeln("super(r);");
			out.writeln("hash = System.identityHashCode(r);");
			out.out().writeln("}\n");

			out.writeln("public WeakIdentityReference(T r, ReferenceQueue<? super T> q)");
			out.writeln("{").in();
			out.writeln("super(r, q);");
			out.writeln("hash = System.identityHashCode(r);");
			out.out().writeln("}\n");

			out.writeln("@Override");
			out.writeln("public int hashCode()");
			out.writeln("{").in();
			out.writeln("return hash;");
			out.out().writeln("}\n");

			out.writeln("@SuppressWarnings(\"unchecked\")");
			out.writeln("@Override");
			out.writeln("public boolean equals(Object o)");
			out.writeln("{").in();
			// After the referent is cleared, get() returns null and the second branch is false, so
			// only the same reference object (the one polled from the queue) still matches.
			out.writeln("if (o == this)");
			out.writeln("{").in().writeln("return true;").out().writeln("}");
			out.writeln("else if (o instanceof WeakIdentityReference)");
			out.writeln("{").in();

			out.writeln("T ref = get();");
			out.writeln("return (ref != null) && (ref == ((WeakIdentityReference<T>) o).get());");
			out.out().writeln("}\n");
			out.writeln("return false;");
			out.out().writeln("}");

			out.out().writeln("}");

			// garbage collection for the remote reference cache
			out.writeln("public static final class InstanceCacheGC extends Thread");
			out.writeln("{").in();

			// 30 * 1000 ms, so the loop cleans every Remote cache about once every 30 seconds.
			out.writeln("private static final long SLEEP_TIME = 30 * 1000;");
			out.writeln("private boolean running = true;");
			out.writeln("");

			out.writeln("@Override");
			out.writeln("public void run()").writeln("{").in();
			out.writeln("while(running)").writeln("{").in();
			out.writeln("Log.w(\"RemoteInstanceCache.InstanceCacheGC\", \"=========== running GC ===========\");");
			// One cleanInstanceCache call per good interface, in the same order as goodInterfaces.
			for (AIDLInterface inter : goodInterfaces)
			{
				out.tabbedWrite(inter.getApiName()).append(".Remote.cleanInstanceCache();\n");
			}

			out.writeln("try").writeln("{").in();
			out.writeln("sleep(SLEEP_TIME);");
			// An interrupt during sleep ends run immediately, which is how terminate stops the
			// thread without waiting for the full sleep.
			out.out().writeln("} catch (InterruptedException e)").writeln("{").in();
			out.writeln("return;");
			out.out().writeln("}");
			out.out().writeln("}");
			out.out().writeln("}");
			out.writeln("");

			// Clears the loop flag and also interrupts, so a thread that is between sleeps stops
			// at the next loop check.
			out.writeln("public void terminate()").writeln("{").in();
			out.writeln("running = false;");
			out.writeln("interrupt();");
			out.out().writeln("}");

			out.out().writeln("}");

			out.out().writeln("}");

			out.flush();
			out.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * writes the iremoteapi definition to the apiPackage in genDir
	 * 
	 * @param genDir
	 * @param apiPackage
	 */
	private static void writeIRemoteAPI(File genDir, String apiPackage)
	{
		// Writes the interface that every generated Remote stub and the cache's type bound rely
		// on.
		final File interfaceFile = new File(genDir, "IRemoteAPI.java");
		try
		{
			PrettyInterfaceWriter out = new PrettyInterfaceWriter(interfaceFile);
			out.tabbedWrite("package ").append(apiPackage).append(";\n");
			out.writeln("");
			out.writeln("import android.os.RemoteException;");
			out.writeln("import android.os.IBinder.DeathRecipient;");
			out.writeln("");
			// T is the API type; getLocalInterface returns it when the backing object lives in
			// this process.
			out.writeln("public interface IRemoteAPI<T> {").in();
			out.writeln("");

			out.writeln("/**");
			out.writeln(" * determines whether or not the object backing this remote stub is local to the current process");
			out.writeln(" * @return true if this object originated in this process, or false otherwise");
			out.writeln(" */");
			out.writeln("public boolean isLocal();\n");

			out.writeln("/**");
			out.writeln(" * attempts to get the local object that backs this remote stub");
			out.writeln(" * @return a reference to the object if it exists in this process, or this if it doesn't");
			out.writeln(" */");
			out.writeln("public T getLocalInterface();\n");

			out.writeln("/**");
			out.writeln(" * gets the process ID of the process that this object originated from");
			out.writeln(" */");
			out.writeln("public int getHostPID();\n");

			out.writeln("/**");
			out.writeln(" * gets the identity hash of the object that backs this remote stub. It can be used to determine if two IRemoteAPI objects point to the same thing.");
			out.writeln(" */");
			out.writeln("public int getIdentityHash();\n");

			out.writeln("public void linkToDeath(DeathRecipient recipient, int flags) throws RemoteException;\n");

			out.writeln("public void unlinkToDeath(DeathRecipient recipient, int flags);");

			out.out().writeln("}");
			out.flush();
			out.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * writes the SerializableParcelable to genDir. This class allows for
	 * turning a set of Serializable objects into a Parcelable and back into the
	 * Serializable that were turned into the object.
	 * 
	 * @param genDir
	 * @param apiPackage
	 */
	private static void writeSerializableParcelable(File genDir, String apiPackage)
	{
		final File javaDefinition = new File(genDir, "SerializableParcelable.java");
		final File aidlDefinition = new File(genDir, "SerializableParcelable.aidl");
		try
		{
			// The .aidl file only declares the parcelable, so that .aidl files in the API package
			// can name SerializableParcelable; the Java class is written afterwards.
			PrettyInterfaceWriter out = new PrettyInterfaceWriter(aidlDefinition);

			// aidl definition
			out.tabbedWrite("package ").append(apiPackage).append(";\n");
			out.writeln("");
			out.writeln("parcelable SerializableParcelable;");
			out.flush();
			out.close();

			// java definition
			out = new PrettyInterfaceWriter(javaDefinition);

			// package
			out.tabbedWrite("package ").append(apiPackage).append(";\n");
			out.writeln("");

			// imports
			out.writeln("import java.io.Serializable;");
			out.writeln("import java.util.ArrayList;");
			out.writeln("import java.util.List;");
			out.writeln("");
			out.writeln("import android.os.Parcel;");
			out.writeln("import android.os.Parcelable;");
			out.writeln("");

			// class declaration
			out.writeln("public class SerializableParcelable implements Parcelable");
			out.writeln("{").in();
			out.writeln("");

			// fields
			out.writeln("private final List<? extends Serializable> serializables;");
			out.writeln("private final Serializable serializable;\n");

			// creator
			out.writeln("public static final Parcelable.Creator<SerializableParcelable> CREATOR = new Parcelable.Creator<SerializableParcelable>()");
			out.writeln("{").in();
			out.writeln("");

			out.writeln("@Override");
			out.writeln("public SerializableParcelable createFromParcel(Parcel source)");
			out.writeln("{").in().writeln("return new SerializableParcelable(source);").out().writeln("}");
			out.writeln("");

			out.writeln("@Override");
			out.writeln("public SerializableParcelable[] newArray(int size)");
			out.writeln("{").in().writeln("return new SerializableParcelable[size];").out().writeln("}");
			out.out().writeln("};");
			out.writeln("");

			// public constructors
			out.writeln("public SerializableParcelable(Serializable serializable)");
			out.writeln("{").in();
			out.writeln("this.serializable = serializable;");
			out.writeln("this.serializables = null;");
			out.out().writeln("}");
			out.writeln("");

			out.writeln("public SerializableParcelable(List<? extends Serializable> serializables)");
			out.writeln("{").in();
			out.writeln("this.serializable = null;");
			out.writeln("this.serializables = serializables;");
			out.out().writeln("}");
			out.writeln("");
			
			// private constructor
			out.writeln("private SerializableParcelable(Parcel source)");
			out.writeln("{").in();
			// The leading int selects the form: -1 means one Serializable follows, while a value
			// of 0 or more means a list follows, e.g. a 3-element list is written as 3 followed by
			// the list.
			out.writeln("final int size = source.readInt();\n");
			out.writeln("if (size >= 0)").writeln("{").in();
			out.writeln("this.serializable = null;");
			out.writeln("this.serializables = new ArrayList<Serializable>(size);");
			out.writeln("source.readList(serializables, null);");
			out.out().writeln("}");
			out.writeln("else").writeln("{").in();
			out.writeln("this.serializable = source.readSerializable();");
			out.writeln("this.serializables = null;");
			out.out().writeln("}");
			out.out().writeln("}");
			out.writeln("");

			out.writeln("public Serializable getSerializable()");
			out.writeln("{").in().writeln("return serializable;").out().writeln("}");
			out.writeln("");

			out.writeln("public List<? extends Serializable> getSerializables()").writeln("{").in();
			out.writeln("return serializables;");
			out.out().writeln("}");
			out.writeln("");

			out.writeln("@Override");
			out.writeln("public int describeContents()");
			out.writeln("{").in().writeln("return 0;").out().writeln("}");
			out.writeln("");

			out.writeln("@Override");
			out.writeln("public void writeToParcel(Parcel dest, int flags)").writeln("{").in();
			// Must mirror the parcel constructor: for a null list it writes -1 and then the single
			// serializable, otherwise the list size and then the list.
			out.writeln("dest.writeInt((serializables == null) ? -1 : serializables.size());");
			out.writeln("");

			out.writeln("if (serializables != null)").writeln("{").in();
			out.writeln("dest.writeList(serializables);");
			out.out().writeln("}");
			out.writeln("else dest.writeSerializable(serializable);");
			out.out().writeln("}");

			out.out().writeln("}");

			out.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * writes a Parcelable implementation for generic exceptions to the apiPackage. 
	 * @param genDir
	 * @param apiPackage
	 */
	private static void writeExceptionParcelable(File genDir, String apiPackage)
	{
		// exception definer
		final File javaDefinition = new File(genDir, "ExceptionParcelable.java");
		final File aidlDefinition = new File(genDir, "ExceptionParcelable.aidl");
		try
		{
			// As with the serializable parcel, the .aidl declaration is written first and the Java
			// implementation follows in its own file.
			PrettyInterfaceWriter out = new PrettyInterfaceWriter(aidlDefinition);
			out.tabbedWrite("package ").append(apiPackage).append(";\n");
			out.writeln("");
			out.writeln("parcelable ExceptionParcelable;");
			out.flush();
			out.close();

			out = new PrettyInterfaceWriter(javaDefinition);
			out.tabbedWrite("package ").append(apiPackage).append(";\n");
			out.writeln("");
			out.writeln("import android.os.Parcel;");
			out.writeln("import android.os.Parcelable;\n");
			out.writeln("import java.lang.reflect.InvocationTargetException;");
			out.writeln("import java.lang.reflect.Constructor;");
			out.writeln("");

			out.writeln("public class ExceptionParcelable implements Parcelable {").in();

			// fields
			out.writeln("private String exceptionClass;");
			out.writeln("private String message;");
			out.writeln("private ExceptionParcelable cause;");
			out.writeln("private StackTraceElement[] stackTrace;");
			out.writeln("");

			out.writeln("public static final Parcelable.Creator<ExceptionParcelable> CREATOR = new Parcelable.Creator<ExceptionParcelable>() {").in();
			out.writeln("");

			out.writeln("@Override");
			out.writeln("public ExceptionParcelable createFromParcel(Parcel source) {").in();
			out.writeln("return new ExceptionParcelable(source);");
			out.out().writeln("}\n");

			out.writeln("@Override");
			out.writeln("public ExceptionParcelable[] newArray(int size) {").in();
			out.writeln("return new ExceptionParcelable[size];");
			out.out().writeln("}");
			out.out().writeln("};");

			// constructors
			out.writeln("public ExceptionParcelable() {").in();
			out.writeln("exceptionClass = null;");
			out.writeln("message = null;");
			out.writeln("cause = null;");
			out.writeln("stackTrace = null;");

			out.out().writeln("}");
			out.writeln("public ExceptionParcelable(Throwable exception) {").in();
			out.writeln("readFromException(exception);");
			out.out().writeln("}");
			out.writeln("private ExceptionParcelable(Parcel source) {").in();
			out.writeln("readFromParcel(source);");
			out.out().writeln("}\n");

			out.writeln("@Override");
			out.writeln("public int describeContents() {").in();
			out.writeln("return 0;");
			out.out().writeln("}\n");

			out.writeln("@Override");
			out.writeln("public void writeToParcel(Parcel dest, int flags) {").in();
			// An empty ExceptionParcelable (exceptionClass null) writes nothing at all, which is
			// why readFromParcel checks dataAvail before reading.
			out.writeln("if (containsException()) {").in();
			out.writeln("dest.writeString(exceptionClass);");
			out.writeln("dest.writeString(message);\n");

			// Wire order is: class, message, frame count, then four values per frame (class,
			// method, file, line); e.g. 2 frames add an int 2 followed by 8 values, and the cause,
			// if any, comes last.
			out.writeln("dest.writeInt(stackTrace.length);");
			out.writeln("for(StackTraceElement element : stackTrace) {").in();
			out.writeln("dest.writeString(element.getClassName());");
			out.writeln("dest.writeString(element.getMethodName());");
			out.writeln("dest.writeString(element.getFileName());");
			out.writeln("dest.writeInt(element.getLineNumber());");
			out.out().writeln("}\n");

			out.writeln("if (cause != null) {").in();
			out.writeln("dest.writeParcelable(cause, 0);");
			out.out().writeln("}");
			out.out().writeln("}");
			out.out().writeln("}\n");

			out.writeln("public void readFromParcel(Parcel source) {").in();
			// With no remaining data the fields keep their values, which mirrors the empty write
			// for a parcel that carries no exception.
			out.writeln("if (source.dataAvail() > 0) {").in();
			out.writeln("exceptionClass = source.readString();");
			out.writeln("message = source.readString();\n");

			out.writeln("final int size = source.readInt();");
			out.writeln("stackTrace = new StackTraceElement[size];");
			out.writeln("for(int i = 0; i < size; i++) {").in();
			out.writeln("stackTrace[i] = new StackTraceElement(source.readString(), source.readString(), source.readString(), source.readInt());");
			out.out().writeln("}\n");

			// The cause is optional on the wire, so its presence is inferred from whether bytes
			// remain after the last stack frame.
			out.writeln("if (source.dataAvail() > 0) {").in();
			out.writeln("cause = source.readParcelable(ExceptionParcelable.class.getClassLoader());");
			out.out().writeln("}\n");
			out.out().writeln("}");
			out.out().writeln("}\n");

			out.writeln("public void readFromException(Throwable exception) {").in();
			// A cause chain is converted recursively, one nested ExceptionParcelable per level.
			out.writeln("exceptionClass = exception.getClass().getName();");
			out.writeln("message = exception.getMessage();\n");

			out.writeln("if (exception.getCause() != null) {").in();
			out.writeln("cause = new ExceptionParcelable(exception.getCause());");
			out.out().writeln("}\n");

			out.writeln("stackTrace = exception.getStackTrace();");

			out.out().writeln("}\n");

			out.writeln("public boolean containsException() {").in();
			out.writeln("return exceptionClass != null;");
			out.out().writeln("}\n");

			out.writeln("public final String getSimpleExceptionType() {").in();
			// Keeps the text after the last dot, e.g. "java.io.IOException" becomes "IOException",
			// and a name without a dot is returned whole.
			out.writeln("return exceptionClass.substring(exceptionClass.lastIndexOf(\".\") + 1);");
			out.out().writeln("}\n");

			out.writeln("public final String getExceptionType() {").in();
			out.writeln("return exceptionClass;");
			out.out().writeln("}\n");

			// Rebuilds the exception by reflection: a non-empty message selects the String
			// constructor, otherwise the no-argument constructor is used; any failure listed below
			// leaves the instance null.
			out.writeln("public Exception createException() {").in();
			out.writeln("Exception exceptionInstance = null;");
			out.writeln("try {").in();
			out.writeln("@SuppressWarnings(\"unchecked\")");
			out.writeln("Class<? extends Exception> exception = (Class<? extends Exception>) Class.forName(exceptionClass);");

			out.writeln("if ((message != null) && message.length() > 0) {").in();
			out.writeln("Constructor<? extends Exception> constructor = exception.getConstructor(String.class);");
			out.writeln("exceptionInstance = constructor.newInstance(message);");
			out.out().writeln("}");
			out.writeln("else {").in();
			out.writeln("Constructor<? extends Exception> constructor = exception.getConstructor();");
			out.writeln("exceptionInstance = constructor.newInstance();");
			out.out().writeln("}");
			out.out().writeln("} catch (ClassNotFoundException e) {").in();
			out.writeln("e.printStackTrace();");
			out.out().writeln("} catch (NoSuchMethodException e) {").in();
			out.writeln("e.printStackTrace();");
			out.out().writeln("} catch (IllegalArgumentException e) {").in();
			out.writeln("e.printStackTrace();");
			out.out().writeln("} catch (InstantiationException e) {").in();
			out.writeln("e.printStackTrace();");
			out.out().writeln("} catch (IllegalAccessException e) {").in();
			out.writeln("e.printStackTrace();");
			out.out().writeln("} catch (InvocationTargetException e) {").in();
			out.writeln("e.printStackTrace();");
			out.out().writeln("} catch (ClassCastException e) {").in();
			out.writeln("e.printStackTrace();");
			out.out().writeln("}\n");

			// Fallback when the class could not be loaded or constructed, so callers always
			// receive a non-null Exception that carries the original message.
			out.writeln("if (exceptionInstance == null) {").in();
			out.writeln("exceptionInstance = new Exception(message);");
			out.out().writeln("}\n");

			// The cause chain is rebuilt recursively and the original stack trace is restored, so
			// the result reports the sender's frames.
			out.writeln("if (cause != null) {").in();
			out.writeln("exceptionInstance.initCause(cause.createException());");
			out.out().writeln("}\n");
			out.writeln("exceptionInstance.setStackTrace(stackTrace);");
			out.writeln("return exceptionInstance;");
			out.out().writeln("}");

			out.out().writeln("}");

			out.flush();
			out.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * initializes the gen directory for file generation for the apiPackage
	 * 
	 * @param genDir: The base aidl generation directory
	 * @param apiPackage
	 * @return the directory for the given api package
	 */
	private static File initializeGenDir(String genDir, String apiPackage)
	{
		// create the api package directory in the generation folder
		File dir = new File(genDir, apiPackage.replace('.', File.separatorChar));
		// Existing directories are reused, and mkdirs creates every missing parent for package
		// paths such as com/a/api.
		if (!dir.exists())
		{
			if (!dir.mkdirs())
			{
				System.err.println("Failed to create directory: " + dir);
				// On failure the method returns null rather than throwing, after printing the path
				// it could not create.
				dir = null;
			}
		}
		return dir;
	}

	/**
	 * scans the remoteFolder for all aidl files and adds them to interfaces
	 * 
	 * @param remoteFolder
	 * @param remotePackage
	 * @param apiPackage
	 * @param interfaces
	 */
	private static void parseInterfaces(File remoteFolder, String remotePackage, String apiPackage, Hashtable<String, AIDLInterface> interfaces)
	{
		// listFiles returns null when the path is not a directory or cannot be read, which is
		// reported as a missing folder.
		File[] files = remoteFolder.listFiles();
		if (files == null) System.err.println("Folder does not exist: " + remoteFolder);
		else
		{
			// Folders named .svn are skipped, and every other subfolder is scanned recursively
			// with the same packages and table.
			for (File currentFile : files)
			{
				// ignore svn metadata folders
				if (!currentFile.getName().equals(".svn"))
				{
					if (currentFile.isDirectory()) parseInterfaces(currentFile, remotePackage, apiPackage, interfaces);
					else if (currentFile.getName().endsWith(".aidl"))
					{
						// Each file is parsed as soon as it is found, and every parsed interface
						// is told both the remote and API package names.
						AIDLInterface aidlFile = new AIDLInterface(currentFile, remotePackage, apiPackage);
						aidlFile.parseAIDL();

						// Files that yield no AIDL name are dropped, and a later file with the
						// same name replaces the earlier entry in the table.
						if (aidlFile.getAidlName() != null) interfaces.put(aidlFile.getAidlName(), aidlFile);
					}
				}
			}
		}
	}
}
