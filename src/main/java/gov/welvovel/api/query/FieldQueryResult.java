/*
 * Row values are stored as plain Objects in a HashMap. The getAs methods read a key and return
 * null when it is missing or holds null. The numeric getters accept any Number and convert it with
 * Java's widening or narrowing rules; any other type is logged and yields null. A row travels
 * through a Parcel as a single map.
 */
package gov.welvovel.api.query;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * A single "row" of a query result: a map of values keyed by the queried column names.
 */
public class FieldQueryResult implements Parcelable {
	private static final Logger logger = Logger.getLogger(FieldQueryResult.class);
	private final Map<String, Object> values;
	
	public FieldQueryResult() {
		values = new HashMap<String, Object> ();
	}
	
	/**
	 * Get the number of values in this data set.
	 */
	public int size() {
		return values.size();
	}
	
	/**
	 * An existing key is overwritten, and null values are allowed.
	 */
	public void put(String columnName, Object value) {
		values.put(columnName, value);
	}
	
	public boolean containsKey(String key) {
		return values.containsKey(key);
	}
	
	
	public Object get(String key) {
		return values.get(key);
	}
	
	
	public String getAsString(String key) {
		Object value = values.get(key);
		// This works for any type, because toString is used; for example, Integer 5 gives "5".
		return (value != null ? value.toString() : null);
	}
	

	public Long getAsLong(String key) {
		Long retVal = null;
		Object value = values.get(key);
		if (value != null) {
			try {
				 retVal = ((Number) value).longValue();
			} catch (ClassCastException ex) {
				logger.error("Cannot cast value for " + key + " to a Long: " + value, ex);
			}
		}
		return retVal;
	}
	

	public Integer getAsInteger(String key) {
		Integer retVal = null;
		Object value = values.get(key);
		if (value != null) {
			try {
				 // Narrowing truncates; for example, a Double of 2.9 gives 2.
				 retVal = ((Number) value).intValue();
			} catch (ClassCastException ex) {
				logger.error("Cannot cast value for " + key + " to a Integer: " + value, ex);
			}
		}
		return retVal;
	}
	

	public Short getAsShort(String key) {
		Short retVal = null;
		Object value = values.get(key);
		if (value != null) {
			try {
				 retVal = ((Number) value).shortValue();
			} catch (ClassCastException ex) {
				logger.error("Cannot cast value for " + key + " to a Short: " + value, ex);
			}
		}
		return retVal;
	}
	

	public Byte getAsByte(String key) {
		Byte retVal = null;
		Object value = values.get(key);
		if (value != null) {
			try {
				 // Narrowing keeps the low 8 bits; for example, a Long of 300 gives 44, because
				 // 300 minus 256 is 44.
				 retVal = ((Number) value).byteValue();
			} catch (ClassCastException ex) {
				logger.error("Cannot cast value for " + key + " to a Byte: " + value, ex);
			}
		}
		return retVal;
	}
	

	public Double getAsDouble(String key) {
		Double retVal = null;
		Object value = values.get(key);
		if (value != null) {
			try {
				 retVal = ((Number) value).doubleValue();
			} catch (ClassCastException ex) {
				logger.error("Cannot cast value for " + key + " to a Double: " + value, ex);
			}
		}
		return retVal;
	}
	

	public Float getAsFloat(String key) {
		Float retVal = null;
		Object value = values.get(key);
		if (value != null) {
			try {
				 retVal = ((Number) value).floatValue();
			} catch (ClassCastException ex) {
				logger.error("Cannot cast value for " + key + " to a Float: " + value, ex);
			}
		}
		return retVal;
	}
	

	public Boolean getAsBoolean(String key) {
		Object value = values.get(key);
		Boolean retVal = null;
		// Casting null gives null, so a missing key returns null without logging. Only a value
		// that is not a Boolean is logged.
		try {
			retVal = (Boolean) value;
		} catch (ClassCastException e) {
			logger.error("Cannot cast value for " + key + " to a Boolean: " + value, e);
		}
		return retVal;
	}
	

	public byte[] getAsByteArray(String key) {
		Object value = values.get(key);
		// A value of any other type gives null silently, with no log.
		return (value instanceof byte[])? (byte[]) value : null;
	}
	

	public Set<Map.Entry<String, Object>> entrySet() {
		// This is the map's live view, so removing entries through it changes the row.
		return values.entrySet();
	}
	

	public Set<String> keySet() {
		return values.keySet();
	}
	
	
	//Parcelable implementation
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Values must be types that Parcel.writeMap can write.
		dest.writeMap(values);
	}

	private FieldQueryResult(Parcel source) {
		// This class's loader lets readHashMap resolve any Parcelable values in the map.
		values = source.readHashMap(getClass().getClassLoader());
	}
	
	public static final Parcelable.Creator<FieldQueryResult> CREATOR = new ACreator<FieldQueryResult>() {

		@Override
		public FieldQueryResult createFromParcel(Parcel source) {
			return new FieldQueryResult(source);
		}

		@Override
		public FieldQueryResult[] newArray(int size) {
			return new FieldQueryResult[size];
		}
	};
}
