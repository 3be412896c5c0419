/*
 * Service listener that also hears when a socket client is accepted.
 */
package gov.welvovel.core.commservices;

public interface ICommSocketListener extends ICommServiceListener {
	public void socketClientAccepted(ICommService commService);
}
