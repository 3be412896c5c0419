/*
 * Converts XML text to a Date by handing it to a shared DateFormatSet, and writes a Date back as
 * its String.valueOf text.
 */
package gov.welvovel.platform.schema.utils;

import gov.welvovel.commons.date.DateFormatSet;

import java.util.Date;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

public class DateConverter implements Converter<Date>
{
	/**
	 * One static parser serves every converter instance, so each read goes through the same
	 * DateFormatSet.
	 */
	private final static DateFormatSet dfs = new DateFormatSet();

	public Date read(InputNode node) throws Exception
	{
		String value = node.getValue();
		return dfs.parseDate(value);
	}

	public void write(OutputNode node, Date value) throws Exception
	{
		// A null Date is written as the text "null"; any other Date is written in Date.toString's
		// form.
		node.setValue(String.valueOf(value));
	}
}
