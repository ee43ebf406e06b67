/*
 * Shows a bottom sheet titled from its navigation argument and wires the form to a
 * RewardsViewModel scoped to this sheet. The constructor sets up lazy holders for the arguments
 * and the view model, and neither is resolved until onViewCreated reads it. That method registers
 * the OTP_SUBMITTED result listener, fills the title, attaches the submit handler and observes two
 * view model LiveData streams for the life of the view.
 */
package net.obdavik.user.ui.rewards;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBinding;

import ui.common.BaseBottomSheetFragment;

import kotlin.LazyKt;

import androidx.fragment.app.FragmentKt;

import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.snackbar.internal.FormClickListener;

import net.obdavik.user.R;
import net.obdavik.user.databinding.SheetAddInfoBinding;

import app.installation.FragmentObserver;

import app.rewards.BindFieldsAction;
import app.rewards.ObserveSubmitAction;
import app.rewards.UpdateResultListener;
import app.rewards.RewardsViewModel;

/**
 * Bottom-sheet that collects the user's name, location and phone number.
 */
public final class AddInfoSheet extends BaseBottomSheetFragment<SheetAddInfoBinding> {
    /**
     * Fixed at 0 by the static initializer.
     */
    public static final int DEFAULT_FLAGS;

    /**
     * Builds AddInfoSheetArgs from this fragment's arguments Bundle on the first getValue and
     * caches it; reading it when the arguments are null throws IllegalStateException from
     * AddInfoSheetArgsProvider.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(AddInfoSheetArgs.class),
            new AddInfoSheetArgsProvider(this));
    /**
     * Created on the first getValue in the ViewModelStore of this fragment itself, so each sheet
     * instance has its own RewardsViewModel.
     */
    public final Lazy<RewardsViewModel> viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Registers for the "OTP_SUBMITTED" key before any view wiring, so a result posted while
        // this sheet is showing is delivered to UpdateResultListener.
        FragmentKt.setFragmentResultListener(
                this,
                "OTP_SUBMITTED",
                new UpdateResultListener(this));
        ViewBinding viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        TextView textView = ((SheetAddInfoBinding) viewBinding).tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
        // The title argument is formatted into the enter_data_to_access string, so this first read
        // of navArgs fails if the sheet was opened without arguments.
        textView.setText(String.valueOf(this.getString(R.string.enter_data_to_access, new Object[]{((AddInfoSheetArgs) navArgs.getValue()).title})));
        ViewBinding viewBinding1 = binding;
        Intrinsics.checkNotNull(viewBinding1);
        SheetAddInfoBinding sheetAddInfoBinding = (SheetAddInfoBinding) viewBinding1;
        MaterialButton materialButton = sheetAddInfoBinding.btnSubmit;
        // The click handler gets this sheet and the whole binding, along with the constant 4.
        materialButton.setOnClickListener(new FormClickListener(this, 4, sheetAddInfoBinding));
        LiveData liveData = viewModel.getValue().extraDataState;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        BindFieldsAction observer = new BindFieldsAction(sheetAddInfoBinding);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // updates do not reach a released binding.
        liveData.observe(owner, new FragmentObserver(10, observer));
        liveData = viewModel.getValue().messageEvent;
        // Throws if messageEvent is null before an observer is attached.
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        owner = this.getViewLifecycleOwner();
        ObserveSubmitAction resultObserver = new ObserveSubmitAction(sheetAddInfoBinding, this);
        // Outcomes from messageEvent go to ObserveSubmitAction, which holds both the binding and
        // this sheet.
        liveData.observe(owner, new FragmentObserver(10, resultObserver));
    }

    public AddInfoSheet() {
        AddInfoSheetFragmentProvider fragmentProvider = new AddInfoSheetFragmentProvider(this);
        // The owner resolves to this fragment through two provider objects; NONE thread-safety
        // means this lazy must be read from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AddInfoSheetOwnerProvider(fragmentProvider));
        // The three producers take the store, creation extras and factory from that owner; the
        // casts hold because androidx Fragment implements both interfaces.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RewardsViewModel.class),
                () -> ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore(),
                () -> ((HasDefaultViewModelProviderFactory) ownerLazy.getValue()).getDefaultViewModelCreationExtras(),
                () -> ((HasDefaultViewModelProviderFactory) ownerLazy.getValue()).getDefaultViewModelProviderFactory());
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetAddInfoBinding> getBindingInflater() {
        // Returns the binding's inflate method as a function of inflater, parent and attach flag.
        return SheetAddInfoBinding::inflate;
    }
}
