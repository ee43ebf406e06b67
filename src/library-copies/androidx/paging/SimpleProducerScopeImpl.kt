package androidx.paging

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A coroutine scope whose sends and close calls go to the given channel.
 */
internal class SimpleProducerScopeImpl<T>(
    scope: CoroutineScope,
    channel: Channel<T>,
) : SimpleProducerScope<T>, CoroutineScope by scope, SendChannel<T> by channel {

    // Suspends until the scope's job completes, then runs block, also on failure or cancellation.
    override suspend fun awaitClose(block: () -> Unit) {
        // block runs in finally, so it runs even if the wait is cancelled.
        try {
            // Get the job from the context to await its completion.
            val job = checkNotNull(coroutineContext[Job]) {
                "Internal error, context should have a job."
            }
            // If the job has already completed, the handler runs at once and there is no
            // suspension.
            suspendCancellableCoroutine<Unit> { continuation ->
                job.invokeOnCompletion {
                    // The completion handler fires only once, so resume is called at most once; if
                    // the wait was already cancelled, the resume is ignored.
                    continuation.resume(Unit)
                }
            }
        } finally {
            // An exception thrown by block replaces any cancellation exception from the wait.
            block()
        }
    }
}
