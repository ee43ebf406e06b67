/*
 * Inflates the edit-profile layout and builds FragmentEditProfileBinding from it, as a
 * three-argument function of inflater, container and attach flag. invoke inflates without
 * attaching and adds the root to the container only when asked. It then looks up ten required
 * children in a fixed order: the submit button, the constraints helper, four text fields and four
 * input layouts. The first missing child stops the chain, and its resource name goes into a
 * NullPointerException, so a layout that drops or renames a view fails at inflation rather than
 * later.
 */
package net.obdavik.user.ui.profile.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import net.obdavik.user.databinding.FragmentEditProfileBinding;

import functions.Function3;

import internal.FunctionReferenceImpl;

import net.obdavik.user.R;

/**
 * Function reference to {@link FragmentEditProfileBinding}'s {@code inflate}.
 */
public final class EditProfileBindingInflater
        extends FunctionReferenceImpl
        implements Function3 {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final EditProfileBindingInflater INSTANCE = new EditProfileBindingInflater();

    public EditProfileBindingInflater() {
        // Arity 3 and the JVM signature describe the static inflate being referenced, whose third
        // parameter is the boolean attach flag.
        super(3, FragmentEditProfileBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lnet/obdavik/user/databinding/FragmentEditProfileBinding;",
                0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object containerArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup container = (ViewGroup) containerArg;
        // Because of unboxing, a null attach flag throws NullPointerException here.
        boolean attachToParent = (Boolean) attachArg;

        // With attachToRoot false, inflate returns the layout root itself; a non-null container
        // still supplies its layout parameters.
        View rootView = inflater.inflate(R.layout.fragment_edit_profile, container, false);

        if (attachToParent) {
            // A true flag with a null container throws here.
            container.addView(rootView);
        }

        // Set before every lookup, so once the chain breaks it still holds the id of the first
        // view not found.
        int id;

        {
            // findChildViewById searches the views below the root, not the root itself.
            id = R.id.btn_submit;
            MaterialButton btnSubmit = ((MaterialButton)
                    ViewBindings.findChildViewById(
                            rootView,
                            id));

            // Each lookup runs only when all earlier ones succeeded, so the order decides which id
            // is reported: if both et_phone and til_phone are absent, the chain stops at et_phone
            // and that name is thrown.
            if (btnSubmit != null) {
                id = R.id.constraints;
                Constraints constraints = ((Constraints)
                        ViewBindings.findChildViewById(
                                rootView,
                                id));

                if (constraints != null) {
                    id = R.id.et_address;
                    TextInputEditText etAddress = ((TextInputEditText)
                            ViewBindings.findChildViewById(
                                    rootView,
                                    id));

                    if (etAddress != null) {
                        id = R.id.et_f_name;
                        TextInputEditText etFName = ((TextInputEditText)
                                ViewBindings.findChildViewById(
                                        rootView,
                                        id));

                        if (etFName != null) {
                            id = R.id.et_l_name;
                            TextInputEditText etLName = ((TextInputEditText)
                                    ViewBindings.findChildViewById(
                                            rootView,
                                            id));

                            if (etLName != null) {
                                id = R.id.et_phone;
                                TextInputEditText etPhone = ((TextInputEditText)
                                        ViewBindings.findChildViewById(
                                                rootView,
                                                id));

                                if (etPhone != null) {
                                    id = R.id.til_address;
                                    TextInputLayout tilAddress = ((TextInputLayout)
                                            ViewBindings.findChildViewById(
                                                    rootView,
                                                    id));

                                    if (tilAddress != null) {
                                        id = R.id.til_f_name;
                                        TextInputLayout tilFName = ((TextInputLayout)
                                                ViewBindings.findChildViewById(
                                                        rootView,
                                                        id));

                                        if (tilFName != null) {
                                            id = R.id.til_l_name;
                                            TextInputLayout tilLName = ((TextInputLayout)
                                                    ViewBindings.findChildViewById(
                                                            rootView,
                                                            id));

                                            if (tilLName != null) {
                                                id = R.id.til_phone;
                                                TextInputLayout tilPhone = ((TextInputLayout)
                                                        ViewBindings.findChildViewById(
                                                                rootView,
                                                                id));

                                                if (tilPhone != null) {
                                                    // The root is cast to ConstraintLayout, so a
                                                    // different root type throws ClassCastException; the
                                                    // arguments follow the binding constructor's order.
                                                    return new FragmentEditProfileBinding((ConstraintLayout) rootView, btnSubmit, etAddress, etFName, etLName, etPhone, tilAddress, tilFName, tilLName, tilPhone);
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

        // getResourceName returns the full package:type/entry form, such as package:id/til_phone.
        String missingId = rootView.getResources().getResourceName(id);

        // Reached only after some lookup returned null.
        throw new NullPointerException(("Missing required view with ID: ".concat(missingId)));
    }
}
