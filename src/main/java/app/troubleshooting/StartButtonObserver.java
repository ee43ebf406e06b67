/*
 * Reacts to each ApiEvent from the start request. It updates the start button's loading state,
 * then passes a failure to ShowStartError and a success to ShowNetworkTypeResult.
 */
package app.troubleshooting;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.user.R;
import net.obdavik.user.ui.troubleshooting.TroubleShootingStartFragment;

import uiutil.ViewExtensionsKt;

import net.obdavik.user.databinding.FragmentTroubleShootingStartBinding;

public final class StartButtonObserver extends Lambda implements Function1 {
    public final TroubleShootingStartFragment fragment;

    public StartButtonObserver(TroubleShootingStartFragment troubleShootingStartFragment) {
        super(1);
        this.fragment = troubleShootingStartFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiEvent apiEvent = (ApiEvent) obj;
        ViewBinding viewBinding = this.fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        MaterialButton materialButton = ((FragmentTroubleShootingStartBinding) viewBinding).btnStart;
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnStart");
        // The loading flag is applied on every event, before either result handler runs, so the
        // button is updated even when the event carries neither a failure nor a success; the start
        // string is passed along with it.
        ViewExtensionsKt.setLoading(materialButton, apiEvent.isLoading(), this.fragment.getString(R.string.start));
        apiEvent.getFailureIfPresent(new ShowStartError(this.fragment));
        apiEvent.getSuccessIfPresent(new ShowNetworkTypeResult(this.fragment));
        return Unit.INSTANCE;
    }
}
