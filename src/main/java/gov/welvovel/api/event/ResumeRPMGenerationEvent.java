/*
 * Carries just the inherited key; its class is its only distinguishing trait.
 */
package gov.welvovel.api.event;

public class ResumeRPMGenerationEvent extends AMapObjectEvent {

	public ResumeRPMGenerationEvent(String mapObjectKey) {
		super(mapObjectKey);
	}
}
