/*
 * Callback that takes each animated number and sets it as the progress of the home screen's usage
 * bar, returning Unit to fit a Kotlin one-argument function.
 */
package app.home.listeners;

import net.obdavik.user.databinding.FragmentHomeBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UsageProgressSetter extends Lambda implements Function1 {

    public final FragmentHomeBinding binding;

    public UsageProgressSetter(FragmentHomeBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object value) {
        // Any Number is accepted and narrowed to float; any other value throws ClassCastException.
        float progress = ((Number) value).floatValue();
        this.binding.progressUsage.setProgress(progress);
        return Unit.INSTANCE;
    }
}
