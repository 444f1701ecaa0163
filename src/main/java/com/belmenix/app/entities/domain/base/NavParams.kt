package com.belmenix.app.entities.domain.base

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.invokers.NavParams

/** The extra under which an activity's navigation parameter travels (read by [NavParams.getNavParam]). */
const val NAV_PARAM_KEY = "NAV_PARAM"

/** The extras that start an activity with [param] as its navigation parameter. */
fun navParamBundleOf(param: Parcelable): Bundle = Bundle().apply { putParcelable(NAV_PARAM_KEY, param) }

/** This intent's navigation parameter of type [cls], or null when it carries none. */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> Intent.optionalNavParam(cls: Class<T>): T? = NavParams.getNavParam(this, cls) as T?

/** This intent's navigation parameter of type [T], or null when it carries none. */
inline fun <reified T : Parcelable> Intent.optionalNavParam(): T? = optionalNavParam(T::class.java)
