package gov.welvovel.api.messages;

import android.os.Parcel;

import gov.welvovel.api.ACachedCreator;
import gov.welvovel.api.CachedParcelable;
import gov.welvovel.dataservices.persist.Structure;

import java.util.Collection;
import java.util.Date;

/**
 * A structure definition holding typed fields, indexes, metadata and definitions. It is parcelled
 * through the CREATOR below.
 */
public interface IStructure extends IGenericStructure {
    /**
     * createFromParcel goes through getInstance, keyed by IStructure.class. makeInstance is the
     * hook that builds a new Structure from the parcel.
     */
    public static final CachedParcelable.CachedCreator<IStructure> CREATOR = new ACachedCreator<IStructure>() {
        @Override
        public final IStructure[] newArray(int size) {
            return new IStructure[size];
        }

        @Override
        public IStructure createFromParcel(Parcel source) {
            return getInstance(IStructure.class, source);
        }

        @Override
        public IStructure makeInstance(Parcel source) {
            return new Structure(source);
        }
    };

    public static final String MESSAGE_CLASS_PREFIX = "M";
    public static final String STRUCTURE_CLASS_PREFIX = "S";

    /**
     * Each field type has four overloads. Each longer form adds, in turn, a default value, an
     * importance and a manifesting flag.
     */
    void addBoolean(String fieldName);

    void addBoolean(String fieldName, Boolean demValue);

    void addBoolean(String fieldName, Boolean demValue, int importance);

    void addBoolean(String fieldName, Boolean demValue, int importance, boolean manifesting);

    void addBytes(String fieldName);

    void addBytes(String fieldName, byte[] demValue);

    void addBytes(String fieldName, byte[] demValue, int importance);

    void addBytes(String fieldName, byte[] demValue, int importance, boolean manifesting);

    void addDate(String fieldName);

    void addDate(String fieldName, Date date);

    void addDate(String fieldName, Date date, int importance);

    void addDate(String fieldName, Date date, int importance, boolean manifesting);

    void addDouble(String fieldName);

    void addDouble(String fieldName, Double demValue);

    void addDouble(String fieldName, Double demValue, int importance);

    void addDouble(String fieldName, Double demValue, int importance, boolean manifesting);

    void addFloat(String fieldName);

    void addFloat(String fieldName, Float demValue);

    void addFloat(String fieldName, Float demValue, int importance);

    void addFloat(String fieldName, Float demValue, int importance, boolean manifesting);

    void addInt(String fieldName);

    void addInt(String fieldName, Integer demValue);

    void addInt(String fieldName, Integer demValue, int importance);

    void addInt(String fieldName, Integer demValue, int importance, boolean manifesting);

    void addLong(String fieldName);

    void addLong(String fieldName, Long demValue);

    void addLong(String fieldName, Long demValue, int importance);

    void addLong(String fieldName, Long demValue, int importance, boolean manifesting);

    void addMetadata(String key, String value);

    void addShort(String fieldName);

    void addShort(String fieldName, Short demValue);

    void addShort(String fieldName, Short demValue, int importance);

    void addShort(String fieldName, Short demValue, int importance, boolean manifesting);

    void addString(String fieldName);

    void addString(String fieldName, String demValue);

    void addString(String fieldName, String demValue, int importance);

    void addString(String fieldName, String demValue, int importance, boolean manifesting);

    /**
     * General form behind the typed adders. dataType selects the field kind, and the constraint
     * may restrict its values.
     */
    void addField(String fieldName, int dataType, Object demValue, int importance, boolean manifesting,
                  IDataFieldConstraint constraint);

    /**
     * Index definitions are added one at a time. RaptorIndexDefinition builds them in memory.
     */
    void addIndex(IIndexDefinition indexToAdd);

    void addDefinition(IMapEntity item);

    @Override
    Collection<IMapEntity> getDefinitions();

    /**
     * Renderable flag, read and set through this pair.
     */
    boolean isRenderable();

    void setRenderable(boolean isRenderable);
}
