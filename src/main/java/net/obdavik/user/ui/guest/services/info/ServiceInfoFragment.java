/*
 * Shows the details of a single service passed in the navigation arguments. onCreate sets a move
 * transition for the shared element on enter. onViewCreated then gives the icon its transition
 * name and fills the title, description and image from the args.
 */
package net.obdavik.user.ui.guest.services.info;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import net.obdavik.user.databinding.FragmentServiceInfoBinding;

import ui.common.BaseBindingFragment;

public final class ServiceInfoFragment extends BaseBindingFragment<FragmentServiceInfoBinding> {

  /**
   * The arguments are read lazily from the bundle through ArgumentsProvider, so a fragment opened
   * without arguments fails on the first getValue, not at construction.
   */
  public final androidx.navigation.NavArgsLazy args = new androidx.navigation.NavArgsLazy<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ServiceInfoArgs.class), new net.obdavik.user.ui.guest.services.info.ArgumentsProvider(this));

  @Override
  public final void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    android.content.Context context = requireContext();
    // The platform move transition animates the shared element's position and size between
    // screens.
    android.transition.Transition moveTransition = android.transition.TransitionInflater.from(context).inflateTransition(android.R.transition.move);
    setSharedElementEnterTransition(moveTransition);
  }

  @Override
  public final void onViewCreated(android.view.View view) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
    androidx.viewbinding.ViewBinding currentBinding = this.binding;
    kotlin.jvm.internal.Intrinsics.checkNotNull(currentBinding);
    // The binding is non-null only between view creation and destruction; this relies on being
    // called inside that window.
    net.obdavik.user.databinding.FragmentServiceInfoBinding serviceInfoBinding = (net.obdavik.user.databinding.FragmentServiceInfoBinding) currentBinding;
    // This must equal the transition name OpenServiceInfo gives the list icon; otherwise the
    // icon is not matched as a shared element.
    serviceInfoBinding.ivIcon.setTransitionName(((ServiceInfoArgs) args.getValue()).service.getTransitionName());
    android.widget.TextView textView = serviceInfoBinding.tvTitle;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
    // String.valueOf turns a null title into the text "null", so the view is always given a
    // string.
    textView.setText(java.lang.String.valueOf(((ServiceInfoArgs) args.getValue()).service.getTitle()));
    textView = serviceInfoBinding.tvDescription;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvDescription");
    // A null description shows as "null", in the same way as the title.
    textView.setText(java.lang.String.valueOf(((ServiceInfoArgs) args.getValue()).service.getDescription()));
    android.widget.ImageView imageView = serviceInfoBinding.ivIcon;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "ivIcon");
    // The image is loaded into the icon that already carries its transition name.
    app.imageload.ImageLoader.loadImage(imageView, ((ServiceInfoArgs) args.getValue()).service.getImage());
  }

  @Override
  public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentServiceInfoBinding> getBindingInflater() {
    return FragmentServiceInfoBinding::inflate;
  }
}
