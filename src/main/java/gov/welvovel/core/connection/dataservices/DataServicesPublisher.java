/*
 * Forwards local data and events to one data-services channel. Callbacks from the data portal,
 * ping service and priority manager are filtered, turned into tasks and placed on four queues:
 * control, property, current data and backfill data. The inherited message pump drains those
 * queues on its own thread through processTask. enable registers the listeners, schedules a
 * periodic network-info command and starts the pump; disable reverses this and stops the thread,
 * and wrapUp empties every queue. The enabled flag is checked by all three canSendMessage
 * overloads, so nothing is queued through them while the publisher is disabled.
 */
package gov.welvovel.core.connection.dataservices;

import gov.welvovel.Raptor;
import gov.welvovel.api.dataportal.IRaptorDataListener;
import gov.welvovel.api.dataportal.IRaptorDataPortal;
import gov.welvovel.api.dataportal.IRaptorDataPortalController;
import gov.welvovel.api.dataportal.IRaptorPropertyListener;
import gov.welvovel.api.dataservices.IChannelDefinition;
import gov.welvovel.api.dataservices.ICustomCommand;
import gov.welvovel.api.dataservices.NetworkNodeInfo;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectOfflineMessage;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.IRaptorMessage;
import gov.welvovel.api.messages.IRaptorPropertyMessage;
import gov.welvovel.api.messages.internal.IPriorityAssignmentListener;
import gov.welvovel.api.persist.IRDMPersist;
import gov.welvovel.api.ping.IPingEvent;
import gov.welvovel.api.ping.IPingListener;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.core.persist.PersistService;
import gov.welvovel.dataservices.channels.ADataMessageTask;
import gov.welvovel.dataservices.channels.BackfillGap;
import gov.welvovel.dataservices.channels.BackfillMessageTaskFields;
import gov.welvovel.dataservices.channels.BackfillTask;
import gov.welvovel.dataservices.channels.BatchDataMessageTask;
import gov.welvovel.dataservices.channels.CommandTask;
import gov.welvovel.dataservices.channels.CustomCommandTask;
import gov.welvovel.dataservices.channels.PropertyMessageTask;
import gov.welvovel.dataservices.channels.QueuedTask;
import gov.welvovel.dataservices.persist.TerraRaptorMessageManager;
import gov.welvovel.dataservices.protocol.APublisherMessagePump;
import gov.welvovel.dataservices.protocol.Command;
import gov.welvovel.dataservices.protocol.CommandType;
import gov.welvovel.dataservices.protocol.DeleteMapObjectCommand;
import gov.welvovel.dataservices.protocol.NetworkInfoCommand;
import gov.welvovel.dataservices.protocol.PingCommand;
import gov.welvovel.dataservices.protocol.PriorityCommand;
import gov.welvovel.dataservices.protocol.Protocol;
import gov.welvovel.dataservices.utils.HashUtils;
import gov.welvovel.dataservices.utils.RoundRobinPriorityBlockingQueue;
import gov.welvovel.platform.KeyUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.log4j.Logger;

