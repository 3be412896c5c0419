/*
 * Builds IRaptorObject instances as anonymous classes. create captures family, type and key, and
 * the public create methods differ only in whether KeyUtils or the caller supplies the key. The
 * clone methods instead return a view that forwards calls to the source. The private constructor
 * blocks instantiation.
 */
package gov.welvovel.platform.utils;

import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.platform.KeyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RaptorObjectFactory 
{
	private RaptorObjectFactory ()
	{
	}

	public static IRaptorObject createConnectionManagerRaptorObject ()
	{
		return create("gov.raptor.core", "ConnectionManager",
			KeyUtils.getUniqueKey("gov.raptor.core", "ConnectionManager"));
	}

	public static IRaptorObject createRaptorObject (String family, String type)
	{
		return create(family, type, KeyUtils.getUniqueKey(family, type));
	}

	public static IRaptorObject createRaptorObject (String family, String type,
		String uniqueKey)
	{
		return create(family, type, uniqueKey);
	}

	public static IRaptorObject clone (IRaptorObject source)
	{
		return clone(source, false);
	}

	/**
	 * Nothing is copied: each getter asks source at call time, so later changes to the source show
	 * through. With stripFlag set, getType and getUniqueKey return empty strings, while family and
	 * metadata still forward.
	 */
	public static IRaptorObject clone (final IRaptorObject source, final boolean stripFlag)
	{
		if (source == null)
		{
			throw new IllegalArgumentException(
				"Parameter 'source' must not be null");
		}
		IRaptorObject obj = new IRaptorObject ()
		{
			public String getFamily ()
			{
				return source.getFamily();
			}

			public String getType ()
			{
				String result = source.getType();
				if (stripFlag)
				{
					result = "";
				}
				return result;
			}

			public String getUniqueKey ()
			{
				String result = source.getUniqueKey();
				if (stripFlag)
				{
					result = "";
				}
				return result;
			}

			public List<String> getMetadataKeys ()
			{
				return source.getMetadataKeys();
			}

			public String getMetadataValue (String key)
			{
				return source.getMetadataValue(key);
			}
		};
		return obj;
	}

	// Helpers
	// ----------------------------------------------------------------------------------------------------------------

	private static IRaptorObject create (final String family, final String type,
		final String uniqueKey)
	{
		IRaptorObject obj = new IRaptorObject ()
		{
			// Each object gets its own map. getMetadataKeys returns a new list, so edits to that
			// list do not reach the map.
			private Map<String, String> metadata = new HashMap<String, String> ();

			public String getFamily ()
			{
				return family;
			}

			public String getType ()
			{
				return type;
			}

			public String getUniqueKey ()
			{
				return uniqueKey;
			}

			public List<String> getMetadataKeys ()
			{
				return new ArrayList<String> (metadata.keySet());
			}

			public String getMetadataValue (String key)
			{
				return metadata.get(key);
			}
		};
		return obj;
	}
}
