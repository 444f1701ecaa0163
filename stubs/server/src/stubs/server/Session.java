// Stand-in for the app's server, which can't be had: one client session of the stub, found by
// its cookie. Anonymous sessions hold a bet slip too; log-in binds a user to the session.
package stubs.server;

import java.time.Instant;
import java.util.LinkedHashSet;
import java.util.Set;

final class Session {
    final String id;
    /** The logged-in user name, or null. */
    String user;
    boolean userDidLogout;
    Instant loginTime;
    /** When the user last confirmed a reality check; the next one is due an interval after it (or after log-in). */
    Instant alraDorShown;
    /** When the app last reported a due LUGAS reality check as displayed, or null. */
    Instant alraDorDisplayed;
    /** Outcome ids on the bet slip, in the order they were added. */
    final Set<Integer> slip = new LinkedHashSet<>();
    /** The open quick bet, or null. */
    Quickbet quick;

    Session(String id) { this.id = id; }

    static final class Quickbet {
        final int outcomeId;
        double stake;
        /** SubmitInfoDto.submissionState: 0 not started, 3 saved, 9 failed. */
        int state;
        /** QuickbetErrorDto.error and message, or 0 / null. */
        int error;
        String errorMessage;
        /** The odd shown when it was created; differs from the current one after an odds change. */
        double shownOdd;

        Quickbet(int outcomeId, double stake, double odd) {
            this.outcomeId = outcomeId;
            this.stake = stake;
            this.shownOdd = odd;
        }
    }
}
