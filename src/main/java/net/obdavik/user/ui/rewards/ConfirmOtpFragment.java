package net.obdavik.user.ui.rewards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.v0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import base.BaseBindingFragment;

import bf.z0_2;

import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listeners.ViewClickListener;

import net.obdavik.user.databinding.SheetAddInfoOtpBinding;

import observers.LiveDataObserver;

import app.installation.FragmentObserver;

import rewards.ConfirmOtpResultHandler;
import rewards.ConfirmOtpStateHandler;
import app.rewards.RewardsViewModel;

/**
 * Bottom-sheet that asks the user to enter an OTP.
 */
public final class ConfirmOtpFragment extends BaseBindingFragment<SheetAddInfoOtpBinding> {
    /**
     * Always 0; set once in the static initializer.
     */
    public static final int DEFAULT_FLAGS;

    /**
     * Scoped to this fragment, so this sheet gets its own RewardsViewModel instance, separate from
     * the one AddInfoSheet creates.
     */
    public final ViewModelLazy viewModel;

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
        // The listener receives the binding so it can read the OTP field when submit is tapped.
        materialButton.setOnClickListener(new ViewClickListener(this, 5, sheetAddInfoOtpBinding));
        LiveData liveData = ((RewardsViewModel) viewModel.getValue()).otpState;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        ConfirmOtpStateHandler observer = new ConfirmOtpStateHandler(sheetAddInfoOtpBinding);
        // Bound to the view lifecycle so state updates stop when the view is destroyed and
        // observers are not doubled on recreation.
        liveData.observe(owner, new LiveDataObserver(5, observer));
        liveData = ((RewardsViewModel) viewModel.getValue()).otpResult;
        ConfirmOtpFragment $this$observeApiResult$iv = this;
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        owner = $this$observeApiResult$iv.getViewLifecycleOwner();
        ConfirmOtpResultHandler resultObserver = new ConfirmOtpResultHandler(sheetAddInfoOtpBinding, $this$observeApiResult$iv);
        // The result handler also gets this fragment, unlike the state handler, which gets only
        // the binding.
        liveData.observe(owner, new FragmentObserver(11, resultObserver));
    }

    public ConfirmOtpFragment() {
        ConfirmOtpFragmentProvider fragmentProvider = new ConfirmOtpFragmentProvider(this);
        // NONE is enough because the owner is only resolved on the main thread; the same Lazy
        // feeds all three providers.
        Lazy ownerLazy = z0_2.g(LazyThreadSafetyMode.NONE, new ConfirmOtpOwnerProvider(fragmentProvider));
        viewModel = v0_2.k(this, Reflection.getOrCreateKotlinClass(RewardsViewModel.class),
                new ConfirmOtpStoreProvider(ownerLazy),
                new ConfirmOtpExtrasProvider(ownerLazy),
                new ConfirmOtpFactoryProvider(this, ownerLazy));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetAddInfoOtpBinding> getBindingInflater() {
        return ConfirmOtpBindingInflater.INSTANCE;
    }
}
