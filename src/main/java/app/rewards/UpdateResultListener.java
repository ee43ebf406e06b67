/*
 * Fragment-result listener for the add-info sheet. When the received bundle has update set to
 * true, it republishes that as the "UPDATE_RESULT" result and closes the sheet.
 */
package app.rewards;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.obdavik.user.ui.rewards.AddInfoSheet;

public final class UpdateResultListener extends Lambda implements Function2 {
    public final AddInfoSheet sheet;

    public UpdateResultListener(AddInfoSheet addInfoSheet) {
        super(2);
        this.sheet = addInfoSheet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String requestKey = (String) obj;
        Bundle bundle = (Bundle) obj2;
        // The request key is only null-checked, so every key is handled the same way.
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A missing "update" key reads as false, so nothing is forwarded and the sheet stays open.
        if (bundle.getBoolean("update")) {
            FragmentKt.setFragmentResult(this.sheet, "UPDATE_RESULT", BundleKt.bundleOf(new Pair("update", Boolean.TRUE)));
            // Dismiss comes after the result is set, so the result is published before the sheet
            // closes.
            this.sheet.dismiss();
        }
        return Unit.INSTANCE;
    }
}
