/*
 * Persisted link row joining one channel definition to one channel filter, each held as a
 * many-to-one reference, so several rows may share a channel or a filter.
 */
package gov.welvovel.dataservices.channels.filters;

import gov.welvovel.api.dataservices.IChannelFilter;
import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.dataservices.channels.ChannelDefinition;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "filter_channel")
public class FilterChannelRelation implements IPersistable
{
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer   id;

    @ManyToOne
    private ChannelDefinition channel;

    @ManyToOne
    private AChannelFilter    filter;

    @SuppressWarnings("unused")
    private FilterChannelRelation()
    {
        /* Hibernate use */
    }

    public FilterChannelRelation(ChannelDefinition channel, IChannelFilter filter)
    {
        // The filter field is mapped as an AChannelFilter entity, so other IChannelFilter
        // implementations cannot be stored and are rejected before any field is set.
        if (!(filter instanceof AChannelFilter))
            throw new IllegalArgumentException("IChannelFilter must be an instance of AChannelFilter");

        this.channel = channel;
        this.filter = (AChannelFilter) filter;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * The stored value is returned as the interface type.
     */
    public IChannelFilter getFilter()
    {
        return filter;
    }

    public ChannelDefinition getChannel()
    {
        return channel;
    }

}
