/*
 * Builds the main navigation graph as a function over NavGraphBuilder, mapping each AppRoute to
 * the composable that draws it. Routes with a typed parameter register paramRoute with
 * paramArguments for their params class. The rest register the plain route, some with the route's
 * own args. Each destination lambda constructs its screen object on every composition and calls it
 * with the AnimatedContentScope and the back stack entry. It passes along only the dependencies
 * that screen takes from those held here: the selection sink, side effect handler, web navigator,
 * hardware availability and base URL params.
 */
package app.main.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.models.interfaces.SelectionSink
import app.nav.AppRoute
import app.network.ServiceInteractor
import app.ui.callbacks.HardwareAvailabilities
import app.ui.callbacks.WebNavigator
import com.belmenix.app.nav.params.concrete.BetsScreenParams
import com.belmenix.app.nav.params.concrete.CountryScreenParams
import com.belmenix.app.nav.params.concrete.LeagueScreenParams
import com.belmenix.app.nav.params.concrete.MultiLeagueScreenParams
import com.belmenix.app.nav.params.concrete.SmsVerificationScreenParams
import com.belmenix.app.nav.params.concrete.TopLeagueScreenParams
import com.belmenix.app.nav.params.concrete.WebScreenParam

// Registers every destination of the main navigation graph: the casino and account web pages are
// drawn by WebScreenComposable, a page opened with its WebScreenParam by WebPageRoute.
internal class MainNavGraphBuilder(private val repository: SelectionSink, private val dispatcher: SideEffectHandlerImpl, private val state: HardwareAvailabilities, private val actionSink: WebNavigator, private val navController: NavHostController, private val feature: ServiceInteractor.BaseUrlParams) : Function1<NavGraphBuilder, Unit> {
    /**
     * Called with the NavHost's graph builder; each composable call adds one destination whose
     * content lambda runs when that destination's entry is composed.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Each screen reports itself to the activity's screen tracking (TrackScreen): the product
        // screens and web pages from inside their destinations, the others here.
        navGraphBuilder.composable(route = AppRoute.Home.route) { HomeDestination(repository, dispatcher, actionSink)(this, it) }
        // Sports is a parameterised route taking BetsScreenParams, drawn by BetsScreenComposable
        // with the same three dependencies as Home.
        navGraphBuilder.composable(route = AppRoute.Sports.paramRoute, arguments = paramArguments<BetsScreenParams>()) { BetsScreenComposable(repository, dispatcher, actionSink)(this, it) }
        // The sports routes' destinations read their parameter as "param" (paramRoute): a league's
        // events, several leagues, a top-leagues link's or a country's leagues, an event's page.
        navGraphBuilder.composable(route = AppRoute.League.paramRoute, arguments = paramArguments<LeagueScreenParams>()) { TrackScreen(actionSink, it); with(LeagueRoute(dispatcher)) { invoke(it) } }
        // TrackScreen is called with the navigator and entry before the screen, here and in each
        // destination below that has it.
        navGraphBuilder.composable(route = AppRoute.MultiLeague.paramRoute, arguments = paramArguments<MultiLeagueScreenParams>()) { TrackScreen(actionSink, it); MultiLeagueScreenComposable(dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.TopLeague.paramRoute, arguments = paramArguments<TopLeagueScreenParams>()) { TrackScreen(actionSink, it); TopLeagueRoute(dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Country.paramRoute, arguments = paramArguments<CountryScreenParams>()) { TrackScreen(actionSink, it); CountryRoute(dispatcher)(this, it) }
        // An event page reuses WebScreenParam, the same parameter class as the Web and
        // TransactionDetails routes, but is drawn by ScreenComposableFlagOn.
        navGraphBuilder.composable(route = AppRoute.SportsEvent.paramRoute, arguments = paramArguments<WebScreenParam>()) { TrackScreen(actionSink, it); ScreenComposableFlagOn(dispatcher)(this, it) }
        // Live has no arguments and is drawn by ReviewRoute, which gets the selection sink and
        // navigator as well as the handler.
        navGraphBuilder.composable(route = AppRoute.Live.route) { ReviewRoute(repository, dispatcher, actionSink)(this, it) }
        // WebScreenComposable reads an optional WebScreenNavParams under the key "param"; when
        // these args give none, it shows its page without sending a second URL to its view model.
        navGraphBuilder.composable(route = AppRoute.Registration.route, arguments = AppRoute.Registration.args) { WebScreenComposable(repository, dispatcher, actionSink)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Verification.route, arguments = AppRoute.Verification.args) { WebScreenComposable(repository, dispatcher, actionSink)(this, it) }
        // LoginResult and Login both draw LoginRoute; only LoginResult declares arguments for its
        // entry.
        navGraphBuilder.composable(route = AppRoute.LoginResult.route, arguments = AppRoute.LoginResult.args) { TrackScreen(actionSink, it); LoginRoute(dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Login.route) { TrackScreen(actionSink, it); LoginRoute(dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.About.route) { WebScreenComposable(repository, dispatcher, actionSink)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Promotion.route, arguments = AppRoute.Promotion.args) { WebScreenComposable(repository, dispatcher, actionSink)(this, it) }
        // TransactionDetails passes a WebScreenParam in its path and opens it in WebPageRoute, the
        // same way the Web route does.
        navGraphBuilder.composable(route = AppRoute.TransactionDetails.paramRoute, arguments = paramArguments<WebScreenParam>()) { WebPageRoute(dispatcher, actionSink)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Deposit.route, arguments = AppRoute.Deposit.args) { WebScreenComposable(repository, dispatcher, actionSink)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Help.route) { WebScreenComposable(repository, dispatcher, actionSink)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Withdrawal.route, arguments = AppRoute.Withdrawal.args) { WebScreenComposable(repository, dispatcher, actionSink)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Search.route) { SearchScreenComposable(repository, dispatcher, actionSink)(this, it) }
        // Messages is drawn by HomeRoute, which, unlike HomeDestination on the home route, takes
        // only the handler.
        navGraphBuilder.composable(route = AppRoute.Messages.route) { TrackScreen(actionSink, it); HomeRoute(dispatcher)(this, it) }
        // Transactions is drawn by mainNavCompoment with only the handler.
        navGraphBuilder.composable(route = AppRoute.Transactions.route) { TrackScreen(actionSink, it); mainNavCompoment(dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Limits.route) { WebScreenComposable(repository, dispatcher, actionSink)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Contact.route) { WebScreenComposable(repository, dispatcher, actionSink)(this, it) }
        // The only destination given the hardware availability state, which ViewModelScreen hands
        // to the biometric settings screen.
        navGraphBuilder.composable(route = AppRoute.BiometricAuthSettings.route) { ViewModelScreen(state, dispatcher, actionSink)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Web.paramRoute, arguments = paramArguments<WebScreenParam>()) { WebPageRoute(dispatcher, actionSink)(this, it) }
        // Casino, LiveCasino and Games are web pages, like the account pages above; LiveCasino
        // shows its own page, the others the casino's.
        navGraphBuilder.composable(route = AppRoute.Casino.route, arguments = AppRoute.Casino.args) { WebScreenComposable(repository, dispatcher, actionSink)(this, it) }
        // LiveCasino and Promotions are the only destinations given the base URL params.
        navGraphBuilder.composable(route = AppRoute.LiveCasino.route, arguments = AppRoute.LiveCasino.args) { LiveCasinoRoute(repository, feature, dispatcher, actionSink)(this, it) }
        navGraphBuilder.composable(route = AppRoute.MyBets.route) { MyBetsRoute(repository, dispatcher, actionSink)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Account.route) { TrackScreen(actionSink, it); AccountRoute(dispatcher)(this, it) }
        // A settings deep link opens the same account menu.
        navGraphBuilder.composable(route = AppRoute.Settings.route, arguments = AppRoute.Settings.args) { TrackScreen(actionSink, it); AccountRoute(dispatcher)(this, it) }
        // PasswordChange is drawn by RecentTransactionsRoute.
        navGraphBuilder.composable(route = AppRoute.PasswordChange.route) { TrackScreen(actionSink, it); RecentTransactionsRoute(dispatcher)(this, it) }
        navGraphBuilder.composable(route = AppRoute.Profile.route) { TrackScreen(actionSink, it); ProfileRoute(dispatcher)(this, it) }
        // SmsVerification carries SmsVerificationScreenParams in the route path.
        navGraphBuilder.composable(route = AppRoute.SmsVerification.paramRoute, arguments = paramArguments<SmsVerificationScreenParams>()) { TrackScreen(actionSink, it); ProfileSmsVerificationRoute(dispatcher)(this, it) }
        // ProfileLanguageSelectionRoute takes no dependencies, so only tracking uses the navigator
        // here.
        navGraphBuilder.composable(route = AppRoute.LanguageSelection.route) { TrackScreen(actionSink, it); ProfileLanguageSelectionRoute()(this, it) }
        // Promotions is drawn by PromotionsRoute and differs from Promotion above, which is a
        // WebScreenComposable page with its own args.
        navGraphBuilder.composable(route = AppRoute.Promotions.route) { PromotionsRoute(repository, feature, dispatcher, actionSink)(this, it) }
        // Like Casino, Games uses WebScreenComposable with its own route args.
        navGraphBuilder.composable(route = AppRoute.Games.route, arguments = AppRoute.Games.args) { WebScreenComposable(repository, dispatcher, actionSink)(this, it) }
    }
}
