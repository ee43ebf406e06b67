/*
 * Finishes a protected service tap once validation arrives: a true result runs the stored
 * service's click, and any other result opens the add-info-reward screen titled with that
 * service's name.
 */
package services.fragment.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.Validated;
import net.obdavik.user.model.dto.Service;
import net.obdavik.user.ui.service.list.ServicesFragment;

import uiutil.NavigationHelper;

public final class ValidatedResponseHandler extends Lambda<Unit> implements Function1<Validated, Unit> {
    public final ServicesFragment fragment;

    @Override
    public final Unit invoke(Validated it) {
        Intrinsics.checkNotNullParameter(it, "response");
        // Only a value equal to true takes this branch; every other value takes the navigation
        // branch.
        if (Intrinsics.areEqual(it.getValidated(), true)) {
            Service protectedService = fragment.service;
            if (protectedService == null) {
                // Both branches need the stored service and throw if ServiceClickHandler has not
                // set it.
                Intrinsics.throwUninitializedPropertyAccessException("clickedProtectedService");
            }
            protectedService.getClick().invoke();
        } else {
            ServicesFragment servicesFragment = fragment;
            Service protectedService = servicesFragment.service;
            if (protectedService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clickedProtectedService");
            }
            // getTitle is used as a string resource id and resolved here, so the next screen
            // receives the text, not the id.
            String string = servicesFragment.getString(protectedService.getTitle());
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            NavigationHelper.navigateTo(new ActionToAddInfoReward(string), fragment);
        }
        return Unit.INSTANCE;
    }

    public ValidatedResponseHandler(ServicesFragment servicesFragment) {
        super(1);
        this.fragment = servicesFragment;
    }

}
