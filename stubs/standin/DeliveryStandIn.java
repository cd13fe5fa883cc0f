// Stand-in for the offline downloads' delivery host (cdn.downet.net), whose TLS chain lacks its
// intermediate certificate.
package standin;

import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.cert.Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The delivery host: /file/<name>.mp3 is the video host's computed file of a title of
 * data/catalog.json (VideoHostStandIn.media). Its tunnels end with delivery.p12's certificate,
 * issued by a stand-in intermediate under the stand-in CA, and the server sends that certificate
 * alone: a client trusts it only when it adds the intermediate itself (the app's
 * assets/intermediates).
 */
public final class DeliveryStandIn {
    public static final String HOST = "cdn.downet.net";

    private DeliveryStandIn() {
    }

    static void install(StandInServer server) {
        server.route(HOST, VideoHostStandIn::media);
        server.tls(HOST, leafOnly());
    }

    /** A server TLS context whose certificate chain is delivery.p12's leaf without its issuers. */
    private static SSLContext leafOnly() {
        try {
            char[] password = "standin".toCharArray();
            KeyStore full = KeyStore.getInstance("PKCS12");
            try (InputStream in = DeliveryStandIn.class.getResourceAsStream("/standin/delivery.p12")) {
                full.load(in, password);
            }
            Key key = full.getKey("server", password);
            KeyStore leaf = KeyStore.getInstance("PKCS12");
            leaf.load(null, null);
            leaf.setKeyEntry("server", key, password, new Certificate[] {full.getCertificateChain("server")[0]});
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(leaf, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            throw new IllegalStateException("delivery stand-in: no certificate", e);
        }
    }
}
