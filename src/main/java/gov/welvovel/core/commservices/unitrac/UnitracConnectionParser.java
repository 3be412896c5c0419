/*
 * Turns the raw byte stream of a Unitrac connection into parsed messages for the manager.
 * parseBytes cuts the bytes into lines at each newline byte. parseString tracks, across lines,
 * whether a <unitrac> element is open, and once its end tag arrives it decodes the gathered text
 * as UTF-16LE and hands it to parseXMLString. There the SAX handler either reports login and
 * report elements to the manager, or decrypts an innermsg with a key built from the username and
 * password, whose cleartext is parsed again with a fresh handler. The buffers and the start flag
 * persist between calls, so data must be fed in stream order.
 */
package gov.welvovel.core.commservices.unitrac;

import gov.welvovel.commons.utils.EncryptionUtils;
import gov.welvovel.commons.utils.SAXElementHandler;
import gov.welvovel.core.commservices.ICommService;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Collects incoming bytes into lines, extracts the UTF-16LE encoded
 * &lt;unitrac&gt; messages from them and hands the parsed data to the manager.
 *
 * A sample input looks like this:
 * <?xml version="1.0" encoding="UTF-16"?><unitrac><login challenge="..."/></unitrac>
 *
 * <?xml version="1.0" encoding="UTF-16"?><unitrac><encrypted params="ALG=AES128;IV=..." guid="{...}" date="..."><innermsg>...</innermsg></encrypted></unitrac>
 */
public class UnitracConnectionParser {
	private static final Logger logger = Logger.getLogger(UnitracConnectionParser.class);

	/**
	 * Both tags are pure ASCII, so their UTF-16LE bytes are each character followed by a zero
	 * byte; read back as UTF-8 they give each char plus a NUL, the same form parseBytes builds by
	 * casting each received byte to a char.
	 */
	private static String unitracStartTag;
	private static String unitracEndTag;
	
