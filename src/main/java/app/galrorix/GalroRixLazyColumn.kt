/*
 * Entry composable that turns the header DSL content into an immutable item snapshot and passes
 * it, with the scroll state, to GalroRixList.
 */
package app.galrorix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

@Composable
fun GalroRixLazyColumn(
    modifier: Modifier,
    state: GalroRixState = rememberGalroRixState(),
    content: HeaderScope.() -> Unit,
) {
    // Reading the lambda through this State lets the remembered derived states see the newest
    // content without being recreated.
    val currentContent by rememberUpdatedState(content)

    // Rebuild the items whenever the latest content lambda changes
    val itemsSnapshot by remember {
        // Referential equality makes every rebuilt builder count as a change, so the snapshot
        // below is recomputed from it.
        val builder = derivedStateOf(referentialEqualityPolicy()) { HeaderItemsBuilder(currentContent) }
        derivedStateOf(referentialEqualityPolicy()) { ItemsSnapshot(builder.value) }
    }

    GalroRixList(
        itemProvider = itemsSnapshot,
        modifier = modifier,
        galroRixState = state
    )
}
