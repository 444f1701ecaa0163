// Stand-in for the app's server, which can't be had: the data this stub serves, read from
// stubs/server/data/*.json, plus the builders that turn it into the JSON shapes of the app's DTOs
// (com.belmenix.app.entities.dto; field names are the Kotlin property names, Instants are
// ISO-8601 strings in UTC without a fraction).
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Loads the stub's JSON files once, indexing sports, categories, leagues, prematch and live events
 * by their id field and every outcome by its id together with its market and event, then builds
 * the DTO-shaped answers from those same stored nodes on each call. HubServer changes these stored
 * nodes in place (odds, new live events, replaced markets), and the builders read them again on
 * every call, so later answers show those changes. Start times come from epoch: startInMinutes 30
 * gives a start 30 minutes after the stub started, startedMinutesAgo 5 one 5 minutes before it.
 */
final class Data {
    static final ObjectMapper MAPPER = new ObjectMapper();
    private static final JsonNodeFactory F = JsonNodeFactory.instance;

    final ObjectNode config, footer, home, search, profiles, mailboxes;
    final ArrayNode languages;
    final Map<Integer, JsonNode> sports = new LinkedHashMap<>(), categories = new LinkedHashMap<>(),
            leagues = new LinkedHashMap<>(), events = new LinkedHashMap<>(), liveEvents = new LinkedHashMap<>();
    final Map<String, ObjectNode> users = new LinkedHashMap<>();
    final Map<Integer, OutcomeRef> outcomes = new LinkedHashMap<>();
    /** Start of the stub: event times are relative to it, so the offer always lies ahead. */
    final Instant epoch = Instant.now().truncatedTo(ChronoUnit.MINUTES);

    /** One outcome with the market and event it belongs to. */
    record OutcomeRef(JsonNode outcome, JsonNode market, JsonNode event, boolean live) {
        /**
         * Live outcomes store their odd as an integer in hundredths and prematch ones as a
         * decimal, so a live 250 and a prematch 2.5 both give 2.5 here.
         */
        double odd() { return live ? outcome.path("odd").asInt() / 100.0 : outcome.path("odd").asDouble(); }
        boolean locked() { return outcome.path("locked").asBoolean(false); }
        int sportId(Data d) { return live ? event.path("sportId").asInt() : d.sportIdOf(event); }
    }

    Data(Path dir) throws IOException {
        config = (ObjectNode) read(dir, "config.json");
        languages = (ArrayNode) read(dir, "languages.json");
        footer = (ObjectNode) read(dir, "footer.json");
        home = (ObjectNode) read(dir, "home.json");
        search = (ObjectNode) read(dir, "search.json");
        profiles = (ObjectNode) read(dir, "profile.json");
        mailboxes = (ObjectNode) read(dir, "mailbox.json");
        JsonNode offer = read(dir, "offer.json");
        index(offer.path("sports"), sports);
        index(offer.path("categories"), categories);
        index(offer.path("leagues"), leagues);
        index(offer.path("events"), events);
        index(read(dir, "live.json").path("events"), liveEvents);
        for (JsonNode u : read(dir, "users.json")) {
            ObjectNode user = (ObjectNode) u;
            user.putArray("placedBets");
            users.put(user.path("userName").asText(), user);
        }
        for (JsonNode e : events.values())
            for (JsonNode m : e.path("markets"))
                for (JsonNode o : m.path("outcomes")) outcomes.put(o.path("id").asInt(), new OutcomeRef(o, m, e, false));
        for (JsonNode e : liveEvents.values())
            for (JsonNode o : e.path("market").path("outcomes"))
                outcomes.put(o.path("id").asInt(), new OutcomeRef(o, e.path("market"), e, true));
    }

    private static JsonNode read(Path dir, String name) throws IOException {
        return MAPPER.readTree(Files.readString(dir.resolve(name)));
    }

    private static void index(JsonNode list, Map<Integer, JsonNode> into) {
        for (JsonNode n : list) into.put(n.path("id").asInt(), n);
    }

    // ---- small JSON helpers ----

    /** An object from name/value pairs; values go through Jackson, so Strings, numbers, nodes and lists all work. */
    static ObjectNode obj(Object... kv) {
        ObjectNode n = F.objectNode();
        for (int i = 0; i < kv.length; i += 2) n.set((String) kv[i], MAPPER.valueToTree(kv[i + 1]));
        return n;
    }

