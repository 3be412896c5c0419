package gov.welvovel.android.database;

import android.database.Cursor;
import android.os.Bundle;

import gov.welvovel.api.database.IRaptorContentObserver;
import gov.welvovel.api.database.IRaptorCursor;
import gov.welvovel.api.database.IRaptorDataSetObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * An {@link IRaptorCursor} that forwards all calls to an existing {@link Cursor}. Observers are
 * registered on the cursor wrapped in {@link RaptorContentObserver} and {@link RaptorDataSetObserver}.
 */
@SuppressWarnings("deprecation")
public class CursorWrapper implements IRaptorCursor
{
    private final Cursor cursor;

    private final Map<IRaptorContentObserver, RaptorContentObserver>
        contentObservers = new HashMap<IRaptorContentObserver, RaptorContentObserver>();

    private final Map<IRaptorDataSetObserver, RaptorDataSetObserver>
        dataSetObservers = new HashMap<IRaptorDataSetObserver, RaptorDataSetObserver>();

    public CursorWrapper(Cursor cursor)
    {
        this.cursor = cursor;
    }

    public void close()
    {
        cursor.close();
    }

    public void deactivate()
    {
        cursor.deactivate();
    }

    public byte[] getBlob(int columnIndex)
    {
        return cursor.getBlob(columnIndex);
    }

    public int getColumnCount()
    {
        return cursor.getColumnCount();
    }

    public int getColumnIndex(String columnName)
    {
        return cursor.getColumnIndex(columnName);
    }

    public int getColumnIndexOrThrow(String columnName)
    {
        return cursor.getColumnIndexOrThrow(columnName);
    }

    public String getColumnName(int columnIndex)
    {
        return cursor.getColumnName(columnIndex);
    }

    public String[] getColumnNames()
    {
        return cursor.getColumnNames();
    }

    public int getCount()
    {
        return cursor.getCount();
    }

    public double getDouble(int columnIndex)
    {
        return cursor.getDouble(columnIndex);
    }

    public Bundle getExtras()
    {
        return cursor.getExtras();
    }

    public float getFloat(int columnIndex)
    {
        return cursor.getFloat(columnIndex);
    }

    public int getInt(int columnIndex)
    {
        return cursor.getInt(columnIndex);
    }

    public long getLong(int columnIndex)
    {
        return cursor.getLong(columnIndex);
    }

    public int getPosition()
    {
        return cursor.getPosition();
    }

    public short getShort(int columnIndex)
    {
        return cursor.getShort(columnIndex);
    }

    public String getString(int columnIndex)
    {
        return cursor.getString(columnIndex);
    }

    public int getType(int columnIndex)
    {
        return cursor.getType(columnIndex);
    }

    public boolean getWantsAllOnMoveCalls()
    {
        return cursor.getWantsAllOnMoveCalls();
    }

    public boolean isAfterLast()
    {
        return cursor.isAfterLast();
    }

    public boolean isBeforeFirst()
    {
        return cursor.isBeforeFirst();
    }

    public boolean isClosed()
    {
        return cursor.isClosed();
    }

    public boolean isFirst()
    {
        return cursor.isFirst();
    }

    public boolean isLast()
    {
        return cursor.isLast();
    }

    public boolean isNull(int columnIndex)
    {
        return cursor.isNull(columnIndex);
    }

    public boolean move(int offset)
    {
        return cursor.move(offset);
    }

    public boolean moveToFirst()
    {
        return cursor.moveToFirst();
    }

    public boolean moveToLast()
    {
        return cursor.moveToLast();
    }

    public boolean moveToNext()
    {
        return cursor.moveToNext();
    }

    public boolean moveToPosition(int position)
    {
        return cursor.moveToPosition(position);
    }

    public boolean moveToPrevious()
    {
        return cursor.moveToPrevious();
    }

    public boolean requery()
    {
        return cursor.requery();
    }

    public Bundle respond(Bundle extras)
    {
        return cursor.respond(extras);
    }

    public void registerContentObserver(IRaptorContentObserver observer)
    {
        // Registering the same observer twice is a no-op
        if (findKey(contentObservers, observer) == null) {
            RaptorContentObserver localObserver = new RaptorContentObserver(observer);
            contentObservers.put(observer, localObserver);
            cursor.registerContentObserver(localObserver);
        }
    }

    public void registerDataSetObserver(IRaptorDataSetObserver observer)
    {
        if (findKey(dataSetObservers, observer) == null) {
            RaptorDataSetObserver localObserver = new RaptorDataSetObserver(observer);
            dataSetObservers.put(observer, localObserver);
            cursor.registerDataSetObserver(localObserver);
        }
    }

    public void unregisterContentObserver(IRaptorContentObserver observer)
    {
        // An observer that was never registered is ignored
        IRaptorContentObserver key = findKey(contentObservers, observer);
        if (key != null)
            cursor.unregisterContentObserver(contentObservers.remove(key));
    }

    public void unregisterDataSetObserver(IRaptorDataSetObserver observer)
    {
        IRaptorDataSetObserver key = findKey(dataSetObservers, observer);
        if (key != null)
            cursor.unregisterDataSetObserver(dataSetObservers.remove(key));
    }

    /**
     * An observer that comes over Binder is a new Remote on each call, and Remote defines equals
     * but not hashCode, so the registered key is found by equals.
     */
    private static <K> K findKey(Map<K, ?> map, K observer)
    {
        for (K key : map.keySet()) {
            if (key.equals(observer))
                return key;
        }
        return null;
    }
}
