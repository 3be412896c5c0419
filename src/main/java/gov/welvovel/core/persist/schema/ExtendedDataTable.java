/*
 * Stores the fields of messages that share one generic structure in a SQLite table named after the
 * structure's hash value, e.g. "S" followed by the hash. The constructor derives one column per
 * structure field from its type code and records each field-to-column name in the structure's DB
 * map. Inserts bind the message id first and then every field in the order the structure returns
 * them. Reads rebuild a name-to-value map from a cursor using the same type codes.
 * prepareStatements must run before any insert, because the insert statement is compiled only
 * there.
 */
package gov.welvovel.core.persist.schema;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import gov.welvovel.api.messages.IDataField;
import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.dataservices.persist.Structure;
import gov.welvovel.platform.utils.DatabaseUtils;

import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;

public class ExtendedDataTable extends ATable<ExtendedData, ExtendedData>
{
    private static final Logger logger = Logger.getLogger(ExtendedDataTable.class);
    /**
     * Per instance rather than static, because the columns depend on the structure passed to the
     * constructor.
     */
    private String[] COLUMN_DEFINITIONS;
    /**
     * Null until prepareStatements compiles it.
     */
    private SQLiteStatement insertStmt;
    private final IGenericStructure structure;
    
    public static String getTableName(IGenericStructure structure)
    {
        return "S" + structure.getHashValue();
    }
    
    public ExtendedDataTable(IGenericStructure structure)
    {
        super(getTableName(structure), null);
        this.structure = structure;
        createColumnDefinitions();
    }

    @Override
    protected String[] getColumnDefinitions()
    {
        return COLUMN_DEFINITIONS;
    }

    /**
     * Walks the fields once, so column order matches getFields order, and adds each field's
     * neutralized column name to the structure's DB map as a side effect.
     */
    protected void createColumnDefinitions()
    {
        Collection<IDataField> fields = structure.getFields();
        Map<String, String> dbMap = structure.getDBMap();
        COLUMN_DEFINITIONS = new String[fields.size()];
        
        int i=0;
        for(IDataField f : fields) {
            String columnName = Structure.neutralizeFieldName(f);
            dbMap.put(f.getFieldName(), columnName);
            String type;
            // SQLite column type chosen by the field type code
            switch(f.getFieldType()) {
                case IDataType.STRING: {
                    type = "text";
                    break;
                }
                case IDataType.BOOLEAN:
                case IDataType.INT:
                case IDataType.SHORT:
                case IDataType.LONG:
                case IDataType.DATE: {
                    type = "integer";
                    break;
                }
                case IDataType.FLOAT:
                case IDataType.DOUBLE: {
                    type = "real";
                    break;
                }
                default: {
                    type = "blob";
                    break;
                }
            }
            COLUMN_DEFINITIONS[i] = columnName + " " + type;
            i++;
        }
    }

    @Override
    public void prepareStatements()
    {
        insertStmt = db.compileStatement(makeInsertSql(true));
    }

    /**
     * Parameter 1 is the message id, and each field takes the next index in getFields order, e.g.
     * three fields bind to indexes 2, 3 and 4; this assumes the compiled statement lists its
     * parameters in that same order.
     */
    @Override
    protected long doInsert(ExtendedData entity)
    {
        int i = 1;
        IRaptorDataMessage rdm = entity.getRdm();
        
        insertStmt.bindLong(i++, entity.getRdmId());
        
        for(IDataField f : structure.getFields()) {
            bindColumnValue(insertStmt, f, i++, rdm);
        }
        
        return insertStmt.executeInsert();
    }

    /**
     * Only logs an error; rows of this table are written once and never changed.
     */
    @Override
    protected void doUpdate(ExtendedData entity)
    {
        logger.error("We don't update extended data!");
    }

