package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.ping.IPingEvent;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Command to broadcast a ping to other clients
 *
 */
public class PingCommand extends Command {

	/**
	 * Wire layout is lat, lon, color, duration: two doubles then two ints, 8 + 8 + 4 + 4 = 24
	 * bytes. read and write must keep this order.
	 */
	private double lat;
	private double lon;
	private int color;
	private int duration;
	
	/**
	 * Initializer for a ping command sent from the reader.
	 * Not for external consumption.
	 */
	PingCommand() {
		// Package-private so only classes in this package create an empty instance for read to
		// fill.
		super(CommandType.PING);
	}
	
	/**
	 * Creates a ping command for transmission
	 * @param event The ping to transmit
	 */
	public PingCommand(IPingEvent event) {
		super(CommandType.PING);
		lat = event.getLatitude();
		lon = event.getLongitude();
		color = event.getColor();
		duration = event.getDuration();
	}
	
	@Override
	void read(DataInput input, Protocol protocol) throws IOException {
		
		lat = input.readDouble();
		lon = input.readDouble();
		color = input.readInt();
		duration = input.readInt();
	}
	
	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		
		output.writeDouble(lat);
		output.writeDouble(lon);
		output.writeInt(color);
		output.writeInt(duration);
	}
	
	/**
	 * Gets the latitude of the ping
	 * @return The latitude
	 */
	public double getLatitude() {
		return lat;
	}
	
	/**
	 * Gets the longitude of the ping
	 * @return The longitude
	 */
	public double getLongitude() {
		return lon;
	}
	
	/**
	 * Gets the color of the ping
	 * @return The color desired
	 */
	public int getColor() {
		return color;
	}
	
	/**
	 * Gets the requested duration of the ping
	 * @return The duration of the ping
	 */
	public int getDuration() {
		return duration;
	}
}
