/*
 * Carries a timeout in milliseconds, as read by RegisterClause.
 */
package app.select

internal class Timeout(@JvmField val timeout: Long)
