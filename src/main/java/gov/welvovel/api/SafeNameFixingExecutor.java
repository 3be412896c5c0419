package gov.welvovel.api;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

/**
 * A fixed pool of n daemon threads (nobody shuts it down). Each task runs "safely": a
 * RuntimeException it throws is logged instead of ending its worker thread. Tasks may rename
 * their worker thread; the name is set back after each task.
 */
public class SafeNameFixingExecutor extends ThreadPoolExecutor
{
	private static final Logger logger = Logger.getLogger(SafeNameFixingExecutor.class);
	private static final AtomicInteger poolCount = new AtomicInteger();

	/**
	 * The plugin-side service manager while connected to the core, null otherwise.
	 */
	private volatile IServiceManager serviceManager;

	public SafeNameFixingExecutor(int nThreads)
	{
		super(nThreads, nThreads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
			new ThreadFactory()
			{
				private final String prefix = "SafeNameFixingExecutor-" + poolCount.incrementAndGet() + "-";
				private final AtomicInteger threadCount = new AtomicInteger();

				@Override
				public Thread newThread(Runnable r)
				{
					Thread thread = new Thread(r, prefix + threadCount.incrementAndGet());
					thread.setDaemon(true);
					return thread;
				}
			});
	}

	void injectServiceManager(IServiceManager serviceManager)
	{
		if (logger.isDebugEnabled()) logger.debug("serviceManager injected: " + serviceManager);
		this.serviceManager = serviceManager;
	}

	void clearServiceManager()
	{
		if (logger.isDebugEnabled()) logger.debug("serviceManager cleared");
		this.serviceManager = null;
	}

	@Override
	public void execute(final Runnable command)
	{
		if (command == null)
			throw new NullPointerException();
		super.execute(new Runnable()
		{
			@Override
			public void run()
			{
				Thread thread = Thread.currentThread();
				String name = thread.getName();
				try
				{
					command.run();
				}
				catch (RuntimeException e)
				{
					logger.error("Task failed on thread " + thread.getName(), e);
				}
				finally
				{
					thread.setName(name);
				}
			}
		});
	}
}
