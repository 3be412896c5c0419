/*
 * Adds nothing to AMapObjectEvent, so only its class sets it apart.
 */
package gov.welvovel.api.event;

public class BeginRPMBatching extends AMapObjectEvent {

	public BeginRPMBatching(String mapObjectKey) {
		super(mapObjectKey);
	}
}
