package com.zalmevex.agilelabs.obtevio.networkController.factory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps another SSLSocketFactory and, on every socket it creates, narrows the enabled protocols to
 * those whose names lack "SSL". The wrapped factory is the platform default SSLSocketFactory.
 */
public class TLSSocketFactory extends SSLSocketFactory {

    private SSLSocketFactory delegate = (SSLSocketFactory) SSLSocketFactory.getDefault();

    /**
     * Restricts an SSL socket to the TLS protocols it supports.
     */
    private Socket enableTlsProtocols(Socket socket) {
        // Plain sockets pass through unchanged; only SSLSocket instances have protocols to
        // restrict.
        if(socket != null && (socket instanceof SSLSocket)) {
            SSLSocket sslSocket = (SSLSocket) socket;
            String[] protocols = filterTlsProtocols(sslSocket);
            sslSocket.setEnabledProtocols(protocols);
        }
        return socket;
    }

    /**
     * Returns a list of only raw TLS protocols. This excludes possible wrapping (weak) SSL protocols.
     * @param socket           The socket to extract protocols from
     * @return                 A subset of the raw protocols supported by the given socket
     */
    private String[] filterTlsProtocols(SSLSocket socket) {
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list whose iterator
        // cannot remove.
        List<String> supportedProtocols = new ArrayList<>(Arrays.asList(socket.getSupportedProtocols()));

        // Remove all protocols containing "SSL", leaving only "TLS" ones
        Iterator<String> it = supportedProtocols.iterator();
        while (it.hasNext()) {
            if(it.next().contains("SSL")) {
                it.remove();
            }
        }

        // If the socket supports no protocol without "SSL" in its name, this yields an empty
        // array.
        return supportedProtocols.toArray(new String[supportedProtocols.size()]);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Every createSocket overload follows the same pattern: delegate, then restrict protocols
        // before handing the socket back.
        Socket createSocket = delegate.createSocket(socket, host, port, autoClose);
        enableTlsProtocols(createSocket);
        return createSocket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket createSocket = delegate.createSocket(host, port);
        enableTlsProtocols(createSocket);
        return createSocket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket createSocket = delegate.createSocket(host, port, localHost, localPort);
        enableTlsProtocols(createSocket);
        return createSocket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket createSocket = delegate.createSocket(host, port);
        enableTlsProtocols(createSocket);
        return createSocket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket createSocket = delegate.createSocket(address, port, localAddress, localPort);
        enableTlsProtocols(createSocket);
        return createSocket;
    }
}
