/*
 * Builds the services screen at runtime: five fixed services, plus a store-locations entry for one
 * user type, are turned into cards added to the scrolling parent layout. Each Service carries a
 * view ID, icon, title, color and an action object that reaches the card's click handler. The view
 * model, read through a lazy owned by this fragment, supplies both the stored user type and a
 * LiveData of validated events observed for the view's lifetime. A fragment result listener under
 * UPDATE_RESULT is registered on each view creation as well.
 */
package net.obdavik.user.ui.service.list;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.store.ActionClickListener;

import ui.common.BaseBindingFragment;

import androidx.fragment.app.FragmentKt;

import net.obdavik.user.databinding.FragmentServiceBinding;
import net.obdavik.user.databinding.LytServiceButtonBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.installation.ForwardingObserver;

import net.obdavik.user.R;
import net.obdavik.user.model.dto.Service;

import app.prefs.AuthPreferences;

import app.rewards.RewardsViewModel;

import services.fragment.callbacks.ApiEventHandler;
import services.fragment.callbacks.DelayedUpdateListener;
import services.fragment.callbacks.OpenJobs;
import services.fragment.callbacks.OpenPackages;
import services.fragment.callbacks.OpenSpeedTest;
import services.fragment.callbacks.OpenStats;
import services.fragment.callbacks.OpenStoresMap;
import services.fragment.callbacks.OpenTroubleshooting;
import services.fragment.callbacks.ServiceClickHandler;

import app.ui.ServiceButtonCard;

public final class ServicesFragment extends BaseBindingFragment<FragmentServiceBinding> {
    public static final int DEFAULT_VALUE = 0;

    public Service service;
    /**
     * Typed as RewardsViewModel and built with this fragment as owner, so its store is the
     * fragment's own; nothing is created until getValue.
     */
    public final Lazy<RewardsViewModel> viewModelLazy;

    public ServicesFragment() {
        // Yields this fragment, which all three suppliers below then read as the owner.
        ServicesOwnerSupplier ownerProducer = new ServicesOwnerSupplier(this);
        // One owner lazy is shared by the store, extras and factory suppliers
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ServicesViewModelStoreOwnerSupplier(ownerProducer));
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(RewardsViewModel.class),
                () -> ((ViewModelStoreOwner) owner.getValue()).getViewModelStore(),
                () -> ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelCreationExtras(),
                () -> ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelProviderFactory());
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentServiceBinding> getBindingInflater() {
        // Method reference to the generated inflate, matching the (inflater, parent, attach)
        // shape.
        return FragmentServiceBinding::inflate;
    }

    @Override
    public final void onViewCreated(View view) {

        Intrinsics.checkNotNullParameter(view, "view");
        // Wrapped in an ArrayList because Arrays.asList is fixed-size and the store entry may be
        // appended; each of the five passes false as its fifth argument and an action bound to
        // this fragment.
        ArrayList services = new ArrayList(Arrays.asList(new Service[]{new Service(R.id.service_usage, R.drawable.ic_stats, R.string.internet_usage_statistics, R.color.service_green, false, new OpenStats(this)), new Service(R.id.service_speed, R.drawable.ic_speed, R.string.speed_test, R.color.service_purple, false, new OpenSpeedTest(this)), new Service(R.id.service_packages, R.drawable.ic_packages, R.string.packages, R.color.service_pink, false, new OpenPackages(this)), new Service(R.id.service_jobs, R.drawable.ic_jobs, R.string.jobs, R.color.service_blue, false, new OpenJobs(this)), new Service(R.id.service_troubleshooting, R.drawable.ic_earth, R.string.trouble_shooting, R.color.yellow, false, new OpenTroubleshooting(this))}));

        // The first getValue here creates the view model if it does not exist yet.
        AuthPreferences preferences = viewModelLazy.getValue().userRepository.authPreferences;

        // Store locations are only offered to FTTH users
        if (Intrinsics.areEqual(preferences.getString(preferences.userTypeKeyName), "ftth")) {
            // Appended last, so it appears after the five fixed cards; areEqual is null-safe, so a
            // missing user type just skips it.
            services.add(new Service(R.id.service_stores, R.drawable.baseline_shopping_cart_24, R.string.stores_locations, R.color.service_navy, false, new OpenStoresMap(this)));
        }

        Iterator it = services.iterator();
        while (it.hasNext()) {
            Service service = (Service) it.next();
            // One new card per service; requireContext throws if the fragment is not attached.
            ServiceButtonCard serviceButtonCard = new ServiceButtonCard(requireContext());

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");

            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 16dp becomes pixels, e.g. 32px at density
            // 2.0 or 42px at 2.625, with the cast truncating any fraction.
            layoutParams.setMarginStart((int) TypedValue.applyDimension(1, 16, resources.getDisplayMetrics()));

            layoutParams.setMarginEnd((int) TypedValue.applyDimension(1, 16, resources.getDisplayMetrics()));

            // The same 16dp is set as a top margin only, spacing each card from the one above with
            // no bottom margin.
            layoutParams.topMargin = (int) TypedValue.applyDimension(1, 16, resources.getDisplayMetrics());

            // Gives each card the service's own view ID.
            serviceButtonCard.setId(service.getId());
            serviceButtonCard.setLayoutParams(layoutParams);
            // One handler per card, bound to both the fragment and that card's service.
            ServiceClickHandler clickHandler = new ServiceClickHandler(this, service);
            LytServiceButtonBinding itemBinding = serviceButtonCard.binding;
            // With no binding the card gets no title, icon or click listener but is still added.
            if (itemBinding != null) {
                itemBinding.tvTitle.setText(service.getTitle());
                itemBinding.ivIcon.setImageResource(service.getIcon());
                // Icon tint and card background both derive from the service color; the background
                // keeps that color with alpha set to 34 of 255, about 13% opacity.
                itemBinding.ivIcon.setBackgroundTintList(ContextCompat.getColorStateList(serviceButtonCard.getContext(), service.getColor()));
                // Card background is the service color at low alpha
                itemBinding.lytParent.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(serviceButtonCard.getContext(), service.getColor()), 34));
                // The click listener sits on the inner layout rather than the card.
                itemBinding.lytParent.setOnClickListener(new ActionClickListener(clickHandler, 3, service));
            }
            // Zero elevation so the card draws no shadow.
            serviceButtonCard.setCardElevation(0.0f);

            // Added in list order, so the visual order matches the list built above.
            binding.lytParent.addView(serviceButtonCard);
        }

        // Registered on each view creation; a new listener under the same key replaces the earlier
        // one.
        FragmentKt.setFragmentResultListener(this, "UPDATE_RESULT", new DelayedUpdateListener(this));
        // LiveData of validated events from the view model.
        LiveData apiEvents = viewModelLazy.getValue().validatedEvent;
        LifecycleOwner owner = getViewLifecycleOwner();
        ApiEventHandler apiEventHandler = new ApiEventHandler(this);
        // Observed with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed and added again on the next onViewCreated.
        apiEvents.observe(owner, new ForwardingObserver(10, apiEventHandler));
    }
}
