/*
 * Builds the binding for the public services list layout from an inflater, an optional parent and
 * an attach flag. It inflates the layout without attaching it, attaches it by hand if asked, then
 * looks up the state view and the recycler by id. If both are found it wraps them with the root in
 * a FragmentPublicServicesBinding; otherwise it throws an error naming the first missing view.
 */
package net.obdavik.user.ui.guest.services;

/**
 * Inflates {@code fragment_public_services} and binds its child views.
 */
public final class ServicesListBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {

  public static final net.obdavik.user.ui.guest.services.ServicesListBindingInflater INSTANCE = new net.obdavik.user.ui.guest.services.ServicesListBindingInflater();

  public ServicesListBindingInflater() {
    // Arity 3, pointing at the binding class's static inflate with that signature, so this object
    // behaves as a reference to that method.
    super(3, net.obdavik.user.databinding.FragmentPublicServicesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lnet/obdavik/user/databinding/FragmentPublicServicesBinding;", 0);
  }

  @Override
  public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
    android.view.LayoutInflater layoutInflater = (android.view.LayoutInflater) inflaterArg;
    android.view.ViewGroup parent = (android.view.ViewGroup) parentArg;
    boolean attachToParent = (java.lang.Boolean) attachArg;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "p0");
    // Inflating with attach false and then calling addView keeps the attach step separate from
    // inflation.
    android.view.View view = layoutInflater.inflate(net.obdavik.user.R.layout.fragment_public_services, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // id names the view being looked up, so the error below names whichever lookup failed:
    // lyt_state if the first fails, rv_services if only the second does.
    int id = net.obdavik.user.R.id.lyt_state;
    net.obdavik.user.ui.custom.NetworkStateView lytState = (net.obdavik.user.ui.custom.NetworkStateView) androidx.viewbinding.ViewBindings.findChildViewById(view, net.obdavik.user.R.id.lyt_state);
    if (lytState != null) {
      // The layout root itself is taken to be a ConstraintLayout; a different root type would fail
      // with ClassCastException here.
      androidx.constraintlayout.widget.ConstraintLayout cl = (androidx.constraintlayout.widget.ConstraintLayout) view;
      androidx.recyclerview.widget.RecyclerView rvServices = (androidx.recyclerview.widget.RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, net.obdavik.user.R.id.rv_services);
      if (rvServices != null) {
        return new net.obdavik.user.databinding.FragmentPublicServicesBinding(cl, lytState, rvServices);
      } else {
        id = net.obdavik.user.R.id.rv_services;
      }
    }
    // Reached only when a required child is missing; the message carries the full resource name of
    // that id.
    java.lang.String resourceName = view.getResources().getResourceName(id);
    throw new java.lang.NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
