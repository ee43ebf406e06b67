/*
 * A coroutine exception handler that, on Android API 26 and 27, passes an exception to the
 * thread's uncaught-exception pre-handler. That handler is obtained by reflection from
 * Thread.getUncaughtExceptionPreHandler. The Method lookup happens once and is cached in
 * _preHandler for later calls.
 */
package kotlinx.coroutines.android;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import ne.CoroutineExceptionHandler;

import wd.AbstractCoroutineContextElement;
import wd.CoroutineContext;

public final class AndroidExceptionPreHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holding this itself means the lookup has not run yet. Otherwise the field holds the Method,
     * or null when the lookup threw or the method is not public static, and a null is kept rather
     * than looked up again.
     */
    private volatile Object _preHandler = this;

    @Override
    public void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Method preHandlerField;
        boolean isPublicStatic = true;
        // The pre-handler is only consulted on API levels 26 and 27
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) {
            return;
        }
        Object preHandler = this._preHandler;
        if (preHandler != this) {
            preHandlerField = (Method) preHandler;
        } else {
            Method preHandlerMethod = null;
            try {
                Method methodField = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                Method method = methodField;
                if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                    isPublicStatic = false;
                }
                // A method that is not both public and static is treated as absent and cached as
                // null.
                preHandlerField = isPublicStatic ? methodField : null;
            } catch (Throwable ignored) {
                preHandlerField = preHandlerMethod;
            }
            this._preHandler = preHandlerField;
        }
        Method preHandlerMethod2 = preHandlerField;
        // The static method is invoked with no target. A result that is not an
        // UncaughtExceptionHandler, null included, is skipped.
        Object preHandler2 = preHandlerMethod2 != null ? preHandlerMethod2.invoke(null) : null;
        Thread.UncaughtExceptionHandler handler = preHandler2 instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) preHandler2 : null;
        if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), exception);
        }
    }

    public AndroidExceptionPreHandler() {
        super(CoroutineExceptionHandler.Key);
    }
}
