package dimens;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts density-independent pixels to pixels for the custom views and the guest grid.
 */
public final class DpConverter {
    public static int dpToPx(Resources resources, int dp) {
        // The float result is truncated. At density 1.5, 3 dp gives 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
