package app.viewmodels

/**
 * Sends the event that opens the pay-in web view.
 */
class OpenPayinWebViewAction(
    val viewModel: SettingsViewModel
) : () -> Any {
    /**
     * Returns the result of sendOpenPayinWebViewEvent, as the function type requires Any.
     */
    override fun invoke() = viewModel.sendOpenPayinWebViewEvent()
}
