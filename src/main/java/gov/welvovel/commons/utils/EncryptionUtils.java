/*
 * Static helpers for random identifiers and IVs, AES/CBC/PKCS5Padding encryption and decryption,
 * MD5 and other digests, and key material derived from credentials or a base phrase. The
 * string-based AES methods take a hex IV and return Base64 text, and the byte-based ones take raw
 * IV bytes and return raw bytes. Those methods log checked crypto exceptions and return null,
 * while the generic encrypt, decrypt and generateHash pass exceptions on to the caller. A typical
 * flow derives a key with generateSharedSecretKey, which caches it in a map shared by all threads
 * under mapLock, takes an IV from generateRandomIV, and passes both to an AES method.
 */
package gov.welvovel.commons.utils;

import android.util.Base64;

import gov.welvovel.commons.security.EncodingUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.log4j.Logger;

public class EncryptionUtils {
	
	private EncryptionUtils(){
		// private default constructor to prevent instantiation
	}

	/**
	 * Derived keys indexed by username+password+encoding; read and written only inside
	 * synchronized(mapLock), since it is a plain HashMap shared by every caller.
	 */
	private static Map<String, SecretKeySpec> keyCache = new HashMap<String, SecretKeySpec>();
	private static Object mapLock = new Object();
	
	private static final Logger logger = Logger.getLogger(EncryptionUtils.class);
	
	
	/**
	 * Builds the id from two random longs printed in hex; Long.toHexString drops leading zeros, so
	 * the length varies up to 32 characters (r1 = 255 gives "ff", while any negative long gives 16
	 * digits).
	 */
	public static String generateGuid() {
		String guid;
		
		try {
			SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
			long r1 = random.nextLong();
			long r2 = random.nextLong();
			String hash1 = Long.toHexString(r1);
			String hash2 = Long.toHexString(r2);
			guid = hash1+hash2;
		} catch (NoSuchAlgorithmException e) {
			//Fallback in case JCE isn't exposed on this platform for some reason			
			logger.error("Unable to load a SHA1PRNG instance.  JCE not present?? Falling back to less secure RNG");
			// Reached only when SHA1PRNG cannot be loaded; the output format is the same, only the
			// generator differs.
			Random random = new Random();
			long r1 = random.nextLong();
			long r2 = random.nextLong();
			String hash1 = Long.toHexString(r1);
			String hash2 = Long.toHexString(r2);
			guid = hash1+hash2;
		}
		
		if(logger.isTraceEnabled())
			logger.trace("Generated GUID: "+guid);
		
		return guid;
	}
	

	
	/**
	 * Returns 16 random bytes as hex text, the form that decryptAES128 and the encryptAES128
	 * methods expect as hexInitVector.
	 */
	public static String generateRandomIV() {
		String iv = "1A8626B229AD420C904723EA9B2F51D5";
		
		try {
			
			/*
			 * From javadocs...The [SHA1PRNG] algorithm uses SHA-1 as the basis of the PRNG. It computes the SHA-1 
			 * hash over a true-random seed value concatenated with a 64-bit counter which is incremented by 1 for 
			 * each operation. From the 160-bit SHA-1 output, only 64 bits are used.
			 */
			
			SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
			// 16 bytes matches the AES block size, which IvParameterSpec must match for CBC or
			// init throws InvalidAlgorithmParameterException.
			byte rawBytes[] = new byte[16];
			random.nextBytes(rawBytes);

			iv = EncodingUtils.bytesToHex(rawBytes);
		} catch (NoSuchAlgorithmException e) {
			//Fallback to just seeding with a static IV if we can't generate one randomly
			logger.info("Unable to load a SHA1PRNG instance.  JCE not present?? This is non-fatal, but needs to be addressed.");
		}
		
		if(logger.isTraceEnabled()){
			logger.trace("Generated IV: "+iv);
		}
		
		return iv;
	}

