package ui.common;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {

    public final BaseBindingFragment<?> fragment;

    public BackPressCallback(BaseBindingFragment<?> fragment) {
        super(true);
        this.fragment = fragment;
    }

    // back press handling
    @Override
    public final void handleOnBackPressed() {
        // Back handling is delegated so a fragment can override onBackPressed.
        this.fragment.onBackPressed();
    }

}
