package app.models.interfaces

import app.nav.InquiryOrigin

/**
 * Returns the key string; throws if it is empty.
 */
fun InquiryOrigin.keyStringOrNull(): String =
    keyString.ifEmpty { null }!!
