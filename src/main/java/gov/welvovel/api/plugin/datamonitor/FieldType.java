/*
 * The value types a monitor field can hold, each with a display name and a number that here equals
 * its ordinal. A FieldType is parcelled by ordinal, not by value(). Reordering the constants would
 * therefore change how parcels that were already written are read back.
 */
package gov.welvovel.api.plugin.datamonitor;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

public enum FieldType implements Parcelable
{
    BOOLEAN("BOOLEAN", 0),
    INTEGER("INTEGER", 1),
    FLOAT("FLOAT", 2),
    DOUBLE("DOUBLE", 3),
    STRING("STRING", 4),
    DATE("DATE", 5);
    
    private final String name;
    private final int value;

    /**
    * Constructor
    */
    private FieldType(final String name, final int value)
    {
        this.name = name;
        this.value = value;
    }    
    
    @Override
    public final String toString()
    {
        return name;
    }

    public final int value()
    {
        return value;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.ordinal());
        
    }

    public static final Parcelable.Creator<FieldType> CREATOR = new ACreator<FieldType>()
    {
        public FieldType createFromParcel(Parcel source)
        {
            // An int outside 0 to 5 throws ArrayIndexOutOfBoundsException here.
            return FieldType.values()[source.readInt()];
        }
        
        public FieldType[] newArray(int size)
        {
            return new FieldType[size];
        }
    };
    
    

}
