/*
 * Wraps several data messages in one command. For sending, it is built from MessageSequenceHolders
 * and turns each holder into a DataMessageCommand while writing. For receiving, read fills a
 * separate list of decoded DataMessageCommands, so an instance uses only one of its two lists,
 * depending on its direction. The wire form is a message count, then each nested command as its
 * type ordinal byte followed by its body.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.registry.IDataStructureRegistry;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchDataMessageCommand extends Command {

  private static final Logger           logger       = Logger.getLogger(BatchDataMessageCommand.class);

  /**
   * Outgoing holders; used only by write and toString.
   */
  private final List<MessageSequenceHolder> messages     = new ArrayList<MessageSequenceHolder>();
  /**
   * Incoming nested commands; filled only by read and exposed through getDataMessageCommands.
   */
  private final List<DataMessageCommand> dataMessageCommands = new ArrayList<DataMessageCommand>();
  
  private final IDataStructureRegistry  registry;
  private final StructureSortedFieldsCache cache;

  BatchDataMessageCommand(IDataStructureRegistry registry, StructureSortedFieldsCache cache) {
    super(CommandType.BATCH_DATA_MESSAGE);
    this.registry = registry;
    this.cache = cache;
  }

  BatchDataMessageCommand(List<MessageSequenceHolder> messages, IDataStructureRegistry registry, StructureSortedFieldsCache cache) {
    this(registry, cache);
    this.messages.addAll(messages);
  }
  
  /**
   * Returns the nested DataMessageCommands, which are populated by read().
   */
  public List<DataMessageCommand> getDataMessageCommands() {
    return dataMessageCommands;
  }

  @Override
  void read(DataInput input, Protocol protocol) throws IOException {
    int messageCount = input.readInt();

    if (logger.isDebugEnabled()) {
      logger.debug("Reading " + messageCount + " nested messages");
    }

    // A zero or negative count leaves the list empty.
    for (int i = 0; i < messageCount; i++) {
      // Each entry is read as a complete command through the protocol's reader and cast; an entry
      // of any other type throws ClassCastException.
      DataMessageCommand dmc = (DataMessageCommand) protocol.getReader().readCommand(input);
      dataMessageCommands.add(dmc);
    }
  }

  @Override
  void write(DataOutput output, Protocol protocol) throws IOException {
    output.writeInt(messages.size());

    for (MessageSequenceHolder holder : messages) {
      IRaptorDataMessage rdm = holder.getMessage();
      DataMessageCommand command;
      // Holders without a sequence number use the constructor that takes none.
      if (holder.hasSequenceNumber()) {
        command = new DataMessageCommand(holder.getSequenceNumber(), rdm, registry, cache);
      } else {
        command = new DataMessageCommand(rdm, registry, cache);
      }
      // The deleted flag is copied onto the command before it is written.
      command.setMapObjectDeleted(holder.isMapObjectDeleted());

      if (logger.isDebugEnabled()) {
        logger.debug(String.format("Writing RDM: id=%d MOID=%d pri=%d", rdm.getId(), rdm.getMapObjectProxy().getId(), rdm.getPriority()));
      }

      // Writing the type ordinal in front makes each entry a complete command, in the form read
      // consumes through readCommand.
      output.writeByte(command.getCommandType().ordinal());
      command.write(output, protocol);
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("{BatchDataMessageCommand: ");
    // Outgoing commands show [id,sequence] pairs, while decoded ones show only RDM ids.
    if (!messages.isEmpty()) {
      for (MessageSequenceHolder holder : messages) {
        sb.append('[').append(holder.getMessage().getId()).append(',').append(holder.getSequenceNumber()).append("],");
      }

    } else {
      for (DataMessageCommand dmc : dataMessageCommands) {
        sb.append(dmc.getRdmId()).append(',');
      }
    }

    sb.append('}');
    return sb.toString();
  }
}
