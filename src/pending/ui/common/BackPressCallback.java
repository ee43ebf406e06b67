package ui.common;

import androidx.activity.k_2;

public final class BackPressCallback extends k_2 {

    public final BaseBindingFragment<c2.a_2> fragment;

    public BackPressCallback(BaseBindingFragment<c2.a_2> fragment) {
        super(true);
        this.fragment = fragment;
    }

    // back press handling
    @Override
    public final void a() {
        // Back handling is delegated so a fragment can override onFragmentStopped.
        this.fragment.onFragmentStopped();
    }

}
