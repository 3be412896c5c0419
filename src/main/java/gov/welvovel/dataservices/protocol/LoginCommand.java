/*
 * Carries login credentials: a user, a token, a UUID and an optional computer name. On the wire
 * these are two UTF strings, then the UUID as its high and then its low 64 bits, then a presence
 * flag. The name follows only when the flag is true.
 */
package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.UUID;

public class LoginCommand extends Command {
	private String user;
	private String token;
	private UUID uuid;
	private String computerName;

	LoginCommand() {
		super(CommandType.LOGIN);
	}
	
	LoginCommand(String user, String token, UUID uuid, String computerName) {
		this();
		this.user = user;
		this.token = token;
		this.uuid = uuid;
		this.computerName = computerName;
	}
	
	public String getUser() {
		return user;
	}
	
	public String getToken() {
		return token;
	}
	
	public UUID getUUID() {
		return uuid;
	}
	
	@Override
	void read(DataInput input, Protocol protocol) throws IOException {
		user = input.readUTF();
		token = input.readUTF();
		// Java evaluates arguments left to right, so the first long read becomes the most
		// significant half, matching the order in write.
		uuid = new UUID(input.readLong(), input.readLong());
		// The flag lets a null name survive the round trip, since writeUTF cannot write null.
		boolean hasName = input.readBoolean();
		if (hasName)
			computerName = input.readUTF();
		else
			computerName = null;
	}

	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		output.writeUTF(user);
		output.writeUTF(token);
		output.writeLong(uuid.getMostSignificantBits());
		output.writeLong(uuid.getLeastSignificantBits());
		boolean hasName = (computerName != null) ? true : false;
		output.writeBoolean(hasName);
		
		if (hasName)
			output.writeUTF(computerName);
	}
	
	public String getComputerName() {
		return computerName;
	}
	
	
	

}
