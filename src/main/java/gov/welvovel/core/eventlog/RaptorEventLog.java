/*
 * Holds one event-log entry, stored in the eventlog table under a generated integer id. Each entry
 * records the map object it concerns (family, type and unit id), the time, a message and details,
 * a numeric event type, an optional target, a name and an optional State. The constructors check
 * and crop the text before assigning fields, and apart from the id the fields are only read
 * afterwards.
 */
package gov.welvovel.core.eventlog;

import gov.welvovel.api.eventlog.EventLogType;
import gov.welvovel.api.eventlog.IRaptorEventLog;
import gov.welvovel.commons.constants.State;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * Default implementation for IRaptorEventLog
 */

@Entity
@Table(name="eventlog")
public class RaptorEventLog implements IRaptorEventLog {
	private static Logger logger = Logger.getLogger(RaptorEventLog.class);
	/**
	 * Filled in by the persistence provider when the entry is saved; setId lets it be assigned
	 * directly.
	 */
	@GeneratedValue @Id private int id;
	private String mapObjectFamily;
	private String mapObjectType;
	private String mapObjectUnitId;	
	private java.util.Date logDate;
	private String message;
	private String details;
	/**
	 * Holds an EventLogType ordinal, which toString turns back into the constant through
	 * values()[type], so the number depends on the enum's declaration order.
	 */
	private int type;
	private String target;
	private String name;
	/**
	 * Left null unless the ten-argument constructor is used.
	 */
	private State state;
	
	/**
	 * Empty constructor for the persistence framework; it leaves every field unset, including
	 * details.
	 */
	public RaptorEventLog(){}
	
	public RaptorEventLog(java.util.Date inDate,
						  String mapObjectFamily, 
						  String mapObjectType, 
						  String mapObjectUnitId, 
						  String inMessage, 
						  String inDetails, 
						  int inType,
						  String inTarget,
						  String inName,
						  State state) {		
		// All validation and cropping happen in the nine-argument constructor; only state is added
		// here.
		this(inDate, mapObjectFamily, mapObjectType, mapObjectUnitId, inMessage, inDetails, inType, inTarget, inName);
		this.state = state;
	}
	
	public RaptorEventLog(java.util.Date inDate,
			  String mapObjectFamily, 
			  String mapObjectType, 
			  String mapObjectUnitId, 
			  String inMessage, 
			  String inDetails, 
			  int inType,
			  String inTarget,
			  String inName) {		
	
		// The message is mandatory, while details may be null.
		if (inMessage == null)
			throw new IllegalArgumentException("inMessage must not be null");		
		
		// Crop the message to 255 if appropriate 
		if (inMessage.length() > 255) {
			// A 300-character message is stored as its first 255 characters, and the full text
			// survives only in this warning.
			logger.warn("Event log message is being cropped to 255. Original message was " + inMessage);
			inMessage =  inMessage.substring(0,255);
		}
		// Crop the details to 255 if appropriate
		if (inDetails != null && inDetails.length() > 255) {
			logger.warn("Event log details is being cropped to 255.  Original message was " + inDetails);
			inDetails = inDetails.substring(0,255);
		}
		// Set fields
		this.mapObjectFamily = mapObjectFamily;
		this.mapObjectType = mapObjectType;
		this.mapObjectUnitId = mapObjectUnitId;
		this.logDate = inDate;
		this.message = inMessage;
		// Null details become an empty string, so entries built here always return non-null
		// details.
		this.details = inDetails == null ? "" : inDetails;
		this.type = inType;
		this.target = inTarget;
		this.name = inName;
	}
	
	public String getSource(){
		// Family "A", type "B" and unit id "7" give "A/B/7".
		return mapObjectFamily + "/" + mapObjectType + "/" + mapObjectUnitId;
	}
	
	public String getMapObjectFamily(){
		return mapObjectFamily;
	}
	
	public String getMapObjectType(){
		return mapObjectType;
	}
	
	public String getMapObjectUnitId(){
		return mapObjectUnitId;
	}

	public int getType() {
		return type;
	}

	public String getMessage() {
		return message;
	}
	
	public String getDetails() {
		return details;
	}

	public java.util.Date getDate() {
		return logDate;
	}	
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public String getTarget() {
		return target;
	}
	
	public String getName() {
		return name;
	}
	
	public State getState() {
		return state;
	}
	
	public String toString() {
		return 	"RaptorEventLog{" +
				"family='" + mapObjectFamily + '\'' +
				", type='" + mapObjectType + '\'' +
				", unitID='" + mapObjectUnitId + '\'' +
				", message='" + message + '\'' +
				", details='" + details + '\'' +
				", type=" + EventLogType.values()[type] +
				", name='" + name + '\'' +
				", state=" + state + '}';
	}
}
