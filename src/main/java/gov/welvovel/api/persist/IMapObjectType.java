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
	 * These overloads compare against a family, type and unitid triple, with or without case.
	 */
	boolean equals(String family, String type, String unitid);

	boolean equalsIgnoreCase(Object o);

	boolean equalsIgnoreCase(String family, String type, String unitid);
}
