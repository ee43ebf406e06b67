/*
 * Shows a failed start request on the start screen by handing the ResponseWrapper.Failure to
 * showFailure on the fragment's root layout.
 */
package app.troubleshooting;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.ResponseWrapper;
import net.obdavik.user.ui.troubleshooting.TroubleShootingStartFragment;

import uiutil.ViewExtensionsKt;

import net.obdavik.user.databinding.FragmentTroubleShootingStartBinding;

public final class ShowStartError extends Lambda implements Function1 {
    public final TroubleShootingStartFragment fragment;

    public ShowStartError(TroubleShootingStartFragment troubleShootingStartFragment) {
        super(1);
        this.fragment = troubleShootingStartFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ResponseWrapper.Failure failure = (ResponseWrapper.Failure) obj;
        // A null failure is rejected first, and a null binding at the next check throws before
        // anything is shown, so this must run only while the fragment's binding is set.
        Intrinsics.checkNotNullParameter(failure, "error");
        ViewBinding viewBinding = this.fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ConstraintLayout constraintLayout = ((FragmentTroubleShootingStartBinding) viewBinding).root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        // How the failure is presented is left entirely to showFailure.
        ViewExtensionsKt.showFailure(constraintLayout, failure);
        return Unit.INSTANCE;
    }
}
