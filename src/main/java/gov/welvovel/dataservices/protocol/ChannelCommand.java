/*
 * Transfers a channel's full definition: id, name, description, UUID, sequence number and the
 * non-device flag, then four counted sections for structure definitions, map object types,
 * attributes, and geospatial filters with their vertex lists. read rebuilds a ChannelDefinition in
 * exactly the order write emits, so any change to one side must be matched on the other. Every
 * count is read through readCount, which rejects negative values. The attribute section is always
 * written empty and is skipped on read.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.dataservices.IChannelDefinition;
import gov.welvovel.api.dataservices.IChannelFilter;
import gov.welvovel.api.dataservices.channels.IStructureDefinition;
import gov.welvovel.api.persist.IMapObjectType;
import gov.welvovel.dataservices.channels.ChannelDefinition;
import gov.welvovel.dataservices.channels.StructureDefinition;
import gov.welvovel.dataservices.channels.filters.GeoSpatialFilter;
import gov.welvovel.dataservices.persist.MapObjectType;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class ChannelCommand extends Command {

    private int channel_;
    private IChannelDefinition definition_;

    ChannelCommand() {
        super(CommandType.CHANNEL);
    }

    /**
     * Takes a concrete ChannelDefinition but stores it as the interface type.
     */
    ChannelCommand(int channel, ChannelDefinition definition) {
        this();
        channel_ = channel;
        definition_ = definition;
    }

    public int getChannel() {
        return channel_;
    }

    public IChannelDefinition getDefinition() {
        return definition_;
    }

    @Override
    void read(DataInput input, Protocol protocol)
            throws IOException {
        channel_ = input.readInt();

        definition_ = new ChannelDefinition();
        // The id comes from the channel int just read; the definition's id is not sent as a
        // separate field.
        definition_.setId(channel_);
        definition_.setName(input.readUTF());
        definition_.setDescription(input.readUTF());
        definition_.setUUID(new UUID(input.readLong(), input.readLong()));   // UID
        definition_.setSequenceNumber(input.readInt());                     // Sequence number
        definition_.setSupportsNonDevices(input.readBoolean());             // supports non devices

        // Message types
        int size = readCount(input);
        while (size != 0) {
            // The two strings are read left to right into the constructor's arguments; write emits
            // the version first, then the message type.
            definition_.addStructureDefinition(new StructureDefinition(input.readUTF(), input.readUTF()));

            --size;
        }

        // Object types
        size = readCount(input);
        while (size != 0) {
            String family = input.readUTF();

            String type = null;
            // Optional strings carry a presence boolean, and when it is false the string is absent
            // and stays null.
            boolean hasType = input.readBoolean();
            if (hasType) {
                type = input.readUTF();
            }

            String unitId = null;
            Boolean hasUID = input.readBoolean();
            if (hasUID) {
                unitId = input.readUTF();
            }

            definition_.addObjectType(new MapObjectType(family, type, unitId));

            --size;
        }

        // Attributes: read and discarded
        size = readCount(input);
        // The attribute strings are consumed only to keep the stream aligned for the filter
        // section that follows.
        while (size != 0) {
            input.readUTF();

            --size;
        }

        // Filters
        int numberFilters = readCount(input);
        while (numberFilters != 0) {
            String name = input.readUTF();
            String description = input.readUTF();
            UUID uuid = new UUID(input.readLong(), input.readLong());
            boolean inclusive = input.readBoolean();
            boolean needsLocation = input.readBoolean();

            // Each vertex is a latitude double followed by a longitude double; a triangle is a
            // count of 3 followed by six doubles.
            List<ILocation> locations = new ArrayList<ILocation>();
            int numVertices = readCount(input);
            while (numVertices != 0) {
                double lat = input.readDouble();
                double lng = input.readDouble();
                locations.add(new RaptorLocation(lat, lng));

                --numVertices;
            }

            // Every decoded filter becomes a GeoSpatialFilter, which is the only filter kind this
            // format carries.
            GeoSpatialFilter filter = new GeoSpatialFilter(locations, inclusive, needsLocation, name, description);
            filter.setUUID(uuid);

            definition_.addFilter(filter);

            --numberFilters;
        }
    }

    /**
     * The loops count down with while (n != 0), so without this check a negative count would never
     * reach zero and would keep reading.
     */
    private static int readCount(DataInput input) throws IOException {
        int count = input.readInt();
        if (count < 0) {
            throw new IOException("Invalid element count: " + count);
        }
        return count;
    }

    @Override
    void write(DataOutput output, Protocol protocol)
            throws IOException {
        output.writeInt(channel_);
        output.writeUTF(definition_.getName());
        output.writeUTF(definition_.getDescription());
        output.writeLong(definition_.getUUID().getMostSignificantBits());
        output.writeLong(definition_.getUUID().getLeastSignificantBits());
        output.writeInt(definition_.getSequenceNumber());
        output.writeBoolean(definition_.isSupportsNonDevices());

        Set<? extends IStructureDefinition> definitions = definition_.getStructureDefinitions();
        // Each count is written before its loop, so a set that changed during the write would
        // leave the count and the entries out of step.
        output.writeInt(definitions.size());
        for (IStructureDefinition definition : definitions) {
            output.writeUTF(definition.getVersion());
            output.writeUTF(definition.getMessageType());
        }

        output.writeInt(definition_.getObjectTypes().size());
        for (IMapObjectType mapObjectType : definition_.getObjectTypes()) {
            output.writeUTF(mapObjectType.getFamily());

            String type = mapObjectType.getType();
            // The presence boolean goes first so read knows whether a string follows; the same
            // pattern is used for unitId.
            output.writeBoolean(type != null);
            if (type != null) {
                output.writeUTF(type);
            }

            String unitId = mapObjectType.getUnitid();
            output.writeBoolean(unitId != null);
            if (unitId != null) {
                output.writeUTF(unitId);
            }
        }

        // Attributes: always written as an empty list
        output.writeInt(0);

        Set<IChannelFilter> filters = definition_.getFilters();
        output.writeInt(filters.size());
        for (IChannelFilter f : filters) {
            // Every filter is cast to GeoSpatialFilter, and any other filter kind throws
            // ClassCastException here.
            GeoSpatialFilter filter = (GeoSpatialFilter) f;
            output.writeUTF(filter.getName());
            output.writeUTF(filter.getDescription());
            output.writeLong(filter.getUUID().getMostSignificantBits());
            output.writeLong(filter.getUUID().getLeastSignificantBits());
            output.writeBoolean(filter.isInclusive());
            output.writeBoolean(filter.needsLocation());

            List<ILocation> locations = filter.getLocations();
            // The vertex count leads so read's readCount loop knows how many latitude and
            // longitude pairs follow.
            output.writeInt(locations.size());
            for (ILocation location : locations) {
                output.writeDouble(location.getLatitude());
                output.writeDouble(location.getLongitude());
            }
        }
    }
}
