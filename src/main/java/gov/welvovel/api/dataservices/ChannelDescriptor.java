/*
 * Holds a channel's id, name, description, publish and peer-controller flags, and its filter
 * descriptors, all fixed in the constructor and read through getters.
 */
package gov.welvovel.api.dataservices;

import java.util.ArrayList;
import java.util.List;

public class ChannelDescriptor
{
	private int id;
	private String name;
	private String description;
	private boolean publish;
	
	private List<FilterDescriptor> filters = new ArrayList<FilterDescriptor>();
	private boolean peerController;
	
	public ChannelDescriptor(int id, String name, String description, boolean publish, boolean peerController, List<FilterDescriptor> filters)
	{
		super();
		this.id = id;
		this.name = name;
		this.description = description;
		this.publish = publish;
		this.peerController = peerController;
		// Copies the caller's entries into this object's own list, so later changes to the
		// caller's list are not seen; a null list throws NullPointerException.
		this.filters.addAll(filters);
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	public boolean canPublish()
	{
		return publish;
	}
	
	public boolean isPeerController()
	{
		return peerController;
	}

	/**
	 * Returns the internal list itself, so a caller that changes it changes this descriptor.
	 */
	public List<FilterDescriptor> getFilters()
	{
		return filters;
	}
}
