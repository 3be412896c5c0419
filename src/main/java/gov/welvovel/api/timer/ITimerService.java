/*
 * Manages named java.util.Timer instances and turns Runnables into TimerTasks. Each scheduling
 * call comes in a default-timer form and a form with a timer name, and the delay and period
 * arguments mirror java.util.Timer's schedule and scheduleAtFixedRate.
 */
package gov.welvovel.api.timer;

import java.util.Timer;
import java.util.TimerTask;

public interface ITimerService
{
	Timer getTimer(String timerName);
	void destroyTimer(String timerName);
	
	/* create task */
	TimerTask createTask(Runnable runnable, long timerTimeout);
	TimerTask createTask(String timerName, Runnable runnable, long timerTimeout);
	
	/* schedule task /w default timer */
	void scheduleAtFixedRate(TimerTask task, long delay, long period);
	void schedule(TimerTask task, long delay);
	
	/* schedule task */
	void scheduleAtFixedRate(String timerName, TimerTask task, long delay, long period);	
	void schedule(String timerName, TimerTask task, long delay);
	
}
