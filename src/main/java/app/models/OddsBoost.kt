package app.models

/** The odds-boost card under the name the league list and the home row use. */
typealias OddsBoost = app.oddsboost.OddsBoostItem
