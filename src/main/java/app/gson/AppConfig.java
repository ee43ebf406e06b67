/*
 * Creates one shared Gson with GsonBuilder defaults when the class first loads and exposes it as a
 * static final field.
 */
package app.gson;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class AppConfig extends Application {

    public static final Gson gson;

    static {
        gson = new GsonBuilder().create();
    }
}
