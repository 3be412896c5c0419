package gov.welvovel.api.messages;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.mapobject.IDerivedField;
import gov.welvovel.dataservices.persist.RaptorDataStructure;

import java.util.List;
import java.util.Map;

/**
 * Represents a data-source definition for data messages throughout RAPTOR
 * 
 */
public interface IRaptorDataStructure extends Parcelable, IDataStructure {
	
	/**
	 * This constant defines the minimum value which was received in
	 * a message over all time.
	 */
	public final static String METADATA_FIELD_MINVALUE = "gov.raptor.api.messages.FieldMinValue";
	
	/**
	 * This constant defines the maximum value which was received in
	 * a message over all time.
	 */
	public final static String METADATA_FIELD_MAXVALUE  = "gov.raptor.api.messages.FieldMaxValue";
	
	/**
	 * This key uses the prefix gov.raptor.api.message (singular), unlike the
	 * gov.raptor.api.messages prefix of the other keys; code matching keys by prefix must allow
	 * for both.
	 */
	public final static String METADATA_STRUCTURE_IS_FORM_TYPE = "gov.raptor.api.message.IsFormType";
	
	public final static String METADATA_STRUCTURE_DESCRIPTION = "gov.raptor.api.messages.StructDesc";
	
	public final static String METADATA_STRUCTURE_DETAILS = "gov.raptor.api.messages.StructDetails";
	
	/**
	 * Any field holding this exclude key in its metadata will be excluded
	 * from the filtered export when in Administrative mode.
	 */
	public final static String METADATA_EXCLUDE_FROM_FILTERED_EXPORT_LIST = "gov.raptor.api.messages.ExcludeFromFilteredExportList";
	
	public static final Parcelable.Creator<IRaptorDataStructure> CREATOR = new ACreator<IRaptorDataStructure>(){

        @Override
        public IRaptorDataStructure createFromParcel(Parcel source)
        {
            // This delegates to RaptorDataStructure.CREATOR, so the interface and the concrete
            // class read the same parcel format.
            return RaptorDataStructure.CREATOR.createFromParcel(source);
        }

        @Override
        public IRaptorDataStructure[] newArray(int size)
        {
            return new IRaptorDataStructure[size];
        }
    };
    
	public IPrePersistRaptorCommandMessage createRaptorCommandMessage();
	
	public IPrePersistRaptorCommandMessage createRaptorCommandMessage(String uniqueId);
	
	public IPrePersistRaptorDataMessage createRaptorDataMessage(IMapObjectProxy mop);
	
	public IPrePersistRaptorDataMessage createRaptorDataMessage(String unitid);
	
	public IPrePersistRaptorPropertyMessage createRaptorPropertyMessage(String unitid);
	
	public String getMapObjectFamily();
	
	public String getMapObjectType();
	
	public int getId();
	
	public List<IMapEntity> getMapEntitys();
	
	/**
	 * The String overloads differ only in argument count. One argument is a unit ID, two are
	 * type then unit ID, and three are family, type, then device ID, so swapped arguments
	 * still compile.
	 */
	public IPrePersistRaptorDataMessage createRaptorDataMessage(String type, String unitid);
	
	public IPrePersistRaptorDataMessage createRaptorDataMessage(String family, String type, String deviceid);
	
	public IStructure getStructure();
	
	public Map<String, IDerivedField> getDerivedFields();
}
