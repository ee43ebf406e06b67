/*
 * Text view styled entirely in code as a clickable button: ripple background, 4 dp elevation, text
 * size 10 and 16 dp padding on every side. It also sets LinearLayout params that wrap content,
 * with 10 px margins.
 */
package app.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.appcompat.content.res.AppCompatResources;

import net.obdavik.user.R;

public final class ActivationTextView extends AppCompatTextView {
    public ActivationTextView(Context context) {
        super(context, null, 0);
        setBackground(AppCompatResources.getDrawable(context, R.drawable.bg_ripple_16));
        // The placeholder text appears only in the layout editor preview.
        if (isInEditMode())
            setText("Activation");

        // 4 dp of elevation becomes pixels for the current density, then truncated to int.
        setElevation((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));

        setClickable(true);
        setTextSize(10f);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Margins are raw pixels, unlike the padding and elevation, which are converted from dp.
        params.topMargin = 10;
        params.bottomMargin = 10;
        params.leftMargin = 10;
        params.rightMargin = 10;

        // At a density of 2, 16 dp becomes 32 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        setLayoutParams(params);
    }
}
