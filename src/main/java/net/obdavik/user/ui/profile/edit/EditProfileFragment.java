package net.obdavik.user.ui.profile.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import base.BaseBindingFragment;

import databinding.FragmentEditProfileBinding;

import kotlin.jvm.functions.Function3;

import handlers.BindingHandler;
import handlers.MessageHandler;
import handlers.ProfileHandler;

import kotlin.jvm.internal.Reflection;

import listeners.ItemClickAction;

import app.installation.ForwardingObserver;
import app.installation.FragmentObserver;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import util.FileSizeFormatter;

import app.profile.ProfileViewModel;

/**
 * Edit-profile screen.
 */
public final class EditProfileFragment
        extends BaseBindingFragment<FragmentEditProfileBinding> {

    public static final int DEFAULT_INDEX = 0;

    /** Lazily-created {@link ProfileViewModel}. */
    public final ViewModelLazy viewModel;

    /**
     * The view model is created on first use of getViewModel(), not here; the owner lazy is shared
     * by the store, extras and factory suppliers so all three resolve the same owner.
     */
    public EditProfileFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // NONE mode means the lazy is unsynchronised and must only be read from the main thread.
        Lazy ownerLazy = FileSizeFormatter.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreProvider(ownerProvider));

        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                new ViewModelStoreGetter(ownerLazy),
                new CreationExtrasProvider(ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy));
    }

    @Override
    public final void F(Bundle bundle) {
        super.F(bundle);
        // Starts the profile load once per creation; observers are attached later in T, so
        // LiveData delivers the latest value when they subscribe.
        ProfileViewModel.loadProfile(getViewModel());
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentEditProfileBinding> getBindingInflater() {
        return EditProfileBindingInflater.INSTANCE;
    }

    @Override
    public final void T(View view) {
        // Each observer is bound to the view lifecycle owner from v(), so it stops when the view
        // is destroyed while the fragment lives on.
        LiveData profile = getViewModel().profile;
        FragmentViewLifecycleOwner profileOwner = v();
        ProfileHandler profileHandler = new ProfileHandler(this);
        profile.observe(profileOwner, new ForwardingObserver(8, profileHandler));

        FragmentEditProfileBinding binding = (FragmentEditProfileBinding) this.binding;
        // The click listener receives the binding so it can read the form fields at click time.
        binding.btnSubmit.setOnClickListener(new ItemClickAction(this, 4, binding));

        LiveData loading = getViewModel().loading;
        FragmentViewLifecycleOwner loadingOwner = v();
        BindingHandler bindingHandler = new BindingHandler(binding);
        loading.observe(loadingOwner, new FragmentObserver(9, bindingHandler));

        LiveData messages = getViewModel().messages;
        FragmentViewLifecycleOwner messagesOwner = v();
        MessageHandler messageHandler = new MessageHandler(binding, this);
        messages.observe(messagesOwner, new ForwardingObserver(9, messageHandler));
    }

    /** @return the {@link ProfileViewModel} of this screen. */
    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel) viewModel.getValue();
    }
}
