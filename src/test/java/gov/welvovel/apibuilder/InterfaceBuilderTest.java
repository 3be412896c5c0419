package gov.welvovel.apibuilder;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J15: the generator turns a custom AIDL file into the Java API, its Remote class and its AIDL.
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

	private static String read(File file) throws Exception
	{
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
