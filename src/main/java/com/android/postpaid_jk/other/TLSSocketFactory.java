/*
 * Provides an SSLSocketFactory that wraps the default TLS context's factory. On every socket it
 * creates, it sets the enabled protocols to all supported protocols whose name lacks "SSL". Each
 * createSocket overload delegates creation, then passes the result through applyTlsProtocols,
 * which uses filterOutSslProtocols. Cipher-suite queries pass straight through. The delegate is
 * built once in the constructor, which throws if a TLS context cannot be obtained or initialised.
 */
package com.android.postpaid_jk.other;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TLSSocketFactory extends SSLSocketFactory {

    private SSLSocketFactory delegateFactory;

    public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make init fall back to the platform
        // defaults for each.
        context.init(null, null, null);
        delegateFactory = context.getSocketFactory();
    }


    private Socket applyTlsProtocols(Socket socket) {
        // Sockets that are null or not an SSLSocket are returned unchanged.
        if (socket != null && socket instanceof SSLSocket)
            ((SSLSocket) socket).setEnabledProtocols(filterOutSslProtocols((SSLSocket) socket));
        return socket;
    }

    private String[] filterOutSslProtocols(SSLSocket socket) {
        // The list starts from supported rather than enabled protocols, so a TLS version the
        // platform supports but does not enable by default becomes enabled, e.g. [SSLv3, TLSv1,
        // TLSv1.1, TLSv1.2] yields [TLSv1, TLSv1.1, TLSv1.2].
        ArrayList<String> protocols = new ArrayList<>(Arrays.asList(socket.getSupportedProtocols()));
        for (Iterator<String> iterator = protocols.iterator(); iterator.hasNext(); ) {
            String protocol = iterator.next();
            // This is a case-sensitive substring test, so both "SSLv3" and "SSLv2Hello" are
            // removed.
            if (protocol.contains("SSL"))
                iterator.remove();
        }
        return protocols.toArray(new String[protocols.size()]);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; autoClose is passed through unchanged, then
        // the protocol filter is applied as for new sockets.
        return applyTlsProtocols(delegateFactory.createSocket(socket, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegateFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegateFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return applyTlsProtocols(delegateFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return applyTlsProtocols(delegateFactory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return applyTlsProtocols(delegateFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return applyTlsProtocols(delegateFactory.createSocket(address, port, localAddress, localPort));
    }
}
