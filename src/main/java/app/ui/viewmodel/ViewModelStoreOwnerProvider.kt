/*
 * Resolves a ViewModelStoreOwner inside a composable: a non-null LocalViewModelStoreOwner value
 * wins, otherwise the owner of the current view tree is looked up, which may be null.
 */
package app.ui.viewmodel

import T.N_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

object ViewModelStoreOwnerProvider {

    val LocalViewModelStoreOwner = N_2<ViewModelStoreOwner?> { null }

    @Composable
    fun currentViewModelStoreOwner(): ViewModelStoreOwner? =
        LocalViewModelStoreOwner.current
            ?: LocalView.current.findViewTreeViewModelStoreOwner()
}
