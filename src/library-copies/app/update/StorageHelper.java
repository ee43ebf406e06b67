/*
 * Computes the size in bytes of a file or a whole directory tree by recursing into children; a
 * plain file returns its own length, and a directory whose listing fails adds 0.
 */
package app.update;

import android.content.Context;

import java.io.File;

public final class StorageHelper {

    public final Context context;


    public StorageHelper(Context context) {
        this.context = context;
    }

    public static long getDirectorySize(File directory) {
        if (!directory.isDirectory()) {
            return directory.length();
        }
        long currentSize = 0;
        File[] childFiles = directory.listFiles();
        if (childFiles != null) {
            for (File child : childFiles) {
                currentSize += getDirectorySize(child);
            }
        }
        return currentSize;
    }
}
