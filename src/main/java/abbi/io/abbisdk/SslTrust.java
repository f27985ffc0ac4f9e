/*
 * Installs process-wide HttpsURLConnection defaults: an SSLContext whose trust manager accepts
 * every server and client certificate chain, and a hostname verifier that accepts every host.
 * Because these are defaults, they apply to each HttpsURLConnection created afterwards in the
 * process that does not set its own socket factory or verifier, not only to the SDK's own
 * connections.
 */
package abbi.io.abbisdk;

import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * For a self-hosted server whose certificate is self-signed (SdkConfig
 * setAcceptSelfSignedCertificate): HTTPS connections then accept any certificate.
 */
class SslTrust {

    static void acceptSelfSigned() {
        try {
            TrustManager[] trustAll = new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }};
            SSLContext context = SSLContext.getInstance("TLS");
            // A null key manager array means no client certificate is offered.
            context.init(null, trustAll, new java.security.SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier((hostname, session) -> true);
        } catch (Exception e) {
            // If the TLS setup throws, the error is logged and the previous defaults stay in
            // place.
            Logger.error("acceptSelfSigned failed: %s", e.getMessage());
        }
    }
}
