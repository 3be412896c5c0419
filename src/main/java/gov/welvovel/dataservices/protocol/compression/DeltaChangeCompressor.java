/*
 * Packs arrays of long or int values into a byte stream of signed deltas and unpacks them again,
 * with one compress and uncompress pair per element type. Each value is stored as its difference
 * from the previous value, and the first value as its difference from zero. The top two bits of
 * every lead byte pick one of four forms: two 3-bit deltas in one byte, one 6-bit delta, a count
 * of repeated zero deltas, or a multi-byte delta built from 7-bit groups. The decoders keep a
 * running sum starting at zero and add each delta as they read it. Callers supply both arrays
 * large enough for the result, and an overrun surfaces as ArrayIndexOutOfBoundsException.
 */
package gov.welvovel.dataservices.protocol.compression;

public class DeltaChangeCompressor {

    /**
     * Set on the lead byte of a multi-byte delta and on each of its middle bytes. The final byte
     * of that delta has it clear, which is how the decoder finds the end.
     */
    private static final int BYTE_EXTENSION_BIT = 0x80;
    /**
     * Selects the top two bits of a lead byte, whose value (0x00, 0x40, 0x80 or 0xc0) picks the
     * form of that byte.
     */
    private static final int CONTROL_MASK = 0xc0;
    /**
     * Low six payload bits of a lead byte. In a zero-run byte the all-ones value 63 means a 16-bit
     * count follows, so single-byte runs hold 0 to 62.
     */
    private static final int DATA_PART_MASK = 0x3f;
    private static final int ZERO_COUNT_BYTE_BIT = 0x40;
    private static final int DATA_BYTE_BIT = 0x00;
    /**
     * Top bits 11 mark a byte holding two 3-bit signed deltas, each in -4..3: bits 0-2 are applied
     * first and bits 3-5 second.
     */
    private static final int NIBBLE_BYTE_BIT = 0xc0;

    public DeltaChangeCompressor() {
    }

