package ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.p_2;

import oblanex.a1_2;

import ee.q;

/**
 * Fragment base that inflates its binding in G and drops it in H.
 */
public abstract class BaseBindingFragment<V extends c2.a_2> extends p_2 {

    public V binding;

    public abstract q<LayoutInflater, ViewGroup, Boolean, V> getBindingInflater();

    public void onFragmentStopped() {
        // Default back behaviour, used unless a subclass overrides this method.
        a1_2.o(this).n();
    }

    // inflates the binding and registers the back press callback
    @Override
    public final View G(LayoutInflater inf, ViewGroup container, Bundle savedInstanceState) {
        this.binding = getBindingInflater().g(inf, container, false);
        // Every call to G registers a new BackPressCallback for this fragment.
        X().s.a(v(), new BackPressCallback(
                (BaseBindingFragment<c2.a_2>) (BaseBindingFragment) BaseBindingFragment.this)
        );
        return binding != null ? binding.getRoot() : null;
    }

    // releases the binding together with the view
    @Override
    public final void H() {
        O = true;
        // The binding stays null from here until G runs again, so it holds no views in between.
        binding = null;
    }

}
