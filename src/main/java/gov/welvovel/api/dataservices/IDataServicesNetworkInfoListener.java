/*
 * Listener that receives a NetworkNodeInfo report for a node.
 */
package gov.welvovel.api.dataservices;

public interface IDataServicesNetworkInfoListener {
    public void onNetworkNodeInfo(NetworkNodeInfo nodeInfo);

}
