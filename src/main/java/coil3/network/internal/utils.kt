/*
 * Hands a new g_2 to a, returns it, and closes the receiver through use.
 */
package coil3.network.internal

import P2.t_2
import qc.g_2

internal suspend fun t_2.readBuffer(): g_2 {
    return use { body ->
        val buffer = g_2()
        body.a(buffer)
        buffer
    }
}
