/*
 * A horizontal bar 16dp tall with rounded corners: a translucent track across the full width, and
 * a gradient fill whose width is the progress percentage of the view width. setProgress stores the
 * value and requests a redraw. onDraw rebuilds both paths and the gradient from the current width
 * on every pass, and the track colour is derived from startColor.
 */
package net.obdavik.user.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import dimens.DpConverter;

import kotlin.jvm.internal.Intrinsics;

public final class GradiantProgressBar extends View {

    public final Paint progressPaint;
    public final Paint trackPaint;
    /**
     * Treated as a percentage of the width; starts at 50 in the layout editor so the fill is
     * visible in previews.
     */
    public float progress;
    /**
     * Eight values, an x and y radius for each of the four corners, all 16dp.
     */
    public final float[] radii;
    /**
     * Colour at the right end of the filled part.
     */
    public String endColor;
    /**
     * Colour at the left end of the fill, also the base of the track colour.
     */
    public String startColor;

    public GradiantProgressBar(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.progressPaint = new Paint();
        this.trackPaint = new Paint();
        this.progress = isInEditMode() ? 50.0f : 0.0f;
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        float cornerRadius = DpConverter.dpToPx(resources, 16);
        this.radii = new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius };
        this.endColor = "#FE8A4D";
        this.startColor = "#FB2E67";
    }

    /**
     * No clamping is done; for example 25 on a 400px wide view fills 100px.
     */
    public final void setProgress(final float progress) {
        this.progress = progress;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Path trackPath = new Path();
        Paint trackPaint = this.trackPaint;
        // Track colour: the start colour without its '#', behind a translucent alpha prefix
        StringBuilder append = new StringBuilder("#55");
        String startColor = this.startColor;
        Intrinsics.checkNotNullParameter(startColor, "<this>");
        // A string of length 0 or 1 contributes nothing, leaving just the prefix.
        if (startColor.length() <= 1) {
            startColor = "";
        }
        else {
            StringBuilder sb = new StringBuilder();
            // Drops the leading '#', so "#FB2E67" becomes "FB2E67" and the track is parsed from
            // "#55FB2E67" as an ARGB colour.
            sb.append(startColor, 1, startColor.length());
            startColor = sb.toString();
        }
        trackPaint.setColor(Color.parseColor(append.append(startColor).toString()));
        // The bar height is 16dp converted to pixels and truncated to an int.
        RectF trackRect = new RectF(0, 0, this.getWidth(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, this.getResources().getDisplayMetrics()));
        trackPath.addRoundRect(trackRect, this.radii, Path.Direction.CW);
        canvas.drawPath(trackPath, this.trackPaint);
        Path progressPath = new Path();
        // The gradient spans only the filled width, so the full range from start to end colour is
        // visible at any progress.
        this.progressPaint.setShader(new LinearGradient(0, 0, this.progress / 100 * this.getWidth(), 0, Color.parseColor(this.startColor), Color.parseColor(this.endColor), Shader.TileMode.CLAMP));
        // Same height and corner radii as the track, with the right edge at progress / 100 of the
        // width.
        progressPath.addRoundRect(new RectF(0, 0, this.progress / 100 * this.getWidth(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, this.getResources().getDisplayMetrics())), this.radii, Path.Direction.CW);
        canvas.drawPath(progressPath, this.progressPaint);
    }
}
