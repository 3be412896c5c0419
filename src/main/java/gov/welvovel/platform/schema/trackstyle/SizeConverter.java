/*
 * Converts size values in track style XML between the names Minimum, Small, Normal, Large and
 * Maximum and the matching ISize integer constants. The name-to-number table is built once in a
 * static block. Reading rejects any other text, and writing emits the integer as decimal text.
 */
package gov.welvovel.platform.schema.trackstyle;

import gov.welvovel.api.tracks.ISize;

import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.core.PersistenceException;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

public class SizeConverter implements Converter<Integer>
{
	private static final Map<String, Integer> sizeMap;

	static
	{
		sizeMap = new HashMap<String, Integer>();
		sizeMap.put("Minimum", ISize.MINIMUM);
		sizeMap.put("Small", ISize.SMALL);
		sizeMap.put("Normal", ISize.NORMAL);
		sizeMap.put("Large", ISize.LARGE);
		sizeMap.put("Maximum", ISize.MAXIMUM);
	}

	public Integer read(InputNode node) throws Exception
	{
		String value = node.getValue();

		// The lookup is exact and case-sensitive. "Large" yields ISize.LARGE, while "large" or a
		// missing value finds no entry and leads to the exception below.
		Integer size = sizeMap.get(value);
		if (size == null)
		{
			throw new PersistenceException("Unknown size: " + value);
		}
		return size;
	}

	public void write(OutputNode node, Integer value) throws Exception
	{
		node.setValue(value.toString());
	}
}
