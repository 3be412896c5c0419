/*
 * A sending thread that drains four queues: control tasks at any time, and live data, backfill
 * data and RPM tasks only after startSendingData. Data sends are flow-controlled by
 * pendingDataMsgCount, which rises when a task or batch is processed and falls once per
 * dataMessageACKed call, so data stops flowing while PENDING_MSG_LIMIT messages are outstanding.
 * The somethingToSend monitor guards that counter and wakes the loop when work or ACKs arrive.
 * setupQueues must be called before the thread starts, because run reads the queues directly.
 * Subclasses do the actual sending in processTask and handle failures and shutdown through the
 * abstract hooks.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.dataservices.DataServicesSyncOption;
import gov.welvovel.commons.lang.ExceptionUtils;
import gov.welvovel.dataservices.channels.ADataMessageTask;
import gov.welvovel.dataservices.channels.BatchDataMessageTask;
import gov.welvovel.dataservices.channels.QueuedTask;
import gov.welvovel.dataservices.utils.RoundRobinPriorityBlockingQueue;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;

import org.apache.log4j.Logger;

public abstract class APublisherMessagePump<T extends ADataMessageTask> extends Thread {

	/**
	 * When true, processRDMQueue groups a queued task with those behind it into one
	 * BatchDataMessageTask.
	 */
	private static final boolean			allowBatching			= true;
	protected static final int				BATCH_DATA_MSG_COUNT	= 5;

	/**
	 * The limit is checked before a send, not after it, so it can be overshot: at 9 pending, a
	 * batch of 5 raises the count to 14, and the backfill queue is then skipped until ACKs bring
	 * it below 10.
	 */
	private final static int				PENDING_MSG_LIMIT		= 10;

	private static final Logger				logger					= Logger.getLogger(APublisherMessagePump.class);

	private BlockingQueue<QueuedTask>		controlQueue, RPMQueue;
	private RoundRobinPriorityBlockingQueue<T>	RDMQueue, backfillRDMQueue;

	/**
	 * Changed only while holding somethingToSend, but read without the lock; volatile makes those
	 * reads see the latest value.
	 */
	private volatile int					pendingDataMsgCount		= 0;

	/**
	 * Monitor that waitForWork waits on and notifySomethingToSend signals; it also serializes
	 * changes to pendingDataMsgCount.
	 */
	private final Object						somethingToSend			= new Object();

	private volatile boolean				running					= true;
	/**
	 * The data and RPM queues stay untouched until startSendingData is called, but control tasks
	 * (state RPMs among them) are still processed before then.
	 */
	private volatile boolean				readyToSendData			= false;

	public APublisherMessagePump() {
		super();
	}
	public APublisherMessagePump(String name) {
		super(name);
	}

	protected void setupQueues(BlockingQueue<QueuedTask> controlQueue, BlockingQueue<QueuedTask> RPMQueue, RoundRobinPriorityBlockingQueue<T> RDMQueue,
		RoundRobinPriorityBlockingQueue<T> backfillRDMQueue) {
		this.controlQueue = controlQueue;
		this.RPMQueue = RPMQueue;
		this.RDMQueue = RDMQueue;
		this.backfillRDMQueue = backfillRDMQueue;
	}
	
	/**
	 * Called periodically from the processing loop and while waiting for work.
	 * 
	 * Override to perform janitorial services.
	 */
	protected void testBacklog() {
		
	}

	/**
	 * The notify wakes a waiting loop at once, so data already queued does not sit until the 10
	 * second wait runs out.
	 */
	public void startSendingData() {
		readyToSendData = true;
		notifySomethingToSend();
	}

	public void queueBackfillDataMessageTask(T dataMessageTask) {
		backfillRDMQueue.offer(dataMessageTask);
		notifySomethingToSend();
	}

	/**
	 * Each call frees one message of the pending limit, but a batch of n raised the count by n, so
	 * the count only fully recovers after n calls.
	 */
	public void dataMessageACKed() {
		if (logger.isTraceEnabled()) {
			logger.trace("ACK: pending=" + pendingDataMsgCount);
		}
		synchronized (somethingToSend) {
			pendingDataMsgCount--;
		}
		notifySomethingToSend();
	}

	public void notifySomethingToSend() {
		synchronized (somethingToSend) {
			somethingToSend.notifyAll();
		}
	}

	/**
	 * NONE drops all queued live and backfill data, MOST_RECENT drops only backfill, and any other
	 * option leaves the queues alone; control and RPM queues are never cleared here.
	 */
	public void clearQueuesForSyncOption(DataServicesSyncOption syncOption) {
		if (syncOption == DataServicesSyncOption.NONE) {
			RDMQueue.clear();
			backfillRDMQueue.clear();
		} else if (syncOption == DataServicesSyncOption.MOST_RECENT) {
			backfillRDMQueue.clear();
		}
	}

	@Override
	public void run() {
		// Declared outside the try so the finally block can hand doFinally whatever task was in
		// hand when an exception escaped.
		QueuedTask task = null;
		while (running) {
			try {
				while (running && haveActionableWork()) {
					// Control work comes first: when a control task is found, the pass handles
					// only that task and starts over, so a burst of control tasks runs before any
					// data.
					task = controlQueue.poll();
					if (task != null) {
						processTask(task);
						continue;
					}
					// One round sends one live item and one backfill item (each either a single
					// task or a batch), then drains every control task, then sends at most one
					// RPM.
					if (readyToSendData) {
						processRDMQueue(RDMQueue);
						processRDMQueue(backfillRDMQueue);
						
						testBacklog();
						
						do {
							task = controlQueue.poll();
							if (task != null) {
								processTask(task);
							}
						} while (task != null);

						task = RPMQueue.poll();
						if (task != null) {
							processTask(task);
						}
						
						// Reset so a task that was already handled in this round is not passed to
						// doFinally.
						task = null;
					}
				}

				waitForWork();
			} catch (AcknowledgeTimeoutException e) {
				handleAckTimeout();
				running = false;

			} catch (IOException e) {
				handleIOException(e);
				running = false;

			} catch (Exception e) {
				// Other exceptions keep the thread running; when the check finds an
				// InterruptedException, only a debug line is logged.
				if (!ExceptionUtils.anyInstanceOf(e, InterruptedException.class)) {
					logger.error("Exception sending message", e);
					handleUnknownException(e);
				} else {
					logger.debug("TRDS publisher thread interrupted");
				}
			} finally {
				doFinally(task);
			}

			// Returns at once when work can be done or running is false, so the outer loop
			// re-checks running before the next pass.
			waitForWork();
		}

		wrapUp();
	}

	/**
	 * Called when some unknown exception occurs during processing.
	 * 
	 * @param e
	 *            - the exception in question
	 */

	protected abstract void handleUnknownException(Exception e);

	/**
	 * Called when waiting for an acknowledgement times out
	 */
	protected abstract void handleAckTimeout();

	/**
	 * Called when an IOException is thrown
	 */
	protected abstract void handleIOException(IOException e);

	/**
	 * Returns whether there is work that can be processed now.
	 */
	private boolean haveActionableWork() {
		boolean syncQueuesHaveWork;
		boolean dataQueuesHaveWork;
		boolean actionable = false;

		// RPM and data queues count only after startSendingData. Data also counts only below the
		// limit: with 10 pending and only data queued, this returns false and the thread waits for
		// an ACK.
		syncQueuesHaveWork = !controlQueue.isEmpty() || (readyToSendData && !RPMQueue.isEmpty());
		dataQueuesHaveWork = readyToSendData && !(RDMQueue.isEmpty() && backfillRDMQueue.isEmpty());

		if (syncQueuesHaveWork || (dataQueuesHaveWork && pendingDataMsgCount < PENDING_MSG_LIMIT)) {
			actionable = true;
		}

		return actionable;
	}

	private void waitForWork() {
		synchronized (somethingToSend) {
			if (logger.isDebugEnabled()) {
				logger.debug("Waiting for message to send...");
			}
			// Evaluated under the monitor that notifySomethingToSend uses, so a notify sent after
			// the check cannot slip by before the wait begins.
			while (running && !haveActionableWork()) {
				try {
					// The 10 second cap makes testBacklog run periodically with no notifications;
					// an interrupt is swallowed, and the loop then ends only if running was
					// cleared.
					somethingToSend.wait(10000);
				} catch (InterruptedException e) {
					// Do Nothing
				}
				
				testBacklog();
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Done wating for work");
		}
	}
	
	/**
	 * Sends one task, or, when others wait behind it, a batch of up to BATCH_DATA_MSG_COUNT: with
	 * 7 queued, a batch of 5 goes and 2 are left for the next round. The counter rises only after
	 * processTask returns, so a send that throws is not counted.
	 */
	private void processRDMQueue(BlockingQueue<T> queue) throws IOException {
		QueuedTask task;
	
		if (pendingDataMsgCount >= PENDING_MSG_LIMIT) {
			logger.warn("Exceeded pending msg limit, skipping " + (queue == RDMQueue ? "Live" : "Backfill"));
			return;
		}
		
		task = (QueuedTask) queue.poll();
		
		if (task != null) {
			if (allowBatching && queue.peek() != null) {
				if (logger.isDebugEnabled()) {
					logger.debug("Creating Batch Task");
				}
				
				BatchDataMessageTask batchTask = new BatchDataMessageTask();
				int msgCount = 0;
				while (task != null) {
					batchTask.addTask((ADataMessageTask) task);
					msgCount++;
					if (msgCount < BATCH_DATA_MSG_COUNT) {
						task = (QueuedTask) queue.poll();
					} else {
						task = null;
					}
				}
				processTask(batchTask);
				synchronized (somethingToSend) {
					pendingDataMsgCount += batchTask.getBatchSize();
				}
			} else {
				processTask(task);
				synchronized (somethingToSend) {
					pendingDataMsgCount++;
				}
			}
		}
	}
	
	protected abstract void processTask(QueuedTask task) throws IOException;

	/**
	 * Looks in the live queue first and in backfill only if the id pair is not found there;
	 * returns false when neither queue holds it.
	 */
	public boolean reprioritizeMessage(int rdmId, int groupId, int newPriority) {
		return reprioritizeQueueEntry(RDMQueue, rdmId, groupId, newPriority) ||
				reprioritizeQueueEntry(backfillRDMQueue, rdmId, groupId, newPriority);
	}
	
	private boolean reprioritizeQueueEntry(RoundRobinPriorityBlockingQueue<T> queue, int rdmId, int groupId, int newPriority) {
		// The task is taken out while its priority changes and is added back afterwards, so the
		// queue receives it again carrying the new priority.
		T foundTask = queue.removeById(rdmId, groupId);
		boolean found;
		
		if (foundTask != null) {
			foundTask.setMessagePriority(newPriority);
			
			queue.add(foundTask);
			found = true;
		} else {
			found = false;
		}
		
		return found;
	}
	
	/**
	 * Clearing running ends both loops; the interrupt breaks a blocking call, and because
	 * waitForWork swallows it, the false flag is what stops the wait.
	 */
	public void stopThread() {
		running = false;
		interrupt();
	}

	/**
	 * Called when the main message processing loop exits. Override for cleanup.
	 */
	protected abstract void wrapUp();

	/**
	 * Called at the end of every loop iteration before waiting for more work,
	 * regardless of if an exception has been thrown.
	 */
	protected abstract void doFinally(QueuedTask task);
	
}
