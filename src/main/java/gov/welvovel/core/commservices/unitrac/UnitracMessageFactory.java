package gov.welvovel.core.commservices.unitrac;

import android.util.Xml;

import gov.welvovel.commons.utils.EncryptionUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.xmlpull.v1.XmlSerializer;

/**
 * Builds the unitrac XML commands as bytes.
 *
 */
public class UnitracMessageFactory {
	/**
	 * The pattern has no zone field, so dates are local wall-clock time with hours 00 to 23.
	 */
	private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * no instances of this needed
	 */
	private UnitracMessageFactory() {
		
	}
	
	/**
	 * returns  byte command
	 * @param userName
	 * @return
	 * @throws IOException
	 */
	public static byte[] makeUserLoginCommand(String userName) throws IOException {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		
		XmlSerializer ser = Xml.newSerializer();
		// Output is UTF-16LE with no byte order mark, which is what the receive side scans for.
		// startDocument is never called, so no XML declaration is written.
		ser.setOutput(stream, "UTF-16LE");
		// <unitrac><login user="..." guid="{...}" date="..."/></unitrac>
		ser.startTag("", "unitrac");
		ser.startTag("", "login");
		ser.attribute("", "user", userName);
		// Every command carries a fresh guid and the current local time.
		ser.attribute("",  "guid", EncryptionUtils.generateGuid());
		ser.attribute("", "date", UnitracMessageFactory.getCurrentTime());
		ser.endTag("", "login");
		ser.endTag("", "unitrac");
		// endDocument closes any still-open tags. The flush makes sure the stream holds every byte
		// before it is copied.
		ser.endDocument();
		ser.flush();
		
		
		return stream.toByteArray();
	}

	/**
	 * returns  byte command
	 * @param userName
	 * @param challengeResponse
	 * @return
	 * @throws IOException
	 */
	public static byte[] makeResponseLoginCommand(String userName, String challengeResponse) throws IOException {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		
		XmlSerializer ser = Xml.newSerializer();
		ser.setOutput(stream, "UTF-16LE");
		// <unitrac><login response="..." user="..." guid="{...}" date="..."/></unitrac>
		ser.startTag("", "unitrac");
		ser.startTag("", "login");
		ser.attribute("", "response", challengeResponse);
		ser.attribute("", "user", userName);
		ser.attribute("",  "guid", EncryptionUtils.generateGuid());
		ser.attribute("", "date", UnitracMessageFactory.getCurrentTime());

		ser.endTag("", "login");
		ser.endTag("", "unitrac");
		ser.endDocument();
		ser.flush();
		
		
		return stream.toByteArray();
	}
	

	
	
	/**
	 * returns  byte command
	 * @param iv
	 * @param innerMsg
	 * @return
	 * @throws IOException
	 */
	public static byte[] makeEncryptedResponseLoginCommand(String iv, String innerMsg) throws IOException {
		return makeEncryptedResponseLoginCommand(iv, innerMsg, "UTF-16LE");
	}
	
	/**
	 * returns  byte command
	 * @param iv
	 * @param innerMsg
	 * @param encoding
	 * @return
	 * @throws IOException
	 */
	public static byte[] makeEncryptedResponseLoginCommand(String iv, String innerMsg, String encoding) throws IOException {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		
		XmlSerializer ser = Xml.newSerializer();
		// The caller picks the encoding; the three-argument overload is the only command whose
		// encoding can differ from UTF-16LE.
		ser.setOutput(stream, encoding);
		// <unitrac><encrypted params="ALG=AES128;IV=..." guid="{...}" date="..."><innermsg>...</innermsg></encrypted></unitrac>
		ser.startTag("", "unitrac");
		ser.startTag("", "encrypted");
		// IV goes last because the receiving parser takes everything after "IV=" as the IV.
		ser.attribute("", "params", "ALG=AES128;IV=" + iv);
		ser.attribute("", "guid", EncryptionUtils.generateGuid());
		ser.attribute("", "date", UnitracMessageFactory.getCurrentTime());
		ser.startTag("", "innermsg");
		// text() escapes markup characters, so innerMsg arrives as character data, never as child
		// elements.
		ser.text(innerMsg);
		ser.endTag("", "innermsg");
		ser.endTag("", "encrypted");
		ser.endTag("", "unitrac");
		ser.endDocument();
		ser.flush();
		

		return stream.toByteArray();
	}

	
	/**
	 * returns  byte command
	 * @return
	 * @throws IOException
	 */
	public static byte[] makeLogoutCommand() throws IOException {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		
		XmlSerializer ser = Xml.newSerializer();
		ser.setOutput(stream, "UTF-16LE");
		// <unitrac><logout guid="{...}" date="..."/></unitrac>
		ser.startTag("", "unitrac");
		ser.startTag("", "logout");
		
		ser.attribute("", "guid", EncryptionUtils.generateGuid());
		ser.attribute("", "date", UnitracMessageFactory.getCurrentTime());
		ser.endTag("", "logout");
		ser.endTag("", "unitrac");
		ser.endDocument();
		ser.flush();
		

		return stream.toByteArray();
	}

	/**
	 * returns  byte command
	 * @param from
	 * @return
	 * @throws IOException
	 */
	public static byte[] makeInitialQueryCommand(String from) throws IOException {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		
		XmlSerializer ser = Xml.newSerializer();
		ser.setOutput(stream, "UTF-16LE");
		// <unitrac><query what="all_messages" since="18446744073709551614" to="..."/></unitrac>
		// the "to" attribute is only written when from is not null
		ser.startTag("", "unitrac");
		ser.startTag("", "query");
		ser.attribute("", "what", "all_messages");
		// Written as a string, so the value need not fit in a Java long.
		ser.attribute("", "since", "18446744073709551614");
		if (from != null) {
			ser.attribute("", "to", from);
		}
		ser.endTag("", "query");
		ser.endTag("", "unitrac");
		ser.endDocument();
		ser.flush();

		return stream.toByteArray();
	}
	
	
	/**
	 * get current time
	 * @return String date
	 */
	private static String getCurrentTime() {
		
		// The formatter applies its own default time zone. Only the instant from the Calendar
		// reaches the output, not its zone.
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		return  UnitracMessageFactory.sdf.format(cal.getTime());
	}
}
