/*
 * Implements () -> Any? and casts both captured values only inside invoke, so a mismatched kind
 * and pair throws ClassCastException at call time.
 */
package app.deferred

import android.net.Uri
import com.braze.enums.Channel
import com.braze.requests.d_2
import com.braze.storage.p_2
import com.braze.triggers.managers.a_2
import com.braze.ui.actions.brazeactions.BrazeActionParser
import java.util.LinkedHashSet
import kotlin.jvm.internal.F_2
import org.json.JSONArray

// Runs one of several deferred actions, chosen by kind, with the two captured values.
class BrazeParseThunk(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    /**
     * Any kind outside 0 to 2 reaches the final branch, which passes a Channel and a Uri to
     * BrazeActionParser.j.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> d_2.a(first as d_2, second as JSONArray)
        // The casts check only the collection types, not the element types.
        1 -> p_2.a(first as LinkedHashSet<*>, second as Set<*>)
        2 -> a_2.a(first as F_2, second as String)
        else -> BrazeActionParser.j(first as Channel, second as Uri)
    }
}
