package gov.welvovel.dataservices.sockets;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Provides SSL sockets with Anonymous ciphers only enabled.
 */
public class DataServicesSSLSocketFactory extends SSLSocketFactory {

    private static SSLSocketFactory defaultFactory;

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

    protected static Socket setup(Socket socket) throws SocketException {
        enableAnonymousSSL((SSLSocket) socket);
        return socket;
    }

    /**
     * Constructor. Uses the default SSLSocketFactory supplied by the system.
     */
    public DataServicesSSLSocketFactory() {
        super();
        factory_ = (SSLSocketFactory) SSLSocketFactory.getDefault();
    }

    @Override
    public Socket createSocket() throws IOException {
        return setup(factory_.createSocket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return setup(factory_.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        return setup(factory_.createSocket(host, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        return setup(factory_.createSocket(address, port));
    }

    @Override
    public Socket createSocket(InetAddress host, int port, InetAddress localAddress, int localPort) throws IOException {
        return setup(factory_.createSocket(host, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return setup(factory_.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return factory_.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return factory_.getSupportedCipherSuites();
    }
    
    static void enableAnonymousSSL(SSLSocket socket) {
        // Restrict the socket to the anonymous cipher suite only.
        String[] enabledCipherSuites = { "SSL_DH_anon_WITH_RC4_128_MD5",};

        socket.setEnabledCipherSuites(enabledCipherSuites);
    }
    

    
}
