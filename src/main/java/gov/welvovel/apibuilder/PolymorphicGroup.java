/*
 * Writes, for a named group of AIDL interfaces, an .aidl parcelable declaration and a Java
 * interface that extends Parcelable. Members and an optional base interface are set first; then
 * generateGroupInterface writes both files. The generated CREATOR peeks at the parcel's first int
 * and hands the parcel to the matching member's Remote.unmarshall. Member IDs come from a
 * caller-supplied table, so a member keeps the same ID in every group that shares the table. When
 * a base interface is set, its functions and its super interfaces' functions are copied in, each
 * signature only once.
 */
package gov.welvovel.apibuilder;

import gov.welvovel.apibuilder.function.FunctionDefinition;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;

@SuppressWarnings("unchecked")
public class PolymorphicGroup
{
	private final String name;
	private final ArrayList<AIDLInterface> members;
	private String packageName;
	
	private AIDLInterface baseInterface;
	
	public PolymorphicGroup(final String name)
	{
		super();
		members = new ArrayList<AIDLInterface>();
		
		// "x.y.Group" gives the name "Group" and the package "x.y"; a name without dots leaves
		// packageName null until generation falls back to apiPackage.
		if(name.contains("."))
		{
			int nameStart = name.lastIndexOf('.');
			this.name = name.substring(nameStart + 1);
			packageName = name.substring(0, nameStart);
		}
		else
			this.name = name;
	}
	
	public void setBaseInterface(final AIDLInterface baseInterface)
	{
		this.baseInterface = baseInterface;
	}
	
	public void addMember(final AIDLInterface newMember)
	{
		members.add(newMember);
	}
	
