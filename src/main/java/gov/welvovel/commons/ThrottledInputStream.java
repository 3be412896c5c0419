package gov.welvovel.commons;

import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * This class acts as a throttling mechanism for standard
 * InputStreams, such that only specified data block
 * sizes are passed through to the caller each specified time period.  During 
 * these time periods, the caller may be blocked until the next timespan
 * arrives.
 *
 */
public class ThrottledInputStream extends InputStream {

	private static Logger logger = Logger.getLogger(ThrottledInputStream.class);
	private InputStream backingStream;
	private int bytesPerCycle;
	private int millisPerCycle;
	private char [] eolCharSequence;
	private int bytesSentThisCycle;
	private long currentCycleEpoch;
	/**
	 * Only the byte-count constructor sets this, so EOL-sequence mode never blocks.
	 */
	private boolean blocking = false;
	/**
	 * unusedStack holds sequence chars still to match, with the next expected one on top.
	 * usedStack holds those already matched.
	 */
	private final Stack<String> unusedStack = new Stack<String>();
	private final Stack<String> usedStack = new Stack<String>();
	/**
	 * read() returns this in non-blocking mode instead of a byte. It lies outside 0..255 and
	 * differs from -1 and from the internal -2 marker.
	 */
	public static final int THRESHOLD_DELAY = -999;
	
	/**
	 * Constructs a new ThrottledInputStream that will allow only N bytes through
	 * every M milliseconds from the specified backing InputStream.  When blocking,
	 * the caller will be forced to block until M milliseconds since last cycle have passed.
	 * @param backingStream The backing InputStream that this stream will draw bytes from
	 * @param millisPerCycle Number of milliseconds to constitute a timeslice cycle
	 * @param bytesPerCycle Number of bytes allow through per timeslice cycle
	 * @param isBlocking Whether the caller is blocked until the next cycle
	 */
	public ThrottledInputStream(InputStream backingStream, int millisPerCycle, int bytesPerCycle, boolean isBlocking) {
		
		if(bytesPerCycle < 1)
			throw new IllegalArgumentException("bytesPerCycle must be 1 or more");
		if(backingStream == null)
			throw new IllegalArgumentException("Backing InputStream must not be null");
		if(millisPerCycle < 100)
			throw new IllegalArgumentException("Milliseconds per cycle must be 100 or greater");
		
		this.blocking = isBlocking;
		this.backingStream = backingStream;
		this.bytesPerCycle = bytesPerCycle;
		this.millisPerCycle = millisPerCycle;
		this.eolCharSequence = null;
		this.currentCycleEpoch = System.currentTimeMillis();
		logger.info("Successfully created a throttled input stream based on " + bytesPerCycle + " bytes/cycle with a cycle period of " + millisPerCycle);
	}
	
	/**
	 * Constructs a throttling InputStream that uses a specified character sequence as the cycle indicator
	 * @param backingStream The backing InputStream that this stream will draw bytes from
	 * @param millisPerCycle Milliseconds per cycle, in this constructor is to specify a fallback timeout that is used
	 * if the expected character sequence is not detected.  For instance, if backing source has gone quiet and will produce
	 * no additional EOL bytes, this cycle timeout will be used to continue reading from the backing stream anyway. 
	 * @param breakCharSequence A character array carrying a particular sequence that indicates the logical end marker for
	 * a view of bytes in the stream.
	 */
	public ThrottledInputStream(InputStream backingStream, int millisPerCycle, char [] breakCharSequence) {
			
		if(breakCharSequence == null)
			throw new IllegalArgumentException("EOL character sequence must not be null");
		if(breakCharSequence.length == 0)
			throw new IllegalArgumentException("EOL character sequence must include at least 1 character");
		if(backingStream == null)
			throw new IllegalArgumentException("Backing InputStream must not be null");
		if(millisPerCycle < 100)
			throw new IllegalArgumentException("Milliseconds per cycle must be 100 or greater");
		
		this.backingStream = backingStream;
		// A bytesPerCycle of -1 makes read() use EOL-sequence mode.
		this.bytesPerCycle = -1;
		this.millisPerCycle = millisPerCycle;
		this.eolCharSequence = breakCharSequence;
		this.currentCycleEpoch = System.currentTimeMillis();		
		// Pushed in reverse so the first char ends on top. For {'\r','\n'}, '\n' is pushed first
		// and peek() gives '\r'.
		for (int i = breakCharSequence.length; i >= 1; i--) {
			this.unusedStack.push(String.valueOf(breakCharSequence[i-1]));
		}
		
		logger.info("Successfully created a throttled input stream based on a " + breakCharSequence.length + " count character sequence with a cycle period of " + millisPerCycle);
		
	}
	
