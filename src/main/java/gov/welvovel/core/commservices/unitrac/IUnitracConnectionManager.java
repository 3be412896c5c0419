/*
 * Single entry point through which parsed Unitrac messages, as key-value maps, reach their
 * handler.
 */
package gov.welvovel.core.commservices.unitrac;

import java.util.Map;

public interface IUnitracConnectionManager {
	public void processUnitracMessage(Map<String,String> messageMap);
		
}
