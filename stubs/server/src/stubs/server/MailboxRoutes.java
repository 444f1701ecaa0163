// Stand-in for the app's server, which can't be had: the mailbox of BelmenixApi, per user from
// mailbox.json. Accepting a pop-over ticket deletes it; confirming one that needs no acceptance
// deletes it too, and answers the pop-overs left.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class MailboxRoutes {
    void register(StubServer s) {
        s.route("POST", "mailbox", c -> {
            ObjectNode box = box(c);
            return Data.obj("openTickets", box.path("openTickets"), "closedTickets", box.path("closedTickets"));
        });
        s.route("GET", "mailbox/popovertickets", c -> box(c).path("popoverTickets"));
        s.route("POST", "mailbox/acceptticket", c -> {
            if (!remove(box(c), c.body.path("ticketId").asInt(), true)) throw new Call.HttpError(404, null);
            return null;
        });
        s.route("POST", "mailbox/confirmpopupshown", c -> {
            ObjectNode box = box(c);
            remove(box, c.body.path("ticketId").asInt(), false);
            return box.path("popoverTickets");
        });
    }

    /** The mailbox of the logged-in user (401 when logged out); an unknown user gets an empty one. */
    private static ObjectNode box(Call c) {
        String user = c.user().path("userName").asText();
        if (!c.data.mailboxes.has(user)) c.data.mailboxes.set(user, Data.obj("openTickets", Data.arr(java.util.List.of()),
                "closedTickets", Data.arr(java.util.List.of()), "popoverTickets", Data.arr(java.util.List.of())));
        return (ObjectNode) c.data.mailboxes.get(user);
    }

    /** Deletes pop-over ticket id; without accepted only one that needs no acceptance. */
    private static boolean remove(ObjectNode box, int id, boolean accepted) {
        ArrayNode tickets = (ArrayNode) box.path("popoverTickets");
        for (int i = 0; i < tickets.size(); i++) {
            JsonNode t = tickets.get(i);
            if (t.path("id").asInt() == id && (accepted || !t.path("needAccept").asBoolean(false))) {
                tickets.remove(i);
                return true;
            }
        }
        return false;
    }
}
