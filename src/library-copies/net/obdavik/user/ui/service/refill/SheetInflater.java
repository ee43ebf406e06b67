/*
 * Inflates the refill bottom sheet layout and wraps it in a SheetRefillBinding. It is exposed as a
 * Kotlin function object that takes the inflater, the parent and an attach flag. The three
 * required children are looked up in turn, and the binding is built only when all of them are
 * present; otherwise the exception names the first missing view.
 */
package net.obdavik.user.ui.service.refill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.R;
import net.obdavik.user.databinding.SheetRefillBinding;

public final class SheetInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, SheetRefillBinding> {
    public static final SheetInflater INSTANCE = new SheetInflater();

    public SheetInflater() {
        // Describes the referenced function to Kotlin: it takes three arguments, belongs to
        // SheetRefillBinding, is named inflate and has the given JVM signature.
        super(3, SheetRefillBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lnet/obdavik/user/databinding/SheetRefillBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public SheetRefillBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        return invoke(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final SheetRefillBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToRoot is false, so the parent only supplies layout params; when z is true the
        // view is attached below, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.sheet_refill, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i always holds the ID currently being looked up: if btn_submit is found but et_pin is
        // missing, i equals R.id.et_pin and the message names et_pin.
        int i = R.id.btn_submit;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_submit);
        if (materialButton != null) {
            i = R.id.et_pin;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_pin);
            if (textInputEditText != null) {
                i = R.id.til_pin;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_pin);
                if (textInputLayout != null) {
                    // The layout root must be a CoordinatorLayout, or this cast throws.
                    return new SheetRefillBinding((CoordinatorLayout) inflate, materialButton, textInputEditText, textInputLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
