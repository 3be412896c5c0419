/*
 * Builds each outgoing Unitrac message through UnitracMessageFactory and writes it to the comm
 * service's writable side. The login goes out in clear. The challenge response carries an MD5 hash
 * of user name, password and challenge. The response, query and logout messages are AES-128
 * encrypted under a fresh random IV, with a key derived from the user name and password, and are
 * then wrapped in the encrypted envelope. The manager calls login first, the response once a
 * challenge arrives, and then queries, pings and logout.
 */
package gov.welvovel.core.commservices.unitrac;

import gov.welvovel.commons.utils.EncryptionUtils;
import gov.welvovel.core.commservices.ICommService;

import java.io.IOException;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;

public class UnitracConnectionFramer {
	
	private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final Logger logger = Logger.getLogger(UnitracConnectionFramer.class);
    
	private ICommService commService;
	private String username;
	private String password;
	
	public UnitracConnectionFramer(ICommService commService, String userName, String password) {
		this.commService = commService;
		this.username = userName;
		this.password = password;
	}
	
	public void sendLoginMessage() {
		try {
			byte[] xmlBytes = UnitracMessageFactory.makeUserLoginCommand(username);
			// An empty byte array from the factory means nothing is written.
			if (xmlBytes.length > 0) {
				logger.info("Sending login message for User: "+username);
				commService.getWritableCommService().write(xmlBytes, xmlBytes.length);
			}
		} catch (IOException e) {
			// An IOException can only come from building or encrypting the message, because write
			// is also called outside any try in sendPingMessage, so the message is not sent.
			logger.error("IO Exception on login", e);
		} 
	}
	
	public void sendResponseMessage(String challenge) {
		try {
			// Generate challenge response
			String challengeResponse = EncryptionUtils.generateMD5Hash(username+password+challenge);
			// challengeResponse is the MD5 hash of the plain concatenation; for example, user "u",
			// password "p" and challenge "c" hash the text "upc".
			byte[] xmlBytes = UnitracMessageFactory.makeResponseLoginCommand(username, challengeResponse);
			if (xmlBytes.length > 0) {
				logger.info("Sending challenge response for User: "+username);
				String initVector = EncryptionUtils.generateRandomIV();
				String innerMsg = EncryptionUtils.encryptAES128(xmlBytes, initVector,
								EncryptionUtils.generateSharedSecretKey(username, password, "UTF-16LE"));
				// If encryption yields null, the unencrypted XML is written instead.
				if (innerMsg != null) {
					xmlBytes = UnitracMessageFactory.makeEncryptedResponseLoginCommand(
							initVector, innerMsg);
				}
				commService.getWritableCommService().write(xmlBytes, xmlBytes.length);
			}
		} catch (IOException e) {
			logger.error("IO Exception on response", e);
		}			
	}
	
	public void sendQueryMessage(String from) {
		try {
			byte[] xmlBytes = UnitracMessageFactory.makeInitialQueryCommand(from);
			if (xmlBytes.length > 0) {
				if (logger.isDebugEnabled())
					logger.debug("Sending Get 1 Go Live query");
				String initVector = EncryptionUtils.generateRandomIV();
				String innerMsg = EncryptionUtils.encryptAES128(xmlBytes, initVector,
								EncryptionUtils.generateSharedSecretKey(username, password, "UTF-16LE"));
				if (innerMsg != null) {
					// Queries use the login-response envelope builder to wrap their encrypted
					// body.
					xmlBytes = UnitracMessageFactory.makeEncryptedResponseLoginCommand(
							initVector, innerMsg);
				}
				commService.getWritableCommService().write(xmlBytes, xmlBytes.length);
			}
		} catch (IOException e) {
			logger.error("IO Exception on query", e);
		}			
	}
	
	public void sendLogoutMessage() {
		try {
			byte[] xmlBytes = UnitracMessageFactory.makeLogoutCommand();
			if (xmlBytes.length > 0) {
				logger.info("Sending logout message");
				String initVector = EncryptionUtils.generateRandomIV();
				String innerMsg = EncryptionUtils.encryptAES128(xmlBytes, initVector,
								EncryptionUtils.generateSharedSecretKey(username, password, "UTF-16LE"));
				if (innerMsg != null) {
					xmlBytes = UnitracMessageFactory.makeEncryptedResponseLoginCommand(
							initVector, innerMsg);
				}				
				commService.getWritableCommService().write(xmlBytes, xmlBytes.length);
			}
		} catch (IOException e) {
			logger.error("IO Exception on logout", e);
		}	
	}
	
	public void sendPingMessage() {
		logger.info("Sending Unitrac keep-alive ping");
		// The ping is bare line endings, written unencrypted and with no XML envelope.
		String ping = "\r\n\r\n";
		commService.getWritableCommService().write(ping.getBytes(), ping.length());		
	}

}
