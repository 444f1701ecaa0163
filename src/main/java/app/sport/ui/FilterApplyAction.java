/*
 * Zero-argument click action built from a header state, a target key, a coroutine scope, an event
 * callback and a league group. It reads the primary header's index and key. Only when both are set
 * and BetsScreenKt.containsTargetKey matches the target key at offset 0 does it start a coroutine
 * in the given scope. The LeagueCategory event is sent last, after that check.
 */
package app.sport.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.galrorix.GalroRixState;
import app.galrorix.HeaderState;
import app.events.SportsEvent;
import app.viewmodels.BetsViewModel;
import kotlin.Unit;

/**
 * Selects a league group. It may launch LeagueCoroutine for the primary header, and it always
 * sends LeagueCategory with the group's id.
 */
public final class FilterApplyAction implements Function0 {
    public final GalroRixState state;
    public final String key;
    public final CoroutineScope scope;
    public final Function1 callback;
    public final BetsViewModel.LeagueGroup source;
    public final boolean enabled;

    public FilterApplyAction(GalroRixState state, String key, CoroutineScope scope, Function1 callback, BetsViewModel.LeagueGroup source, boolean enabled) {
        this.state = state;
        this.key = key;
        this.scope = scope;
        this.callback = callback;
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        GalroRixState currentState = this.state;
        String targetKey = this.key;
        CoroutineScope launchScope = this.scope;
        HeaderState header = currentState.headerState;
        Integer index = header.primaryIndex.getValue();
        String itemKey = header.primaryKey.getValue();
        // If either header value is null, the check is skipped and nothing is launched, but the
        // event below is still sent.
        if (index != null && itemKey != null && BetsScreenKt.containsTargetKey(currentState, index, itemKey, targetKey, 0)) {
            // launch only schedules LeagueCoroutine with the index and the enabled flag and then
            // returns, so the callback below does not wait for the coroutine.
            BuildersKt.launch(launchScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LeagueCoroutine(currentState, index, enabled, null));
        }

        // Runs on every invocation and carries the captured group's id.
        this.callback.invoke(new SportsEvent.LeagueSelection.LeagueCategory(this.source.id));
        return Unit.INSTANCE;
    }
}