    static ArrayNode arr(List<? extends JsonNode> items) {
        ArrayNode a = F.arrayNode();
        a.addAll(items);
        return a;
    }

    static String iso(Instant t) { return t == null ? null : t.truncatedTo(ChronoUnit.SECONDS).toString(); }

    /** A field of a data node, or JSON null when it is missing. */
    static JsonNode opt(JsonNode n, String field) {
        JsonNode v = n.get(field);
        return v == null ? NullNode.instance : v;
    }

    static NodeName name(String text) { return new NodeName(text, text, text); }

    /** The NameDto shape: text, shortName, longName. */
    record NodeName(String text, String shortName, String longName) { }

    static double round2(double v) { return Math.round(v * 100.0) / 100.0; }

    // ---- offer ----

    int sportIdOf(JsonNode event) { return leagues.get(event.path("leagueId").asInt()).path("sportId").asInt(); }

    Instant startOf(JsonNode event) {
        if (event.has("startedMinutesAgo")) return epoch.minus(event.path("startedMinutesAgo").asLong(), ChronoUnit.MINUTES);
        return epoch.plus(event.path("startInMinutes").asLong(), ChronoUnit.MINUTES);
    }

    List<JsonNode> eventsOfLeague(int leagueId) {
        List<JsonNode> out = new ArrayList<>();
        for (JsonNode e : events.values()) if (e.path("leagueId").asInt() == leagueId) out.add(e);
        out.sort((a, b) -> startOf(a).compareTo(startOf(b)));
        return out;
    }

    int eventCount(int sportId) {
        int n = 0;
        for (JsonNode e : events.values()) if (sportIdOf(e) == sportId) n++;
        return n;
    }

    /** SportDto. */
    ObjectNode sport(int id) {
        JsonNode s = sports.get(id);
        return s == null ? null : obj("id", id, "name", s.path("name").asText(), "eventCount", eventCount(id));
    }

    List<ObjectNode> allSports() {
        List<ObjectNode> out = new ArrayList<>();
        for (int id : sports.keySet()) out.add(sport(id));
        return out;
    }

    /** LeagueWithoutEventsDto. */
    ObjectNode leagueRef(int id) {
        JsonNode l = leagues.get(id);
        return l == null ? null : obj("id", id, "sportId", l.path("sportId").asInt(), "name", l.path("name").asText());
    }

    /** LeagueDto: the league with its events and their markets' template groups (the app groups the events by template). */
    ObjectNode leagueWithEvents(int id) {
        ObjectNode l = leagueRef(id);
        if (l == null) return null;
        List<ObjectNode> evs = new ArrayList<>();
        for (JsonNode e : eventsOfLeague(id)) evs.add(preMatch(e, true));
        l.set("events", arr(evs));
        return l;
    }

    /** OutcomeDto; row and column (1-based) place it in its market's template grid. */
    static ObjectNode outcome(JsonNode o, int column) {
        double odd = o.path("odd").asDouble();
        return obj("id", o.path("id").asInt(), "tip", o.path("tip").asText(), "name", o.path("name").asText(), "odd", odd,
                "formattedOdd", String.format(Locale.ROOT, "%.2f", odd), "tipText", opt(o, "tipText"), "row", 1, "column", column + 1,
                "locked", o.path("locked").asBoolean(false));
    }

    /** MarketDto. */
    static ObjectNode market(JsonNode m) {
        List<ObjectNode> outs = new ArrayList<>();
        int c = 0;
        for (JsonNode o : m.path("outcomes")) outs.add(outcome(o, c++));
        return obj("id", m.path("id").asInt(), "name", m.path("name").asText(), "outcomes", arr(outs));
    }

    /** PreMatchDto; with full, every market is listed in one template group. */
    ObjectNode preMatch(JsonNode e, boolean full) {
        JsonNode markets = e.path("markets");
        ArrayNode groups = null;
        if (full) {
            List<ObjectNode> templates = new ArrayList<>();
            for (JsonNode m : markets) {
                ObjectNode tm = market(m);
                templates.add(obj("id", "T" + m.path("id").asInt(), "name", m.path("name").asText(), "infoText", null,
                        "markets", List.of(tm)));
            }
            groups = arr(List.of(obj("key", "ALL", "name", "All markets", "templates", arr(templates))));
        }
        return obj("id", e.path("id").asInt(), "sportId", sportIdOf(e), "name", e.path("name").asText(),
                "league", leagueRef(e.path("leagueId").asInt()), "startTime", iso(startOf(e)),
                "mainMarket", markets.size() > 0 ? market(markets.get(0)) : null, "templateGroups", groups,
                "marketCount", markets.size(), "gameTime", opt(e, "gameTime"), "isLongterm", e.path("isLongterm").asBoolean(false),
                "info", opt(e, "info"));
    }

