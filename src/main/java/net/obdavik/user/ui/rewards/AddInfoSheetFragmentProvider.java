package net.obdavik.user.ui.rewards;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment itself, which becomes the ViewModelStoreOwner for its own ViewModels.
 */
public final class AddInfoSheetFragmentProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public AddInfoSheetFragmentProvider(final Fragment $this_viewModels) {
        super(0);
        this.$this_viewModels = $this_viewModels;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
