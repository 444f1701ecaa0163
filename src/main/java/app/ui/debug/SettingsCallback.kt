/*
 * Function object that forwards a chosen validated host to HostRepository.setHost.
 */
package app.ui.debug

import app.util.HostRepository

class SettingsCallback(
    private val hostProvider: HostRepository,
) : (ValidatedString) -> Unit {
    override fun invoke(host: ValidatedString) {
        hostProvider.setHost(host)
    }
}