	/**
	 * Convenience constructor which applies blocking 1000 millisecond
	 * cycles and allows a max of 140 bytes through per cycle.
	 * @param backingStream Backing input stream to read from, underlying data source
	 */
	public ThrottledInputStream(InputStream backingStream) {
		// 140 bytes per 1000 ms, blocking.
		this(backingStream,1000,140,true);
	}

	public int available() throws IOException {
		return backingStream.available();
	}

	/**
	 * Provides the main means of returning data from the wrapped input stream.  This
	 * method represents the next byte from the backing stream and is possibly not allowed
	 * to be the current byte if the throttling timeout has not elapsed or end marker
	 * sequence has not yet been detected.
	 */
	public int read() throws IOException {
		
		int next = -1;
		// Not gated on available(): with nothing available yet the backing stream's read waits for
		// data, so -1 comes only from the backing stream's own end of stream.
		{
			long newEpoch = System.currentTimeMillis();
			// Elapsed time is taken before the read, so a read at the cycle boundary is judged
			// against the old cycle.
			long elapsed = newEpoch - this.currentCycleEpoch;
			
			if(this.bytesPerCycle > 0) {
				// This stream is operating in timed cycle mode with indicated number of chunks
				// permitted per chunk.				
				next = this.readNextThrottledByte();
			} else {
				// This stream is operating in non-timed cycle mode with linked EOL character
				// sequence and timeout cut off.
				next = this.readNextEOLByte();
			}
			
			/*
			 * Determine if we are in middle of cycle and can send value or if we 
			 * must block.
			 */
			if(elapsed < this.millisPerCycle && (next == -2)) {
				
				// Entered only when the cycle's budget is spent (-2) and cycle time remains.
				while(elapsed < this.millisPerCycle) {					
					
					/* When not blocking, report THRESHOLD_DELAY until
					 * millisPerCycle has elapsed.
					 */
					if (!this.blocking) {
						next = THRESHOLD_DELAY;
					    elapsed = System.currentTimeMillis() - this.currentCycleEpoch;

					} else {						
						
						// We are waiting mid cycle so block thread until cycle timeout arrives.
						try {
						    Thread.sleep(50);
						    elapsed = System.currentTimeMillis() - this.currentCycleEpoch;
						} catch (InterruptedException e) {
							logger.info("Interrupt Detected on Throttled Input Stream");
						}
						
						if (elapsed < this.millisPerCycle)
							continue;
						// Reset cycle values
						this.currentCycleEpoch = System.currentTimeMillis();
						// Counters reset here so the retried read below is allowed through.
						this.bytesSentThisCycle = 0;
						
						// Move the used stack contents back onto the unused stack. 
						while (usedStack.size() > 0) {
							// Popping used chars back onto unusedStack reverses them, so the first
							// char of the sequence is on top again and matching restarts from it.
							this.unusedStack.push(this.usedStack.pop());
						}
						
						
						if(this.bytesPerCycle > 0) {
							// This stream is operating in timed cycle mode with indicated number of chunks
							// permitted per chunk.				
							next = this.readNextThrottledByte();
						} else {
							// This stream is operating in non-timed cycle mode with linked EOL character
							// sequence and timeout cut off.
							next = this.readNextEOLByte();
						}
						
						
					}					
				}
				
			} else if(elapsed >= this.millisPerCycle) {
				
				// We are into new cycle so reset cycle values
				if(logger.isTraceEnabled())
					logger.trace("RESET");
				this.currentCycleEpoch = System.currentTimeMillis();
				// The byte just read counts as the first of the new cycle.
				this.bytesSentThisCycle = 1;
				if (next == -2) {
					this.bytesSentThisCycle = 0;
					while (usedStack.size() > 0) {
						this.unusedStack.push(this.usedStack.pop());
					}
					next = (this.bytesPerCycle > 0) ? this.readNextThrottledByte() : this.readNextEOLByte();
				}
				
			}			
		} 
		
		return next;
	}
	
