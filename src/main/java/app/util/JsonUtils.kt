package app.util

/** The callers' names for [JsonUtils2]. */
typealias JsonUtils = JsonUtils2

/** This JSON string as a [T], or null when it can't be read ([JsonUtils2.fromJson]). */
inline fun <reified T> String?.fromJson(): T? = JsonUtils2.fromJson(T::class.java, this)

/** This value as JSON, or null when it can't be written ([JsonUtils2.toJson]). */
fun Any?.toJson(): String? = JsonUtils2.toJson(this)
