/*
 * Wraps either one Serializable or a list of them so the value can travel in an Android Parcel.
 * writeToParcel writes a leading int that selects the form, and the private Parcel constructor
 * reads it back to rebuild the same form. CREATOR is the entry point Android uses to reach that
 * constructor.
 */
package gov.welvovel.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SerializableParcelable implements Parcelable {
	
	public static final Parcelable.Creator<SerializableParcelable> CREATOR = new Parcelable.Creator<SerializableParcelable>() {
		public SerializableParcelable createFromParcel(Parcel source) { return new SerializableParcelable(source); }
		public SerializableParcelable[] newArray(int size) { return new SerializableParcelable[size]; }  
	};
	
	private final Serializable _serializable;
	private final List<? extends Serializable> _serializables;
	
	public SerializableParcelable(Serializable obj) {
		_serializable = obj;
		_serializables = null;
	}
	
	/**
	 * This constructor allows types to be persisted where the closest ancestor 
	 * Serializable in the type hierarchy is Serializable and there is a correct 
	 * serialization/deserialization implementaion.
	 */
	public SerializableParcelable(List<? extends Serializable> objs) {
		_serializable = null;
		_serializables = objs;
	}
	
	@SuppressWarnings("unchecked")
	private SerializableParcelable(Parcel source) {
		int size_ = source.readInt();
		// Any non-negative count means the list form, so an empty list written as 0 comes back as
		// an empty list; -1 marks the single form. The count only presizes the ArrayList, since
		// readList reads its own element count.
		if (size_ >= 0) {
			_serializable = null;
			_serializables = new ArrayList<Serializable>(size_);
			source.readList((List<Serializable>)_serializables, null);
		} else {
			_serializable = source.readSerializable();
			_serializables = null;
		}
	}
	
	public Serializable getSerializable() {
		return _serializable;
	}
	
	public List<? extends Serializable> getSerializables() {
		return _serializables;
	}

	public int describeContents() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	public void writeToParcel(Parcel dest, int flags) {
		// A wrapper built from a null list writes -1 here, so it is read back in the single form.
		dest.writeInt(_serializables == null ? -1 : _serializables.size());
		if (_serializables != null) {
			dest.writeList((List<Serializable>) _serializables);
		} else {
			dest.writeSerializable(_serializable);
		}
	}
}
