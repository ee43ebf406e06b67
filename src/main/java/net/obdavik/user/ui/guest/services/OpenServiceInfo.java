/*
 * Click callback for a public service item. It navigates to the service info screen with a
 * shared-element transition on the item's icon. The action gives the destination id and the
 * arguments. The extras pair the icon view with the service's transition name, which lets the
 * details screen animate the icon from the list.
 */
package net.obdavik.user.ui.guest.services;

import android.widget.ImageView;

import app.services.ServicesListToServiceInfoAction;

import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.user.databinding.ItemPublicServiceBinding;
import net.obdavik.user.model.dto.PublicServiceModel;

public final class OpenServiceInfo extends Lambda<Unit> implements Function2<PublicServiceModel, ItemPublicServiceBinding, Unit> {

    /**
     * One shared instance is enough because the callback keeps no state between clicks.
     */
    public static final OpenServiceInfo INSTANCE = new OpenServiceInfo();

    public OpenServiceInfo() {
        super(2);
    }

    @Override
    public final Unit invoke(PublicServiceModel service, ItemPublicServiceBinding binding) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(binding, "binding");
        ServicesListToServiceInfoAction action = new ServicesListToServiceInfoAction(service);
        // Share the icon between the list item and the details screen
        FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(new Pair<>(
                binding.ivIcon, service.getTransitionName()
        ));
        ImageView imageView = binding.ivIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivIcon");
        // The NavController is looked up from the icon view, so the item must be attached under a
        // navigation host when it is clicked.
        Navigation.findNavController(imageView).navigate(action.getActionId(),
                action.getArguments(), null, extras);

        return Unit.INSTANCE;
    }
}
