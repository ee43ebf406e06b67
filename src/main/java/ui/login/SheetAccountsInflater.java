/*
 * Kotlin function reference to SheetAccountsBinding.inflate, kept as a stateless singleton so the
 * fragment can supply the same three-argument inflater every time.
 */
package ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.databinding.SheetAccountsBinding;

public final class SheetAccountsInflater extends FunctionReferenceImpl implements Function3 {
    public static final SheetAccountsInflater INSTANCE;

    static {
        INSTANCE = new SheetAccountsInflater();
    }

    public SheetAccountsInflater() {
        // Identifies the target as a three-argument reference to the named inflate method, with
        // its JVM signature.
        super(3, SheetAccountsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lnet/obdavik/user/databinding/SheetAccountsBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean attachToParent = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflates without attaching, then adds the view to the parent only when asked. A true
        // flag with a null parent therefore throws.
        View inflate = layoutInflater.inflate(net.obdavik.user.R.layout.sheet_accounts, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        if (inflate != null) {
            // The layout's root must be a LinearLayout or the cast fails; the same view is passed
            // as both binding constructor arguments.
            LinearLayout linearLayout = (LinearLayout) inflate;
            return new SheetAccountsBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }
}
