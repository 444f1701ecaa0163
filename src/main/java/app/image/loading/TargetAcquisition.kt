package app.image.loading

import android.os.Looper

/** Returns a request delegate for [request], reusing the view's current one on the main thread when allowed. */
fun acquireTarget(request: T2.f_2, scope: Sb.L_2): T2.d_2 {
    val target = request.c
    if (target is V2.a_2) {
        val holder = T2.t_2.a(target.d())
        // Locks the holder so that reading and writing a, b and d happen as one step.
        synchronized(holder) {
            val delegate = holder.a
            // Reuse needs the main thread and the d flag; clearing d allows only one reuse.
            if (delegate != null && Looper.myLooper() == Looper.getMainLooper() && holder.d) {
                // Reuse the current delegate.
                holder.d = false
                delegate.a = scope
                return delegate
            }

            // Clear the current job, if it exists.
            holder.b?.a(null)
            holder.b = null

            // Create and set a new delegate.
            return T2.p_2().also {
                it.a = scope
                holder.a = it
            }
        }
    } else {
        // Other targets always get a fresh delegate and are never reused.
        return D4.f_2(scope)
    }
}
