/*
 * Tracks one peer on a channel: its name, user name, UUID, connection status, connection time and
 * blocked flag. Equality and hash code use only the UUID, so a peer can be looked up by id in
 * hash-based collections. Changing the id through setId while the peer sits in such a collection
 * would leave it under its old hash. getStatusString combines the status and the blocked flag into
 * a display label.
 */
package gov.welvovel.api.dataservices;

import java.util.UUID;

public class ChannelPeer {
    public enum PeerStatus {
        DISCONNECTED,
        CONNECTED,
        CONNECTION_LOST
    }

    private boolean blocked;
    private long connectionTime;
    private UUID id;
    private String name;
    private String username;
    private PeerStatus status;

    /**
     * A new peer starts DISCONNECTED, with connectionTime 0 and blocked false until they are set.
     */
    public ChannelPeer(String name, String user, UUID id) {
        this.id = id;
        this.name = name;
        username = user;
        status = PeerStatus.DISCONNECTED;
    }

    public UUID getId() {
        return id;
    }

    void setId(UUID id) {
        this.id = id;
    }

    void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Compares ids only, so two peers with the same UUID are equal even if their names or statuses
     * differ; a peer whose id is null throws NullPointerException here.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ChannelPeer &&
                id.equals(((ChannelPeer) other).getId());
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public void setStatus(PeerStatus status) {
        this.status = status;
    }

    public PeerStatus getStatus() {
        return status;
    }

    public long getConnectionTime() {
        return connectionTime;
    }

    void setConnectionTime(long connectionTime) {
        this.connectionTime = connectionTime;
    }

    public String getUsername() {
        return username;
    }

    void setUsername(String username) {
        this.username = username;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /**
     * Blocked is shown only for CONNECTED and CONNECTION_LOST, and only when the argument is true.
     * For example, a blocked CONNECTED peer gives BLOCKED with true but CONNECTED with false.
     * DISCONNECTED ignores the flag.
     */
    public String getStatusString(boolean displayBlockedIfBlocked) {
        String statusStr = null;

        switch (status) {
        case CONNECTED:
            statusStr = blocked && displayBlockedIfBlocked ? "BLOCKED" : "CONNECTED";
            break;
        case CONNECTION_LOST:
            statusStr = blocked && displayBlockedIfBlocked ? "LOST/BLOCKED" : "LOST";
            break;
        case DISCONNECTED:
            statusStr = "DISCONNECTED";
            break;
        default:
            assert false : "Unknown Status value";
        }

        return statusStr;
    }

    public boolean isConnected() {
        return status == PeerStatus.CONNECTED;
    }

    public boolean isConnectionLost() {
        return status == PeerStatus.CONNECTION_LOST;
    }

    @Override
    public String toString() {
        return "ChannelPeer{" +
                "blocked=" + blocked +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", username='" + username + '\'' +
                '}';
    }

}
