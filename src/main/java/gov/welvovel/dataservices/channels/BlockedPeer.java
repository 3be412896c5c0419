/*
 * A JPA entity, stored in table BlockedPeer, that records one peer UUID blocked on one channel
 * definition. Many rows may reference the same channel.
 */
package gov.welvovel.dataservices.channels;

import java.util.UUID;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="BlockedPeer")
public class BlockedPeer {
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    private Integer id;
    
    @ManyToOne
    private ChannelDefinition channel;
    private UUID peerId;

    /**
     * A no-argument constructor for JPA, which needs one to create instances when reading rows.
     */
    @SuppressWarnings("unused")
    private BlockedPeer() { }
    
    public BlockedPeer(ChannelDefinition channel, UUID peerId) {
        this.channel = channel;
        this.peerId = peerId;
    }

    public ChannelDefinition getChannel() {
        return channel;
    }

    public void setChannel(ChannelDefinition channel) {
        this.channel = channel;
    }

    public UUID getPeerId() {
        return peerId;
    }

    public void setPeerId(UUID peerId) {
        this.peerId = peerId;
    }
    
}
