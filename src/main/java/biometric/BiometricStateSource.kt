/*
 * Describes a source of a mutable flow of prompt actions: Reset clears the prompt, while
 * Authenticate and ShowPrompt carry a face-ID session, Authenticate also with fallback and
 * cancellability flags.
 */
package biometric

import com.belmenix.app.utils.biometric.handler.HuaweiFaceIdHandler
import kotlinx.coroutines.flow.MutableStateFlow

interface BiometricStateSource {
    fun stateFlow(): MutableStateFlow<PromptAction>

    sealed class PromptStatus {
        object Stopped : PromptStatus()
        object Running : PromptStatus()
    }

    sealed class PromptAction {
        object Reset : PromptAction()
        class Authenticate(
            val prompt: HuaweiFaceIdHandler.Session,
            val hasFallback: Boolean,
            val isCancellable: Boolean,
        ) : PromptAction()
        class ShowPrompt(val prompt: HuaweiFaceIdHandler.Session) : PromptAction()
    }
}
