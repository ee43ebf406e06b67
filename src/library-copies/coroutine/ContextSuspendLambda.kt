package coroutine

import kotlin.coroutines.CoroutineContext

// Same as ReceiverSuspendLambda, but bound to an explicit coroutine context.
class ContextSuspendLambda(private val context: CoroutineContext?, private val block: suspend (Any?) -> Any?, private val receiver: Any?) {
    /**
     * The block receives the stored receiver; the stored context is not passed to the block here.
     */
    suspend operator fun invoke() = block(receiver)
}
