/*
 * Function0 that returns the result of b1_2.d for the held owner delegate, passing the label
 * "owner.viewModelStore"; the result is typed only as Object.
 */
package net.obdavik.user.ui.rewards;

import androidx.fragment.app.b1_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddInfoSheetStoreProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public AddInfoSheetStoreProvider(final Lazy $owner$delegate) {
        super(0);
        this.$owner$delegate = $owner$delegate;
    }

    @Override
    public final Object invoke() {
        return b1_2.d(this.$owner$delegate, "owner.viewModelStore");
    }
}
