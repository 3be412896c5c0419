/*
 * Contract for a manager of one connection kind: it has an IRaptorObject identity, receives
 * platform lifecycle callbacks, names a group and can register map objects.
 */
package gov.welvovel.api.connection;

import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.platform.IRaptorLifecycleListener;
import gov.welvovel.api.plugin.IRaptorObject;

public interface IConnectionTypeManager extends IRaptorObject,IRaptorLifecycleListener {

    public String getGroup();

    public void registerMapObject(IMapObjectProxy onlineMsg, IPrePersistRaptorDataMessage dataMsg);

}
