/*
 * Converts bitmaps to and from a byte array that carries its own size and pixel format, and
 * supplies a default icon.
 */
package gov.welvovel.commons;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import gov.welvovel.R;
import gov.welvovel.Raptor;

import java.nio.ByteBuffer;

public class CoreImageUtils
{

    public static Bitmap getDefaultIcon()
    {
        // Under test, a blank 10x10 bitmap replaces the resource decode.
        return  Raptor.isPlatformUnderTest() ? Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888) :
                    BitmapFactory.decodeResource(Raptor.getRaptorActivity().getResources(), R.drawable.default_icon);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap)
    {
        byte[] bytes = null;
        if (bitmap != null)
        {
            // The layout is three 4-byte big-endian ints (width, height, Config ordinal) followed
            // by the raw pixels, so a 10x10 ARGB_8888 bitmap gives 400 + 12 = 412 bytes.
            bytes = new byte[bitmap.getByteCount()+4*3];
            ByteBuffer buf = ByteBuffer.wrap(bytes);
            buf.putInt(bitmap.getWidth());
            buf.putInt(bitmap.getHeight());
            buf.putInt(bitmap.getConfig().ordinal());
            bitmap.copyPixelsToBuffer(buf);
        }
        return bytes;
    }

    public static Bitmap bytesToBitmap(byte[] bytes)
    {
        Bitmap bitmap = null;
        if (bytes != null)
        {
            ByteBuffer buf = ByteBuffer.wrap(bytes);
            // Java evaluates arguments left to right, so width, height and config are read in the
            // order they were written.
            bitmap = Bitmap.createBitmap(buf.getInt(), buf.getInt(), Bitmap.Config.values()[buf.getInt()]);
            bitmap.copyPixelsFromBuffer(buf);
        }
        return bitmap;
    }

    private CoreImageUtils()
    {

    }
}
