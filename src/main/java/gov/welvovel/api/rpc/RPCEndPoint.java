/*
 * Describes an RPC address: a UUID, a multicast group, and a wrapped object giving family, type
 * and unique key. Anonymous and accepts-reply flags complete it. Each public constructor builds
 * one addressing form. Unparcelling rebuilds the wrapped object as a private EndPoint holding only
 * the three strings, so the names survive a process hop but the original object does not.
 */
package gov.welvovel.api.rpc;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.plugin.ARaptorObject;
import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.commons.utils.ParcelHelper;
import gov.welvovel.commons.utils.UUIDUtils;

import java.util.UUID;

public class RPCEndPoint implements IRPCEndPoint {

	private UUID uuid = null;
	private boolean anonymous = false;
	private boolean acceptsReply = false;
	private String multicastGroupAddress = null;
	/**
	 * A caller's object or an inner EndPoint; null for the anonymous, UUID-only and multicast
	 * forms.
	 */
	private IRaptorObject endPoint;

	public int describeContents() { return 0; }
	public void writeToParcel(Parcel dest, int flags) {
		ParcelHelper p = new ParcelHelper(dest);
		// Order must match the Parcel constructor; family, type and key follow only a wrapped end point.
		p.writeSerializable(uuid);
		p.writeBoolean(anonymous);
		p.writeBoolean(acceptsReply);
		p.writeNullableString(multicastGroupAddress);
		// Presence flag telling the reader whether three strings follow.
		p.writeBoolean(endPoint != null);
		if ( endPoint != null ) {
			p.writeNullableString(endPoint.getFamily());
			p.writeNullableString(endPoint.getType());
			p.writeNullableString(endPoint.getUniqueKey());
		}
	}
	private RPCEndPoint(Parcel source) {
		ParcelHelper p = new ParcelHelper(source);
		this.uuid = (UUID)p.readSerializable();
		this.anonymous = p.readBoolean();
		this.acceptsReply = p.readBoolean();
		this.multicastGroupAddress = p.readNullableString();
		// Java evaluates arguments left to right, so the reads land as family, type and key,
		// matching the write order.
		if ( p.readBoolean() ) this.endPoint = new EndPoint(p.readNullableString(), p.readNullableString(), p.readNullableString());
	}
	public static final Parcelable.Creator<RPCEndPoint> CREATOR = new Parcelable.Creator<RPCEndPoint>() {
		public RPCEndPoint createFromParcel(Parcel source) { return new RPCEndPoint(source); }
		public RPCEndPoint[] newArray(int size) { return new RPCEndPoint[size]; }
	};
	
	public RPCEndPoint() {
		// No UUID, address or object; RPCCall uses this when a call has no source object.
		this.anonymous = true;
	}
	public RPCEndPoint(IRaptorObject endPoint, boolean acceptsReply) {
		this.uuid = UUIDUtils.generateType3UUIDFromCanonicalMACAddress();
		this.endPoint = endPoint;
		this.acceptsReply = acceptsReply;
	}
	/**
	 * Builds a reply address from a received source: only its UUID and unique key are copied, so
	 * family and type are dropped and acceptsReply is false.
	 */
	public RPCEndPoint(IRPCEndPoint endPoint) throws UnreachableRPCDestinationException {
		if ( endPoint == null ) throw new IllegalArgumentException("End point cannot be created from a null source end point");
		if ( endPoint.isAnonymous() ) throw new IllegalArgumentException("End point cannot be created from an anonymous source end point");
		if ( endPoint.getMulticastAddress() != null ) throw new IllegalArgumentException("End point cannot be created from a multicast source end point");
		if ( ( endPoint.getUUID() == null ) || ( endPoint.getUniqueKey() == null ) ) throw new UnreachableRPCDestinationException("Unable to construct a reply destination end point");
		this.uuid = endPoint.getUUID();
		this.endPoint = new EndPoint(endPoint.getUniqueKey());
	}
	public RPCEndPoint(String family, String type) {
		this.endPoint = new EndPoint(family, type);
	}
	/**
	 * The flag selects the form. True stores a multicast group; false wraps the string as a unique
	 * key, for example setDestination(String) passing false.
	 */
	public RPCEndPoint(String address, boolean isMulticastGroupAddress) {
		if ( isMulticastGroupAddress ) {
			this.multicastGroupAddress = address;
		} else {
			this.endPoint = new EndPoint(address);
		}
	}
	/**
	 * endPoint stays null here and in the multicast case, so the family, type and key getters
	 * give null.
	 */
	public RPCEndPoint(UUID uuid) {
		this.uuid = uuid;
	}
	public RPCEndPoint(UUID uuid, String key) {
		this.uuid = uuid;
		this.endPoint = new EndPoint(key);
	}
	public RPCEndPoint(UUID uuid, String family, String type) {
		this.uuid = uuid;
		this.endPoint = new EndPoint(family, type);
	}
	public RPCEndPoint(IRaptorObject endPoint) {
		this(endPoint, false);
	}

	public UUID getUUID() { return this.uuid; }
	public String getFamily() { return this.endPoint == null ? null : this.endPoint.getFamily(); }
	public String getType() { return this.endPoint == null ? null : this.endPoint.getType(); }
	public String getUniqueKey() { return this.endPoint == null ? null : this.endPoint.getUniqueKey(); }
	public String getMulticastAddress() { return this.multicastGroupAddress; }
	public boolean acceptsReply() { return acceptsReply; }
	public void setAcceptsReply(boolean flag) { this.acceptsReply = flag; }
	public boolean isAnonymous() { return this.anonymous; }
	
	/**
	 * Sets the family, type and key fields inherited from ARaptorObject; unset fields stay null.
	 */
	private final class EndPoint extends ARaptorObject {
		public EndPoint(String family, String type) {
			this.family = family;
			this.type = type;
		}
		public EndPoint(String uniqueKey) {
			this.key = uniqueKey;
			this.family = null;
			this.type = null;
		}
		public EndPoint(String family, String type, String uniqueKey) {
			this(family, type);
			this.key = uniqueKey;
		}
	}
	
}
