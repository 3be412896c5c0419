package gov.welvovel.api.persist;

@SuppressWarnings("deprecation")
public interface IMapObjectType {
	String getFamily();

	void setFamily(String family);

	String getType();

	void setType(String type);

	String getUnitid();

	void setUnitid(String unitid);

	/**
	 * These overloads compare against a unitid, type and family triple, with or without case.
	 */
	boolean equals(String unitid, String type, String family);

	boolean equalsIgnoreCase(Object o);

	boolean equalsIgnoreCase(String unitid, String type, String family);
}
