/*
 * Draws a dotted zigzag track and a coloured overlay that traces its first progress percent from
 * the bottom right. onDraw rebuilds zigzagPath and trackPath from the current size, then
 * re-extracts progressPath from zigzagPath. animateProgress moves progress between two percentages
 * over one second. Each animation frame re-extracts progressPath from the zigzagPath built by the
 * last onDraw and requests a redraw. The three paths are fields shared by the draw and the
 * animation.
 */
package net.obdavik.user.ui.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class TroubleShootingView extends View {
    public final Paint trackPaint = new Paint();
    public final Paint progressPaint = new Paint();
    public final Path trackPath = new Path();
    public final Path zigzagPath = new Path();
    public final Path progressPath = new Path();
    public float progress;

    public TroubleShootingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setColor(Color.GRAY);
        this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
        this.trackPaint.setStrokeJoin(Paint.Join.ROUND);
        this.trackPaint.setStrokeWidth(20.0f);
        // Zero-length dashes with a 60 px gap and round caps draw dots every 60 px. The progress
        // paint is 1 px wider so its dots cover the track's.
        this.trackPaint.setPathEffect(new DashPathEffect(new float[]{0.0f, 60.0f}, 10.0f));
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setColor(Color.parseColor("#FFC85E"));
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.progressPaint.setStrokeWidth(21.0f);
        this.progressPaint.setPathEffect(new DashPathEffect(new float[]{0.0f, 60.0f}, 10.0f));
    }

    /**
     * Arguments are percentages. The accelerate-decelerate interpolator eases the change at both
     * ends over 1000 ms.
     */
    public final void animateProgress(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(1000L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(valueAnimator -> onProgressUpdate(this, valueAnimator));
        animator.start();
    }

    private static final void onProgressUpdate(TroubleShootingView troubleShootingView, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // ValueAnimator.ofFloat delivers Float values, so the cast takes the current percentage.
        troubleShootingView.progress = ((Float) (animatedValue instanceof Float ? animatedValue : null)).floatValue();
        troubleShootingView.progressPath.reset();
        // Before the first draw, zigzagPath is still empty, so the segment is empty; the
        // invalidate below leads to onDraw, which rebuilds the geometry and the segment.
        PathMeasure pathMeasure = new PathMeasure(troubleShootingView.zigzagPath, false);
        pathMeasure.getSegment(0.0f, pathMeasure.getLength() * (troubleShootingView.progress / 100.0f), troubleShootingView.progressPath, true);
        troubleShootingView.progressPath.rLineTo(0.0f, 0.0f);
        troubleShootingView.invalidate();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // The zigzag runs from bottom right, alternating between 80% and 22% of the width as it
        // rises to 15% of the height. The paths are rebuilt on every draw.
        this.zigzagPath.reset();
        this.trackPath.reset();
        // Example at 1000 by 1000: the legs are 580, 280, 580, 270, 580 and 200 long, 2490 in
        // total. Progress 50 gives 1245, which ends on the third leg at x 605, y 620.
        this.zigzagPath.moveTo(getWidth() * 0.8f, getHeight() * 0.9f);
        this.zigzagPath.lineTo(getWidth() * 0.22f, getHeight() * 0.9f);
        this.zigzagPath.lineTo(getWidth() * 0.22f, getHeight() * 0.62f);
        this.zigzagPath.lineTo(getWidth() * 0.8f, getHeight() * 0.62f);
        this.zigzagPath.lineTo(getWidth() * 0.8f, getHeight() * 0.35f);
        this.zigzagPath.lineTo(getWidth() * 0.22f, getHeight() * 0.35f);
        this.zigzagPath.lineTo(getWidth() * 0.22f, getHeight() * 0.15f);
        // The track repeats the zigzag's points so the grey dots and the progress dots fall in the
        // same places.
        this.trackPath.moveTo(getWidth() * 0.8f, getHeight() * 0.9f);
        this.trackPath.lineTo(getWidth() * 0.22f, getHeight() * 0.9f);
        this.trackPath.lineTo(getWidth() * 0.22f, getHeight() * 0.62f);
        this.trackPath.lineTo(getWidth() * 0.8f, getHeight() * 0.62f);
        this.trackPath.lineTo(getWidth() * 0.8f, getHeight() * 0.35f);
        this.trackPath.lineTo(getWidth() * 0.22f, getHeight() * 0.35f);
        this.trackPath.lineTo(getWidth() * 0.22f, getHeight() * 0.15f);
        PathMeasure pathMeasure = new PathMeasure(this.zigzagPath, false);
        float length = pathMeasure.getLength();
        Path path = this.progressPath;
        path.reset();
        pathMeasure.getSegment(0.0f, length * this.progress / 100.0f, path, true);
        // The zero-length line gives the extracted segment one extra operation so it displays on
        // older hardware-accelerated canvases.
        path.rLineTo(0.0f, 0.0f);
        // The track is drawn first so the progress dots are painted over it.
        canvas.drawPath(this.trackPath, this.trackPaint);
        canvas.drawPath(this.progressPath, this.progressPaint);
    }
}
