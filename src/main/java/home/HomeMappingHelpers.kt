package home

import app.models.interfaces.SessionModel
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.OddFormat
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey
import format.OddsFormatter
import kotlinx.coroutines.flow.StateFlow

/*
 * Small helpers of HomeViewModelImpl, in the call forms it uses.
 */

/** The session as it changes (the wallets flow carries the current IwSession). */
internal val SessionModel.sessionState: StateFlow<IwSession>
    get() = walletsFlow

/** The session now. */
internal val SessionModel.currentSession: IwSession
    get() = walletsFlow.value

/** Decimal odds shown in the user's odds format. */
internal fun Double.formatOdds(oddFormat: OddFormat): String = OddsFormatter.formatOdds(this, oddFormat)

/** The sport entry of the "now live" row that stands for a live category. */
internal fun LiveCategoryKey.getSportId(): SportId = when (this) {
    LiveCategoryKey.All -> SportId.Live
    is LiveCategoryKey.Country -> SportId.Country
    is LiveCategoryKey.Sport -> sportId
}

/** What a content link points at: the mailbox page opens the in-app mailbox. */
enum class UrlType { MAILBOX, OTHER }

/** A URL whose path ends in "mailbox" (e.g. "/en/mailbox") is the mailbox page. */
fun String.toUrlType(): UrlType =
    if (substringBefore('?').trimEnd('/').substringAfterLast('/').equals("mailbox", ignoreCase = true)) {
        UrlType.MAILBOX
    } else {
        UrlType.OTHER
    }
