/*
 * Collects metadata that the XML writes as inline Key and Value elements. Simple XML fills the two
 * lists by position. The @Validate hook then rejects input whose counts differ, before the @Commit
 * hook pairs each key with the value at the same index in the map that getMetadata returns.
 */
package gov.welvovel.platform.schema.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.core.Commit;
import org.simpleframework.xml.core.PersistenceException;
import org.simpleframework.xml.core.Validate;

public class MetadataType
{
	@ElementList(entry = "Key", inline = true)
	protected List<String> keys;

	@ElementList(entry = "Value", inline = true)
	protected List<String> values;

	/**
	 * Filled only by commit, so it stays empty for an instance that was never deserialized.
	 */
	protected final Map<String, String> metadata = new HashMap<String, String>();

	public Map<String, String> getMetadata()
	{
		return metadata;
	}

	@Validate
	public void validate() throws PersistenceException
	{
		if (keys.size() != values.size())
			throw new PersistenceException("Key and Value entries don't match");
	}

	@Commit
	public void commit()
	{
		for (int i = 0; i < keys.size(); i++)
		{
			// Pairing is by index: keys [a, b] with values [1, 2] give {a=1, b=2}. A repeated key
			// keeps the later value.
			metadata.put(keys.get(i), values.get(i));
		}
	}
}
