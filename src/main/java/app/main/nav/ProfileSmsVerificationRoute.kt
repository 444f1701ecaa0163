package app.main.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.userdata.ProfileSmsVerificationScreen
import app.viewmodels.ProfileSmsVerificationViewModel
import com.belmenix.app.nav.params.concrete.SmsVerificationScreenParams
import org.koin.androidx.compose.koinViewModel

/**
 * The SMS step of a changed mobile number (AppRoute.SmsVerification, registered under its paramRoute):
 * the route's parameter (the verification data the profile save answered with) goes to
 * ProfileSmsVerificationViewModel, and the screen's navigation goes to [handler].
 */
class ProfileSmsVerificationRoute(private val handler: SideEffectHandlerImpl) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel: ProfileSmsVerificationViewModel = koinViewModel()
        val params = remember(entry.id) { entry.getNavParams<SmsVerificationScreenParams>() }
        LaunchedEffect(params) { if (params != null) SmsVerificationCoroutine(viewModel, params.data).run() }
        val state by viewModel.viewState.collectAsStateWithLifecycle()
        ProfileSmsVerificationScreen(
            state = state,
            modifier = Modifier.fillMaxSize(),
            onViewEvent = remember(viewModel) { EventForwardingReference(viewModel) },
            onNavEvent = remember(handler, viewModel) { CommandForwarder(handler, viewModel) },
        )
    }
}
