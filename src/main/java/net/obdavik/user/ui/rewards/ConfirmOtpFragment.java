/*
 * Shows the OTP bottom sheet and connects it to a RewardsViewModel held in this fragment's own
 * ViewModelStore. The view model is resolved lazily on first access in onViewCreated. That method
 * attaches the submit handler and observes otpFormState and otpEvent with the view's lifecycle
 * owner.
 */
package net.obdavik.user.ui.rewards;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import ui.common.BaseBottomSheetFragment;

import kotlin.LazyKt;

import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.snackbar.internal.FormClickListener;

import net.obdavik.user.databinding.SheetAddInfoOtpBinding;

import app.installation.FragmentObserver;

import app.rewards.BindOtpAction;
import app.rewards.ObserveOtpSubmitAction;
import app.rewards.RewardsViewModel;

/**
 * Bottom-sheet that asks the user to enter an OTP.
 */
public final class ConfirmOtpFragment extends BaseBottomSheetFragment<SheetAddInfoOtpBinding> {
    /**
     * Set to 0 by the static initializer.
     */
    public static final int DEFAULT_FLAGS;

    /**
     * Built from this fragment's own store, extras and factory, so it is a different instance from
     * the view model held by AddInfoSheet.
     */
    public final Lazy<RewardsViewModel> viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewBinding viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        SheetAddInfoOtpBinding sheetAddInfoOtpBinding = (SheetAddInfoOtpBinding) viewBinding;
        MaterialButton materialButton = sheetAddInfoOtpBinding.btnSubmit;
        // Submission is delegated to FormClickListener, which is given this fragment, the binding
        // and the constant 5.
        materialButton.setOnClickListener(new FormClickListener(this, 5, sheetAddInfoOtpBinding));
        LiveData liveData = viewModel.getValue().otpFormState;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        BindOtpAction observer = new BindOtpAction(sheetAddInfoOtpBinding);
        // The view lifecycle owner ends these observations when the view is destroyed, so no
        // update touches a released binding.
        liveData.observe(owner, new FragmentObserver(11, observer));
        liveData = viewModel.getValue().otpEvent;
        // Fails if otpEvent is null before the observer is attached.
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        owner = this.getViewLifecycleOwner();
        ObserveOtpSubmitAction resultObserver = new ObserveOtpSubmitAction(sheetAddInfoOtpBinding, this);
        // ObserveOtpSubmitAction receives both the binding and this fragment.
        liveData.observe(owner, new FragmentObserver(11, resultObserver));
    }

    public ConfirmOtpFragment() {
        ConfirmOtpFragmentProvider fragmentProvider = new ConfirmOtpFragmentProvider(this);
        // The owner lazy resolves to this fragment through ConfirmOtpOwnerProvider and
        // ConfirmOtpFragmentProvider; NONE thread-safety means it must be read from one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ConfirmOtpOwnerProvider(fragmentProvider));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RewardsViewModel.class),
                () -> ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore(),
                () -> ((HasDefaultViewModelProviderFactory) ownerLazy.getValue()).getDefaultViewModelCreationExtras(),
                () -> ((HasDefaultViewModelProviderFactory) ownerLazy.getValue()).getDefaultViewModelProviderFactory());
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetAddInfoOtpBinding> getBindingInflater() {
        // Hands back SheetAddInfoOtpBinding.inflate as a function of inflater, parent and attach
        // flag.
        return SheetAddInfoOtpBinding::inflate;
    }
}
