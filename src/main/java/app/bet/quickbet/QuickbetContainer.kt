package app.bet.quickbet

data class QuickbetContainer(
    val state: QuickbetManager.QuickbetUiState,
    val freebetInfos: FreebetInfosForQuickbet,
) {
    /**
     * Default: NoQuickbetState with an empty freebet list.
     */
    constructor() : this(
        state = QuickbetManager.QuickbetUiState.NoQuickbetState,
        freebetInfos = FreebetInfosForQuickbet(),
    )
}
