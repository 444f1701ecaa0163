/*
 * Holds one shared ComposableLambda that draws ItemPreviewContent, created when the object loads.
 */
package t9

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ScreenPreviews {
    val preview: ComposableLambda = composableLambdaInstance(
        1496133574,
        false,
        ItemPreviewContent,
    )
}
