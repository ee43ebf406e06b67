/*
 * Shows the rewards screen: a rewards list with a load-state footer, a state view bound to the
 * same adapter, and an included panel with an animation, a title and a button. The view model
 * comes from a lazy built in the constructor, whose store, extras and factory are all read from
 * this fragment. onViewCreated wires every view to the one adapter instance, starts the rewards
 * coroutine work and registers a load-state listener. onDestroyView removes that listener, so it
 * lives only as long as the view while the adapter lives as long as the fragment.
 */
package net.obdavik.user.ui.rewards;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.store.RewardAdapter;

import animation.OrangeTintCallback;

import ui.common.BaseBindingFragment;
import ui.common.LoadStateAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.google.android.material.button.MaterialButton;

import net.obdavik.user.databinding.FragmentRewardsBinding;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.installation.ClickHandler;

import net.obdavik.user.R;

import app.rewards.LoadStateHandler;
import app.rewards.RefreshRewardsAction;
import app.rewards.UpdateRewardsListener;
import app.rewards.RewardsViewCreatedCoroutineKt;
import app.rewards.RewardsViewModel;

import uiutil.ViewExtensionsKt;

public final class RewardsFragment extends BaseBindingFragment<FragmentRewardsBinding> {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Nothing is created in the constructor; the three suppliers run only when getValue is first
     * called, and they cast the owner to ViewModelStoreOwner and
     * HasDefaultViewModelProviderFactory, both of which an AndroidX Fragment implements.
     */
    public final Lazy<RewardsViewModel> viewModel;

    /**
     * Created once per fragment, not per view, so it survives view recreation.
     */
    public final RewardAdapter rewardsAdapter;

    /**
     * Replaced on each onViewCreated and read by onDestroyView, which must remove the same
     * instance that was added.
     */
    public LoadStateHandler loadStateHandler;

    public RewardsFragment() {
        // Returns this fragment, so the view model's store is the fragment's own.
        RewardsOwnerSupplier ownerProducer = new RewardsOwnerSupplier(this);
        // One owner lazy is shared by the store, extras and factory suppliers
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new RewardsViewModelStoreOwnerSupplier(ownerProducer));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(RewardsViewModel.class),
                () -> ((ViewModelStoreOwner) owner.getValue()).getViewModelStore(),
                () -> ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelCreationExtras(),
                () -> ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelProviderFactory());
        rewardsAdapter = new RewardAdapter();
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentRewardsBinding> getBindingInflater() {
        // Method reference to the generated inflate, matching the (inflater, parent, attach)
        // shape.
        return FragmentRewardsBinding::inflate;
    }

    @Override
    public final void onViewCreated(View view) {

        Intrinsics.checkNotNullParameter(view, "view");
        LottieAnimationView animationView = binding.lytRewards.animationView;
        animationView.setAnimation(R.raw.rewards_animation);

        // The "**" key path matches every layer at any depth, so the tint callback applies to the
        // whole animation.
        animationView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new OrangeTintCallback(8, this));

        // The state view must get the same adapter the list shows, or it would follow different
        // load states.
        binding.lytState.bindAdapter(rewardsAdapter);
        RecyclerView rvRewards = binding.rvRewards;
        Intrinsics.checkNotNullExpressionValue(rvRewards, "rvRewards");

        // Called before the setAdapter below, so any adapter this call sets is replaced by the
        // wrapped one.
        ViewExtensionsKt.setupRecycler(rvRewards, rewardsAdapter, null, 6);

        // The list shows a concatenated adapter that appends a load-state footer after the rewards
        // items.
        binding.rvRewards.setAdapter(rewardsAdapter.withLoadStateFooter(new LoadStateAdapter(new RefreshRewardsAction(this))));

        RewardsViewCreatedCoroutineKt.launchRewards(this);

        TextView tvTitle = binding.lytRewards.tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");

        // The rewards string is inserted into the enter_data_to_access format string to build the
        // title.
        tvTitle.setText(String.valueOf(getString(R.string.enter_data_to_access, getString(R.string.rewards))));

        binding.lytRewards.btnAddData.setOnClickListener(new ClickHandler(3, this));

        // Results sent under the UPDATE_RESULT key reach this listener; the key must match the
        // sender's.
        FragmentKt.setFragmentResultListener(this, "UPDATE_RESULT", new UpdateRewardsListener(this));

        // Assigned to the field in the same step as registration so onDestroyView removes this
        // exact instance.
        rewardsAdapter.addLoadStateListener(loadStateHandler = new LoadStateHandler(this));
    }

    // The adapter outlives the view, so the handler that reaches into the view goes with it.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rewardsAdapter.removeLoadStateListener(loadStateHandler);
    }
}
