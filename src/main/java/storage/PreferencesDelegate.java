package storage;

import android.content.SharedPreferences;

/**
 * The shared preferences behind AuthPreferences, and whether edits are written at once (commit) or in the background.
 */
public final class PreferencesDelegate {
    public final SharedPreferences delegate;
    public final boolean commit;

    public PreferencesDelegate(SharedPreferences delegate) {
        this.delegate = delegate;
        // Always false here, so edits are not written at once.
        this.commit = false;
    }
}
