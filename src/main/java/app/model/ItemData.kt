package app.model

/** The odds-boost card under the name ListItemComponents.ItemCard and LazyRowContent use. */
typealias ItemData = app.oddsboost.OddsBoostItem
