/*
 * Wraps a TLSv1.2 SSLContext socket factory. Every socket it creates has only TLSv1.1 and TLSv1.2
 * enabled, and the cipher-suite queries pass straight to the wrapped factory.
 */
package com.solvolia.nudetect;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Creates sockets that only enable the TLSv1.1 and TLSv1.2 protocols
 */
class TlsSocketFactory extends SSLSocketFactory {

    private SSLSocketFactory delegate;

    TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {

        // If no X509 trust manager is found, tms stays null and init falls back to the default
        // trust managers of the installed providers.
        SSLContext SC = SSLContext.getInstance("TLSv1.2");
        X509TrustManager tm = defaultTrustManager();
        TrustManager[] tms = null;
        if (tm != null) {
            tms = new TrustManager[1];
            tms[0] = tm;
        }
        SC.init(null, tms, null);
        delegate = SC.getSocketFactory();
    }

    /**
     * Sockets that are not SSLSocket instances are returned unchanged. setEnabledProtocols throws
     * IllegalArgumentException if the provider does not support one of the names.
     */
    private Socket withTlsProtocols(Socket s) {
        if (s instanceof SSLSocket) {
            SSLSocket ss = (SSLSocket) s;
            ss.setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
        return s;
    }

    private X509TrustManager defaultTrustManager() {
        try {
            // Initializing with a null KeyStore loads the platform's default trusted certificates,
            // and the first X509 manager found is used.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager t : factory.getTrustManagers()) {
                if (t instanceof X509TrustManager) {
                    return (X509TrustManager) t;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            HttpUtils.logException(e);
        }
        return null;
    }

    @Override
    public Socket createSocket() throws IOException {
        return withTlsProtocols(delegate.createSocket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return withTlsProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        return withTlsProtocols(delegate.createSocket(host, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return withTlsProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return withTlsProtocols(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Layers TLS over an already connected socket, such as one going through a proxy, and then
     * limits its protocols like the others.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return withTlsProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    /**
     * Cipher suites are not narrowed, so the wrapped factory's default and supported lists are
     * reported as they are.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
