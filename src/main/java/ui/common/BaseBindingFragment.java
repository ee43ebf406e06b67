package ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function3;

/**
 * Fragment base that inflates its binding in onCreateView and drops it in onDestroyView.
 */
public abstract class BaseBindingFragment<V extends androidx.viewbinding.ViewBinding> extends Fragment {

    public V binding;

    public abstract Function3<LayoutInflater, ViewGroup, Boolean, V> getBindingInflater();

    public void onBackPressed() {
        // Default back behaviour, used unless a subclass overrides this method.
        NavHostFragment.findNavController(this).navigateUp();
    }

    // inflates the binding and registers the back press callback
    @Override
    public final View onCreateView(LayoutInflater inf, ViewGroup container, Bundle savedInstanceState) {
        this.binding = getBindingInflater().invoke(inf, container, false);
        // Every call registers a new BackPressCallback for this fragment.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(
                this)
        );
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /**
     * Where a screen sets up its views, once the binding exists.
     */
    public void onViewCreated(View view) {
    }

    // releases the binding together with the view
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding stays null from here until onCreateView runs again, so it holds no views in between.
        binding = null;
    }

}
