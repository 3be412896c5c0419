/*
 * Turns a comment line marked with "var" into a static field definition, keeping the text after
 * the marker, and it can also hold a javadoc string. parseStaticField decides which lines qualify
 * and builds the field; other lines give null.
 */
package gov.welvovel.apibuilder;

public class StaticField
{
	private String javadoc;
	private String definition;
	
	public StaticField(String line)
	{
		final int NOTHING_YET = 0;
		final int JUST_STATIC = 1;
		final int JUST_STATIC_AND_CONSTANT = 2;
		final int BLANK = 3;
		
		int state = NOTHING_YET;
		String[] lineParts = AIDLInterface.lineTokenizer.split(line);
		
		// Empty tokens are skipped. A first token containing var (as in "//var") goes straight to
		// the capture state, while any other first token (as "//") uses up one more token first.
		// The next token then starts the definition, which runs to the end of the line.
		for(int i=0; state < BLANK; ++i)
		{
			if(lineParts[i].isEmpty())
				continue;
			
			switch(state)
			{
				case NOTHING_YET:
					state += (lineParts[i].contains("var") ? JUST_STATIC_AND_CONSTANT : JUST_STATIC);
					break;
				
				case JUST_STATIC:
					state += JUST_STATIC;
					break;
				
				case JUST_STATIC_AND_CONSTANT:
					definition = line.substring(line.indexOf(lineParts[i]));
					state += JUST_STATIC;
					break;
					
			}
		}
	}
	
	public static StaticField parseStaticField(String line)
	{
		String origLine = line;
		// Whitespace is removed only for the test, so "// var" and "//var" both match, while the
		// constructor gets the untouched line.
		line = line.replaceAll("\\s", "");
		
		if(line.startsWith("//var"))
			return new StaticField(origLine);
		else if(line.startsWith("//") && origLine.contains("=") && line.endsWith(";"))
			System.err.println("was the the following line supposed to be a variable definition?\n" + origLine);
		
		return null;
	}
	
	public void setJavadoc(final String javadoc)
	{
		// Splitting and rejoining always ends the text with a newline, and split drops trailing
		// empty parts, so "a\n\n" becomes "a\n".
		String[] lines = javadoc.split("\n");

		StringBuilder builder = new StringBuilder(javadoc.length());

		for(String line : lines)
			builder.append(line).append('\n');

		this.javadoc = builder.toString();
	}
	
	public String getJavadoc()
	{
		return javadoc;
	}
	
	public String getDefinition()
	{
		return definition;
	}
}
