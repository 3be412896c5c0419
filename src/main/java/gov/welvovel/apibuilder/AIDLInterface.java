/*
 * Reads one annotated AIDL file and generates from it a Java API interface and an .aidl parcelable
 * declaration, which expose the service through a nested Remote class. parseAIDL scans the file in
 * a fixed order and fills the fields that the writers read later: a header line naming the
 * interface and its parents, the package line, imports, an optional javadoc and // @ annotations,
 * then member lines up to a closing brace. findAllParentInterfaces must run next, after every
 * interface has been parsed into the shared lookup table, because it fills superInterfaces and the
 * merged import list. generateJavaInterface then emits the interface, its Unmarshaller, and a
 * Remote class that parcels itself as a binder array and contains a Stub that dispatches incoming
 * calls to the local implementation. The private write methods each append one piece of that
 * source through PrettyInterfaceWriter, and paired in() and out() calls bracket each nested block.
 */
package gov.welvovel.apibuilder;

import gov.welvovel.apibuilder.annotation.AAnnotation;
import gov.welvovel.apibuilder.annotation.Annotations;
import gov.welvovel.apibuilder.annotation.UIThreadAnnotation;
import gov.welvovel.apibuilder.function.FunctionDefinition;
import gov.welvovel.apibuilder.function.parameter.FunctionParameter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.regex.Pattern;

/**
 * Holds the parse results for one AIDL file and produces its generated sources; the getters return
 * the internal lists and arrays themselves, so callers see later changes.
 */
public class AIDLInterface
{	
	private final File aidlFile;
	/**
	 * Package prefix of the AIDL sources; it is replaced by targetBasePackage to derive the
	 * generated package, and it decides whether a parent name is already qualified.
	 */
	private final String sourceBasePackage;
	private final String targetBasePackage;
	
	/**
	 * Interface name taken from the header line; it names the generated .java and .aidl files and
	 * prefixes the nested Unmarshaller type.
	 */
	private String targetName;
	private String aidlName;
	/**
	 * Last segment of aidlName, equal to the file name up to its first dot; used as the AIDL type
	 * name for Stub, asInterface and the generated stub class.
	 */
	private String simpleAIDLName;
	private String targetPackage;
	private String javadoc;
	/**
	 * Stays empty unless the header line carries public, private or protected; an empty value
	 * writes no modifier.
	 */
	private String visibility = "";
	/**
	 * Whitespace-separated values of the group annotation; stays null if parseAIDL never saw an
	 * interface header.
	 */
	private String[] groups;
	/**
	 * Own imports merged with every ancestor's, set by findAllParentInterfaces and null before it
	 * runs.
	 */
	private ArrayList<Import> allImports;
	
	/**
	 * Fully qualified AIDL names from the extends clause, stored in reverse of their order in the
	 * header.
	 */
	private String[] directParents;
	/**
	 * Every direct and indirect parent, each once; index a pairs with the remote variable at the
	 * same index and with binder slot a + 1 in the parcel.
	 */
	private AIDLInterface[] superInterfaces;
	
