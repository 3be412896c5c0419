package gov.welvovel.dataservices.channels;

import gov.welvovel.api.dataservices.IChannelDefinition;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.persist.IPersistable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Persistent class for the many to many table that maps a
 * message to the channels that are available when that message
 * is received as well as the relative order of that channel.
 */
@Entity
@Table(name="mappointmessage_channel")
public class RDMChannelRelation implements IPersistable
{
	/**
	 * Stays -1 until the database identity column assigns a value.
	 */
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Id
	private int id = -1;
	
	/**
	 * -1 marks an unset key. The object constructor stores -1 when the message is null.
	 */
	private    int    rdmId = -1;	//foreign key to rdm table
	private    int    channelDefinitionId = -1;	//foreign key to channel table
	/**
	 * Gives the relative order of this channel among the channels mapped to one message.
	 */
	private    int    sequenceNumber;		//for ordering

	@SuppressWarnings("unused")
	private RDMChannelRelation(){/*For Hibernate*/}

	public RDMChannelRelation(int messageId, int channelDefinitionId, int sequence)
	{
		this.rdmId = messageId;
		this.channelDefinitionId = channelDefinitionId;
		this.sequenceNumber = sequence;
	}

	/**
	 * A null message is accepted, but channelDefinition is dereferenced, so it must not be null.
	 */
	public RDMChannelRelation(IRaptorDataMessage message, IChannelDefinition channelDefinition, int sequence)
	{
		this.rdmId = (message != null) ? message.getId() : -1;
		this.channelDefinitionId = channelDefinition.getId();
		this.sequenceNumber = sequence;
	}
	
	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}
	
	public int getMessageId()
	{
		return rdmId;
	}

	public int getChannelDefinitionId()
	{
		return channelDefinitionId;
	}

	public int getSequenceNumber()
	{
		return sequenceNumber;
	}
}