	/**
	 * Base64-decodes the input before decrypting, so rawXml must be the Base64 text produced by
	 * encryptAES128 or encryptAES128ForR2KPush with the same key and IV. Any listed crypto
	 * exception is logged and null is returned; runtime exceptions such as a Base64 decode failure
	 * propagate.
	 */
	public static String decryptAES128(byte rawXml[], String hexInitVector, SecretKeySpec secretKey){
		String cleartext = null;
		
		try {
			byte initVector[] = EncodingUtils.hexToBytes(hexInitVector);
			AlgorithmParameterSpec paramSpec = new IvParameterSpec(initVector);
			Cipher decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			decryptCipher.init(Cipher.DECRYPT_MODE,secretKey, paramSpec);
			
			byte ciphered[] = Base64.decode(rawXml,Base64.DEFAULT);
			byte clearText[] = decryptCipher.doFinal(ciphered);
			// Decodes the plaintext with the platform default charset.
			cleartext = new String(clearText);
			
			if(logger.isTraceEnabled())
				logger.trace("Cleartext XML:\n\n"+cleartext+"\n\n");
			
			
		} catch (NoSuchAlgorithmException e) {
			logger.error("No Such Algorithm",e);
		} catch (NoSuchPaddingException e) {
			logger.error("No Such Padding",e);
		} catch (InvalidAlgorithmParameterException e) {
			logger.error("Invalid Algorithm Exception",e);
		} catch (IllegalBlockSizeException e) {
			logger.error("Unable to decrypt ciphertext due to illegal block size:  XML was:\n"+new String(rawXml),e);
		} catch (BadPaddingException e) {
			logger.error("Bad Padding",e);
		} catch (InvalidKeyException e) {
			logger.error("Invalid Key",e);
		}


		return cleartext;
	}

	/**
	 * Defaults to the UTF-16LE path, so the clear text is re-encoded and gets a CRLF appended
	 * before encryption.
	 */
	public static String encryptAES128(byte clearText[], String hexInitVector, SecretKeySpec secretKey){
		return encryptAES128(clearText, hexInitVector, secretKey, "UTF-16LE");
	}
	
	/**
	 * Returns the ciphertext as Base64 text, or null if any listed exception was logged.
	 */
	public static String encryptAES128(byte clearText[], String hexInitVector, SecretKeySpec secretKey, String encoding){
		String innerMsg = null;
		
		try {
			byte initVector[] = EncodingUtils.hexToBytes(hexInitVector);
			AlgorithmParameterSpec paramSpec = new IvParameterSpec(initVector);
			Cipher encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			encryptCipher.init(Cipher.ENCRYPT_MODE,secretKey, paramSpec);
			
			// Used unchanged for any encoding other than the exact, case-sensitive string
			// "UTF-16LE"; in that case the bytes are read with the default charset and nothing is
			// appended.
			String rawClearText = new String(clearText);
			
			if (encoding.equals("UTF-16LE")) {
				String tmp = new String(clearText, "UTF-16LE");
				// tmp.getBytes() uses the platform default charset and the result is read back as
				// UTF-8, so the string stays the same only where the default charset is UTF-8.
				rawClearText = new String(tmp.getBytes(), "UTF-8");
				// append a CRLF terminator to UTF-16LE input
				rawClearText = rawClearText + "\r\n";
			}
			
			if(logger.isDebugEnabled())
				logger.debug("UTF-8 Clear Text:\n\n"+rawClearText+"\n\n");
			
			// The final bytes are taken with the default charset, whatever encoding was named.
			byte cipherBytes[] = encryptCipher.doFinal(rawClearText.getBytes());
			innerMsg = new String(Base64.encode(cipherBytes,Base64.DEFAULT));
			
		} catch (NoSuchAlgorithmException e) {
			logger.error("No such algorithm",e);
		}catch (IllegalBlockSizeException e) {
			logger.error("Illegal Block Size",e);
		} catch (InvalidKeyException e) {
			logger.error("Invalid Key",e);
		} catch (NoSuchPaddingException e) {
			logger.error("No Such Padding",e);
		} catch (BadPaddingException e) {
			logger.error("Bad Padding",e);
		} catch (InvalidAlgorithmParameterException e) {
			logger.error("Invalid Algorithm Parameter",e);
		} catch (UnsupportedEncodingException e) {
			logger.error("Unsupported Encoding",e);
		}
		
		return innerMsg;
	}
	
