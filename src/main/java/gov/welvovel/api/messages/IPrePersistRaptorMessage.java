/*
 * Adds the mutators a message needs before it is persisted: identity fields, UUID, structure,
 * typed field setters, field removal, transient fields and the owning map object proxy.
 */
package gov.welvovel.api.messages;

import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.api.persist.IResettable;

import java.util.Date;
import java.util.UUID;

/**
 * This defines an extended IRaptorMessage that adds and resets additional functionality to what is inherently available
 * in IRaptorMessage.
 * 
 */
public interface IPrePersistRaptorMessage extends IRaptorMessage, IPersistable, IResettable {
  public void setUnitID(String unitid);

  public void setType(String type);

  public void setFamily(String family);
  
  public void setUUID(UUID uuid);
  
  public void setStructure(IRaptorDataStructure rds);
  
  /**
   * This is the only setter here that declares StructureAccessException. The typed setters below
   * declare no checked exception, so callers must handle that failure only when setting a field by
   * a generic Object value.
   */
  public void setField(String fieldId, Object value) throws StructureAccessException;
  
  public void setBoolean(String field, boolean value);
  
  public void setInt(String field, int value);
  
  public void setIntArray(String field, int[] values);
  
  public void setStringArray(String field, String[] values);
  
  public void setBooleanArray(String field, boolean[] values);
  
  public void setByteArray(String field, byte[] values);
  
  public void setDate(String field, Date value);
  
  public void setDateArray(String field, Date[] values);
  
  public void setDouble(String field, double value);
  
  public void setDoubleArray(String field,double[] values);
  
  public void setFloat(String field, float value);
  
  public void setFloatArray(String field, float[] values);
  
  public void setLong(String field, long value);
  
  public void setLongArray(String field, long[] values);
  
  public void setShort(String field, short value);
  
  public void setShortArray(String field, short[] values);
  
  public void setString(String field, String value);
  
  public boolean removeField(String field);
  
  /**
   * Transient fields are read back through IRaptorMessage's getTransientField,
   * getTransientFieldNames and hasTransientField.
   */
  public void addTransientField(ITransientField field);
  
  /**
   * Sets the proxy that IRaptorMessage.getMapObjectProxy returns.
   */
  public void setMapObjectProxy(IMapObjectProxy mapObjectProxy);
}
