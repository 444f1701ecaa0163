package viewmodels

/** The pre-match view model of one league's screen (LeagueRoute), under the name its destination uses. */
typealias PreMatchesViewModel = app.viewmodels.LeagueMatchesViewModel
