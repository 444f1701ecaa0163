/*
 * Single-method contract that turns a parsed deep link into a navigation resolution, or null.
 */
package app.deeplink2

import app.navigation.DeeplinkResolution
import deeplink.DeepLink

fun interface DeepLinkResolver {
    fun resolve(deepLink: DeepLink): DeeplinkResolution?
}
