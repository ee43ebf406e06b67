package kotlinx.coroutines.channels;

public abstract class Send extends se.LockFreeLinkedListNode
{
    public abstract void A();

    public abstract Object getPollResult();

    public abstract void resumeSendClosed(Closed<?> closed);

    public abstract se.Symbol tryResumeSend();

    /**
     * Does nothing by default. SendElementWithUndeliveredHandler overrides it to run its handler.
     */
    public void undeliveredElement() {}
}
