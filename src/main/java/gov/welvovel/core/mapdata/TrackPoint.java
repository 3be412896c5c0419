/*
 * Carries one position report of a map object: message id, style definition id, coordinates and
 * time. MapDataUtils' comparators and proximity checks read its fields directly.
 */
package gov.welvovel.core.mapdata;

import gov.welvovel.api.messages.IRaptorDataMessage;

public final class TrackPoint {

    public final int rdmId;
    public final int moId;
    public final long time;
    public final double latitude;
    public final double longitude;

    /**
     * The only mutable field; 0 means no style definition.
     */
    public int rdmTsdId;

    public TrackPoint(int rdmId, Integer rdmTsdId, int moId, double latitude, double longitude, long time) {
        this.rdmId = rdmId;
        // Here both null and -1 become 0, while the message constructor and the setter map only
        // null to 0.
        this.rdmTsdId = (rdmTsdId == null || rdmTsdId == -1) ? 0 : rdmTsdId;
        this.moId = moId;

        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }

    public TrackPoint(IRaptorDataMessage rdm) {
        this.rdmId = rdm.getId();
        Integer id = rdm.getTrackStyleDefinitionId();
        this.rdmTsdId = (id == null) ? 0 : id;
        this.moId = rdm.getMapObjectProxy().getMapObject().getId();

        this.latitude = rdm.getLatitude();
        this.longitude = rdm.getLongitude();
        this.time = rdm.getRelevantTime();
    }

    public void setRdmTsdId(Integer rdmTsdId) {
        this.rdmTsdId = rdmTsdId == null ? 0 : rdmTsdId;
    }

    // DEBUG-FRIENDLY METHODS /////////////////////
    @Override
    public String toString() {
        return String.format("TrackPoint{rdmId=%d, rdmTsd=%s, moId=%d, lat=%f, lon=%f}", rdmId, rdmTsdId, moId,
                latitude, longitude);
    }
}
