// Stand-in for the app's server, which can't be had: its SignalR hub of live updates (lbfeventHub),
// ASP.NET Core SignalR's JSON hub protocol over a WebSocket (RFC 6455) on a port of its own on
// 127.0.0.1. The stub's negotiate (POST lbfeventHub/negotiate) sends the client here; this hub
// negotiates the connection id, takes the handshake, answers the subscribe invocations
// (SubScribeLiveCalendar / SubscribeStartpage with the category's live events when the full list
// is asked for, and their UnSubscribe forms), pings, and pushes the changes of its live events
// (live.json) to the connections subscribed to a category holding them.
// A prematch event of the offer that goes live (addEvent) joins its live events; a new main market
// of a live event (addMarket) takes the place of its market.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class HubServer {
    private static final char RS = '\u001e';
    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final Data data;
    private final ServerSocket socket;
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "hub-ping"));
    /** The tokens of negotiated connections not yet upgraded to a WebSocket. */
    private final Set<String> negotiated = ConcurrentHashMap.newKeySet();
    private final Set<Connection> connections = ConcurrentHashMap.newKeySet();

    HubServer(Data data, StubServer stub) throws IOException {
        this.data = data;
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // The app's hub URL is the stub's: its negotiate redirects the client to this port.
        stub.route("POST", "*lbfeventHub/negotiate", c -> Data.obj("url", "http://127.0.0.1:" + socket.getLocalPort() + "/lbfeventHub"));
        daemon(this::accept, "hub-accept").start();
        // The hub pings every 15 s, as ASP.NET Core does, so the client's server timeout never runs out.
        pinger.scheduleAtFixedRate(() -> connections.forEach(k -> k.send(Data.obj("type", 6))), 15, 15, TimeUnit.SECONDS);
    }

    void stop() {
        pinger.shutdownNow();
        try {
            socket.close();
        } catch (IOException ignored) { }
        connections.forEach(Connection::close);
    }

    /** Changes a live outcome's odd (decimal) and pushes updateOutcome to the connections subscribed to its event. */
    void changeOdd(int outcomeId, double odd) {
        Data.OutcomeRef ref = data.outcomes.get(outcomeId);
        ObjectNode outcome = (ObjectNode) ref.outcome();
        int before = outcome.path("odd").asInt();
        int after = (int) Math.round(odd * 100);
        outcome.put("odd", after);
        int order = 0;
        for (JsonNode o : ref.market().path("outcomes")) {
            if (o == outcome) break;
            order++;
        }
        ObjectNode change = Data.obj("locked", ref.locked(), "odd", after, "order", order, "up", after > before, "isDeleted", false);
        push(ref.event(), "updateOutcome", ref.event().path("id").asInt(), ref.market().path("id").asInt(), outcomeId, change);
    }

    /**
     * A prematch event of the offer goes live: it joins the live events in live.json's form under the
     * next live id (its first market, odds in hundredths) and addEvent(id, event) goes to the
     * connections subscribed to a category holding it.
     */
    void addEvent(int eventId) {
        JsonNode e = data.events.get(eventId);
        JsonNode m = e.path("markets").path(0);
        List<ObjectNode> outs = new ArrayList<>();
        for (JsonNode o : m.path("outcomes"))
            outs.add(Data.obj("id", o.path("id").asInt(), "tip", o.path("tip").asText(), "name", o.path("name").asText(), "odd", (int) Math.round(o.path("odd").asDouble() * 100)));
        int id = data.liveEvents.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        ObjectNode live = Data.obj("id", id, "prematchId", eventId, "sportId", data.sportIdOf(e), "leagueId", e.path("leagueId").asInt(),
                "name", e.path("name").asText(), "startedMinutesAgo", 0, "marketCount", e.path("markets").size(),
                "market", Data.obj("id", m.path("id").asInt(), "name", m.path("name").asText(), "outcomes", outs));
        data.liveEvents.put(id, live);
        ObjectNode event = data.liveEvent(live);
        event.remove("startTime");
        push(live, "addEvent", id, event);
    }

    /**
     * A live event gets a new main market: it takes the place of the event's market (the old one's tips
     * and names, the given odds, outcome ids marketId * 10 + n) and addMarket(eventId, marketId,
     * outcomeTid, market) goes to the connections subscribed to a category holding the event.
     */
    void addMarket(int eventId, int marketId, String name, int outcomeTid, double... odds) {
        ObjectNode live = (ObjectNode) data.liveEvents.get(eventId);
        JsonNode old = live.path("market");
        List<ObjectNode> outs = new ArrayList<>();
        for (int i = 0; i < odds.length; i++) {
            JsonNode o = old.path("outcomes").path(i);
            outs.add(Data.obj("id", marketId * 10 + i + 1, "tip", o.path("tip").asText(), "name", o.path("name").asText(), "odd", (int) Math.round(odds[i] * 100)));
        }
        ObjectNode m = Data.obj("id", marketId, "name", name, "render", old.path("render").asText(), "outcomes", outs);
        live.set("market", m);
        for (JsonNode o : m.path("outcomes")) data.outcomes.put(o.path("id").asInt(), new Data.OutcomeRef(o, m, live, true));
        ObjectNode market = (ObjectNode) data.liveEvent(live).path("mainMarket");
        market.put("offerTypeId", marketId);
        push(live, "addMarket", eventId, marketId, outcomeTid, market);
    }

    private void push(JsonNode event, String target, Object... args) {
        ObjectNode message = Data.obj("type", 1, "target", target, "arguments", args);
        for (Connection k : connections)
            if (k.subscriptions.values().stream().anyMatch(key -> covers(key, event))) k.send(message);
    }

    /** A category key as the app sends it: "0" for all live events, else a sport id (a country holds none here). */
    private static boolean covers(String key, JsonNode event) {
        return key.equals("0") || key.equals(event.path("sportId").asText());
    }

    private List<ObjectNode> eventsOf(String key) {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode e : data.liveEvents.values()) {
            if (!covers(key, e)) continue;
            // The client reads the hub's JSON with Gson, which has no ISO-8601 form of an Instant:
            // the hub's events give their start as the string start only.
            ObjectNode event = data.liveEvent(e);
            event.remove("startTime");
            out.add(event);
        }
        return out;
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                daemon(() -> serve(s), "hub-connection").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One HTTP request: the negotiate POST, or the WebSocket upgrade of a negotiated connection. */
    private void serve(Socket s) {
        try (s) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            String[] request = line(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String h = line(in); !h.isEmpty(); h = line(in)) {
                int colon = h.indexOf(':');
                headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
            }
            in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            String path = request[1];
            if (request[0].equals("POST") && path.contains("/negotiate")) {
                String token = UUID.randomUUID().toString();
                negotiated.add(token);
                byte[] body = Data.MAPPER.writeValueAsBytes(Data.obj("negotiateVersion", 1, "connectionId", UUID.randomUUID().toString(), "connectionToken", token,
                        "availableTransports", List.of(Data.obj("transport", "WebSockets", "transferFormats", List.of("Text", "Binary")))));
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(body);
                return;
            }
            String token = path.contains("id=") ? path.substring(path.indexOf("id=") + 3).split("&")[0] : "";
            String key = headers.get("sec-websocket-key");
            if (!"websocket".equalsIgnoreCase(headers.get("upgrade")) || key == null || !negotiated.remove(token)) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + WS_GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            Connection k = new Connection(s, out);
            connections.add(k);
            try {
                k.run(in);
            } finally {
                connections.remove(k);
            }
        } catch (IOException e) {
            // the app went away
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new IOException("connection closed");
            if (c != '\r') b.write(c);
        }
        return b.toString(StandardCharsets.US_ASCII);
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    /** One WebSocket connection speaking the JSON hub protocol. */
    private final class Connection {
        private final Socket socket;
        private final OutputStream out;
        /** The categories subscribed to, by subscribe method (SubScribeLiveCalendar, SubscribeStartpage). */
        final Map<String, String> subscriptions = new ConcurrentHashMap<>();
        private boolean handshaken;

        Connection(Socket socket, OutputStream out) {
            this.socket = socket;
            this.out = out;
        }

        void run(InputStream in) throws IOException {
            StringBuilder text = new StringBuilder();
            while (true) {
                int b0 = in.read(), b1 = in.read();
                if (b0 < 0 || b1 < 0) return;
                long length = b1 & 0x7f;
                if (length == 126) length = (in.read() << 8) | in.read();
                else if (length == 127) length = new DataInputStream(in).readLong();
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] payload = in.readNBytes((int) length);
                if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                switch (b0 & 0x0f) {
                    case 8 -> { frame(0x8, new byte[0]); return; }
                    case 9 -> frame(0xA, payload);
                    case 0, 1, 2 -> {
                        text.append(new String(payload, StandardCharsets.UTF_8));
                        for (int rs = text.indexOf(String.valueOf(RS)); rs >= 0; rs = text.indexOf(String.valueOf(RS))) {
                            String message = text.substring(0, rs);
                            text.delete(0, rs + 1);
                            handle(Data.MAPPER.readTree(message));
                        }
                    }
                    default -> { }
                }
            }
        }

        private void handle(JsonNode message) throws IOException {
            if (!handshaken) {
                // {"protocol":"json","version":1}: an empty object accepts it.
                handshaken = true;
                sendRaw(message.path("protocol").asText().equals("json") ? "{}" : "{\"error\":\"Only the json protocol is supported.\"}");
                return;
            }
            switch (message.path("type").asInt()) {
                case 1 -> invoke(message);
                case 7 -> frame(0x8, new byte[0]);
                default -> { } // pings (6) keep the connection alive
            }
        }

        /** The subscribe methods: [licenseKey, connectionId, categoryKey, mobileToken, fullList, previousKey, true]. */
        private void invoke(JsonNode message) {
            String method = message.path("target").asText();
            JsonNode args = message.path("arguments");
            Object result = null;
            String error = null;
            switch (method) {
                case "SubScribeLiveCalendar", "SubscribeStartpage" -> {
                    String key = args.path(2).asText();
                    subscriptions.put(method.toLowerCase(), key);
                    result = Data.obj("events", args.path(4).asBoolean() ? eventsOf(key) : null);
                }
                case "UnSubScribeLiveCalendar", "UnSubscribeStartpage" -> subscriptions.remove(method.substring(2).toLowerCase(), args.path(2).asText());
                default -> error = "Unknown hub method '" + method + "'";
            }
            if (!message.hasNonNull("invocationId")) return;
            ObjectNode completion = Data.obj("type", 3, "invocationId", message.path("invocationId").asText());
            if (error != null) completion.put("error", error);
            else if (result != null) completion.set("result", Data.MAPPER.valueToTree(result));
            send(completion);
        }

        void send(ObjectNode message) {
            try {
                sendRaw(Data.MAPPER.writeValueAsString(message));
            } catch (IOException e) {
                close();
            }
        }

        private void sendRaw(String json) throws IOException {
            frame(0x1, (json + RS).getBytes(StandardCharsets.UTF_8));
        }

        private synchronized void frame(int opcode, byte[] payload) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            b.write(0x80 | opcode);
            if (payload.length < 126) b.write(payload.length);
            else if (payload.length < 65536) {
                b.write(126);
                b.write(payload.length >> 8);
                b.write(payload.length & 0xff);
            } else {
                b.write(127);
                for (int i = 7; i >= 0; i--) b.write((int) ((long) payload.length >> (8 * i)) & 0xff);
            }
            b.write(payload);
            out.write(b.toByteArray());
            out.flush();
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) { }
        }
    }
}
