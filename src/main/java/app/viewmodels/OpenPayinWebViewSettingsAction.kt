package app.viewmodels

/**
 * Sends the event that opens the pay-in web view.
 */
class OpenPayinWebViewSettingsAction(
    val viewModel: SettingsViewModel
) : () -> Any {
    /**
     * Behaves the same as OpenPayinWebViewAction for the given view model.
     */
    override fun invoke() = viewModel.sendOpenPayinWebViewEvent()
}
