package app.nav

/**
 * Data to pop from the back stack when navigating. Includes the [AppRoute] destination route to pop
 * and whether it should be inclusive of the [route]. The popped state is never saved.
 *
 * @property route The [AppRoute] destination to pop back to.
 * @property inclusive Whether the [route] destination should also be popped in addition to the
 * destinations above it. */
data class NavPopData(val route: AppRoute, val inclusive: Boolean) {
    /**
     * The constant false term adds the same amount to every hash, so equal instances still hash
     * equally.
     */
    override fun hashCode(): Int =
        (route.hashCode() * 31 + inclusive.hashCode()) * 31 + false.hashCode()

    /**
     * saveState is printed as a constant because these pops never save state.
     */
    override fun toString(): String =
        "NavPopData(route=$route, inclusive=$inclusive, saveState=false)"
}
