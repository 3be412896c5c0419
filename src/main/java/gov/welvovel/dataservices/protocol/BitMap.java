/*
 * A fixed-size bit set sent as ceil(size/8) bytes. Bit i sits at position i%8 of element i/8, and
 * each int element holds one byte. The backing array starts empty and reaches full length through
 * setBit, write, or step by step in read.
 */
package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

class BitMap {

  private int[] bytes = new int[0];
  private final int length;

  public BitMap(int size) {
    int i = size / 8;
    // Rounds up: a size of 10 needs 2 bytes, and a size of 16 also needs 2.
    length = i + ((size % 8 == 0) ? 0 : 1);
  }

  public boolean getBit(int index) {
    return ((bytes[index / 8] >> (index % 8)) & 0x01) != 0;
  }

  public void setBit(int index, boolean bit) {
    int byteIndex = index / 8;
    int bitIndex = index % 8;
    // Grows the array to full length on the first write into it; the zero-filled new bytes keep
    // every other bit clear.
    if (bytes.length != length) bytes = Arrays.copyOf(bytes, length);
    if (bit) {
      bytes[byteIndex] |= (0x01 << bitIndex);
    } else {
      bytes[byteIndex] &= ~(0x01 << bitIndex);
    }
  }

  public void read(DataInput input)
      throws IOException {
    // The map grows as its bytes arrive, so a size taken from the peer allocates no more than it sends.
    for (int index = 0; index != length; index++) {
      // Capacity doubles from 1 and is capped at length: for length 5 it goes 1, 2, 4, 5.
      if (index == bytes.length) bytes = Arrays.copyOf(bytes, (int) Math.min(length, Math.max(1L, index * 2L)));
      bytes[index] = input.readUnsignedByte();
    }
  }

  public void write(DataOutput output)
      throws IOException {
    // Pads to full length, so a map that was never set still writes all of its zero bytes.
    if (bytes.length != length) bytes = Arrays.copyOf(bytes, length);
    for (int bits : bytes) {
      output.writeByte(bits);
    }
  }
}
