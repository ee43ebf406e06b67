/*
 * Screen that lists the user's notifications in a RecyclerView with a load-state footer, plus a
 * prompt to enable notifications when the system reports them disabled. The view model is created
 * lazily through the fragment's own ViewModelStore and default factory. onCreate obtains a
 * NotificationManagerCompat. Both onViewCreated and onResume push the current enabled state into
 * the view model's notificationsDisabled value, which drives the prompt. onViewCreated also wires
 * the enable button, binds the adapter to the network-state view, sets up the list and starts
 * collecting notifications.
 */
package net.obdavik.user.ui.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import app.store.NotificationAdapter;

import ui.common.BaseBindingFragment;
import ui.common.LoadStateAdapter;

import net.obdavik.user.databinding.FragmentNotificationsBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.installation.ClickHandler;
import app.installation.ForwardingObserver;

import notification.NotificationsRetryAction;
import notification.NotificationsViewCollectorKt;
import notification.NotificationsViewModel;
import notification.EnableNotificationsPrompt;

import uiutil.ViewExtensionsKt;

public final class NotificationsFragment extends BaseBindingFragment<FragmentNotificationsBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreate; onResume and onViewCreated read it, so they rely on onCreate having run
     * first.
     */
    public NotificationManagerCompat notificationManagerCompat;
    /**
     * Built in the constructor but resolved only on the first getViewModel call, which ties the
     * view model to this fragment's ViewModelStore.
     */
    public final Lazy viewModelLazy;
    /**
     * A field rather than a view-scoped value, so the same adapter survives view recreation.
     */
    public final NotificationAdapter adapter = new NotificationAdapter();

    public NotificationsFragment() {
        // The owner is this fragment itself; LazyThreadSafetyMode.NONE skips locking, so it must
        // only be read from one thread.
        final Function0<Fragment> fragmentProvider = () -> NotificationsFragment.this;
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final Object invoke() {
                return fragmentProvider.invoke();
            }
        });
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), new Function0() {
            @Override
            public final Object invoke() {
                return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                // Extras come from the owner's defaults when it offers them, else
                // CreationExtras.Empty, so the view model is never created with null extras.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                CreationExtras extras = null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }

                if (extras == null) {
                    extras = CreationExtras.Empty.INSTANCE;
                }

                return extras;
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                ViewModelProvider.Factory factory;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
                // Falls back to this fragment's default factory when the owner is not a
                // HasDefaultViewModelProviderFactory or returns no factory.
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = NotificationsFragment.this.getDefaultViewModelProviderFactory();
                }

                Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
                return factory;
            }
        });
    }

    public final NotificationsViewModel getViewModel() {
        return (NotificationsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = this.requireActivity();
        this.notificationManagerCompat = NotificationManagerCompat.from(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        NotificationsViewModel viewModel = this.getViewModel();
        // Re-checked on every resume, so a change to the system setting made while the screen was
        // paused shows up when it returns.
        boolean notificationsDisabled = !this.notificationManagerCompat.areNotificationsEnabled();
        viewModel.getNotificationsDisabled().setValue(notificationsDisabled);
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        NotificationsViewModel viewModel = this.getViewModel();
        boolean notificationsDisabled = !this.notificationManagerCompat.areNotificationsEnabled();
        // Set before observing, so the prompt observer receives a value as soon as it becomes
        // active.
        viewModel.getNotificationsDisabled().setValue(notificationsDisabled);
        LiveData items = (LiveData) this.getViewModel().getNotificationsDisabled();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // even if the fragment lives on.
        items.observe(owner, new ForwardingObserver(6, new EnableNotificationsPrompt(this)));
        this.binding.btnEnableNotifications.setOnClickListener(new ClickHandler(2, this));
        this.binding.lytState.bindAdapter(this.adapter);
        RecyclerView recyclerView = this.binding.rvNotifications;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvNotifications");
        // Runs before setAdapter below, so the footer-wrapped adapter, whose retry goes through
        // NotificationsRetryAction, is the one the list ends up with.
        ViewExtensionsKt.setupRecycler(recyclerView, this.adapter, null, 6);
        this.binding.rvNotifications.setAdapter(this.adapter.withLoadStateFooter(new LoadStateAdapter(new NotificationsRetryAction(this))));
        // Collection starts last, after the adapter and list are fully wired.
        NotificationsViewCollectorKt.launchCollectNotifications(this);
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentNotificationsBinding> getBindingInflater() {
        // Method reference to FragmentNotificationsBinding.inflate, matching the inflater, parent
        // and attach-flag signature.
        return FragmentNotificationsBinding::inflate;
    }

}