    /**
     * Decodes the first compressedLength bytes into output and returns how many values were
     * written. The multi-byte and escaped zero-run forms advance i past their own extra bytes, so
     * the loop's i++ then lands on the next lead byte. output can need far more slots than there
     * are bytes, because one three-byte run yields up to 65535 values.
     */
    public int uncompressData(byte[] compressedInput, int compressedLength,
            long[] output) throws ArrayIndexOutOfBoundsException {
        // Starting at zero makes the first stored delta equal the first value.
        long currentValue = 0;
        int unCompressedIndex = 0;

        for (int i = 0; i < compressedLength; i++) {
            switch (compressedInput[i] & CONTROL_MASK) {
            case NIBBLE_BYTE_BIT: {
                // Bit 0x04 is the sign, so 0x05 becomes 5 - 8 = -3. For byte 0xd1 the low bits
                // give 1 and the high bits give 2, so from 0 the values 1 then 3 are written.
                int nibbleValue = compressedInput[i] & 0x07;

                if ((nibbleValue & 0x04) > 0) {
                    nibbleValue = nibbleValue - 0x08;
                }

                currentValue = currentValue + (long) nibbleValue;
                output[unCompressedIndex++] = currentValue;

                nibbleValue = compressedInput[i] & 0x38;
                nibbleValue = nibbleValue >> 3;

                if ((nibbleValue & 0x04) > 0) {
                    nibbleValue = nibbleValue - 0x08;
                }

                currentValue = currentValue + (long) nibbleValue;
                output[unCompressedIndex++] = currentValue;
            }
                break;
            case DATA_BYTE_BIT: {
                // Six-bit two's-complement delta with bit 0x20 as the sign: payload 0x3c gives 60
                // - 64 = -4.
                int nibbleValue = compressedInput[i] & DATA_PART_MASK;

                if ((nibbleValue & 0x20) > 0) {
                    nibbleValue = nibbleValue - 0x40;
                }

                currentValue = currentValue + (long) nibbleValue;
                output[unCompressedIndex++] = currentValue;
            }
                break;
            case ZERO_COUNT_BYTE_BIT: {
                // A zero run repeats the current value without changing it, and a count of 0
                // writes nothing.
                if ((compressedInput[i] & DATA_PART_MASK) != DATA_PART_MASK) {
                    for (int j = 0; j < (compressedInput[i] & DATA_PART_MASK); j++) {
                        output[unCompressedIndex++] = currentValue;
                    }
                } else {
                    // Escaped run: the next two bytes are a big-endian count, masked with 0xff so
                    // a high byte does not sign-extend. For example, 0x00 0x40 means 64 repeats.
                    i++;
                    long extendedValue = ((long) compressedInput[i] & 0xff) << 8;
                    i++;
                    extendedValue = extendedValue | ((long) compressedInput[i] & 0xff);

                    for (int j = 0; j < extendedValue; j++) {
                        output[unCompressedIndex++] = currentValue;
                    }
                }
            }
                break;
            case BYTE_EXTENSION_BIT: {
                int extensionLength = 0;
                long extendedValue = 0;

                // Gathers seven bits from the lead byte and from each following byte whose top bit
                // is set, counting them in extensionLength. The lead byte contributes only six
                // useful bits, because the encoder leaves its 0x40 bit clear. The loop stops on
                // the first byte with the top bit clear, and that byte's seven bits are added just
                // below.
                do {
                    extendedValue = extendedValue << 7;
                    extendedValue = extendedValue
                            | ((long) compressedInput[i] & 0x7f);
                    extensionLength++;
                    i++;
                } while (((int) compressedInput[i] & BYTE_EXTENSION_BIT) == BYTE_EXTENSION_BIT);

                extendedValue = extendedValue << 7;
                extendedValue = extendedValue | ((long) compressedInput[i] & 0x7f);

                // The value has 6 + 7 * extensionLength bits, and its top bit is the sign. For
                // bytes 0xbf 0x1c, extensionLength is 1 and the bits collect to 63 << 7 | 28 =
                // 8092. Bit 12 (4096) is set, so 8192 is subtracted, giving -100.
                int shiftBits = Math.min(63, extensionLength * 7 + 5);

                // In the ten-byte form the cap makes shiftBits 63. Since 1l << 63 is negative the
                // test fails, and the sign already sits in bit 63 because the shifts drop bits
                // beyond 64.
                if (((1l << shiftBits) & extendedValue) > 0) {
                    extendedValue = extendedValue - (1l << (shiftBits + 1));
                }

                currentValue = currentValue + extendedValue;
                output[unCompressedIndex++] = currentValue;
            }
                break;
            }
        }

        return unCompressedIndex;
    }

