/*
 * Encodes and decodes primitive, Date and String arrays as a four-byte element count followed by
 * the elements in order, each written with the matching DataInput or DataOutput primitive. Every
 * reader checks the count through readLength and then grows its result through grow as elements
 * arrive, so memory follows the bytes actually received rather than the declared count. Writers
 * send a null array as count zero, so it reads back as an empty array. Each safeRead method must
 * be paired with the write method of the same element type, because nothing in the stream names
 * the element type.
 */
package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;

public class ProtocolArrayUtils
{
    /**
     * Reads the element count that prefixes every array. A negative count fails as an IOException,
     * so the read loops never see a negative bound, and zero yields an empty array.
     */
    private static int readLength(DataInput input) throws IOException
    {
        int len = input.readInt();
        if (len < 0)
        {
            throw new IOException("Negative array length: " + len);
        }
        return len;
    }

    /**
     * Next capacity is double the current one, at least 1 and never above len. The multiply is
     * done in long so doubling near Integer.MAX_VALUE cannot overflow. For len 5 the capacities
     * run 1, 2, 4, then min(5, 8) = 5, so the final array length always equals len.
     */
    private static int grow(int capacity, int len)
    {
        return (int) Math.min(len, Math.max(1L, capacity * 2L));
    }
    /*
     * Support for safe-reading of fixed-length arrays
     */
    public static boolean[] safeReadBooleanArray(DataInput input) throws IOException
    {
        int len = readLength(input);
        // Starting empty means a large declared count backed by a short stream ends in an
        // EOFException from an element read after only modest allocation, not in one up-front
        // array of the declared size.
        boolean[] array = new boolean[0];
        for (int i = 0; i < len; i++)
        {
            // Reallocate only when the next index reaches the current capacity; Arrays.copyOf
            // keeps the elements already read.
            if (i == array.length) array = Arrays.copyOf(array, grow(i, len));
            array[i] = input.readBoolean();
        }
        
        return array;
    }

    public static double[] safeReadDoubleArray(DataInput input) throws IOException
    {
        int len = readLength(input);
        double[] array = new double[0];
        for (int i = 0 ; i < len; i++)
        {
            if (i == array.length) array = Arrays.copyOf(array, grow(i, len));
            // Each double takes eight bytes, as written by writeDoubleArray.
            array[i] = input.readDouble();
        }
        return array;
    }

    public static float[] safeReadFloatArray(DataInput input) throws IOException
    {
        int len = readLength(input);
        float[] array = new float[0];
        for (int i = 0 ; i < len; i++)
        {
            if (i == array.length) array = Arrays.copyOf(array, grow(i, len));
            // Four bytes per float, matching writeFloatArray.
            array[i] = input.readFloat();
        }
        
        return array;
    }

    public static long[] safeReadLongArray(DataInput input) throws IOException
    {
        int len = readLength(input);
        long[] array = new long[0];
        for (int i = 0 ; i < len; i++)
        {
            if (i == array.length) array = Arrays.copyOf(array, grow(i, len));
            // Eight bytes per long.
            array[i] = input.readLong();
        }
        return array;
    }
    
    public static int[] safeReadIntArray(DataInput input) throws IOException
    {
        int len = readLength(input);
        int[] array = new int[0];
        for (int i = 0; i < len; i++)
        {
            if (i == array.length) array = Arrays.copyOf(array, grow(i, len));
            // Four bytes per int.
            array[i] = input.readInt();
        }
        
        return array;
    }
    
    public static short[] safeReadShortArray(DataInput input) throws IOException
    {
        int len = readLength(input);
        short[] array = new short[0];
        for (int i = 0; i < len; i++)
        {
            if (i == array.length) array = Arrays.copyOf(array, grow(i, len));
            // Two bytes per short; writeShortArray writes the same width.
            array[i] = input.readShort();
        }
        
        return array;
    }
    