	/**
	 * Unlike encryptAES128, encrypts clearText byte for byte with no charset conversion and no
	 * terminator, then returns Base64 text or null on a logged failure.
	 */
	public static String encryptAES128ForR2KPush(byte clearText[], String hexInitVector, SecretKeySpec secretKey){
		String innerMsg = null;
		
		try {
			byte initVector[] = EncodingUtils.hexToBytes(hexInitVector);
			AlgorithmParameterSpec paramSpec = new IvParameterSpec(initVector);
			Cipher encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			encryptCipher.init(Cipher.ENCRYPT_MODE,secretKey, paramSpec);
			
			byte cipherBytes[] = encryptCipher.doFinal(clearText);
			innerMsg = new String(Base64.encode(cipherBytes,Base64.DEFAULT));
		} catch (NoSuchAlgorithmException e) {
			logger.error("No such algorithm",e);
		}catch (IllegalBlockSizeException e) {
			logger.error("Illegal Block Size",e);
		} catch (InvalidKeyException e) {
			logger.error("Invalid Key",e);
		} catch (NoSuchPaddingException e) {
			logger.error("No Such Padding",e);
		} catch (BadPaddingException e) {
			logger.error("Bad Padding",e);
		} catch (InvalidAlgorithmParameterException e) {
			logger.error("Invalid Algorithm Parameter",e);
		}
		
		return innerMsg;
	}
	
	/**
	 * Encrypt a message using AES/CBC/PKCS5Padding
	 * 
	 * @param clearText	Bytes of the message to encrypt
	 * @param initVector	The IV to seed the encryption with
	 * @param secretKey	The shared secret key
	 * @return	Byte array containing the encrypted message, or null on failure
	 */
	public static byte[] encryptAES256(byte[] clearText, byte[] initVector, SecretKeySpec secretKey){
		
		// Stays null if any caught exception occurs, which is how callers detect failure.
		byte cipherText[] = null;
		
		try {
			AlgorithmParameterSpec paramSpec = new IvParameterSpec(initVector);
			Cipher encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// The AES key size follows the length of secretKey (16, 24 or 32 bytes); initVector
			// must be 16 bytes.
			encryptCipher.init(Cipher.ENCRYPT_MODE,secretKey, paramSpec);
			
			cipherText = encryptCipher.doFinal(clearText);
			
		} catch (NoSuchAlgorithmException e) {
			logger.error("No such algorithm",e);
		}catch (IllegalBlockSizeException e) {
			logger.error("Illegal Block Size",e);
		} catch (InvalidKeyException e) {
			// Refers to the JCE policy that limits key length in some Java runtimes, which shows
			// up as InvalidKeyException for 32-byte keys.
			logger.error("Invalid key exception.  Did you remember to install Java JCE unlimited key strength jurisdiction policy file from Java's web site?",e);
		} catch (NoSuchPaddingException e) {
			logger.error("No Such Padding",e);
		} catch (BadPaddingException e) {
			logger.error("Bad Padding",e);
		} catch (InvalidAlgorithmParameterException e) {
			logger.error("Invalid Algorithm Parameter",e);
		}
		
		return cipherText;
	}
	
	
	/**
	 * Reverses encryptAES256 when given the same key and IV bytes; returns null on failure, and a
	 * wrong key most often surfaces as BadPaddingException.
	 */
	public static byte[] decryptAES256(byte[] cipherBytes, byte[] initVector, SecretKeySpec secretKey){
		byte[] clearText = null;
				
		try {
			AlgorithmParameterSpec paramSpec = new IvParameterSpec(initVector);
			Cipher decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			decryptCipher.init(Cipher.DECRYPT_MODE,secretKey, paramSpec);
						
			clearText = decryptCipher.doFinal(cipherBytes);
						
		} catch (InvalidKeyException e) {
			// Logged without the stack trace, unlike the other cases.
			logger.warn("Invalid key exception.  Did you remember to install Java JCE unlimited key strength jurisdiction policy file from Java's web site?");
		} catch (NoSuchAlgorithmException e) {
			logger.error("No Such Algorithm",e);
		} catch (NoSuchPaddingException e) {
			logger.error("No Such Padding",e);
		} catch (InvalidAlgorithmParameterException e) {
			logger.error("Invalid Algorithm Exception",e);
		} catch (IllegalBlockSizeException e) {
			logger.error("Illegal Block Size",e);
		} catch (BadPaddingException e) {
			logger.error("Bad Padding",e);
		}
		
		return clearText;
	}
	
	
	/**
	 * Delegates to the more general encrypt method without algorithm parameters
	 * 
	 * @param algorithmWithPaddingAndMode	String representing algorithm, mode, and padding.  Example:  AES/CBC/PKCS5Padding.
	 * @param cleartextBytes	Bytes of the message to encrypt
	 * @param secretKey		The shared secret key
	 * @return				Byte array containing the encrypted message
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws InvalidAlgorithmParameterException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 */
	public static byte[] encrypt(String algorithmWithPaddingAndMode, byte[] cleartextBytes, SecretKeySpec secretKey) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException{
		// Passing null makes the four-argument overload call init without parameters.
		return encrypt(algorithmWithPaddingAndMode, cleartextBytes, secretKey, null);
	}
	
	
	/**
	 * Encrypts a message with the given transformation, using the parameters if present
	 * 
	 * @param algorithmWithPaddingAndMode	String representing algorithm, mode, and padding.  Example:  AES/CBC/PKCS5Padding
	 * @param cleartextBytes	Bytes of the message to encrypt
	 * @param secretKey		The shared secret key
	 * @param paramSpec		Optional algorithm parameters (for example the IV), may be null
	 * @return				Byte array containing the encrypted message
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws InvalidAlgorithmParameterException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 */
	public static byte[] encrypt(String algorithmWithPaddingAndMode, byte[] cleartextBytes, SecretKeySpec secretKey, AlgorithmParameterSpec paramSpec) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException{
		// Throws rather than logging, so callers choose how to handle each failure.
		Cipher encryptCipher = Cipher.getInstance(algorithmWithPaddingAndMode);
		
		// With a null paramSpec the provider chooses any parameters the transformation needs.
		if(paramSpec!=null)
			encryptCipher.init(Cipher.ENCRYPT_MODE,secretKey, paramSpec);
		else
			encryptCipher.init(Cipher.ENCRYPT_MODE,secretKey);
	
		byte[] cipherText = encryptCipher.doFinal(cleartextBytes);
			
		return cipherText;
	}
	
