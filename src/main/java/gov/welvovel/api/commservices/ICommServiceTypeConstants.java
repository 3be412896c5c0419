/*
 * Holds the string constant that names the Bluetooth communication service type.
 */
package gov.welvovel.api.commservices;

public interface ICommServiceTypeConstants {

	public static final String BLUETOOTH = "BlueTooth";
}
