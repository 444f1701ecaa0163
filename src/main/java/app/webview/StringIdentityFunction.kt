/*
 * Function object that returns its String argument unchanged, as given.
 */
package app.webview

class StringIdentityFunction : (String) -> String {
    override fun invoke(value: String) = value
}
