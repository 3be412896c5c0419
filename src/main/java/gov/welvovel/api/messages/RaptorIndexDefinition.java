/*
 * Parcelable index definition holding a uniqueness flag and an ordered list of column names.
 * Columns are added through addColumn or read back from a parcel in the order writeToParcel wrote
 * them.
 */
package gov.welvovel.api.messages;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class RaptorIndexDefinition implements IIndexDefinition {

	private Boolean unique = false;
	private List<IIndexDefinitionColumn> columns = new ArrayList<IIndexDefinitionColumn>();

	public RaptorIndexDefinition() {
	}

	RaptorIndexDefinition(Parcel source) {
		// Reads the flag as an int, where 1 means unique, then fills the preset column list,
		// matching the write order.
		this.unique = source.readInt() == 1;
		source.readList(columns, IIndexDefinitionColumn.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(unique ? 1 : 0);
		dest.writeList(columns);

	}

	@Override
	public int getId() {
		// There is no stored id: getId always returns -1, and setId and resetId ignore their
		// calls.
		return -1;
	}

	@Override
	public void setId(int id) {
	}

	@Override
	public void resetId() {
	}

	@Override
	public boolean isUnique() {
		return unique;
	}

	@Override
	public List<IIndexDefinitionColumn> getColumns() {
		// Returns the live list, so any change a caller makes alters this definition.
		return columns;
	}

	public void setUnique(boolean unique) {
		this.unique = unique;
	}

	public void addColumn(String col) {
		columns.add(new RaptorIndexDefinitionColumn(col));
	}

}
