/*
 * A type token that lets SignalR deserialize a hub argument as a String.
 */
package app.liveupdates.signalr

import com.microsoft.signalr.TypeReference

class StringTypeReference : TypeReference<String>()
