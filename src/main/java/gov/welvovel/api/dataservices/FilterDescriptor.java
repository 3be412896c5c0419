package gov.welvovel.api.dataservices;

/**
 * Name and description of a channel filter, as listed for each channel by the server.
 */
public class FilterDescriptor
{
	private final String name;
	private final String description;

	public FilterDescriptor(String name, String description)
	{
		this.name = name;
		this.description = description;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}
}
