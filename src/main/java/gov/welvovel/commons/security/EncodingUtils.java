/*
 * Converts between strings, bytes and int arrays: hex digits in normal or nibble-swapped order,
 * packed decimal digits with the low nibble first and F as padding, and colon-separated MAC text.
 * It also sanitizes JMX object names and logs UTF-16LE bytes at debug level through a log4j
 * logger. Each method is static and independent.
 */
package gov.welvovel.commons.security;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.apache.log4j.Logger;

public final class EncodingUtils
{
   /**
    * Used only by logUTF16LEBytes.
    */
   private static Logger logger = Logger.getLogger(EncodingUtils.class);

   private EncodingUtils()
   {

   }

   public static String makeJmxSafeObjectName(String name)
   {
      // Null or blank names become "Undefined"; otherwise JMX-significant characters become '_' or
      // '-', and line breaks become spaces.
      return name != null && !name.trim().isEmpty() ? name.replace(':', '_').replace(',', '-').replace('=', '_').replace('*', '_').replace('?', '_').replace('\"', '_').replace('\r', ' ').replace('\n', ' ') : "Undefined";
   }

   public static String arrayToMacAddress(int[] values)
   {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < values.length; i++)
      {
         // No zero padding: {0, 10, 255} gives "0:a:ff".
         sb.append(Integer.toHexString(values[i]));
         if (i + 1 < values.length)
            sb.append(":");
      }

      return sb.toString();
   }

   public static String semiOctectToString(byte[] data)
   {
      StringBuilder sb = new StringBuilder();
      for (byte curByte : data)
      {
         int highVal = (curByte & 0xF0) >> 4;
         int lowVal = (curByte & 0x0F);

         // The low nibble is the first digit, and a high nibble of F ends the output: bytes 0x21,
         // 0xF3 give "123".
         sb.append(lowVal);
         if (highVal == 0xF)
            break;

         sb.append(highVal);
      }

      return sb.toString();
   }

   public static byte[] stringToSemiOctect(String source)
   {
      // Eight output bytes hold two digits each, hence the limit of 16.
      if (source.length() > 16)
         throw new IllegalArgumentException("stringToSemiOctect() only supports up to 16 characters");

      String input;

      if (source.length() % 2 == 1)
      {
         // An odd count gets an F so the last byte is complete: "123" becomes "123F".
         input = source + "F";
      }
      else
      {
         input = source;
      }

      byte[] semioctect = new byte[8];
      Arrays.fill(semioctect, (byte) 0);

      int idx = 0;
      for (int i = 0; i < input.length(); i++)
      {
         int valHigh = 0xF; // assume high byte is F unless otherwise

         try
         {
            // The pre-increment moves i to the second digit of the pair, and the loop's own i++
            // then skips past it, so each pass consumes two characters.
            int valLow = Integer.valueOf(input.substring(i, ++i));

            String highChar = input.substring(i, i + 1);
            if (!"F".equals(highChar))
            {
               valHigh = Integer.valueOf(highChar);
            }

            // The first digit goes in the low nibble: "123F" gives 0x21, 0xF3, and the remaining
            // six bytes stay 0.
            semioctect[idx++] = (byte) ((valHigh << 4) + valLow);
         }
         catch (NumberFormatException ex)
         {
            throw new IllegalArgumentException("Source must only contain numbers");
         }

      }

      return semioctect;
   }

   public static int[] convertAsciiToHex(String ascii, boolean orderFlipped)
   {
      String input;

      // An odd count is padded with F, so "123" is read as "123F".
      if (ascii.length() % 2 == 1)
      {
         input = ascii + "F";
      }
      else
      {
         input = ascii;
      }

      int[] hexArray = new int[input.length() / 2];
      int byteIndex = 0;
      for (int count = 0; count < input.length(); count += 2)
      {
         // Flipped reads each pair with its second character as the high nibble: "1234" gives
         // 0x21, 0x43 (33, 67); unflipped gives 0x12, 0x34 (18, 52).
         if (orderFlipped)
         {
            int digit1 = Character.digit(input.charAt(count + 1), 16);
            int digit2 = Character.digit(input.charAt(count), 16);
            hexArray[byteIndex++] = (digit1 << 4) + digit2;
         }
         else
         {
            String subString = input.substring(count, count + 2);
            hexArray[byteIndex++] = Integer.parseInt(subString, 16);
         }
      }

      return hexArray;
   }

   public static String convertHexToAscii(byte[] data, int length, boolean orderFlipped)
   {
      StringBuffer hexString = new StringBuffer(length * 2);
      for (int index = 0; index < length; index++)
      {
         // The byte is sign-extended, but the 0x000F masks keep each digit within 0 to F.
         int val = data[index];

         if (orderFlipped)
         {
            hexString.append(Integer.toHexString(val & 0x000F));
            hexString.append(Integer.toHexString(val >> 4 & 0x000F));
         }
         else
         {
            hexString.append(Integer.toHexString(val >> 4 & 0x000F));
            hexString.append(Integer.toHexString(val & 0x000F));
         }
      }
      return hexString.toString().toUpperCase();
   }

   public static void logUTF16LEBytes(byte[] xml)
   {
      // The bytes are only decoded when debug output is enabled.
      if (logger.isDebugEnabled())
      {
         try
         {
            String str = new String(xml, "UTF-16LE");
            logger.debug("XML:\n\n" + str + "\n\n");
         }
         catch (UnsupportedEncodingException e)
         {
            logger.error("Unsupported Encoding", e);
         }
      }
   }

   public static String bytesToHex(byte[] bytes)
   {
      StringBuilder hexString = new StringBuilder();
      for (int i = 0; i < bytes.length; i++)
      {
         // The unsigned shift and mask give two digits per byte: -1 becomes "FF".
         hexString.append(Integer.toHexString((bytes[i] >>> 4) & 0xF));
         hexString.append(Integer.toHexString(bytes[i] & 0xF));
      }

      return hexString.toString().toUpperCase();
   }

   public static byte[] hexToBytes(String hex)
   {
      byte[] result;
      if (hex == null)
         throw new IllegalArgumentException("Hex key must not be null");
      else
      {
         result = new byte[hex.length() / 2];
         int i = 0;
         for (int pos = 0; pos < hex.length(); pos += 2)
         {
            byte b = 0;
            try
            {
               // A pair that fails to parse has its stack trace printed and is stored as 0: "zz01"
               // gives {0, 1}.
               b = (byte) Integer.parseInt(hex.substring(pos, pos + 2), 16);
            }
            catch (NumberFormatException ex)
            {
               ex.printStackTrace();
            }
            result[i] = b;
            i++;
         }
      }
      return result;
   }
}
