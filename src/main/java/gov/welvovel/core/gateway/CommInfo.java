package gov.welvovel.core.gateway;

import gov.welvovel.commons.constants.CommServiceType;

import java.text.ParseException;

/**
 * Parses an id of the form "type/name/plugin" into its three parts.
 */
public class CommInfo {
	
	// this is the the ID separator character
	final static char DELIMITER = '/'; 
	private String sourceType;
	private String sourceName;
	private String pluginType;
	
	/**
	 * @param idString should be in the format "CommServiceType/CommServiceName/PluginType"
	 * @throws ParseException
	 */
	public CommInfo(String idString) throws ParseException {
		// look for the delimiters in the idString
		int first = idString.indexOf(DELIMITER); 		// return value will be -1 if the character is not found in the string
		// For "a/bb/c", first is 1 and last is 4. This gives type "a", name "bb" and plugin "c".
		// The name is everything between the first and last '/'.
		int last = idString.lastIndexOf(DELIMITER); 	// return value will be the index if the character is found in the string
		
		// if a delimiter is missing or misplaced then the idString was not in the correct format
		if (first == -1 || first == 0)
			throw new ParseException("Unable to parse ID string: " + idString, first);
		if (last == -1 || last == first || last == idString.length())
			throw new ParseException("Unable to parse ID string: " + idString, last);
		
		// extract the comm service type, the comm service name, and the plugin type from the ID
		this.sourceType = idString.substring(0, first);
		this.sourceName = idString.substring(first + 1, last);
		this.pluginType = idString.substring(last + 1);
	}
	
	/**
	 * The comparison ignores case and ignores the plugin type. The source type is compared against
	 * the enum's toString.
	 */
	public boolean equals(CommServiceType sourceType, String sourceName) {
		return
			this.sourceType.equalsIgnoreCase(sourceType.toString()) &&
			this.sourceName.equalsIgnoreCase(sourceName);
	}
	
	public String getSourceName() {
		return sourceName;
	}
	
	public String getSourceType() {
		return sourceType;
	}
	
	public String getPlugin() {
		return pluginType;
	}
}
