/*
 * Function object that inflates the about-us layout and builds its binding. The fragment returns
 * it from getBindingInflater as a three-argument inflate reference. It inflates without attaching,
 * attaches by hand when asked, then looks up each required child in a fixed order. If any lookup
 * fails, it throws an error naming the first missing ID.
 */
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

public final class AboutUsBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * It holds no state, so one shared instance serves every call.
     */
    public static final AboutUsBindingInflater INSTANCE = new AboutUsBindingInflater();

    public AboutUsBindingInflater() {
        // Arity 3 and the JVM signature describe FragmentAboutUsBinding.inflate(LayoutInflater,
        // ViewGroup, boolean) for the function-reference base class.
        super(3, FragmentAboutUsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lnet/obdavik/user/databinding/FragmentAboutUsBinding;", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup viewGroup = (ViewGroup) o1;
        // Arguments come in untyped, in the order inflater, parent, attach flag; a null flag would
        // throw on unboxing.
        boolean attachToParent = (Boolean) o2;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Passing false makes inflate return the layout root itself; attaching happens just below
        // only when the flag is set, and the parent must then be non-null.
        View view = layoutInflater.inflate(R.layout.fragment_about_us, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // id is overwritten before each lookup, so when one returns null the id left behind names
        // that view: for example, a missing email button leaves R.id.btn_email for the error
        // below.
        int id = R.id.btn_call;
        AboutButton callButton = (AboutButton) ViewBindings.findChildViewById(view, id);
        if (callButton != null) {
            id = R.id.btn_email;
            AboutButton emailButton = (AboutButton) ViewBindings.findChildViewById(view, id);
            if (emailButton != null) {
                id = R.id.btn_facebook;
                AboutButton facebookButton = (AboutButton) ViewBindings.findChildViewById(view, id);
                if (facebookButton != null) {
                    id = R.id.btn_instagram;
                    AboutButton instagramButton = (AboutButton) ViewBindings.findChildViewById(view, id);
                    if (instagramButton != null) {
                        id = R.id.btn_location;
                        AboutButton locationButton = (AboutButton) ViewBindings.findChildViewById(view, id);
                        if (locationButton != null) {
                            id = R.id.btn_rate_us;
                            AboutButton rateUsButton = (AboutButton) ViewBindings.findChildViewById(view, id);
                            if (rateUsButton != null) {
                                id = R.id.btn_website;
                                AboutButton websiteButton = (AboutButton) ViewBindings.findChildViewById(view, id);
                                if (websiteButton != null) {
                                    id = R.id.iv_logo;
                                    // The logo and the inner layout are only checked for presence;
                                    // neither is passed into the binding.
                                    if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                        id = R.id.linearLayout2;
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.tv_ver;
                                            TextView versionText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (versionText != null) {
                                                // The root is cast to ConstraintLayout, and the
                                                // binding gets the seven buttons plus the version
                                                // text.
                                                return new FragmentAboutUsBinding((ConstraintLayout) view, callButton, emailButton, facebookButton, instagramButton, locationButton, rateUsButton, websiteButton, versionText);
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
        // Reached only when a lookup above returned null; the resource name of the last id tried
        // goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
