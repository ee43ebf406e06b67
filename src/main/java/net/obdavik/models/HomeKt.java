package net.obdavik.models;

import kotlin.jvm.internal.Intrinsics;

import time.TimeSource;

public final class HomeKt {
    public static final Widget toWidget(Home home) {
        Intrinsics.checkNotNullParameter(home, "<this>");
        TimeSource timeSource = TimeSource.INSTANCE;
        // The percentage is truncated toward zero by the int cast, so 99.9 becomes 99. The
        // timestamp is taken at conversion time, not from home.
        return new Widget(Long.valueOf(TimeSource.Provider.get().now()), Integer.valueOf((int) home.getDaysPassedPercentage()), home.getRemainingDays());
    }
}
