/*
 * Base class for Handler-backed main dispatchers. Timeouts get no special handling and are passed
 * unchanged to Delay's default invokeOnTimeout.
 */
package kotlinx.coroutines.android;

import ne.Delay;
import ne.DisposableHandle;
import ne.MainCoroutineDispatcher;

import wd.CoroutineContext;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher implements Delay {
    @Override
    public DisposableHandle invokeOnTimeout(long time, Runnable block, CoroutineContext context) {
        return Delay.DefaultImpls.invokeOnTimeout(this, time, block, context);
    }
}
