package app.models

import app.models.interfaces.CallbackInterface

/**
 * Overrides nothing, so every member keeps the interface's default.
 */
internal class EmptyImpl: CallbackInterface
