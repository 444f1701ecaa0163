// Stand-in for the app's server, which can't be had: money that reaches a user's account outside
// the app (a deposit made on the web), which the app learns of from its next session update.
package stubs.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

final class Payments {
    private Payments() { }

    /** Adds [amount] to the sports wallet of [user] and to the total. */
    static void payIn(Data data, String user, double amount) {
        book((ObjectNode) data.users.get(user).get("balances"), amount);
    }

    /** Adds [amount] (a stake is negative) to the sports wallet in [balances] and to the total. */
    static void book(ObjectNode balances, double amount) {
        balances.put("sports", Data.round2(balances.path("sports").asDouble() + amount));
        balances.put("total", Data.round2(balances.path("total").asDouble() + amount));
    }
}
