/*
 * Starts an image load into an ImageView through Glide. It first picks a request manager from
 * where the view sits: a fragment found by walking up the view tree, otherwise the hosting
 * activity, otherwise the application context. It then builds a Drawable request for the source
 * string and picks options from the view's scale type, cloning the builder when a transformation
 * applies. Last, it chooses a target from the builder's class and starts the load.
 */
package app.imageload;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import g5.h_2;
import g5.i_2;
import g5.k_2;
import g5.p_2;

import m5.g_2;
import m5.l_2;

import p5.a_2;
import p5.f;

import q5.b_2;
import q5.d_2;
import q5.e_2;

public final class ImageLoader {
    /**
     * Needs a view with a Context; a null context throws before any Glide call, so no request
     * manager is made for it.
     */
    public static final void loadImage(ImageView imageView, String str) {
        Context context = imageView.getContext();
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        // retriever.q_2 and retriever.r are maps kept on this shared retriever object, so each
        // search below clears its map before filling it and again after the search.
        l_2 retriever = Glide.b(context).q;
        retriever.getClass();
        // Pick the request manager of the fragment or activity that hosts the view
        RequestManager requestManager;
        // When t5.l_2.h() returns true, the request manager for the application context is used
        // and the fragment search is skipped.
        if (!t5.l_2.h()) {
            if (imageView.getContext() == null) {
                throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
            }
            // If no Activity comes back for the view's context, the application-context manager in
            // the outer else branch is used.
            Activity activity = l_2.a(imageView.getContext());
            if (activity != null) {
                if (activity instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    // The map is keyed by View with Fragment values; emptying it first stops
                    // entries from an earlier call from matching this view.
                    retriever.q_2.clear();
                    l_2.c(fragmentActivity.q().c.j(), retriever.q_2);
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    // Walks from the image view up through its parents until the activity's
                    // content view. If the image view is the content view itself, the body never
                    // runs, fragment stays null and the activity's manager is used.
                    for (View current = imageView; !current.equals(content); current = (View) current.getParent()) {
                        fragment = retriever.q_2.getOrDefault(current, null);
                        // Stops at the first view that maps to a fragment, or when the parent is
                        // not a View, because the cast in the loop step would fail on a non-View
                        // parent.
                        if (fragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    // Cleared again so the map keeps no views after the search.
                    retriever.q_2.clear();
                    if (fragment != null) {
                        // A fragment found in the map whose p() is null throws rather than falling
                        // back to the activity.
                        if (fragment.p() == null) {
                            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                        }
                        if (t5.l_2.h()) {
                            requestManager = retriever.f(fragment.p().getApplicationContext());
                        } else {
                            // frameWaiter.h() runs only when fragment.n() is non-null, and before
                            // the fragment's request manager is fetched.
                            if (fragment.n() != null) {
                                g_2 frameWaiter = retriever.t;
                                fragment.n();
                                frameWaiter.h();
                            }
                            FragmentManager childFragmentManager = fragment.o();
                            requestManager = retriever.j(fragment.p(), childFragmentManager, fragment, fragment.A());
                        }
                    } else {
                        // No fragment owns the view, so the activity's own request manager is
                        // used.
                        requestManager = retriever.g(fragmentActivity);
                    }
                } else {
                    // Same search for activities that are not a FragmentActivity, using platform
                    // android.app.Fragment objects and the retriever.r map.
                    retriever.r.clear();
                    retriever.b(activity.getFragmentManager(), retriever.r);
                    View content = activity.findViewById(android.R.id.content);
                    android.app.Fragment fragment = null;
                    for (View current = imageView; !current.equals(content); current = (View) current.getParent()) {
                        fragment = retriever.r.getOrDefault(current, null);
                        if (fragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.r.clear();
                    if (fragment == null) {
                        requestManager = retriever.e(activity);
                    } else {
                        // A detached platform fragment throws IllegalArgumentException here, where
                        // the androidx path throws NullPointerException.
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!t5.l_2.h()) {
                            if (fragment.getActivity() != null) {
                                g_2 frameWaiter = retriever.t;
                                fragment.getActivity();
                                frameWaiter.h();
                            }
                            android.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        } else {
                            requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                requestManager = retriever.f(imageView.getContext().getApplicationContext());
            }
        } else {
            requestManager = retriever.f(imageView.getContext().getApplicationContext());
        }
        // A null source becomes an empty string, so the builder always receives a non-null String.
        if (str == null) {
            str = "";
        }
        requestManager.getClass();
        f callback = new f<Drawable>() {
            @Override
            public final void b(Object obj) {
                Drawable drawable = (Drawable) obj;
            }

            @Override
            public final void c() {
            }
        };
        // Builds a request for Drawable.class from the manager's fields, then passes the source
        // string to v and the callback to u.
        RequestBuilder builder = new RequestBuilder<>(requestManager.l, requestManager, Drawable.class, requestManager.m).v(str).u(callback);
        builder.getClass();
        t5.l_2.a();
        // Apply the transformation that matches the view's scale type
        a_2 options;
        // Scale-type options apply only when a_2.e(builder.l, 2048) is false, builder.y is true
        // and the view has a scale type; in every other case builder is used as it is.
        if (!a_2.e(builder.l, 2048) && builder.y && imageView.getScaleType() != null) {
            // Each transforming case works on a clone, so builder itself keeps its options and
            // only the options passed to the load carry the transformation.
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    options = builder.clone().f(k_2.c, new h_2());
                    break;
                case CENTER_INSIDE:
                case FIT_XY:
                    // CENTER_INSIDE and FIT_XY share a case; for example, a FIT_XY view gets the
                    // same k_2.b and i_2 options as a CENTER_INSIDE view, with J set on the clone.
                    options = builder.clone().f(k_2.b, new i_2());
                    options.J = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = builder.clone().f(k_2.a, new p_2());
                    options.J = true;
                    break;
                // Other scale types, such as CENTER or MATRIX, get no transformation.
                default:
                    options = builder;
                    break;
            }
        } else {
            options = builder;
        }
        GlideContext glideContext = builder.O;
        Class cls = builder.N;
        glideContext.c.getClass();
        e_2 target;
        // The target follows the builder's class N: Bitmap gets b_2, any Drawable subtype gets
        // d_2, and any other class throws before a load starts.
        if (Bitmap.class.equals(cls)) {
            target = new b_2(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(cls)) {
                throw new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new d_2(imageView);
        }
        // Starts the load with the chosen target and the options, which are either builder or its
        // transformed clone.
        builder.t(target, options);
    }
}
