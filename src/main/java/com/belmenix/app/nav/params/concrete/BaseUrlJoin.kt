package com.belmenix.app.nav.params.concrete

import okhttp3.HttpUrl

/**
 * The base URL's text followed by [path], which brings its own leading slash: the base's trailing
 * slash is dropped so the two don't double ("https://host/" + "/en/live" = "https://host/en/live").
 */
operator fun HttpUrl.plus(path: String): String = toString().trimEnd('/') + path
