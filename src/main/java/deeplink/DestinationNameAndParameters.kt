/*
 * Pairs a destination type with the query parameters that toUri writes for it.
 */
package deeplink

data class DestinationNameAndParameters(
    val name: DestinationType,
    val parameters: Map<ParameterKey, String>,
)
