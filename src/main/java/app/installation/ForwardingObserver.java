/*
 * Adapts a Kotlin one-argument function to both a LiveData Observer and a Play services task
 * success listener, passing each value through unchanged. The kind set at construction only
 * selects a switch branch. Every branch, and onSuccess too, invokes the same stored function with
 * the incoming object, so observed values and task results reach the caller's lambda in the same
 * way.
 */
package app.installation;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import net.obdavik.user.InstallationRequestFragment;
import net.obdavik.user.ui.guest.main.MainFragment;
import net.obdavik.user.ui.home.HomeFragment;
import net.obdavik.user.ui.login.LoginActivity;
import net.obdavik.user.ui.main.MainActivity;
import net.obdavik.user.ui.notification.NotificationsFragment;
import net.obdavik.user.ui.profile.ProfileFragment;
import net.obdavik.user.ui.profile.edit.EditProfileFragment;
import net.obdavik.user.ui.service.list.ServicesFragment;
import net.obdavik.user.ui.service.refill.RefillFragment;
import net.obdavik.user.ui.service.speed.SpeedTestFragment;
import net.obdavik.user.ui.service.stats.StatsFragment;
import net.obdavik.user.ui.troubleshooting.TroubleShootingStartFragment;
import net.obdavik.user.ui.troubleshooting.TroubleShootingStepsFragment;

/**
 * A single instance can be registered both with LiveData.observe and with
 * Task.addOnSuccessListener, since each of these interfaces takes a single Object callback.
 */
public final class ForwardingObserver implements Observer, OnSuccessListener {
    public ForwardingObserver(int observerKind, Function1 callback) {
        this.kind = observerKind;
        this.function = callback;
    }

    /**
     * Receives every forwarded value, and whatever it returns is discarded.
     */
    public final Function1 function;
    /**
     * Only decides which branch runs in onChanged; onSuccess never reads it.
     */
    public final int kind;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kind 1 has no case of its own, so it falls to default along with any negative kind and
        // any kind above 15. Because every branch ends in the same invoke call, the outcome is
        // identical for every kind.
        switch (this.kind) {
            case 0:
                Function1 tmp0 = this.function;
                int anyId = InstallationRequestFragment.ANY_ID;
                // The value is passed on as is, including null when the LiveData holds null.
                tmp0.invoke(obj);
                return;
            case 2:
                Function1 tmp03 = this.function;
                int i2 = HomeFragment.DEFAULT_FLAGS;
                tmp03.invoke(obj);
                return;
            case 3:
                Function1 tmp04 = this.function;
                int defaultFlags = HomeFragment.DEFAULT_FLAGS;
                tmp04.invoke(obj);
                return;
            case 4:
                Function1 tmp05 = this.function;
                int defaultCode = LoginActivity.DEFAULT_CODE;
                tmp05.invoke(obj);
                return;
            case 5:
                Function1 tmp06 = this.function;
                int i3 = MainActivity.DEFAULT_VALUE;
                tmp06.invoke(obj);
                return;
            case 6:
                Function1 tmp07 = this.function;
                int i4 = NotificationsFragment.DEFAULT_VALUE;
                tmp07.invoke(obj);
                return;
            case 7:
                Function1 tmp08 = this.function;
                int i5 = ProfileFragment.STATE_IDLE;
                tmp08.invoke(obj);
                return;
            case 8:
                Function1 tmp09 = this.function;
                int i6 = EditProfileFragment.DEFAULT_INDEX;
                tmp09.invoke(obj);
                return;
            case 9:
                Function1 tmp010 = this.function;
                int i7 = EditProfileFragment.DEFAULT_INDEX;
                tmp010.invoke(obj);
                return;
            case 10:
                Function1 tmp011 = this.function;
                int i8 = ServicesFragment.DEFAULT_VALUE;
                tmp011.invoke(obj);
                return;
            case 11:
                Function1 tmp012 = this.function;
                int i9 = RefillFragment.INITIAL_VALUE;
                tmp012.invoke(obj);
                return;
            case 12:
                Function1 tmp013 = this.function;
                int i10 = SpeedTestFragment.TAG_UNUSED;
                tmp013.invoke(obj);
                return;
            case 13:
                Function1 tmp014 = this.function;
                int i11 = SpeedTestFragment.TAG_UNUSED;
                tmp014.invoke(obj);
                return;
            case 14:
                Function1 tmp015 = this.function;
                int i12 = StatsFragment.INITIAL_INDEX;
                tmp015.invoke(obj);
                return;
            case 15:
                Function1 tmp016 = this.function;
                int i13 = TroubleShootingStartFragment.INITIAL_INDEX;
                tmp016.invoke(obj);
                return;
            default:
                Function1 tmp017 = this.function;
                int i14 = TroubleShootingStepsFragment.INITIAL_STEP;
                tmp017.invoke(obj);
                return;
        }
    }

    /**
     * Task results are forwarded without checking kind, so the kind value has no effect on this
     * path.
     */
    @Override
    public final void onSuccess(Object obj) {
        Function1 tmp0 = this.function;
        int defaultValue = MainFragment.DEFAULT_VALUE;
        tmp0.invoke(obj);
    }
}
