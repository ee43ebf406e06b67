/*
 * Kotlin no-argument function object that, when invoked, takes the fragment's PackageInfoViewModel
 * and starts loading the user's manager data through launchMyManagerData. It returns Unit, and the
 * loaded data is handled elsewhere.
 */
package packageinfo;

import app.packages.GetMyManagerDataCoroutineKt;
import app.packages.PackageInfoViewModel;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.obdavik.user.ui.service.packages.info.PackageInfoFragment;

public final class PackageInfoLaunchLambda extends Lambda implements Function0 {
    public final PackageInfoFragment fragment;

    public PackageInfoLaunchLambda(PackageInfoFragment packageInfoFragment) {
        super(0);
        this.fragment = packageInfoFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The view model is fetched on each invocation rather than captured at construction, so it
        // is looked up at the moment the launch happens.
        PackageInfoViewModel viewModel = this.fragment.getViewModel();
        // A null view model fails here with NullPointerException, before launchMyManagerData runs.
        Objects.requireNonNull(viewModel);
        GetMyManagerDataCoroutineKt.launchMyManagerData(viewModel);
        return Unit.INSTANCE;
    }
}
