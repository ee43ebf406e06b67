/*
 * Static UI helpers for opening the dialer or a URL view intent, bounds-checked list lookup,
 * running a block later on the main thread, and a one-second float animation.
 */
package uiutil;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.DecelerateInterpolator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UiHelpersKt {
  public static final void dial(Context context, String number) {
    try {
      // The dial intent pre-fills the number and does not place the call.
      Uri phoneUri = Uri.fromParts("tel", number, null);
      context.startActivity(new Intent(Intent.ACTION_DIAL, phoneUri));
    } catch (Throwable e) {
      // Failures to open the dialer are ignored.
    }
  }

  public static final <T> T getOrNull(List<? extends T> list, int index) {
    T item;
    // An out-of-range index gives null. For a three-item list, indexes 3 and -1 both return null.
    if (index >= 0 && index < list.size()) {
      item = list.get(index);
    } else {
      item = null;
    }

    return item;
  }

  public static void openUrl(Context context, String url) {
    try {
      context.startActivity((new Intent(Intent.ACTION_VIEW)).setData(Uri.parse(url)));
    } catch (Throwable e) {
    }

  }

  public static final void runDelayed(long delayMillis, final Function0<Unit> block) {
    Handler handler = new Handler(Looper.getMainLooper());
    handler.removeCallbacks(() -> block.invoke());
    // The block runs on the main thread after delayMillis.
    handler.postDelayed(() -> block.invoke(), delayMillis);
  }

  public static void animateValue(final float value, final Function1 onAnimate) {
    // Counts from 0 to value over 1000 ms, slowing near the end. onAnimate receives each frame's
    // value as a boxed Float.
    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, value);
    animator.setDuration(1000L);
    animator.setInterpolator(new DecelerateInterpolator());
    animator.addUpdateListener(animation -> onAnimate.invoke(animation.getAnimatedValue()));
    animator.start();
  }
}
