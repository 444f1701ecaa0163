// Stand-in for the app's server, which can't be had: a check that the stub's answers read into the
// app's DTO classes with a mapper set up like the app's (app/di JsonMapperDefinition: fields of any
// visibility, Kotlin module with the null features off, unknown properties skipped, Instants as
// ISO-8601). Needs on the class path: the compiled DTOs (com.belmenix.app.entities.dto and
// domain.Login/BetRemove), jackson-module-kotlin, kotlin-stdlib, kotlin-reflect and the stub.
// See stubs/server/README.md. Exits 1 when any endpoint fails.
package stubs.server;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.module.kotlin.KotlinFeature;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import java.io.IOException;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Instant;
import java.util.List;

public final class DtoCheck {
    private static final String DTO = "com.belmenix.app.entities.dto.";
    private static int failures;

    public static void main(String[] args) throws Exception {
        ObjectMapper m = new ObjectMapper();
        m.setVisibility(m.getVisibilityChecker().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
        m.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        m.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        m.registerModule(new SimpleModule().addDeserializer(Instant.class, new JsonDeserializer<Instant>() {
            @Override
            public Instant deserialize(JsonParser p, DeserializationContext c) throws IOException { return Instant.parse(p.getText()); }
        }));
        m.registerModule(new KotlinModule.Builder().withReflectionCacheSize(512).configure(KotlinFeature.NullToEmptyCollection, false)
                .configure(KotlinFeature.NullToEmptyMap, false).configure(KotlinFeature.NullIsSameAsDefault, false)
                .configure(KotlinFeature.SingletonSupport, false).configure(KotlinFeature.StrictNullChecks, false).build());
        StubServer s = StubServer.start(0);
        HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        String b = s.baseUrl();
        try {
            check(m, http, "GET", b + "app/config", null, type(m, "AppConfigDto"));
            check(m, http, "GET", b + "de/app/session", null, type(m, "IwSessionDto"));
            check(m, http, "GET", b + "de/home/language", null, list(m, "LanguageInfoDto"));
            check(m, http, "GET", b + "de/app/footer", null, type(m, "FooterDto"));
            check(m, http, "GET", b + "de/home?withOddsBanner=true&useLbfModel=true", null, type(m, "HomeDto"));
            check(m, http, "POST", b + "de/account/logon", "{\"userName\":\"demo\",\"password\":\"demo1234\"}", type(m, "LoginResponseDto"));
            check(m, http, "GET", b + "de/app/session", null, type(m, "IwSessionDto"));
            check(m, http, "GET", b + "de/bettingoffer/sports", null, type(m, "BettingOfferSportsDto"));
            check(m, http, "GET", b + "de/bettingoffer/leagues/1", null, type(m, "BettingOfferLeagueCategoriesDto"));
            check(m, http, "GET", b + "de/bettingoffer/events/101", null, type(m, "EventsByLeagueDto"));
            check(m, http, "GET", b + "de/bettingoffer/bestseller", null, list(m, "PreMatchDto"));
            check(m, http, "GET", b + "de/sport", null, type(m, "GamesTodayDto"));
            check(m, http, "GET", b + "de/sport?kosId=2", null, type(m, "GamesTodayDto"));
            check(m, http, "GET", b + "de/sport/leaguelist?leagueIds=101,102", null, type(m, "LeagueListDto"));
            check(m, http, "GET", b + "de/sport/top-leagues?topLinkId=1", null, type(m, "TopLeaguesDto"));
            check(m, http, "GET", b + "de/sport/top-leagues/country?topLinkId=2&sportId=1", null, type(m, "TopLeaguesDto"));
            check(m, http, "GET", b + "de/sport/topbets", null, type(m, "HotBetsDto"));
            check(m, http, "POST", b + "de/live/eventsgrouped", null, type(m, "LiveEventGroupedDto"));
            check(m, http, "GET", b + "de/search?searchText=bay", null, type(m, "SearchResultsDto"));
            check(m, http, "POST", b + "de/bettingslip/addbet", "{\"eventId\":1001,\"offerId\":90011,\"offerGroupId\":5001,\"isLive\":false}", type(m, "BettingSlipChangedResponseDto"));
            check(m, http, "GET", b + "de/bettingslip/addedoutcomes", null, type(m, "BettingSlipOutcomesDto"));
            check(m, http, "POST", b + "de/bettingslip/removebet", "{\"offerId\":90011}", type(m, "BettingSlipChangedResponseDto"));
            check(m, http, "GET", b + "de/bettingslip/freebets?reload=true", null, type(m, "FreebetsListDto"));
            check(m, http, "POST", b + "de/bettingslip/quickbet", "{\"outcomeId\":90013}", type(m, "CreateQuickbetJalvedorDto"));
            check(m, http, "GET", b + "de/bettingslip/quickbet", null, type(m, "QuickbetWithMainDataDto"));
            check(m, http, "POST", b + "de/bettingslip/quickbetacceptnewodds", null, type(m, "QuickbetJalvedorDto"));
            check(m, http, "POST", b + "de/bettingslip/quickbetsave", "{\"amount\":10.0,\"freebetId\":null}", type(m, "QuickbetWithMainDataDto"));
            check(m, http, "POST", b + "de/mailbox", null, type(m, "MailboxResponseDto"));
            check(m, http, "GET", b + "de/mailbox/popovertickets", null, list(m, "PopoverTicketDto"));
            check(m, http, "POST", b + "de/mailbox/confirmpopupshown", "{\"ticketId\":22,\"source\":2}", list(m, "PopoverTicketDto"));
            check(m, http, "GET", b + "de/profile", null, type(m, "ProfileDataDto"));
            check(m, http, "POST", b + "de/profile", "{\"email\":\"demo@stub.example\"}", type(m, "SmsVerifyResultDataDto"));
            check(m, http, "POST", b + "de/profile/changepassword", "{\"day\":1,\"month\":4,\"year\":1990,\"oldPassword\":\"x\",\"newPassword\":\"y\",\"newPasswordConfirm\":\"y\"}", type(m, "ValidationResultModelDto"));
            check(m, http, "GET", b + "de/register/poboxinfo?country=DE&postcode=10115", null, type(m, "RegionDataDto"));
            check(m, http, "GET", b + "de/api/app/account/bonus?productTab=1", null, type(m, "ActiveBonusDto"));
            check(m, http, "GET", b + "de/menu/spainlastsession", null, type(m, "LastTransactionsInfoSpainDto"));
            check(m, http, "GET", b + "de/menu/swedenlastsession", null, type(m, "LastTransactionsInfoSwedenDto"));
            check(m, http, "GET", b + "de/alrador/next", null, type(m, "NextAlraDorDto"));
            check(m, http, "GET", b + "de/alrador", null, type(m, "AlraDorDto"));
            check(m, http, "POST", b + "de/realitychecklugas/needrealitycheck", null, type(m, "LugasAlraDorDto"));
            check(m, http, "GET", b + "de/journal/accountturnover", null, type(m, "AccountTurnoverDto"));
            check(m, http, "GET", b + "de/go?dl=abc", null, type(m, "GoDeeplinkDto"));
            check(m, http, "POST", b + "de/account/doslotsexclusion", null, type(m, "AccountExclusionResponseDto"));
            check(m, http, "POST", b + "de/account/logoff", null, type(m, "LogoutResponseDto"));
            check(m, http, "GET", b + "de/app/session", null, type(m, "IwSessionDto"));
        } finally {
            s.stop();
        }
        System.out.println(failures == 0 ? "all answers read" : failures + " failed");
        System.exit(failures == 0 ? 0 : 1);
    }

    private static JavaType type(ObjectMapper m, String dto) throws ClassNotFoundException {
        return m.getTypeFactory().constructType(Class.forName(DTO + dto));
    }

    private static JavaType list(ObjectMapper m, String dto) throws ClassNotFoundException {
        return m.getTypeFactory().constructCollectionType(List.class, Class.forName(DTO + dto));
    }

    private static void check(ObjectMapper m, HttpClient http, String method, String url, String body, JavaType t) throws Exception {
        HttpRequest.Builder r = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        HttpResponse<String> res = http.send(r.build(), HttpResponse.BodyHandlers.ofString());
        try {
            if (res.statusCode() != 200) throw new IllegalStateException("HTTP " + res.statusCode() + " " + res.body());
            Object v = m.readValue(res.body(), t);
            String text = String.valueOf(v);
            System.out.println("ok   " + method + " " + url.replaceFirst("http://[^/]+", "") + " -> " + (text.length() > 110 ? text.substring(0, 110) + "..." : text));
        } catch (Exception e) {
            failures++;
            System.out.println("FAIL " + method + " " + url + ": " + e);
        }
    }
}
