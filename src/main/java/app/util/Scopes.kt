package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The coroutine scope of [activity]'s lifecycle: its jobs are cancelled when the activity is destroyed. */
fun activityScope(activity: LifecycleOwner): CoroutineScope = activity.lifecycleScope

/** The read-only view of this event stream that collectors get; only the owner emits. */
fun <T> MutableSharedFlow<T>.asEventFlow(): Flow<T> = asSharedFlow()
