/*
 * Decides what the start screen does with the user's network type. The type "wireless" sends the
 * fragment on to troubleshooting with no arguments. Any other type keeps the user on the screen
 * and shows a not-connected error message on the root layout.
 */
package app.troubleshooting;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.UserNetworkType;
import net.obdavik.user.R;
import net.obdavik.user.ui.troubleshooting.TroubleShootingStartFragment;

import uiutil.ViewExtensionsKt;

import net.obdavik.user.databinding.FragmentTroubleShootingStartBinding;

public final class ShowNetworkTypeResult extends Lambda implements Function1 {
    public final TroubleShootingStartFragment fragment;

    public ShowNetworkTypeResult(TroubleShootingStartFragment troubleShootingStartFragment) {
        super(1);
        this.fragment = troubleShootingStartFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UserNetworkType userNetworkType = (UserNetworkType) obj;
        Intrinsics.checkNotNullParameter(userNetworkType, "response");
        // The match is exact and case-sensitive, so "Wireless" or a null type takes the error
        // branch; areEqual handles a null type without throwing.
        if (Intrinsics.areEqual(userNetworkType.getType(), "wireless")) {
            TroubleShootingStartFragment troubleShootingStartFragment = this.fragment;
            // Null means no ONT_IP argument is supplied here, unlike the path through
            // OntIpObserver, which passes a bundle holding the address.
            troubleShootingStartFragment.navigateToTroubleShooting(null);
        } else {
            ViewBinding viewBinding = this.fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ConstraintLayout constraintLayout = ((FragmentTroubleShootingStartBinding) viewBinding).root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            String string = this.fragment.getString(R.string.not_connected_obdavik);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The root layout is the anchor for the message; the false flag is passed through to
            // showError unchanged.
            ViewExtensionsKt.showError(constraintLayout, string, false);
        }
        return Unit.INSTANCE;
    }
}
