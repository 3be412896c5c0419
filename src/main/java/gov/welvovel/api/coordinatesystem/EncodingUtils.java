package gov.welvovel.api.coordinatesystem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class EncodingUtils {
	private static final Logger logger = Logger.getLogger(EncodingUtils.class);
	private static final List<ILocation> singlePointList = new ArrayList<ILocation>();
	
	public static byte[] encodePoints(List<? extends ILocation> points) {
		// 26 bytes per point is only the initial buffer size. Each record takes 25 bytes (three
		// 8-byte doubles and a 1-byte flag) after a 4-byte count, so 2 points encode to 4 + 2*25 =
		// 54 bytes.
		ByteArrayOutputStream baos = new ByteArrayOutputStream(4 + points.size() * 26);
		DataOutputStream dos = new DataOutputStream(baos);
		
		try {
			dos.writeInt(points.size());
			
			for (ILocation vertex : points) {
					dos.writeDouble(vertex.getLatitude());
					dos.writeDouble(vertex.getLongitude());
					dos.writeDouble(vertex.getElevation());
					dos.writeBoolean(vertex.hasElevation());
			}
			
			dos.close();
			return baos.toByteArray();
		} catch (IOException e) {
			logger.error("Failed to construct packed points data", e);
		}
		
		// An empty array decodes to an empty list, because decodePoints catches the failed count
		// read.
		return new byte[0];
	}
	
	
	/**
	 * Synchronized because every call reuses one static list. A null point encodes as a count of
	 * 0.
	 */
	public synchronized static byte[] encodePoint(ILocation point) {
		singlePointList.clear();
		if (point != null)
			singlePointList.add(point);
		return encodePoints(singlePointList);
	}
	
	
	public static List<RaptorLocation> decodePoints(byte[] data) {
		List<RaptorLocation> points;
		
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(bais);
		
		try {
			// Reads must follow the exact field order of encodePoints. A short or corrupt buffer
			// discards every point read so far.
			int count = dis.readInt();
			points = new ArrayList<RaptorLocation>(count);
			for (int i = 0; i < count; i++) {
				double lat = dis.readDouble();
				double lon = dis.readDouble();
				double elevation = dis.readDouble();
				boolean hasElevation = dis.readBoolean();
				
				if (hasElevation)
					points.add(new RaptorLocation(lat, lon, elevation));
				else
					points.add(new RaptorLocation(lat, lon));
			}
		} catch (IOException e) {
			logger.error("Unable to decode vertex data", e);
			points = new ArrayList<RaptorLocation>();
		} finally {
			try {
				dis.close();
			} catch (IOException ioe) {
				
			}
		}
		
		return points;
	}
}
