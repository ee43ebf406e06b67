/*
 * Extension helpers for views: visibility toggles, input error text, button loading state,
 * RecyclerView setup, item inflation and colored snackbars. showError, showFailure and showSuccess
 * all go through showSnackbar, differing in text source, anchoring and color, with orange used for
 * errors and failures. Mask parameters mark arguments a caller left out, and they override the
 * passed value.
 */
package uiutil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

import net.obdavik.models.ResponseWrapper;
import net.obdavik.user.R;

public final class ViewExtensionsKt {
  public static final void show(View view) {
    // Shows the view again, also after hide().
    view.setVisibility(View.VISIBLE);
  }

  public static final void hide(View view) {
    // GONE, so the view also gives up its layout space.
    view.setVisibility(View.GONE);
  }

  public static final void setTextOrHide(TextView view, String text) {
    // Null or empty text hides the view; non-empty text shows it again, also after
    // an earlier hide.
    if (text == null || text.length() == 0) {
      view.setVisibility(View.GONE);
    } else {
      view.setText(text);
      view.setVisibility(View.VISIBLE);
    }

  }

  public static final void setErrorRes(TextInputLayout layout, Integer msg) {
    String errorText;
    // msg is a string resource id. Null clears any shown error, because setError(null) removes it.
    if (msg != null) {
      errorText = layout.getContext().getString(msg.intValue());
    } else {
      errorText = null;
    }

    layout.setError(errorText);
  }

  public static final void showError(View view, String error, boolean fitToParentEdges) {
    Intrinsics.checkNotNullParameter(error, "error");
    // Uses an orange background, and the view becomes the anchor only when fitToParentEdges is
    // true.
    showSnackbar(view, error, fitToParentEdges, R.color.obdavik_orange).show();
  }

  public static void showFailure(ViewGroup group, ResponseWrapper.Failure error) {
    Intrinsics.checkNotNullParameter(error, "error");
    // Never anchored, since fitToParentEdges is fixed to false. The text comes from the failure's
    // message.
    showSnackbar(group, error.getMsg(), false, R.color.obdavik_orange).show();
  }

  public static void showSuccess(View view, String text, boolean fitToParentEdges, int mask) {
    // A set 2 bit in the mask means fitToParentEdges was left out.
    if ((mask & 2) != 0) {
      // For example, mask 2 forces false even when true was passed, while mask 0 keeps the passed
      // value.
      fitToParentEdges = false;
    }

    Intrinsics.checkNotNullParameter(text, "text");
    showSnackbar(view, text, fitToParentEdges, R.color.success).show();
  }

  public static final void setLoading(final MaterialButton button, boolean state, String buttonText) {
    button.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START);
    // The button is not clickable while loading, so taps are ignored until state is false again.
    button.setClickable(!state);
    // While loading the label is cleared; buttonText is the label shown once loading ends.
    button.setText(state ? "" : buttonText);
    CircularProgressDrawable circularProgressDrawable = null;
    // Loading uses a large white spinner that starts right away; otherwise the drawable stays
    // null.
    if (state) {
      circularProgressDrawable = new CircularProgressDrawable(button.getContext());
      circularProgressDrawable.setStyle(CircularProgressDrawable.LARGE);
      circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(button.getContext(), R.color.white));
      circularProgressDrawable.start();
    }

    // Setting a null icon removes any spinner left from an earlier loading call.
    button.setIcon(circularProgressDrawable);
    if (button.getIcon() != null) {
      // The callback makes each spinner frame redraw the button through invalidate. Scheduling
      // requests do nothing.
      button.getIcon().setCallback(new Drawable.Callback() {
        @Override
        public final void invalidateDrawable(Drawable who) {
          Intrinsics.checkNotNullParameter(who, "who");
          button.invalidate();
        }

        @Override
        public final void scheduleDrawable(Drawable who, Runnable what, long when) {
          Intrinsics.checkNotNullParameter(who, "who");
          Intrinsics.checkNotNullParameter(what, "what");
        }

        @Override
        public final void unscheduleDrawable(Drawable who, Runnable what) {
          Intrinsics.checkNotNullParameter(who, "who");
          Intrinsics.checkNotNullParameter(what, "what");
        }
      });
    }

  }

  public static void setupRecycler(
      RecyclerView recyclerView, RecyclerView.Adapter adp, LinearLayoutManager lm, int mask
  ) {
    // A set 4 bit in the mask means no layout manager was passed.
    if ((mask & 4) != 0) {
      // For example, mask 4 discards lm, and a vertical, non-reversed LinearLayoutManager is built
      // from the view's context.
      lm = null;
    }

    Intrinsics.checkNotNullParameter(adp, "adp");
    LinearLayoutManager layoutManager;
    if (lm == null) {
      layoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false);
    } else {
      layoutManager = lm;
    }

    recyclerView.setAdapter(adp);
    recyclerView.setLayoutManager(layoutManager);
    // Fixed size tells RecyclerView that adapter content changes do not change its own size.
    recyclerView.setHasFixedSize(true);
  }

  /**
   * Builds but does not show the snackbar, so callers call show() on the result.
   */
  public static final Snackbar showSnackbar(
      View view, String text, boolean fitToParentEdges, int colorRes
  ) {
    // Shown for the long display duration.
    Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
    if (fitToParentEdges) {
      // Anchoring places the snackbar just above the given view.
      snackbar.setAnchorView(view);
    }

    ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setCompoundDrawablePadding(16);
    // The message view, taken as child 0 of the snackbar layout, gets white text. Before that, the
    // snackbar_text view gets 16 px of compound drawable padding.
    int textColor = view.getContext().getColor(R.color.white);
    ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(textColor);
    // The snackbar slides in and out.
    snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
    Context context = view.getContext();
    // colorRes is a color resource id, resolved against the view's context and applied as the
    // background tint.
    ColorStateList backgroundTint = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes));
    snackbar.getView().setBackgroundTintList(backgroundTint);
    return snackbar;
  }

  // Inflates the corresponding layout for the parameter:
  public static final View inflateView(RecyclerView recyclerView, int layout) {
    // Inflates with recyclerView as parent so its layout params apply, but without attaching,
    // because RecyclerView adds item views itself.
    Intrinsics.checkNotNullParameter(recyclerView, "<this>");
    View view = LayoutInflater.from(recyclerView.getContext()).inflate(layout, recyclerView, false);
    Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
    return view;
  }
}
