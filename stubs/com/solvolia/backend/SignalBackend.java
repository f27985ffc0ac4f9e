// Stand-in for the fraud-signal service the NuDetect SDK (com.solvolia.nudetect) starts against
// (its outside host can't be had): an HTTPS server on 127.0.0.1 that answers the SDK's init call
// (GET /2.2/w/{websiteId}/init/js/?q=...) for the sites it holds with "ndwti({...})" carrying a
// watermark it issues and keeps per site; an unknown site gets 404. The SDK speaks HTTPS only, so
// the server makes its own certificate for 127.0.0.1 and the JVM's trust store is pointed at it
// (as a device would have the service's certificate trusted).
package com.solvolia.backend;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.ExtensionsGenerator;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class SignalBackend {

    private static final Pattern INIT = Pattern.compile("/2\\.2/w/([^/]+)/init/js/");
    private static final char[] PASSWORD = "signals".toCharArray();

    /** The watermarks issued to each site (website id), in order. */
    public final Map<String, List<String>> watermarks = new ConcurrentHashMap<>();
    private HttpsServer server;

    /** Starts the service on 127.0.0.1 (port 0: any free port) and has this JVM trust its certificate. */
    public static SignalBackend start(int port) throws Exception {
        SignalBackend backend = new SignalBackend();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        Certificate certificate = certificate(pair);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("signals", pair.getPrivate(), PASSWORD, new Certificate[]{certificate});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("signals", certificate);
        File store = File.createTempFile("signals", ".p12");
        store.deleteOnExit();
        try (OutputStream out = new FileOutputStream(store)) {
            trusted.store(out, PASSWORD);
        }
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        backend.server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        backend.server.createContext("/", exchange -> {
            Matcher m = INIT.matcher(exchange.getRequestURI().getRawPath());
            List<String> issued = m.matches() ? backend.watermarks.get(m.group(1)) : null;
            byte[] body = new byte[0];
            if (issued != null) {
                String watermark = UUID.randomUUID().toString();
                issued.add(watermark);
                body = ("ndwti({\"fd\":{\"wt\":\"" + watermark + "\"}})").getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/javascript");
            exchange.sendResponseHeaders(issued != null ? 200 : 404, issued != null ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        backend.server.start();
        return backend;
    }

    /** The base URL the SDK is given (setAPIBaseUrl). */
    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Takes on a site (the client's website id). */
    public void addSite(String websiteId) {
        watermarks.putIfAbsent(websiteId, new CopyOnWriteArrayList<>());
    }

    public void stop() {
        server.stop(0);
    }

    /** A certificate for 127.0.0.1, signed with its own key, valid for a day. */
    private static Certificate certificate(KeyPair pair) throws Exception {
        X500Name name = new X500Name("CN=127.0.0.1");
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
        long now = System.currentTimeMillis();
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(now));
        tbs.setIssuer(name);
        tbs.setSubject(name);
        tbs.setStartDate(new Time(new Date(now - 60_000L)));
        tbs.setEndDate(new Time(new Date(now + 86_400_000L)));
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded()));
        tbs.setSignature(algorithm);
        ExtensionsGenerator extensions = new ExtensionsGenerator();
        extensions.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(GeneralName.iPAddress, "127.0.0.1")));
        tbs.setExtensions(extensions.generate());
        TBSCertificate certificate = tbs.generateTBSCertificate();
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(pair.getPrivate());
        signature.update(certificate.getEncoded("DER"));
        ASN1EncodableVector parts = new ASN1EncodableVector();
        parts.add(certificate);
        parts.add(algorithm);
        parts.add(new DERBitString(signature.sign()));
        return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(new DERSequence(parts).getEncoded("DER")));
    }
}
