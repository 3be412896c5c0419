/*
 * Reads and updates an integer priority stored per data-message id.
 */
package gov.welvovel.api.persist;

public interface IRDMPriorityPersist {
	void updateRDMPriority(int id,final int priority);
	int getRDMPriority(int id);
}
