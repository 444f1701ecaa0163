package app.models

import app.util.JsonUtils2

/** This JSON text read as a T, or null where it is null or can't be read. */
internal inline fun <reified T> String?.fromJson(): T? = JsonUtils2.fromJson(T::class.java, this)

/** This value written as JSON, or null for null. */
internal fun Any?.toJson(): String? = JsonUtils2.toJson(this)
