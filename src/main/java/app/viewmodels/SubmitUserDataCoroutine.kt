/*
 * Waits for the given job to finish, whether completed or cancelled, then submits user data.
 */
package app.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class SubmitUserDataCoroutine(private val job: Job, private val viewModel: UserDataViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        job.join()
        viewModel.submitUserData()
    }
}
