/*
 * Registry of composed connection controllers. It creates them, adds loaded ones as active, and
 * looks up, checks or removes them by key. It notifies registered listeners, and
 * fireConnectionEventSequence takes a newly created controller.
 */
package gov.welvovel.api.connection;

import gov.welvovel.core.connection.NoSuchConnectionControllerException;

import java.util.Collection;

public interface IConnectionManager {

	/**
	 * Arguments are type first, then family, the reverse of the order KeyUtils.getUniqueKey uses
	 * elsewhere.
	 */
	IComposedConnectionController createConnectionController(final String type, final String family);
	
	public void removeConnection(final String id);

	public Collection<IComposedConnectionController> getConnectionControllers();

	/**
	 * Throws for an unknown key; use exists to check without an exception.
	 */
	public IComposedConnectionController getControllerFromConnectionKey(final String key) throws NoSuchConnectionControllerException;

	public boolean exists(final String connectionKey);

	public void addConnectionManagerListener(final IConnectionManagerListener connectionManagerListener);

	public void removeConnectionManagerListener(final IConnectionManagerListener connectionManagerListener);

	public void fireConnectionEventSequence(IComposedConnectionController newConnectionController);

	public void addActiveConnection(IComposedConnectionController loadedConnection);
}
