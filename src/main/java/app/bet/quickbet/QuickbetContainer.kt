package app.bet.quickbet

data class QuickbetContainer(
    val state: QuickbetManager.QuickbetState,
    val freebetInfos: FreebetInfosForQuickbet,
) {
    /**
     * Default: NoQuickbetUI with an empty freebet list.
     */
    constructor() : this(
        state = QuickbetManager.QuickbetState.NoQuickbetUI,
        freebetInfos = FreebetInfosForQuickbet(),
    )
}
