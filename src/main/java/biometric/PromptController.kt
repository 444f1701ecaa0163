package biometric

import kotlinx.coroutines.flow.StateFlow

/** A prompt whose progress the state card shows (see app.prompt.StateCardHost). */
interface PromptController {
    /** One running prompt: its [statusFlow], and [retry] to start it again after a miss. */
    interface Session {
        val statusFlow: StateFlow<BiometricPromptState>

        fun retry()
    }
}
