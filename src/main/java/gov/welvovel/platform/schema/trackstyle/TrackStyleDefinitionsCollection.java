/*
 * Maps the TrackStyleDefinitions root element of a track style XML document. It holds a
 * schemaLocation attribute and the TrackStyleDefinition children, which are listed inline with no
 * wrapper element and must be present.
 */
package gov.welvovel.platform.schema.trackstyle;

import gov.welvovel.dataservices.persist.TrackStyleDefinition;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "TrackStyleDefinitions")
public class TrackStyleDefinitionsCollection
{
	@Attribute
	protected String schemaLocation;

	@ElementList(inline = true, name = "TrackStyleDefinition", required = true)
	protected List<TrackStyleDefinition> trackStyleDefinition;

	/**
	 * Creates an empty list on first access when none was set, so callers can read or append
	 * without a null check.
	 */
	public List<TrackStyleDefinition> getTrackStyleDefinition()
	{
		if (trackStyleDefinition == null)
		{
			trackStyleDefinition = new ArrayList<TrackStyleDefinition>();
		}
		return this.trackStyleDefinition;
	}
}
