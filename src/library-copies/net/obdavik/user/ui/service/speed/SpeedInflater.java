/*
 * Inflates the speed test layout into a FragmentSpeedTestBinding, exposed as a Kotlin function of
 * inflater, parent and attach flag. Six children are looked up in a fixed order: two buttons, the
 * GearView, a progress bar, the ping text and the WebView. The binding is built only when all six
 * are found. The first absent child ends the chain, and its resource name goes into the exception.
 */
package net.obdavik.user.ui.service.speed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.R;
import net.obdavik.user.databinding.FragmentSpeedTestBinding;
import net.obdavik.user.ui.custom.GearView;

public final class SpeedInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentSpeedTestBinding> {
    /**
     * One shared instance; the class holds no fields of its own.
     */
    public static final SpeedInflater INSTANCE = new SpeedInflater();

    public SpeedInflater() {
        super(3, FragmentSpeedTestBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lnet/obdavik/user/databinding/FragmentSpeedTestBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public FragmentSpeedTestBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // Unboxes the attach flag and delegates; a null Boolean throws here.
        return invoke(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final FragmentSpeedTestBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToRoot is false, so viewGroup only shapes the layout params; when z is true the
        // view is added afterwards, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_speed_test, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i is updated before each lookup, so the exception reports the first missing view: with
        // both buttons and gv found but pb absent, i is R.id.pb.
        int i = R.id.btn_proceed;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_proceed);
        if (materialButton != null) {
            i = R.id.btn_start;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_start);
            if (materialButton2 != null) {
                i = R.id.gv;
                GearView gearView = (GearView) ViewBindings.findChildViewById(inflate, R.id.gv);
                if (gearView != null) {
                    i = R.id.pb;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pb);
                    if (progressBar != null) {
                        i = R.id.tv_ping;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_ping);
                        if (textView != null) {
                            i = R.id.webView;
                            WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.webView);
                            if (webView != null) {
                                // The root view must be a ConstraintLayout for this cast to
                                // succeed.
                                return new FragmentSpeedTestBinding((ConstraintLayout) inflate, materialButton, materialButton2, gearView, progressBar, textView, webView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
