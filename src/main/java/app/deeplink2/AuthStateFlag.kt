package app.deeplink2

import app.models.interfaces.SessionModel
import java.util.function.BooleanSupplier

/**
 * Whether the session is authenticated right now; read anew on every call, never cached.
 */
internal class AuthStateFlag(private val session: SessionModel) : BooleanSupplier {
    override fun getAsBoolean(): Boolean = session.session?.isAuthenticated == true
}
