// Stand-in for the app's server, which can't be had: the bet slip (kept per session), free bets and
// the quick bet of BelmenixApi. A quick bet's outcome is put on the bet slip; once saved it leaves the
// slip, its stake comes off the user's sports balance (or a matching free bet is used up) and the
// payout computed from stake, odd and the tax rule of config.json is recorded.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

final class SlipRoutes {
    private final Data data;

    SlipRoutes(Data data) { this.data = data; }

    void register(StubServer s) {
        s.route("GET", "bettingslip/addedoutcomes", c -> outcomes(c.session));
        s.route("POST", "bettingslip/addbet", this::addBet);
        s.route("POST", "bettingslip/removebet", this::removeBet);
        s.route("POST", "bettingslip/removebets", c -> { c.session.slip.clear(); return outcomes(c.session); });
        s.route("GET", "bettingslip/freebets", this::freebets);
        s.route("POST", "bettingslip/quickbet", this::createQuickbet);
        s.route("GET", "bettingslip/quickbet", c -> withMainData(c, quick(c)));
        s.route("POST", "bettingslip/quickbetsave", this::saveQuickbet);
        s.route("POST", "bettingslip/quickbetacceptnewodds", this::acceptNewOdds);
    }

    /** Changes an outcome's odd, as the live feed does; a quick bet shown at the old odd is refused until it takes the new one. */
    static void changeOdd(Data data, int outcomeId, double odd) {
        Data.OutcomeRef ref = data.outcomes.get(outcomeId);
        if (ref.live()) ((ObjectNode) ref.outcome()).put("odd", (int) Math.round(odd * 100));
        else ((ObjectNode) ref.outcome()).put("odd", odd);
    }

    /** BettingSlipOutcomesDto. */
    private static ObjectNode outcomes(Session s) { return Data.obj("outcomes", new ArrayList<>(s.slip)); }

    private static ObjectNode changed(String status, String error) { return Data.obj("status", status, "errorMessage", error); }

    /** BettingSlipChangedResponseDto; a refused add is answered 400 so the app rolls its local add back. */
    private Object addBet(Call c) {
        int outcomeId = c.body.path("offerId").asInt();
        Data.OutcomeRef ref = data.outcomes.get(outcomeId);
        if (ref == null || ref.event().path("id").asInt() != c.body.path("eventId").asInt())
            throw new Call.HttpError(400, changed("error", "This bet is no longer available."));
        if (ref.locked()) throw new Call.HttpError(400, changed("error", "This bet is locked."));
        int max = data.config.path("appConfig").path("features").path("maxBetCount").asInt(20);
        if (!c.session.slip.contains(outcomeId) && c.session.slip.size() >= max)
            throw new Call.HttpError(400, changed("error", "At most " + max + " bets fit on the bet slip."));
        c.session.slip.add(outcomeId);
        return changed("success", null);
    }

    private Object removeBet(Call c) {
        if (!c.session.slip.remove(c.body.path("offerId").asInt()))
            throw new Call.HttpError(400, changed("error", "This bet is not on the bet slip."));
        return changed("success", null);
    }

    /** FreebetsListDto: the user's open free bets (none when logged out). */
    private Object freebets(Call c) {
        List<ObjectNode> list = new ArrayList<>();
        ObjectNode u = c.session.user == null ? null : data.users.get(c.session.user);
        if (u != null)
            for (JsonNode f : u.path("freebets")) {
                ObjectNode fb = ((ObjectNode) f).deepCopy();
                fb.remove("openTillInDays");
                fb.put("openTill", Data.iso(data.epoch.plus(f.path("openTillInDays").asLong(7), ChronoUnit.DAYS)));
                list.add(fb);
            }
        return Data.obj("freebetList", list);
    }

    private Session.Quickbet quick(Call c) {
        if (c.session.quick == null) throw new Call.HttpError(404, Data.obj("errorMessage", "No quick bet."));
        return c.session.quick;
    }

    /** CreateQuickbetJalvedorDto: a quick bet on the outcome with the default stake; the outcome goes on the slip. */
    private Object createQuickbet(Call c) {
        Data.OutcomeRef ref = data.outcomes.get(c.body.path("outcomeId").asInt());
        if (ref == null) throw new Call.HttpError(404, Data.obj("errorMessage", "No such outcome."));
        double stake = data.config.path("defaultStake").asDouble();
        Session.Quickbet q = new Session.Quickbet(c.body.path("outcomeId").asInt(), stake, ref.odd());
        if (ref.locked()) setError(q, 1, "This bet is locked.");
        c.session.quick = q;
        c.session.slip.add(q.outcomeId);
        return Data.obj("mainJalveDorInfo", outcomes(c.session), "quickJalvedor", jalvedor(q), "settings", Data.obj("defaultStake", stake));
    }

    /** QuickbetWithMainDataDto, with the user's balances when logged in. */
    private Object withMainData(Call c, Session.Quickbet q) {
        ObjectNode u = c.session.user == null ? null : data.users.get(c.session.user);
        return Data.obj("mainJalvedorInfo", outcomes(c.session), "quickJalvedor", jalvedor(q), "newBalance", u == null ? null : u.get("balances"));
    }

    private static void setError(Session.Quickbet q, int code, String message) {
        q.error = code;
        q.errorMessage = message;
    }

    /** The payout of a stake at an odd under the tax rule (mode N none, W on the payout, G in bands of the net win). */
    double payout(double stake, double odd) {
        JsonNode tax = data.config.path("tax");
        double sum = stake * odd, net = sum - stake;
        switch (tax.path("mode").asText("N")) {
            case "W":
                return Data.round2(sum - tax.path("factor").asDouble() * sum);
            case "G":
                double taxed = 0;
                for (JsonNode band : tax.path("calcInfos")) {
                    double min = band.path("minWinAmount").asDouble(), max = band.path("maxWinAmount").asDouble();
                    if (min < net) taxed += band.path("factor").asDouble() * Math.min(net - min, max - min);
                }
                return Data.round2(sum - taxed);
            default:
                return Data.round2(sum);
        }
    }

