/*
 * Carries a channel id and a list of sequence gaps to backfill. On the wire it is the channel id,
 * then the gap count, then one int pair per gap, and read expects exactly the order write uses.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.dataservices.channels.BackfillGap;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BackfillCommand extends Command {

  private int channelId;
  private List<BackfillGap> gaps;

  /**
   * Package-private empty form, filled in later by read.
   */
  BackfillCommand() {
    super(CommandType.BACKFILL);
  }
  
  public BackfillCommand(int channelId, List<BackfillGap> gaps) {
    super(CommandType.BACKFILL);
    this.channelId = channelId;
    this.gaps = gaps;
  }

  public int getChannelId() {
    return channelId;
  }

  public void setChannelId(int channelId) {
    this.channelId = channelId;
  }

  public List<BackfillGap> getGaps() {
    return gaps;
  }

  public void setGaps(List<BackfillGap> gaps) {
    this.gaps = gaps;
  }

  @Override
  public void read(DataInput input, Protocol protocol)
      throws IOException {
    // A new list replaces any earlier gaps, so reading into a reused command does not append to
    // them.
    gaps = new ArrayList<BackfillGap>();
    channelId = input.readInt();
    int size = input.readInt();
    // Rejects a negative count from the peer; a count of 3 reads six more ints.
    if (size < 0) {
      throw new IOException("Invalid gap count: " + size);
    }
    for (int index = 0; index < size; index++) {
      // Java evaluates arguments left to right, so the first int read becomes the first
      // constructor argument, just as write emits start before end.
      gaps.add(new BackfillGap(input.readInt(), input.readInt()));
    }
  }

  @Override
  public void write(DataOutput output, Protocol protocol)
      throws IOException {
    int size = gaps.size();
    output.writeInt(channelId);
    output.writeInt(size);
    for (BackfillGap gap : gaps) {
      output.writeInt(gap.getStart());
      output.writeInt(gap.getEnd());
    }
  }
}
