/*
 * Models commands for a web view as a sealed hierarchy, each instance stamped with a monotonic
 * creation mark. Load, EvalJavascript and Reload compare by content and ignore the mark. GoBack
 * and GoForward keep the base equality, which compares class and creation mark.
 */
package app.webview

import kotlin.time.TimeSource

sealed class WebViewCommand {
    /**
     * Set at construction; only the base equals and hashCode read it.
     */
    val createdAt = TimeSource.Monotonic.markNow()

    class Load(val url: String) : WebViewCommand() {

        override fun equals(other: Any?): Boolean {
            return other is Load && this.url == other.url
        }

        override fun hashCode(): Int {
            // Folds in the hash of the constant false, matching the clearHistory=false that
            // toString always reports.
            return this.url.hashCode() * 31 + false.hashCode()
        }

        override fun toString(): String {
            return "Load(url=${this.url}, clearHistory=false)"
        }
    }

    class EvalJavascript(val js: String) : WebViewCommand() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EvalJavascript) return false

            if (this.js != other.js) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            return this.js.hashCode()
        }

        override fun toString(): String {
            return "EvalJavascript(js=${this.js})"
        }
    }

    class Reload(val fallbackUrl: String? = null, val blackList: List<String> = emptyList()) : WebViewCommand() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Reload) return false
            if (this.fallbackUrl != other.fallbackUrl) return false
            if (this.blackList != other.blackList) return false
            return true
        }

        override fun hashCode(): Int {
            // A null fallbackUrl adds 0, so Reload() hashes to emptyList().hashCode(); both fields
            // also enter equals, so equal values hash alike.
            return this.blackList.hashCode() + ((this.fallbackUrl?.hashCode() ?: 0) * 31)
        }

        override fun toString(): String {
            return "Reload(fallbackUrl=${this.fallbackUrl}, blackList=${this.blackList})"
        }
    }

    class GoBack : WebViewCommand()

    class GoForward : WebViewCommand()

    /**
     * GoBack and GoForward use this: two instances are equal only when their classes match and
     * their createdAt marks are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this::class.java != other?.javaClass) return false

        other as WebViewCommand
        if (this.createdAt != other.createdAt) return false

        return true
    }

    override fun hashCode(): Int {
        return this.createdAt.hashCode()
    }
}
