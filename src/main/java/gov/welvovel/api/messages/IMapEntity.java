/*
 * Declares an entity keyed by family, type, version and source that holds the generic and raptor
 * data structures for that pairing. It exposes getters and setters for each key and a Parcelable
 * creator that rebuilds MapEntity instances.
 */
package gov.welvovel.api.messages;

import android.os.Parcel;

import gov.welvovel.api.ACachedCreator;
import gov.welvovel.api.CachedParcelable;
import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.api.persist.IResettable;
import gov.welvovel.dataservices.persist.MapEntity;

import java.util.List;

// Contains all of the IGenericStructures which are associated with a family and type
// This, in turn, relates to a mapObject family and type
public interface IMapEntity extends CachedParcelable, IPersistable, IResettable 
{
    /**
     * Supported CachedParcelable Creator
     */
	public static final CachedCreator<IMapEntity> CREATOR = new ACachedCreator<IMapEntity>() {
        @Override
        public IMapEntity[] newArray(int size)
        {

            return new IMapEntity[size];
        }

        @Override
        public IMapEntity createFromParcel(Parcel in)
        {
            // Goes through the inherited getInstance with IMapEntity.class instead of constructing
            // directly; makeInstance below is the step that actually builds the object.
            return getInstance(IMapEntity.class, in);
        }

        @Override
        public IMapEntity makeInstance(Parcel source)
        {
           // The MapEntity constructor reads from the parcel, so it must consume values in the
           // same order they were written.
           return new MapEntity(source);
        }
    };
    
	public String getFamily();
	public String getType();
	public String getVersion();
	public String getSource();
	
	public void setFamily(String family);
	public void setType(String type);
	public void setVersion(String version);
	public void setSource(String source);
	
	public IRaptorDataStructure getRaptorDataStructure(String msgType);
	
	public List<IRaptorDataStructure> getRaptorDataStructures();
	
	public List<IGenericStructure> getDataStructures();
	/**
	 * Adds one structure; addStructures takes a whole list of them.
	 */
	public void addStructure(IGenericStructure s);
	
	public void addStructures(List<IGenericStructure> structures);
	
	public boolean needsSaving();
}
