package services.fragment.callbacks;

import app.update.LanguageKt;
import app.rewards.HasSubmittedDataAction;
import app.rewards.RewardsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.user.model.dto.Service;
import net.obdavik.user.ui.service.list.ServicesFragment;

/**
 * Click handler for a service tile, which branches on whether the tile is marked protected.
 */
public final class ServiceClickHandler extends Lambda<Unit> implements Function1<Service, Unit> {
    public final Service service;
    public final ServicesFragment fragment;

    @Override
    public final Unit invoke(Service it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A protected service is stored on the fragment first, because the later validation
        // callbacks read it back from there. The view model then checks whether the user has
        // already submitted data.
        if (it.isProtected()) {
            fragment.service = it;
            RewardsViewModel viewModel = (RewardsViewModel) fragment.viewModel$delegate.getValue();
            HasSubmittedDataLauncherKt.launchHasSubmittedData(viewModel);
        } else {
            // Unprotected services run their own click action at once, using the service captured
            // at construction rather than the argument.
            service.getClick().invoke();
        }
        return Unit.INSTANCE;
    }


    public ServiceClickHandler(ServicesFragment fragment, Service service) {
        super(1);
        this.fragment = fragment;
        this.service = service;
    }

}
