package gov.welvovel.api.messages;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.api.persist.IResettable;

import java.util.List;

/**
 * Describes one database index of a structure as a List of columns plus a unique flag, and can be
 * persisted and reset like the other definitions.
 */
public interface IIndexDefinition extends IPersistable, IResettable, Parcelable
{
    public static final Parcelable.Creator<IIndexDefinition> CREATOR = new ACreator<IIndexDefinition>(){

        @Override
        public IIndexDefinition createFromParcel(Parcel source)
        {
            // This is a plain Creator, not a cached one, so every read builds a new
            // RaptorIndexDefinition from the parcel.
            return new RaptorIndexDefinition(source);
        }

        @Override
        public IIndexDefinition[] newArray(int size)
        {
            return new IIndexDefinition[size];
        }
    };

    /**
     * Retrieve the List of IIndexDefinitionColumn instances for this IIndexDefinition
     * @return A List of IIndexDefinitionColumn instances
     */
    public List<IIndexDefinitionColumn> getColumns();

    /**
     * True if the IIndexDefinition is unique, false otherwise.
     * @return True if the IIndexDefinition is unique, false otherwise.
     */
    public boolean isUnique();
}
