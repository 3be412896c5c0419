/*
 * One index column, identified only by its name. The name is its whole parcel form.
 */
package gov.welvovel.api.messages;

import android.os.Parcel;

public class RaptorIndexDefinitionColumn implements IIndexDefinitionColumn {

	String colName;

	public RaptorIndexDefinitionColumn(String col) {
		colName = col;
	}

	@Override
	public String getName() {
		return colName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(colName);
	}

	@Override
	public int getId() {
		// There is no stored id: this always returns -1, and the id setters do nothing.
		return -1;
	}

	@Override
	public void setId(int id) {
	}

	@Override
	public void resetId() {
	}

}
