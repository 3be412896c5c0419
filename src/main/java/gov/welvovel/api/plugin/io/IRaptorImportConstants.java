/*
 * Holds a single shared string constant that names imported messages.
 */
package gov.welvovel.api.plugin.io;

public interface IRaptorImportConstants {
    public static final String Imported = "Imported_Message";	            
}