    /** QuickbetJalvedorDto; possibleWin is an extra field the app's mapping skips. */
    private ObjectNode jalvedor(Session.Quickbet q) {
        Data.OutcomeRef ref = data.outcomes.get(q.outcomeId);
        double odd = ref.odd();
        ObjectNode bet = Data.obj("kosId", ref.sportId(data), "outcomeId", q.outcomeId, "eventId", ref.event().path("id").asInt(),
                "marketId", ref.market().path("id").asInt(), "eventName", ref.event().path("name").asText(),
                "name", ref.outcome().path("name").asText(), "marketName", ref.market().path("name").asText(),
                "tip", ref.outcome().path("tip").asText(), "isExpired", false, "isLocked", ref.locked(), "isLive", ref.live(),
                "amount", q.stake, "odd", odd, "oddHasChanged", odd != q.shownOdd);
        return Data.obj("taxInfo", data.config.get("tax"), "submitInfo", Data.obj("submissionState", q.state, "delay", 0),
                "error", q.error == 0 ? null : Data.obj("error", q.error, "message", q.errorMessage, "errorInfoUrl", null),
                "bets", List.of(bet), "possibleWin", payout(q.stake, odd));
    }

    /** QuickbetWithMainDataDto: places the quick bet (state 3) or answers it with an error code (state 0). */
    private Object saveQuickbet(Call c) {
        ObjectNode u = c.user();
        Session.Quickbet q = quick(c);
        Data.OutcomeRef ref = data.outcomes.get(q.outcomeId);
        double amount = c.body.path("amount").asDouble();
        q.stake = amount;
        setError(q, 0, null);
        JsonNode freebet = null;
        if (c.body.hasNonNull("freebetId"))
            for (JsonNode f : u.path("freebets")) if (f.path("bonusId").asInt() == c.body.path("freebetId").asInt()) freebet = f;
        if (freebet != null) q.stake = amount = freebet.path("bonusLeft").asDouble();
        ObjectNode balances = (ObjectNode) u.get("balances");
        if (q.state == 3) setError(q, 6, "This quick bet was already placed.");
        else if (c.body.hasNonNull("freebetId") && freebet == null) setError(q, 8, "This free bet is not available.");
        else if (ref.locked()) setError(q, 1, "This bet is locked.");
        else if (ref.odd() != q.shownOdd) setError(q, 3, "The odds have changed.");
        else if (amount < data.config.path("minStake").asDouble()) setError(q, 4, "The stake is below the minimum.");
        else if (amount > data.config.path("maxStake").asDouble()) setError(q, 5, "The stake is above the maximum.");
        else if (freebet != null && !freebetFits(freebet, ref)) setError(q, 8, "This free bet does not apply to this bet.");
        else if (freebet != null && ref.odd() < freebet.path("minimumQuote").asDouble()) setError(q, 7, "The odd is too low for this free bet.");
        else if (freebet == null && amount > balances.path("sports").asDouble()) setError(q, 9, "Your balance is too low.");
        if (q.error != 0) return withMainData(c, q);
        if (freebet == null) {
            Payments.book(balances, -amount);
        } else {
            ArrayNode left = Data.arr(List.of());
            for (JsonNode f : u.path("freebets")) if (f != freebet) left.add(f);
            u.set("freebets", left);
        }
        q.state = 3;
        c.session.slip.remove(q.outcomeId);
        double payout = payout(amount, ref.odd());
        ArrayNode placed = (ArrayNode) u.get("placedBets");
        String desc = ref.event().path("name").asText() + ": " + ref.outcome().path("name").asText() + " @ " + ref.odd();
        placed.add(Data.obj("outcomeId", q.outcomeId, "amount", freebet == null ? amount : 0.0, "odd", ref.odd(), "payout", payout,
                "transaction", Data.obj("detailUrl", "/journal/t/" + (1000 + placed.size()), "pointInTime", Data.iso(Instant.now()),
                        "name", freebet == null ? "Single bet" : "Free bet", "description", desc, "amount", -amount,
                        "cashoutAmount", null, "state", "Open", "id", 1000L + placed.size())));
        return withMainData(c, q);
    }

    /**
     * Whether a free bet may be used for a single bet on the outcome: its events, sports and leagues
     * (empty = any), its bet type (B both, L live only, M prematch only) and a single combination type.
     */
    private boolean freebetFits(JsonNode f, Data.OutcomeRef ref) {
        String type = f.path("betType").asText(), combi = f.path("combiType").asText();
        return in(f.path("events"), ref.event().path("id").asInt()) && in(f.path("sports"), ref.sportId(data))
                && in(f.path("leagues"), ref.event().path("leagueId").asInt())
                && (type.equals("B") || (type.equals("L") && ref.live()) || (type.equals("M") && !ref.live()))
                && (combi.equals("B") || combi.equals("S"));
    }

    private static boolean in(JsonNode ids, int id) {
        if (ids.isEmpty()) return true;
        for (JsonNode i : ids) if (i.asInt() == id) return true;
        return false;
    }

    /** QuickbetJalvedorDto after taking the current odd. */
    private Object acceptNewOdds(Call c) {
        Session.Quickbet q = quick(c);
        q.shownOdd = data.outcomes.get(q.outcomeId).odd();
        if (q.error == 3) setError(q, 0, null);
        return jalvedor(q);
    }
}
