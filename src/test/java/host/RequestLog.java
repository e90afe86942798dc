/*
 * Records and forwards every HTTP request the app makes. An HttpServer on a free loopback port
 * hands each call to pass, which logs its method, raw path and decoded query, replays it with
 * headers and body against target, and copies status, content type and body back. A test points
 * the app at url() and reads the log through queries and last. The log is guarded by the
 * instance's lock because the server thread appends while the test thread reads. cutOff and
 * reconnect stop and restart the server on the same port, and the log survives both.
 */
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A tap on the line between the app and the stand-in backend: passes every request on unchanged and keeps its
 * method, path and query, so a test can read what the app asked for.
 */
public final class RequestLog {
    /**
     * One logged call. Query keys and values are URL-decoded and kept in arrival order; a key
     * without '=' maps to "", and a repeated key keeps its first position but its last value, so
     * "a=1&b&a=2" gives {a=2, b=""}.
     */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();

        Request(String method, URI uri) {
            this.method = method;
            // The raw path keeps its percent escapes, so a path given to queries must be in that
            // encoded form.
            this.path = uri.getRawPath();
            if (uri.getRawQuery() != null) {
                for (String pair : uri.getRawQuery().split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    private HttpServer http;
    private final String target;
    private final List<Request> requests = new ArrayList<>();

    public RequestLog(String target) throws IOException {
        this.target = target;
        // Port 0 lets the system choose a free port; backlog 0 leaves the system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::pass);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 closes at once without waiting for exchanges in progress.
        http.stop(0);
    }

    /** Takes the line down: the app's calls find nothing listening. */
    public void cutOff() {
        stop();
    }

    /** Brings the line back on the same address. */
    public void reconnect() throws IOException {
        // Binds a new server to the address the stopped one had, so url() keeps its value; it must
        // follow cutOff or stop, since the port is still held otherwise. Calls made while cut off
        // never reached pass and are not in the log.
        http = HttpServer.create(http.getAddress(), 0);
        http.createContext("/", this::pass);
        http.start();
    }

    /** The queries of the requests made so far to the given API path (e.g. "jobs"), oldest first. */
    public synchronized List<Map<String, String>> queries(String method, String apiPath) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Request r : requests) {
            // The path must match exactly: "jobs" matches .../api/v1/jobs but not
            // .../api/v1/jobs/7. The maps returned are the logged ones themselves.
            if (r.method.equals(method) && r.path.equals("/www.backend.example/api/v1/" + apiPath)) {
                found.add(r.query);
            }
        }
        return found;
    }

    /** The query of the latest GET of the given API path. */
    public Map<String, String> last(String apiPath) {
        List<Map<String, String>> found = queries("GET", apiPath);
        // Gives null, not an empty map, when no GET of that path was logged.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private void pass(HttpExchange exchange) throws IOException {
        // Logged before forwarding, so a call whose forward then fails is still in the log.
        synchronized (this) {
            requests.add(new Request(exchange.getRequestMethod(), exchange.getRequestURI()));
        }
        HttpURLConnection out = (HttpURLConnection) new URL(target + exchange.getRequestURI().toString()).openConnection();
        out.setRequestMethod(exchange.getRequestMethod());
        // HttpURLConnection ignores restricted headers such as Host and sets its own, so those may
        // reach the backend changed.
        exchange.getRequestHeaders().forEach((name, values) -> values.forEach(v -> out.addRequestProperty(name, v)));
        byte[] body = readAll(exchange.getRequestBody());
        // The output stream is opened only for a non-empty body, because HttpURLConnection turns a
        // GET that writes a body into a POST.
        if (body.length > 0) {
            out.setDoOutput(true);
            try (OutputStream o = out.getOutputStream()) {
                o.write(body);
            }
        }
        int status = out.getResponseCode();
        // A status of 400 or more delivers its body on the error stream, which is null when there
        // is none; getInputStream would throw there.
        InputStream in = status >= 400 ? out.getErrorStream() : out.getInputStream();
        byte[] reply = in == null ? new byte[0] : readAll(in);
        if (out.getContentType() != null) {
            exchange.getResponseHeaders().set("Content-Type", out.getContentType());
        }
        // For sendResponseHeaders, -1 means no body and 0 would mean chunked, so an empty reply
        // must be sent as -1.
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream o = exchange.getResponseBody()) {
            o.write(reply);
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        in.close();
        return buffer.toByteArray();
    }
}
