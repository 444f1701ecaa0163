// Stand-in for the app's server, which can't be had. A small HTTP server on 127.0.0.1 that answers
// the endpoints of the app's Retrofit interface app.api.BelmenixApi with JSON the app's Jackson
// mapping reads, computed from stubs/server/data/*.json and per-session state kept in memory.
//
//   java -cp <jackson jars>:<classes> stubs.server.StubServer [port] [dataDir]
//
// port 0 (the default) binds any free port; the bound port is printed as "listening on <url>".
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    static final String COOKIE = "BelmenixStubSession";

    /** A route handler: returns the object to write as JSON (null writes "{}"), or throws Call.HttpError. */
    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private record Route(String method, String[] segments, Handler handler) { }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Data data;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final HubServer hub;
    private volatile boolean maintenance;

    private StubServer(int port, Path dataDir) throws IOException {
        data = new Data(dataDir);
        AccountRoutes account = new AccountRoutes(data);
        OfferRoutes offer = new OfferRoutes(data);
        SlipRoutes slip = new SlipRoutes(data);
        MailboxRoutes mailbox = new MailboxRoutes();
        account.register(this);
        offer.register(this);
        slip.register(this);
        mailbox.register(this);
        hub = new HubServer(data, this);
        new WebRoutes(account, dataDir).register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on 127.0.0.1 with the data of stubs/server/data; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        return start(port, defaultDataDir());
    }

    public static StubServer start(int port, Path dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    public int port() { return server.getAddress().getPort(); }

    /** The base URL to give the app, with a trailing slash. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** Ends every session, as the server does when sessions time out: the next call with an old cookie is anonymous. */
    public void expireSessions() { sessions.clear(); }

    /** While on, every request is answered 503 with a MaintenanceDto saying so, as the server does in maintenance (MaintenanceTest). */
    public void setMaintenance(boolean on) { maintenance = on; }

    /** Changes an outcome's odd (decimal), as the live feed does (QuickbetTest). */
    public void changeOdd(int outcomeId, double odd) { SlipRoutes.changeOdd(data, outcomeId, odd); }

    /** Changes a live outcome's odd (decimal) and pushes it over the hub to the apps subscribed to its event (LiveUpdatesTest). */
    public void pushOdd(int outcomeId, double odd) { hub.changeOdd(outcomeId, odd); }

    /** A live event gets a new main market (odds decimal, tips and names of its old one): the hub pushes addMarket(eventId, marketId, outcomeTid, market) to the apps subscribed to it (LiveUpdatesTest). */
    public void pushMarket(int eventId, int marketId, String name, int outcomeTid, double... odds) { hub.addMarket(eventId, marketId, name, outcomeTid, odds); }

    /** A prematch event of the offer goes live: the hub adds it to its live events and pushes addEvent to the apps subscribed to it (LiveUpdatesTest). */
    public void pushEvent(int eventId) { hub.addEvent(eventId); }

    /** Pays [amount] into the sports wallet of [user], as a deposit on the web does (SessionRefreshTest). */
    public void payIn(String user, double amount) { Payments.payIn(data, user, amount); }

    /** The stored profile of [user], as the app last saved it (UserDataRegionTest). */
    public JsonNode profile(String user) { return data.profiles.path(user); }

    public void stop() {
        server.stop(0);
        hub.stop();
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println("listening on " + s.baseUrl());
        System.out.println("port " + s.port());
    }

    /** -Dstubs.data, else stubs/server/data under the working directory or one of its parents. */
    static Path defaultDataDir() {
        String prop = System.getProperty("stubs.data");
        if (prop != null) return Path.of(prop);
        for (Path p = Path.of("").toAbsolutePath(); p != null; p = p.getParent()) {
            if (Files.isDirectory(p.resolve("stubs/server/data"))) return p.resolve("stubs/server/data");
            if (Files.isDirectory(p.resolve("data")) && Files.exists(p.resolve("data/config.json"))) return p.resolve("data");
        }
        return Path.of("stubs/server/data");
    }

    /** Adds a route; pattern is the path after the culture segment ("*app/config" for a path without one), {x} matches any segment. */
    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        Session session = sessionOf(ex);
        try {
            body = dispatch(ex, session);
        } catch (Call.HttpError e) {
            status = e.status;
            body = e.body;
            if (status == 401) ex.getResponseHeaders().add("x-iw-unauthorizedreason", "NotAuthenticated");
        } catch (Exception e) {
            status = 500;
            body = Data.obj("errorMessage", String.valueOf(e));
            e.printStackTrace();
        }
        if (body instanceof WebRoutes.Page page) { page.write(ex, status); return; }
        byte[] out = body == null ? (status == 200 ? "{}".getBytes() : new byte[0]) : Data.MAPPER.writeValueAsBytes(body);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        ex.close();
    }

    private Object dispatch(HttpExchange ex, Session session) throws Exception {
        if (maintenance) throw new Call.HttpError(503, Data.obj("isMaintenance", true));
        String method = ex.getRequestMethod();
        String[] segs = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/");
        for (int i = 0; i < segs.length; i++) segs[i] = URLDecoder.decode(segs[i], StandardCharsets.UTF_8);
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        for (Route r : routes) {
            boolean noCulture = r.segments()[0].startsWith("*");
            int offset = noCulture ? 0 : 1;
            if (!r.method().equals(method) || segs.length != r.segments().length + offset) continue;
            Map<String, String> values = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < r.segments().length && match; i++) {
                String p = i == 0 && noCulture ? r.segments()[0].substring(1) : r.segments()[i];
                String s = segs[i + offset];
                if (p.startsWith("{")) values.put(p.substring(1, p.length() - 1), s);
                else match = p.equalsIgnoreCase(s);
            }
            if (!match) continue;
            Call call = new Call(method, noCulture ? null : segs[0], query, readBody(ex), session, data);
            call.path.putAll(values);
            synchronized (session) {
                return r.handler().handle(call);
            }
        }
        throw new Call.HttpError(404, Data.obj("errorMessage", "No such endpoint: " + method + " " + ex.getRequestURI()));
    }

    /** The session of the cookie, or a new one (anonymous) announced with Set-Cookie. */
    private Session sessionOf(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().getOrDefault("Cookie", List.of());
        for (String header : cookies)
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE) && sessions.containsKey(kv[1])) return sessions.get(kv[1]);
            }
        Session s = new Session(UUID.randomUUID().toString());
        sessions.put(s.id, s);
        ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + s.id + "; Path=/; HttpOnly");
        return s;
    }

    private static JsonNode readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = in.readAllBytes();
            if (b.length == 0) return NullNode.instance;
            try {
                return Data.MAPPER.readTree(b);
            } catch (IOException e) {
                throw new Call.HttpError(400, Data.obj("errorMessage", "Body is not JSON"));
            }
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            String[] kv = part.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }
}
