/*
 * Schedules delayed and fixed-rate tasks either on one shared default timer or on named timers
 * kept in a map and created the first time a name is used. The default timer exists only between
 * onLoadState and onClearState or onShutdown. While it is absent, the unnamed scheduling methods
 * log an error instead of scheduling. Tasks built by createTask wrap a Runnable so that an
 * exception from it is logged rather than ending the timer's thread.
 */
package gov.welvovel.core.timer;

import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.platform.IRaptorLifecycleListener;
import gov.welvovel.api.timer.ITimerService;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

/**
 * Timer service that schedules deferred tasks on a default timer or on named
 * timers, which are created on demand.
 * 
 * This service uses log4j for logging.
 * 
 */
public class TimerService implements ITimerService, IRaptorLifecycleListener
{
    /**
     * Static, so it is shared by every instance of the service; it is null before onLoadState and
     * after onClearState.
     */
    private static Timer DEFAULT_TIMER;
    private static final String DEFAULT_TIMER_NAME = "Default Raptor Timer Service";
    private static final Logger logger = Logger.getLogger(TimerService.class);
    /**
     * Keyed by the trimmed timer name, so each distinct trimmed name maps to one timer.
     */
    private final Map<String, Timer> timerMap = new HashMap<String, Timer>();

    @Override
    public Timer getTimer(String timerName)
    {
        return getOrCreateTimer(timerName);
    }

    @Override
    public void destroyTimer(String timerName)
    {
        // Because the entry is removed before the timer is cancelled, a later request for the same
        // name creates a fresh timer; a cancelled Timer would reject new tasks with
        // IllegalStateException.
        Timer timer = timerMap.remove(timerName);
        if (timer != null)
            timer.cancel();
    }

    @Override
    public TimerTask createTask(Runnable runnable, long delay)
    {
        // When the default timer is absent the task is still returned, but it is never scheduled
        // and will not run.
        TimerTask task = new TargettableTimerTask(runnable);
        if (DEFAULT_TIMER != null)
            DEFAULT_TIMER.schedule(task, delay);
        else
            logger.error("DEFAULT_TIMER has been shutdown, should you be scheduling work?");
        return task;
    }

    @Override
    public TimerTask createTask(String timerName, Runnable runnable, long delay)
    {
        Timer timer = getOrCreateTimer(timerName);
        TimerTask task = new TargettableTimerTask(runnable);
        timer.schedule(task, delay);
        return task;
    }

    @Override
    public void schedule(TimerTask task, long delay)
    {
        if (DEFAULT_TIMER != null)
            DEFAULT_TIMER.schedule(task, delay);
        else
            logger.error("DEFAULT_TIMER has been shutdown, should you be scheduling work?");
    }

    @Override
    public void schedule(String timerName, TimerTask task, long delay)
    {
        getOrCreateTimer(timerName).schedule(task, delay);
    }

    @Override
    public void scheduleAtFixedRate(TimerTask task, long delay, long period)
    {
        if (DEFAULT_TIMER != null)
            DEFAULT_TIMER.scheduleAtFixedRate(task, delay, period);
        else
            logger.error("DEFAULT_TIMER has been shutdown, should you be scheduling work?");
    }

    @Override
    public void scheduleAtFixedRate(String timerName, TimerTask task, long delay, long period)
    {
        getOrCreateTimer(timerName).scheduleAtFixedRate(task, delay, period);
    }

    /**
     * Names are trimmed before lookup, so " alerts " and "alerts" reach the same timer, whose
     * thread also takes that trimmed name. Null or blank names throw IllegalArgumentException.
     * Synchronized so that two callers racing on a new name get a single timer.
     */
    private synchronized Timer getOrCreateTimer(String timerName)
    {
        if (timerName == null)
            throw new IllegalArgumentException("timer name must not be null");

        String s = timerName.trim();
        if (s.isEmpty())
            throw new IllegalArgumentException("timer name must not be empty");

        Timer timer = timerMap.get(s);
        if (timer == null)
        {
            // the new timer's ctor will not fail
            timer = new Timer(s);
            timerMap.put(s, timer);
        }
        return timer;
    }

    @Override
    public void onLoadState(IProgressMonitor progressMonitor)
    {
        DEFAULT_TIMER = new Timer(DEFAULT_TIMER_NAME);
    }

    @Override
    public void onClearState(IProgressMonitor progressMonitor)
    {
        if (DEFAULT_TIMER != null)
            DEFAULT_TIMER.cancel();
        DEFAULT_TIMER = null;
        for (Timer timer : timerMap.values())
            timer.cancel();
        timerMap.clear();
    }

    @Override
    public void onShutdown(IProgressMonitor progressMonitor)
    {
        onClearState(progressMonitor);
    }

    private static class TargettableTimerTask extends TimerTask
    {
        private Runnable targetRunnable;

        TargettableTimerTask(Runnable targetRunnable)
        {
            this.targetRunnable = targetRunnable;
        }

        @Override
        public void run()
        {
            try
            {
                targetRunnable.run();
            }
            catch (Throwable e)
            {
                logger.error("Timer task failed with exception", e);
            }
        }
    }

}
