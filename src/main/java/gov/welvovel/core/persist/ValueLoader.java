/*
 * Reads one column of the current Cursor row as an object.
 */
package gov.welvovel.core.persist;

import android.database.Cursor;

public interface ValueLoader {
	public Object getValue(Cursor cur, int columnIndex);
}
