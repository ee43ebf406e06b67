package kotlinx.coroutines.channels;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlinx.coroutines.internal.Symbol;

/**
 * A queued sender node. On cancel, LinkedListChannel resumes it with the close unless it is a
 * SendBuffered.
 */
public abstract class Send extends LockFreeLinkedListNode
{
    public abstract void A();

    public abstract Object getPollResult();

    public abstract void resumeSendClosed(Closed<?> closed);

    public abstract Symbol tryResumeSend();

    /**
     * Does nothing by default. SendElementWithUndeliveredHandler overrides it to run its handler.
     */
    public void undeliveredElement() {}
}
