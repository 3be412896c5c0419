/*
 * A bare AMapObjectEvent subtype, told apart only by its class.
 */
package gov.welvovel.api.event;

public class EndRPMBatching extends AMapObjectEvent {

	public EndRPMBatching(String mapObjectKey) {
		super(mapObjectKey);
	}
}
