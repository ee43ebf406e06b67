/*
 * Updates the notifications-tab badge on the main activity's navigation bar when a
 * NotificationsCount response arrives. It works directly on the NavigationBarMenuView's badge map,
 * its item views and the BadgeState. invoke reads the total and does nothing when it is null or
 * zero. Otherwise it finds or creates the badge for the notificationsFragment item, attaches it to
 * that item's view if one is found, forces it visible, and writes the clamped count only when it
 * differs from the current one.
 */
package net.obdavik.user.ui.main;

import android.content.Context;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeState;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

import databinding.MainBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.NotificationsCount;

public final class NotificationsCountHandler extends Lambda implements Function1 {
    /**
     * Activity whose binding supplies the navigation bar; set once in the constructor.
     */
    public final MainActivity $this_with;

    public NotificationsCountHandler(MainActivity mainActivity) {
        super(1);
        this.$this_with = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        BadgeDrawable badgeDrawable;
        NotificationsCount response = (NotificationsCount) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.getTotal() != null) {
            Integer total = response.getTotal();
            // A null total or a total of exactly 0 skips everything, so an existing badge keeps
            // its old number and visibility rather than being hidden.
            if (!(total != null && total.intValue() == 0)) {
                final NavigationBarMenuView navigationMenuView = ((MainBindingHolder) this.$this_with.getBinding()).navigationBar.menuView;
                // badgeDrawables is keyed by menu item id; a missing entry means no badge exists
                // yet for the notifications item.
                BadgeDrawable drawable = navigationMenuView.badgeDrawables.get(net.obdavik.user.R.id.notificationsFragment);
                BadgeDrawable existingBadge = drawable;
                if (existingBadge == null) {
                    Context context = navigationMenuView.getContext();
                    BadgeDrawable createdBadge = new BadgeDrawable(context, null);
                    // Storing the new badge in the map lets the next response reuse it instead of
                    // creating another.
                    navigationMenuView.badgeDrawables.put(net.obdavik.user.R.id.notificationsFragment, createdBadge);
                    badgeDrawable = createdBadge;
                } else {
                    badgeDrawable = existingBadge;
                }
                NavigationBarItemView notificationsItemView = null;
                // When buttons is null no item view is found, so the badge is only stored in the
                // map and not attached to a view.
                if (navigationMenuView.buttons != null) {
                    NavigationBarItemView[] $this$firstOrNull$iv = navigationMenuView.buttons;
                    int length = $this$firstOrNull$iv.length;
                    int i = 0;
                    // Linear search for the first item view whose id matches the notifications
                    // item; running off the end leaves notificationsItemView null.
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        NavigationBarItemView it = $this$firstOrNull$iv[i];
                        if (it.getId() == net.obdavik.user.R.id.notificationsFragment) {
                            notificationsItemView = it;
                            break;
                        }
                        i++;
                    }
                }
                final BadgeDrawable finalBadgeDrawable = badgeDrawable;
                if (notificationsItemView != null) {
                    notificationsItemView.setBadge(badgeDrawable);
                }
                final BadgeState badgeState = finalBadgeDrawable.state;
                // Visibility is written to both the overriding and the current state before
                // setVisible, so the two state copies agree.
                badgeState.overridingState.isVisible = true;
                badgeState.currentState.isVisible = true;
                finalBadgeDrawable.setVisible(true, false);
                Integer latestTotal = response.getTotal();
                if (latestTotal != null) {
                    // Negative totals clamp to 0, e.g. -3 gives newNumber 0.
                    int newNumber = Math.max(0, latestTotal.intValue());
                    BadgeState numberState = finalBadgeDrawable.state;
                    int oldNumber = numberState.currentState.number;
                    // Equal counts, e.g. old 5 and new 5, skip the update; otherwise both state
                    // copies take the new number and the drawable is invalidated so it redraws.
                    if (oldNumber != newNumber) {
                        numberState.overridingState.number = newNumber;
                        numberState.currentState.number = newNumber;
                        finalBadgeDrawable.n.d = true;
                        finalBadgeDrawable.h();
                        finalBadgeDrawable.invalidateSelf();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
