/*
 * Hands out java.util.Timer objects. A shared default timer exists from onLoadState until
 * onClearState or onShutdown. Named timers are created on first use and kept in a map until they
 * are destroyed or the state is cleared. Calls that use the default timer while it is absent log
 * an error and schedule nothing. createTask wraps the Runnable so that anything it throws is
 * logged instead of stopping the timer thread.
 */
package gov.welvovel.api;

import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.platform.IRaptorLifecycleListener;
import gov.welvovel.api.timer.ITimerService;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

class TimerService implements ITimerService, IRaptorLifecycleListener {

	private final static Logger logger = Logger.getLogger(TimerService.class);

	private static final String DEFAULT_TIMER_NAME = "Default Raptor Timer Service";

	/**
	 * Static, so every instance shares it; it is null before onLoadState and after onClearState.
	 */
	private static Timer DEFAULT_TIMER;

	private final Map<String, Timer> timerMap = new HashMap<String, Timer>();

	@Override
	public Timer getTimer(String timerName) {
		return getOrCreateTimer(timerName);
	}

	@Override
	public synchronized void destroyTimer(String timerName) {
		// An unknown name does nothing; cancel discards the timer's pending tasks and ends its
		// thread.
		Timer timer = timerMap.remove(timerName);
		if (timer != null) {
			timer.cancel();
		}

	}

	@Override
	public TimerTask createTask(Runnable runnable, long delay) {
		TimerTask timerTask = new TargettableTimerTask(runnable);
		if (DEFAULT_TIMER != null) {
			DEFAULT_TIMER.schedule(timerTask, delay);
		} else {
			logger.error("DEFAULT_TIMER has been shutdown, should you be scheduling work?");
		}
		// Returned even when the default timer was absent, in which case it never runs.
		return timerTask;
	}

	@Override
	public TimerTask createTask(String timerName, Runnable runnable, long delay) {
		Timer timer = getOrCreateTimer(timerName);
		TimerTask timerTask = new TargettableTimerTask(runnable);
		timer.schedule(timerTask, delay);
		return timerTask;
	}

	@Override
	public void schedule(TimerTask task, long delay) {
		if (DEFAULT_TIMER != null) {
			DEFAULT_TIMER.schedule(task, delay);
		} else {
			logger.error("DEFAULT_TIMER has been shutdown, should you be scheduling work?");
		}
	}

	@Override
	public void schedule(String timerName, TimerTask task, long delay) {
		getOrCreateTimer(timerName).schedule(task, delay);
	}

	@Override
	public void scheduleAtFixedRate(TimerTask task, long delay, long period) {
		if (DEFAULT_TIMER != null) {
			DEFAULT_TIMER.scheduleAtFixedRate(task, delay, period);
		} else {
			logger.error("DEFAULT_TIMER has been shutdown, should you be scheduling work?");
		}
	}

	@Override
	public void scheduleAtFixedRate(String timerName, TimerTask task, long delay, long period) {
		getOrCreateTimer(timerName).scheduleAtFixedRate(task, delay, period);
	}

	/**
	 * Names are trimmed first, so "jobs" and " jobs " share one Timer, whose thread also carries
	 * that name; null or blank names throw IllegalArgumentException.
	 */
	private synchronized Timer getOrCreateTimer(String timerName) {
		if (timerName == null) {
			throw new IllegalArgumentException("timer name must not be null");
		}
		timerName = timerName.trim();
		if (timerName.isEmpty()) {
			throw new IllegalArgumentException("timer name must not be empty");
		}
		Timer timer = timerMap.get(timerName);
		if (timer == null) {
			timer = new Timer(timerName);
			timerMap.put(timerName, timer);
		}
		return timer;
	}

	@Override
	public void onLoadState(IProgressMonitor monitor) {
		DEFAULT_TIMER = new Timer(DEFAULT_TIMER_NAME);
	}

	@Override
	public synchronized void onClearState(IProgressMonitor monitor) {
		// After this, named timers are recreated on demand, while calls that use the default timer
		// only log errors until the next onLoadState.
		DEFAULT_TIMER.cancel();
		DEFAULT_TIMER = null;
		for (Timer timer : timerMap.values()) {
			timer.cancel();
		}
		timerMap.clear();

	}

	@Override
	public void onShutdown(IProgressMonitor monitor) {
		onClearState(monitor);
	}

	private static class TargettableTimerTask extends TimerTask {

		private Runnable targetRunnable;

		TargettableTimerTask(Runnable targetRunnable) {
			this.targetRunnable = targetRunnable;
		}

		@Override
		public void run() {
			try {
				// Catching everything matters because a java.util.Timer whose task throws stops
				// its thread, and any later scheduling on that timer throws IllegalStateException.
				targetRunnable.run();
			} catch (Throwable t) {
				logger.error("Timer task failed with exception", t);
			}
		}

	}
}
