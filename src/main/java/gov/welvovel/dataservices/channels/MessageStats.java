/*
 * Keeps running statistics for transmitted messages: per-message time extremes, exponential moving
 * averages of time per message and of messages per second, and a total count, all updated through
 * updateForMessages.
 */
package gov.welvovel.dataservices.channels;

public class MessageStats
{
	public static final double ALPHA = .1;
	private static final long CLAMP_TO_ZERO_TIME = 5000000000L; // 5 seconds

	public long lastTime;	//The last time a message was transmitted
	public int count = 0;
	private long lastTimeNanos = 0;
	private long lastNonZeroNanos = 0;
	private double averageMPS = Double.NaN;
	public long maxTime = 0;
	public long minTime = Long.MAX_VALUE;
	public double averageTime = Double.NaN;;

	public void updateForMessages(long time, int numMessages)
	{
		lastTime = System.currentTimeMillis();
		// Batch time is split evenly, e.g. 600 for 3 messages gives 200 each; numMessages must be
		// non-zero or the integer division throws.
		long messagesTime = time / numMessages;
		
		if(messagesTime > maxTime)
			maxTime = messagesTime;
		
		if(messagesTime < minTime)
			minTime = messagesTime;
		
		updateMsgsPerSecond(numMessages);
		
		// With ALPHA 0.1 an average of 100 and a new value of 200 becomes 110; the first value
		// seeds the average.
		if(!Double.isNaN(averageTime))
			averageTime = averageTime + ALPHA * (messagesTime - averageTime);
		else
			averageTime = messagesTime;
		
		count += numMessages;
	}
	
	public double getAverageMPS()
	{
		updateMsgsPerSecond(0);
		return averageMPS;
	}
	
	private void updateMsgsPerSecond(int numMessages)
	{
		if(!Double.isNaN(averageMPS))
		{
			long now = System.nanoTime();
			// This is the rate since the previous update, e.g. 10 messages 0.5 s later gives 20
			// per second.
			double currentMPS = 1000000000.0 / (now - lastTimeNanos) * numMessages;
			long timeSinceLastNonZero = now - lastNonZeroNanos;
			
			//Clamp the average rate to zero if this was called with zero
			//and the time since last non-zero value is greater than CLAMP_TO_ZERO_TIME
			if(numMessages == 0 && timeSinceLastNonZero > CLAMP_TO_ZERO_TIME)
				averageMPS = 0;
			else
				averageMPS = averageMPS + ALPHA * (currentMPS - averageMPS);
		}
		else
			averageMPS = numMessages;
		
		lastTimeNanos = System.nanoTime();
		
		if(numMessages != 0)
			lastNonZeroNanos = lastTimeNanos;
	}
}
