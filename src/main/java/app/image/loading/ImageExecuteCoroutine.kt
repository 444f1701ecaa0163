/*
 * Runs one image request as a suspend call. It hands l_2 the request twice, loader.d.a, 0, the
 * options, the size resolver and whether a target exists, then returns .b() of the result.
 */
package app.image.loading

import L2.l_2
import coil3.RealImageLoader

class ImageExecuteCoroutine(
    val request: T2.f_2,
    val loader: RealImageLoader,
    val options: U2.g_2,
    val sizeResolver: F2.e_2,
    val target: F2.h_2?
) {

    suspend operator fun invoke(): Any? {
        return l_2(request, loader.d.a, 0, request, options, sizeResolver, target != null).b()
    }
}
