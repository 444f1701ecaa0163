package app.jalvedor

/**
 * The screen a quickbet was placed from; its [name] goes to the analytics event as "source".
 */
enum class JalvedorSource {
    Home,
    Live,
    Bets,
}
