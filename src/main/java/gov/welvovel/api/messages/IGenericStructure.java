package gov.welvovel.api.messages;

import android.os.Parcel;

import gov.welvovel.api.ACachedCreator;
import gov.welvovel.api.CachedParcelable;
import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.api.plugin.IMetadata;
import gov.welvovel.dataservices.persist.Structure;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Represents a generic structure definition used by RaptorMessages to store message data.
 * <p>
 * Most messages sent, and ultimately stored, through RAPTOR rely on an IGenericStructure to map
 * their fields.
 * 
 */
public interface IGenericStructure extends CachedParcelable, IPersistable
{
  /**
   * Supported CachedParcelable Creator
   */
  public static final CachedCreator<IGenericStructure> CREATOR = new ACachedCreator<IGenericStructure>() {
     @Override
     public IGenericStructure createFromParcel(Parcel in)
     {
         // Reading goes through getInstance keyed on the interface type rather than building the
         // object directly; the concrete class is chosen only in makeInstance below.
         return getInstance(IGenericStructure.class, in);
     }

     @Override
     public IGenericStructure makeInstance(Parcel source)
     {
        // Structure is the only concrete type this creator builds, so every parcelled
        // IGenericStructure is read back as a Structure, whatever class wrote it.
        return new Structure(source);
     }

     @Override
     public IGenericStructure[] newArray(int size)
     {
         return new IGenericStructure[size];
     }
 };

 
 
 
  /**
   * The constant is named TIMESTAMP but the stored key is RECEIVETIME; compare against the
   * constant, never against a literal spelled from its name.
   */
  public static final String CORE_FIELD_TIMESTAMP = "RECEIVETIME";
  /**
   * DEVICETIME is a separate key from RECEIVETIME, so a structure can hold both times at once.
   */
  public static final String CORE_FIELD_DEVICETIME       = "DEVICETIME";
  public static final String CORE_FIELD_UNITID           = "UNITID";
  public static final String CORE_FIELD_TYPE             = "TYPE";
  public static final String CORE_FIELD_FAMILY           = "FAMILY";
  public static final String CORE_FIELD_LATITUDE         = "LATITUDE";
  public static final String CORE_FIELD_LONGITUDE        = "LONGITUDE";
  public static final String CORE_FIELD_HEADING          = "HEADING";
  public static final String CORE_FIELD_PRIORITY          = "PRIORITY";
  public static final String CORE_FIELD_ELEVATION          = "ELEVATION";
  public static final String CORE_FIELD_SPEED          = "SPEED";
  public static final String CORE_FIELD_PITCH = "PITCH";
  public static final String CORE_FIELD_ROLL = "ROLL";
   
  public static final String CORE_FIELD_ASSOCFILE = "ASSOCFILE";
  public static final String CORE_FIELD_GROUPKEY = "GROUPKEY";
  public static final String CORE_FIELD_EVENT = "EVENT";
  public static final String CORE_FIELD_MOTION = "MOTION";
  public static final String CORE_FIELD_MOTIONDURATION = "MOTIONDURATION";
  
  /**
   * Must equal the number of CORE_FIELD_ name constants above: 13 in the first group plus 5 in the
   * second gives 18. Change it whenever a core field is added or removed.
   */
  public static final int CORE_FIELD_COUNT       = 18;
  
  /**
   * Retrieve the persistence ID associated with this IGenericStructure
   * @return the ID as an integer
   */
  public int getId();
  
  /**
   * Retrieve the message type for this IGenericStructure. The message type is a string that uniquely identifies
   * an IGenericStructure instances type.
   * @return The message type as a String
   */
  public String getMessageType();
  
  /**
   * Retrieve the IMetadata instance for this IGenericStructure.
   * @return The IGenericStructures IMetadata instance
   */
  public IMetadata getMetadata();
  
  /**
   * Retrieve the list of IMapEntity instances associated with this IGenericStructure
   * @return A Collection of IMapEntity instances
   */
  public Collection<IMapEntity> getDefinitions();
  
  /**
   * Retrieve a Collection of the IDataField instances for this IGenericStructure
   * @return A Collection of IDataField instances
   */
  public Collection<IDataField> getFields();
  
  /**
   * Create an IPrePersistRaptorDataMessage that contains all fields contains in this IGenericStructure
   * @param devType The device type for the RaptorDataMessage
   * @param sourceType The source type for the RaptorDataMessage
   * @param sourceName The source name for the RaptorDataMessage
   * @return An IPrePersistRaptorDataMessage that contains all fields contains in this IGenericStructure
   */
  public IPrePersistRaptorDataMessage createRDM(String devType, String sourceType, String sourceName);
  // contains all fields
  public IPrePersistRaptorDataMessage createRDM(IMapObjectProxy proxy);
  
  /**
   * Retrieve the version for this IGenericStructure
   * @return The version as a String
   */
  public String getVersion();
  
  /**
   * Retrieve an IDataField by name from this IGenericStructure
   * @param name The name of the IDataField to return
   * @return The IDataField associated with name, if present in this IGenericStructure.  Null oherwise.
   */
  public IDataField getField(String name);
  
  /**
   * Retrieve a List of IIndexDefinition instances for this IGenericStructure
   * @return A List of IIndexDefinition instances
   */
  public List<? extends IIndexDefinition> getIndexes();
  
  /**
   * Retrieve a Map of all the table column names and Field objects for this IGenericStructure
   * @return A Map of all the table column names and Field objects for this IGenericStructure
   */
  public Map<String, Field> getFieldMap();
  
  /**
   * Retrieve a Map of all the table column names an there respective database column values.
   * @return A Map of all the table column names an there respective database column values.
   */
  public Map<String, String> getDBMap();

  /**
   * Retrieves the hash value of all fields in the structure
   * @return the hash value
   */
  public String getHashValue();

  /**
   * Validates the integrity of the data in the Structure
   * @return returns true if valid, false otherwise
   */
  public boolean validateHash();

  /**
   * Retrieve the Collection of keys for this IGenericStructure. Keys are used to store and restore fields.
   * @return A Collection of keys for this IGenericStructure
   */
  public Collection<String> getKeys();
}