	private final ArrayList<Import> imports = new ArrayList<Import>();
	private final ArrayList<FunctionDefinition<?>> functions = new ArrayList<FunctionDefinition<?>>();
	private final ArrayList<StaticField> staticFields = new ArrayList<StaticField>();
	/**
	 * Interface-level annotations keyed by the word after @; a repeated key keeps the last value,
	 * and a key with no value maps to null.
	 */
	private final HashMap<String, String> interfaceAnnotations = new HashMap<String, String>();
	
	
	public AIDLInterface(File aidlFile, String aidlBasePackage, String apiBasePackage)
	{
		this.aidlFile = aidlFile;
		this.sourceBasePackage = aidlBasePackage;
		this.targetBasePackage = apiBasePackage;
	}	
	
	
	/**
	 * Only the very first line decides whether anything is parsed: it must contain interface,
	 * otherwise every field stays unset and the reader is just closed. I/O errors are printed and
	 * swallowed, leaving whatever was parsed so far.
	 */
	public final void parseAIDL()
	{
		try
		{
			BufferedReader reader = new BufferedReader(new FileReader(aidlFile));
			
			String currentLine = reader.readLine();
			
			if (currentLine !=null && currentLine.contains("interface"))
			{
				// The header is parsed before the package is known, so parent names are qualified
				// afterwards by resolveParentNames.
				parseFirstLine(currentLine);
				
				String sourcePackage = findPackageLine(reader);
				// Example: source package com.x.aidl.media with bases com.x.aidl and com.x.api
				// gives com.x.api.media; replace substitutes every occurrence, not only a leading
				// one.
				this.targetPackage = sourcePackage.replace(sourceBasePackage, targetBasePackage);
				this.aidlName = resolveAIDLName(sourcePackage);
				this.simpleAIDLName = aidlName.substring(aidlName.lastIndexOf('.') + 1);
				// The AIDL type itself joins the import list so the generated file can reference
				// it and its Stub.
				this.imports.add(new Import(false, aidlName));
				resolveParentNames(sourcePackage);
				
				// findImports returns the first line that is not an import: a javadoc opener, an
				// annotation line it has already recorded, or the interface line.
				currentLine = findImports(reader);
				
				// When the interface keyword follows the imports directly, there is no javadoc or
				// annotation block to read.
				if (!currentLine.trim().startsWith("interface"))
				{
					if (currentLine.trim().startsWith("/**"))
					{
						this.javadoc = findInterfaceJavadoc(reader, currentLine);
					}
					
					// Lines between the javadoc and the interface keyword are scanned for // @
					// annotations, and other lines are ignored; the interface line itself is
					// consumed here, so findFunctions starts on the body.
					while ((currentLine = reader.readLine()) != null)
					{
						String trimmedLine = currentLine.trim();
						
						if (trimmedLine.startsWith("interface")) break;
						else addInterfaceAnnotation(trimmedLine);
					}
				}
				
				// Member parsing passes targetName to each FunctionDefinition, so it relies on
				// parseFirstLine having run.
				findFunctions(reader);

				String groupAnnotation = interfaceAnnotations.get("group");

				if (groupAnnotation != null)
				{
					// Example: // @group Media Net yields groups {Media, Net}; the first group
					// also decides the integer written first in each parcel.
					this.groups = lineTokenizer.split(groupAnnotation);
				}
				else this.groups = new String[0];
			}
			
			reader.close();
		}		
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Must run after every interface is in aidlLookup, keyed by fully qualified AIDL name, and
	 * before generateJavaInterface, which reads superInterfaces and allImports. Ancestors are
	 * collected transitively, so each one appears once even when it is reached through two
	 * parents.
	 */
	final void findAllParentInterfaces(Hashtable<String, AIDLInterface> aidlLookup) throws ParentInterfaceNotFoundException
	{
		Hashtable<String, AIDLInterface> allSuperInterfaces = new Hashtable<String, AIDLInterface>();
		
		findAllParentInterfaces(aidlLookup, allSuperInterfaces);
		
		
		// Hashtable enumeration order is not guaranteed, but every writer uses this same array, so
		// field names, binder slots and parcel layout stay aligned with one another.
		Enumeration<AIDLInterface> parentInterfaces = allSuperInterfaces.elements();
		
		superInterfaces = new AIDLInterface[allSuperInterfaces.size()];
		
		Hashtable<String, Import> allImports = new Hashtable<String, Import>();
		
		// Walking backwards means that, among own imports with the same name, the earliest one is
		// put last and is kept.
		for (int a = imports.size() - 1; a >= 0; a--)
		{
			Import currentImport = imports.get(a);
			allImports.put(currentImport.getName(), currentImport);
		}
		
		for (int a = 0; a < superInterfaces.length; a++)
		{
			superInterfaces[a] = parentInterfaces.nextElement();
			
			ArrayList<Import> superInterfacesImports = superInterfaces[a].imports;
			
			// Ancestor imports are put after the own ones, so an ancestor's import replaces an own
			// import of the same name.
			for (Import superImport : superInterfacesImports)
			{
				allImports.put(superImport.getName(), superImport);
			}
		}
		
		// The merged list loses source order and follows the table's enumeration.
		ArrayList<Import> importList = new ArrayList<Import>();
		
		Enumeration<Import> importElements = allImports.elements();
		
		while (importElements.hasMoreElements())
		{
			importList.add(importElements.nextElement());
		}
		
		this.allImports = importList;
		
		// Each function is handed the merged list, which includes imports that only an ancestor
		// declared.
		for (FunctionDefinition<?> function : functions)
		{
			function.identifyRemoteTypes(importList);
		}
	}
	
	
	/**
	 * Depth-first walk: a parent met again through another path is put again under the same key,
	 * so the table still holds it once. A name missing from aidlLookup stops the whole walk with
	 * ParentInterfaceNotFoundException, naming this interface and the missing parent.
	 */
	private void findAllParentInterfaces(Hashtable<String, AIDLInterface> aidlLookup, Hashtable<String, AIDLInterface> allSuperInterfaces) throws ParentInterfaceNotFoundException
	{
		for (String parent : directParents)
		{
			// resolve the AIDLInterface for this parent
			AIDLInterface aidlInterface = aidlLookup.get(parent);
			
			if (aidlInterface != null)
			{
				// put it in a hashtable keyed by its AIDL name
				// this intends to filter out duplicate parent interfaces, so parents of parents only appear once in our subclass definition
				allSuperInterfaces.put(parent, aidlInterface);
				// recursively add the parent's parents to the hashtable
				aidlInterface.findAllParentInterfaces(aidlLookup, allSuperInterfaces);
			}
			else throw new ParentInterfaceNotFoundException(this.aidlName, parent);
		}
	}
	
	
	public final String getApiName()
	{
		return this.targetName;
	}
	
	public final String getAidlName()
	{
		return this.aidlName;
	}
	
	public final String getSimpleAIDLName()
	{
		return this.simpleAIDLName;
	}
	
	public final String getApiPackageName()
	{
		return this.targetPackage;
	}
	
	/**
	 * Returns null both for an absent key and for a key written without a value;
	 * containsAnnotation tells the two apart.
	 */
	public final String getAnnotationValue(String key)
	{
		return this.interfaceAnnotations.get(key);
	}
	
	
	public final boolean containsAnnotation(String key)
	{
		return this.interfaceAnnotations.containsKey(key);		
	}
	
	
	public final ArrayList<FunctionDefinition<?>> getFunctions()
	{
		return this.functions;
	}
	
	
	/**
	 * Null until findAllParentInterfaces has run.
	 */
	public final ArrayList<Import> getAllImports()
	{
		return this.allImports;
	}
	
	
	/**
	 * Null until findAllParentInterfaces has run; empty for an interface without parents.
	 */
	public final AIDLInterface[] getSuperInterfaces()
	{
		return this.superInterfaces;
	}
	
	
	/**
	 * Null if parseAIDL found no interface header; empty when there is no group annotation.
	 */
	public final String[] getGroups()
	{
		return this.groups;
	}
	
	
	private String[] findAnnotation(String trimmedLine)
	{
		String[] annotation = null;
		
		if (trimmedLine.startsWith("//") && trimmedLine.contains("@"))
		{
			// get the parts after the @ symbol
			String annotationText = trimmedLine.split("@", 2)[1];
			
			// tokenize the annotation
			String[] tokens = lineTokenizer.split(annotationText, 2);
			
			// make a kvp array out of the key-value pair
			annotation = new String[2];
			
			annotation[0] = tokens[0];
			// The value keeps everything after the first whitespace character, including any
			// further spaces.
			annotation[1] = tokens.length > 1 ? tokens[1] : null;
		}
		
		return annotation;
	}
	
	
	/**
	 * Reports whether the line was an annotation, so that findImports can stop at the first one
	 * while still recording it.
	 */
	private boolean addInterfaceAnnotation(String trimmedLine)
	{
		boolean isAnnotation = false;
		
		String[] annotation = findAnnotation(trimmedLine);
		
		if (annotation != null)
		{
			interfaceAnnotations.put(annotation[0], annotation[1]);
			
			isAnnotation = true;
		}
		
		return isAnnotation;
	}

	
	/**
	 * Reads member lines until a line that is exactly } after trimming. A javadoc and any // @
	 * annotations seen before a line ending in ; are attached to that member and then reset; blank
	 * lines and plain comments leave them pending. Comment lines ending in ; become static fields
	 * unless marked localFunction, and every other ; line becomes a FunctionDefinition.
	 */
	private void findFunctions(BufferedReader reader) throws IOException
	{
		boolean onGoingJavadoc = false;
		
		String currentLine;
		StringBuilder javadoc = null;
		boolean findListClass = false;
		HashMap<String, AAnnotation> lineAnnotations = new HashMap<String, AAnnotation>();
		
		while ((currentLine = reader.readLine()) != null)
		{
			String trimmedLine = currentLine.trim();
			// Evaluated for every line; an annotation inside an open javadoc is kept as javadoc
			// text, because the javadoc branch is checked first.
			String[] annotation = findAnnotation(trimmedLine);

			// Checked first, so a closing brace ends parsing even inside an open javadoc.
			if (trimmedLine.equals("}")) break;

			else if (onGoingJavadoc)
			{
				// Javadoc lines are stored trimmed, so their original indentation is lost.
				javadoc.append(trimmedLine).append('\n');
				
				if (trimmedLine.contains("*/")) onGoingJavadoc = false;
				else onGoingJavadoc = true;
			}
			else if (trimmedLine.contains("/**"))
			{
				javadoc = new StringBuilder();
				
				if (!trimmedLine.contains("*/")) onGoingJavadoc = true;
				else onGoingJavadoc = false;
				
				javadoc.append(trimmedLine).append('\n');
			}
			// collect annotations for the next definition line
			else if (annotation != null)
			{
				// Annotation objects are built at once; a repeated key before the same member
				// keeps the last one.
				lineAnnotations.put(annotation[0], Annotations.generateAnnotation(annotation[0], annotation[1]));
			}
			// check if this line is a definition line
			else if (trimmedLine.endsWith(";"))
			{
				onGoingJavadoc = false;
				
				// A localFunction member sits in a // comment in the AIDL source, so the AIDL
				// compiler ignores it, yet it is still parsed here into the API interface.
				boolean isLocalFunction = lineAnnotations.containsKey("localFunction");
				
				if (!isLocalFunction && trimmedLine.startsWith("//"))
				{
					//// this isn't a valid definition... check if it's a static field definition
					
					StaticField staticField = StaticField.parseStaticField(currentLine);
					
					if (staticField != null)
					{
						if (javadoc != null && javadoc.length() > 0)
						{
							staticField.setJavadoc(javadoc.toString());
						}
						
						staticFields.add(staticField);
					}
				}
				else
				{
					if (isLocalFunction) trimmedLine = trimmedLine.substring("//".length());
					
					FunctionDefinition<?> function = FunctionDefinition.newInstance(this.targetName, trimmedLine, lineAnnotations);
					
					// One function that needs a List is enough to add the collection imports,
					// once, after the loop.
					findListClass |= function.requiresList();
					
					if (javadoc != null && javadoc.length() > 0) function.setJavadoc(javadoc.toString());
					
					functions.add(function);
					
					// A missing throws clause for an exception annotation is only reported by
					// printing a stack trace; parsing continues and the function is kept.
					if (function.containsAnnotation("exception") && !function.throwsException())
					{
						new ExceptionParameterNotDefinedException(this.aidlName, this.targetName, function.getName()).printStackTrace();
					}
				}
				
				// Resetting here ties each javadoc and annotation set to exactly one member.
				javadoc = null;
				lineAnnotations = new HashMap<String, AAnnotation>();
			}
		}
		
		if (findListClass)
		{
			//// add some imports if we need to use ArrayList

			this.imports.add(new Import(false, "java.util.List"));
			this.imports.add(new Import("java.util.ArrayList"));
			this.imports.add(new Import("java.util.Iterator"));
		}
	}
	
	
	private String findInterfaceJavadoc(BufferedReader reader, String firstLine) throws IOException
	{
		StringBuilder javadoc = new StringBuilder();
	
		javadoc.append(firstLine).append('\n');
		
		if (!firstLine.contains("*/"))
		{
			String currentLine;
			
			while ((currentLine = reader.readLine()) != null)
			{
				javadoc.append(currentLine).append('\n');
				
				if (currentLine.contains("*/")) break;
			}
		}
		
		return javadoc.toString();
	}
	
	/**
	 * Stops at the first javadoc opener, interface line or annotation line and returns that line
	 * untrimmed; returns null if the file ends first. Other lines, such as blank lines, are
	 * skipped.
	 */
	private String findImports(BufferedReader reader) throws IOException
	{
		String currentLine;
		
		while ((currentLine = reader.readLine()) != null)
		{
			String trimmedLine = currentLine.trim();
			
			if (trimmedLine.startsWith("import"))
			{
				imports.add(new Import(trimmedLine, sourceBasePackage));
			}
			else if (trimmedLine.startsWith("//local") && trimmedLine.contains("import"))
			{
				// A //local line adds its remainder, such as import java.util.Map;, as an import
				// present only in the generated Java, since the AIDL compiler sees a comment.
				imports.add(new Import(trimmedLine.substring("//local".length()).trim()));
			}
			else if (trimmedLine.startsWith("/**") || trimmedLine.startsWith("interface") || addInterfaceAnnotation(trimmedLine))
			{
				return currentLine;
			}
		}
		
		return null;
	}
	
	
	
	/**
	 * Example: parent Bar in package com.x.aidl.media, with source base com.x.aidl, becomes
	 * com.x.aidl.media.Bar, while com.x.aidl.other.Baz is left as it is.
	 */
	private void resolveParentNames(String aidlPackage)
	{
		for (int a = 0; a < directParents.length; a++)
		{
			if (!directParents[a].startsWith(sourceBasePackage))
			{
				directParents[a] = aidlPackage + "." + directParents[a];
			}
		}
	}
	
	
	private String resolveAIDLName(String aidlPackage)
	{
		// Takes the file name up to its first dot: Foo.aidl in com.x.aidl gives com.x.aidl.Foo.
		return aidlPackage + "." + aidlFile.getName().split("\\.")[0];
	}
	
	
	/**
	 * Splits the first line starting with package on single whitespace characters and strips the
	 * semicolon, so package com.x.aidl; gives com.x.aidl. Returns null if there is no package
	 * line.
	 */
	private static String findPackageLine(BufferedReader reader) throws IOException
	{
		String currentLine;
	
		while ((currentLine = reader.readLine()) != null)
		{
			if (currentLine.trim().startsWith("package"))
			{
				String[] tokenizedPackageIdentifier = lineTokenizer.split(currentLine);
				
				return tokenizedPackageIdentifier[1].replace(";", "");
			}
		}
		
		return null;
	}
	
	
	/**
	 * State machine over whitespace tokens: 0 before any keyword, 1 after a visibility word, 2
	 * after interface, 3 after the name, 4 inside the parent list. Example: //public interface Foo
	 * extends A B sets visibility to public, targetName to Foo and directParents to {B, A}.
	 */
	private void parseFirstLine(String firstLine)
	{
		String[] tokens = lineTokenizer.split(firstLine);
		
		int state = 0;
		
		for (int a = 0; a < tokens.length; a++)
		{
			String currentToken = tokens[a];
			
			switch (state)
			{
				case 0:
				{
					// Tokens are tested with contains, so //interface or //public also match.
					state += currentToken.contains("interface") ? 2 : (currentToken.contains("public") || currentToken.contains("private") || currentToken.contains("protected")) ? 1 : 0;
					break;
				}
				case 1:
				{
					// the previous token holds the visibility modifier
					visibility = tokens[a-1];
					
					if (visibility.startsWith("//")) visibility = visibility.substring("//".length());
					
					state += currentToken.contains("interface") ? 1 : 0;
					break;
				}
				case 2:
				{
					targetName = currentToken;
					state++;
					break;
				}
				case 3:
				{
					if (currentToken.equals("extends"))
					{
						state++;
						
						// Every remaining token is taken as a parent, so the array size is the
						// count of tokens after extends.
						directParents = new String[tokens.length - a - 1];
						break;
					}
					else
					{
						// Any token other than extends after the name is reported, and the header
						// loop stops there.
						System.err.println("syntax error: expected \"extends\", found " + currentToken);
						System.err.println("error in line " + firstLine);
						return;
					}
				}
				case 4:
				{
					// parents are stored from the end of the array backwards
					directParents[tokens.length - 1 - a] = currentToken;
					break;
				}
				default:
					break;
			}
		}
		
		// A header with no extends clause leaves an empty parent array.
		if (directParents == null) directParents = new String[0];
	}
	
	
	/**
	 * Requires parseAIDL and findAllParentInterfaces to have run. Writes <targetName>.java and
	 * <targetName>.aidl into genDir under the target package path, and returns whether any own or
	 * inherited function carries a service annotation. If the directory cannot be created, nothing
	 * is written and false is returned.
	 */
	public final boolean generateJavaInterface(String genDir, String serviceManager, Hashtable<String, AIDLInterface> aidlLookup) throws IOException, ServiceManagerNotDefinedException
	{
		System.out.println("generating " + genDir + "/" + targetPackage + "." + targetName);
		File outputDir = new File(genDir, targetPackage.replace('.', File.separatorChar));
		
		boolean useServiceManager = false;
		
		if (outputDir.exists() || outputDir.mkdirs())
		{
			//// create our API interface file
			
			File javaInterfaceFile = new File(outputDir, targetName + ".java");
			
			PrettyInterfaceWriter writer = new PrettyInterfaceWriter(javaInterfaceFile);
			
			writer.tabbedWrite("package ").append(targetPackage).append(';').append("\n\n");
			
			writeImports(writer, aidlLookup, this.allImports);
			
			if (javadoc != null) writer.append(javadoc);
			
			writeInterfaceDefinitionLine(writer, aidlLookup);
			
			///// write function definition lines / javadocs
			
			writer.in();
			
			// Static fields are written before the functions, each followed by a blank line.
			for (StaticField staticField : staticFields)
			{
				if (staticField.getJavadoc() != null)
				{
					writer.tabbedWrite(staticField.getJavadoc());
				}
				
				writer.writeln(staticField.getDefinition()).append('\n');
			}
				
			for (FunctionDefinition<?> function : functions)
			{
				// Own functions and parent functions decide whether a service manager is needed.
				useServiceManager |= function.containsAnnotation("service");
				
				if (function.getJavadoc() != null)
				{
					// Function javadoc is re-indented to the current indentation, while
					// static-field javadoc is written as stored.
					writer.tabbedWrite(function.getJavadoc(writer.getIndentation()));
				}
				
				writer.writeln(function.createDefinitionLine(0)).append('\n');
			}
				
			writer.out();
			
			// Inherited service functions also need the serviceManager field, because
			// writeRemoteFunctions emits the ancestors' methods into this Remote as well.
			for (AIDLInterface parent : superInterfaces)
			{
				for (FunctionDefinition<?> function : parent.functions)
				{
					useServiceManager |= function.containsAnnotation("service");
				}
			}
			
			// Thrown after the interface body has been written but before the nested types.
			if (useServiceManager && serviceManager == null)
			{
				throw new ServiceManagerNotDefinedException(this.aidlName, this.targetName);
			}
			
			// Unmarshaller and Remote are written one level in, so they are nested inside the
			// generated interface.
			writer.in();
			
			///// write the Unmarshaller class
			writer.tabbedWrite("\n");
			
			writeUnmarshallerInterface(writer);
			
			///// write the .Remote class
			writer.tabbedWrite("\n");
			// Passing null makes writeRemote omit the serviceManager field and its setters.
			writeRemote(useServiceManager ? serviceManager : null, writer);
			
			writer.out();
			
			//// write the end of the interface
			writer.tabbedWrite("}");

            writer.flush();
			writer.close();
			
			
			// create our parcelable file that a 3rd party app could use
			
			File remoteParcelableFile = new File(outputDir, targetName + ".aidl");
			// The .aidl file declares the nested Remote as parcelable, for example package
			// com.x.api.media; parcelable Foo.Remote;, so other AIDL files can pass it.
			FileWriter parcelableWriter = new FileWriter(remoteParcelableFile);
			
			parcelableWriter.append("package ").append(this.targetPackage).append(";\n");
			parcelableWriter.append('\n');

			parcelableWriter.append("parcelable ").append(this.targetName).append(".Remote;");
			parcelableWriter.close();
		}
		else System.err.println("Failed to create directory: " + outputDir);
		
		return useServiceManager;
	}
	
	
	/**
	 * Emits a fixed set of runtime imports, one import per group, the merged import list passed
	 * in, and one import per ancestor API interface. A group containing a dot is imported as
	 * written, and a bare name like Media becomes <targetBasePackage>.Media.
	 */
	private void writeImports(PrettyInterfaceWriter writer, Hashtable<String, AIDLInterface> aidlLookup, ArrayList<Import> allSuperInterfaceImports) throws IOException
	{
		writer.writeln("import org.apache.log4j.Logger;");
		writer.writeln("import android.os.Parcel;");
		writer.writeln("import android.os.Parcelable;");
		writer.writeln("import android.os.IBinder;");
		writer.writeln("import android.os.IBinder.DeathRecipient;");
		writer.writeln("import android.os.RemoteException;");
		writer.writeln("import android.os.Process;");
		writer.writeln("import android.os.Handler;");
		writer.writeln("import android.os.Looper;");
		writer.writeln("import android.os.Message;");
        writer.writeln("import java.util.Stack;");
		writer.tabbedWrite("import ").append(targetBasePackage).append('.').append("IRemoteAPI;\n");
		writer.tabbedWrite("import ").append(targetBasePackage).append('.').append("RemoteInstanceCache;\n");
        writer.tabbedWrite("import ").append(targetBasePackage).append('.').append("ParcelCache;\n");

		for (String group : groups)
		{
			if (group.contains("."))
			{
				writer.tabbedWrite("import ").append(group).append(";\n");
			}
			else writer.tabbedWrite("import ").append(targetBasePackage).append('.').append(group).append(";\n");
		}

		writer.writeln("import java.lang.ref.WeakReference;");
		
		for (Import writeImport : allSuperInterfaceImports)
		{
			writer.writeln(writeImport.generateImportLine(aidlLookup));
		}
		
		// Every ancestor's API interface is imported, because writeToParcel calls
		// <Ancestor>.Remote.createBinder for each of them.
		for (AIDLInterface parent : superInterfaces)
		{
			// import parent interfaces
			writer.tabbedWrite("import ").append(parent.getApiPackageName()).append('.').append(parent.getApiName()).append(";\n");
		}
		
		writer.tabbedWrite("\n");
	}
	
	
	/**
	 * Only direct parents appear after extends, in their stored reversed order; each is found in
	 * aidlLookup because findAllParentInterfaces throws otherwise.
	 */
	private void writeInterfaceDefinitionLine(PrettyInterfaceWriter writer, Hashtable<String, AIDLInterface> aidlLookup) throws IOException
	{
		writer.tabbedWrite(visibility);
		
		if (!visibility.isEmpty()) writer.append(' ');
		
		writer.append("interface ").append(targetName);
		
		if (directParents.length > 0)
		{
			AIDLInterface parent = aidlLookup.get(directParents[0]);
			writer.append(" extends ").append(parent.getApiName());
			
			for (int a = 1; a < directParents.length; a++)
			{
				parent = aidlLookup.get(directParents[a]);
				writer.append(", ").append(parent.getApiName());
			}
		}
		
		writer.append(" {\n\n");
	}
	
	
	/**
	 * The nested Unmarshaller type is what Remote's static unmarshaller field holds, and CREATOR
	 * and unmarshall build Remote objects through it.
	 */
	private void writeUnmarshallerInterface(PrettyInterfaceWriter writer) throws IOException
	{
		writer.tabbedWrite("public interface ").append(targetName).append("Unmarshaller\n");
		
		writer.writeln("{").in();
			writer.writeln("public Remote newInstance(Parcel source);");
		writer.out().writeln("}");
	}
	
	
	/**
	 * Writes a private nested subclass of the AIDL-generated <simpleAIDLName>.Stub that receives
	 * binder calls and forwards them to rpcInterface. Functions annotated uiThread also get a
	 * message code, a parameter holder class and a Stack pool, plus one shared main-looper Handler
	 * that runs the call and then notifies on the holder.
	 */
	private void writeStubClass(PrettyInterfaceWriter writer) throws IOException
	{
		writer.tabbedWrite("private static final class ");
		
		writer.append(this.simpleAIDLName).append("Stub extends ").append(this.simpleAIDLName).append(".Stub {\n");
		
		// anonymous line
		writer.writeln("");
		
		writer.in();

		writer.writeln("@SuppressWarnings(\"unused\")");
		writer.tabbedWrite("private final ").append(this.targetName).append(".Remote remoteContainer;\n");
		writer.tabbedWrite("private final ").append(this.targetName).append(" rpcInterface;\n");
		
		// anonymous line
		writer.writeln("");
		
		ArrayList<FunctionDefinition<?>> uiThreadFunctions = new ArrayList<FunctionDefinition<?>>();
		// Message codes start at 0 and count only uiThread functions, in declaration order: with
		// uiThread on the second and fourth functions, they get 0 and 1.
		int currWhat = 0;
		
		for (FunctionDefinition<?> function : functions)
		{
			UIThreadAnnotation uiThreadAnnotation = (UIThreadAnnotation) function.getAnnotation("uiThread");
			
			if (uiThreadAnnotation != null)
			{
				// The function name is set on the annotation before any of its generated names are
				// requested.
				uiThreadAnnotation.setFunctionName(function.getName());
				
				uiThreadFunctions.add(function);
				
				//// write the msg.what variable for this function
				writer.tabbedWrite("private static final int ").append(uiThreadAnnotation.getWhatVar()).append(" = ").append(Integer.toString(currWhat)).append(";\n");
				
				
				//// write the param class
				writer.tabbedWrite("private static final class ").append(uiThreadAnnotation.getParamsClass()).append("\n");
				writer.writeln("{").in();
					writer.tabbedWrite("public ").append(this.targetName).append(" rpcInterface;\n");
					
					for (FunctionParameter param : function.getParameters())
					{
						writer.tabbedWrite("public ").append(param.getType(false)).append(' ').append(param.getName()).append(";\n");
					}
					
					// The holder gets a result field only for non-void functions, and the handler
					// stores the call's value there.
					if (!function.isVoid())
					{
						writer.tabbedWrite("public ").append(function.getReturnType(false)).append(" result;\n");
					}
					
				writer.out().writeln("}");
				
				
				//// create a pool variable for the param objects
                writer.tabbedWrite("private static final Stack<").append(uiThreadAnnotation.getParamsClass()).append("> ").append(uiThreadAnnotation.getPoolName()).append(" = new Stack<").append(uiThreadAnnotation.getParamsClass()).append(">();\n");

				currWhat++;
			}
		}
		
		// anonymous line
		writer.writeln("");
		
		// The handler, and the mainThread field derived from it, are written only when some
		// function is annotated uiThread.
		if (uiThreadFunctions.size() > 0)
		{
			// write the handler for this service
			
			writer.writeln("private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback()").writeln("{").in();
			
			writer.writeln("@Override");
			writer.writeln("public boolean handleMessage(Message msg)").writeln("{").in();
			
			writer.writeln("switch(msg.what)").writeln("{");
			
			for (FunctionDefinition<?> function : uiThreadFunctions)
			{
				UIThreadAnnotation uiThreadAnnotation = (UIThreadAnnotation) function.getAnnotation("uiThread");
				
				writer.tabbedWrite("case ").append(uiThreadAnnotation.getWhatVar()).append(":\n");
				writer.in();
				
				String paramClass = uiThreadAnnotation.getParamsClass();
				String paramsVar = uiThreadAnnotation.getParamsVar();
				
				// msg.what selects the case, so msg.obj is cast to that function's holder class.
				writer.tabbedWrite(paramClass).append(' ').append(paramsVar).append(" = (").append(paramClass).append(") msg.obj;\n");
				
				String[] params = new String[function.getParameters().size()];
				
				
				int c = 0;
				
				for (FunctionParameter param : function.getParameters())
				{
					params[c] = paramsVar + "." + param.getName();
					
					c++;
				}
				
				// A failure is logged and leaves the fail result, so the notify below always runs.
				writer.writeln("try").writeln("{").in();
				if (!function.isVoid())
				{
					writer.tabbedWrite(paramsVar).append(".result = ");
				}
				else writer.tabbedWrite("");
				
				writer.append(function.createFunctionCallLine(paramsVar + ".rpcInterface", params, true)).append(";\n");
				writer.out().writeln("}");
				writer.writeln("catch (Throwable e)").writeln("{").in();
				writer.tabbedWrite("logger.error(\"").append(function.getMethodSignature()).append(" failed\", e);\n");
				if (!function.isVoid())
				{
					// The fail return text begins with return and a space, which is cut off to
					// turn it into an assignment; if it were return null; the line becomes
					// <holder>.result = null;.
					writer.tabbedWrite(paramsVar).append(".result = ").append(function.getFailReturn(true).substring("return ".length())).append('\n');
				}
				writer.out().writeln("}");
				
				// notify wakes a thread waiting on this holder object and must be called while
				// holding its monitor, hence the synchronized block.
				writer.tabbedWrite("synchronized (").append(paramsVar).append(")\n");
				
				writer.writeln("{").in();
					writer.tabbedWrite(paramsVar).append(".notify();\n");
				writer.out().writeln("}");
				
				writer.writeln("break;");
				
				writer.out();
			}
			
			writer.writeln("}");
			
			writer.writeln("");
			
			writer.writeln("return true;");
			
			writer.out().writeln("}");
			
			writer.out().writeln("});");
			
			writer.writeln("private final long mainThread = handler.getLooper().getThread().getId();");
		}

		writer.writeln("");
		
		// The stub keeps both the implementation it calls and the Remote that created it.
		writer.tabbedWrite("public ").append(simpleAIDLName).append("Stub(").append(targetName).append(" rpcInterface, ");
		writer.append(targetName).append(".Remote remote) {\n");
		writer.in().writeln("this.rpcInterface = rpcInterface;\n");
		writer.writeln("this.remoteContainer = remote;");
		writer.out().writeln("}");
		
		// anonymous line
		writer.writeln("");
		
		///// write the required overriding functions for Stub
		
		for (FunctionDefinition<?> function : functions)
		{
			// localFunction members are commented out in the AIDL, so the AIDL Stub has no method
			// for them to override.
			if (!function.containsAnnotation("localFunction"))
			{
				writeStubFunction(writer, function);
				writer.append('\n');
			}
		}
		
		// Lets Remote.getLocalInterface unwrap the implementation when remoteMe is this stub.
		writer.tabbedWrite("public ").append(targetName).append(" getLocalInterface()\n");
		writer.writeln("{").in();
		writer.writeln("return rpcInterface;");
		writer.out().writeln("}");
		
		writer.out();
		
		writer.writeln("}");
	}
	
	
	/**
	 * Writes one override: parameters needing a null check are first unmarshalled into
	 * temporaries, whose names replace the parameter names in the call, and then the call on
	 * rpcInterface runs inside try. Declared exception types get their own catch blocks, and any
	 * other Throwable is logged so it does not propagate back across the binder.
	 */
	private void writeStubFunction(PrettyInterfaceWriter writer, FunctionDefinition<?> function) throws IOException
	{
		writer.writeln("@Override");
		writer.writeln(function.createDefinitionLine(1));
		writer.writeln("{").in();
		
		int parameterCount = function.getParameters().size();
		String[] params = new String[parameterCount];
		
		ArrayList<FunctionParameter> parameters = function.getParameters();
			
		for (int a = 0; a < parameterCount; a++)
		{
			FunctionParameter param = parameters.get(a);
			
			if (param.requiresNullCheck())
			{
				params[a] = param.unmarshalToTemp(writer);
				
				writer.writeln("");
			}
			else params[a] = param.getName();
		}
		
		
		writer.writeln("try").writeln("{").in();
		
		
		function.writeFunctionCall(writer, "rpcInterface", params, true);
		
		writer.out().writeln("}");
		
		
		// process the exception(s) this function throws
		if (function.throwsException())
		{
			String[] exceptionTypes = function.getExceptionTypes();
			
			for (String exception : exceptionTypes)
			{
				// A bare Exception is left to the Throwable handler below.
				if (!exception.equals("Exception"))
				{
					writer.tabbedWrite("catch(").append(exception.trim()).append(" e)\n");
					
					writer.writeln("{").in();
						writer.writeln("exception.readFromException(e);");
					writer.out().writeln("}");
				}
			}
		}
		
		
		// catch all other exceptions from throwing back to the remote process
		writer.writeln("catch (Throwable e) {").in();
		writer.tabbedWrite("logger.error(\"").append(function.getMethodSignature()).append(" failed\", e);\n");
		writer.out().writeln("}\n");

		// For non-void functions the fail return follows the catch blocks and is reached only when
		// the try block does not return.
		if (!function.isVoid())
		{
			writer.writeln(function.getFailReturn(true));
		}
		
		writer.out().writeln("}");
	}
	
	
	/**
	 * An AIDL Stub's asInterface hands back the local Stub object when caller and implementation
	 * share a process, so an instanceof test tells local from remote.
	 */
	private void writeIsLocal(PrettyInterfaceWriter writer) throws IOException
	{
		writer.writeln("@Override");
		writer.writeln("public final boolean isLocal()").writeln("{").in();
			writer.tabbedWrite("if (remoteMe instanceof ").append(this.simpleAIDLName + "Stub").append(")\n");
			writer.writeln("{").in();
				writer.writeln("return true;");
			writer.out().writeln("}");
			
			writer.writeln("else return false;");
		writer.out().writeln("}");
	}
	
	
	/**
	 * The generated method returns the wrapped implementation when remoteMe is a local stub, and
	 * this Remote otherwise.
	 */
	private void writeGetLocalInterface(PrettyInterfaceWriter writer) throws IOException
	{
		String StubName = this.simpleAIDLName + "Stub";
		
		writer.writeln("/**");
		writer.writeln(" * attempts to get the most local local object that backs this remote stub.");
		writer.writeln(" * If we're in the remote process, then the most local copy will be this.");
		writer.writeln(" * @return a reference to the object if it exists in this process, or this if it doesn't");
		writer.writeln(" */");
		writer.writeln("@Override");
		writer.tabbedWrite("public final ").append(this.targetName).append(" getLocalInterface() {\n");
		writer.in();
			writer.tabbedWrite("if (remoteMe instanceof ").append(StubName).append(") {\n");
			writer.in().tabbedWrite("return ((").append(StubName).append(") remoteMe).getLocalInterface();\n");
			writer.out();
		writer.writeln("}");

		writer.writeln("else return this;");
		writer.out();
	writer.writeln("}");
	}
	
	
	private void writeGetHostPID(PrettyInterfaceWriter writer) throws IOException
	{
		writer.writeln("@Override");
		writer.writeln("public final int getHostPID()");
		writer.writeln("{").in();
			writer.writeln("return hostPID;");
		writer.out().writeln("}");
	}
	
	
	private void writeGetIdentityHash(PrettyInterfaceWriter writer) throws IOException
	{
		writer.writeln("@Override");
		writer.writeln("public final int getIdentityHash()");
		writer.writeln("{").in();
			writer.writeln("return identityHash;");
		writer.out().writeln("}");
	}
	
	
	/**
	 * setUnmarshaller replaces the static unmarshaller used by CREATOR and unmarshall for every
	 * later parcel read.
	 */
	private void writeUnmarshallerFunctions(PrettyInterfaceWriter writer) throws IOException
	{
		writer.tabbedWrite("public static final void setUnmarshaller(").append(this.targetName).append("Unmarshaller unmarshaller)\n");
		writer.writeln("{").in();
			writer.tabbedWrite(this.targetName).endLn(".Remote.unmarshaller = unmarshaller;");
		writer.out().writeln("}");
	
		writer.writeln("");
		
		writer.tabbedWrite("public static final ").append(this.targetName).append(".Remote unmarshall(Parcel source)\n");
		writer.writeln("{").in();
			writer.tabbedWrite("return ").append(this.targetName).append(".Remote.unmarshaller.newInstance(source);\n");
		writer.out().writeln("}");
	}
	
	
	private void writeClearImpls(PrettyInterfaceWriter writer) throws IOException
	{
		writer.writeln("/**");
		writer.tabbedWrite(" * this function clears the table that correlates implementations of {@link ");
		writer.append(this.targetName).append("}\n");
		
		writer.tabbedWrite(" * to {@link ").append(this.targetName).append(".Remote} instances. It is inadvisable to call this function before\n");
		writer.writeln(" * doing process cleanup as it may cause memory leaks.");
		writer.writeln(" */");
		writer.writeln("public static final void clearLiveImpls()");
		writer.writeln("{").in();
			writer.writeln("instanceCache.clear();");
		writer.out().writeln("}");
	}
	
	
	private void writeCleanInstanceCache(PrettyInterfaceWriter writer) throws IOException
	{
		writer.writeln("public static final void cleanInstanceCache()");
		writer.writeln("{").in();
			writer.writeln("instanceCache.cleanImpls();");
		writer.out().writeln("}");
	}
	
	
	/**
	 * Both delegate to remoteMe's binder, which is set by the parcel constructor or by the first
	 * writeToParcel.
	 */
	private void writeDeathFunctions(PrettyInterfaceWriter writer) throws IOException
	{
		writer.writeln("@Override");
		writer.writeln("public final void linkToDeath(DeathRecipient recipient, int flags) throws RemoteException {");
		writer.in().writeln("remoteMe.asBinder().linkToDeath(recipient, flags);").out();
		writer.writeln("}\n");

		writer.writeln("@Override");
		writer.writeln("public final void unlinkToDeath(DeathRecipient recipient, int flags) {");
		writer.in().writeln("remoteMe.asBinder().unlinkToDeath(recipient, flags);").out();
		writer.writeln("}");
	}
	
	
	/**
	 * Written only when a service manager type is needed; the field is static, so one manager
	 * serves all Remote instances of this interface.
	 */
	private void writeServiceManagerFunctions(PrettyInterfaceWriter writer, String serviceManager) throws IOException
	{
		writer.tabbedWrite("public static final void setServiceManager(").append(serviceManager).append(" serviceManager) {\n");
		writer.in().tabbedWrite(this.targetName).endLn(".Remote.serviceManager = serviceManager;\n").out();
		writer.writeln("}\n");
		
		writer.writeln("public static final void clearServiceManager() {");
		writer.in().tabbedWrite(this.targetName).endLn(".Remote.serviceManager = null; ").out();
		writer.writeln("}");
	}
	
	
	private void writeRemoteCreateBinderFuncion(PrettyInterfaceWriter writer) throws IOException
	{
		writer.writeln("/**");
		writer.tabbedWrite(" * creates a subclass of IBinder that wraps the given ").append(this.targetName);
		writer.append(" so that it's functions can be called by a remote process\n");
		writer.tabbedWrite(" * @param rpcInterface the ").append(this.targetName).append(" that needs to be wrapped.");
		writer.append(" You may want to make sure that there aren't other .Remote objects already in use\n");
		writer.writeln(" */");
		
		writer.tabbedWrite("public static final ").append(this.simpleAIDLName).append(" createBinder(").append(this.targetName).append(" rpcInterface, ");
		writer.append(this.targetName).append(".Remote remote)\n");
		
		writer.writeln("{").in();
			writer.tabbedWrite("return new ").append(this.simpleAIDLName).append("Stub").append("(rpcInterface, remote);\n");
		writer.out();
		
		writer.writeln("}");
	}
	
	
	/**
	 * The generated getInstance returns null for null, the object itself if it is already a
	 * Remote, and otherwise the cached Remote for that implementation or a new one registered in
	 * the cache, so repeated calls with one implementation share a Remote.
	 */
	private void writeGetInstance(PrettyInterfaceWriter writer) throws IOException
	{
		writer.writeln("/**");
		
		writer.tabbedWrite(" * gets an instance of ").append(this.targetName).append(".Remote ").append("based on the given ").append(this.targetName).append('\n');
		writer.tabbedWrite(" * @return the given object if it is an instance of ").append(this.targetName).append(".Remote, or a new ");
		writer.append(this.targetName).append(".Remote otherwise\n");
		writer.writeln(" */");
		
		writer.tabbedWrite("public static final ").append(this.targetName).append(".Remote getInstance(");
		writer.append(this.targetName).append(" rpcInterface)\n");
		
		writer.writeln("{").in();
			writer.writeln("if (rpcInterface == null) {").in();
				writer.writeln("return null;");
			writer.out().writeln("}");
			
			writer.tabbedWrite("else if (rpcInterface instanceof ").append(this.targetName).append(".Remote) {\n");
				writer.in().tabbedWrite("return (").append(this.targetName).append(".Remote) rpcInterface;\n");
			writer.out().writeln("}");
			
			writer.writeln("else {").in();
				writer.tabbedWrite(this.targetName).endLn(".Remote remote = instanceCache.getRemote(rpcInterface);");
				
				writer.writeln("if (remote == null) {").in();
					writer.tabbedWrite("remote = new ").append(this.targetName).append(".Remote(rpcInterface);\n");
					writer.writeln("instanceCache.addLocal(rpcInterface, remote);");
				writer.out().writeln("}");
				
				writer.writeln("");
				writer.writeln("return remote;");
			writer.out().writeln("}"); // end else
		writer.out().writeln("}");
	}
	
	
	/**
	 * Writes the Remote class, which implements the API interface, Parcelable, IRemoteAPI and each
	 * group's simple name. Fields, creator, constructors, parceling, equality, the stub and
	 * helpers come first, then method bodies for this interface and each ancestor; the order of
	 * the write calls is the order of members in the generated class.
	 */
	private void writeRemote(String serviceManager, PrettyInterfaceWriter writer) throws IOException
	{
		writer.tabbedWrite("public class Remote implements Parcelable, ").append(this.targetName).append(", IRemoteAPI<");
		writer.append(targetName).append(">");

		for (String group : groups)
		{
			// A group name carrying a package is reduced to its simple name, which resolves
			// because writeImports imported it.
			if (group.contains(".")) group = group.substring(group.lastIndexOf('.') + 1);

			writer.append(", ").append(group);
		}

		writer.append(" {\n\n");

		writer.in();

		writer.tabbedWrite("private static final Logger logger = Logger.getLogger(").append(this.targetName).append(".Remote.class);\n\n");
		writer.tabbedWrite("private static final RemoteInstanceCache<").append(this.targetName).append(", ").append(this.targetName).append(".Remote> instanceCache = new RemoteInstanceCache<").append(this.targetName).append(", ").append(this.targetName).append(".Remote>();\n");
		
		writer.writeln("private final int hostPID;");
		writer.writeln("private final int identityHash;");
		
		if (serviceManager != null)
		{
			writer.tabbedWrite("private static ").append(serviceManager).append(" serviceManager;\n");
		}
		
		// impl holds the local implementation weakly until the first writeToParcel turns it into
		// binders.
		writer.tabbedWrite("private WeakReference<").append(this.targetName).append("> impl;");

		writer.writeln("");

		writer.tabbedWrite("private static final ").append(targetName).append("Unmarshaller defaultUnmarshaller = ");
		writer.append("new ").append(this.targetName).append("Unmarshaller()\n");
		writer.writeln("{").in();
			writer.writeln("@Override");
			writer.writeln("public Remote newInstance(Parcel source)");
			writer.writeln("{").in();
				writer.tabbedWrite("return new ").append(this.targetName).append(".Remote(source);\n");
			writer.out().writeln("}");
		writer.out().writeln("};");
		
		// Package-private and not final, so setUnmarshaller can swap it.
		writer.tabbedWrite("static ").append(this.targetName).append("Unmarshaller unmarshaller = defaultUnmarshaller;\n");
		
		writer.write('\n');
		
		writer.tabbedWrite("private ").append(simpleAIDLName).append(" remoteMe;\n");
		
		// The returned names line up with superInterfaces by index and are passed to every writer
		// that touches the binder array.
		String[] superInterfacesRemoteVariables = writeRemoteFields(writer);
		
		writer.append("\n");
		
		writeRemoteCreator(writer);
		
		writer.append("\n");
		
		writeRemoteInterfaceConstructor(writer, superInterfacesRemoteVariables);
		
		writer.write("\n");
		
		writeRemoteParcelConstructor(writer, superInterfacesRemoteVariables);
		
		writer.write("\n");
		
		writer.writeln("@Override");
		writer.writeln("public final int describeContents() {");
		writer.in().writeln("return 0;").out();
		writer.writeln("}\n");
		
		writeRemoteWriteToParcel(writer, superInterfacesRemoteVariables);
		
		writer.append('\n');
		
		writeRemoteEquals(writer);
		
		writer.append('\n');
		
		// write our Stub class
		writeStubClass(writer);
		
		writer.append("\n");
		
		writeRemoteCreateBinderFuncion(writer);
		
		writer.append('\n');
		
		writeIsLocal(writer);
		
		writer.append('\n');
		
		writeGetLocalInterface(writer);
		
		writer.append('\n');
		
		writeGetHostPID(writer);
		
		writer.append('\n');
		
		writeGetIdentityHash(writer);
		
		writer.append('\n');
		
		writeUnmarshallerFunctions(writer);
		
		writer.append('\n');
		
		writeGetInstance(writer);
		
		writer.append('\n');
		
		writeClearImpls(writer);
		
		writer.append('\n');
		
		writeCleanInstanceCache(writer);
		
		writer.append('\n');
		if (serviceManager != null)
		{
			writeServiceManagerFunctions(writer, serviceManager);
			writer.append('\n');
		}
		
		writeDeathFunctions(writer);
		
		writer.append('\n');
		
		// Own functions are written first, so when an ancestor declares the same signature the own
		// definition is kept and the duplicate is skipped.
		HashSet<String> alreadyDefinedInterfaceFunctions = new HashSet<String>();
		
		writeRemoteFunctions(writer, this, "remoteMe", alreadyDefinedInterfaceFunctions);
		
		for (int a = 0; a < superInterfaces.length; a++)
		{
			// Ancestor calls go through that ancestor's own remote variable rather than remoteMe.
			writeRemoteFunctions(writer, superInterfaces[a], superInterfacesRemoteVariables[a], alreadyDefinedInterfaceFunctions);
		}
		
		writer.out();
		
		writer.writeln("}");
	}
	
	
	/**
	 * Example: an ancestor with API name Player and AIDL name com.x.aidl.IPlayer gives the field
	 * private IPlayer remotePlayer;.
	 */
	private String[] writeRemoteFields(PrettyInterfaceWriter writer) throws IOException
	{
		String[] superInterfacesRemoteVariables = new String[superInterfaces.length];
		
		for (int a = 0; a < superInterfacesRemoteVariables.length; a++)
		{
			AIDLInterface superInterface = superInterfaces[a];
			
			superInterfacesRemoteVariables[a] = "remote" + superInterface.getApiName();

			String superInterfaceName = superInterfaces[a].getAidlName();

			writer.tabbedWrite("private ").append(superInterfaceName.substring(superInterfaceName.lastIndexOf('.') + 1));
			writer.append(" ").append(superInterfacesRemoteVariables[a]).append(";\n");
		}
		
		return superInterfacesRemoteVariables;
	}
	
	
	/**
	 * CREATOR reads through the current unmarshaller, so a replacement set with setUnmarshaller
	 * also applies to parcels that Android unpacks.
	 */
	private void writeRemoteCreator(PrettyInterfaceWriter writer) throws IOException
	{
		writer.tabbedWrite("public static final Parcelable.Creator<").append(this.targetName).append(".Remote> CREATOR = ");
		writer.append("new Parcelable.Creator<").append(this.targetName).append(".Remote>() {\n\n");

		writer.in();
		
			writer.writeln("@Override");
			writer.tabbedWrite("public ").append(this.targetName).append(".Remote createFromParcel(Parcel source)\n");
			writer.writeln("{").in();
				writer.writeln("return unmarshaller.newInstance(source);");
			writer.out().writeln("}\n");
		
			writer.writeln("@Override");
			writer.tabbedWrite("public ").append(this.targetName).append(".Remote[] newArray(int size)\n");
			writer.writeln("{").in();
				writer.tabbedWrite("return new ").append(this.targetName).append(".Remote[size];\n");
			writer.out();
		writer.writeln("}");
		
		writer.out();
		
		writer.writeln("};");
	}
			
	
	/**
	 * Must read in exactly the order writeToParcel writes: optional group int, host pid, identity
	 * hash, then the binder array with this interface at slot 0 and ancestor a at slot a + 1.
	 */
	private void writeRemoteParcelConstructor(PrettyInterfaceWriter writer, String[] superInterfacesRemoteVariables) throws IOException
	{
		writer.writeln("protected Remote(Parcel source) {").in();

		if (groups.length > 0)
		{
			// burn the group ID
			writer.writeln("source.readInt();");
		}
		
		writer.writeln("hostPID = source.readInt();");
		writer.writeln("identityHash = source.readInt();");
		writer.writeln("IBinder[] binders = source.createBinderArray();\n");
		
		// populate our remote variables
		writer.tabbedWrite("remoteMe = ").append(simpleAIDLName).append(".Stub.asInterface(binders[0]);\n");
		
		for (int a = 0; a < superInterfaces.length; a++)
		{
			String superInterfaceName = superInterfaces[a].getAidlName();
			
			writer.tabbedWrite(superInterfacesRemoteVariables[a]).append(" = ");
			writer.append(superInterfaceName.substring(superInterfaceName.lastIndexOf('.') + 1));
			writer.append(".Stub.asInterface(binders[").append(Integer.toString(a + 1)).append("]);\n");
		}
		
		writer.out();
		writer.writeln("}");
	}
		
	
	/**
	 * A Remote built from a local implementation has no binders yet; hostPID and identityHash
	 * identify that implementation, and both later travel in the parcel.
	 */
	private void writeRemoteInterfaceConstructor(PrettyInterfaceWriter writer, String[] superInterfacesRemoteVariables) throws IOException
	{
		writer.tabbedWrite("private Remote(").append(this.targetName).append(" rpcInterface) {\n");
		
		writer.in();
        writer.tabbedWrite("impl = new WeakReference<").append(this.targetName).append(">(rpcInterface);\n");
		writer.writeln("hostPID = Process.myPid();");
		writer.writeln("identityHash = System.identityHashCode(rpcInterface);");
		
		writer.out().writeln("}");
	}	
	
	
	/**
	 * On the first call the Remote still holds impl, so it creates its binders, moves its cache
	 * entry to the remote state and drops impl; later calls reuse the same binders. Example: with
	 * two ancestors the array has 3 slots.
	 */
	private void writeRemoteWriteToParcel(PrettyInterfaceWriter writer, String[] superInterfacesRemoteVariables) throws IOException
	{
		writer.writeln("@Override");
		writer.writeln("public final void writeToParcel(Parcel dest, int flags)");
		writer.writeln("{").in();

		if (groups.length > 0)
		{
			// Only the first group is written, as its MEMBER_<targetName> constant; group
			// com.x.api.Media for Foo writes Media.MEMBER_Foo.
			String group = groups[0];

			if (group.contains(".")) group = group.substring(group.lastIndexOf('.') + 1);

			writer.tabbedWrite("dest.writeInt(").append(group).append(".MEMBER_").append(targetName).append(");\n");
		}
		
		writer.writeln("dest.writeInt(hostPID);");
		writer.writeln("dest.writeInt(identityHash);");
		
		int binderCount = superInterfacesRemoteVariables.length + 1;
		
		writer.tabbedWrite("IBinder[] binders = new IBinder[").append(Integer.toString(binderCount)).append("];\n");
		
		writer.writeln("if (impl != null)");
		writer.writeln("{").in();

		// createBinder receives this, so the new stub's remoteContainer points back at this
		// Remote.
		writer.writeln("remoteMe = createBinder(impl.get(), this);");

		for (int a = 0; a < superInterfacesRemoteVariables.length; a++)
		{
			// Ancestor binders are created with a null Remote, so only the stub in slot 0 knows
			// its owning Remote.
			writer.tabbedWrite(superInterfacesRemoteVariables[a]).append(" = ").append(superInterfaces[a].getApiName()).append(".Remote.createBinder(impl.get(), null)").append(";\n");
		}

		writer.writeln("");
		// Runs before impl is cleared, since both this call and the binder creation above need the
		// implementation.
		writer.writeln("instanceCache.transitionToRemote(impl.get(), this);");
        writer.writeln("impl = null;");
		
		writer.out().writeln("}\n");
		
		writer.tabbedWrite("binders[0] = remoteMe.asBinder();\n");
		
		for (int a = 0; a < superInterfacesRemoteVariables.length; a++)
		{
			writer.tabbedWrite("binders[").append(Integer.toString(a + 1)).append("] = ").append(superInterfacesRemoteVariables[a]).append(".asBinder();\n");
		}
		
		writer.append('\n');
		
		writer.writeln("dest.writeBinderArray(binders);");
		
		writer.out();
		writer.writeln("}");
	}
	
	
	/**
	 * hashCode returns identityHash alone, which keeps it consistent with equals, because equal
	 * Remotes share that value.
	 */
	private void writeRemoteEquals(PrettyInterfaceWriter writer) throws IOException
	{
		writer.writeln("@Override");
		writer.writeln("public boolean equals(Object o)");
		writer.writeln("{").in();
		
			writer.tabbedWrite("if (o instanceof ").append(this.targetName).append(".Remote)\n");
			writer.writeln("{").in();
				// Equality compares identityHash and hostPID; both travel in the parcel.
				writer.tabbedWrite("return ((").append(this.targetName).append(".Remote) o).identityHash == identityHash && ((")
					.append(this.targetName).append(".Remote) o).hostPID == hostPID;\n");
			writer.out().writeln("}\n");
			
			writer.writeln("return false;");
		writer.out().writeln("}\n");
		
		writer.writeln("@Override");
		writer.writeln("public int hashCode()");
		writer.writeln("{").in();
			writer.writeln("return identityHash;");
		writer.out().writeln("}");
	}
	
	
	/**
	 * Writes one method per distinct signature of the given interface, tracking signatures in the
	 * shared set. Invalid annotation combinations throw RuntimeException and stop generation: void
	 * with cacheable, or service with enumReturn. Service wins over cacheable with a warning;
	 * service functions forward to serviceManager, localFunction ones throw at runtime, and all
	 * others marshal their arguments and call through remoteVariables.
	 */
	private void writeRemoteFunctions(PrettyInterfaceWriter writer, AIDLInterface aidlInterface, String remoteVariables, HashSet<String> alreadyDefinedInterfaceFunctions) throws IOException
	{
		for (FunctionDefinition<?> function : aidlInterface.functions)
		{
			String methodSignature = function.getMethodSignature();
			
			// check to see if we've already added a function with the same signature
			// if we try to define the same function more than once, we'll get an error when compiling, so make sure we only write methods once
			if (!alreadyDefinedInterfaceFunctions.contains(methodSignature))
			{
				alreadyDefinedInterfaceFunctions.add(methodSignature);
				
				boolean containsServiceAnnotation = function.containsAnnotation("service");
				boolean containsLocalFunctionAnnotation = function.containsAnnotation("localFunction");
				boolean containsCacheableAnnotation = function.containsAnnotation("cacheable");
				boolean containsEnumReturnAnnotation = function.containsAnnotation("enumReturn");
				
				if (function.isVoid() && containsCacheableAnnotation)
				{
					throw new RuntimeException("function " + methodSignature + " is found to be both cacheable and void, but this is not valid. Please make it either void or cacheable");
				}
				else if (containsServiceAnnotation && containsEnumReturnAnnotation)
				{
					throw new RuntimeException("function " + methodSignature + " is found to be both a service function and return an enum, but htis is not valid. Please choose between the two.");
				}
				else if (containsCacheableAnnotation && containsServiceAnnotation)
				{
					System.err.println(this.targetName + "." + methodSignature + ": Warning, this function is marked as both a service function, and cacheable. The generated function will only be a service function");
				}

				if (containsServiceAnnotation)
				{
					writeRemoteServiceManagerFunction(writer, function);
				}
				else if (containsLocalFunctionAnnotation)
				{
					writeRemoteLocalFunction(writer, function);
				}
				else
				{
                    function.writeCacheVariables(writer);

                    writer.writeln("@Override");

					writer.writeln(function.createDefinitionLine(2));
					writer.writeln("{").in();
					
					writer.tabbedWrite("logger.debug(\"remote call to ").append(methodSignature).append("\");\n");

                    function.writeCacheCheck(writer);
					
					// marshall our members
					writer.writeln("try {").in();

					int parameterCount = function.getParameters().size();
					String[] params = new String[parameterCount];

                    ArrayList<FunctionParameter> parameters = function.getParameters();

                    for (int a = 0; a < parameterCount; a++)
                    {
                        FunctionParameter param = parameters.get(a);
                        
                        // As in the stub, parameters needing a null check are marshalled into
                        // temporaries whose names are passed to the call.
                        if (param.requiresNullCheck())
                        {
                            params[a] = param.marshalToTemp(writer);

                            writer.writeln("");
                        }
                        else params[a] = param.getName();
                    }
					
					function.writeFunctionCall(writer, remoteVariables, params, false);
					
					// catch any errors from the remote process
					writer.out().writeln("}");
					
					// Only RemoteException is caught here, and the finally block calls
					// ParcelCache.clearRemotePid whether the call returned or threw.
					writer.writeln("catch (RemoteException e) {");
					writer.in();
					
					writer.tabbedWrite("logger.error(\"Remote call failed for ").append(methodSignature).append("\", e);\n");
					
					writer.out();
					writer.writeln("} finally {");
					
					writer.in().writeln("ParcelCache.clearRemotePid();");
					
					writer.out().writeln("}");
					
					// A non-void function falls back to its fail return when the try block does
					// not return; a void chainable function returns this.
					if (!function.isVoid())
					{
						writer.tabbedWrite("\n");
						writer.writeln(function.getFailReturn(false));
					}
					else if (function.containsAnnotation("chainable"))
					{
						writer.writeln("return this;");
					}
					
					writer.out().writeln("}\n");
				}
			}
		}
	}
	
	
	private void writeRemoteServiceManagerFunction(PrettyInterfaceWriter writer, FunctionDefinition<?> function) throws IOException
	{
		writer.writeln("@Override");
		writer.writeln(function.createDefinitionLine(2));
		writer.writeln("{").in();
		
		String serviceManagerCall = function.getAnnotationValue("service");
		
		writer.tabbedWrite("logger.debug(\"service manager call to ").append(serviceManagerCall).append("()\");\n");
		
		writer.tabbedWrite("return serviceManager.").append(serviceManagerCall).append("();\n");
		
		writer.out().writeln("}");
		
		writer.writeln("");
	}
	
	
	/**
	 * The method exists only to satisfy the interface; calling it on a Remote throws at runtime
	 * with the method's name.
	 */
	private void writeRemoteLocalFunction(PrettyInterfaceWriter writer, FunctionDefinition<?> function) throws IOException
	{
		writer.writeln("@Override");
		writer.writeln(function.createDefinitionLine(2));
		writer.writeln("{").in();
		
		writer.writeln("throw new RuntimeException(\"method " + function.getName() + " isn't available to remote processes\");");
		
		writer.out().writeln("}");
		
		writer.writeln("");
	}
	
	
	/**
	 * Splits on each single whitespace character, so two spaces in a row produce an empty token,
	 * and the callers index tokens by position.
	 */
	public static final Pattern lineTokenizer = Pattern.compile("\\s");
}
