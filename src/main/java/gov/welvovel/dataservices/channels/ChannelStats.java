/*
 * A persistable record for one pair of map object and channel definition. It holds the times an
 * RPM was last sent and last received. Both times are 0 until they are set. The ID starts at -1
 * until setId assigns one.
 */
package gov.welvovel.dataservices.channels;

import gov.welvovel.api.persist.IPersistable;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import org.apache.log4j.Logger;

public class ChannelStats implements IPersistable {
    private static final Logger logger = Logger.getLogger(ChannelStats.class);
   
    /**
     * Defaults to 0 until setLastRPMReceivedTime is called.
     */
    private long lastRPMReceivedTime;
    
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    @Id
    private int id = -1;
    private int mapObjectId;
    private long lastRPMSentTime;
    private int channelDefinitionId;

    public ChannelStats(int mapObjectId, int channelDefinitionId) {
        this.mapObjectId = mapObjectId;
        this.channelDefinitionId = channelDefinitionId;
    }
    
    public int getId()
    {
        return id;
    }
    
    @Override
    public void setId(int id)
    {
        this.id = id;
    }
    
    public int getMapObjectId() {
        return mapObjectId;
    }

    public int getChannelDefinitionId() {
        return channelDefinitionId;
    }
    
    public long getLastRPMSentTime() {
        return lastRPMSentTime;
    }

    public void setLastRPMSentTime(long lastRPMSentTime) {
        this.lastRPMSentTime = lastRPMSentTime;
    }

    public long getLastRPMReceivedTime() {
        return lastRPMReceivedTime;
    }

    public void setLastRPMReceivedTime(long lastRPMReceivedTime) {
        this.lastRPMReceivedTime = lastRPMReceivedTime;
    }
    
    public String toString() {
        // The output includes only the channel and map object IDs, not the RPM times.
        return "ChannelStats: channel: "+channelDefinitionId+", map object ("+mapObjectId+") ";                
    }   
}
