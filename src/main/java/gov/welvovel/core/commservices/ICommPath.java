/*
 * Named comm path that accepts and drops ICommServiceListener instances; the constants are key
 * strings naming path settings.
 */
package gov.welvovel.core.commservices;

public interface ICommPath {
	public static final String TYPE     = "TYPE";
    public static final String IPADDRESS= "IPADDRESS";
    public static final String PORT     = "PORT";
    public static final String FORMAT     = "FORMAT";
    
	public void addCommPathListener(ICommServiceListener listener);
    
	public void removeCommPathListener(ICommServiceListener listener);
    
    public String getName();
}
