/*
 * Shows the list of public services. Construction sets up a lazy view model scoped to this
 * fragment: a lazy owner supplies its store, its default creation extras and its default factory.
 * Once the view exists, onViewCreated wires the recycler and the state view to one shared adapter
 * and starts loading. It also hooks the parent's next pre-draw to run PostponedTransitionStarter.
 * The binding comes from the layout binding's static inflate.
 */
package net.obdavik.user.ui.guest.services;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.services.PostponedTransitionStarter;
import app.services.ServicesLoadCoroutineKt;
import app.services.ServicesViewModel;
import app.store.PublicServiceAdapter;
import androidx.core.view.OneShotPreDrawListener;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.obdavik.user.databinding.FragmentPublicServicesBinding;

import ui.common.BaseBindingFragment;

import uiutil.ViewExtensionsKt;

import kotlin.LazyKt;

public final class ServicesListFragment extends BaseBindingFragment<FragmentPublicServicesBinding> {

    /**
     * One adapter instance is shared by the recycler and the state view, so both see the same
     * data.
     */
    public final PublicServiceAdapter adapter = new PublicServiceAdapter();
    /**
     * Built in the constructor; the view model itself is not created until this lazy is first
     * read.
     */
    public final Lazy<ServicesViewModel> viewModel;

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewBinding currentBinding = this.binding;
        // The binding exists only while the view is alive, so this method relies on being called
        // after inflation.
        Intrinsics.checkNotNull(currentBinding);
        RecyclerView rvServices = ((FragmentPublicServicesBinding) currentBinding).rvServices;
        Intrinsics.checkNotNullExpressionValue(rvServices, "rvServices");
        PublicServiceAdapter adapter = this.adapter;
        // Stays null unless the parent is a ViewGroup, and in that case no pre-draw hook is added.
        ViewGroup group = null;
        ViewExtensionsKt.setupRecycler(rvServices, adapter, null, 6);

        // Loading starts only after the recycler and its adapter are set up.
        ServicesLoadCoroutineKt.startLoadServices(this);

        ViewBinding boundView = this.binding;
        Intrinsics.checkNotNull(boundView);
        ((FragmentPublicServicesBinding) boundView).lytState.bindAdapter(this.adapter);

        // Hook the parent's next pre-draw pass
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        }
        if (group != null) {
            // The listener is one-shot, so the starter runs on a single pre-draw pass of the
            // parent, not on every frame.
            OneShotPreDrawListener.add(group, new PostponedTransitionStarter(group, this));
        }
    }

    public ServicesListFragment() {
        // The view model is scoped to this fragment, whose owner is resolved lazily
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // NONE means the lazy has no locking, so it must be read from one thread only; it resolves
        // to this fragment through OwnerProvider.
        Lazy ownerDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new OwnerViewModelStoreOwnerProvider(ownerProvider));
        // All three suppliers read the same lazy owner, so the store, extras and factory come from
        // one object; the casts hold because a Fragment implements both owner interfaces.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ServicesViewModel.class),
                () -> ((ViewModelStoreOwner) ownerDelegate.getValue()).getViewModelStore(), () -> ((HasDefaultViewModelProviderFactory) ownerDelegate.getValue()).getDefaultViewModelCreationExtras(),
                () -> ((HasDefaultViewModelProviderFactory) ownerDelegate.getValue()).getDefaultViewModelProviderFactory());
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentPublicServicesBinding> getBindingInflater() {
        // The base class calls this to build the binding; it points at the binding class's static
        // inflate.
        return FragmentPublicServicesBinding::inflate;
    }
}
