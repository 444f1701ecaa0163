// Stand-in for the app's server, which can't be had: the betting offer of BelmenixApi (home feed,
// sports, leagues, events, top leagues, hot bets, bestsellers, live events, search), computed from
// offer.json, live.json, home.json and search.json.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OfferRoutes {
    private final Data data;

    OfferRoutes(Data data) { this.data = data; }

    void register(StubServer s) {
        s.route("GET", "home", this::home);
        s.route("GET", "bettingoffer/sports", c -> Data.obj("sports", data.allSports()));
        s.route("GET", "bettingoffer/leagues/{sportId}", this::leagues);
        s.route("GET", "bettingoffer/events/{leagueId}", this::eventsByLeague);
        s.route("GET", "bettingoffer/bestseller", c -> bestsellers());
        s.route("GET", "sport", this::gamesToday);
        s.route("GET", "sport/leaguelist", this::leagueList);
        s.route("GET", "sport/top-leagues", c -> topLeagues(c, null));
        s.route("GET", "sport/top-leagues/country", c -> topLeagues(c, countrySport(c)));
        s.route("GET", "sport/topbets", c -> hotBets());
        s.route("POST", "live/eventsgrouped", c -> liveGrouped());
        s.route("GET", "search", this::search);
    }

    /** HomeDto: banner, bestsellers, content links, top links, the live start page when useLbfModel and odds boosts when withOddsBanner. */
    private Object home(Call c) {
        JsonNode h = data.home;
        List<ObjectNode> elements = new ArrayList<>();
        for (JsonNode e : h.path("banner").path("elements")) elements.add(bannerElement(e));
        return Data.obj("banner", Data.obj("delaySeconds", h.path("banner").path("delaySeconds").asInt(), "elements", elements),
                "bestseller", bestsellers(), "contentUrls", Data.opt(h, "contentUrls"),
                "lbfLiveEvents", c.queryBool("useLbfModel") ? startPage() : null, "topLinks", Data.opt(h, "topLinks"),
                "oddsBoostBets", c.queryBool("withOddsBanner") ? data.oddsBoosts(null) : null);
    }

    /** BannerElementDto; an element naming eventId or liveEventId gets that event's start, market and score. */
    private ObjectNode bannerElement(JsonNode e) {
        ObjectNode b = Data.obj("type", e.path("type").asInt(), "imageUrl", e.path("imageUrl").asText(),
                "targetUrl", e.path("targetUrl").asText(), "appUrl", Data.opt(e, "appUrl"), "width", e.path("width").asInt(),
                "height", e.path("height").asInt(), "header", Data.opt(e, "header"), "body1", Data.opt(e, "body1"),
                "body2", Data.opt(e, "body2"), "middleBody1", Data.opt(e, "middleBody1"), "middleBody2", Data.opt(e, "middleBody2"),
                "showCountdown", e.path("showCountdown").asBoolean(false), "eventStart", null, "market", null, "eventId", 0,
                "isLive", false, "score", null, "gameTime", null, "gameStatus", null, "oddType", null);
        JsonNode ev = data.events.get(e.path("eventId").asInt());
        if (ev != null) {
            b.put("eventId", ev.path("id").asInt());
            b.put("eventStart", Data.iso(data.startOf(ev)));
            b.set("market", Data.market(ev.path("markets").get(0)));
            b.put("oddType", 0);
        }
        JsonNode live = data.liveEvents.get(e.path("liveEventId").asInt());
        if (live != null) {
            ObjectNode le = data.liveEvent(live);
            List<String> score = new ArrayList<>();
            for (JsonNode sc : live.path("scores")) if (sc.path("main").asBoolean()) score.add(sc.path("value").asText());
            List<ObjectNode> outs = new ArrayList<>();
            int col = 0;
            for (JsonNode o : live.path("market").path("outcomes")) {
                ObjectNode out = Data.outcome(o, col++);
                out.put("odd", o.path("odd").asInt() / 100.0);
                out.put("formattedOdd", String.format(Locale.ROOT, "%.2f", o.path("odd").asInt() / 100.0));
                outs.add(out);
            }
            b.put("eventId", live.path("id").asInt());
            b.put("isLive", true);
            b.put("eventStart", le.path("startTime").asText());
            b.put("score", String.join(":", score));
            b.set("gameTime", le.get("gameTime"));
            b.put("gameStatus", live.path("status").path("text").asText(null));
            b.set("market", Data.obj("id", live.path("market").path("id").asInt(), "name", live.path("market").path("name").asText(), "outcomes", outs));
            b.put("oddType", 1);
        }
        return b;
    }

    /** StartPageDto: group "LIVE" with every live event, then one group per sport keyed by its id. */
    private ObjectNode startPage() {
        Map<String, ObjectNode> groups = new LinkedHashMap<>();
        List<ObjectNode> all = new ArrayList<>();
        for (JsonNode e : data.liveEvents.values()) all.add(data.liveEvent(e));
        groups.put("LIVE", Data.obj("name", "Live", "count", all.size(), "events", all, "order", 0));
        for (JsonNode sport : data.sports.values()) {
            List<ObjectNode> evs = new ArrayList<>();
            for (ObjectNode e : all) if (e.path("sport").path("id").asInt() == sport.path("id").asInt()) evs.add(e);
            if (!evs.isEmpty()) groups.put(sport.path("id").asText(), Data.obj("name", sport.path("name").asText(),
                    "count", evs.size(), "events", evs, "order", sport.path("order").asInt()));
        }
        return Data.obj("groups", groups);
    }

    private List<ObjectNode> bestsellers() {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode id : data.home.path("bestseller")) {
            JsonNode e = data.events.get(id.asInt());
            if (e != null) out.add(data.preMatch(e, false));
        }
        return out;
    }

    /** BettingOfferLeagueCategoriesDto of a sport; leagues without a category come one per entry in uncategorizedLeagues. */
    private Object leagues(Call c) {
        int sportId = c.pathInt("sportId");
        if (!data.sports.containsKey(sportId)) throw new Call.HttpError(404, null);
        List<ObjectNode> categories = new ArrayList<>(), uncategorized = new ArrayList<>();
        for (JsonNode cat : data.categories.values()) {
            if (cat.path("sportId").asInt() != sportId) continue;
            List<ObjectNode> ls = new ArrayList<>();
            for (JsonNode l : data.leagues.values())
                if (l.path("categoryId").asInt(-1) == cat.path("id").asInt()) ls.add(data.leagueRef(l.path("id").asInt()));
            categories.add(Data.obj("id", cat.path("id").asInt(), "name", cat.path("name").asText(), "icon", Data.opt(cat, "icon"),
                    "country", Data.opt(cat, "country"), "leagues", ls));
        }
        for (JsonNode l : data.leagues.values())
            if (l.path("sportId").asInt() == sportId && l.path("categoryId").isNull())
                uncategorized.add(Data.obj("id", l.path("id").asInt(), "name", l.path("name").asText(), "icon", null, "country", null,
                        "leagues", List.of(data.leagueRef(l.path("id").asInt()))));
        return Data.obj("categories", categories, "uncategorizedLeagues", uncategorized);
    }

    /** EventsByLeagueDto: the league's events with all their markets. */
    private Object eventsByLeague(Call c) {
        int leagueId = c.pathInt("leagueId");
        ObjectNode league = data.leagueRef(leagueId);
        if (league == null) throw new Call.HttpError(404, null);
        List<ObjectNode> evs = new ArrayList<>();
        for (JsonNode e : data.eventsOfLeague(leagueId)) evs.add(data.preMatch(e, true));
        return Data.obj("sport", data.sport(league.path("sportId").asInt()), "league", league, "events", evs,
                "oddsBoostBets", data.oddsBoosts(leagueId));
    }

    /** GamesTodayDto: events of the next 24 hours of the sport kosId (or the first sport that has some), by league. */
    private Object gamesToday(Call c) {
        Integer kosId = c.queryInt("kosId");
        Instant until = Instant.now().plus(1, ChronoUnit.DAYS);
        Map<Integer, List<ObjectNode>> byLeague = new LinkedHashMap<>();
        int selected = kosId != null ? kosId : -1;
        for (JsonNode l : data.leagues.values())
            for (JsonNode e : data.eventsOfLeague(l.path("id").asInt())) {
                if (data.startOf(e).isAfter(until)) continue;
                if (selected == -1) selected = l.path("sportId").asInt();
                if (l.path("sportId").asInt() == selected)
                    byLeague.computeIfAbsent(l.path("id").asInt(), k -> new ArrayList<>()).add(data.preMatch(e, false));
            }
        List<ObjectNode> leagues = new ArrayList<>();
        byLeague.forEach((id, evs) -> {
            ObjectNode l = data.leagueRef(id);
            l.set("events", Data.arr(evs));
            leagues.add(l);
        });
        return Data.obj("selectedSportId", selected == -1 ? data.sports.keySet().iterator().next() : selected,
                "sports", data.allSports(), "leagues", leagues);
    }

    /** LeagueListDto of the comma-separated leagueIds, with odds boosts keyed by league id. */
    private Object leagueList(Call c) {
        List<ObjectNode> leagues = new ArrayList<>();
        Map<Integer, List<ObjectNode>> boosts = new LinkedHashMap<>();
        for (String id : String.valueOf(c.query("leagueIds")).split(",")) {
            try {
                int leagueId = Integer.parseInt(id.trim());
                ObjectNode l = data.leagueWithEvents(leagueId);
                if (l == null) continue;
                leagues.add(l);
                List<ObjectNode> b = data.oddsBoosts(leagueId);
                if (!b.isEmpty()) boosts.put(leagueId, b);
            } catch (NumberFormatException ignored) {
                // a malformed id is skipped
            }
        }
        return Data.obj("leagues", leagues, "oddsBoostBets", boosts);
    }

    /** TopLeaguesDto of home.json's topLeagues entry topLinkId, optionally narrowed to one sport. */
    private Object topLeagues(Call c, Integer sportId) {
        Integer topLinkId = c.queryInt("topLinkId");
        for (JsonNode t : data.home.path("topLeagues")) {
            if (topLinkId == null || t.path("id").asInt() != topLinkId) continue;
            List<ObjectNode> leagues = new ArrayList<>(), sports = new ArrayList<>();
            List<Integer> sportIds = new ArrayList<>();
            for (JsonNode id : t.path("leagueIds")) {
                ObjectNode l = data.leagueWithEvents(id.asInt());
                if (l == null) continue;
                int sid = l.path("sportId").asInt();
                if (!sportIds.contains(sid)) {
                    sportIds.add(sid);
                    sports.add(data.sport(sid));
                }
                if (sportId == null || sportId == sid) leagues.add(l);
            }
            return Data.obj("id", t.path("id").asText(), "title", t.path("title").asText(), "leagues", leagues,
                    "selectedSportId", sportId != null ? sportId : (sportIds.isEmpty() ? null : sportIds.get(0)), "availableSports", sports);
        }
        throw new Call.HttpError(404, null);
    }

    /** The sport a country's top leagues are narrowed to: the one asked for, else that of the link's first league. */
    private Integer countrySport(Call c) {
        Integer sportId = c.queryInt("sportId"), topLinkId = c.queryInt("topLinkId");
        if (sportId != null || topLinkId == null) return sportId;
        for (JsonNode t : data.home.path("topLeagues"))
            if (t.path("id").asInt() == topLinkId)
                for (JsonNode id : t.path("leagueIds")) {
                    ObjectNode l = data.leagueRef(id.asInt());
                    if (l != null) return l.path("sportId").asInt();
                }
        return null;
    }

    /** HotBetsDto: the outcomes of home.json's hotBets as one combination, with its quote and possible win. */
    private Object hotBets() {
        JsonNode hb = data.home.path("hotBets");
        List<ObjectNode> offers = new ArrayList<>();
        double quote = 1.0;
        for (JsonNode id : hb.path("outcomeIds")) {
            Data.OutcomeRef ref = data.outcomes.get(id.asInt());
            if (ref == null || ref.live()) continue;
            offers.add(Data.obj("event", data.preMatch(ref.event(), false), "outcome", Data.outcome(ref.outcome(), 0)));
            quote *= ref.odd();
        }
        double amount = hb.path("amount").asDouble();
        return Data.obj("offers", offers, "amount", amount, "combiQuote", Data.round2(quote), "possibleWin", Data.round2(amount * quote));
    }

    /** LiveEventGroupedDto: live events grouped by sport, then league; upcoming holds prematch events starting soon. */
    private Object liveGrouped() {
        Map<Integer, Map<Integer, List<ObjectNode>>> bySport = new LinkedHashMap<>();
        for (JsonNode e : data.liveEvents.values())
            bySport.computeIfAbsent(e.path("sportId").asInt(), k -> new LinkedHashMap<>())
                    .computeIfAbsent(e.path("leagueId").asInt(), k -> new ArrayList<>()).add(data.liveEvent(e));
        List<ObjectNode> groups = new ArrayList<>();
        bySport.forEach((sportId, leagues) -> {
            List<ObjectNode> ls = new ArrayList<>();
            leagues.forEach((leagueId, evs) -> ls.add(Data.obj("info", data.liveLeague(leagueId), "events", evs)));
            groups.add(Data.obj("info", data.liveSport(sportId), "leagues", ls));
        });
        Instant until = Instant.now().plus(data.config.path("upcomingWithinMinutes").asLong(240), ChronoUnit.MINUTES);
        List<JsonNode> soon = new ArrayList<>();
        for (JsonNode e : data.events.values()) if (data.startOf(e).isBefore(until)) soon.add(e);
        soon.sort((a, b) -> data.startOf(a).compareTo(data.startOf(b)));
        List<ObjectNode> upcoming = new ArrayList<>();
        for (JsonNode e : soon) upcoming.add(data.preMatch(e, false));
        return Data.obj("userCountry", data.config.path("appConfig").path("ipCountry").asText(), "groups", groups, "upcoming", upcoming);
    }

    /** SearchResultsDto: sports (resultType 0), leagues (1) and events (2, live ones with isLiveBet) whose name or search.json alias contains the text. */
    private Object search(Call c) {
        String text = String.valueOf(c.query("searchText")).trim().toLowerCase(Locale.ROOT);
        List<ObjectNode> results = new ArrayList<>();
        if (text.length() < data.search.path("minLength").asInt(2)) return Data.obj("results", results);
        for (JsonNode s : data.sports.values())
            if (matches(0, s.path("id").asInt(), s.path("name").asText(), text))
                results.add(result(s.path("id").asInt(), s.path("id").asInt(), s.path("name").asText(), false, 0));
        for (JsonNode l : data.leagues.values())
            if (matches(1, l.path("id").asInt(), l.path("name").asText(), text))
                results.add(result(l.path("id").asInt(), l.path("sportId").asInt(), l.path("name").asText(), false, 1));
        for (JsonNode e : data.liveEvents.values())
            if (matches(2, e.path("id").asInt(), e.path("name").asText(), text))
                results.add(result(e.path("id").asInt(), e.path("sportId").asInt(), e.path("name").asText(), true, 2));
        for (JsonNode e : data.events.values())
            if (matches(2, e.path("id").asInt(), e.path("name").asText(), text))
                results.add(result(e.path("id").asInt(), data.sportIdOf(e), e.path("name").asText(), false, 2));
        int max = data.search.path("maxResults").asInt(25);
        return Data.obj("results", results.size() > max ? results.subList(0, max) : results);
    }

    private boolean matches(int type, int id, String name, String text) {
        if (name.toLowerCase(Locale.ROOT).contains(text)) return true;
        for (JsonNode a : data.search.path("aliases"))
            if (a.path("resultType").asInt() == type && a.path("id").asInt() == id)
                for (JsonNode k : a.path("keywords")) if (k.asText().toLowerCase(Locale.ROOT).contains(text)) return true;
        return false;
    }

    private static ObjectNode result(int id, int sportId, String name, boolean live, int type) {
        return Data.obj("id", id, "sportId", sportId, "name", name, "isLiveBet", live, "resultType", type);
    }
}
