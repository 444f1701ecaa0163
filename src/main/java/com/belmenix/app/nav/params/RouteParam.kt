/*
 * Route parameters are Parcelable and expose a JSON form; asJson throws if conversion yields null.
 */
package com.belmenix.app.nav.params

import app.util.JsonUtils2

import android.os.Parcelable

interface RouteParam : Parcelable {

	val asJson: String
		get() = JsonUtils2.toJson(this)!!
}
