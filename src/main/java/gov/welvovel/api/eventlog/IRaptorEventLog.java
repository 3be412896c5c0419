package gov.welvovel.api.eventlog;

import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.commons.constants.State;

import java.util.Date;

/**
 * Represents a generic log entry used as a basis for more detailed
 * log entries.
 * 
 * 
 */
public interface IRaptorEventLog extends IPersistable {

    /**
     * Gets the date the event occurred.
     * 
     * @return the date.
     */
    public Date getDate();
    
    /**
     * Gets the name of the event.
     * 
     * @return
     */
    public String getName();
    
    /**
     * Gets additional details of the event. Usually
     * implementation specific.
     * 
     * @return the details
     */
    public String getDetails();
    
    
    /**
     * Gets the message. Functions as a summary of the log.
     * 
     * 
     * @return
     */
    public String getMessage();
    
    /**
     * Gets the type of log.
     * 
     */
    public int getType();

    /**
     * Gets the MapObject Family. May be null.
     * 
     * @return MapObject family.
     */
    public String getMapObjectFamily();
    
    /**
     * Gets the MapObject Type. May be null.
     * 
     * @return MapObject type.
     */
    public String getMapObjectType();
    
    /**
     * Gets the MapObject Unit Id. May be null.
     * 
     * @return MapObject unit id.
     */
    public String getMapObjectUnitId();
    
    /**
     * Gets the state the log qualifies. This
     * can be used to trigger alerts. This is also the
     * field tracks down plugin state.
     *  
     * @return
     */
    public State getState();
    
    /**
     * Gets the source of the event. For example
     * it may be the map object uuid
     * 
     * @return
     */
    public String getSource();
    
    /**
     * Gets the target of the event. For example
     * it may be the map object parent uuid or
     * the user that was infuenced.
     * 
     * @return
     */
    public String getTarget();
}
