/*
 * Carries the channel descriptors of a CHANNELS command and turns them to and from the wire, so
 * read must mirror write step for step. The body is an int count, then the publish flags packed
 * into one bit map and the peer-controller flags into a second, then for each channel its id,
 * name, description, and its filter name and description pairs. A command built by the no-argument
 * constructor holds no list until read fills it.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.dataservices.ChannelDescriptor;
import gov.welvovel.api.dataservices.FilterDescriptor;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChannelsCommand extends Command {


	// <------------------------------ Fields ------------------------------>
	private List<ChannelDescriptor> channels;


	// <---------------------------- Constructor ---------------------------->
	ChannelsCommand() {
		super(CommandType.CHANNELS);
	}

	/**
	 * Keeps the given list itself rather than a copy, so later changes to it show up in what write
	 * sends.
	 */
	ChannelsCommand(List<ChannelDescriptor> channels) {
		this();
		this.channels = channels;
	}


	// <-------------------------------- API -------------------------------->
	public List<ChannelDescriptor> getChannels() {
		return channels;
	}


	// <------------------------------- @Override ------------------------------->
	@Override
	void read(DataInput  input, Protocol protocol) throws IOException {
		// A fresh list on every read, so reading into the same command twice never appends to an
		// earlier result.
		channels = new ArrayList<ChannelDescriptor>();
		int size = input.readInt();
		// A negative count is rejected before it sizes the bit maps, and a count of zero gives an
		// empty list.
		if(size < 0)
			throw new IOException("Invalid channel count: " + size);
		// Both bit maps are sized from the count just read and must be read in the same order
		// write wrote them, publish first.
		BitMap publishMap		   = new BitMap(size);
		BitMap  peerControllerMap  = new BitMap(size);
		publishMap.read(input);
		peerControllerMap.read(input);
		for(int index = 0; index != size; index++) {
			int id			    = input.readInt();
			String name		    = input.readUTF();
			String description  = input.readUTF();
			boolean publish		   = publishMap.getBit(index);
			boolean peerController = peerControllerMap.getBit(index);
			List<FilterDescriptor> filters = new ArrayList<FilterDescriptor>();
			// Each channel carries its own filter count followed by that many name and description
			// pairs.
			for(int numberFilters = input.readInt(); numberFilters != 0; --numberFilters)
				filters.add(new FilterDescriptor(input.readUTF(), input.readUTF()));

			ChannelDescriptor channel = new ChannelDescriptor(id, name, description,
						                                      publish, peerController, filters);

			channels.add(channel);
		}
	}

	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		int size = channels.size();
		output.writeInt   (size);
		BitMap publishMap  		 = new BitMap(size);
		BitMap peerControllerMap = new BitMap(size);
		// Bit i belongs to list position i, which is also the order of the per-channel records
		// below, so the reader can pair bit i with record i.
		for(int index = 0; index != size; index++)
			publishMap.setBit(index, channels.get(index).canPublish());
		publishMap.write(output);
		for(int index = 0; index != size; index++)
			peerControllerMap.setBit(index, channels.get(index).isPeerController());
		peerControllerMap.write(output);
		for(ChannelDescriptor channel : channels) {
			output.writeInt	 (channel.getId());
			output.writeUTF	 (channel.getName());
			String description = channel.getDescription();
			// A null description goes out as an empty string, so the reader gets an empty string
			// back rather than null.
			if(description == null)
				description = "";
			output.writeUTF(description);
			List<FilterDescriptor> filters = channel.getFilters();
			output.writeInt(filters.size());
			for(FilterDescriptor filterDescriptor : filters) {
				output.writeUTF(filterDescriptor.getName());
				output.writeUTF(filterDescriptor.getDescription());
			}
		}
	}

}