    public static Date[] safeReadDateArray(DataInput input) throws IOException
    {
        int len = readLength(input);
        Date[] array = new Date[0];
        for (int i = 0; i < len; i++)
        {
            if (i == array.length) array = Arrays.copyOf(array, grow(i, len));
            long time = input.readLong();
            // -1 is the marker writeDateArray sends for a null element, so it reads back as null;
            // any other value is taken as milliseconds since the epoch.
            if (-1 == time)
            {
                array[i] = null;
            }
            else
            {
                array[i] = new Date(time);
            }
        }
        
        return array;
    }
    
    public static String[] safeReadStringArray(DataInput input) throws IOException
    {
        int len = readLength(input);
        String[] array = new String[0];
        for (int i = 0; i < len; i++)
        {
            if (i == array.length) array = Arrays.copyOf(array, grow(i, len));
            // readUTF consumes a two-byte length followed by modified UTF-8 bytes, matching
            // writeStringArray element for element.
            array[i] = input.readUTF();
        }
        
        return array;
    }

    /*
     * Support for (safe) writing of fixed-length arrays
     */
    public static void writeByteArray(DataOutput output, byte[] data) throws IOException
    {
        // A null array is sent as count zero with no elements, so the reader gets an empty array;
        // null and empty cannot be told apart on the wire.
        if (null == data)
        {
            output.writeInt(0);
        }
        else
        {
            output.writeInt(data.length);
            output.write(data);
        }
    }

    /**
     * Sends only the first length bytes, with length as the count, so DataOutput.write needs 0 <=
     * length <= data.length. A null array still writes zero whatever length says.
     */
    public static void writeByteArray(DataOutput output, byte[] data, int length) throws IOException
    {
        if (null == data)
        {
            output.writeInt(0);
        }
        else
        {
            output.writeInt(length);
            output.write(data, 0, length);
        }
    }
    
    public static void writeStringArray(DataOutput output, String[] data) throws IOException
    {
        if (null == data)
        {
            output.writeInt(0);
        }
        else
        {
            output.writeInt(data.length);
            for (String str : data)
            {
                // Each string goes out with writeUTF, whose encoded form is limited to 65535
                // bytes.
                output.writeUTF(str);
            }
        }
    }

    public static void writeDateArray(DataOutput output, Date[] data) throws IOException
    {
        if (null == data)
        {
            output.writeInt(0);
        }
        else
        {
            output.writeInt(data.length);
            for (Date date : data)
            {
                if (null != date)
                {
                    output.writeLong(date.getTime());
                }
                else
                {
                    // -1 stands for a null element; safeReadDateArray turns it back into null.
                    output.writeLong(-1);
                }
            }
        }
    }
    
    public static void writeIntArray(DataOutput output, int[] data) throws IOException
    {
        if (null == data)
        {
            output.writeInt(0);
        }
        else
        {
            output.writeInt(data.length);
            for (int i : data)
            {
                output.writeInt(i);
            }
        }
    }

    public static void writeShortArray(DataOutput output, short[] data) throws IOException
    {
        if (null == data)
        {
            output.writeInt(0);
        }
        else
        {
            output.writeInt(data.length);
            for (short s : data)
            {
                output.writeShort(s);
            }
        }
    }

    public static void writeFloatArray(DataOutput output, float[] data) throws IOException
    {
        if (null == data)
        {
            output.writeInt(0);
        }
        else
        {
            output.writeInt(data.length);
            for (float f : data)
            {
                output.writeFloat(f);
            }
        }
    }

    public static void writeLongArray(DataOutput output, long[] data) throws IOException
    {
        if (null == data)
        {
            output.writeInt(0);
        }
        else
        {
            output.writeInt(data.length);
            for (long l: data)
            {
                output.writeLong(l);
            }
        }
    }

    public static void writeDoubleArray(DataOutput output, double[] data) throws IOException
    {
        if (null == data)
        {
            output.writeInt(0);
        }
        else
        {
            output.writeInt(data.length);
            for (double d : data)
            {
                output.writeDouble(d);
            }
        }
    }

    public static void writeBooleanArray(DataOutput output, boolean[] data) throws IOException
    {
        if (null == data)
        {
            output.writeInt(0);
        }
        else
        {
            output.writeInt(data.length);
            for (boolean b : data)
            {
                output.writeBoolean(b);
            }
        }
    }
}