	static {
		String startTag = "<unitrac";
		String endTag = "</unitrac>";
		
		try {
			unitracStartTag = new String(startTag.getBytes("UTF-16LE"), "UTF-8");
			unitracEndTag = new String(endTag.getBytes("UTF-16LE"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			logger.error("Error initializing Unitrac unicode tag strings", e);
		}
	}
	
	private IUnitracConnectionManager manager;
	private String password;
	private String username;
	/**
	 * True from the line holding a start tag until the line holding the matching end tag, so text
	 * of a message spanning several lines is collected.
	 */
	private boolean unitracStart;
	/**
	 * Holds the byte-per-char text received since the last newline byte; it survives between
	 * parseBytes calls when a chunk ends mid-line.
	 */
	private StringBuffer lineString;
	/**
	 * Collects one message from its start tag onward, still in byte-per-char form, until the end
	 * tag is seen.
	 */
	private StringBuffer xmlString;
	/**
	 * One parser is shared by the outer and the inner parse; the inner parse only starts after the
	 * outer one has returned.
	 */
	private SAXParser parser;
	
	public UnitracConnectionParser(ICommService commService, IUnitracConnectionManager manager, String username, String password) {
		this.manager = manager;
		this.password  = password;
		this.username = username;
		this.unitracStart = false;
		
		this.lineString = new StringBuffer();
		this.xmlString = new StringBuffer();
		
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		// Do not resolve external entities in data received from the network
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch(ParserConfigurationException e) {
			// A failure here is only logged and the parser is still created with the factory's
			// defaults.
			logger.warn("Could not disable external entities", e);
		} catch(SAXException e) {
			logger.warn("Could not disable external entities", e);
		}
		try {
			this.parser = factory.newSAXParser();
		} catch(ParserConfigurationException e) {
			logger.error("Config error", e);
		} catch(SAXException e) {
			logger.error("SAX Exception", e);
		}
	}

	/**
	 * Only the first length bytes of data are read, so a reused buffer with stale bytes past
	 * length is ignored.
	 */
	public void parseBytes(byte[] data, int length, String source) {
		for (int i = 0; i < length; i++) {
			char dataChar = (char)data[i];
			
			this.lineString.append(dataChar);
			
			// In UTF-16LE a newline is the bytes 0x0A 0x00, so the line is cut after 0x0A and the
			// zero byte starts the next line.
			if (dataChar == '\n') {
				this.parseString(lineString.toString());
				this.lineString.setLength(0);
			}
		}
	}
	
	/**
	 * Called once per line; it may recurse on the text after an end tag, so one line can yield
	 * several messages.
	 */
	protected void parseString(String s) {
		if (!this.unitracStart) {
			if (s.contains(unitracStartTag)) {
				this.unitracStart = true;
				
				int startIndex = s.indexOf(unitracStartTag);
				
				if (s.contains(unitracEndTag)) {
					
					int index = s.indexOf(unitracEndTag);
					// The substring runs from the start of the start tag to just past the end tag,
					// dropping any bytes before the message and any bytes after it.
					this.xmlString.append(s.substring(startIndex, this.unitracEndTag.length()+index));
					try {
						// Turns the chars back into bytes with the platform default charset, then
						// reads those bytes as UTF-16LE to get the readable XML.
						String decodedXml = new String(this.xmlString.toString().getBytes(), "UTF-16LE");
						this.parseXMLString(decodedXml);
					} catch (UnsupportedEncodingException e) {
						logger.error("Encoding exception", e);
					}
					this.xmlString.setLength(0);
					this.unitracStart = false;
					String extraChars = s.substring(this.unitracEndTag.length()+index);
					// Leftover text of one char is not rescanned: after "</unitrac>" the rest of a
					// line is usually just "\n", length 1, and is dropped.
					if ( extraChars!= null && extraChars.length() > 1) {
						this.parseString(extraChars);
					}
				} else {
					// Clearing first discards anything left from an earlier, unfinished message.
					this.xmlString.setLength(0);
					this.xmlString.append(s.substring(startIndex));
				}
			}
		} else {
			// A message is already open, so everything up to and including the end tag belongs to
			// it.
			if (s.contains(unitracEndTag)) {
				int index = s.indexOf(unitracEndTag);
				this.xmlString.append(s.substring(0, this.unitracEndTag.length()+index));
				try {
					String decodedXml = new String(this.xmlString.toString().getBytes(), "UTF-16LE");
					this.parseXMLString(decodedXml);
				} catch (UnsupportedEncodingException e) {
					logger.error("Encoding exception", e);
				}
				this.xmlString.setLength(0);
				this.unitracStart = false;
				
				String extraChars = s.substring(this.unitracEndTag.length()+index);
				
				if (extraChars != null && extraChars.length() > 1) {
					this.parseString(extraChars);
				}
				
			} else {
				// No end tag yet: the whole line, newline included, becomes part of the message.
				this.xmlString.append(s);
			}
		}	
	}
	
	/**
	 * Every exception is logged and swallowed, so a malformed or undecryptable message is lost
	 * without stopping the stream.
	 */
	private void parseXMLString(String xmlstring) {
		try {
			byte[] xmlBytes = xmlstring.getBytes();
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(xmlBytes);

			UnitracSAXHandler handler = new UnitracSAXHandler();
			this.parser.parse(byteArrayInputStream, handler);

			// Only an encrypted message sets cleartext; plain login or report messages were
			// already handed to the manager during the parse above.
			if (handler.hasCleartext()) {
				this.parseInnerMsgXML(handler.getCleartext().trim());
			}

		} catch (Exception e) {
			logger.error("Parse exception", e);
		}
	}

	/**
	 * Uses a fresh handler, so the login or report elements inside the decrypted text reach the
	 * manager through the same startElement logic.
	 */
	private void parseInnerMsgXML(String xmlstring) {
		try {
			byte[] xmlBytes = xmlstring.getBytes("UTF-8");
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(xmlBytes);
			this.parser.parse(byteArrayInputStream, new UnitracSAXHandler());
		} catch (Exception e) {
			logger.error("Parse inner exception", e);
		}
	}
	
	/**
	 * Instead of making different messages for the different unitrac
	 * messages being parsed, the data is collected in a map which is then
	 * passed to the manager.
	 */
	private class UnitracSAXHandler extends SAXElementHandler {
		private String clearTextXml;
		private boolean collectingEncryptedMessage;
		private boolean hasCleartext;
		private StringBuilder cipherTextBuilder;
		private String iv;
		/**
		 * The manager receives this map instance itself, and later elements in the same parse
		 * clear or overwrite it.
		 */
		Map<String,String> mapData;
		public UnitracSAXHandler() {
			super();
			this.collectingEncryptedMessage = false;
			this.hasCleartext = false;
			this.cipherTextBuilder = new StringBuilder();
			mapData = new ConcurrentHashMap<String,String>();
		}
		
		public boolean hasCleartext() {
			return this.hasCleartext;
		}
		
		public String getCleartext() {
			return this.clearTextXml;
		}
		
		
		@Override
		public void endElement(String uri, String lname, String qname) throws SAXException {
			super.endElement(uri, lname, qname);
			// An innermsg holds only text, so the first end tag seen while collecting is its own.
			if (this.collectingEncryptedMessage) {
				this.collectingEncryptedMessage = false;
				if ( logger.isTraceEnabled() ) {
					logger.trace("Inner Message: " + this.cipherTextBuilder.toString() );
				}
				byte[] cipherText  = this.cipherTextBuilder.toString().getBytes();
				// hasCleartext is set only when decryptAES128 returns non-null text.
				this.clearTextXml = EncryptionUtils.decryptAES128(cipherText, this.iv, EncryptionUtils.generateSharedSecretKey(UnitracConnectionParser.this.username, UnitracConnectionParser.this.password, "UTF-16LE"));
				this.hasCleartext = (this.clearTextXml != null);
			}
		}
		
		@Override
		public void characters(char[] data, int start, int length) throws SAXException {
			// SAX may split one text node into several calls, so the pieces are appended.
			if (collectingEncryptedMessage) {
				this.cipherTextBuilder.append(data, start, length);
			}
		}
		
		@Override
		public void startElement(String uri, String lname, String qname, Attributes attributes) throws SAXException {
			super.startElement(uri, lname, qname, attributes);
			if ("unitrac".equalsIgnoreCase(lname)) {
				this.mapData.clear();
			} else if ("encrypted".equalsIgnoreCase(lname)) {
				String params = attributes.getValue("params");
				int ivIdx = params.indexOf("IV=");
				// The IV is everything after "IV=" to the end: for "ALG=AES128;IV=abc", ivIdx is
				// 11, so the substring starts at 14 and the IV is "abc".
				this.iv = params.substring(ivIdx+3);
				if ( logger.isTraceEnabled() ) {
					logger.trace("PARAMS: " + params);
					logger.trace("IV: " + this.iv);
				}
			} else if ("innermsg".equalsIgnoreCase(lname)) {
				this.collectingEncryptedMessage = true;
			} else if ("login".equalsIgnoreCase(lname)) {
				// challenge
				String challenge = attributes.getValue("challenge");
				
				String status = attributes.getValue("status");
				
				// A challenge is checked before status, so a login carrying both is handled as a
				// challenge.
				if (challenge != null) {
					logger.info("Received challenge message from Unitrac server");
					
					
					this.mapData.put("MessageType", "Response");
					this.mapData.put("challenge", challenge);
					UnitracConnectionParser.this.manager.processUnitracMessage(this.mapData);
				} else if (status != null) {
					logger.info("Received login status message from Unitrac server = "+status);
					this.mapData.put("MessageType", "status");
					this.mapData.put("status", status);
					UnitracConnectionParser.this.manager.processUnitracMessage(this.mapData);
					
				} else {
					// Both null
					this.mapData.clear();
					
				}
			} else if ("report".equalsIgnoreCase(lname)) {
				
				this.mapData.put("MessageType", "report");
				// A missing from attribute is stored as an empty string, so the manager always
				// finds the key.
				if (attributes.getValue("from")!=null) {
					this.mapData.put("from", attributes.getValue("from"));
				} else this.mapData.put("from", "");
					
					UnitracConnectionParser.this.manager.processUnitracMessage(mapData);

			} else {
				
				// Not interested in other message types
				this.mapData.clear();
			}
		}
		
		
		 
	}
	
}
