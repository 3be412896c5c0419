/*
 * Declares callbacks that take pre-persist property and data messages and return the stored
 * message types, plus notifications when a map object proxy is added or a map entity is defined.
 */
package gov.welvovel.api.persist;

import gov.welvovel.api.dataportal.IRaptorDataPortalController;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorPropertyMessage;

@SuppressWarnings("deprecation")
public interface IPersistListener {
	public IRaptorPropertyMessage onPropertyMessage(IPrePersistRaptorPropertyMessage message);
	public IRaptorDataMessage onDataMessage(IPrePersistRaptorDataMessage message);
	public void onMapObjectAdded(IMapObjectProxy mapObjectProxy, IRaptorDataPortalController controller);
	public void onMapObjectDefined(IMapEntity mapEntity);
}
