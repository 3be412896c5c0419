package gov.welvovel.dataservices.security;

/**
 * These are the lifecycle states associated with Users and Groups
 */
public enum UserState
{
    /**
     * Group.state stores these by ordinal, so reordering or inserting constants changes the
     * meaning of stored values.
     */
    none,
    pending,
    active,
    deleted,
    disabled
}
