// Stand-in for a data services server's TLS identity in stubs/: a fresh EC key and a self-signed
// X.509 v1 certificate for 127.0.0.1, built in memory for the loopback peer's server sockets.
package gov.welvovel.stubs.dataservices;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Builds a TLS server context whose certificate nothing vouches for: the app's client takes any
 * server certificate.
 */
final class PeerCertificate
{
	/** ecdsa-with-SHA256 */
	private static final byte[] SIGNATURE_ALGORITHM = der(0x30, der(0x06, new byte[] { 0x2a, (byte) 0x86, 0x48, (byte) 0xce, 0x3d, 0x04, 0x03, 0x02 }));
	/** id-at-commonName */
	private static final byte[] COMMON_NAME = { 0x55, 0x04, 0x03 };

	private PeerCertificate()
	{
	}

	static SSLContext serverContext() throws GeneralSecurityException, java.io.IOException
	{
		KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
		generator.initialize(256);
		KeyPair keys = generator.generateKeyPair();

		byte[] name = der(0x30, der(0x31, der(0x30, der(0x06, COMMON_NAME), der(0x0c, "127.0.0.1".getBytes("UTF-8")))));
		long now = System.currentTimeMillis();
		byte[] validity = der(0x30, time(now - 3600000L), time(now + 86400000L));
		byte[] tbs = der(0x30, der(0x02, new byte[] { 1 }), SIGNATURE_ALGORITHM, name, validity, name, keys.getPublic().getEncoded());
		Signature signer = Signature.getInstance("SHA256withECDSA");
		signer.initSign(keys.getPrivate());
		signer.update(tbs);
		byte[] signature = signer.sign();
		byte[] bits = new byte[signature.length + 1];
		System.arraycopy(signature, 0, bits, 1, signature.length);
		byte[] encoded = der(0x30, tbs, SIGNATURE_ALGORITHM, der(0x03, bits));
		Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(encoded));

		char[] password = "peer".toCharArray();
		KeyStore store = KeyStore.getInstance("PKCS12");
		store.load(null, null);
		store.setKeyEntry("peer", keys.getPrivate(), password, new Certificate[] { certificate });
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(store, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keyManagers.getKeyManagers(), null, null);
		return context;
	}

	private static byte[] time(long millis)
	{
		SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return der(0x17, format.format(new Date(millis)).getBytes());
	}

	/** One DER element: tag, definite length, then the parts one after the other. */
	private static byte[] der(int tag, byte[]... parts)
	{
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (byte[] part : parts)
			body.write(part, 0, part.length);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(tag);
		int length = body.size();
		if (length < 0x80)
			out.write(length);
		else if (length < 0x100)
		{
			out.write(0x81);
			out.write(length);
		}
		else
		{
			out.write(0x82);
			out.write(length >> 8);
			out.write(length & 0xff);
		}
		byte[] bytes = body.toByteArray();
		out.write(bytes, 0, bytes.length);
		return out.toByteArray();
	}
}
