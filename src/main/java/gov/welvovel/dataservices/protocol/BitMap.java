package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Bits are packed eight per byte, lowest bit first. For example, index 10 is bit 2 of byte 1.
 */
class BitMap {

  private int[] bytes;

  public BitMap(int size) {
    int i = size / 8;
    // Rounds up, so 10 bits need 2 bytes and 16 bits exactly 2.
    bytes = new int[i + ((size % 8 == 0) ? 0 : 1)];
  }

  public boolean getBit(int index) {
    return ((bytes[index / 8] >> (index % 8)) & 0x01) != 0;
  }

  public void setBit(int index, boolean bit) {
    int byteIndex = index / 8;
    int bitIndex = index % 8;
    if (bit) {
      bytes[byteIndex] |= (0x01 << bitIndex);
    } else {
      bytes[byteIndex] &= ~(0x01 << bitIndex);
    }
  }

  public void read(DataInput input)
      throws IOException {
    for (int index = 0; index != bytes.length; index++) {
      bytes[index] = input.readUnsignedByte();
    }
  }

  public void write(DataOutput output)
      throws IOException {
    for (int bits : bytes) {
      // writeByte keeps only the low 8 bits of each int.
      output.writeByte(bits);
    }
  }
}
