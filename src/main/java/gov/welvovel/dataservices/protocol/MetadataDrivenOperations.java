/*
 * Shared string constants naming metadata keys, each equal to its own constant name.
 */
package gov.welvovel.dataservices.protocol;

public interface MetadataDrivenOperations {
    String MDK_DONT_TRANSMIT = "MDK_DONT_TRANSMIT";
    String MDK_USE_DELTA_COMPRESSION  = "MDK_USE_DELTA_COMPRESSION";
}
