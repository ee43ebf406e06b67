/*
 * Contract that merges two lists for a target into an Object array.
 */
package com.google.android.play.core.internal;

import java.util.ArrayList;

public interface ArchiveMerger {
    Object[] mergeArchives(Object target, ArrayList firstList, ArrayList secondList);
}
