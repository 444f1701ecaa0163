/*
 * Formats one query entry as key=value, percent-encoding the value with Uri.encode.
 */
package deeplink

import android.net.Uri

val QueryParamFormatter: (Map.Entry<ParameterKey, String>) -> String = { (key, value) ->
    val valueFormatted = Uri.encode(value)
    "$key=$valueFormatted"
}
