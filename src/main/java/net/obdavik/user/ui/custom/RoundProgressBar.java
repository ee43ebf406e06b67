/*
 * A 10dp tall rounded bar with a fixed pale track colour and a fixed amber fill whose width is a
 * percentage of the view width. The constructor fixes the colours and the 10dp corner radii, and
 * the two paths are kept as fields. onDraw resets both paths, rebuilds them for the current width
 * and draws the track first, then the fill on top.
 */
package net.obdavik.user.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import dimens.DpConverter;

import kotlin.jvm.internal.Intrinsics;

public final class RoundProgressBar extends View {
    public final Paint trackPaint;
    public final Paint progressPaint;
    /**
     * Kept across draws and reset at the start of each onDraw.
     */
    public final Path progressPath;
    public final Path trackPath;
    /**
     * Percentage of the width; nothing in this view writes it after construction.
     */
    public float progress;
    /**
     * The same 10dp radius for the x and y of all four corners.
     */
    public final float[] radii;

    public RoundProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.trackPaint = new Paint();
        this.progressPaint = new Paint();
        this.progressPath = new Path();
        this.trackPath = new Path();
        // 50 in the layout editor so previews show a half-filled bar.
        this.progress = isInEditMode() ? 50.0f : 0.0f;
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        float cornerRadius = DpConverter.dpToPx(resources, 10);
        this.radii = new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius };
        this.trackPaint.setColor(Color.parseColor("#FFF9EB"));
        this.progressPaint.setColor(Color.parseColor("#FFC85E"));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int width = this.getWidth();
        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // Bar height, 10dp converted to pixels and truncated.
        final int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics());
        final RectF rectF = new RectF(0, 0, width, dp);
        // The paths are fields, so each draw starts them afresh.
        this.trackPath.reset();
        this.progressPath.reset();
        this.trackPath.addRoundRect(rectF, this.radii, Path.Direction.CW);
        // The same rectangle is reused for the fill by moving its right edge; for example progress
        // 30 on a 300px view ends the fill at 90px. In edit mode 50 is always used.
        rectF.right = (this.isInEditMode() ? 50.0f : this.progress) / 100.0f * this.getWidth();
        this.progressPath.addRoundRect(rectF, this.radii, Path.Direction.CW);
        // Track first so the fill is painted over it.
        canvas.drawPath(this.trackPath, this.trackPaint);
        canvas.drawPath(this.progressPath, this.progressPaint);
    }
}
