/*
 * Base for events that carry only one map object key, fixed when the event is built and never
 * changed.
 */
package gov.welvovel.api.event;

public abstract class AMapObjectEvent {

	private final String mapObjectKey;
	
	public AMapObjectEvent(String mapObjectKey) {
		this.mapObjectKey = mapObjectKey;
	}
	
	public String getMapObjectKey() {
		return mapObjectKey;
	}
}
