/*
 * Holds only the map object key, with no state of its own.
 */
package gov.welvovel.api.event;

public class SuppressRPMGenerationEvent extends AMapObjectEvent {

	public SuppressRPMGenerationEvent(String mapObjectKey) {
		super(mapObjectKey);
	}
}
