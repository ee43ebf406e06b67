/*
 * Moves the steps screen to a given step index by animating the progress value toward that step,
 * turning the pager to that page and rewiring the next button. On the last step the button reads
 * done, gets a DoneClickListener, and the view model's manager request is launched. On earlier
 * steps the button gets a ClickHandler bound to the fragment.
 */
package app.troubleshooting;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.installation.ClickHandler;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.user.R;
import net.obdavik.user.ui.troubleshooting.TroubleShootingStepsFragment;

import net.obdavik.user.databinding.FragmentTroubleShootingStepsBinding;

import animation.listeners.ProgressAnimatorListener;

public final class StepsPageObserver extends Lambda implements Function1 {
    public final TroubleShootingStepsFragment fragment;

    public StepsPageObserver(TroubleShootingStepsFragment stepsFragment) {
        super(1);
        this.fragment = stepsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer stepIndex = (Integer) obj;
        Intrinsics.checkNotNull(stepIndex);
        // Only indices 0 to 2 animate. The target is (index + 1) * 33.334, so index 0 gives 33.334
        // and index 2 gives 100.002, reached from the fragment's currentStep over 500 ms with
        // deceleration.
        if (stepIndex.intValue() < 3) {
            // Each of the three steps advances the progress by a third.
            ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{this.fragment.currentStep, ((float) (stepIndex.intValue() + 1)) * 33.334f});
            ofFloat.setDuration(500);
            ofFloat.setInterpolator(new DecelerateInterpolator());
            TroubleShootingStepsFragment stepsFragment = this.fragment;
            ofFloat.addUpdateListener(new ProgressAnimatorListener(2, stepsFragment));
            ofFloat.start();
        }
        ViewBinding viewBinding = this.fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentTroubleShootingStepsBinding) viewBinding).viewPager.setCurrentItem(stepIndex.intValue());
        TroubleShootingStepsFragment currentFragment = this.fragment;
        // The last-step test uses the steps list size, so with three steps only index 2 reaches
        // the done branch. Each call replaces the button's listener, so the handler always matches
        // the step being shown.
        if (stepIndex.intValue() == currentFragment.getViewModel().steps.size() - 1) {
            ViewBinding viewBinding2 = this.fragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            ((FragmentTroubleShootingStepsBinding) viewBinding2).btnNext.setText(this.fragment.getString(R.string.done));
            ViewBinding viewBinding3 = this.fragment.binding;
            Intrinsics.checkNotNull(viewBinding3);
            View nextButton = ((FragmentTroubleShootingStepsBinding) viewBinding3).btnNext;
            TroubleShootingStepsFragment doneTarget = this.fragment;
            nextButton.setOnClickListener(new DoneClickListener(doneTarget));
            TroubleShootingViewModel viewModel = this.fragment.getViewModel();
            // The view model's scope keeps the request alive when the view goes away.
            new ManagerDataCoroutine(viewModel).launch();
        } else {
            ViewBinding viewBinding4 = this.fragment.binding;
            Intrinsics.checkNotNull(viewBinding4);
            View nextButton2 = ((FragmentTroubleShootingStepsBinding) viewBinding4).btnNext;
            TroubleShootingStepsFragment nextTarget = this.fragment;
            nextButton2.setOnClickListener(new ClickHandler(7, nextTarget));
        }
        return Unit.INSTANCE;
    }
}
