/*
 * Writes one map entity definition to the peer and waits for its acknowledgement before the task
 * completes, failing the task with a RuntimeException when the peer answers with an error.
 */
package gov.welvovel.core.connection.dataservices;

import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.dataservices.channels.QueuedTask;
import gov.welvovel.dataservices.protocol.Command;
import gov.welvovel.dataservices.protocol.CommandType;
import gov.welvovel.dataservices.protocol.ErrorCommand;
import gov.welvovel.dataservices.protocol.Protocol;

import java.io.IOException;

/** A task used to send a mapObject's definition to the user on the other end of the connection <br> 
 * 
 * This object should be sent out on the connection <b>before</b> any messages created by the
 * mapObject of this definition are sent.
 */
public class ClientDefinitionTask extends QueuedTask
{
	private IMapEntity definition;
	
	/**
	 * @param definition The map entity definition that we are going to tell the other side about.
	 */
	public ClientDefinitionTask( IMapEntity definition )
	{
		this.definition = definition;
	}
	
	@Override
	public void process( Protocol protocol ) throws IOException
	{
		protocol.writeDefinitionCommand( definition );
		
		// Blocks until the peer answers; an ERROR reply becomes a RuntimeException carrying the
		// peer's text, while any other command type is taken as acceptance.
		Command cmd = protocol.readAcknowledgeCommand();
		if (cmd.getCommandType() == CommandType.ERROR)
			throw new RuntimeException( "Received error response from client: "+ ( (ErrorCommand)cmd ).getMessage() );
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("{ClientDefinitionTask: ");
		sb.append("ME=").append(definition);
		sb.append("}");
		return sb.toString();
	}
}
