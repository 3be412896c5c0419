/*
 * Holds one row of a structure-specific table in one of two forms: the no-argument constructor
 * gives an empty field map that reads fill through put, while the other constructor wraps a
 * message and its id for writing. The map exists only in the first form, and the message only in
 * the second.
 */
package gov.welvovel.core.persist.schema;

import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.persist.IPersistable;

import java.util.HashMap;
import java.util.Map;

public class ExtendedData implements IPersistable
{
    /**
     * Stays -1 unless the message-wrapping constructor sets it.
     */
    private int rdmId = -1;
    private final Map<String, Object> dataMap;
    private final IRaptorDataMessage rdm;

    public ExtendedData()
    {
        this.dataMap = new HashMap<String, Object>();
        this.rdm = null;
    }

    public ExtendedData(IRaptorDataMessage rdm, int rdmId)
    {
        this.rdm = rdm;
        this.rdmId = rdmId;
        this.dataMap = null;
    }

    public int getRdmId()
    {
        return rdmId;
    }

    /**
     * Always -1; this object carries no id of its own, and setId discards what it is given.
     */
    @Override
    public int getId() {
        return -1;
    }

    @Override
    public void setId(int id) {
    }

    public Map<String, Object> getDataMap()
    {
        return dataMap;
    }

    public void put(String key, Object value)
    {
        dataMap.put(key, value);
    }

    public IRaptorDataMessage getRdm()
    {
        return rdm;
    }

    @Override
    public String toString() {
        return "[ExtendedData: rdmId=" + rdmId + " map=" + dataMap + "]";
    }
}
