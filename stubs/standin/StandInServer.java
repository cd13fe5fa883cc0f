// Stand-in for the app's servers and outside hosts that can't be had here: one local HTTP proxy
// that answers every host itself, through handlers that compute their answers from small data sets.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * A local HTTP proxy that is every server the app talks to. start() points the JVM at it with
 * settings (the http/https proxy properties and a trust store that holds the stand-in's
 * certificate authority), so the app's own code runs unchanged: a plain request arrives as a proxy
 * request, an https one as a CONNECT tunnel that this server ends with a certificate for the
 * requested host. Each request goes to the handler registered for its host (and path prefix).
 */
public final class StandInServer {

    /** One request as the handler sees it. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final byte[] body;

        Request(String method, String host, String path, Map<String, String> query, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String param(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** A handler's answer. */
    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(int status, String json) {
            return new Response(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Response text(int status, String contentType, String text) {
            return new Response(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }

        public static Response notFound() {
            return text(404, "text/plain", "not found");
        }

        public Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** Answers the requests of one host (or one path prefix of it). */
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static StandInServer instance;

    private final ServerSocket socket;
    private final SSLContext tls;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** The TLS of hosts whose certificate is not the stand-in's own (see tls(host, context)). */
    private final Map<String, SSLContext> hostTls = new ConcurrentHashMap<>();
    /** Every request handled, as "METHOD host/path?query", for tests to check. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private StandInServer() throws Exception {
        char[] password = "standin".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/standin.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "standin-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /**
     * Starts the server once and points this JVM at it: proxy properties for http and https, and
     * the stand-in's certificate authority as the trust store.
     */
    public static synchronized StandInServer start() {
        if (instance != null) {
            return instance;
        }
        try {
            instance = new StandInServer();
            String port = Integer.toString(instance.socket.getLocalPort());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", port);
            System.setProperty("http.nonProxyHosts", "");
            File trust = File.createTempFile("standin-trust", ".p12");
            trust.deleteOnExit();
            try (InputStream in = StandInServer.class.getResourceAsStream("/standin/truststore.p12");
                 OutputStream out = new FileOutputStream(trust)) {
                in.transferTo(out);
            }
            System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "standin");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            try (InputStream in = StandInServer.class.getResourceAsStream("/standin/truststore.p12")) {
                trusted.load(in, "standin".toCharArray());
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
            SSLContext client = SSLContext.getInstance("TLS");
            client.init(null, tmf.getTrustManagers(), null);
            SSLContext.setDefault(client);
            HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
            return instance;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server failed to start", e);
        }
    }

    /** Routes a host's requests (all paths) to handler. */
    public StandInServer route(String host, Handler handler) {
        handlers.put(host.toLowerCase(Locale.ROOT), handler);
        return this;
    }

    /** Routes a host's requests whose path starts with pathPrefix to handler. */
    public StandInServer route(String host, String pathPrefix, Handler handler) {
        handlers.put(host.toLowerCase(Locale.ROOT) + pathPrefix, handler);
        return this;
    }

    /** Ends the TLS tunnels to host with context's certificate instead of the stand-in's. */
    public StandInServer tls(String host, SSLContext context) {
        hostTls.put(host.toLowerCase(Locale.ROOT), context);
        return this;
    }

    public int port() {
        return socket.getLocalPort();
    }

    private void acceptLoop() {
        while (true) {
            try {
                Socket client = socket.accept();
                Thread t = new Thread(() -> serve(client), "standin-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            InputStream in = s.getInputStream();
            String line = readLine(in);
            if (line == null) {
                return;
            }
            if (line.startsWith("CONNECT ")) {
                String target = line.split(" ")[1];
                String host = target.substring(0, target.lastIndexOf(':'));
                readHeaders(in);
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                SSLSocket ssl = (SSLSocket) hostTls.getOrDefault(host.toLowerCase(Locale.ROOT), tls).getSocketFactory().createSocket(s, host, s.getPort(), true);
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                InputStream sin = ssl.getInputStream();
                OutputStream sout = ssl.getOutputStream();
                String first = readLine(sin);
                while (first != null && exchange(first, sin, sout, host)) {
                    first = readLine(sin);
                }
            } else {
                OutputStream out = s.getOutputStream();
                String first = line;
                while (first != null && exchange(first, in, out, null)) {
                    first = readLine(in);
                }
            }
        } catch (IOException ignored) {
            // The client went away.
        }
    }

    /** Handles one request; false when the connection is to close. */
    private boolean exchange(String requestLine, InputStream in, OutputStream out, String tunnelHost) throws IOException {
        String[] parts = requestLine.split(" ");
        if (parts.length < 2) {
            return false;
        }
        String method = parts[0];
        Map<String, String> headers = readHeaders(in);
        URI uri = URI.create(parts[1]);
        String host = tunnelHost != null ? tunnelHost : uri.getHost() != null ? uri.getHost() : headers.getOrDefault("host", "");
        if (host.contains(":")) {
            host = host.substring(0, host.indexOf(':'));
        }
        byte[] body = new byte[0];
        String length = headers.get("content-length");
        if (length != null) {
            // Only a body framed by Content-Length is read. A request sent with Transfer-Encoding:
            // chunked gets an empty body here, and its chunks are then read as the next request
            // line. An HTTP/1.1 server, by contrast, must decode chunked bodies.
            body = in.readNBytes(Integer.parseInt(length.trim()));
        }
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        Map<String, String> query = parseQuery(uri.getRawQuery());
        Request request = new Request(method, host.toLowerCase(Locale.ROOT), path, query, headers, body);
        log.add(method + " " + request.host + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
        Response response;
        try {
            Handler handler = handlerFor(request.host, path);
            response = handler == null ? Response.notFound() : handler.handle(request);
        } catch (Exception e) {
            response = Response.text(500, "text/plain", String.valueOf(e));
        }
        write(out, request, response);
        // The connection stays open unless the client sends Connection: close, whatever HTTP
        // version the request line names. An HTTP/1.1 server, by contrast, closes an HTTP/1.0
        // connection by default unless the client asks for keep-alive.
        return !"close".equalsIgnoreCase(headers.get("connection"));
    }

    private Handler handlerFor(String host, String path) {
        Handler best = null;
        int bestLength = -1;
        for (Map.Entry<String, Handler> e : handlers.entrySet()) {
            String key = e.getKey();
            if (key.equals(host) && bestLength < 0) {
                best = e.getValue();
                bestLength = 0;
            } else if (key.startsWith(host + "/") && path.startsWith(key.substring(host.length())) && key.length() - host.length() > bestLength) {
                best = e.getValue();
                bestLength = key.length() - host.length();
            }
        }
        return best;
    }

    private static void write(OutputStream out, Request request, Response response) throws IOException {
        int status = response.status;
        byte[] body = response.body == null ? new byte[0] : response.body;
        StringBuilder head = new StringBuilder();
        String range = request.header("range");
        int from = 0;
        int to = body.length - 1;
        if (status == 200 && range != null && range.startsWith("bytes=") && body.length > 0) {
            String[] span = range.substring(6).split("-", -1);
            from = span[0].isEmpty() ? Math.max(0, body.length - Integer.parseInt(span[1])) : Integer.parseInt(span[0]);
            to = span[0].isEmpty() || span[1].isEmpty() ? body.length - 1 : Math.min(body.length - 1, Integer.parseInt(span[1]));
            if (from < body.length) {
                status = 206;
                head.append("Content-Range: bytes ").append(from).append('-').append(to).append('/').append(body.length).append("\r\n");
            } else {
                // When the range's first byte lies past the end of the body, the answer falls back
                // to the full body with status 200 instead of 416 Range Not Satisfiable. HTTP lets
                // a server ignore Range in this way.
                from = 0;
                to = body.length - 1;
            }
        }
        int count = Math.max(0, to - from + 1);
        StringBuilder out1 = new StringBuilder("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n");
        if (response.contentType != null) {
            out1.append("Content-Type: ").append(response.contentType).append("\r\n");
        }
        out1.append("Content-Length: ").append("HEAD".equals(request.method) ? body.length : count).append("\r\n");
        out1.append("Accept-Ranges: bytes\r\n");
        for (Map.Entry<String, String> h : response.headers.entrySet()) {
            out1.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        out1.append(head).append("\r\n");
        out.write(out1.toString().getBytes(StandardCharsets.UTF_8));
        if (!"HEAD".equals(request.method) && count > 0) {
            out.write(body, from, count);
        }
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 204: return "No Content";
            case 206: return "Partial Content";
            case 301: return "Moved Permanently";
            case 302: return "Found";
            case 304: return "Not Modified";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 409: return "Conflict";
            case 429: return "Too Many Requests";
            default: return status >= 500 ? "Server Error" : "Status";
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                // A repeated header keeps only its last value. In HTTP, repeated fields of a
                // list-valued header are combined into one comma-separated value.
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        return line.toString(StandardCharsets.UTF_8);
    }
}