    /**
     * Encodes input as deltas into output and returns the number of bytes written. Each step looks
     * at the current and the next difference, so it can merge two small deltas into one nibble
     * byte or extend a zero run, and it advances i an extra step when it consumes the next
     * element. No element takes more than ten bytes, so 10 * input.length bytes covers any input.
     * An empty input returns 0.
     */
    public int compressData(long[] input, byte[] output)
            throws ArrayIndexOutOfBoundsException {
        int zeroCounter = 0;
        int compressDataIndex = 0;

        for (int i = 0; i < input.length; i++) {
            long difference = 0;

            if (i == 0) {
                difference = input[i];
            } else {
                // The subtraction can wrap for values far apart. The wrapped delta is still
                // encoded exactly, and the decoder's addition wraps back the same way.
                difference = input[i] - input[i - 1];
            }

            long nextDifference;
            if (i + 1 < input.length) {
                nextDifference = input[i + 1] - input[i];
            } else {
                // The last element has no successor. This value only feeds the zero or non-zero
                // tests of the zero-run branch, and every place that encodes nextDifference first
                // checks i + 1 < input.length.
                nextDifference = -1 * input[i];
            }

            if (difference == 0) {
                zeroCounter++;

                // A single zero difference followed by a non-zero one
                if (zeroCounter == 1 & nextDifference != 0) {
                    // Compensate for next difference being stored
                    if (i + 1 < input.length && nextDifference > -4 & nextDifference < 4) {
                        // The low nibble stays 0 for the zero delta and the high nibble holds the
                        // next delta. For input 7, 7, 9, the second 7 and the 9 become the single
                        // byte 0xd0, and i skips past the 9.
                        output[compressDataIndex++] = (byte) ((0x07 & nextDifference) << 3 | NIBBLE_BYTE_BIT);
                        i++;
                        zeroCounter = 0;
                    } else {
                        // The next delta is too large or absent, so the lone zero becomes a run of
                        // one, byte 0x41.
                        output[compressDataIndex++] = (byte) (zeroCounter & DATA_PART_MASK | ZERO_COUNT_BYTE_BIT);
                        zeroCounter = 0;
                    }
                } else if (nextDifference != 0 || zeroCounter >= 0xffff
                        || i + 1 == input.length) {
                    // Zeros only accumulate until the next delta is non-zero, the counter reaches
                    // 65535 or the input ends. For 5, 5, 5, 5, 9 the output is 0x05, 0x43 (three
                    // repeats), 0x04. A count of 63 needs the escape too, since 63 in six bits is
                    // the marker itself.
                    if (zeroCounter > (DATA_PART_MASK - 1)) {
                        // Escape marker followed by a 16-bit zero count
                        output[compressDataIndex++] = (byte) (DATA_PART_MASK | ZERO_COUNT_BYTE_BIT);
                        // High byte first, matching the decoder's read order. Because zeroCounter
                        // stays at or below 0xffff, the two bytes carry the whole count.
                        output[compressDataIndex++] = (byte) (zeroCounter >> 8);
                        output[compressDataIndex++] = (byte) zeroCounter;
                    } else {
                        output[compressDataIndex++] = (byte) (zeroCounter
                                & DATA_PART_MASK | ZERO_COUNT_BYTE_BIT);
                    }

                    zeroCounter = 0;
                }
            } else if (difference < 4 & difference >= -4) {
                // Two consecutive small deltas share one byte, with the current delta in bits 0-2
                // and the next in bits 3-5. The extra i++ skips the element whose delta was just
                // stored. For input 1, 3 the byte is 0xd1.
                if (i + 1 < input.length && nextDifference < 4
                        && nextDifference >= -4) {
                    output[compressDataIndex++] = (byte) ((nextDifference & 0x07) << 3 | difference
                            & 0x07 | NIBBLE_BYTE_BIT);
                    i++;
                } else {
                    // Masking with 0x3f keeps the low six bits of the two's-complement delta, so
                    // -4 becomes 0x3c, which the decoder's sign test restores.
                    output[compressDataIndex++] = (byte) (difference & DATA_PART_MASK | DATA_BYTE_BIT);
                }
            } else if (difference < 32L & difference >= -32L) {
                output[compressDataIndex++] = (byte) (difference
                        & DATA_PART_MASK | DATA_BYTE_BIT);
            } else if (difference < (1l << 12) & difference >= -(1l << 12)) {
                // Two-byte form for up to 13 signed bits: the lead byte takes bits 7-12 with its
                // top bit set, and the last byte takes bits 0-6 with it clear. For 100 this gives
                // 0x80 0x64, and for -100 it gives 0xbf 0x1c. Each wider branch below adds one
                // middle byte and seven more bits.
                output[compressDataIndex++] = (byte) (difference >> 7
                        & DATA_PART_MASK | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference & 0x7f);
            } else if (difference < (1l << 19) & difference >= -(1l << 19)) {
                output[compressDataIndex++] = (byte) (difference >> 14
                        & DATA_PART_MASK | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 7 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference & 0x7f);
            } else if (difference < (1l << 26) & difference >= -(1l << 26)) {
                output[compressDataIndex++] = (byte) (difference >> 21
                        & DATA_PART_MASK | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 14 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 7 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference & 0x7f);
            } else if (difference < (1l << 33) & difference >= -(1l << 33)) {
                output[compressDataIndex++] = (byte) (difference >> 28
                        & DATA_PART_MASK | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 21 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 14 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 7 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference & 0x7f);
            } else if (difference < (1l << 40) & difference >= -(1l << 40)) {
                output[compressDataIndex++] = (byte) (difference >> 35
                        & DATA_PART_MASK | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 28 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 21 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 14 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 7 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference & 0x7f);
            } else if (difference < (1l << 47) & difference >= -(1l << 47)) {
                output[compressDataIndex++] = (byte) (difference >> 42
                        & DATA_PART_MASK | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 35 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 28 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 21 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 14 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 7 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference & 0x7f);
            } else if (difference < (1l << 54) & difference >= -(1l << 54)) {
                output[compressDataIndex++] = (byte) (difference >> 49
                        & DATA_PART_MASK | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 42 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 35 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 28 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 21 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 14 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 7 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference & 0x7f);
            } else if (difference < (1l << 61) & difference >= -(1l << 61)) {
                output[compressDataIndex++] = (byte) (difference >> 56
                        & DATA_PART_MASK | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 49 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 42 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 35 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 28 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 21 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 14 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 7 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference & 0x7f);
            } else {
                // Ten-byte form: the lead byte carries only the sign, as 0 or 0x3f, and the nine
                // following bytes hold bits 0-62 in seven-bit groups.
                output[compressDataIndex++] = (byte) (difference >> 63
                        & DATA_PART_MASK | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 56 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 49 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 42 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 35 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 28 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 21 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 14 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 7 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference & 0x7f);
            }
        }

        // This is the stream length to pass back as compressedLength when decoding.
        return compressDataIndex;
    }

