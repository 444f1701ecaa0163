// Stand-in for the app's server, which can't be had: the web pages that the app's web screens load
// (pay-in, register, casino, promotions ...), listed in data/pages.json. Each page is plain HTML
// for the session of the cookie that tells the app its account data through the JavaScript
// bridge (appInterface.postMessage), as the site's pages do; a page that needs a user answers 401
// to a session without one.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Map;

final class WebRoutes {
    private final AccountRoutes account;
    private final JsonNode pages;

    WebRoutes(AccountRoutes account, Path dataDir) throws IOException {
        this.account = account;
        this.pages = Data.MAPPER.readTree(Files.readString(dataDir.resolve("pages.json")));
    }

    void register(StubServer s) {
        for (Iterator<Map.Entry<String, JsonNode>> it = pages.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> page = it.next();
            s.route("GET", page.getKey(), c -> page(c, page.getValue()));
        }
    }

    /** An HTML answer, which the server writes as it is instead of as JSON. */
    record Page(String html) {
        void write(HttpExchange ex, int status) throws IOException {
            byte[] out = html.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
            ex.close();
        }
    }

    private Page page(Call c, JsonNode page) throws IOException {
        String title = page.path("title").asText();
        if (page.path("login").asBoolean() && c.session.user == null)
            throw new Call.HttpError(401, html("Not logged in", "<p>Please log in.</p>"));
        String who = c.session.user == null ? "Not logged in" : "Logged in as " + c.session.user;
        String session = Data.MAPPER.writeValueAsString(Data.MAPPER.writeValueAsString(account.session(c.session)));
        return html(title, "<p>" + who + "</p>\n<script>appInterface.postMessage(\"accountData\", " + session + ");</script>");
    }

    private static Page html(String title, String body) {
        return new Page("<!DOCTYPE html>\n<html><head><title>" + title + "</title></head>\n<body><h1>" + title + "</h1>\n"
                + body + "\n</body></html>\n");
    }
}
