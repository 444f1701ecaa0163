package app.braze

import android.net.Uri
import com.braze.Braze
import com.braze.ui.support.UriUtils
import kotlin.jvm.internal.Ref

/**
 * Keeps the Ref holder itself, so later changes to its element are visible here.
 */
class BrazeUriAction(
    private val uri: Ref.ObjectRef<Uri>,
    private val mode: Int,
) : () -> Any? {
    // mode 0 goes through UriUtils, any other mode through Braze
    override fun invoke(): Any? {
        return when (mode) {
            0 -> UriUtils.b(uri)
            else -> Braze.q0(uri)
        }
    }
}
