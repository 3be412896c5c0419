package gov.welvovel.apibuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The generator turns a custom AIDL file into the Java API, its Remote class and its AIDL;
 * a child Remote, enum list parameters and remote imports come out as code that compiles.
 */
public class InterfaceBuilderTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void generatesInterfaceRemoteAndAidl() throws Exception
	{
		File remote = folder.newFolder("src", "com", "acme", "remote");
		Files.write(new File(remote, "IRemoteGreeter.aidl").toPath(), ("//public interface IGreeter\n"
				+ "package com.acme.remote;\n\ninterface IRemoteGreeter\n{\n\tString greet(String name);\n\tint count();\n}\n")
				.getBytes(StandardCharsets.UTF_8));

		InterfaceBuilder.main(new String[] { "-workingdir", folder.getRoot().getPath(), "com.acme.remote", "com.acme.api" });

		File api = new File(folder.getRoot(), "gen2/com/acme/api");
		String java = read(new File(api, "IGreeter.java"));
		assertTrue(java.contains("public interface IGreeter"));
		assertTrue(java.contains("public String greet(String name);"));
		assertTrue(java.contains("public class Remote implements Parcelable, IGreeter"));
		assertTrue(java.contains("class IRemoteGreeterStub extends IRemoteGreeter.Stub"));
		assertTrue(read(new File(api, "IGreeter.aidl")).contains("parcelable IGreeter.Remote;"));
		assertTrue(read(new File(api, "APIInterfacesHelper.java")).contains("IGreeter.Remote.clearLiveImpls();"));
	}

	@Test
	public void childOfAServiceParentTwoEnumListsAndARemoteImportGenerate() throws Exception
	{
		File remote = folder.newFolder("src", "com", "acme", "remote");
		write(new File(remote, "IRemoteNamed.aidl"), "//public interface INamed\npackage com.acme.remote;\n\ninterface IRemoteNamed\n{\n"
				+ "\t// @service getName\n\tString who();\n}\n");
		File names = new File(remote, "names");
		names.mkdir();
		write(new File(names, "IRemoteName.aidl"), "//public interface IName\npackage com.acme.remote.names;\n\ninterface IRemoteName\n{\n"
				+ "\tString name();\n}\n");
		write(new File(remote, "IRemoteGreeter.aidl"), "//public interface IGreeter extends IRemoteNamed\npackage com.acme.remote;\n\n"
				+ "import com.acme.remote.names.IRemoteName;\n\ninterface IRemoteGreeter\n{\n"
				+ "\t// @enum a com.acme.Mode, b com.acme.Mode\n\tvoid modes(in List<String> a, in List<String> b);\n}\n");

		InterfaceBuilder.main(new String[] { "-workingdir", folder.getRoot().getPath(), "-servicemanager", "com.acme.Services",
				"com.acme.remote", "com.acme.api" });

		String java = read(new File(folder.getRoot(), "gen2/com/acme/api/IGreeter.java"));
		// the inherited service call has the service manager field it uses
		assertTrue(java.contains("return serviceManager.getName();"));
		assertTrue(java.contains("private static com.acme.Services serviceManager;"));
		assertTrue(read(new File(folder.getRoot(), "gen2/com/acme/api/APIInterfacesHelper.java"))
				.contains("IGreeter.Remote.setServiceManager(serviceManager);"));
		// each enum list gets its own iterator
		assertEquals(1, count(java, "Iterator<com.acme.Mode> aIterator = a.iterator();"));
		assertEquals(1, count(java, "Iterator<com.acme.Mode> bIterator = b.iterator();"));
		assertFalse(java.contains(" iterator = "));
		// the remote interface is imported by its API name
		assertTrue(java.contains("import com.acme.api.names.IName;"));
	}

	private static void write(File file, String text) throws Exception
	{
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private static int count(String text, String part)
	{
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	private static String read(File file) throws Exception
	{
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
