package gov.welvovel.commons;

/**
 * Enumeration to contain the keys for communication services
 *
 */
public enum CommServiceConstants
{
    /**
     * Ordinals follow declaration order, so inserting or reordering constants shifts them.
     */
    PORT_NAME,
    PORT_ADDRESS,
    PORT_FORMAT,
    DEVICE_NAME,
    RUNNING,
    PORT_TYPE,
    NO_PARSERS_FRAMERS
}
