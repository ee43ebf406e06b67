/*
 * Builds the binding for the service detail layout from an inflater, an optional parent and an
 * attach flag. It inflates without attaching, attaches by hand if asked, and then looks up the
 * icon, the description and the title in turn. When all three are found they are wrapped with the
 * root in a FragmentServiceInfoBinding; at the first missing view it stops and throws an error
 * naming that view.
 */
package net.obdavik.user.ui.guest.services.info;

/**
 * Inflates {@code fragment_service_info} and binds its child views.
 */
public final class ServiceInfoBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {

  public static final net.obdavik.user.ui.guest.services.info.ServiceInfoBindingInflater INSTANCE = new net.obdavik.user.ui.guest.services.info.ServiceInfoBindingInflater();

  public ServiceInfoBindingInflater() {
    // Arity 3, pointing at the binding class's static inflate with the given signature.
    super(3, net.obdavik.user.databinding.FragmentServiceInfoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lnet/obdavik/user/databinding/FragmentServiceInfoBinding;", 0);
  }

  @Override
  public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
    android.view.LayoutInflater layoutInflater = (android.view.LayoutInflater) inflaterArg;
    android.view.ViewGroup parent = (android.view.ViewGroup) parentArg;
    boolean attachToParent = (java.lang.Boolean) attachArg;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "p0");
    // Inflation never attaches; the optional attach happens on the next lines.
    android.view.View view = layoutInflater.inflate(net.obdavik.user.R.layout.fragment_service_info, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // id is advanced before each lookup; if tv_description is missing, for example, the message
    // names tv_description, and tv_title is never searched.
    int id = net.obdavik.user.R.id.iv_icon;
    android.widget.ImageView ivIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, net.obdavik.user.R.id.iv_icon);
    if (ivIcon != null) {
      id = net.obdavik.user.R.id.tv_description;
      android.widget.TextView tvDescription = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, net.obdavik.user.R.id.tv_description);
      if (tvDescription != null) {
        id = net.obdavik.user.R.id.tv_title;
        android.widget.TextView tvTitle = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, net.obdavik.user.R.id.tv_title);
        if (tvTitle != null) {
          // The root is cast to ScrollView, so a layout with another root type would fail with
          // ClassCastException here.
          return new net.obdavik.user.databinding.FragmentServiceInfoBinding((android.widget.ScrollView) view, ivIcon, tvDescription, tvTitle);
        }
      }
    }
    // Reached only when one of the three views was not found.
    java.lang.String resourceName = view.getResources().getResourceName(id);
    throw new java.lang.NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
