package application;

import android.content.Context;

/** The application context, set by MyObdavik when it is attached, for classes created without one. */
public final class AppContextHolder {
    /**
     * Null until it is set, so any earlier read gets null.
     */
    public static Context appContext;
}
