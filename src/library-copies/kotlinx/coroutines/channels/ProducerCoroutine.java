package kotlinx.coroutines.channels;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine that is its own send channel. Normal completion closes it without a cause, and
 * cancellation closes it with th.
 */
public final class ProducerCoroutine<E> extends ChannelCoroutine implements ProducerScope<E> {
    @Override
    public final SendChannel getChannel() {
        // Returns this, so getChannel and the coroutine are the same object.
        return this;
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }

    @Override
    public final void onCompleted(Object value) {
        // _channel.close is given a null argument, and its result is ignored.
        _channel.close((Throwable) null);
    }

    @Override
    public final void onCancelled(Throwable th, boolean handled) {
        // w6.CoroutineExceptionHandlerKt.handleCoroutineException runs only when _channel.close returns false and handled is false.
        if (!_channel.close(th)) {
            if (!handled) {
                w6.CoroutineExceptionHandlerKt.handleCoroutineException(this.m, th);
            }
        }
    }

    public ProducerCoroutine(CoroutineContext context, AbstractChannel channel) {
        super(context, channel, true, true);
    }
}
