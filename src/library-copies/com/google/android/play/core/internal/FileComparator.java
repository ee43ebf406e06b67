/*
 * Contract that compares two files on behalf of a target and returns a boolean.
 */
package com.google.android.play.core.internal;

import java.io.File;

public interface FileComparator {
    boolean compareFiles(Object target, File first, File second);
}
