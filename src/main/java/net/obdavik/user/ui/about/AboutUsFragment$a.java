package net.obdavik.user.ui.about;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.R;
import net.obdavik.user.databinding.FragmentAboutUsBinding;
import net.obdavik.user.ui.custom.AboutButton;

/**
 * Binding inflater that checks every required child exists and fails with its resource name if one
 * is missing.
 */
public final class AboutUsFragment$a extends FunctionReferenceImpl implements Function3 {
    public static final AboutUsFragment$a INSTANCE = new AboutUsFragment$a();

    public AboutUsFragment$a() {
        super(3, FragmentAboutUsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lnet/obdavik/user/databinding/FragmentAboutUsBinding;", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup viewGroup = (ViewGroup) o1;
        boolean attachToParent = (Boolean) o2;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Always inflates detached; attaching is done by hand only when requested, so the view is
        // never added twice.
        View view = layoutInflater.inflate(R.layout.fragment_about_us, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // id is reassigned before each lookup, so on failure it names the first view that was
        // missing.
        int id = R.id.btn_call;
        AboutButton aboutButton = (AboutButton) ViewBindings.findChildViewById(view, id);
        if (aboutButton != null) {
            id = R.id.btn_email;
            AboutButton aboutButton2 = (AboutButton) ViewBindings.findChildViewById(view, id);
            if (aboutButton2 != null) {
                id = R.id.btn_facebook;
                AboutButton aboutButton3 = (AboutButton) ViewBindings.findChildViewById(view, id);
                if (aboutButton3 != null) {
                    id = R.id.btn_instagram;
                    AboutButton aboutButton4 = (AboutButton) ViewBindings.findChildViewById(view, id);
                    if (aboutButton4 != null) {
                        id = R.id.btn_location;
                        AboutButton aboutButton5 = (AboutButton) ViewBindings.findChildViewById(view, id);
                        if (aboutButton5 != null) {
                            id = R.id.btn_rate_us;
                            AboutButton aboutButton6 = (AboutButton) ViewBindings.findChildViewById(view, id);
                            if (aboutButton6 != null) {
                                id = R.id.btn_website;
                                AboutButton aboutButton7 = (AboutButton) ViewBindings.findChildViewById(view, id);
                                if (aboutButton7 != null) {
                                    id = R.id.iv_logo;
                                    // The logo and linearLayout2 are only checked for presence;
                                    // the binding keeps no reference to them.
                                    if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                        id = R.id.linearLayout2;
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.tv_ver;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                return new FragmentAboutUsBinding((ConstraintLayout) view, aboutButton, aboutButton2, aboutButton3, aboutButton4, aboutButton5, aboutButton6, aboutButton7, textView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a missing tv_ver reports that
        // view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
