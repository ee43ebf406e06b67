package app.update

import app.prefs.AuthPreferences
import java.util.Locale

/** The language the user chose (LANG), else the device's. */
fun currentLanguage(): String {
    val prefs = AuthPreferences()
    // A blank saved value, not only a missing one, falls back to the device language.
    return prefs.getString(prefs.langKeyName).ifBlank { Locale.getDefault().language }
}
