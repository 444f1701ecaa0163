/*
 * Holds one shared composable item that emits a Spacer 0.25 dp tall, a list entry with almost no
 * visible height.
 */
package app.galrorix

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SingletonContent {
    companion object{
        val placeholderItem: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(0.25.dp))
        }
    }
}
