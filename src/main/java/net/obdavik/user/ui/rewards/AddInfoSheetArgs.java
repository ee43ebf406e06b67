/*
 * Holds the non-null "title" argument of the add-info sheet, rebuilt from the navigation bundle by
 * fromBundle.
 */
package net.obdavik.user.ui.rewards;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments of the add-info sheet: the title of what the data gives access to.
 */
public final class AddInfoSheetArgs implements NavArgs {
    public final String title;

    public AddInfoSheetArgs(String title) {
        this.title = title;
    }

    public static final AddInfoSheetArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(AddInfoSheetArgs.class.getClassLoader());
        // A missing key and a key holding null are rejected with different messages, so callers
        // must put a non-null string under "title".
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        // getString also returns null when the key holds a value that is not a String, and that
        // case hits the same error below.
        String title = bundle.getString("title");
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        return new AddInfoSheetArgs(title);
    }
}
