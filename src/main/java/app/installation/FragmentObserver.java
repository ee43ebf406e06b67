/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, forwarding each emitted value to it
 * unchanged. The kind set at construction picks a switch branch, but every branch ends in the same
 * invoke call, so the observed value reaches the callback the same way whatever the kind.
 */
package app.installation;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import net.obdavik.user.InstallationRequestFragment;
import net.obdavik.user.ui.faq.FaqFragment;
import net.obdavik.user.ui.home.HomeFragment;
import net.obdavik.user.ui.login.LoginActivity;
import net.obdavik.user.ui.main.MainActivity;
import net.obdavik.user.ui.profile.ProfileFragment;
import net.obdavik.user.ui.profile.edit.EditProfileFragment;
import net.obdavik.user.ui.rewards.AddInfoSheet;
import net.obdavik.user.ui.rewards.ConfirmOtpFragment;
import net.obdavik.user.ui.service.packages.info.PackageInfoFragment;
import net.obdavik.user.ui.service.refill.RefillFragment;
import net.obdavik.user.ui.troubleshooting.TroubleShootingStartFragment;

/**
 * Unlike ForwardingObserver, this type implements only Observer, so it cannot serve as a task
 * success listener.
 */
public final class FragmentObserver implements Observer {
    public FragmentObserver(int observerKind, Function1 callback) {
        this.kind = observerKind;
        this.function = callback;
    }

    /**
     * Called once for each onChanged, and its return value is dropped.
     */
    public final Function1 function;
    /**
     * Any int is accepted; no value is checked or rejected.
     */
    public final int kind;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cases run from 0 to 13. The value 14, anything larger and any negative value go to
        // default. For example, kind 20 reaches default and still invokes the function with obj.
        switch (this.kind) {
            case 0:
                Function1 tmp0 = this.function;
                int anyId = InstallationRequestFragment.ANY_ID;
                // LiveData calls onChanged on the main thread, so the callback runs there as well.
                tmp0.invoke(obj);
                // Each branch returns right after its call, so no case falls through into the next
                // one.
                return;
            case 1:
                Function1 tmp02 = this.function;
                int i2 = FaqFragment.INITIAL_INDEX;
                tmp02.invoke(obj);
                return;
            case 2:
                Function1 tmp03 = this.function;
                int i3 = HomeFragment.DEFAULT_FLAGS;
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
                int defaultCode2 = LoginActivity.DEFAULT_CODE;
                tmp06.invoke(obj);
                return;
            case 6:
                Function1 tmp07 = this.function;
                int i4 = MainActivity.DEFAULT_VALUE;
                tmp07.invoke(obj);
                return;
            case 7:
                Function1 tmp08 = this.function;
                int i5 = ProfileFragment.STATE_IDLE;
                tmp08.invoke(obj);
                return;
            case 8:
                Function1 tmp09 = this.function;
                int i6 = ProfileFragment.STATE_IDLE;
                tmp09.invoke(obj);
                return;
            case 9:
                Function1 tmp010 = this.function;
                int i7 = EditProfileFragment.DEFAULT_INDEX;
                tmp010.invoke(obj);
                return;
            case 10:
                Function1 tmp011 = this.function;
                int defaultFlags2 = AddInfoSheet.DEFAULT_FLAGS;
                tmp011.invoke(obj);
                return;
            case 11:
                Function1 tmp012 = this.function;
                int defaultFlags3 = ConfirmOtpFragment.DEFAULT_FLAGS;
                tmp012.invoke(obj);
                return;
            case 12:
                Function1 tmp013 = this.function;
                int noFlags = PackageInfoFragment.NO_FLAGS;
                tmp013.invoke(obj);
                return;
            case 13:
                Function1 tmp014 = this.function;
                int i8 = RefillFragment.INITIAL_VALUE;
                tmp014.invoke(obj);
                return;
            default:
                Function1 tmp015 = this.function;
                int i9 = TroubleShootingStartFragment.INITIAL_INDEX;
                tmp015.invoke(obj);
                return;
        }
    }
}
