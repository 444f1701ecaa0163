package app.util

/** The market's top-level internet domain (.com, .de, .gr, .es, .se), used in its store links. */
val Country.topLevelDomain: String
    get() = when (this) {
        Country.COM -> "com"
        Country.GERMANY -> "de"
        Country.GREECE -> "gr"
        Country.SPAIN -> "es"
        Country.SWEDEN -> "se"
    }
