package app.coroutines

import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SynchronizedCoroutineImpl<I : Any, R : Any>(
    val scope: CoroutineScope,
    private val comparator: Comparator<in I>,
    private val policy: SynchronizedPolicy,
    private val block: suspend (I) -> R
) {
    /**
     * Guarded by mutex. Null means no job is running.
     */
    private var state: State<I, R>? = null
    private val mutex = Mutex()

    /**
     * Runs block for input under the policy; Skipped when the policy skipped this call.
     */
    suspend fun execute(input: I): SkippableResult<R> =
        suspendCoroutine { continuation -> scope.launch { executeInternal(input, continuation) } }

    @Suppress("UNCHECKED_CAST")
    suspend fun executeInternal(
        input: I,
        continuation: Continuation<SkippableResult<R>>
    ) {
        mutex.withLock {
            val oldState = state
            // A job starts only when idle or when the input is strictly newer. Equal or older
            // input follows the policy.
            if (oldState == null || comparator.compare(input, oldState.jobInput) > 0) {
                startJob(continuation, input)
            } else {
                when (policy) {
                    SynchronizedPolicy.SKIP_IF_INPUT_NOT_NEWER -> {
                        continuation.resume(SkippableResult.Skipped)
                    }
                    SynchronizedPolicy.WAIT -> {
                        // The caller joins the running job. It is wrapped so it gets NotSkipped
                        // built from the job's raw result.
                        state = State(
                            oldState.jobInput,
                            oldState.jobContinuation,
                            oldState.jobId,
                            oldState.job,
                            oldState.otherContinuations + SkippableResultContinuation(
                                continuation as Continuation<SkippableResult<Any>>
                            )
                        )
                    }
                }
            }
        }
    }

    private suspend fun jobAction(input: I, jobId: String) {
        val executionResult = runCatching { block(input) }.also { result ->
            val exception = result.exceptionOrNull()
            // A cancelled job resumes no one. Its waiters were already handed to the replacement
            // job.
            if (exception is CancellationException) {
                throw exception
            }
        }
        mutex.withLock {
            state?.let {
                // Only the job that still owns state may resume. A job replaced after its block
                // finished must not resume the newer job's callers.
                if (it.jobId == jobId) {
                    // Cleared before resuming, so the next call starts a fresh job.
                    state = null
                    it.jobContinuation.resumeWith(executionResult.map { SkippableResult.NotSkipped(it) })
                    it.otherContinuations.forEach { continuation ->
                        continuation.resumeWith(executionResult)
                    }
                }
            }
        }
    }

    /**
     * Launches the job and updates the mutex-guarded state to track possibly concurrent requests.
     */
    @Suppress("UNCHECKED_CAST")
    private fun startJob(continuation: Continuation<SkippableResult<R>>, input: I) {
        val oldState = state
        val newContinuations = mutableListOf<Continuation<R>>()
        if (oldState != null) {
            // Cancel any current job.
            oldState.job.cancel(null)
            when (policy) {
                SynchronizedPolicy.SKIP_IF_INPUT_NOT_NEWER -> {
                    // The superseded caller gets Skipped at once.
                    oldState.jobContinuation.resume(SkippableResult.Skipped)
                }
                SynchronizedPolicy.WAIT -> {
                    // The superseded caller waits for the new job's result.
                    newContinuations += SkippableResultContinuation(
                        oldState.jobContinuation as Continuation<SkippableResult<Any>>
                    )
                }
            }.let { /* Exhaustive */ }
            newContinuations += oldState.otherContinuations
        }
        val jobId = UUID.randomUUID().toString()
        // Launched while the mutex is held, so jobAction cannot check state until this call has
        // stored the new State and released the lock.
        val job = scope.launch {
            jobAction(input, jobId)
        }
        state = State(
            input,
            continuation,
            jobId,
            job,
            newContinuations
        )
    }

    /**
     * jobId tells jobs apart, since jobInput may compare equal across jobs.
     */
    private data class State<I : Any, R : Any>(
        val jobInput: I,
        val jobContinuation: Continuation<SkippableResult<R>>,
        val jobId: String,
        val job: Job,
        val otherContinuations: List<Continuation<R>>
    )
}
