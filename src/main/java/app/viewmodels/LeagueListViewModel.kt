package app.viewmodels

/** The league list screen's view model under the name its callers import (the one class is [MultiLeagueViewModel]). */
typealias LeagueListViewModel = MultiLeagueViewModel
