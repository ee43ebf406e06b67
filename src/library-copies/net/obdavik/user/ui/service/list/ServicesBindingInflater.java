/*
 * Inflates the service list layout into a FragmentServiceBinding, exposed as a shared
 * three-argument function reference matching an (inflater, parent, attach) binding factory. It
 * looks up the parent LinearLayout and then the progress indicator, and throws
 * NullPointerException naming the first required view it cannot find.
 */
package net.obdavik.user.ui.service.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import net.obdavik.user.databinding.FragmentServiceBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import net.obdavik.user.R;

public final class ServicesBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentServiceBinding> {
    public static final ServicesBindingInflater INSTANCE = new ServicesBindingInflater();

    public ServicesBindingInflater() {
        // Arity, owner class, name and JVM signature describe this reference as
        // FragmentServiceBinding.inflate; invoke below does the work itself.
        super(3, FragmentServiceBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lnet/obdavik/user/databinding/FragmentServiceBinding;", 0);
    }

    @Override
    public final FragmentServiceBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        boolean attach = attachToParent;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The inflater never attaches the view; the addView below does so only when attach is
        // true, which then needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.fragment_service, viewGroup, false);
        if (attach) {
            viewGroup.addView(root);
        }

        // i is set to each view's ID just before its lookup, so the thrown message names the one
        // that failed.
        int i = R.id.lyt_parent;
        LinearLayout lytParent = (LinearLayout) ViewBindings.findChildViewById(root, R.id.lyt_parent);
        if (lytParent != null) {
            i = R.id.progress_bar;
            LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(root, R.id.progress_bar);
            if (progressBar != null) {
                // The cast assumes the layout's top view is a NestedScrollView.
                return new FragmentServiceBinding((NestedScrollView) root, lytParent, progressBar);
            }
        }
        // Reached when either lookup returns null, with i naming that view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