    /**
     * Builds a fresh map-backed ExtendedData and ignores the passed entity.
     */
    @Override
    protected ExtendedData doReify(Cursor cursor, ExtendedData ignored)
    {
        ExtendedData extendedData = new ExtendedData();
        String fieldName, dbFieldname;
        
        // Columns holding SQL NULL are skipped, so a missing key in the result map means the
        // stored value was null.
        for(IDataField field : structure.getFields()) {
            fieldName = field.getFieldName();
            // Recomputes the column name with the same neutralizing rule used at creation, rather
            // than reading the DB map.
            dbFieldname = Structure.neutralizeFieldName(field);
            int column = cursor.getColumnIndex(dbFieldname);
            if(cursor.isNull(column)) {
                continue;
            }
            extendedData.put(fieldName, getColumnValue(cursor, column, field));
        }
        return extendedData;
    }
    
    /**
     * Reverses bindColumnValue for each type code and throws IllegalStateException for any other
     * code.
     */
    private Object getColumnValue(Cursor results, int column, IDataField field)
    {
        Object value;
        switch(field.getFieldType()) {
            case IDataType.STRING: {
                value = results.getString(column);
                break;
            }
            case IDataType.BOOLEAN: {
                // Only a stored 1 reads back as true; any other integer gives false.
                value = 1 == results.getInt(column);
                break;
            }
            case IDataType.INT: {
                value = results.getInt(column);
                break;
            }
            case IDataType.FLOAT: {
                value = results.getFloat(column);
                break;
            }
            case IDataType.SHORT: {
                value = results.getShort(column);
                break;
            }
            case IDataType.LONG: {
                value = results.getLong(column);
                break;
            }
            case IDataType.DOUBLE: {
                value = results.getDouble(column);
                break;
            }
            case IDataType.DATE: {
                // The column holds epoch milliseconds, matching Date.getTime on insert.
                value = new Date(results.getLong(column));
                break;
            }
            case IDataType.BYTE_ARRAY: {
                value = results.getBlob(column);
                break;
            }
            case IDataType.STRING_ARRAY: {
                value = DatabaseUtils.stringArrayFromBytes(results.getBlob(column));
                break;
            }
            case IDataType.BOOLEAN_ARRAY: {
                value = DatabaseUtils.boolArrayFromBytes(results.getBlob(column));
                break;
            }
            case IDataType.INT_ARRAY: {
                // ByteBuffer reads big-endian by default, and the element count is the blob length
                // divided by the element size, e.g. a 12-byte blob gives limit 3 and an int[3];
                // trailing bytes that don't fill a whole element are dropped.
                IntBuffer intBuffer = ByteBuffer.wrap(results.getBlob(column)).asIntBuffer();
                int[] ints = new int[intBuffer.limit()];
                intBuffer.get(ints);
                value = ints;
                break;
            }
            // Same decoding as the int case with 4-byte floats.
            case IDataType.FLOAT_ARRAY: {
                FloatBuffer floatBuffer = ByteBuffer.wrap(results.getBlob(column)).asFloatBuffer();
                float[] floats = new float[floatBuffer.limit()];
                floatBuffer.get(floats);
                value = floats;
                break;
            }
            // Same decoding with 2-byte shorts, e.g. a 6-byte blob gives three values.
            case IDataType.SHORT_ARRAY: {
                ShortBuffer shortBuffer = ByteBuffer.wrap(results.getBlob(column)).asShortBuffer();
                short[] shorts = new short[shortBuffer.limit()];
                shortBuffer.get(shorts);
                value = shorts;
                break;
            }
            // Same decoding with 8-byte longs, e.g. a 16-byte blob gives two values.
            case IDataType.LONG_ARRAY: {
                LongBuffer longBuffer = ByteBuffer.wrap(results.getBlob(column)).asLongBuffer();
                long[] longs = new long[longBuffer.limit()];
                longBuffer.get(longs);
                value = longs;
                break;
            }
            // Same decoding with 8-byte doubles.
            case IDataType.DOUBLE_ARRAY: {
                DoubleBuffer doubleBuffer = ByteBuffer.wrap(results.getBlob(column)).asDoubleBuffer();
                double[] doubles = new double[doubleBuffer.limit()];
                doubleBuffer.get(doubles);
                value = doubles;
                break;
            }
            case IDataType.DATE_ARRAY: {
                value = DatabaseUtils.dateArrayFromBytes(results.getBlob(column));
                break;
            }
            default: {
                throw new IllegalStateException("Unhandled field type: " + field.getFieldType());
            }
        }
        
        return value;
    }

