package gov.welvovel.core.plugin.gateway;

import gov.welvovel.api.plugin.commservices.IWritableCommService;
import gov.welvovel.api.plugin.gateway.IGatewayFramerDelegate;
import gov.welvovel.core.commservices.ICommService;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Bridge between IGatewayFramer and ICommService
 */
public class FramerDelegate implements IGatewayFramerDelegate
{
	
	private final static Logger logger = Logger.getLogger(FramerDelegate.class);
	
	private ICommService commService;
	private String sourceName;
	
	/**
	 * Base constructor
	 * 
	 * @param sourceName String
	 * @param commService ICommService
	 */
	public FramerDelegate(String sourceName, ICommService commService)
	{
		this.commService = commService;
		this.sourceName = sourceName;
	}

	/**
	 * Relays an array of bytes out to the writable side of the ICommService.
	 */
	@Override
	public void sendToCommOut(byte[] bytes, int len) throws IOException
	{
		if(logger.isTraceEnabled()) logger.trace("Writing " + len + " byes of data out port: " + sourceName);
		// The writable side is looked up on every call. Writes made before it is available are
		// dropped with a warning; they are neither queued nor thrown.
		IWritableCommService wcs = commService.getWritableCommService();
		if(wcs != null)
			wcs.write(bytes, len);
		else
		    logger.warn("Tried to write, but writable comm service is not available yet");
	}
	/**
	 * Relays an array of bytes to the given location through the writable side of the ICommService.
	 */
	@Override
	public void sendToCommOut(byte[] bytes, int len, String location) throws IOException {
		// The location is passed through to the writable side, and sourceName is not used for this
		// write.
		if(logger.isTraceEnabled()) logger.trace("Writing " + len + " byes of data out location " + location);
		IWritableCommService wcs = commService.getWritableCommService();
		if(wcs != null)
			wcs.write(bytes, len, location);
		else
		    logger.warn("Tried to write, but writable comm service is not available yet");
	}

	/**
	 * Relays a String out to the writable side of the ICommService.
	 */
	@Override
	public void sendToCommOut(String text) throws IOException
	{
		// text.length() counts characters, not encoded bytes, so the logged figure can differ from
		// the bytes written.
		if(logger.isTraceEnabled()) logger.trace("Writing " + text.length() + " byes of text data out port: " + sourceName);
		IWritableCommService wcs = commService.getWritableCommService();
		if(wcs != null)
			wcs.write(text);
		else
		    logger.warn("Tried to write, but writable comm service is not available yet");
	}
	
}
