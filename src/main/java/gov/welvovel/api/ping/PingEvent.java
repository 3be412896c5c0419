/*
 * Holds one ping as a plain value: latitude, longitude, color, duration, an optional source label,
 * a plugin flag, an audio flag, a shape and a vertical flip flag. The value constructors mark
 * every event as a plugin event and leave source null until setSource is called. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package gov.welvovel.api.ping;

import android.os.Parcel;

import gov.welvovel.commons.graphics.GraphicsUtils;

public class PingEvent implements IPingEvent {
	private double lat;
	private double lon;
	private int color;
	private int duration;
	private String source;
	private boolean isPluginEvent;
	private boolean playAudio;
	private GraphicsUtils.Shape shape;
	private boolean verticalFlip;

	public PingEvent(double lat, double lon, int color, int duration) {
		// Defaults: audio on, a circle, and no flip.
		this(lat, lon, color, duration, true, GraphicsUtils.Shape.CIRCLE, false);
	}

	public PingEvent(double lat, double lon, int color, int duration, boolean playAudio, GraphicsUtils.Shape shape, boolean verticalYFlip) {
		this.lat = lat;
		this.lon = lon;
		this.color = color;
		this.duration = duration;
		this.isPluginEvent = true;
		this.playAudio = playAudio;
		this.shape = shape;
		this.verticalFlip = verticalYFlip;
	}

	public PingEvent(Parcel source) {
		lat = source.readDouble();
		lon = source.readDouble();
		color = source.readInt();
		duration = source.readInt();
		this.source = source.readString();
		isPluginEvent = source.readInt() == 1;
		playAudio = source.readInt() == 1;
		// The shape travels as its enum ordinal, so both ends need the same Shape order; an
		// out-of-range ordinal throws ArrayIndexOutOfBoundsException.
		shape = GraphicsUtils.Shape.values()[source.readInt()];
		verticalFlip = source.readInt() == 1;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(lat);
		dest.writeDouble(lon);
		dest.writeInt(color);
		dest.writeInt(duration);
		// Parcel.writeString accepts null, so an unset source survives the round trip as null.
		dest.writeString(source);
		dest.writeInt(isPluginEvent ? 1 : 0);
		dest.writeInt(playAudio ? 1 : 0);
		// shape must be non-null here, since ordinal() is called on it.
		dest.writeInt(shape.ordinal());
		dest.writeInt(verticalFlip ? 1 : 0);
	}

	@Override
	public double getLatitude() {
		return lat;
	}

	@Override
	public double getLongitude() {
		return lon;
	}

	@Override
	public int getColor() {
		return color;
	}

	@Override
	public int getDuration() {
		return duration;
	}

	@Override
	public String getSource() {
		return source;
	}

	@Override
	public void setSource(String source) {
		this.source = source;
	}

	@Override
	public boolean isPluginEvent() {
		return isPluginEvent;
	}

	public void setPluginEvent(boolean pluginEvent) {
		this.isPluginEvent = pluginEvent;
	}

	public boolean getPlayAudio() {
		return playAudio;
	}

	public GraphicsUtils.Shape getShape() {
		return shape;
	}

	public boolean getVerticalFlip() {
		return verticalFlip;
	}

	@Override
	public String toString() {
		// Only position, duration and color are shown; source, flags and shape are left out.
		return "Latitude: " + lat + ", Longitude: " + lon + ", Duration: " + duration + ", Color: " + color;
	}
}
