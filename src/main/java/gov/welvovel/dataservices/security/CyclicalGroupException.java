/*
 * Unchecked error raised by Group.checkCyclical when adding a member would place a group inside
 * its own ancestry.
 */
package gov.welvovel.dataservices.security;

public class CyclicalGroupException extends RuntimeException
{

    public CyclicalGroupException()
    {
        super("Adding child group to the parent group will cause a cyclical reference.");
    }

    /**
     * g is the parent group's name and m the child's name.
     */
    public CyclicalGroupException(String g, String m)
    {
        super("Adding child group \"" + m + "\" to the parent group \"" + g + "\" will cause a cyclical reference.");
    }
}
