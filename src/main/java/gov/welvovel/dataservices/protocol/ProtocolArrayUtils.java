package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

public class ProtocolArrayUtils
{
    /*
     * Support for safe-reading of fixed-length arrays
     */
    public static boolean[] safeReadBooleanArray(DataInput input) throws IOException
    {
        int len = input.readInt();
        boolean[] array = new boolean[len];
        for (int i = 0; i < len; i++)
        {
            array[i] = input.readBoolean();
        }
        
        return array;
    }

    public static double[] safeReadDoubleArray(DataInput input) throws IOException
    {
        int len = input.readInt();
        double[] array = new double[len];
        for (int i = 0 ; i < len; i++)
        {
            array[i] = input.readDouble();
        }
        return array;
    }

    public static float[] safeReadFloatArray(DataInput input) throws IOException
    {
        int len = input.readInt();
        float[] array = new float[len];
        for (int i = 0 ; i < len; i++)
        {
            array[i] = input.readFloat();
        }
        
        return array;
    }

    public static long[] safeReadLongArray(DataInput input) throws IOException
    {
        int len = input.readInt();
        long[] array = new long[len];
        for (int i = 0 ; i < len; i++)
        {
            array[i] = input.readLong();
        }
        return array;
    }
    
    public static int[] safeReadIntArray(DataInput input) throws IOException
    {
        int len = input.readInt();
        int[] array = new int[len];
        for (int i = 0; i < len; i++)
        {
            array[i] = input.readInt();
        }
        
        return array;
    }
    
    public static short[] safeReadShortArray(DataInput input) throws IOException
    {
        int len = input.readInt();
        short[] array = new short[len];
        for (int i = 0; i < len; i++)
        {
            array[i] = input.readShort();
        }
        
        return array;
    }
    
    public static Date[] safeReadDateArray(DataInput input) throws IOException
    {
        int len = input.readInt();
        Date[] array = new Date[len];
        for (int i = 0; i < len; i++)
        {
            long time = input.readLong();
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
        int len = input.readInt();
        String[] array = new String[len];
        for (int i = 0; i < len; i++)
        {
            array[i] = input.readUTF();
        }
        
        return array;
    }

    /*
     * Support for (safe) writing of fixed-length arrays
     */
    public static void writeByteArray(DataOutput output, byte[] data) throws IOException
    {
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
