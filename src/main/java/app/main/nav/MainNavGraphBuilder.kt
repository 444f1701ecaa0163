package app.main.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.models.interfaces.SelectionSink
import app.nav.AppRoute
import app.network.ServiceInteractor
import app.ui.callbacks.HardwareAvailabilities
import app.ui.callbacks.WebNavigator
import app.viewmodels.MainViewModel

// Registers every destination of the main navigation graph
internal class MainNavGraphBuilder(private val repository: SelectionSink, private val dispatcher: SideEffectHandlerImpl, private val state: HardwareAvailabilities, private val actionSink: WebNavigator, private val navController: NavHostController, private val viewModelFactory: MainViewModel.Factory, private val feature: ServiceInteractor.BaseUrlParams) : Function1<NavGraphBuilder, Unit> {
    /**
     * Each destination object is built inside its content lambda, so a new one is created each
     * time that lambda runs. `this` is the AnimatedContentScope and `it` is the NavBackStackEntry.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable(route = AppRoute.Home.route) { HomeDestination(repository, dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Sports.route, arguments = AppRoute.Sports.args) { BetsScreenComposable(repository, dispatcher)(this, it) }
        // Routes given args have their arguments declared here, so NavHost parses them into the
        // entry's arguments Bundle.
        navGraphBuilder.composable(route = AppRoute.SportsEvent.route, arguments = AppRoute.SportsEvent.args) { SportsEventDestination(repository, dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Live.route) { ReviewRoute(repository, dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Registration.route, arguments = AppRoute.Registration.args) { RegistrationDestination(dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Verification.route, arguments = AppRoute.Verification.args) { VerificationDestination(dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.LoginResult.route, arguments = AppRoute.LoginResult.args) { LoginResultDestination(dispatcher)(this, it) }
        // Settings is the only destination that receives the NavHostController, and it also gets
        // the hardware availabilities and the web navigator.
        navGraphBuilder.composable(route = AppRoute.Settings.route, arguments = AppRoute.Settings.args) { SettingsDestination(state, actionSink, dispatcher, navController)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Notifications.route) { NotificationsDestination(dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Messages.route) { MessagesDestination(dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.About.route) { AboutDestination(dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Country.route, arguments = AppRoute.Country.args) { CountryDestination(dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Promotion.route, arguments = AppRoute.Promotion.args) { PromotionsRoute(repository, feature, dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.TransactionDetails.route, arguments = AppRoute.TransactionDetails.args) { TransactionDetailsDestination(dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Deposit.route, arguments = AppRoute.Deposit.args) { DepositDestination(dispatcher)(this, it) }
        // Menu is the only destination built with the MainViewModel factory.
        navGraphBuilder.composable(route = AppRoute.Account.route) { MenuDestination(viewModelFactory, dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Help.route) { HelpDestination(dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Withdrawal.route, arguments = AppRoute.Withdrawal.args) { WithdrawalDestination(dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Search.route) { SearchScreenComposable(repository, dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Limits.route) { LimitsDestination(dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Contact.route) { ContactDestination(dispatcher)(this, it) }
        // The biometric settings route is drawn by ViewModelScreen, which gets the hardware
        // availabilities and the web navigator.
        navGraphBuilder.composable(route = AppRoute.BiometricAuthSettings.route) { ViewModelScreen(state, dispatcher, actionSink)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Web.route, arguments = AppRoute.Web.args) { WebScreenComposable(repository, dispatcher)(this, it) }
        // Casino, LiveCasino and Games are the only destinations given the base URL params.
        navGraphBuilder.composable(route = AppRoute.Casino.route, arguments = AppRoute.Casino.args) { CasinoDestination(repository, feature, dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.LiveCasino.route, arguments = AppRoute.LiveCasino.args) { LiveCasinoDestination(repository, feature, dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Games.route, arguments = AppRoute.Games.args) { GamesDestination(repository, feature, dispatcher)(this, it) }
    }
}
