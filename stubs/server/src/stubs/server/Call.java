// Stand-in for the app's server, which can't be had: one request as the route handlers see it
// (culture, path and query values, JSON body, the session of the cookie) and the error a handler
// throws to answer with another status.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.HashMap;
import java.util.Map;

final class Call {
    final String method, culture;
    final Map<String, String> path = new HashMap<>();
    final Map<String, String> query;
    final JsonNode body;
    final Session session;
    final Data data;

    Call(String method, String culture, Map<String, String> query, JsonNode body, Session session, Data data) {
        this.method = method;
        this.culture = culture;
        this.query = query;
        this.body = body;
        this.session = session;
        this.data = data;
    }

    int pathInt(String name) {
        try {
            return Integer.parseInt(path.get(name));
        } catch (NumberFormatException e) {
            throw new HttpError(404, null);
        }
    }

    String query(String name) { return query.get(name); }

    Integer queryInt(String name) {
        String v = query.get(name);
        if (v == null || v.isEmpty()) return null;
        try {
            return Integer.valueOf(v);
        } catch (NumberFormatException e) {
            throw new HttpError(400, Data.obj("errorMessage", "Bad " + name));
        }
    }

    boolean queryBool(String name) { return Boolean.parseBoolean(query.get(name)); }

    /** The user of the session; without one the call is answered 401 as the real server does. */
    ObjectNode user() {
        ObjectNode u = session.user == null ? null : data.users.get(session.user);
        if (u == null) throw new HttpError(401, Data.obj("reason", "NotAuthenticated", "title", "Not logged in",
                "message", "Please log in.", "location", null, "buttonText", "OK", "isSessionTimeout", false,
                "errorMessage", "Not logged in"));
        return u;
    }

    /** A status other than 200, with an optional JSON body. */
    static final class HttpError extends RuntimeException {
        final int status;
        final transient Object body;

        HttpError(int status, Object body) {
            super("HTTP " + status, null, false, false);
            this.status = status;
            this.body = body;
        }
    }
}
