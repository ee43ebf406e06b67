/*
 * Inflates the rewards layout into a FragmentRewardsBinding, checking that each required view
 * exists before the binding is built. The class is a three-argument Kotlin function reference
 * matching an (inflater, parent, attach) binding factory, and one shared INSTANCE serves every
 * caller. Lookups run in a fixed nested order: first the included rewards panel and its animation,
 * button and title, then the state view, then the recycler. The first view not found ends
 * inflation with a NullPointerException naming its resource ID.
 */
package net.obdavik.user.ui.rewards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import net.obdavik.user.databinding.FragmentRewardsBinding;
import net.obdavik.user.databinding.StoreItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import net.obdavik.user.R;
import net.obdavik.user.ui.custom.NetworkStateView;

public final class RewardsBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentRewardsBinding> {
    public static final RewardsBindingInflater INSTANCE = new RewardsBindingInflater();

    public RewardsBindingInflater() {
        // Arity 3 plus the owner class, name and JVM signature describe this reference as
        // FragmentRewardsBinding.inflate for Kotlin reflection; invoke below does the inflation
        // itself.
        super(3, FragmentRewardsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lnet/obdavik/user/databinding/FragmentRewardsBinding;", 0);
    }

    @Override
    public final FragmentRewardsBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        boolean attach = attachToParent;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with attachToParent false so the new root is returned rather than the parent;
        // attaching is done by hand next, and when attach is true the parent must be non-null.
        View root = layoutInflater.inflate(R.layout.fragment_rewards, viewGroup, false);
        if (attach) {
            viewGroup.addView(root);
        }
        // i holds the ID reported when a lookup on the fragment root fails; it starts at the
        // included panel and is reassigned before the state and recycler failures are thrown.
        int i = R.id.lyt_rewards;
        View lytRewards = ViewBindings.findChildViewById(root, R.id.lyt_rewards);
        if (lytRewards != null) {
            // i2 plays the same role for lookups inside the included panel, moving to each child
            // just before its lookup so the message names the first one missing.
            int i2 = R.id.animation_view;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(lytRewards, R.id.animation_view);
            if (animationView != null) {
                i2 = R.id.btn_add_data;
                MaterialButton btnAddData = (MaterialButton) ViewBindings.findChildViewById(lytRewards, R.id.btn_add_data);
                if (btnAddData != null) {
                    // The cast assumes the included panel's root is a ConstraintLayout; it is
                    // passed to StoreItemBinding in two argument positions.
                    ConstraintLayout layout = (ConstraintLayout) lytRewards;
                    i2 = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(lytRewards, R.id.tv_title);
                    if (tvTitle != null) {
                        StoreItemBinding storeItemBinding = new StoreItemBinding(layout, animationView, btnAddData, layout, tvTitle);
                        NetworkStateView lytState = (NetworkStateView) ViewBindings.findChildViewById(root, R.id.lyt_state);
                        if (lytState != null) {
                            // The fragment root must also be a ConstraintLayout, or this cast
                            // throws ClassCastException.
                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                            RecyclerView rvRewards = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_rewards);
                            if (rvRewards != null) {
                                return new FragmentRewardsBinding(rootLayout, storeItemBinding, lytState, rvRewards);
                            }
                            // Reached only when the state view was found but the recycler was not.
                            i = R.id.rv_rewards;
                        } else {
                            i = R.id.lyt_state;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                    }
                }
            }
            // Views inside the included layout are reported against that layout
            throw new NullPointerException("Missing required view with ID: ".concat(lytRewards.getResources().getResourceName(i2)));
        }
        // Reached only when the included panel itself is missing, with i still naming it.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
