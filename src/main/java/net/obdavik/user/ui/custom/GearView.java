/*
 * A half-ring gauge that draws a value with its unit in large text, a "Download" caption, a pale
 * track arc and a gradient progress arc over the track. setValue turns an input speed into a sweep
 * angle out of 180 degrees, stores the text values and requests a redraw. onDraw then configures
 * all paints and the bounding rectangle afresh from the current size on every pass.
 */
package net.obdavik.user.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.R;

public final class GearView extends View {

    public final Paint progressPaint;
    public final Paint trackPaint;
    public final TextPaint textPaint;
    /**
     * Shown only as text; the arc length comes from sweepAngle, not from this field.
     */
    public float progress;
    public String unit;
    public RectF rect;
    /**
     * Degrees of the progress arc, from 0 up to 180 for inputs above 100.
     */
    public float sweepAngle;

    public GearView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.progressPaint = new Paint();
        this.trackPaint = new Paint();
        this.textPaint = new TextPaint();
        this.unit = "";
    }

    /**
     * Inputs above 100 are capped at 100 before scaling, so the arc never passes the far end of
     * the half ring.
     */
    public final void setValue(float mbps, float progress, String unit) {
        if (Intrinsics.areEqual(unit, "Kbps")) {
            sweepAngle = 0;
        }
        if (mbps > 100) {
            mbps = 100;
        }
        // Linear map onto a half circle: for example mbps 50 gives 50 * 180 / 100 = 90 degrees, a
        // quarter turn.
        sweepAngle = mbps * 180 / 100;
        this.progress = progress;
        this.unit = unit;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        this.progressPaint.setStrokeWidth(55f);
        this.progressPaint.setAntiAlias(true);
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        // The gradient runs across the full view width, so a given colour stays at the same
        // horizontal position whatever the sweep.
        this.progressPaint.setShader(new LinearGradient(0, 0, this.getWidth(), 0, Color.parseColor("#FE8A4D"), Color.parseColor("#FB2E67"), Shader.TileMode.CLAMP));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(Color.BLACK);
        this.textPaint.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.rubik));
        this.textPaint.setTextSize(100f);
        // Inset 10% on each side and 5% top and bottom; recomputed each draw so it follows size
        // changes.
        this.rect = new RectF(this.getWidth() * 0.1f, this.getHeight() * 0.05f, this.getWidth() * 0.9f, this.getHeight() * 0.95f);
        // The value text is centred horizontally at 38% of the height, above the caption drawn
        // later at 45%.
        canvas.drawText(this.progress + " " + this.unit, this.getWidth() / 2f, this.getHeight() * 0.38f, this.textPaint);
        this.trackPaint.setColor(Color.parseColor("#FDD5BF"));
        this.trackPaint.setStrokeWidth(55f);
        this.trackPaint.setAntiAlias(true);
        this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        RectF rectf = this.rect;
        if (rectf == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rect");
            throw null;
        }
        // Start angle 180 is the left side, and a clockwise 180 degree sweep traces the upper half
        // of the oval as the track.
        canvas.drawArc(rectf, 180f, 180f, false, this.trackPaint);
        this.textPaint.setTextSize(40f);
        this.textPaint.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.rubik_reg));
        this.textPaint.setColor(Color.DKGRAY);
        canvas.drawText("Download", this.getWidth() / 2f, this.getHeight() * 0.45f, this.textPaint);
        RectF rectf2 = this.rect;
        if (rectf2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rect");
            throw null;
        }
        // Drawn last so the progress arc lies over the track, starting from the same left point.
        canvas.drawArc(rectf2, 180f, this.sweepAngle, false, this.progressPaint);
    }
}
