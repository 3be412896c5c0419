/*
 * Holds a from-to name pair; a null from is rejected, a null to is allowed.
 */
package gov.welvovel.platform.io.csv;

public class CsvMapping{
	String from;
	String to;
	public CsvMapping(String from, String to) {
		if(from == null)
			throw new IllegalArgumentException("Parameter 'from' cannot be null");
		this.from = from;
		this.to = to;
	}
}