    /** OddsBoostBetDto from a home.json entry. */
    ObjectNode oddsBoost(JsonNode b) {
        OutcomeRef ref = outcomes.get(b.path("outcomeId").asInt());
        JsonNode ev = events.get(b.path("eventId").asInt());
        ObjectNode market = null;
        if (ref != null) {
            ObjectNode o = outcome(ref.outcome(), 0);
            o.put("odd", b.path("boostOdd").asDouble());
            o.put("formattedOdd", String.format(Locale.ROOT, "%.2f", b.path("boostOdd").asDouble()));
            market = obj("id", ref.market().path("id").asInt(), "name", ref.market().path("name").asText(), "outcomes", List.of(o));
        }
        return obj("sportId", ev == null ? null : sportIdOf(ev), "eventId", b.path("eventId").asInt(),
                "leagueId", ev == null ? null : ev.path("leagueId").asInt(), "name", b.path("name").asText(),
                "description", opt(b, "description"), "tip", ref == null ? null : ref.outcome().path("tip").asText(),
                "oldOdd", ref == null ? null : ref.odd(), "boostOdd", b.path("boostOdd").asDouble(), "market", market,
                "backgroundId", opt(b, "backgroundId"));
    }

    List<ObjectNode> oddsBoosts(Integer leagueId) {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode b : home.path("oddsBoostBets")) {
            ObjectNode o = oddsBoost(b);
            if (leagueId == null || leagueId.equals(o.path("leagueId").asInt())) out.add(o);
        }
        return out;
    }

    // ---- live ----

    /** SportLiveEventDto. */
    ObjectNode liveSport(int sportId) {
        JsonNode s = sports.get(sportId);
        return obj("id", sportId, "name", name(s.path("name").asText()), "order", s.path("order").asInt());
    }

    /** LeagueMetaDto. */
    ObjectNode liveLeague(int leagueId) {
        JsonNode l = leagues.get(leagueId);
        return obj("id", leagueId, "order", l.path("order").asInt(), "name", name(l.path("name").asText()));
    }

    /** LiveEventDto; the odds of its outcomes are in hundredths (250 = 2.50). */
    ObjectNode liveEvent(JsonNode e) {
        JsonNode m = e.path("market");
        List<ObjectNode> outs = new ArrayList<>();
        int order = 0;
        for (JsonNode o : m.path("outcomes"))
            outs.add(obj("id", o.path("id").asInt(), "order", order++, "locked", o.path("locked").asBoolean(false),
                    "name", name(o.path("name").asText()), "odd", o.path("odd").asInt(), "state", null, "tip", o.path("tip").asText()));
        ObjectNode main = obj("id", m.path("id").asInt(), "order", 0, "mainBet", true, "render", opt(m, "render"),
                "outcomes", arr(outs), "calCol", outs.size(), "info", null, "name", name(m.path("name").asText()),
                "groupKey", "MAIN", "calendarInfo", null, "mainGroupKey", "MAIN", "betAssistName", null);
        Instant start = startOf(e);
        return obj("id", e.path("id").asInt(), "prematchId", e.path("prematchId").asInt(), "brid", null, "isLive", true,
                "isContest", false, "name", name(e.path("name").asText()), "visible", true, "status", opt(e, "status"),
                "league", liveLeague(e.path("leagueId").asInt()), "sport", liveSport(e.path("sportId").asInt()),
                "marketCount", e.path("marketCount").asInt(1), "start", iso(start), "startTime", iso(start),
                "mainMarket", main, "gameTime", opt(e, "gameTime"), "scores", opt(e, "scores"),
                "streamAvailable", e.path("streamAvailable").asBoolean(false), "tabCountries", List.of(),
                "visualizationEnabled", false, "visualizationSource", null);
    }
}