class DataServicesPublisher extends APublisherMessagePump<ClientDataMessageTask> implements
		IRaptorDataListener, IRaptorPropertyListener, IPingListener,
		IPriorityAssignmentListener
{
	
	/**
	 * The network-info command is queued every 60000 ms, starting 30000 ms after enable.
	 */
	private static final long NETWORK_INFO_FREQUENCY = 60000;
	private static final long NETWORK_INFO_INIT = 30000;
	
	private static Logger logger = Logger
			.getLogger(DataServicesPublisher.class);


	/**
	 * Set only by enable and disable; every canSendMessage overload refuses to send while it is
	 * false.
	 */
	private boolean enabled;
	private NetworkInfoTimerTask networkInfoTimerTask;
	/**
	 * Current data-message tasks, ordered by priority and grouped by round-robin group id;
	 * backfillMessages and onPriorityAssignedToRDM look tasks up here by message id and group.
	 */
	private final RoundRobinPriorityBlockingQueue<ClientDataMessageTask> RDMQueue = new RoundRobinPriorityBlockingQueue<ClientDataMessageTask>();
	private final RoundRobinPriorityBlockingQueue<ClientDataMessageTask> backfillRDMQueue = new RoundRobinPriorityBlockingQueue<ClientDataMessageTask>();
	private final BlockingQueue<QueuedTask> controlQueue = new LinkedBlockingQueue<QueuedTask>();
	private final BlockingQueue<QueuedTask> RPMQueue = new LinkedBlockingQueue<QueuedTask>();

	/**
	 * Last value computed by testBacklog; a change in it is what triggers fireChannelStateChanged.
	 */
	private boolean lastBacklogState = false;

	/**
	 * Maps a map entity's unique key to the hash of the definition last queued for it, so an
	 * unchanged definition is queued only once.
	 */
	private final Map<String, String> mapEntitiesSent = new HashMap<String, String>();

	private final IRaptorDataPortal dataPortal;
	private DataServicesPersist dsPersist;
	private IRDMPersist rdmPersist;

	private Protocol protocol;
	private int trChannelId;
	private DataServicesSubscriber connection;

	public DataServicesPublisher(DataServicesSubscriber connection, Protocol protocol, int trChannelId)
	{
		if (connection == null)
			throw new IllegalArgumentException("Parameter connection may not be null");
		if (protocol == null)
			throw new IllegalArgumentException("Parameter protocol may not be null");
		logger.debug("Data Services publisher starting");
		IRaptorProjectSession rps = Raptor.getProjectSession();
		this.dataPortal = rps.getRaptorDataPortal();
		PersistService ps = rps.getPersistService();
		this.dsPersist = new DataServicesPersist();
		this.rdmPersist = ps.getRDMPersist();
		this.protocol = protocol;
		this.trChannelId = trChannelId;
		this.connection = connection;
		
		// Hands all four queues to the inherited pump so its thread can drain them.
		setupQueues(controlQueue, RPMQueue, RDMQueue, backfillRDMQueue);
		setName("TRDS pub: " + connection.getChannelDescriptor().getName());
	}

	
	/**
	 * Enabling comes first because sendStateRPMs filters through canSendMessage, which rejects
	 * everything while disabled.
	 */
	void startupComplete(Map<String,Collection<String>> mapObjectStateReceived)
	{
		enable();
		
		if (connection.isPublisher())
			sendStateRPMs(mapObjectStateReceived);	
	}

	// ///////////////////////////////////////////////////////////////////////////
	// INTERFACE - IRaptorDataListener

	@Override
	public void onMapObjectDefined(IMapEntity mapEntity)
	{
		if (canSendMessage(mapEntity))
		{
			if (logger.isDebugEnabled())
				logger.debug("Sending MapEntity: " + mapEntity);
			
			queueDefinition(mapEntity);
		}
	}

	/**
	 * Applies its filters in order: non-persistable messages are dropped, then messages the
	 * channel may not carry, then messages already recorded on this channel.
	 */
	@Override
	public void onDataMessage(String topic, IRaptorDataMessage msg, IRaptorDataStructure struct)
	{
		IChannelDefinition channelDef = connection.getChannelDefinition();
		
		if (!msg.isPersistable())
			return;
		
		if (!canSendMessage(msg))
			return;
		
		// Skip messages that are already recorded on this channel
		if (dsPersist.isMessageOnChannel(msg, channelDef))
			return;

		queueCurrentMessage(msg);
	}

	

	@Override
	public void onPropertyMessage(String topic, IRaptorPropertyMessage msg)
	{
		if (canSendMessage(msg))
		{
			if (logger.isDebugEnabled())
				logger.debug("Publish RPM: " + msg);
			queuePropertyMessage(msg);
		}
	}


	/**
	 * Not allowed to publish if: <br>
	 * - not enabled <br>
	 * - channel is not a publisher <br>
	 * - message originated from TR channel <br>
	 * - message doesn't match the channel definition
	 */
	private boolean canSendMessage(IRaptorMessage msg)
	{
		// When sending is refused, only the first failing reason is logged, checked in the same
		// order as the condition.
		IChannelDefinition channelDef = connection.getChannelDefinition();
		boolean canSend;
		
		if (enabled && connection.isPublisher() && !connection.isFromTRDS(msg.getSource()) && channelDef.matches(msg))
			canSend = true;
		else
			canSend = false;
		
		if (!canSend && logger.isTraceEnabled())
		{
			if (!enabled)
				logger.trace("Not sending message because publisher is disabled");
			else if (!connection.isPublisher())
				logger.trace("Not sending message because connection is not publisher");
			else if (connection.isFromTRDS(msg.getSource()))
				logger.trace("Not sending message because it originated from TRDS");
			else if (!channelDef.matches(msg))
				logger.trace("Not sending message because it does not match channel definition");
		}
		
		return canSend;
	}
	
	/**
	 * Not allowed to publish if: <br>
	 * - not enabled <br>
	 * - channel is not a publisher <br>
	 * - message originated from TR channel <br>
	 * - message doesn't match the channel definition
	 */
	private boolean canSendMessage(IMapEntity mapEntity)
	{
		IChannelDefinition channelDef = connection.getChannelDefinition();
		boolean canSend;
		
		if (enabled && connection.isPublisher() && !connection.isFromTRDS(mapEntity.getSource()) && channelDef.matches(mapEntity))
			canSend = true;
		else
			canSend = false;
		
		if (!canSend && logger.isTraceEnabled())
		{
			if (!enabled)
				logger.trace("Not sending message because publisher is disabled");
			else if (!connection.isPublisher())
				logger.trace("Not sending message because connection is not publisher");
			else if (connection.isFromTRDS(mapEntity.getSource()))
				logger.trace("Not sending message because it originated from TRDS");
			else if (!channelDef.matches(mapEntity))
				logger.trace("Not sending message because it does not match channel definition");
		}
		
		return canSend;
	}
	
	/**
	 * Not allowed to publish if: <br>
	 * - not enabled <br>
	 * - channel is not a publisher <br>
	 * - message doesn't match the channel definition
	 */
	private boolean canSendMessage(IMapObject mo)
	{
		IChannelDefinition channelDef = connection.getChannelDefinition();
		boolean canSend;
		
		// Unlike the overloads for messages and entities, this one does not check where the object
		// came from.
		if (enabled && connection.isPublisher() && channelDef.matches(mo))
			canSend = true;
		else
			canSend = false;
		
		if (!canSend && logger.isTraceEnabled())
		{
			if (!enabled)
				logger.trace("Not sending message because publisher is disabled");
			else if (!connection.isPublisher())
				logger.trace("Not sending message because connection is not publisher");
			else if (!channelDef.matches(mo))
				logger.trace("Not sending message because it does not match channel definition");
		}
		
		return canSend;
	}
	
	@Override
	public void onMapObjectUnsuppress(String family, String type, String unitId)
	{
		// ignored
	}

	/**
	 * Acts only on deletions that did not come from TRDS. A matching object gets a delete command
	 * keyed by its entity key and unit id; otherwise the connection just records the deletion
	 * time.
	 */
	@Override
	public void onMapObjectOffline(IMapObjectOfflineMessage msg,
			IRaptorDataPortalController controller, boolean deleted)
	{
		String moKey = msg.getMapObjectKey();
		boolean fromTRDS = connection.isFromTRDS(msg.getSource());
		
		if (logger.isDebugEnabled())
			logger.debug(String.format("MO Offline: key=%s deleted=%s fromTRDS=%s", moKey, deleted, fromTRDS));
		
		// A plain offline event (deleted=false) returns here, and so does a deletion received from
		// TRDS.
		if (!deleted || fromTRDS)
			return;
		
		IMapObject mo = msg.getMOP().getMapObject();
		String meKey = KeyUtils.getUniqueKey(mo.getMapentity());
		long timeOfOperation = msg.getTimeOfOperation();
		
		if (logger.isTraceEnabled())
			logger.trace("Testing MO: " + moKey);
		
		if (canSendMessage(mo))
		{
			logger.debug("Queueing MOState command for " + moKey);
			queueCommand(new DeleteMapObjectCommand(meKey, mo.getUnitID(), timeOfOperation));				
		}
		else
		{
			if (logger.isDebugEnabled())
				logger.debug("Updating deleted MO: " + moKey + " time=" + timeOfOperation);
			connection.updateDeletionTime(moKey, timeOfOperation);
		}
	}
	
	@Override
	public void onDisconnect(IRaptorDataPortalController controller)
	{
		// do nothing
	}

	// ///////////////////////////////////////////////////////////////////////////
	// INTERFACE - IPingListener
	@Override
	public void onPing(IPingEvent ping)
	{
		// There is no enabled check here, but this listener is registered only between enable and
		// disable.
		if (connection.isPublisher() && !connection.isFromTRDS(ping.getSource()) && !ping.isPluginEvent())
			queueCommand(new PingCommand(ping));

	}


	// ///////////////////////////////////////////////////////////////////////////
	// PUBLIC

	public void queueDefinition(IMapEntity mapEntity)
	{
		if (!connection.isPublisher())
			throw new IllegalStateException("You can't publish on this channel");
		
		String key = KeyUtils.getUniqueKey(mapEntity);
		String thisHash = HashUtils.getHash(mapEntity);
		String lastHash = mapEntitiesSent.get(key);
		
		// A key never sent before has a null lastHash, so equals returns false and the definition
		// is queued. A second call with an identical entity yields the same hash and is skipped.
		boolean alreadySent = thisHash.equals(lastHash);

		if (!alreadySent)
		{
			mapEntitiesSent.put(key, thisHash);
			// The entity's structures are registered with the protocol's key tracker before the
			// definition task is queued.
			protocol.getProtocolKeyTracker().addMapEntityStructures(mapEntity);
			addControlTask(new ClientDefinitionTask(mapEntity));
		} else
		{
			if (logger.isDebugEnabled())
				logger.debug("Not sending ME, already sent: " + key);
		}
	}

	public void queueCommand(Command command)
	{
		CommandType commandType = command.getCommandType();
		// A non-publisher channel may still queue these four command types; any other type, such
		// as delete or priority, requires a publisher.
		boolean allowed = ((commandType == CommandType.SYNC)
				|| (commandType == CommandType.RPC)
				|| (commandType == CommandType.NETWORK_INFO) || (commandType == CommandType.PING));

		if (!allowed && !connection.isPublisher())
			throw new IllegalStateException("You can't publish on this channel");

		addControlTask(new CommandTask(command));
	}
	
	public void queueCustomCommand(ICustomCommand command)
	{
		addControlTask(new CustomCommandTask(command));
	}

	public void queueCurrentMessage(IRaptorDataMessage message)
	{
		if (!connection.isPublisher())
			throw new IllegalStateException("You can't publish on this channel");
		
		if (logger.isTraceEnabled())
			logger.trace("Queueing RDM " + message.getUUID());
		
		RDMQueue.add(new ClientDataMessageTask(message, rdmPersist));
		// Wakes the pump thread so the new task is picked up.
		notifySomethingToSend();
	}

	public void queuePropertyMessage(IRaptorPropertyMessage message)
	{
		queuePropertyMessage(message, false);
	}
	
	private void queuePropertyMessage(IRaptorPropertyMessage message, boolean isStateRPM)
	{
		if (!connection.isPublisher())
			throw new IllegalStateException("You can't publish on this channel");
		
		if (logger.isTraceEnabled())
			logger.trace("Queueing RPM " + message);
		
		ClientPropertyMessageTask messageTask = new ClientPropertyMessageTask(
				message, connection, dsPersist);
		
		// The full-state flag is set only here, and such tasks go through the control queue.
		if (isStateRPM)
		{
			// State RPMs go on the control queue instead of the RPM queue
			messageTask.setStateRPM(isStateRPM);
			controlQueue.add(messageTask);
		}
		else
			RPMQueue.add(messageTask);
		notifySomethingToSend();
	}

	/**
	 * Each entry is skipped if a task with the same message id and group is already on the current
	 * data queue. The backfill queue itself is not checked for duplicates.
	 */
	public void backfillMessages(
			List<BackfillMessageTaskFields> backfillMessageFields)
	{
		int rdmId;
		
		if (!connection.isPublisher())
			throw new IllegalStateException("You can't publish on this channel");
		
		if (logger.isDebugEnabled())
			logger.debug("Adding " + backfillMessageFields.size()
					+ " to backfill queue");
		
		for (BackfillMessageTaskFields fields : backfillMessageFields)
		{
			rdmId = fields.getMessageId();
			if(!RDMQueue.containsById(rdmId, fields.getRoundRobinGroupId())) {
				queueBackfillDataMessageTask(new ClientDataMessageTask(fields, rdmPersist));
			} else {
				if (logger.isDebugEnabled())
					logger.debug("RDM already on queue: ID=" + rdmId);
			}
		}
	}

	public void requestBackfill(List<BackfillGap> gaps)
	{
		// An empty gap list queues nothing.
		if (gaps.size() > 0)
		{
			addControlTask(new BackfillTask(gaps, trChannelId));
		}
	}

	private void addControlTask(QueuedTask cmdTask)
	{
		controlQueue.add(cmdTask);
		notifySomethingToSend();
	}

	public void enable()
	{
		// A call while already enabled does nothing, so listeners are never registered twice.
		if (!enabled)
		{
			enabled = true;
			dataPortal.addListener(this);
			dataPortal.addPropertyListener(this);
			IRaptorProjectSession rps = Raptor.getProjectSession();
			rps.getPingService().addListener(this);
			TerraRaptorMessageManager.instance()
				.addPriorityAssignmentListener(this);
			
			startSendingData();
			
			// Cancels any earlier timer task so only one network-info task is scheduled at a time.
			if (networkInfoTimerTask != null)
			{
				networkInfoTimerTask.cancel();
				networkInfoTimerTask = null;
			}
			networkInfoTimerTask = new NetworkInfoTimerTask();
			rps.getTimerService().scheduleAtFixedRate(networkInfoTimerTask, NETWORK_INFO_INIT, NETWORK_INFO_FREQUENCY);
			
			start();
		}
	}

	public void disable()
	{
		if (enabled)
		{
			enabled = false;
			dataPortal.removeListener(this);
			dataPortal.removePropertyListener(this);
			Raptor.getProjectSession().getPingService().removeListener(this);
			TerraRaptorMessageManager.instance()
				.removePriorityAssignmentListener(this);
			
			if (networkInfoTimerTask != null)
			{
				networkInfoTimerTask.cancel();
				networkInfoTimerTask = null;
			}
			
			stopThread();	
		}
	}
	
	/**
	 * The map goes from map-object key to locally modified field names. A null entry queues the
	 * full-state RPM on the control queue. An empty collection sends nothing. Otherwise only the
	 * locally modified fields are kept and sent as an ordinary RPM.
	 */
	void sendStateRPMs(Map<String,Collection<String>> mapObjectStateReceived) 
	{
		if (!connection.isPublisher())
			throw new IllegalStateException("You can't publish on this channel");
		
		IChannelDefinition def = connection.getChannelDefinition();
		Collection<IMapObject> list = dsPersist.findAllMapObjectsOnChannel(def);
		
		for (IMapObject mo: list) 
		{
			String key = mo.getKey();
			Collection<String> locallyModifiedFields = mapObjectStateReceived.get(key);
			if (logger.isDebugEnabled())
			{
				logger.debug("MO " + key + " LM fields: " + locallyModifiedFields);
			}
			IPrePersistRaptorPropertyMessage rpm = mo.getFullStatePropertyMessage();
			if (logger.isTraceEnabled())
				logger.trace("MO " + key + " FULL STATE RPM: " + rpm);
			if (locallyModifiedFields == null)
			{
				if (canSendMessage(rpm))
				{
					if (logger.isDebugEnabled())
						logger.debug("Send STATE RPM for: " + key);
					queuePropertyMessage(rpm, true);
				}
			} else if (locallyModifiedFields.isEmpty())
			{
				if (logger.isDebugEnabled())
					logger.debug("No locally modified fields");
			} else
			{
				// Example: with RPM fields {a,b,c} and locally modified {b,x}, removeAll leaves
				// {a,c}; those are stripped, so the RPM sent carries only b.
				Set<String> fieldsToRemove = rpm.getFieldNames();
				fieldsToRemove.removeAll(locallyModifiedFields);
				for (String fieldName : fieldsToRemove)
				{
					rpm.removeField(fieldName);
				}
				Set<String> newFieldNames = rpm.getFieldNames();
				if (!newFieldNames.isEmpty())
				{
					if (canSendMessage(rpm))
					{
						if (logger.isDebugEnabled())
							logger.debug("Send UPDATE RPM for " + key + " with fields: " + newFieldNames);
						// Uses the public overload, so this partial RPM goes to the RPM queue, not
						// the control queue.
						queuePropertyMessage(rpm);
					}
				}
				else if (logger.isDebugEnabled())
					logger.debug("Skip sending bcause no fields remain");
			}
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	// MESSAGE PUMP STUFF

	@Override
	protected void processTask(QueuedTask task) throws IOException
	{
		if (logger.isDebugEnabled())
			logger.debug("Processing " + task);
		// Timing starts before processing. Batches report their batch size, single data or
		// property tasks report 1, and other tasks such as commands are not timed.
		long startTime = System.nanoTime();
		task.process(protocol);
		
		if (task instanceof BatchDataMessageTask)
			connection.updateMessageSendTime(startTime, ((BatchDataMessageTask)task).getBatchSize());
		else if (task instanceof ADataMessageTask || task instanceof PropertyMessageTask)
			connection.updateMessageSendTime(startTime, 1);
	}

	/**
	 * It is considered to be "backlogged" if there is data on the outbound
	 * queue and there has been no successful send for the past 30 seconds
	 */
	public boolean isBacklogged()
	{
		return lastBacklogState;
	}

	/**
	 * Example: 5 tasks queued and the last send 45000 ms ago gives backlogged=true. An empty queue
	 * or a send within 30000 ms gives false. The state-change event fires only on transitions.
	 */
	@Override
	protected void testBacklog()
	{
		boolean backlogged;
		long delay = System.currentTimeMillis()
				- connection.getLastMessageSentTime();

		if ((getOutboundQueueSize() + getOutboundBackfillQueueSize()) > 0
				&& delay > 30000)
		{
			backlogged = true;
		} else
		{
			backlogged = false;
		}
		if (backlogged != lastBacklogState)
		{
			if (logger.isDebugEnabled())
				logger.debug("backlog state changed: now=" + backlogged);
			lastBacklogState = backlogged;
			connection.fireChannelStateChanged();
		}
	}

	@Override
	protected void handleAckTimeout()
	{
		// An ack timeout is treated like a lost connection: the connection is broken, then the
		// pump thread stops.
		logger.warn("Time out waiting for ack on channel "
				+ connection.getChannelDescriptor().getName());
		connection.breakConnection(true);
		stopThread();
	}

	@Override
	protected void handleIOException(IOException e)
	{
		logger.warn("Lost connection to channel " + connection.getChannelDescriptor().getName()
				+ " (" + e.getMessage() + ")", e);
		connection.breakConnection(true);
		stopThread();
	}


	@Override
	protected void handleUnknownException(Exception e)
	{
	}

	@Override
	protected void doFinally(QueuedTask task)
	{
	}


	/**
	 * Any tasks still queued when the pump stops are discarded.
	 */
	@Override
	protected void wrapUp()
	{
		logger.debug("Data services publisher for channel "
				+ connection.getChannelDescriptor().getName()
				+ " stopping, clearing message queues");
		RDMQueue.clear();
		RPMQueue.clear();
		backfillRDMQueue.clear();
		controlQueue.clear();
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Accepts every map object; per-channel filtering happens in canSendMessage.
	 */
	@Override
	public boolean matchMapObject(IMapObjectProxy moom)
	{
		return true;
	}

	@Override
	public void onMapObjectAdded(IMapObjectProxy mop,
			IRaptorDataPortalController controller)
	{
		IMapEntity me = mop.getMapEntity();
		IMapObject mapObject = mop.getMapObject();
		// The definition goes through its own filter and hash check first, so the entity is queued
		// before the object's state RPM.
		onMapObjectDefined(me);
		if (canSendMessage(mapObject))
		{
			IPrePersistRaptorPropertyMessage rpm = mapObject.getFullStatePropertyMessage();
			if (logger.isDebugEnabled())
				logger.debug("Send STATE RPM for: " + mapObject.getKey()
					+ " :" + rpm);
			queuePropertyMessage(rpm, true);
		}
	}

	/**
	 * Counts only current data tasks; backfill has its own counter.
	 */
	public int getOutboundQueueSize()
	{
		return RDMQueue.size();
	}

	public int getOutboundBackfillQueueSize()
	{
		return backfillRDMQueue.size();
	}

	public int getControlQueueSize()
	{
		return controlQueue.size();
	}


	/**
	 * Messages with id -1 are ignored. Otherwise the task is reprioritized in place, using the
	 * map-object proxy id as its group. If no queued task matches and the message is recorded on
	 * this channel, a priority command is sent instead.
	 */
	@Override
	public void onPriorityAssignedToRDM(int oldPriority, int newPriority,
			IRaptorDataMessage rdm)
	{
		Integer rdmId = rdm.getId();
		
		if(rdmId == -1){
			return;
		}
		
		Integer groupId = rdm.getMapObjectProxy().getId();
		boolean found = reprioritizeMessage(rdmId, groupId, newPriority);
		
		if(!found)
		{
			IChannelDefinition channelDef = connection.getChannelDefinition();
			if (dsPersist.isMessageOnChannel(rdm, channelDef)) {
				queueCommand(new PriorityCommand(newPriority, rdmId));
			}
		}
	}

	/**
	 * Runs on the timer-service thread. Each run snapshots identity, connection start time and
	 * both data-queue sizes into a NETWORK_INFO command, a type allowed even on non-publisher
	 * channels.
	 */
	private final class NetworkInfoTimerTask extends TimerTask {

		@Override
		public void run() {
			NetworkNodeInfo nodeInfo = new NetworkNodeInfo();
			nodeInfo.setNodeUUID(DataServicesPublisher.this.connection.getUUID());
			nodeInfo.setUserName(DataServicesPublisher.this.connection.getUsername());
			
			nodeInfo.setConnectionStartTime(DataServicesPublisher.this.connection.getConnectionStartTime());
			
			nodeInfo.setOutboundQueueSize(DataServicesPublisher.this.RDMQueue.size());
			
			nodeInfo.setBackfillQueueSize(DataServicesPublisher.this.backfillRDMQueue.size());
			
			queueCommand(new NetworkInfoCommand(nodeInfo));
		}

	}
}
