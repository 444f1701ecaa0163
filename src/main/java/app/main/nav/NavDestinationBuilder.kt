/*
 * Builds the content of the transaction-summary destination. Its state comes from an
 * AccountTransactionViewModel, which is asked to load transactions on create.
 */
package app.main.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.events.eventEmitter
import app.events.LoadTransactions
import app.ui.overlay.LifecycleCallbacks
import app.transactions.TransactionSummary
import app.viewmodels.AccountTransactionViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Returns the content lambda, not a composable. Events go through eventEmitter, and commands go to
 * the side-effect handler together with this view model.
 */
fun mainNavCompoment(
    sideEffectHandler: SideEffectHandlerImpl,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel = koinViewModel<AccountTransactionViewModel>()
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    LifecycleCallbacks(onCreate = { viewModel.dispatch(LoadTransactions) })

    TransactionSummary(
        Modifier.fillMaxSize(),
        uiState,
        eventEmitter(viewModel::dispatch, sideEffectHandler),
        { command -> sideEffectHandler.handleCommand(command, viewModel) },
    )
}
