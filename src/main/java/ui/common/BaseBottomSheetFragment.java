package ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function3;

/**
 * Bottom sheet base that inflates its binding in onCreateView and drops it in onDestroyView.
 */
public abstract class BaseBottomSheetFragment<V extends androidx.viewbinding.ViewBinding> extends BottomSheetDialogFragment {

    public V binding;

    public abstract Function3<LayoutInflater, ViewGroup, Boolean, V> getBindingInflater();

    @Override
    public final View onCreateView(LayoutInflater inf, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container.
        this.binding = getBindingInflater().invoke(inf, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /**
     * Where a sheet sets up its views, once the binding exists.
     */
    public void onViewCreated(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so the views are not held past their lifetime; binding is null until
        // the next onCreateView.
        binding = null;
    }
}
