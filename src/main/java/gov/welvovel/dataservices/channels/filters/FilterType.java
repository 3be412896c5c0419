/*
 * Kinds of channel filter; geospatial is the only one listed.
 */
package gov.welvovel.dataservices.channels.filters;

public enum FilterType {
	
	GEOSPATIAL;
	
}