	/**
	 * Delegates to the more general decrypt method without algorithm parameters
	 * 
	 * @param algorithmWithPaddingAndMode	String representing algorithm, mode, and padding.  Example:  AES/CBC/PKCS5Padding.
	 * @param ciphertextBytes	Bytes of the message to decrypt
	 * @param secretKey		The shared secret key
	 * @return				Byte array containing the decrypted message
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws InvalidAlgorithmParameterException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 */
	public static byte[] decrypt(String algorithmWithPaddingAndMode, byte[] ciphertextBytes, SecretKeySpec secretKey) throws IllegalBlockSizeException, BadPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException{
		// Passing null makes the four-argument overload call init without parameters.
		return decrypt(algorithmWithPaddingAndMode, ciphertextBytes, secretKey, null);
	}
	
	/**
	 * Decrypts a message with the given transformation, using the parameters if present
	 * 
	 * @param algorithmWithPaddingAndMode	String representing algorithm, mode, and padding.  Example:  AES/CBC/PKCS5Padding
	 * @param ciphertextBytes	Bytes of the message to decrypt
	 * @param secretKey		The shared secret key
	 * @param paramSpec		Optional algorithm parameters (for example the IV), may be null
	 * @return				Byte array containing the decrypted message
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws InvalidAlgorithmParameterException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 */
	public static byte[] decrypt(String algorithmWithPaddingAndMode, byte[] ciphertextBytes, SecretKeySpec secretKey, AlgorithmParameterSpec paramSpec) throws IllegalBlockSizeException, BadPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException{
		// Must be given the same transformation and parameters that were used to encrypt.
		Cipher decryptCipher = Cipher.getInstance(algorithmWithPaddingAndMode);
		
		if(paramSpec!=null)
			decryptCipher.init(Cipher.DECRYPT_MODE,secretKey, paramSpec);
		else
			decryptCipher.init(Cipher.DECRYPT_MODE,secretKey);
	
		byte[] clearText = decryptCipher.doFinal(ciphertextBytes);
			
		return clearText;
	}
	
	
	/**
	 * Encodes the string as UTF-16LE before hashing, so "A" is digested as the two bytes 0x41
	 * 0x00; the result differs from hashing its UTF-8 bytes.
	 */
	public static String generateMD5Hash(String messageString){
		String hashString = null;
		
		try {
			hashString = generateMD5Hash(messageString.getBytes("UTF-16LE"));
		} catch (UnsupportedEncodingException e) {
			logger.error("Unsupported Encoding",e);
		}

		return hashString;
	}
	
