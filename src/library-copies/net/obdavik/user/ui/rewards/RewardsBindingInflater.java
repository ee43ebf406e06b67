package net.obdavik.user.ui.rewards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import databinding.FragmentRewardsBinding;
import databinding.StoreItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import oblanex.FragmentNavigation;

import net.obdavik.user.R;
import net.obdavik.user.ui.custom.NetworkStateView;

/**
 * Inflates fragment_rewards and resolves every required view. Any view that is absent throws at
 * once, naming its resource ID.
 */
public final class RewardsBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentRewardsBinding> {
    public static final RewardsBindingInflater INSTANCE = new RewardsBindingInflater();

    public RewardsBindingInflater() {
        super(3, FragmentRewardsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lnet/obdavik/user/databinding/FragmentRewardsBinding;", 0);
    }

    @Override
    public final FragmentRewardsBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        boolean attach = attachToParent;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflates without attaching, then adds the root by hand only when asked. With attach
        // true, the parent must not be null or addView fails.
        View root = layoutInflater.inflate(R.layout.fragment_rewards, viewGroup, false);
        if (attach) {
            viewGroup.addView(root);
        }
        // i tracks the outer ID and i2 the ID inside the included layout. Each is updated before
        // its lookup, so the exception names the view that was not found.
        int i = R.id.lyt_rewards;
        View findChild = FragmentNavigation.findChild(root, R.id.lyt_rewards);
        if (findChild != null) {
            int i2 = R.id.animation_view;
            LottieAnimationView findChild2 = (LottieAnimationView) FragmentNavigation.findChild(findChild, R.id.animation_view);
            if (findChild2 != null) {
                i2 = R.id.btn_add_data;
                MaterialButton findChild3 = (MaterialButton) FragmentNavigation.findChild(findChild, R.id.btn_add_data);
                if (findChild3 != null) {
                    // The included layout's root fills both the root slot and the layout slot of
                    // the nested binding.
                    ConstraintLayout layout = (ConstraintLayout) findChild;
                    i2 = R.id.tv_title;
                    TextView findChild4 = (TextView) FragmentNavigation.findChild(findChild, R.id.tv_title);
                    if (findChild4 != null) {
                        StoreItemBinding storeItemBinding = new StoreItemBinding(layout, findChild2, findChild3, layout, findChild4);
                        // lyt_state and rv_rewards are looked up under the fragment root, not
                        // inside the included layout.
                        NetworkStateView findChild5 = (NetworkStateView) FragmentNavigation.findChild(root, R.id.lyt_state);
                        if (findChild5 != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                            RecyclerView findChild6 = (RecyclerView) FragmentNavigation.findChild(root, R.id.rv_rewards);
                            if (findChild6 != null) {
                                return new FragmentRewardsBinding(rootLayout, storeItemBinding, findChild5, findChild6);
                            }
                            i = R.id.rv_rewards;
                        } else {
                            i = R.id.lyt_state;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                    }
                }
            }
            // Views inside the included layout are reported against that layout
            throw new NullPointerException("Missing required view with ID: ".concat(findChild.getResources().getResourceName(i2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
