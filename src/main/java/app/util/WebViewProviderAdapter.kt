/*
 * Serves two roles through one untyped provider field: as awaitSingle's success callback it
 * resumes the continuation stored there, and as a provider adapter it reads supported features and
 * the converter from a WebViewProviderFactoryBoundaryInterface stored there. Each method casts
 * provider to the type it needs, so an instance works only in the role matching what provider
 * holds.
 */
package app.util

import kotlinx.coroutines.CancellableContinuation
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

class WebViewProviderAdapter : N9.b_2<Any>, E2.g_2 {
    var provider: Any? = null

    override fun a(): Array<String> {
        return (provider as WebViewProviderFactoryBoundaryInterface)
            .getSupportedFeatures()
    }

    override fun d(result: Any) {
        val continuation = provider as CancellableContinuation<Any?>
        continuation.resumeWith(Result.success(result))
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return sc.a_2.a(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (provider as WebViewProviderFactoryBoundaryInterface)
                .getWebkitToCompatConverter()
        )
    }
}
