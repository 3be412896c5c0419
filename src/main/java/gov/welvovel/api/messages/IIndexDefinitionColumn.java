package gov.welvovel.api.messages;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.api.persist.IResettable;

/**
 * Represents data stored in a database IIndexDefinition row
 * 
 */
public interface IIndexDefinitionColumn extends IPersistable, IResettable, Parcelable
{
    public static final Parcelable.Creator<IIndexDefinitionColumn> CREATOR = new ACreator<IIndexDefinitionColumn>(){

        @Override
        public IIndexDefinitionColumn createFromParcel(Parcel source)
        {
            // The parcel form is a single string, the column name. Whatever writes this type must
            // write exactly that one string, or every later read from the same parcel is shifted.
            return new RaptorIndexDefinitionColumn(source.readString());
        }

        @Override
        public IIndexDefinitionColumn[] newArray(int size)
        {
            return new IIndexDefinitionColumn[size];
        }
    };

    /**
     * Retrieve the table column name for this IIndexDefinitionColumn
     * @return The table column name for this IIndexDefinitionColumn
     */
    public String getName();
}
