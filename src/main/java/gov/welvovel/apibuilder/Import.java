/*
 * Holds one import as a fully qualified name and a simple name, flags it as remote when the name
 * starts with the source package, and writes it back as an import line. Remote imports can be
 * redirected to the generated API class.
 */
package gov.welvovel.apibuilder;

import java.util.Hashtable;

public final class Import
{
	private final String name;
	private final String simpleName;
	private boolean remote;
	
	public Import(String importLine, final String sourcePackageName)
	{
		String[] lineParts = AIDLInterface.lineTokenizer.split(importLine);
		// Takes the last token and strips the semicolon, so "import a.b.C;" gives the name "a.b.C"
		// and the simple name "C".
		name = lineParts[lineParts.length-1].replace(";", "");
		simpleName = name.substring(name.lastIndexOf('.') + 1);
		remote = name.startsWith(sourcePackageName);
	}

	public Import(String importLine)
	{
		String[] lineParts = AIDLInterface.lineTokenizer.split(importLine);
		name = lineParts[lineParts.length-1].replace(";", "");
		simpleName = name.substring(name.lastIndexOf('.') + 1);
		// Imports parsed without a source package are never remote, so the interface map is never
		// consulted for them.
		remote = false;
	}
	
	Import(final boolean remoteClass, String classFullyQualifiedName)
	{
		remote = remoteClass;
		name = classFullyQualifiedName;
		simpleName = name.substring(name.lastIndexOf('.') + 1);
	}
	
	public final String getName()
	{
		return name;
	}

	public final String getSimpleName()
	{
		return simpleName;
	}
	
	public final String generateImportLine()
	{
		return "import " + name + ";";

	}
	
	/**
	 * Remote imports of an interface in interfaceMap are replaced by the full generated API name
	 * of that interface; any other import is written as it is.
	 */
	public final String generateImportLine(Hashtable<String, AIDLInterface> interfaceMap)
	{
		// The map is keyed by the original fully qualified name, and it is only consulted for
		// remote imports.
		AIDLInterface remoteInterface = remote ? interfaceMap.get(name) : null;
		if(remoteInterface == null)
			return generateImportLine();
		else
		{
			return "import " + remoteInterface.getApiPackageName() + "." + remoteInterface.getApiName() + ";";
		}
	}
}
