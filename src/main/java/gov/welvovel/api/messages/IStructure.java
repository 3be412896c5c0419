/*
 * Declares a structure schema that can travel in an Android Parcel. Callers add typed fields,
 * metadata entries, indexes and map-entity definitions, then read the definitions back through
 * getDefinitions. The shared CREATOR rebuilds instances from a parcel, and its makeInstance hook
 * builds a concrete Structure. Field-adding methods come in per-type overload families, plus one
 * general addField that takes a numeric type code and an optional constraint.
 */
package gov.welvovel.api.messages;

import android.os.Parcel;

import gov.welvovel.api.ACachedCreator;
import gov.welvovel.api.CachedParcelable;
import gov.welvovel.dataservices.persist.Structure;

import java.util.Collection;
import java.util.Date;

public interface IStructure extends IGenericStructure {
    /**
     * Parcel factory for the interface. It overrides the three creator hooks and leaves everything
     * else to ACachedCreator.
     */
    public static final CachedParcelable.CachedCreator<IStructure> CREATOR = new ACachedCreator<IStructure>() {
        @Override
        public final IStructure[] newArray(int size) {
            return new IStructure[size];
        }

        @Override
        public IStructure createFromParcel(Parcel source) {
            // Delegates to the inherited getInstance with IStructure.class instead of constructing
            // a Structure here.
            return getInstance(IStructure.class, source);
        }

        @Override
        public IStructure makeInstance(Parcel source) {
            // Builds the concrete Structure straight from the parcel. This is the only place in
            // the creator that names an implementation class.
            return new Structure(source);
        }
    };

    public static final String MESSAGE_CLASS_PREFIX = "M";
    public static final String STRUCTURE_CLASS_PREFIX = "S";

    /**
     * Each field type has four overloads. Each longer form adds, in turn, a default value, an
     * ordinal position and a shared flag.
     */
    void addBoolean(String fieldName);

    void addBoolean(String fieldName, Boolean defaultValue);

    void addBoolean(String fieldName, Boolean defaultValue, int ordinalPosition);

    void addBoolean(String fieldName, Boolean defaultValue, int ordinalPosition, boolean isSharedFlag);

    void addBytes(String fieldName);

    void addBytes(String fieldName, byte[] defaultValue);

    void addBytes(String fieldName, byte[] defaultValue, int ordinalPosition);

    void addBytes(String fieldName, byte[] defaultValue, int ordinalPosition, boolean isSharedFlag);

    void addDate(String fieldName);

    void addDate(String fieldName, Date date);

    void addDate(String fieldName, Date date, int ordinalPosition);

    void addDate(String fieldName, Date date, int ordinalPosition, boolean isSharedFlag);

    void addDouble(String fieldName);

    void addDouble(String fieldName, Double defaultValue);

    void addDouble(String fieldName, Double defaultValue, int ordinalPosition);

    void addDouble(String fieldName, Double defaultValue, int ordinalPosition, boolean isSharedFlag);

    void addFloat(String fieldName);

    void addFloat(String fieldName, Float defaultValue);

    void addFloat(String fieldName, Float defaultValue, int ordinalPosition);

    void addFloat(String fieldName, Float defaultValue, int ordinalPosition, boolean isSharedFlag);

    void addInt(String fieldName);

    void addInt(String fieldName, Integer defaultValue);

    void addInt(String fieldName, Integer defaultValue, int ordinalPosition);

    void addInt(String fieldName, Integer defaultValue, int ordinalPosition, boolean isSharedFlag);

    void addLong(String fieldName);

    void addLong(String fieldName, Long defaultValue);

    void addLong(String fieldName, Long defaultValue, int ordinalPosition);

    void addLong(String fieldName, Long defaultValue, int ordinalPosition, boolean isSharedFlag);

    /**
     * Adds a key/value pair to the structure's metadata instead of adding a field.
     */
    void addMetadata(String key, String value);

    void addShort(String fieldName);

    void addShort(String fieldName, Short defaultValue);

    void addShort(String fieldName, Short defaultValue, int ordinalPosition);

    void addShort(String fieldName, Short defaultValue, int ordinalPosition, boolean isSharedFlag);

    void addString(String fieldName);

    void addString(String fieldName, String defaultValue);

    void addString(String fieldName, String defaultValue, int ordinalPosition);

    void addString(String fieldName, String defaultValue, int ordinalPosition, boolean isSharedFlag);

    /**
     * Most general field form. Unlike the typed overloads, it takes the type as an int code and
     * also accepts an IDataFieldConstraint used for validation.
     */
    void addField(String fieldName, int dataType, Object defaultValue, int ordinalPosition, boolean isSharedFlag,
                  IDataFieldConstraint constraint);

    void addIndex(IIndexDefinition indexToAdd);

    void addDefinition(IMapEntity item);

    @Override
    Collection<IMapEntity> getDefinitions();

    /**
     * Renderable is a plain flag with its own getter and setter. Nothing else on this interface
     * refers to it.
     */
    boolean isRenderable();

    void setRenderable(boolean isRenderable);
}
