package app.main.nav

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.nav.AppRoute
import app.util.JsonUtils2
import com.belmenix.app.nav.params.RouteParam

/*
 * A route built with AppRoute.buildRoute carries its parameter as JSON in the NAV_PARAM query
 * argument; the sports destinations read it from their entry's arguments as the Parcelable "param"
 * (getNavParams, bundle.getParcelable("param", ...)). A destination registered under [paramRoute]
 * with [paramArguments] gets the JSON read back into its parameter class under that name.
 */

/** This route's pattern with its NAV_PARAM query value going into the argument "param". */
val AppRoute.paramRoute: String
    get() = route.replace("{${AppRoute.PARAM_KEY}}", "{param}")

/** The argument "param" of a [paramRoute]: the route's parameter as a [T], or none. */
inline fun <reified T : RouteParam> paramArguments(): List<NamedNavArgument> = listOf(
    navArgument("param") {
        type = RouteParamType(T::class.java)
        nullable = true
        defaultValue = null
    }
)

/** A route parameter of class [type], read from its JSON (RouteParam.asJson) and kept as a Parcelable. */
class RouteParamType<T : RouteParam>(private val type: Class<T>) : NavType<T?>(true) {
    override fun get(bundle: Bundle, key: String): T? = BundleCompat.getParcelable(bundle, key, type)

    override fun parseValue(value: String): T? = JsonUtils2.fromJson(type, value)

    override fun put(bundle: Bundle, key: String, value: T?) = bundle.putParcelable(key, value)
}
