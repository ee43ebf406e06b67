/*
 * Builds the main screen's view binding from the fragment_main layout, and serves as a
 * three-argument function object (inflater, parent, attach flag) through its shared INSTANCE.
 * invoke inflates the layout and attaches it if asked. It then checks that the gl_type grid exists
 * before wrapping the root scroll view and the grid in a FragmentMainBinding.
 */
package net.obdavik.user.ui.guest.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import ee.Function3;

import fe.FunctionReferenceImpl;

import net.obdavik.user.R;

import net.obdavik.user.databinding.FragmentMainBinding;

public final class MainBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final MainBindingInflater INSTANCE = new MainBindingInflater();

    public MainBindingInflater() {
        super(3, FragmentMainBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lnet/obdavik/user/databinding/FragmentMainBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        boolean attachToParent = (Boolean) p2;
        // Inflating with attach set to false and adding the view afterwards returns the layout
        // root itself rather than the parent, which the later cast to NestedScrollView relies on.
        View view = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        GridLayout glType = (GridLayout) ViewBindings.findChildViewById(view, R.id.gl_type);
        if (glType == null) {
            String resourceName = view.getResources().getResourceName(R.id.gl_type);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FragmentMainBinding((NestedScrollView) view, glType);
    }
}
