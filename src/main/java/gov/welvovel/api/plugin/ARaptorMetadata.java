/*
 * Base for metadata holders: subclasses fill the protected map, callers get a fresh copy of its
 * keys, and lookups of absent keys return null.
 */
package gov.welvovel.api.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ARaptorMetadata implements IMetadata
{
    protected Map<String, String> metadata = new HashMap<String, String>();

    @Override
    public List<String> getMetadataKeys()
    {
        return new ArrayList<String>(metadata.keySet());
    }

    @Override
    public String getMetadataValue(String key)
    {
        return metadata.get(key);
    }
}
