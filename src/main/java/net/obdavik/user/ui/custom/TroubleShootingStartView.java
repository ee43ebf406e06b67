/*
 * Draws a ring of round dots with a short dotted tail hanging from its bottom. When sweepAngle is
 * positive, a second dotted path in another colour covers the tail and the ring clockwise from the
 * bottom. The ring's diameter is sizeRatio of the width, centred horizontally, with its top at 22%
 * of the height. Callers set sweepAngle in degrees.
 */
package net.obdavik.user.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Objects;

public final class TroubleShootingStartView extends View {
    public final Paint trackPaint = new Paint();
    public final Paint progressPaint = new Paint();
    public float sweepAngle;
    public final float sizeRatio = 0.4f;
    public RectF arcBounds;

    public TroubleShootingStartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setColor(Color.GRAY);
        this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
        this.trackPaint.setStrokeWidth(30.0f);
        // A dash of zero length with a 65 px gap, drawn with round caps, produces round dots every
        // 65 px. The progress paint uses the same pattern with a 1 px wider stroke so its dots
        // cover the grey ones.
        this.trackPaint.setPathEffect(new DashPathEffect(new float[]{0.0f, 65.0f}, 10.0f));
        this.trackPaint.setAntiAlias(true);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setColor(Color.parseColor("#FFC85E"));
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.progressPaint.setStrokeWidth(31.0f);
        this.progressPaint.setPathEffect(new DashPathEffect(new float[]{0.0f, 65.0f}, 10.0f));
        this.progressPaint.setAntiAlias(true);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Path path = new Path();
        // Example: at width 1000 and height 2000, the diameter is 400, the ring spans x 300 to 700
        // and y 440 to 840, and the tail runs from y 840 to 990.
        path.moveTo(getWidth() * 0.5f, (getHeight() * 0.22f) + (getWidth() * this.sizeRatio));
        path.lineTo(getWidth() * 0.5f, (getHeight() * 0.22f) + (getWidth() * this.sizeRatio) + (getWidth() * 0.15f));
        RectF bounds = new RectF((getWidth() - (getWidth() * this.sizeRatio)) / 2, getHeight() * 0.22f, ((getWidth() - (getWidth() * this.sizeRatio)) / 2) + (getWidth() * this.sizeRatio), (getHeight() * 0.22f) + (getWidth() * this.sizeRatio));
        this.arcBounds = bounds;
        // Angle 90 is the bottom of the ring, and Android arcs sweep clockwise, so the full track
        // and the progress arc both start where the tail joins.
        path.addArc(bounds, 90.0f, 360.0f);
        canvas.drawPath(path, this.trackPaint);
        if (this.sweepAngle > 0.0f) {
            Path progressPath = new Path();
            progressPath.moveTo(getWidth() * 0.5f, (getHeight() * 0.22f) + (getWidth() * this.sizeRatio));
            progressPath.lineTo(getWidth() * 0.5f, (getHeight() * 0.22f) + (getWidth() * this.sizeRatio) + (getWidth() * 0.15f));
            // arcBounds was assigned earlier in this draw, so the null check passes here.
            RectF arc = this.arcBounds;
            Objects.requireNonNull(arc);
            // The progress path repeats the tail, so any positive sweep also colours the whole
            // tail.
            progressPath.addArc(arc, 90.0f, this.sweepAngle);
            canvas.drawPath(progressPath, this.progressPaint);
        }
    }
}
