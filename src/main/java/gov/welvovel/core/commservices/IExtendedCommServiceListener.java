/*
 * Service listener that also receives raw bytes tagged with their source port.
 */
package gov.welvovel.core.commservices;

public interface IExtendedCommServiceListener extends ICommServiceListener {
    void parseBytes(byte[] bytes, int length, String srcPort);
}
