package gov.welvovel.api.mapobject;

import gov.welvovel.api.platform.IRaptorLifecycleListener;

public interface ISharedMapObjectManager extends IRaptorLifecycleListener {

    /**
     * All three take the same six-string identity; unregisterShare and isShared must get the
     * values used at registerShare to match.
     */
    public boolean isShared(String group, String family, String type, String version, String unitId, String unitDescription);

    public void registerShare(String group, String family, String type, String version, String unitId, String unitDescription);

    public void unregisterShare(String group, String family, String type, String version, String unitId, String unitDescription);

}