	/**
	 * Returns the 16-byte MD5 digest as hex text via EncodingUtils.bytesToHex, or null if MD5
	 * cannot be loaded.
	 */
	public static String generateMD5Hash(byte[] messageBytes){
		String hashString = null;
		
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] hashBytes = md.digest(messageBytes);
			hashString = EncodingUtils.bytesToHex(hashBytes);
		} catch (NoSuchAlgorithmException e) {
			logger.error("No Such Algorithm",e);
		}
		
		return hashString;
	}
	
	/**
	 * hashAlgorithm is any MessageDigest name such as "MD5" or "SHA-256"; an unknown name throws
	 * NoSuchAlgorithmException.
	 */
	public static byte[] generateHash(String hashAlgorithm, byte[] messageBytes) throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance(hashAlgorithm);
		return md.digest(messageBytes);
	}
	
	/**
	 * Returns the same SecretKeySpec instance for repeated calls with the same three arguments. On
	 * an unknown algorithm or encoding it returns null and caches nothing, so the next call tries
	 * again.
	 */
	public static SecretKeySpec generateSharedSecretKey(String username, String password, String encoding){
		SecretKeySpec secretKey = null;
		
		// Encoding is part of the cache key because the same username and password give different
		// bytes, and so a different key, under each encoding.
		String cacheKey = username+password+encoding;
		
			synchronized(mapLock){
			if(keyCache.containsKey(cacheKey)){
				if(logger.isDebugEnabled())
					logger.debug("Fetching cached key");
				
				secretKey = keyCache.get(cacheKey);
			} else{
				if(logger.isDebugEnabled())
					logger.debug("Generating key on first request");
				
				try {     
					MessageDigest keyDigest = MessageDigest.getInstance("MD5");
					// The digest input is username, password and the literal "Challenge", encoded
					// with the caller's encoding.
					byte rawBytes[] = (username+password+"Challenge").getBytes(encoding);
					keyDigest.update(rawBytes);

					byte hashKey[] = keyDigest.digest();

					if(logger.isTraceEnabled()){
						logger.trace("Generated Shared Secret Key");
					}
					
					// the 16 byte MD5 hash is used directly as the AES key
					secretKey= new SecretKeySpec(hashKey, "AES");
					
					// Runs while mapLock is already held; Java monitors are re-entrant, so this
					// does not block.
					synchronized(mapLock){
						if(!keyCache.containsKey(cacheKey))
							keyCache.put(cacheKey,secretKey);
					}
				} catch (NoSuchAlgorithmException e) {
					logger.error("No Such Algorithm",e);
				} catch (UnsupportedEncodingException e) {
					logger.error("Unsupported Encoding",e);
				}
			}
			}
		
		return secretKey;
	}
	
	
	
	/**
	 * Generates a pass-phrase of the requested length by repeatedly MD5-hashing the accumulated output, 
	 * starting from the hex form of the base key
	 * 
	 * @param baseKey		The phrase to derive the pass-phrase from
	 * @param lengthInBytes	Length of the pass-phrase to return
	 * @return				Byte array of lengthInBytes bytes
	 */
	public static byte[] generatePassphrase(String baseKey, int lengthInBytes){
		// Filled only after the loop, with exactly lengthInBytes bytes.
		byte[] hashKey = null;
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		try {
			// The base key is encoded with the default charset, turned into hex text, and that
			// text's bytes seed the first hash.
			String hexBasePassphrase = EncodingUtils.bytesToHex(baseKey.getBytes());
			byte[] basePassphrase = hexBasePassphrase.getBytes();
			
			// Each round hashes everything produced so far and appends 16 more bytes. For
			// lengthInBytes = 20: round one gives 16 bytes, round two hashes those 16 and reaches
			// 32, and the copy below keeps the first 20. The loop always runs at least once, so 0
			// still produces one hash and returns an empty array.
			do{
				byte[] passBytes = generateHash("MD5", basePassphrase);
				baos.write(passBytes);
				basePassphrase = baos.toByteArray();
			}while(baos.size()<lengthInBytes);
			
		} catch (IOException ioe) {
			logger.error("I/O Exception",ioe);
		} catch (NoSuchAlgorithmException e) {
			logger.error("No Such Algorithm",e);
		} 
		
		hashKey = new byte[lengthInBytes];
		// Truncates the accumulated multiple of 16 bytes down to the requested length.
		System.arraycopy(baos.toByteArray(),0,hashKey,0, lengthInBytes);

		return hashKey;
	}
	
	
	
}
