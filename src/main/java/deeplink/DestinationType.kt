package deeplink

/**
 * The name of a deep link destination: the host (or, for a sub route, the path segment) of a
 * `belmenix://` link. [toString] gives the [path], as a link is written with it.
 */
enum class DestinationType(val path: String) {
    Home("home"),
    Live("live"),
    Bets("bets"),
    MyBets("mybets"),
    Casino("casino"),
    LiveCasino("livecasino"),
    Virtuals("virtuals"),
    Promotions("promotions"),
    Event("event"),
    LiveEvent("liveevent"),
    LiveEventWeb("liveeventweb"),
    League("league"),
    Web("web"),
    Game("game"),
    Settings("settings"),
    Payin("payin"),
    Payout("payout"),
    Crif("crif"),
    Mailbox("mailbox"),
    LanguageSelection("languageselection"),
    AccountTransaction("accounttransaction"),
    WebView("webview"),
    Login("login"),
    Register("register"),
    Promotion("promotion");

    override fun toString(): String = path

    companion object {
        val all: List<DestinationType> = entries
    }
}

/**
 * A query parameter of a deep link. [toString] gives the [queryName], as a link is written with it.
 */
enum class ParameterKey(val queryName: String) {
    SportId("sportId"),
    Id("id"),
    Url("url"),
    PathAndQuery("pathAndQuery"),
    Bn("bn"),
    Name("name");

    override fun toString(): String = queryName

    companion object {
        val all: List<ParameterKey> = entries
    }
}
