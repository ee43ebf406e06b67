/*
 * Shows the notification count as a badge on the notifications item of the main activity's bottom
 * navigation, using getOrCreateBadge. A null or zero total leaves the badge untouched. Any other
 * total makes the badge visible and gives it the count.
 */
package net.obdavik.user.ui.main;


import com.google.android.material.badge.BadgeDrawable;

import net.obdavik.user.databinding.ActivityMainBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.NotificationsCount;

public final class NotificationsCountHandler extends Lambda<Unit> implements Function1<NotificationsCount, Unit> {
    /**
     * Activity providing the binding; its getBinding result is cast to ActivityMainBinding.
     */
    public final MainActivity hostActivity;

    public NotificationsCountHandler(MainActivity mainActivity) {
        super(1);
        this.hostActivity = mainActivity;
    }

    @Override
    public final Unit invoke(NotificationsCount response) {
        BadgeDrawable badgeDrawable;
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.getTotal() != null) {
            Integer total = response.getTotal();
            // Zero does not hide an existing badge; it only skips the update, so a badge from an
            // earlier response stays as it was.
            if (!(total != null && total.intValue() == 0)) {
                // Shows the badge with the total; negative totals are clamped to 0, e.g. -3 shows as 0.
                badgeDrawable = ((ActivityMainBinding) this.hostActivity.getBinding()).bottomNav.getOrCreateBadge(net.obdavik.user.R.id.notificationsFragment);
                badgeDrawable.setVisible(true);
                badgeDrawable.setNumber(Math.max(0, total.intValue()));
            }
        }
        return Unit.INSTANCE;
    }
}
