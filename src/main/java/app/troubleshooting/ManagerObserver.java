/*
 * Fills the manager card on the troubleshooting steps screen from a Manager. It shows the lytTower
 * card, writes the first name and phone into their text views, and makes lytManager clickable with
 * a listener built from the fragment, the code 6 and the manager.
 */
package app.troubleshooting;

import com.google.android.material.card.MaterialCardView;

import app.store.ActionClickListener;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.Manager;
import net.obdavik.user.ui.troubleshooting.TroubleShootingStepsFragment;

import uiutil.ViewExtensionsKt;

import net.obdavik.user.databinding.FragmentTroubleShootingStepsBinding;

public final class ManagerObserver extends Lambda implements Function1 {
    public final TroubleShootingStepsFragment fragment;

    public ManagerObserver(TroubleShootingStepsFragment troubleShootingStepsFragment) {
        super(1);
        this.fragment = troubleShootingStepsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Manager manager = (Manager) obj;
        // A null manager fails here, before any view changes.
        Intrinsics.checkNotNullParameter(manager, "manager");
        // The binding is re-read and null-checked before each view access, so a null binding
        // throws at the first check and nothing on screen changes.
        ViewBinding viewBinding = this.fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        MaterialCardView materialCardView = ((FragmentTroubleShootingStepsBinding) viewBinding).lytTower;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "lytTower");
        ViewExtensionsKt.show(materialCardView);
        ViewBinding viewBinding2 = this.fragment.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((FragmentTroubleShootingStepsBinding) viewBinding2).tvName.setText(manager.getFirstname());
        ViewBinding viewBinding3 = this.fragment.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((FragmentTroubleShootingStepsBinding) viewBinding3).tvPhone.setText(manager.getPhone());
        ViewBinding viewBinding4 = this.fragment.binding;
        Intrinsics.checkNotNull(viewBinding4);
        ((FragmentTroubleShootingStepsBinding) viewBinding4).lytManager.setOnClickListener(new ActionClickListener(this.fragment, 6, manager));
        return Unit.INSTANCE;
    }
}
