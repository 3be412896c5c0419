/*
 * Records shares between pairs of devices, each side named by family, type and id. Callers
 * register, unregister and query a share through these calls, and the manager also takes part in
 * the platform lifecycle.
 */
package gov.welvovel.api.mapobject;

import gov.welvovel.api.platform.IRaptorLifecycleListener;

public interface ISharedMapObjectManager extends IRaptorLifecycleListener {

    public boolean isShared(String sourceDeviceFamily, String sourceDeviceType, String sourceDeviceId, String targetDeviceFamily, String targetDeviceType, String targetDeviceId);

    public void registerShare(String sourceDeviceFamily, String sourceDeviceType, String sourceDeviceId, String targetDeviceFamily, String targetDeviceType, String targetDeviceId);

    public void unregisterShare(String sourceDeviceFamily, String sourceDeviceType, String sourceDeviceId, String targetDeviceFamily, String targetDeviceType, String targetDeviceId);

}