    /**
     * Reads the same byte format as the long decoder but with int arithmetic, so the running sum
     * and the assembled delta wrap at 32 bits.
     */
    public int uncompressData(byte[] compressedInput, int compressedLength,
            int[] output) throws ArrayIndexOutOfBoundsException {
        int currentValue = 0;
        int unCompressedIndex = 0;

        for (int i = 0; i < compressedLength; i++) {
            switch (compressedInput[i] & CONTROL_MASK) {
            case NIBBLE_BYTE_BIT: {
                int nibbleValue = compressedInput[i] & 0x07;

                if ((nibbleValue & 0x04) > 0) {
                    nibbleValue = nibbleValue - 0x08;
                }

                currentValue = currentValue + nibbleValue;
                output[unCompressedIndex++] = currentValue;

                nibbleValue = compressedInput[i] & 0x38;
                nibbleValue = nibbleValue >> 3;

                if ((nibbleValue & 0x04) > 0) {
                    nibbleValue = nibbleValue - 0x08;
                }

                currentValue = currentValue + nibbleValue;
                output[unCompressedIndex++] = currentValue;
            }
                break;
            case DATA_BYTE_BIT: {
                int nibbleValue = compressedInput[i] & DATA_PART_MASK;

                if ((nibbleValue & 0x20) > 0) {
                    nibbleValue = nibbleValue - 0x40;
                }

                currentValue = currentValue + nibbleValue;
                output[unCompressedIndex++] = currentValue;
            }
                break;
            case ZERO_COUNT_BYTE_BIT: {
                if ((compressedInput[i] & DATA_PART_MASK) != DATA_PART_MASK) {
                    for (int j = 0; j < (compressedInput[i] & DATA_PART_MASK); j++) {
                        output[unCompressedIndex++] = currentValue;
                    }
                } else {
                    i++;
                    int extendedValue = (int) compressedInput[i] & 0xff;
                    extendedValue = extendedValue << 8;
                    i++;
                    extendedValue = extendedValue
                            | ((int) compressedInput[i] & 0xff);

                    for (int j = 0; j < extendedValue; j++) {
                        output[unCompressedIndex++] = currentValue;
                    }
                }
            }
                break;
            case BYTE_EXTENSION_BIT: {
                int extensionLength = 0;
                int extendedValue = 0;

                do {
                    extendedValue = extendedValue << 7;
                    extendedValue = extendedValue | ((int) compressedInput[i] & 0x7f);
                    extensionLength++;
                    i++;
                } while (((int) compressedInput[i] & BYTE_EXTENSION_BIT) == BYTE_EXTENSION_BIT);

                extendedValue = extendedValue << 7;
                extendedValue = extendedValue | ((int) compressedInput[i] & 0x7f);

                // With five bytes, extensionLength is 4, and 4 * 7 + 5 = 33 is capped to 31. Since
                // 1 << 31 is negative the sign test never fires, and bit 31 already holds the
                // sign.
                int shiftBits = Math.min(31, extensionLength * 7 + 5);

                if (((1 << shiftBits) & extendedValue) > 0) {
                    extendedValue = extendedValue - (1 << (shiftBits + 1));
                }

                currentValue = currentValue + extendedValue;
                output[unCompressedIndex++] = currentValue;
            }
                break;
            }
        }

        return unCompressedIndex;
    }

