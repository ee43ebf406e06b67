/*
 * Stores login and user settings as strings under fixed keys in the app's default-named
 * SharedPreferences file. Each write builds an editor and then either commits it synchronously or
 * queues it with apply, as the delegate's commit flag says. Login state depends on the auth key
 * alone, and a missing value reads back as an empty string.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import application.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import storage.PreferencesDelegate;

public final class AuthPreferences {

    public final PreferencesDelegate prefs;

    /**
     * Preference keys
     */
    public final String userKeyName = "USER_KEY";
    public final String authKeyName = "AUTH_KEY";
    public final String widgetKeyName = "WIDGET_KEY";
    public final String userTypeKeyName = "USER_TYPE";
    public final String langKeyName = "LANG";
    public final String validatedDataKeyName = "VALIDATED_DATA";
    public final String notificationsReadKeyName = "NOTIFICATIONS_READ";

    public AuthPreferences() {
        Context context = AppContextHolder.appContext;
        Intrinsics.checkNotNull(context);
        // The name is the package name plus "_preferences", so com.example gives
        // com.example_preferences.
        SharedPreferences delegate = context.getSharedPreferences(
                context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE
        );
        this.prefs = new PreferencesDelegate(delegate);
    }

    public String getString(String key) {
        String value = prefs.delegate.getString(key, "");
        // A missing key and a null both come back as the empty string, so callers never receive
        // null.
        return value != null ? value : "";
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.delegate.edit().putString(key, value);
        if (prefs.commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public boolean isLoggedIn() {
        // Any non-empty auth value counts as logged in, and an empty or absent one does not.
        return getString(authKeyName).length() > 0;
    }

    public String connectionType() {
        return getString(userTypeKeyName);
    }

    /**
     * Notes when the user last opened the notifications, all of them then counting as read.
     */
    public void markNotificationsRead() {
        putString(notificationsReadKeyName, String.valueOf(System.currentTimeMillis()));
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = prefs.delegate.edit().remove(key);
        if (prefs.commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Removes every stored preference; the given key is not used.
     */
    public void clearAll(String key) {
        SharedPreferences.Editor editor = prefs.delegate.edit();
        // All removals go on one editor and are written together in a single commit or apply.
        for (String storedKey : prefs.delegate.getAll().keySet()) {
            editor.remove(storedKey);
        }
        if (prefs.commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
