package gov.welvovel.api.messages;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.mapobject.IDerivedField;

// From these structures come information including MapObjectProxy fields,
// datastructure fields and what view to use (not maintained in this 
// module)
public interface IPrePersistRaptorDataStructure extends IRaptorDataStructure {

    public static final Parcelable.Creator<IPrePersistRaptorDataStructure> CREATOR = new ACreator<IPrePersistRaptorDataStructure>(){

        @Override
        public IPrePersistRaptorDataStructure createFromParcel(Parcel source)
        {
            return null;
        }

        @Override
        public IPrePersistRaptorDataStructure[] newArray(int size)
        {
            return new IPrePersistRaptorDataStructure[size];
        }
    };

	/**
	 * This takes a boxed Integer, while IRaptorDataStructure.getId returns a primitive int.
	 */
	public void setId(Integer dbId);
	
	public void resetId();
	
	/**
	 * The key is a String, the same key type as the map returned by getDerivedFields.
	 */
	public void addDerived(String key, IDerivedField f);
	
}
