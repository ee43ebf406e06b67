/*
 * Fixed set of stages a background troubleshooting run can report: success or failure for three
 * checks, then result upload, result ready, and a move to the speed test.
 */
package net.obdavik.user.model.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@Keep
public enum BackgroundTroubleShootStatus {
    ROUTER_SUCCESS,
    ROUTER_FAILURE,
    OBDAVIK_SUCCESS,
    OBDAVIK_FAILURE,
    GLOBAL_SUCCESS,
    GLOBAL_FAILURE,
    UPLOADING_RESULT,
    RESULT_READY,
    NAVIGATE_TO_SPEEDTEST;

    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BackgroundTroubleShootStatus> getEntries() {
        return entries;
    }
}
