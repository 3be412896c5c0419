/*
 * Builds TLS client sockets whose handshake accepts whatever certificate chain the server
 * presents. The constructor creates a TLS SSLContext whose only trust manager is the nested class,
 * and every createSocket and cipher-suite method forwards to that context's factory. getDefault
 * keeps one shared instance in a static field after its first call.
 */
package gov.welvovel.dataservices.sockets;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Provides SSL sockets to an anonymous server: its certificate is taken unchecked, as the
 * anonymous cipher suite this factory once enabled (which Android no longer has) checked none.
 */
public class DataServicesSSLSocketFactory extends SSLSocketFactory {

    /**
     * Created on the first getDefault call and returned from then on.
     */
    private static SSLSocketFactory defaultFactory;

    /**
     * Factory of the context built in the constructor; every override delegates to it, so it is
     * set before any socket can be made.
     */
    private SSLSocketFactory factory_;

    /**
     * Used to get a default SSLSocketFactory.
     * 
     * @return the default SSLSocketFactory.
     */
    public static SSLSocketFactory getDefault() {
        if (defaultFactory == null) {
            defaultFactory = new DataServicesSSLSocketFactory();
        }
        return defaultFactory;
    }

    /**
     * Constructor. Uses the system's TLS with a trust manager that accepts any server.
     */
    public DataServicesSSLSocketFactory() {
        super();
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is presented, and a null SecureRandom
            // leaves the randomness source to the context's default.
            context.init(null, new TrustManager[] { new AnonymousServerTrustManager() }, null);
            factory_ = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // A missing TLS provider or a failed init surfaces as an unchecked exception from the
            // constructor, and so from the first getDefault call.
            throw new IllegalStateException("No TLS", e);
        }
    }

    @Override
    public Socket createSocket() throws IOException {
        return factory_.createSocket();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return factory_.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        return factory_.createSocket(host, port, localAddress, localPort);
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        return factory_.createSocket(address, port);
    }

    @Override
    public Socket createSocket(InetAddress host, int port, InetAddress localAddress, int localPort) throws IOException {
        return factory_.createSocket(host, port, localAddress, localPort);
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the already connected socket s; autoClose decides whether closing the
        // returned socket also closes s.
        return factory_.createSocket(s, host, port, autoClose);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return factory_.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return factory_.getSupportedCipherSuites();
    }
    
    /**
     * Accepts every server certificate: the server is not authenticated.
     */
    private static class AnonymousServerTrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        /**
         * Returning without throwing, for any chain including an empty one, is what lets each
         * handshake proceed.
         */
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