	public void close() throws IOException {
		this.backingStream.close();
	}

	public boolean markSupported() {
		return false;
	}

	/**
	 * Only single-byte read() applies throttling. Bulk reads, skip and reset throw.
	 */
	public int read(byte[] buffer) throws IOException {
		throw new UnsupportedOperationException();
	}

	public int read(byte[] buffer, int offset, int len) throws IOException {
		throw new UnsupportedOperationException();
	}

	/**
	 * @see java.io.InputStream#reset()
	 */
	public void reset() {
		throw new UnsupportedOperationException();
	}

	/**
	 * @see java.io.InputStream#skip(long)
	 */
	public long skip(long count) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Retrieves the number of milliseconds per cycle that stream was initialized with.
	 * @return Number of millisecond per cycle
	 */
	public int getMillisPerCycle() {
		return millisPerCycle;
	}

	/**
	 * Retrieves the number of bytes allowed per cycle that stream was initialized with.
	 * @return Number of bytes allowed per cycle
	 */
	public int getBytesPerCycle() {
		return this.bytesPerCycle;
	}

	/**
	 * Retrieves the EOL character sequence associated with this stream.
	 * @return Char array of the expected EOL character sequence.
	 */
	public char[] getEolCharSequence() {
		return this.eolCharSequence;
	}



//////////////////// PRIVATE METHODS
	/**
	 * Retrieves the next byte from the backing stream, subject to the defined
	 * EOL character sequence being present.
	 * @return Either the byte value read from the stream as an integer, or -2 if
	 * the EOL character sequence has already been fully observed this cycle.
	 * @throws IOException
	 */
	private int readNextEOLByte() throws IOException {

		// -2 means the whole sequence has already matched this cycle, and no byte is consumed.
		int wrapByte = -2;
		if (this.unusedStack.size() != 0) {

			wrapByte = this.backingStream.read();
			String currentNeed = unusedStack.peek();
			// The byte is compared as a char. A match moves that char to usedStack, and any
			// mismatch restores the full sequence.
			if((char) wrapByte == currentNeed.toCharArray()[0]) {
				this.usedStack.push(unusedStack.pop());
			} else {
				
				// Current byte input was not expected as part of the character sequence
				// so we have to returned the used stack back onto the unused stack.
				if(this.usedStack.size() > 0) {
					while (usedStack.size() > 0) {
						this.unusedStack.push(this.usedStack.pop());
					}
				}				
			}			
			
		}
		
		return wrapByte;
	}

	/**
	 * Retrieves the next byte from the backing stream, subject to the cycle 
	 * timespan being valid.
	 * @return Either the byte value read from the stream as an integer, or -2 if
	 * the cycle is complete.
	 * @throws IOException
	 */
	private int readNextThrottledByte() throws IOException {
		int wrapByte = -2;
		// When the budget is spent, -2 is returned without consuming a byte.
		if(this.bytesSentThisCycle < this.bytesPerCycle) {
			wrapByte = this.backingStream.read();
			this.bytesSentThisCycle++;
		}
		
		return wrapByte;		
	}
	
	
}
