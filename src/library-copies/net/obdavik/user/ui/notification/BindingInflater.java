/*
 * Inflates the notifications fragment layout and binds its required child views into a
 * FragmentNotificationsBinding. It acts as a three-argument Kotlin function reference to
 * FragmentNotificationsBinding.inflate, shared through INSTANCE. invoke takes a LayoutInflater, an
 * optional parent and an attach flag, then looks up each required view in turn. It either builds
 * the binding from them or throws, naming the first view id it could not find.
 */
package net.obdavik.user.ui.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import net.obdavik.user.databinding.FragmentNotificationsBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.ui.custom.NetworkStateView;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // The metadata (arity 3, owner class, name, JVM signature) describes the inflate function
        // this reference represents.
        super(3, FragmentNotificationsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lnet/obdavik/user/databinding/FragmentNotificationsBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup p1 = (ViewGroup) obj2;
        boolean p2 = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflation always passes attachToRoot false; the root is added by hand below only when p2
        // is true, and with p2 true a null p1 would throw at addView.
        View v = p0.inflate(net.obdavik.user.R.layout.fragment_notifications, p1, false);
        if (p2) {
            p1.addView(v);
        }
        // i always holds the id currently being looked up, so when a lookup returns null the
        // exception below names exactly that view.
        int i = net.obdavik.user.R.id.btn_enable_notifications;
        // Each lookup runs only if the previous one succeeded; the first null ends the chain and
        // falls through to the throw.
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(v, net.obdavik.user.R.id.btn_enable_notifications);
        if (materialButton != null) {
            i = net.obdavik.user.R.id.lyt_bg;
            View findChildViewById = ViewBindings.findChildViewById(v, net.obdavik.user.R.id.lyt_bg);
            if (findChildViewById != null) {
                i = net.obdavik.user.R.id.lyt_state;
                NetworkStateView networkStateView = (NetworkStateView) ViewBindings.findChildViewById(v, net.obdavik.user.R.id.lyt_state);
                if (networkStateView != null) {
                    i = net.obdavik.user.R.id.rv_notifications;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(v, net.obdavik.user.R.id.rv_notifications);
                    if (recyclerView != null) {
                        i = net.obdavik.user.R.id.tv_enable;
                        TextView textView = (TextView) ViewBindings.findChildViewById(v, net.obdavik.user.R.id.tv_enable);
                        if (textView != null) {
                            // The root view is cast to ConstraintLayout, so the layout's root must
                            // be of that type.
                            FragmentNotificationsBinding binding = new FragmentNotificationsBinding((ConstraintLayout) v, materialButton, findChildViewById, networkStateView, recyclerView, textView);
                            return binding;
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message.
        String missingId = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
