/*
 * Contract that takes a target, input files, an output directory and a list that gathers
 * IOExceptions.
 */
package com.google.android.play.core.internal;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public interface DeltaPatcher {
    Object[] applyPatch(Object target, ArrayList<File> files, File outputDir, ArrayList<IOException> errors);
}
