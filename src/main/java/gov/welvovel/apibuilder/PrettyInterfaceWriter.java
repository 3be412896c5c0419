/*
 * A FileWriter that tracks an indentation of four spaces per level, raised by in and lowered by
 * out. tabbedWrite and writeln put the indentation first; endLn does not. Each method returns the
 * writer, so calls chain with append.
 */
package gov.welvovel.apibuilder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class PrettyInterfaceWriter extends FileWriter
{

	private static final String TAB = "    ";
	private String currentIndentation = "";
	
	
	public PrettyInterfaceWriter(File file) throws IOException
	{
		super(file);
	}
	
	public String getIndentation()
	{
		return currentIndentation;
	}
	
	public PrettyInterfaceWriter in()
	{
		currentIndentation += TAB;
		return this;
	}
	
	public PrettyInterfaceWriter out()
	{
		// Calls to out must not outnumber calls to in; at zero indentation the end index is
		// negative and substring throws.
		currentIndentation = currentIndentation.substring(0, currentIndentation.length() - TAB.length());
		return this;
	}
	
	public PrettyInterfaceWriter tabbedWrite(String s) throws IOException
	{
		write(currentIndentation);
		write(s);
		return this;
	}
	
	public PrettyInterfaceWriter endLn(String s) throws IOException
	{
		write(s);
		write('\n');
		return this;
	}
	
	public PrettyInterfaceWriter writeln(String s) throws IOException
	{
		write(currentIndentation);
		write(s);
		append('\n');
		return this;
	}
}
