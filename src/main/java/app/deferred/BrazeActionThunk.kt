/*
 * Implements () -> Any?, so an instance can be passed wherever a no-argument function is expected.
 * The untyped values are cast only inside invoke, so a wrong pair fails with ClassCastException
 * when called, not when built.
 */
package app.deferred

import app.events.HyperlinkEvent
import com.braze.requests.d_2
import com.braze.storage.p_2
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.actions.brazeactions.steps.StepData
import kotlin.jvm.internal.F_2
import org.json.JSONObject

// Runs one of several deferred actions, chosen by kind, with the two captured values.
class BrazeActionThunk(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    /**
     * Kinds 0 to 2 select a static call. Any other kind, negatives included, treats first as a
     * HyperlinkEvent callback given a fixed link, ignores second and returns Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> d_2.a(first as d_2, second as JSONObject)
        1 -> p_2.a(first as F_2, second as p_2)
        2 -> BrazeActionParser.c(first as BrazeActionParser.ActionType, second as StepData)
        else -> {
            (first as (HyperlinkEvent) -> Unit)
                .invoke(HyperlinkEvent("https://certifications.gamingcommission.gov.gr/publicRecordsOnline/SitePages/KatoxoiAdeiasOnline.aspx"))
        }
    }
}
