/*
 * Records which channel actions one login may perform on one channel definition, as four nullable
 * flags. checkPrivilege maps an enum request to the matching flag, and the two toString forms
 * print the channel name, the login name and the flags.
 */
package gov.welvovel.dataservices.security;

import gov.welvovel.dataservices.channels.ChannelDefinition;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "channel_privilege")
public class ChannelPrivilege extends APrivilege
{
    /**
     * Each constant maps to exactly one Boolean field in checkPrivilege.
     */
    public enum Privilege
    {
        SUBSCRIBE, PUBLISH, DELETE, PEER_CONTROLLER
    }

    @ManyToOne
    private ChannelDefinition cdef;

    /**
     * These are boxed, so an unset flag stays null rather than false and reaches callers as null.
     */
    private Boolean isDelete;
    private Boolean isPeerController;
    private Boolean isPublish;
    private Boolean isSubscribe;

    public ChannelPrivilege()
    {

    }

    public ChannelDefinition getChannelDefinition()
    {
        return cdef;
    }

    public void setChannelDefinition(ChannelDefinition cdef)
    {
        this.cdef = cdef;
    }

    public Boolean getPublish()
    {
        return isPublish;
    }

    public void setPublish(Boolean publish)
    {
        this.isPublish = publish;
    }

    public Boolean getSubscribe()
    {
        return isSubscribe;
    }

    public void setSubscribe(Boolean subscribe)
    {
        this.isSubscribe = subscribe;
    }

    public Boolean isPeerController()
    {
        return isPeerController;
    }

    public void setPeerController(Boolean peerController)
    {
        this.isPeerController = peerController;
    }

    public Boolean isDelete()
    {
        return isDelete;
    }

    public void setDelete(Boolean delete)
    {
        this.isDelete = delete;
    }

    /**
     * Returns the stored flag unchanged, so callers get true, false or null; a null privilege
     * fails at the switch with a NullPointerException before any case runs, and the default branch
     * is reached only by a constant not listed below.
     */
    public Boolean checkPrivilege(Privilege privilege)
    {
        Boolean result = null;
        switch (privilege)
        {
        case SUBSCRIBE:
            result = getSubscribe();
            break;
        case PUBLISH:
            result = getPublish();
            break;
        case DELETE:
            result = isDelete();
            break;
        case PEER_CONTROLLER:
            result = isPeerController();
            break;
        default:
            throw new IllegalArgumentException("Unknown channel privilege: " + privilege);
        }
        return result;
    }

    @Override
    public String toString()
    {
        return "cdef.getName:" + cdef.getName() + ", login.getName:" + getLogin().getName() + ", isPublish:" + isPublish + ", isSubscribe:"
                + isSubscribe + ", isPeerController:" + isPeerController + ", isDelete:" + isDelete;
    }

    public String toString(String delim)
    {
        // Fields come in this order: channel name, login name, publish, subscribe, peer
        // controller, delete; with delim "," this gives e.g. "ch1,g1,true,false,null,false". Both
        // cdef and the login are dereferenced, so both must be set.
        return cdef.getName() + delim + getLogin().getName() + delim + isPublish + delim + isSubscribe + delim + isPeerController + delim + isDelete;
    }
}
