// Stand-in for the app's backend, which can't be had here: the endpoints the app calls, served by
// the JDK's HttpServer on 127.0.0.1 over an in-memory store loaded from seed.json.
package co.ixnotor.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Routes each request to the handler registered for its method and path pattern, checks the
 * Bearer token of every route that needs one (an unknown or revoked token gets HTTP 401) and
 * writes the handler's result as JSON. One server per test class, each with fresh state.
 */
public class StandInServer {

    /** A route's work: the result is written as JSON, or as raw bytes when it is a Reply. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A non-JSON answer (a stored file, a page) or a JSON answer with another HTTP status. */
    public static class Reply {
        final int status;
        final String type;
        final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.replaceAll("^/+", "").split("/");
            this.auth = auth;
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    public final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    private StandInServer(Store store) {
        this.store = store;
    }

    /** Loads the seed, registers every area's endpoints and starts listening on a free port. */
    public static StandInServer start() {
        StandInServer server = new StandInServer(Store.fromSeed());
        ShellApi.register(server);
        InquiryApi.register(server);
        InquiryDetailApi.register(server);
        InquiryAssignApi.register(server);
        InquiryMediaApi.register(server);
        MaintenanceApi.register(server);
        PageApi.register(server);
        ChatApi.register(server);
        IwoApi.register(server);
        PackageApi.register(server);
        VisitorApi.register(server);
        try {
            server.listen();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Registers a route that needs a valid Bearer token. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    /** Registers a route that anyone may call. */
    public void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    private void listen() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** The base URL the app is pointed at, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** "METHOD path" of every request served so far, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, Json.fail("Server error: " + e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath().replaceAll("^/+", "");
        synchronized (this) {
            log.add(method + " " + rawPath);
        }
        String[] path = rawPath.split("/");
        for (int i = 0; i < path.length; i++) {
            path[i] = URLDecoder.decode(path[i], "UTF-8");
        }
        for (Route route : routes) {
            Map<String, String> params = route.match(method, path);
            if (params == null) {
                continue;
            }
            Req req = new Req(params, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            req.user = store.userForAuthorization(authorization);
            req.token = authorization == null ? null : authorization.replaceFirst("^Bearer ", "");
            if (route.auth && req.user == null) {
                return json(401, Json.fail("Unauthenticated."));
            }
            Object result;
            synchronized (store) {
                result = route.handler.handle(req);
            }
            return result instanceof Reply ? (Reply) result : json(200, result);
        }
        byte[] file = store.file(rawPath);
        if ("GET".equals(method) && file != null) {
            return new Reply(200, rawPath.endsWith(".pdf") ? "application/pdf"
                    : rawPath.endsWith(".html") ? "text/html" : "image/jpeg", file);
        }
        return json(404, Json.fail("Not found: " + method + " " + rawPath));
    }

    private Reply json(int status, Object body) {
        String text = body instanceof JsonElement ? body.toString() : gson.toJson(body);
        return new Reply(status, "application/json", text.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
