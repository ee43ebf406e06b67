/*
 * Edit-profile screen that builds its binding through the base fragment and links the form to a
 * ProfileViewModel reached through a lazily resolved owner. onCreate starts the profile load.
 * onViewCreated sets a submit click listener and attaches three observers to the view lifecycle,
 * for the profile result, the form state and the edit result, each given the binding or this
 * fragment.
 */
package net.obdavik.user.ui.profile.edit;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import ui.common.BaseBindingFragment;

import net.obdavik.user.databinding.FragmentEditProfileBinding;

import kotlin.jvm.functions.Function3;

import app.profile.EditProfileEventBinder;
import app.profile.InputLayoutsBinder;
import app.profile.UserInfoEventHandler;

import kotlin.jvm.internal.Reflection;

import app.store.ItemActionClickListener;

import app.installation.ForwardingObserver;
import app.installation.FragmentObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.profile.ProfileViewModel;

/**
 * Edit-profile screen.
 */
public final class EditProfileFragment
        extends BaseBindingFragment<FragmentEditProfileBinding> {

    public static final int DEFAULT_INDEX = 0;

    /** Lazily-created {@link ProfileViewModel}. */
    public final Lazy viewModel;

    public EditProfileFragment() {
        // OwnerProvider yields this fragment; the owner that the three lambdas read comes from
        // StoreOwnerProvider applied to it.
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // NONE adds no locking, so the owner must be read from one thread only.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProvider));

        // The lambdas read the owner only when the model is first requested, so the constructor
        // touches no store; they cast it, so the owner must implement both ViewModelStoreOwner and
        // HasDefaultViewModelProviderFactory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                () -> ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore(),
                () -> ((HasDefaultViewModelProviderFactory) ownerLazy.getValue()).getDefaultViewModelCreationExtras(),
                () -> ((HasDefaultViewModelProviderFactory) ownerLazy.getValue()).getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Starts the profile load once per creation; observers are attached later in onViewCreated, so
        // LiveData delivers the latest value when they subscribe.
        getViewModel().loadProfile(false);
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentEditProfileBinding> getBindingInflater() {
        return FragmentEditProfileBinding::inflate;
    }

    @Override
    public final void onViewCreated(View view) {
        // Each observer is bound to the view lifecycle owner, so it stops when the view
        // is destroyed while the fragment lives on.
        LiveData profile = getViewModel().userProfileResult;
        LifecycleOwner profileOwner = getViewLifecycleOwner();
        UserInfoEventHandler profileHandler = new UserInfoEventHandler(this);
        profile.observe(profileOwner, new ForwardingObserver(8, profileHandler));

        // Cast from the base class field; the same binding is captured by the click listener and
        // the binders below.
        FragmentEditProfileBinding binding = (FragmentEditProfileBinding) this.binding;
        binding.btnSubmit.setOnClickListener(new ItemActionClickListener(this, 4, binding));

        // Form state updates reach the input layouts through InputLayoutsBinder, which holds the
        // binding.
        LiveData formState = getViewModel().formState;
        LifecycleOwner formStateOwner = getViewLifecycleOwner();
        InputLayoutsBinder formStateBinder = new InputLayoutsBinder(binding);
        formState.observe(formStateOwner, new FragmentObserver(9, formStateBinder));

        LiveData messages = getViewModel().editProfileResult;
        LifecycleOwner messagesOwner = getViewLifecycleOwner();
        EditProfileEventBinder messageHandler = new EditProfileEventBinder(binding, this);
        messages.observe(messagesOwner, new ForwardingObserver(9, messageHandler));
    }

    /** @return the {@link ProfileViewModel} of this screen. */
    public final ProfileViewModel getViewModel() {
        // The first call creates the model through the three owner lambdas; later calls return the
        // same instance held by the Lazy.
        return (ProfileViewModel) viewModel.getValue();
    }
}
