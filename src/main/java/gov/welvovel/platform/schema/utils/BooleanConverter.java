/*
 * Converts XML text to a Boolean leniently and writes it back as "true" or "false".
 */
package gov.welvovel.platform.schema.utils;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

public class BooleanConverter implements Converter<Boolean>
{
	public Boolean read(InputNode node) throws Exception
	{
		String value = node.getValue();
		// Only "1" or any casing of "true" gives true. "0", "yes", an empty string and all other
		// text give false, and a null value throws NullPointerException from the equals call.
		return (value.equals("1") || value.equalsIgnoreCase("true")) ? true : false;
	}

	public void write(OutputNode node, Boolean value) throws Exception
	{
		node.setValue(value.toString());
	}
}
