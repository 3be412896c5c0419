package gov.welvovel.commons.utils;

import android.bluetooth.BluetoothAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

import org.apache.log4j.Logger;
import org.safehaus.uuid.EthernetAddress;
import org.safehaus.uuid.UUIDGenerator;

/**
 * Various methods for manipulating UUIDs
 */
public final class UUIDUtils
{
	/** The logger */
	private static final Logger logger 		= Logger.getLogger(UUIDUtils.class);

	/**
	 * Guards the lazy creation of uuid and appendedUUID.
	 */
	private static final Object uuidLock = new Object();

	private static EthernetAddress address;

	private static UUID uuid;
	/**
	 * Only the first non-empty suffix is cached. Later calls with a different suffix return that
	 * same UUID.
	 */
	private static UUID appendedUUID;

	static 
	{
		// Resolve the address once, before any UUID is generated
		determineMACAddress();
	}

	/**
	 * This exists keep anyone from instantiating this class
	 */
	private UUIDUtils() {}

    /**
     * Converts a JUG UUID object into a java.util UUID.
     * @param jugUUID JUG UUID object
     * @return converted java.util UUID type
     */
    private static java.util.UUID convertFromJUG(org.safehaus.uuid.UUID jugUUID)
    {
        // Packs the bytes big-endian: bytes 0-7 form the high long and 8-15 the low long. The &
        // 0xFF stops sign extension; without it byte 0xFF (-1) would set every bit of the long.
        byte[] bytes = jugUUID.asByteArray();
        assert (bytes.length == 16);

        long val = 0;
        int i = 0;
        while (i != 8) {
            val <<= 8;
            val |= (bytes[i++] & 0xFF);
        }
        long lowVal = 0;
        while (i != 16) {
            lowVal <<= 8;
            lowVal |= (bytes[i++] & 0xFF);
        }

        UUID uuid = new UUID(val, lowVal);

        if (logger.isDebugEnabled())
        {
            logger.debug("Generated UUID: " + uuid + " (Version: " + uuid.version() + ")");
        }

        return uuid;
    }

	/**
	 * Time-based, using the address resolved once in the static block.
	 */
	public static UUID generateType1UUID() {
        return convertFromJUG(UUIDGenerator.getInstance().generateTimeBasedUUID(address));
	}

	/**
	 * Name-based with no namespace, so the same string always yields the same UUID.
	 */
	public static UUID generateType3UUID(String string) {
        return convertFromJUG(UUIDGenerator.getInstance().generateNameBasedUUID(null, string));
	}

	public static UUID generateType3UUIDFromCanonicalMACAddress()
	{
		return generateType3UUIDFromCanonicalMACAddress("");
	}

	public static UUID generateType3UUIDFromCanonicalMACAddress(String appendMe)
	{
		synchronized (uuidLock)
		{
			UUID theUUID;
			if(appendMe == null || appendMe.isEmpty())
			{
				// A null or empty suffix shares one cached UUID derived from the address alone.
				if(uuid == null)
					uuid = generateType3UUID(address.toString());

				theUUID = uuid;
			}
			else
			{
				if(appendedUUID == null)
					appendedUUID = generateType3UUID(address.toString()+appendMe);

				theUUID = appendedUUID;
			}

			return theUUID;
		}
	}

	/**
	 * Any failure in the reflective lookup leaves adapter null, so the dummy address from
	 * UUIDGenerator is used; so does an adapter with no address, or with the constant
	 * 02:00:00:00:00:00 that Android 6.0 and later give every app in place of the real one.
	 */
	private static void determineMACAddress()
	{
	    BluetoothAdapter adapter = null;

        try
        {
            Class<?> adapterClass = Class.forName("android.bluetooth.BluetoothAdapter");
            Method getAdapterMethod = adapterClass.getMethod("getDefaultAdapter");
            adapter = (BluetoothAdapter) getAdapterMethod.invoke(null, (Object[])null);
        }
        catch (ClassNotFoundException e)
        {
            // Fall back to the dummy address below
        }
        catch (NoSuchMethodException e)
        {
            logger.error("Failed to find getDefaultAdapter method", e);
        }
        catch (InvocationTargetException e)
        {
            logger.error("Failed to call getDefaultAdapter", e);
        }
        catch (IllegalAccessException e)
        {
            logger.error("Failed to call getDefaultAdapter", e);
        }


		String mac = (adapter == null) ? null : adapter.getAddress();
		if (mac != null && !mac.equals("02:00:00:00:00:00"))
		{
			address = new EthernetAddress(mac);
		}
		else
		{
			logger.warn(
				"Unable to determine MAC address for Bluetooth adapter, using dummy address");
			address = UUIDGenerator.getInstance().getDummyAddress();
		}
	}
}
