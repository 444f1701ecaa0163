package app.bet.quickbet

import app.util.CollectionUtils
import app.util.ImmutableList

data class FreebetInfosForQuickbet(
    val freebets: ImmutableList<QuickFreeBet>,
    val selectedFreebetBonusId: Int?,
) {
    /**
     * Empty state: no freebets offered and none selected.
     */
    constructor(): this(
        freebets = CollectionUtils.toImmutableList(emptyList<QuickFreeBet>()),
        selectedFreebetBonusId = null,
    )
}
