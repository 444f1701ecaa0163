package com.belmenix.app.utils.biometric.handler

import kotlinx.coroutines.flow.StateFlow

/**
 * A handler that draws its own prompt UI: ShowHandlerResult collects [stateFlow] and shows the
 * dialog for the current [FaceIDUIState].
 */
interface HuaweiFaceIdUIStateable {
    fun stateFlow(): StateFlow<FaceIDUIState>

    /** What the face prompt shows: nothing, a running recognition, or a failed one. */
    sealed class FaceIDUIState {
        object Idle : FaceIDUIState()

        /** A recognition is running; cancelling [continuable] ends it as Cancelled. */
        class Recognising(val continuable: HuaweiFaceIdHandler.Session) : FaceIDUIState()

        /** The face was not recognised; [continuable] can still be retried or cancelled. */
        class NotRecognised(val continuable: HuaweiFaceIdHandler.Session) : FaceIDUIState()
    }

    /** Where a recognition stands, for the face animation: Success plays it to its end. */
    sealed class PromptStatus {
        object Running : PromptStatus()
        object Success : PromptStatus()
    }
}