    /**
     * Int counterpart of the long encoder, with the same rules for nibble pairs, single bytes and
     * zero runs. Its widest form is five bytes, so 5 * input.length bytes of output covers any
     * input.
     */
    public int compressData(int[] input, byte[] output)
            throws ArrayIndexOutOfBoundsException {
        int zeroCounter = 0;
        int compressDataIndex = 0;

        for (int i = 0; i < input.length; i++) {
            int difference = 0;

            if (i == 0) {
                difference = input[i];
            } else {
                difference = input[i] - input[i - 1];
            }

            int nextDifference;
            if (i + 1 < input.length) {
                nextDifference = input[i + 1] - input[i];
            } else {
                nextDifference = -1 * input[i];
            }

            if (difference == 0) {
                zeroCounter++;

                // A single zero difference followed by a non-zero one
                if (zeroCounter == 1 & nextDifference != 0) {
                    // Compensate for next difference being stored
                    if (i + 1 < input.length && nextDifference > -4 & nextDifference < 4) {
                        output[compressDataIndex++] = (byte) ((nextDifference & 0x07) << 3 | NIBBLE_BYTE_BIT);
                        i++;
                        zeroCounter = 0;
                    } else {
                        output[compressDataIndex++] = (byte) (zeroCounter & DATA_PART_MASK | ZERO_COUNT_BYTE_BIT);
                        zeroCounter = 0;
                    }
                } else if (nextDifference != 0 || zeroCounter >= 0xffff
                        || i + 1 == input.length) {
                    if (zeroCounter > (DATA_PART_MASK - 1)) {
                        // Escape marker followed by a 16-bit zero count
                        output[compressDataIndex++] = (byte) (DATA_PART_MASK | ZERO_COUNT_BYTE_BIT);
                        output[compressDataIndex++] = (byte) (zeroCounter >> 8);
                        output[compressDataIndex++] = (byte) zeroCounter;
                    } else {
                        output[compressDataIndex++] = (byte) (zeroCounter
                                & DATA_PART_MASK | ZERO_COUNT_BYTE_BIT);
                    }

                    zeroCounter = 0;
                }
            } else if (difference < 4 & difference >= -4) {
                if (i + 1 < input.length && nextDifference < 4
                        && nextDifference >= -4) {
                    output[compressDataIndex++] = (byte) ((nextDifference & 0x07) << 3 | difference
                            & 0x07 | NIBBLE_BYTE_BIT);
                    i++;
                } else {
                    output[compressDataIndex++] = (byte) (difference & DATA_PART_MASK | DATA_BYTE_BIT);
                }
            } else if (difference < 32 & difference >= -32) {
                output[compressDataIndex++] = (byte) (difference
                        & DATA_PART_MASK | DATA_BYTE_BIT);
            } else if (difference < (1 << 12) & difference >= -(1 << 12)) {
                output[compressDataIndex++] = (byte) (difference >> 7
                        & DATA_PART_MASK | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference & 0x7f);
            } else if (difference < (1 << 19) & difference >= -(1 << 19)) {
                output[compressDataIndex++] = (byte) (difference >> 14
                        & DATA_PART_MASK | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 7 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference & 0x7f);
            } else if (difference < (1 << 26) & difference >= -(1 << 26)) {
                output[compressDataIndex++] = (byte) (difference >> 21
                        & DATA_PART_MASK | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 14 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 7 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference & 0x7f);
            } else {
                // Five-byte form for deltas beyond 27 signed bits. The lead byte takes bits 28-31,
                // sign-extended into six bits by the arithmetic shift, and the four following
                // bytes hold bits 0-27.
                output[compressDataIndex++] = (byte) (difference >> 28
                        & DATA_PART_MASK | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 21 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 14 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference >> 7 & 0x7f | BYTE_EXTENSION_BIT);
                output[compressDataIndex++] = (byte) (difference & 0x7f);
            }
        }

        return compressDataIndex;
    }

}
