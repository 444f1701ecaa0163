// Stand-in for the app's server, which can't be had: app config, languages, footer, session,
// log-in/log-off, profile and the other account endpoints of BelmenixApi.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class AccountRoutes {
    private final Data data;

    AccountRoutes(Data data) { this.data = data; }

    void register(StubServer s) {
        s.route("GET", "*app/config", c -> data.config.get("appConfig"));
        s.route("GET", "app/session", c -> session(c.session));
        s.route("GET", "home/language", c -> data.languages);
        s.route("GET", "app/footer", c -> data.footer);
        s.route("POST", "account/logon", this::logon);
        s.route("POST", "account/logoff", this::logoff);
        s.route("GET", "profile", c -> profile(c.user()));
        s.route("POST", "profile", this::updateProfile);
        s.route("POST", "profile/changepassword", this::changePassword);
        s.route("POST", "profile/resendcode", c -> smsResult(c.user(), "A new code was sent."));
        s.route("POST", "profile/smscode", this::smsCode);
        s.route("GET", "register/poboxinfo", this::poBoxInfo);
        s.route("GET", "api/app/account/bonus", c -> Data.obj("activeBonus", Data.opt(c.user(), "activeBonus")));
        s.route("GET", "menu/spainlastsession", this::spainLastSession);
        s.route("GET", "menu/swedenlastsession", this::swedenLastSession);
        s.route("POST", "account/doslotsexclusion", this::slotsExclusion);
        s.route("GET", "alrador/next", c -> Data.obj("alraDorIn", alraDorIn(c)));
        s.route("GET", "alrador", this::alraDor);
        s.route("POST", "alrador/setshown", c -> { c.user(); c.session.alraDorShown = Instant.now(); return null; });
        s.route("GET", "journal/accountturnover", this::turnover);
        s.route("POST", "journal/requestextendedaccountturnover", c -> { c.user(); return null; });
        s.route("GET", "go", c -> Data.obj("url", "/" + c.culture + "/" + c.query("dl"), "nativeAppUrl", null));
        s.route("POST", "realitychecklugas/needrealitycheck", c -> Data.obj("needAlraDor", c.session.user != null && alraDorIn(c) <= 0,
                "message", "You have been playing for a while."));
        s.route("POST", "realitychecklugas/realitycheckdisplayed", c -> { c.session.alraDorDisplayed = Instant.now(); return null; });
        s.route("POST", "realitychecklugas/realitycheckconfirmed", c -> { c.session.alraDorShown = Instant.now(); return null; });
    }

    /** IwSessionDto of the session: anonymous, or the logged-in user with balances and wallets. */
    ObjectNode session(Session s) {
        ObjectNode u = s.user == null ? null : data.users.get(s.user);
        int oddFormat = data.config.path("oddFormat").asInt();
        if (u == null) {
            return Data.obj("isAuthenticated", false, "userName", null, "jalveDorBetCount", s.slip.size(), "unreadMessageCount", 0,
                    "openBets", 0, "balance", null, "balances", null, "accountCurrency", null,
                    "country", data.config.path("appConfig").path("ipCountry").asText(), "hasPopoverMessages", false,
                    "lastLogin", null, "loginTime", null, "hasCalveTro", false, "userDidLogout", s.userDidLogout,
                    "logoutMessage", s.userDidLogout ? "You have been logged out." : null, "accountLockAvailable", null,
                    "oddFormat", oddFormat, "showBonusMenuItem", null, "wallets", null, "club", null, "customerId", null,
                    "accountID", null, "isExcluded", null, "verification", null, "registeredSince", null);
        }
        JsonNode b = u.path("balances");
        JsonNode box = data.mailboxes.path(s.user);
        int unread = 0;
        for (JsonNode t : box.path("openTickets")) if (t.path("hasUnreadMessages").asBoolean()) unread++;
        String cur = u.path("accountCurrency").asText();
        List<ObjectNode> wallets = List.of(
                Data.obj("name", "Sports", "id", 1, "amount", b.path("sports").asDouble(), "isLocked", false),
                Data.obj("name", "Casino", "id", 2, "amount", b.path("casino").asDouble(), "isLocked", false));
        return Data.obj("isAuthenticated", true, "userName", s.user, "jalveDorBetCount", s.slip.size(),
                "unreadMessageCount", unread, "openBets", u.path("placedBets").size(), "balance", b.path("total").asDouble(),
                "balances", b, "accountCurrency", cur, "country", u.path("country").asText(),
                "hasPopoverMessages", box.path("popoverTickets").size() > 0, "lastLogin", Data.opt(u, "lastLogin"),
                "loginTime", Data.iso(s.loginTime), "hasCalveTro", casinoExcluded(u), "userDidLogout", false, "logoutMessage", null,
                "accountLockAvailable", Data.opt(u, "accountLockAvailable"), "oddFormat", oddFormat,
                "showBonusMenuItem", Data.opt(u, "showBonusMenuItem"),
                "wallets", Data.obj("wallets", wallets, "totalBalanceLabel", "Total (" + cur + ")", "totalBalance", b.path("total").asDouble()),
                "club", Data.opt(u, "club"), "customerId", String.valueOf(u.path("customerId").asInt()),
                "accountID", Data.opt(u, "accountID"), "isExcluded", u.path("isExcluded").asBoolean(false),
                "verification", Data.opt(u, "verification"), "registeredSince", Data.opt(u, "registeredSince"));
    }

    /** LoginResponseDto: "success" with the session, or errorMessages for a wrong name or password. */
    private Object logon(Call c) {
        String name = c.body.path("userName").asText("");
        String password = c.body.path("password").asText("");
        ObjectNode u = data.users.get(name);
        if (u == null || !u.path("password").asText().equals(password)) {
            return Data.obj("accountCulture", null, "accountData", null, "redirectUrl", null, "status", "error",
                    "isLicenseViolation", false, "urlForLicense", null, "errorMessages", List.of("Wrong user name or password."),
                    "mustCompleteRegistration", false, "registrationUrl", null, "userSession", session(c.session));
        }
        c.session.user = name;
        c.session.userDidLogout = false;
        c.session.loginTime = Instant.now();
        return Data.obj("accountCulture", Data.opt(u, "accountCulture"), "accountData", Data.obj("customerId", u.path("customerId").asInt()),
                "redirectUrl", null, "status", "success", "isLicenseViolation", false, "urlForLicense", null,
                "errorMessages", null, "mustCompleteRegistration", false, "registrationUrl", null, "userSession", session(c.session));
    }

    /** LogoutResponseDto; ends the user of the session (the bet slip stays with the session). */
    private Object logoff(Call c) {
        ObjectNode u = c.session.user == null ? null : data.users.get(c.session.user);
        if (u != null) u.put("lastLogin", Data.iso(c.session.loginTime));
        boolean was = c.session.user != null;
        c.session.user = null;
        c.session.loginTime = null;
        c.session.quick = null;
        c.session.userDidLogout = was;
        return Data.obj("popover", was ? Data.obj("title", "Logged out", "message", "See you soon.") : null);
    }

    /** ProfileDataDto of the user (profile.json without the birth date fields). */
    private ObjectNode profile(ObjectNode u) {
        ObjectNode p = ((ObjectNode) data.profiles.path(u.path("userName").asText())).deepCopy();
        p.remove(List.of("birthDay", "birthMonth", "birthYear"));
        return p;
    }

    /** Stores the sent profile fields; answers SmsVerifyResultDataDto, asking for a code when the mobile number changes. */
    private Object updateProfile(Call c) {
        ObjectNode u = c.user();
        ObjectNode p = (ObjectNode) data.profiles.path(c.session.user);
        List<ObjectNode> errors = new ArrayList<>();
        String email = c.body.path("email").asText(null);
        if (email != null && !email.contains("@")) errors.add(Data.obj("field", "email", "errorMessage", "Invalid e-mail address."));
        if (!errors.isEmpty()) return Data.obj("successMessage", null, "hasValidationErrors", true, "errors", errors,
                "smsVerificationRequired", false, "smsVerificationData", null);
        String oldMobile = p.path("mobilePhoneNumber").asText();
        for (Iterator<String> it = c.body.fieldNames(); it.hasNext(); ) {
            String f = it.next();
            if (!c.body.get(f).isNull()) p.set(f, c.body.get(f));
        }
        boolean sms = !oldMobile.equals(p.path("mobilePhoneNumber").asText());
        if (sms) u.put("pendingSmsCode", "123456");
        return smsResult(u, sms ? null : "Your profile was saved.");
    }

    private Object smsResult(ObjectNode u, String success) {
        boolean pending = u.has("pendingSmsCode");
        ObjectNode p = (ObjectNode) data.profiles.path(u.path("userName").asText());
        return Data.obj("successMessage", success, "hasValidationErrors", false, "errors", null, "smsVerificationRequired", pending,
                "smsVerificationData", pending ? Data.obj("codeSentMessage", "We sent a code to your mobile number.",
                        "mobileNumber", p.path("mobileDialCode").asText() + p.path("mobilePhoneNumber").asText(),
                        "generatedCode", u.path("pendingSmsCode").asText()) : null);
    }

    private Object smsCode(Call c) {
        ObjectNode u = c.user();
        if (!u.has("pendingSmsCode") || !u.path("pendingSmsCode").asText().equals(c.body.path("smsCode").asText()))
            return validation(List.of(Data.obj("field", "smsCode", "errorMessage", "The code is wrong.")), null);
        u.remove("pendingSmsCode");
        return validation(List.of(), "Your mobile number was verified.");
    }

    private static ObjectNode validation(List<ObjectNode> errors, String success) {
        return Data.obj("hasValidationErrors", !errors.isEmpty(), "successMessage", success, "errors", errors);
    }

    /**
     * ValidationResultModelDto: checks the birth date (given, not in the future, not over 120 years ago), the old
     * password and the confirmation, then changes the password. Each error names its field as the app's
     * InputValidationKey does (dateOfBirthEmpty, password, passwordNew, passwordNewMatch ...).
     */
    private Object changePassword(Call c) {
        ObjectNode u = c.user();
        JsonNode b = c.body;
        List<ObjectNode> errors = new ArrayList<>();
        LocalDate birth = null;
        try { birth = LocalDate.of(b.path("year").asInt(), b.path("month").asInt(), b.path("day").asInt()); } catch (DateTimeException e) { }
        if (birth == null) errors.add(Data.obj("field", "dateOfBirthEmpty", "errorMessage", "Enter your date of birth."));
        else if (birth.isAfter(LocalDate.now())) errors.add(Data.obj("field", "dateOfBirthFromFuture", "errorMessage", "The date of birth is in the future."));
        else if (birth.isBefore(LocalDate.now().minusYears(120)))
            errors.add(Data.obj("field", "dateOfBirthTooLongAgo", "errorMessage", "The date of birth is too long ago."));
        if (!u.path("password").asText().equals(b.path("oldPassword").asText()))
            errors.add(Data.obj("field", "password", "errorMessage", "The current password is wrong."));
        String np = b.path("newPassword").asText("");
        if (np.length() < 8) errors.add(Data.obj("field", "passwordNew", "errorMessage", "At least 8 characters."));
        if (!np.equals(b.path("newPasswordConfirm").asText()))
            errors.add(Data.obj("field", "passwordNewMatch", "errorMessage", "The passwords differ."));
        if (!errors.isEmpty()) return validation(errors, null);
        u.put("password", np);
        return validation(List.of(), "Your password was changed.");
    }

    /** RegionDataDto: the cities and regions of profile.json entries with this country and postcode. */
    private Object poBoxInfo(Call c) {
        List<JsonNode> cities = new ArrayList<>(), regions = new ArrayList<>();
        for (JsonNode p : data.profiles) {
            if (!p.path("countryID").asText().equalsIgnoreCase(String.valueOf(c.query("country")))
                    || !p.path("postcode").asText().equals(c.query("postcode"))) continue;
            p.path("cities").forEach(cities::add);
            p.path("regions").forEach(regions::add);
        }
        return Data.obj("poBoxInfo", cities, "regions", regions, "error", cities.isEmpty() ? "Unknown postcode." : "");
    }

    private Object spainLastSession(Call c) {
        ObjectNode u = c.user();
        double debit = 0, credit = 0;
        for (JsonNode t : u.path("transactions")) {
            double a = t.path("amount").asDouble();
            if (a < 0) debit -= a; else credit += a;
        }
        for (JsonNode bet : u.path("placedBets")) debit += bet.path("amount").asDouble();
        return Data.obj("lastLogOn", lastLogin(c, u), "sumSportsDebit", debit, "sumSportsCredit", credit, "sumCasinoDebit", 0.0,
                "sumCasinoCredit", 0.0, "sumLiveCasinoDebit", 0.0, "sumLiveCasinoCredit", 0.0, "sumDebit", debit, "sumCredit", credit);
    }

    private Object swedenLastSession(Call c) {
        ObjectNode u = c.user();
        double losses = 0;
        for (JsonNode bet : u.path("placedBets")) losses += bet.path("amount").asDouble();
        return Data.obj("lastLogin", lastLogin(c, u), "accumulatedLosses12Months", losses, "dailyLimit", 100.0, "weeklyLimit", 500.0,
                "monthlyLimit", 1500.0, "isExcluded", u.path("isExcluded").asBoolean(false), "isPermanentExclusion", false,
                "excludedUntil", Data.opt(u, "excludedUntil"));
    }

    private static String lastLogin(Call c, ObjectNode u) {
        return u.hasNonNull("lastLogin") ? u.path("lastLogin").asText() : Data.iso(c.session.loginTime);
    }

    /** AccountExclusionResponseDto: excludes the user from slots for 24 hours. */
    private Object slotsExclusion(Call c) {
        ObjectNode u = c.user();
        u.put("excludedUntil", Data.iso(Instant.now().plus(1, ChronoUnit.DAYS)));
        return Data.obj("status", "success", "returnType", 0, "message", "You are excluded from slots for 24 hours.");
    }

    /** Whether the user's 24-hour casino exclusion (doslotsexclusion) still runs: the session's hasCalveTro. */
    private static boolean casinoExcluded(JsonNode u) {
        return u.hasNonNull("excludedUntil") && Instant.parse(u.path("excludedUntil").asText()).isAfter(Instant.now());
    }

    /** Seconds until the next reality check: the interval of config.json after log-in (or the last confirmation since). */
    private long alraDorIn(Call c) {
        if (c.session.loginTime == null) return data.config.path("alraDorIntervalSeconds").asLong();
        Instant shown = c.session.alraDorShown;
        long since = ChronoUnit.SECONDS.between(shown != null && shown.isAfter(c.session.loginTime) ? shown : c.session.loginTime, Instant.now());
        return Math.max(0, data.config.path("alraDorIntervalSeconds").asLong() - since);
    }

    /** AlraDorDto: the reality check with the session's stakes and wins. */
    private Object alraDor(Call c) {
        ObjectNode u = c.user();
        double loss = 0;
        for (JsonNode bet : u.path("placedBets")) loss += bet.path("amount").asDouble();
        long played = c.session.loginTime == null ? 0 : ChronoUnit.SECONDS.between(c.session.loginTime, Instant.now());
        return Data.obj("alraDorIn", (int) alraDorIn(c), "message", String.format(java.util.Locale.ROOT,
                "You have been logged in for %d:%02d:%02d.", played / 3600, played / 60 % 60, played % 60),
                "loss", String.format(java.util.Locale.ROOT, "%.2f", loss), "win", "0.00");
    }

    /** AccountTurnoverDto: the bets placed here (newest first), then the user's transactions of users.json. */
    private Object turnover(Call c) {
        ObjectNode u = c.user();
        ArrayNode list = Data.arr(List.of());
        for (JsonNode bet : u.path("placedBets")) list.insert(0, bet.path("transaction"));
        list.addAll((ArrayNode) u.path("transactions"));
        return Data.obj("transactions", list);
    }
}
