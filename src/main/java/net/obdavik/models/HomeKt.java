/*
 * Converts a Home into a Widget stamped with the current time in milliseconds, passing the
 * days-passed percentage cast to int and the remaining days.
 */
package net.obdavik.models;

import kotlin.jvm.internal.Intrinsics;

public final class HomeKt {
    public static final Widget toWidget(Home home) {
        Intrinsics.checkNotNullParameter(home, "<this>");
        return new Widget(System.currentTimeMillis(), (int) home.getDaysPassedPercentage(), home.getRemainingDays());
    }
}