	public void generateGroupInterface(final String generationPath, final String apiPackage, final String myPackage, final Hashtable<String, Integer> memberIDs, final Hashtable<String, AIDLInterface> interfaceMap)
	{
		System.out.println("Generating group " + name);
		
		if(packageName == null)
			packageName = apiPackage;
		
		File apiPath = new File(generationPath, packageName.replace('.', File.separatorChar));
		// A mkdirs failure is only logged; opening the writer then fails with an IOException,
		// which the catch below prints.
		if(!apiPath.exists())
			if(!apiPath.mkdirs())
				System.err.println("Failed to create directory: " + apiPath);
		
		File implFile = new File(apiPath, name + ".java");
		File aidlFile = new File(apiPath, name + ".aidl");
		
		try
		{
			/* aidl parcelable declaration for the group */ 
			PrettyInterfaceWriter writer = new PrettyInterfaceWriter(aidlFile);
			
			writer.tabbedWrite("package ").append(packageName).append(";\n");
			writer.writeln("");
			writer.tabbedWrite("parcelable ").append(name).append(";\n");
			
			writer.flush();
			writer.close();
			
			/* now for the generated real interface */
			writer = new PrettyInterfaceWriter(implFile);
			writer.tabbedWrite("package ").append(packageName).append(";\n");
			writer.writeln("");
			writer.writeln("import android.os.Parcel;");
			writer.writeln("import android.os.Parcelable;");
			for(AIDLInterface member : members)
			{
				writer.tabbedWrite("import ").append(member.getApiPackageName()).append('.').append(member.getApiName()).append(";\n");
			}
			
			if(baseInterface != null)
			{
				for(Import importClass : baseInterface.getAllImports())
				{
					String importLine = importClass.generateImportLine(interfaceMap);
					// Plain substring test, so any import line that contains myPackage anywhere is
					// left out.
					if(!importLine.contains(myPackage))
						writer.writeln(importLine);
				}
			}
						
			/* group interface declaration */
			writer.writeln("");
			writer.writeln("/**");
			writer.writeln(" * A parent interface which encompasses remote instances of");
			writer.writeln(" * <br>");
			
			for(AIDLInterface member : members)
			{
				writer.tabbedWrite(" * <br>{@link ").append(member.getApiName()).append("}\n");
			}
			
			writer.writeln(" * <br><br>");
			writer.tabbedWrite(" * If a ").append(name).append(" instance is known to be an instance of any of those, it may be cast to the corret type,\n");
			writer.writeln(" * or any parent interface of that type.");
			
			if(baseInterface != null)
			{
				writer.writeln(" * <br><br>");
				writer.tabbedWrite(" * If the underlying implementation is unknown, the basic functionality of ").append(name).append(" is based on\n");
				writer.tabbedWrite(" * {@link ").append(baseInterface.getApiName()).append("}. Therefore any functions that can be called on an {@link ").append(baseInterface.getApiName()).append("} can be called\n");
			}
			
			writer.writeln(" */");
			writer.tabbedWrite("public interface ").append(name).append(" extends Parcelable\n");
			writer.writeln("{").in();
			for(int i=0, ii=members.size(); i<ii; ++i)
			{
				AIDLInterface member = members.get(i);
				String memberKey = generateMemberIDKey(member);
				
				// New keys get the current table size, so with 3 keys already present the next
				// member gets 3; a key already present keeps its ID.
				if(!memberIDs.containsKey(memberKey))
				{
					int memberID = memberIDs.size();
					memberIDs.put(memberKey, memberID);
				}
								
				writer.tabbedWrite("public static final int MEMBER_").append(member.getApiName()).append(" = " + String.valueOf(memberIDs.get(memberKey))).append(";\n");
			}
			writer.writeln("");
			
			writer.tabbedWrite("public static final Parcelable.Creator<").append(name).append("> CREATOR = new Parcelable.Creator<").append(name).append(">()\n");
			writer.writeln("{").in();
				writer.writeln("@Override");
				writer.tabbedWrite("public ").append(name).append("[] newArray(int size)\n");
				writer.writeln("{").in();
					writer.tabbedWrite("return new ").append(name).append("[size];\n");
				writer.out().writeln("}\n");
			
				writer.writeln("@Override");
				writer.tabbedWrite("public ").append(name).append(" createFromParcel(Parcel source)\n");
				writer.writeln("{").in();
					// The generated code reads the type int and then rewinds, so the chosen
					// unmarshall sees the parcel from its start; a type that matches no MEMBER_
					// constant yields null.
					writer.writeln("int initialPosition = source.dataPosition();");
			
					writer.writeln("int type = source.readInt();");
					writer.writeln("source.setDataPosition(initialPosition);");
					writer.writeln("");
					
					writer.writeln("switch(type)");
					writer.writeln("{");
					
					for(AIDLInterface member : members)
					{
						writer.tabbedWrite("case MEMBER_").append(member.getApiName()).append(": return ");
						
						writer.append(member.getApiName()).append(".Remote.unmarshall(source);\n");
					}
					
				
					writer.writeln("}\n");
					
					writer.writeln("return null;");
				writer.out().writeln("}");
			writer.out().writeln("};\n");
			
			
			writer.writeln("public static interface RemoteInstanceGenerator");
			writer.writeln("{").in();
			writer.tabbedWrite("public ").append(name).append(" get").append(name).append("Instance();\n");
			writer.out().writeln("}\n");

			if(baseInterface != null)
			{
				writer.writeln("/**");
				writer.writeln(" * attempts to get the local object that backs this remote stub");
				writer.writeln(" * @return a reference to the object if it exists in this process, or null if it doesn't");
				writer.writeln(" */");
				writer.tabbedWrite(baseInterface.getApiName()).endLn(" getLocalInterface();\n");
	
				// Shared across the base interface and its parents; the base is written first, so
				// its definition wins when a parent has the same signature.
				HashSet<String> writtenFunctions = new HashSet<String>();
				generateFunctionDefinitions(writer, baseInterface, writtenFunctions);
				
				for(AIDLInterface parent : baseInterface.getSuperInterfaces())
					generateFunctionDefinitions(writer, parent, writtenFunctions);
			}

			writer.out().writeln("}");
			writer.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * generates the definitions for the {@link AIDLInterface} and using a {@link PrettyInterfaceWriter}
	 * @param writer the writer to use to put the definitions out to
	 * @param iface the interface whose function definitions will be generated
	 * @param writtenFunctions a {@link HashSet} of signature strings of functions already written out
	 * @throws IOException
	 */
	public static final void generateFunctionDefinitions(final PrettyInterfaceWriter writer, final AIDLInterface iface, final HashSet<String> writtenFunctions) throws IOException
	{
		for(FunctionDefinition<?> function : iface.getFunctions())
		{
			String functionSig = function.getMethodSignature();
			if(!writtenFunctions.contains(functionSig))
			{
				writtenFunctions.add(functionSig);
				if(function.getJavadoc() != null)
					writer.tabbedWrite(function.getJavadoc(writer.getIndentation()));
				// writeln ends the line and append adds a second newline, leaving a blank line
				// after each definition.
				writer.writeln(function.createDefinitionLine(0)).append('\n');
			}
		}
	}
	
	public static final String generateMemberIDKey(final AIDLInterface member)
	{
		// Package and name are joined without a separator, so "a.b" and "C" give "a.bC".
		return member.getApiPackageName() + member.getApiName();
	}
}
