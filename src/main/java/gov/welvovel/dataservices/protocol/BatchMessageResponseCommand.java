/*
 * A response that carries per-message results: an RDM id, a sequence number and an optional error
 * text. On the wire it is a count, then for each result two ints, a length int and, when that
 * length is non-zero, the text in readUTF form.
 */
package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BatchMessageResponseCommand extends AResponseCommand {

  /**
   * Package-private and mutable; filled by the list constructor or by read.
   */
  List<DataMessageResponseHolder> results = new ArrayList<DataMessageResponseHolder>();

  BatchMessageResponseCommand() {
    super(CommandType.BATCH_MESSAGE_RESPONSE);
  }

  BatchMessageResponseCommand(List<DataMessageResponseHolder> results) {
    this();
    this.results.addAll(results);
  }

  public List<DataMessageResponseHolder> getResults() {
    return results;
  }

  @Override
  void read(DataInput input, Protocol protocol) throws IOException {
    // A zero or negative count yields no results.
    int count = input.readInt();

    for (int i = 0; i < count; i++) {
      int rdmId = input.readInt();
      int sequenceNumber = input.readInt();
      int len = input.readInt();
      // The length only signals whether text follows; readUTF reads its own length prefix, and a
      // zero means null.
      String errorMsg = (len != 0) ? input.readUTF() : null;

      // Every decoded holder gets false as its last argument, whatever the sender held.
      DataMessageResponseHolder holder = new DataMessageResponseHolder(rdmId, sequenceNumber, errorMsg, false);
      results.add(holder);
    }
  }

  @Override
  void write(DataOutput output, Protocol protocol) throws IOException {
    output.writeInt(results.size());

    for (DataMessageResponseHolder result : results) {
      output.writeInt(result.getRdmId());
      output.writeInt(result.getSequenceNumber());

      String errorMsg = result.getErrorMsg();
      // A zero length tells the reader that no message string follows
      if (errorMsg == null || errorMsg.isEmpty()) {
        output.writeInt(0);

      } else {
        // Only whether this is non-zero matters to read; an empty message is sent as 0 and comes
        // back as null.
        output.writeInt(errorMsg.length());
        output.writeUTF(errorMsg);
      }
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(200);
    sb.append("{BMRC: ");
    for (DataMessageResponseHolder result : results) {
      sb.append(result).append(',');
    }
    sb.append('}');
    return sb.toString();
  }
}
