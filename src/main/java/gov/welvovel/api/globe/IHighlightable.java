/*
 * Lets an object's highlighted state be set and read.
 */
package gov.welvovel.api.globe;

public interface IHighlightable
{
	public void setHighlighted(boolean highlighted);
	public boolean isHighlighted();
}
