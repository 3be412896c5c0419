/*
 * Describes one network node: its user name, UUID, hostname, connection start time, and outbound
 * and backfill queue sizes. Values can be set one at a time, copied from another instance, or
 * written to and read from a binary stream. Reading and writing use one fixed field order, so read
 * must consume exactly what write produced. The hostname defaults to the local machine's name,
 * looked up once when the class loads.
 */
package gov.welvovel.api.dataservices;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.UUID;

import org.apache.log4j.Logger;

public class NetworkNodeInfo {
    private static final Logger logger = Logger.getLogger(NetworkNodeInfo.class);

    /**
     * Set once in the static block below and shared by every instance built with the no-argument
     * constructor.
     */
    private static String localHostname;

    static {
        try {
            localHostname = InetAddress.getLocalHost().getHostName();
        }
        catch (UnknownHostException e) {
            logger.warn("Unable to get local hostname", e);
            // A failed lookup is logged, not thrown, so class loading still succeeds and nodes
            // report UNKNOWN.
            localHostname = "UNKNOWN";
        }
    }

    private int backfillQueueSize;
    private long connectionStartTime;
    private String hostname;
    private int outboundQueueSize;
    private UUID nodeUUID;
    /**
     * Placeholder until the name is set or read; writeUTF needs a non-null value here.
     */
    private String userName = "<none>";

    public NetworkNodeInfo() {
        hostname = localHostname;
    }

    /**
     * Copies all six fields, including hostname, so the copy keeps the source's hostname, not the
     * local one.
     */
    public NetworkNodeInfo(NetworkNodeInfo nodeInfo) {
        userName = nodeInfo.userName;
        nodeUUID = nodeInfo.nodeUUID;
        hostname = nodeInfo.hostname;
        connectionStartTime = nodeInfo.connectionStartTime;
        outboundQueueSize = nodeInfo.outboundQueueSize;
        backfillQueueSize = nodeInfo.backfillQueueSize;
    }

    public int getBackfillQueueSize() {
        return backfillQueueSize;
    }

    public void setBackfillQueueSize(int backfillQueueSize) {
        this.backfillQueueSize = backfillQueueSize;
    }

    public int getOutboundQueueSize() {
        return outboundQueueSize;
    }

    public void setOutboundQueueSize(int outboundQueueSize) {
        this.outboundQueueSize = outboundQueueSize;
    }

    public long getConnectionStartTime() {
        return connectionStartTime;
    }

    public void setConnectionStartTime(long connectionStartTime) {
        this.connectionStartTime = connectionStartTime;
    }

    public UUID getNodeUUID() {
        return nodeUUID;
    }

    public void setNodeUUID(UUID nodeUUID) {
        this.nodeUUID = nodeUUID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * There is no setter for hostname; only the constructors and read change it.
     */
    public String getHostname() {
        return hostname;
    }

    /**
     * The order must match write: user name, UUID as most then least significant long, hostname,
     * start time, then the outbound and backfill queue sizes. Every field of this instance is
     * overwritten.
     */
    public void read(DataInput input) throws IOException {
        userName = input.readUTF();
        nodeUUID = new UUID(input.readLong(), input.readLong());
        hostname = input.readUTF();
        connectionStartTime = input.readLong();
        outboundQueueSize = input.readInt();
        backfillQueueSize = input.readInt();
    }

    /**
     * A new instance has no nodeUUID, so one must be set or read first, or
     * nodeUUID.getMostSignificantBits throws NullPointerException. writeUTF also rejects strings
     * over 65535 encoded bytes.
     */
    public void write(DataOutput output) throws IOException {
        output.writeUTF(userName);
        // A UUID is sent as two longs, 16 bytes in all, which read rebuilds with new UUID(most,
        // least).
        output.writeLong(nodeUUID.getMostSignificantBits());
        output.writeLong(nodeUUID.getLeastSignificantBits());
        output.writeUTF(hostname);
        output.writeLong(connectionStartTime);
        output.writeInt(outboundQueueSize);
        output.writeInt(backfillQueueSize);
    }

    @Override
    public String toString() {
        return "NetworkNodeInfo{" +
                "userName='" + userName + '\'' +
                ", nodeUUID=" + nodeUUID +
                ", hostname='" + hostname + '\'' +
                ", connectionStartTime=" + connectionStartTime +
                ", outboundQueueSize=" + outboundQueueSize +
                ", backfillQueueSize=" + backfillQueueSize +
                '}';
    }
}
