package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.dataservices.DataServicesSyncOption;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SyncCommand extends Command {
	/**
	 * The option is kept as its wire string. It stays null until read() runs or the public
	 * constructor sets it.
	 */
	private String syncOption;
	
	/** Create a <code>SyncCommand</code> from data read from a stream */
	SyncCommand() {
		super(CommandType.SYNC);
	}
	

	/** Creates a <code>SyncCommand</code> with the given sync option.
	 * 
	 * @param sync the <code>DataServicesSyncOption</code> to be used.
	 */
	
	public SyncCommand(DataServicesSyncOption sync) {
		this();
		// The enum's string form is what gets sent over the wire.
		syncOption = sync.toString();
	}

	/**
	 * Return the sync option specified by this <code>SyncCommand</code>.
	 * @return the sync option specified by this SyncCommand
	 */
	public DataServicesSyncOption getSyncOption() {
		// "Live" maps to MOST_RECENT. Other strings are upper-cased for valueOf, which throws
		// IllegalArgumentException on an unknown name.
		return syncOption.equals("Live") ? DataServicesSyncOption.MOST_RECENT : 
			DataServicesSyncOption.valueOf(syncOption.toUpperCase());
	}

	/** Read data into this <code>SyncCommand</code> */
	void read(DataInput input, Protocol protocol) throws IOException {
		syncOption = input.readUTF();
	}

	void write(DataOutput output, Protocol protocol) throws IOException {
		output.writeUTF(syncOption);
	}
}
