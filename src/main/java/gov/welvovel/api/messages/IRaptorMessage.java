package gov.welvovel.api.messages;

import gov.welvovel.api.persist.IPersistable;

import java.util.Collection;
import java.util.Date;
import java.util.Set;
import java.util.UUID;

/**
 * Base definition for a generic Raptor message
 * 
 */
public interface IRaptorMessage extends IPersistable
{
	/**
	 * Returns the source information for this IRaptorMessage
	 * @return The source information for this IRaptorMessage
	 */
	public String getSource();

	/**
	 * Setter used to set the source information on a message
	 * @param s the source information
	 */
	public void setSource(String s);

	/**
	 * The unitID provides a unique ID for this data source
	 * 
	 * @return the UnitID
	 */
	public String getUnitID();

	/**
	 * The type represents a device or "class" thereof
	 * 
	 * @return Returns the type
	 */
	public String getType();
	
	public String getUniqueKey();
	
	/**
	 * The return type is IGenericStructure, while IPrePersistRaptorMessage.setStructure takes an
	 * IRaptorDataStructure.
	 */
	public IGenericStructure getStructure(); 
		
	/**
	 * The family represents a poniting back to family definition in which this message containing 
	 * this information resides
	 * 
	 * @return returns the family
	 */
	public String getFamily();
	
	public ITransientField getTransientField(String field);
	
	public Set<String> getTransientFieldNames();
	
	public Collection<ITransientField> getTransientFields();
	
	public boolean hasTransientField(String fieldName);
	
	/**
	 * This is untyped access. The typed getters below return primitives for scalar fields and so
	 * cannot signal a missing value with null; check hasField or isNull before calling them.
	 */
	public Object getField(String key);
	
	public Collection<IDataField> getFields();
	
	public UUID getUUID();
	
	public String getMessageType();
	
	public IMapObjectProxy getMapObjectProxy();
	
	public Set<String> getFieldNames();
	
	public double getDouble(String field);
	
	public short getShort(String field);
	
	public int getInt(String field);
	
	public int[] getIntArray(String field);
	
	public long getLong(String field);
	
	public long[] getLongArray(String field);
	
	public String getString(String field);
	
	public String[] getStringArray(String field);
	
	public double[] getDoubleArray(String field);
	
	public float getFloat(String field);
	
	public byte[] getByteArray(String field);
	
	public Date getDate(String field);
	
	public Date[] getDateArray(String field);
	
	public boolean getBoolean(String field);
	
	public boolean isNull(String field);
	
	public boolean isNotNull(String field);
	
	public boolean hasField(String string);
	
	public boolean[] getBooleanArray(String field);
	
	public short[] getShortArray(String field);
	
	public float[] getFloatArray(String field);
	
	public String getVersion();
}
