/*
 * Builds the binding object for the package info screen: invoke inflates the fragment_package_info
 * layout, optionally adds it to the given parent, then looks up each child view the layout must
 * contain. The lookups run as one nested chain, and id is advanced just before each lookup, so
 * whichever lookup first returns null leaves its id behind for the error message. When all lookups
 * succeed, thirteen views (the root included) go into a new FragmentPackageInfoBinding; the rest
 * are only checked for presence. One shared INSTANCE is exposed through the three-argument
 * function interface.
 */
package net.obdavik.user.ui.service.packages.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import net.obdavik.user.databinding.FragmentPackageInfoBinding;

import functions.Function3;

import net.obdavik.user.R;
import net.obdavik.user.ui.custom.NetworkStateView;

import runtime.FunctionReference;

import androidx.viewbinding.ViewBindings;

public final class BindingInflater extends FunctionReference implements Function3 {
    /**
     * Shared instance; the class adds no fields of its own, so one object can serve every caller.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    /**
     * Passes arity 3, the owning binding class, the method name inflate and its JVM signature
     * (LayoutInflater, ViewGroup, boolean returning FragmentPackageInfoBinding) to the function
     * reference base.
     */
    public BindingInflater() {
        super(3, FragmentPackageInfoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lnet/obdavik/user/databinding/FragmentPackageInfoBinding;", 0);
    }

    /**
     * The three arguments arrive as plain objects and are cast; a wrong type throws
     * ClassCastException, and a null attach flag throws NullPointerException when unboxed.
     */
    @Override
    public final Object invoke(Object inflaterObject, Object parentObject, Object attachObject) {
        LayoutInflater inflater = (LayoutInflater) inflaterObject;
        ViewGroup parent = (ViewGroup) parentObject;
        boolean attachToParent = (Boolean) attachObject;
        // Inflates with attachToRoot false even when the caller asked to attach, so the parent
        // only supplies layout parameters here; attaching happens by hand on the next lines
        // instead.
        View view = inflater.inflate(R.layout.fragment_package_info, parent, false);
        if (attachToParent) {
            // Only reached when attaching was requested, and a null parent would then throw
            // NullPointerException. The view is attached before the child checks, so it stays in
            // the parent even if a check below fails and throws.
            parent.addView(view);
        }
        // each required child is looked up in turn; the id of the first missing one is reported
        int id = R.id.btn_call;
        // btn_call is the first required child; if it is missing the chain ends at once and id
        // still holds R.id.btn_call.
        ImageView btnCall = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_call);
        if (btnCall != null) {
            id = R.id.card;
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card);
            if (card != null) {
                id = R.id.imageView5;
                // imageView5, imageView6 and imageView8 are looked up only to confirm they exist;
                // the found views are not kept or passed to the binding.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView5) != null) {
                    id = R.id.imageView6;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView6) != null) {
                        id = R.id.imageView8;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView8) != null) {
                            id = R.id.iv_card;
                            ImageView ivCard = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_card);
                            if (ivCard != null) {
                                id = R.id.lyt_desc;
                                ConstraintLayout lytDesc = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                        R.id.lyt_desc);
                                if (lytDesc != null) {
                                    id = R.id.lyt_devices;
                                    // lyt_devices and lyt_price, like the image views above, must
                                    // exist but are not stored in the binding.
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.lyt_devices) != null) {
                                        id = R.id.lyt_price;
                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.lyt_price) != null) {
                                            id = R.id.lyt_reseller;
                                            MaterialCardView lytReseller = (MaterialCardView) ViewBindings.findChildViewById(view,
                                                    R.id.lyt_reseller);
                                            if (lytReseller != null) {
                                                id = R.id.networkStateView;
                                                NetworkStateView networkStateView = (NetworkStateView) ViewBindings.findChildViewById(view,
                                                        R.id.networkStateView);
                                                if (networkStateView != null) {
                                                    id = R.id.textView18;
                                                    // textView18, textView2, textView8 and textView9 are
                                                    // likewise presence checks only.
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.textView18)
                                                            != null) {
                                                        id = R.id.textView2;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.textView2)
                                                                != null) {
                                                            id = R.id.textView8;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView8)
                                                                    != null) {
                                                                id = R.id.textView9;
                                                                if ((TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.textView9) != null) {
                                                                    id = R.id.tv_desc;
                                                                    TextView tvDesc = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tv_desc);
                                                                    if (tvDesc != null) {
                                                                        id = R.id.tv_manager_name;
                                                                        TextView tvManagerName = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.tv_manager_name);
                                                                        if (tvManagerName != null) {
                                                                            id = R.id.tv_name;
                                                                            TextView tvName = (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.tv_name);
                                                                            if (tvName != null) {
                                                                                id = R.id.tv_no_devices;
                                                                                TextView tvNoDevices = (TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.tv_no_devices);
                                                                                if (tvNoDevices != null) {
                                                                                    id = R.id.tv_phone;
                                                                                    TextView tvPhone = (TextView) ViewBindings.findChildViewById(view,
                                                                                            R.id.tv_phone);
                                                                                    if (tvPhone != null) {
                                                                                        id = R.id.tv_price;
                                                                                        TextView tvPrice = (TextView) ViewBindings.findChildViewById(view,
                                                                                                R.id.tv_price);
                                                                                        if (tvPrice != null) {
                                                                                            // Reached only when all 21 lookups returned
                                                                                            // non-null. The root is cast to LinearLayout, so the
                                                                                            // layout's top element must be a LinearLayout or
                                                                                            // this throws ClassCastException.
                                                                                            return new FragmentPackageInfoBinding((LinearLayout) view, btnCall,
                                                                                                    card, ivCard, lytDesc, lytReseller, networkStateView,
                                                                                                    tvDesc, tvManagerName, tvName, tvNoDevices, tvPhone,
                                                                                                    tvPrice);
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
        }
        // Reached when any lookup returned null, with id holding the one being checked at that
        // moment. For example, if card is found but imageView6 is not, id is R.id.imageView6 and
        // getResourceName yields its full name in package:type/entry form, ending in
        // id/imageView6.
        String resourceName = view.getResources().getResourceName(id);
        // A missing child ends in this exception instead of a partial binding, so every binding
        // returned by this method has all its view fields set.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
