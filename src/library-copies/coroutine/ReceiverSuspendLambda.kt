package coroutine

// Runs a one-argument suspending block with a fixed receiver.
class ReceiverSuspendLambda(private val block: suspend (Any?) -> Any?, private val receiver: Any?) {
    /**
     * Each call runs the block again with the same receiver; nothing is cached between calls.
     */
    suspend operator fun invoke() = block(receiver)
}