    /**
     * Binds one field of the message at parameter index i, choosing the SQLite binding from the
     * field's type code.
     */
    private void bindColumnValue(SQLiteStatement statement, IDataField f, int i, IRaptorDataMessage rdm)
    {
        String fieldName = f.getFieldName();
        // Checked before the type switch, so a null value of any type, arrays included, is bound
        // as SQL NULL and never read through a typed getter.
        if(rdm.isNull(fieldName)) {
            statement.bindNull(i);
            return;
        }
        switch(f.getFieldType()) {
            case IDataType.STRING: {
                statement.bindString(i, rdm.getString(fieldName));
                break;
            }
            case IDataType.BOOLEAN: {
                // Booleans are stored as 1 or 0, which getColumnValue reads back by comparing with
                // 1.
                statement.bindLong(i, rdm.getBoolean(fieldName) ? 1 : 0);
                break;
            }
            case IDataType.INT: {
                statement.bindLong(i, rdm.getInt(fieldName));
                break;
            }
            case IDataType.FLOAT: {
                // The float is widened to double for the real column.
                statement.bindDouble(i, rdm.getFloat(fieldName));
                break;
            }
            case IDataType.SHORT: {
                statement.bindLong(i, rdm.getShort(fieldName));
                break;
            }
            case IDataType.LONG: {
                statement.bindLong(i, rdm.getLong(fieldName));
                break;
            }
            case IDataType.DOUBLE: {
                statement.bindDouble(i, rdm.getDouble(fieldName));
                break;
            }
            case IDataType.DATE: {
                // Stored as milliseconds since the epoch.
                Date date = rdm.getDate(fieldName);
                statement.bindLong(i, date.getTime());
                break;
            }
            case IDataType.BYTE_ARRAY: {
                statement.bindBlob(i, rdm.getByteArray(fieldName));
                break;
            }
            // Array types other than byte arrays are encoded to bytes by DatabaseUtils.getBytes
            // and stored as blobs.
            case IDataType.STRING_ARRAY: {
                byte[] bytes = DatabaseUtils.getBytes(rdm.getStringArray(fieldName));
                statement.bindBlob(i, bytes);
                break;
            }
            case IDataType.BOOLEAN_ARRAY: {
                byte[] bytes = DatabaseUtils.getBytes(rdm.getBooleanArray(fieldName));
                statement.bindBlob(i, bytes);
                break;
            }
            case IDataType.INT_ARRAY: {
                byte[] bytes = DatabaseUtils.getBytes(rdm.getIntArray(fieldName));
                statement.bindBlob(i, bytes);
                break;
            }
            case IDataType.FLOAT_ARRAY: {
                byte[] bytes = DatabaseUtils.getBytes(rdm.getFloatArray(fieldName));
                statement.bindBlob(i, bytes);
                break;
            }
            case IDataType.SHORT_ARRAY: {
                byte[] bytes = DatabaseUtils.getBytes(rdm.getShortArray(fieldName));
                statement.bindBlob(i, bytes);
                break;
            }
            case IDataType.LONG_ARRAY: {
                byte[] bytes = DatabaseUtils.getBytes(rdm.getLongArray(fieldName));
                statement.bindBlob(i, bytes);
                break;
            }
            case IDataType.DOUBLE_ARRAY: {
                byte[] bytes = DatabaseUtils.getBytes(rdm.getDoubleArray(fieldName));
                statement.bindBlob(i, bytes);
                break;
            }
            case IDataType.DATE_ARRAY: {
                byte[] bytes = DatabaseUtils.getBytes(rdm.getDateArray(fieldName));
                statement.bindBlob(i, bytes);
                break;
            }
            // A type code outside this list aborts the insert with IllegalStateException, even
            // though createColumnDefinitions gives such a field a blob column.
            default: {
                throw new IllegalStateException("Unhandled field type: " + f.getFieldType());
            }
        }
    }
}
