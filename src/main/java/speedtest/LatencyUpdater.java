/*
 * Callback that receives a latency value as a Long and writes it, formatted through the
 * R.string.latency resource, into the ping text view of the fragment's current binding.
 */
package speedtest;

import net.obdavik.user.R;
import net.obdavik.user.ui.service.speed.SpeedTestFragment;

import kotlin.Unit;

import net.obdavik.user.databinding.FragmentSpeedTestBinding;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LatencyUpdater extends Lambda implements Function1 {
    public final SpeedTestFragment fragment;

    public LatencyUpdater(SpeedTestFragment speedTestFragment) {
        super(1);
        this.fragment = speedTestFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Long millis = (Long) obj;
        ViewBinding viewBinding = this.fragment.binding;
        // Throws if the fragment's binding is null, so this may only run while the view exists.
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentSpeedTestBinding) viewBinding).tvPing.setText(this.fragment.getString(R.string.latency, millis));
        return Unit.INSTANCE;
    }
}
